/*
 * Loads the service guarantee sections with one POST and turns each section into a tab titled by
 * it. Selecting a tab passes its position to showContent, which renders that section's HTML from
 * the kept response in the web view. The listener is attached in onCreate before getData runs, so
 * selection is already wired when the response adds tabs. baoZhangM is the state shared between
 * the response handler and the tab listener.
 */
package com.evnorix.kangchi.kcactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.FuWuBaoZhangM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 服务保障 (home tile lay_fuwubaozhang): the service guarantee of the alliance from QuanGuoLianBao (guarantee.rm), one
 * tab per section; the selected section's HTML shows in the web view.
 */
public class FuWuBaoZhangActivity extends BaseActivity {
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.web_content)
    WebView webContent;
    private FuWuBaoZhangM baoZhangM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_wu_bao_zhang);
        ButterKnife.bind(this);
        changTitle("服务保障");
        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showContent(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.QuanGuoLianBao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<FuWuBaoZhangM>(this, true, FuWuBaoZhangM.class) {
            @Override
            public void doWork(FuWuBaoZhangM data, String code, String json) {
                baoZhangM = data;
                // Clears earlier tabs so that a repeated response does not append a second set.
                toolbarTab.removeAllTabs();
                // The first tab added is selected, which shows its section through the listener.
                for (FuWuBaoZhangM.ObjectBean section : data.getObject()) {
                    toolbarTab.addTab(toolbarTab.newTab().setText(section.getTitle()));
                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // A response whose code is anything but "100" shows the server's info text as a
                // toast; without a JSON body nothing is shown.
                if (jo != null && !code.equals("100")) {
                    Utils.showToast(FuWuBaoZhangActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }

    private void showContent(int position) {
        // Ignores a selection that arrives before the data is kept, or a position outside the
        // section list, such as position 3 with three sections.
        if (baoZhangM == null || position < 0 || position >= baoZhangM.getObject().size()) {
            return;
        }
        // Relative image paths in the section HTML resolve against BaseImgPath.
        webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, baoZhangM.getObject().get(position).getContent(),
                "text/html", "utf-8", null);
    }
}
