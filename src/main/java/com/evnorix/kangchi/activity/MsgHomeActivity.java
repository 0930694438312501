/*
 * Message home screen: it shows the signed-in user's name and avatar from stored preferences, lets
 * the user dial the service line or the superior's phone, and lists messages. getData posts once,
 * from onCreate, with the stored token. Its response fills telStr, shangji and Temp_List, and
 * showData then attaches a fresh adapter over Temp_List. Tapping a message opens WebRuleActivity
 * with that message's content. The two phone fields start empty and change only when a response is
 * parsed.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.IndexMsgAdapter;
import com.evnorix.kangchi.bean.IndexMsgM;
import com.evnorix.kangchi.kcactivity.WebRuleActivity;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.CircularImage;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息首页
 */
public class MsgHomeActivity extends BaseActivity {

    @BindView(R.id.img_head)
    CircularImage imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lay_kefu)
    LinearLayout layKefu;
    @BindView(R.id.lay_tel)
    LinearLayout layTel;
    @BindView(R.id.lay_shangji)
    LinearLayout layShangji;
    @BindView(R.id.lv_list)
    ListView lvList;

    private String telStr = "";
    private String shangji = "";
    private List<IndexMsgM.MsgListsBean> Temp_List = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_home);
        ButterKnife.bind(this);
        changTitle("消息");
        init();
        getData();
    }

    /**
     * 初始化
     */
    private void init() {
        layKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        layShangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上级手机号
                if (TextUtils.isEmpty(shangji)) {
                    Utils.showToast(MsgHomeActivity.this, "暂无上级");
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shangji));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        layTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //客服手机号
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telStr.replace("-", "")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        tvName.setText(sp.getString("username", ""));
        // The avatar path stored under "head" is appended to the image base URL; the launcher icon
        // shows while loading and if the load fails.
        Glide.with(MsgHomeActivity.this).load(HttpIp.BaseImgPath + sp.getString("head", "")).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(imgHead);
    }

    /**
     * 获取列表
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShouYeMsg, HttpIp.POST);
        // Caching under the endpoint URL with REQUEST_NETWORK_FAILED_READ_CACHE lets a failed
        // network request fall back to the last saved response of this call.
        mRequest.setCacheKey(HttpIp.ShouYeMsg);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(MsgHomeActivity.this, 0, mRequest, new CustomHttpListener<IndexMsgM>(MsgHomeActivity.this, true, IndexMsgM.class) {
            //请求成功
            @Override
            public void doWork(IndexMsgM info, String code, String json) {
                System.out.print(json);
                try {
                    // Order matters: telStr and shangji are set before the list, so they keep
                    // their new values even if getMsgLists() throws. An exception from
                    // getServicePhone() leaves all three untouched.
                    telStr = info.getServicePhone().getConfigVal();
                    shangji = info.getSuperiorPhone();
                    Temp_List.addAll(info.getMsgLists());
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // isfirst is set to true here, so any later request from this screen passes true
                // as CallServer's last argument.
                isfirst = true;
                // Any code other than "100" shows the server's "msg" text; a missing msg key
                // throws a JSONException, which is caught, so no toast appears.
                if (!code.equals("100")) {
                    try {
                        Utils.showToast(MsgHomeActivity.this, jo.getString("msg"));
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    /**
     * 渲染数据
     */
    private void showData() {
        try {
            // A new adapter is built on each call; since getData runs once, the list is set once.
            lvList.setAdapter(new IndexMsgAdapter(MsgHomeActivity.this, Temp_List));
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(MsgHomeActivity.this, WebRuleActivity.class);
                    // position indexes Temp_List directly, the same list handed to the adapter, so
                    // rows and content stay matched.
                    intent.putExtra("content", Temp_List.get(position).getContent());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {

        }
    }
}
