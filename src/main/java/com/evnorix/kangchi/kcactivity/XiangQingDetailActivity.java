/*
 * Shows one detail item whose endpoint, title and extra controls depend on the "type" extra.
 * onCreate reads the extras, and init() chooses the endpoint and sets up the booking button and
 * the favourite icon. getData() then loads the title, date and HTML body. For health articles,
 * getShouCang() fetches the favourite state into isShouCang. ShouCang() posts to add or remove the
 * favourite according to that flag, and showShouCang keeps the flag and the icon in step.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.XiangQingDetailM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * The detail of an article-like item, by the "type" and "id" extras: title, date and HTML body from the type's
 * endpoint.
 * <ul>
 * <li>"mendianhuodong" a store activity (storeactivity_details; "sid" the store): the bottom button books there.</li>
 * <li>"jiankang" a health article (health_details): the title-bar icon adds it to or removes it from the favourites
 * (targetType "health", the favourites' 口腔健康 tab).</li>
 * <li>"gongyi" a charity item (commonweal_details), "zixun" alliance news (union_details).</li>
 * </ul>
 */
public class XiangQingDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_content)
    WebView webContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.lay_b)
    LinearLayout layB;
    @BindView(R.id.lay_web)
    LinearLayout layWeb;

    private String type;
    private String id;
    /**
     * Stays false until the favourite-state request answers, so a tap before then posts to the add
     * endpoint.
     */
    private boolean isShouCang = false;
    /** The detail endpoint of the type, null for an unknown type. */
    private String detailUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiang_qing_detail);
        ButterKnife.bind(this);
        // A missing extra becomes "", because a switch on a null String throws
        // NullPointerException.
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        init();
        getData();
    }

    private void init() {
        String url;
        // Any type outside the four cases leaves detailUrl null, so getData() sends nothing and
        // the screen keeps only the title "详情".
        switch (type) {
            case "mendianhuodong":
                changTitle("活动详情");
                url = HttpIp.MenDianHuoDongDetail;
                break;
            case "jiankang":
                changTitle("口腔健康");
                url = HttpIp.JianKangDetail;
                break;
            case "gongyi":
                changTitle("康驰公益");
                url = HttpIp.GongYiDetail;
                break;
            case "zixun":
                changTitle("联盟资讯");
                url = HttpIp.LianMengZiXunDetail;
                break;
            default:
                changTitle("详情");
                url = null;
        }
        detailUrl = url;
        // Read once and captured by the click listener, so the booking screen gets the store id
        // from the opening intent.
        final String storeId = getIntent().getStringExtra("sid");
        // The booking bar appears only for a store activity that came with a store id; any other
        // type, or a missing sid, hides it.
        boolean book = type.equals("mendianhuodong") && !TextUtils.isEmpty(storeId);
        layB.setVisibility(book ? View.VISIBLE : View.GONE);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a token, both buttons show a prompt and open the login screen instead of
                // acting.
                if (needLogin()) {
                    return;
                }
                Intent intent = new Intent(XiangQingDetailActivity.this, AddYuYueActivity.class);
                intent.putExtra("id", storeId);
                startActivity(intent);
            }
        });
        // The listener is set for every type, but the icon is visible only for health articles, so
        // it can be tapped only there.
        imgRight.setVisibility(type.equals("jiankang") ? View.VISIBLE : View.GONE);
        imgRight.setImageResource(R.mipmap.ic_shoucang);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLogin()) {
                    return;
                }
                ShouCang();
            }
        });
        // Only health articles ask for the favourite state, and getShouCang() itself returns early
        // when there is no token.
        if (type.equals("jiankang")) {
            getShouCang();
        }
    }

    /**
     * Returns true after starting the login screen; callers must stop on true.
     */
    private boolean needLogin() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            Utils.showToast(this, "请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            return true;
        }
        return false;
    }

    private void getData() {
        if (detailUrl == null) {
            return;
        }
        mRequest = NoHttp.createStringRequest(detailUrl, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("id", id);
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<XiangQingDetailM>(this, true, XiangQingDetailM.class) {
            @Override
            public void doWork(XiangQingDetailM data, String code, String json) {
                XiangQingDetailM.ObjectBean item = data.getObject();
                tvName.setText(item.getTitle());
                tvDate.setText(item.getCreateDate());
                // A null body becomes an empty page, and using BaseImgPath as the base URL lets
                // relative image paths in the HTML resolve against the image server.
                webContent.loadDataWithBaseURL(HttpIp.BaseImgPath, item.getContent() == null ? "" : item.getContent(),
                        "text/html", "utf-8", null);
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // After the first load, isfirst is false for later requests from this screen.
                isfirst = false;
                if (!isSucceed && jo != null) {
                    Utils.showToast(XiangQingDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, isfirst);
    }

    /** 是否收藏 (only with a token) */
    private void getShouCang() {
        if (TextUtils.isEmpty(sp.getString("token", ""))) {
            return;
        }
        mRequest = NoHttp.createStringRequest(HttpIp.IsShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "health");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, false, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // Any value other than the string "1", including a null object, counts as not a
                // favourite.
                showShouCang("1".equals(data.getObject()));
            }
        }, true, false);
    }

    private void showShouCang(boolean collected) {
        // Updates the flag and the icon together, so the next tap picks the matching endpoint.
        isShouCang = collected;
        imgRight.setImageResource(collected ? R.mipmap.index_xx01 : R.mipmap.ic_shoucang);
    }

    /** 收藏 or, when already a favourite, 取消收藏 */
    private void ShouCang() {
        // The endpoint follows the current flag: true posts to QuXiaoShouCang, false to ShouCang.
        mRequest = NoHttp.createStringRequest(isShouCang ? HttpIp.QuXiaoShouCang : HttpIp.ShouCang, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("targetId", id);
        mRequest.add("targetType", "health");
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM data, String code, String json) {
                // Flips the state only after the server accepted the request; a failure leaves the
                // icon and flag unchanged.
                showShouCang(!isShouCang);
                Utils.showToast(XiangQingDetailActivity.this, data.getInfo());
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                if (!isSucceed && jo != null) {
                    Utils.showToast(XiangQingDetailActivity.this, jo.optString("info"));
                }
            }
        }, true, true);
    }
}
