/*
 * Shows one store service fetched by its "id" extra. The title comes from the "name" extra, and
 * the response fills the name and price line, the picture carousel and the HTML description. The
 * booking button depends only on the "sid" extra: it is hidden without one, and a click checks for
 * a saved token at that moment, then sends the user either to login or on to booking with the
 * store id. showData builds a fresh carousel adapter for each response it is given.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.FuWuDetailM;
import com.evnorix.kangchi.lunboadapter.LoopAdapter2;
import com.evnorix.kangchi.lunboadapter.SliderInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.jude.rollviewpager.RollPagerView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 服务详情: a store's service (MenDianFuWuAdapter: "id" the service, "name", "sid" the store): pictures, name and
 * price, HTML description; btn_save books at the store.
 */
public class FuWuChanPinDetailActivity extends BaseActivity {

    @BindView(R.id.rp_view)
    RollPagerView rpView;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tv_heng)
    TextView tvHeng;
    @BindView(R.id.lay_lunbo)
    LinearLayout layLunbo;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_wu_chan_pin_detail);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        // A missing or empty name falls back to the fixed title.
        changTitle(TextUtils.isEmpty(name) ? "服务详情" : name);
        final String storeId = getIntent().getStringExtra("sid");
        // Without a store id there is nowhere to book, so the button is hidden.
        btnSave.setVisibility(TextUtils.isEmpty(storeId) ? View.GONE : View.VISIBLE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at click time, so a login finished in the meantime counts on
                // the next click.
                if (TextUtils.isEmpty(sp.getString("token", ""))) {
                    Utils.showToast(FuWuChanPinDetailActivity.this, "请先登录");
                    startActivity(new Intent(FuWuChanPinDetailActivity.this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(FuWuChanPinDetailActivity.this, AddYuYueActivity.class);
                intent.putExtra("id", storeId);
                startActivity(intent);
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MenDianFuWuDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<FuWuDetailM>(this, true, FuWuDetailM.class) {
            @Override
            public void doWork(FuWuDetailM data, String code, String json) {
                showData(data.getObject());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                isfirst = false;
                // Shows the server's info text only for a failed request that still returned JSON.
                if (!isSucceed && jo != null) {
                    Utils.showToast(FuWuChanPinDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }

    private void showData(FuWuDetailM.ObjectBean product) {
        // With a price, the two parts are joined by four spaces and a yen sign, so name "A" and
        // price "99" give "A    ￥99"; an empty price shows the name alone.
        tvName.setText(TextUtils.isEmpty(product.getPrice()) ? product.getProductName()
                : product.getProductName() + "    ￥" + product.getPrice());
        // 轮播图: the pictures, or the head picture when there are none
        ArrayList<SliderInfoM> slides = new ArrayList<>();
        String imgs = TextUtils.isEmpty(product.getProductImgs()) ? product.getProductHead() : product.getProductImgs();
        // A null list gives no slides; each comma-separated part is trimmed and blanks are
        // dropped, so "a.jpg, ,b.jpg" yields two slides.
        for (String img : imgs == null ? new String[0] : imgs.split(",")) {
            if (!TextUtils.isEmpty(img.trim())) {
                SliderInfoM slide = new SliderInfoM();
                slide.setSliderImg(img.trim());
                slides.add(slide);
            }
        }
        LoopAdapter2 loopAdapter = new LoopAdapter2(this, rpView);
        rpView.setAdapter(loopAdapter);
        loopAdapter.setImgs(slides);
        // The carousel block is hidden when no picture is left, and the counter reads "共2张" for
        // two pictures.
        layLunbo.setVisibility(slides.isEmpty() ? View.GONE : View.VISIBLE);
        tvHeng.setText("共" + slides.size() + "张");
        // A null description loads as empty HTML, which clears the view.
        webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, product.getContent() == null ? "" : product.getContent(),
                "text/html", "utf-8", null);
    }
}
