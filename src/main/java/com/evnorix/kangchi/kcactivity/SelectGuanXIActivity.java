/*
 * Shows a wheel of relationship names fetched from the server and hands the chosen name and id
 * back to the caller. getData posts the request once from onCreate. Its doWork stores the
 * response, and showGuanXi copies the names, in response order, into guanxiS and the wheel. Save
 * returns both values with result code 100, and cancel finishes without setting a result.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.GuanXiListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.weigan.loopview.LoopView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择关系
 */

public class SelectGuanXIActivity extends BaseActivity {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.wv_guanxi)
    LoopView wvGuanxi;
    @BindView(R.id.btn_save)
    Button btnSave;
    private GuanXiListM guanXiListM;
    /**
     * Holds the names in the same order as guanXiListM's list. showGuanXi only appends to it, so
     * it relies on running once per screen.
     */
    private List<String> guanxiS = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_guan_xi);
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void init() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing to choose before the relations have come (or when their request failed).
                if (guanxiS.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                // The wheel index indexes both guanxiS and the response list; they line up because
                // showGuanXi fills guanxiS in the response's order.
                intent.putExtra("name", guanxiS.get(wvGuanxi.getSelectedItem()));
                intent.putExtra("id", guanXiListM.getObject().get(wvGuanxi.getSelectedItem()).getRelationshipId());
                // Callers must check for result code 100 to read the name and id extras.
                setResult(100, intent);
                finish();
            }
        });
    }

    private void getData() {
        // mRequest is inherited and shared, so a still-running earlier request is cancelled before
        // it is replaced.
        if (mRequest != null) {
            if (!mRequest.isFinished()) {
                mRequest.cancel();
            }
        }
        mRequest = NoHttp.createStringRequest(HttpIp.GuanXiList, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.GuanXiList);
        // The network is tried first; if it fails, the last response cached under the URL key is
        // used instead.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // Sends the token saved in preferences, or an empty string when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GuanXiListM>(this, true, GuanXiListM.class) {
            @Override
            public void doWork(GuanXiListM data, String code, String json) {
                guanXiListM=data;
                showGuanXi();
            }
            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst becomes false once the first request finishes, so later requests pass
                // false as the last argument.
                isfirst = false;
            }
            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * 显示关系
     */
    private void showGuanXi() {
        try {
            // If the response or its list is null, the exception is swallowed, guanxiS stays empty
            // and save does nothing.
            for (int i = 0; i < guanXiListM.getObject().size(); i++) {
                guanxiS.add(guanXiListM.getObject().get(i).getRelationshipName());
            }
            wvGuanxi.setItems(guanxiS);
            // Shows ten rows, and setNotLoop stops the wheel from wrapping from the last name back
            // to the first.
            wvGuanxi.setItemsVisibleCount(10);
            wvGuanxi.setNotLoop();
        } catch (Exception e) {
        }
    }
}
