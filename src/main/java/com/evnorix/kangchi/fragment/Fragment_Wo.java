/*
 * Shows the signed-in user's profile screen. It loads the profile from the server with the saved
 * token, caches the returned fields in the "info" preferences, fills the name, phone and avatar
 * views, and opens other screens from the menu rows. Loading runs when the view is created, on
 * pull-to-refresh, and each time the fragment is made visible through setMenuVisibility. The
 * sign-in text opens a dialog built from the last loaded profile; its button posts a sign-in
 * request, and on success the dialog closes and the profile loads again. getData, showData,
 * showDialog and QianDao share state through infoM, sp, mRequest and dialog.
 */
package com.evnorix.kangchi.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.JiaShuKaListActivity;
import com.evnorix.kangchi.kcactivity.MyBingLiKaActivity;
import com.evnorix.kangchi.kcactivity.MyShouCangActivity;
import com.evnorix.kangchi.kcactivity.MyYuYueActivity;
import com.evnorix.kangchi.kcactivity.MyZhangHuActivity;
import com.evnorix.kangchi.kcactivity.PersonalMessageActivity;
import com.evnorix.kangchi.kcactivity.SettingsActivity;
import com.evnorix.kangchi.kcactivity.ShangChengOrderActivity;
import com.evnorix.kangchi.kcbean.ReturnM;
import com.evnorix.kangchi.kcbean.UserInfoM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.utils.Utils;
import com.evnorix.kangchi.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class Fragment_Wo extends Fragment implements View.OnClickListener {


    @BindView(R.id.lay_info)
    LinearLayout layInfo;
    @BindView(R.id.lay_shangchengorder)
    LinearLayout layShangchengorder;
    @BindView(R.id.lay_binglika)
    LinearLayout layBinglika;
    @BindView(R.id.lay_zhanghu)
    LinearLayout layZhanghu;
    @BindView(R.id.lay_yuyueorder)
    LinearLayout layYuyueorder;
    @BindView(R.id.lay_shoucang)
    LinearLayout layShoucang;
    @BindView(R.id.lay_jiashuka)
    LinearLayout layJiashuka;
    @BindView(R.id.lay_shezhi)
    LinearLayout layShezhi;
    /**
     * Set in onViewCreated. getData and QianDao read the token from it, so neither may run before
     * that.
     */
    private SharedPreferences sp;

    /**
     * The last profile from the server, replaced on every successful load. showData and showDialog
     * read it, and QianDao edits its sign-in flag in place.
     */
    private UserInfoM infoM;
    /**
     * Creates a fragment with no arguments bundle; all its data comes from the server after the
     * view exists.
     */
    public static Fragment_Wo instantiation() {
        return new Fragment_Wo();
    }

    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;

    @BindView(R.id.swipe_contain)
    SwipeRefreshLayout swipeContain;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wo, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() only attaches listeners, so it can run before sp exists. getData() reads sp and
        // must come after the preferences are loaded.
        init();
        sp = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        getData();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // A pull gesture reloads the profile; the spinner it shows is stopped in the request's
        // onFinally.
        swipeContain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        layBinglika.setOnClickListener(this);
        layInfo.setOnClickListener(this);
        layJiashuka.setOnClickListener(this);
        layShangchengorder.setOnClickListener(this);
        layShezhi.setOnClickListener(this);
        layShoucang.setOnClickListener(this);
        layYuyueorder.setOnClickListener(this);
        layZhanghu.setOnClickListener(this);
        // The sign-in text opens the dialog rather than signing in directly.
        tvQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView() is null before the view is created and after it is destroyed, so calls at
        // those times neither hide the view nor load data.
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
        // Each change to visible sends a fresh profile request; for example, showing this page
        // twice sends two requests.
        if (getView() != null && menuVisible) {
            getData();
        }

    }

    @Override
    public void onClick(View v) {
        // Stays null for any id not in the switch, so clicks from other views start nothing.
        Intent intent = null;
        switch (v.getId()) {

            case R.id.lay_binglika:
                intent = new Intent(getActivity(), MyBingLiKaActivity.class);
                break;
            case R.id.lay_info:
                intent = new Intent(getActivity(), PersonalMessageActivity.class);
                break;
            case R.id.lay_jiashuka:
                intent = new Intent(getActivity(), JiaShuKaListActivity.class);
                break;
            case R.id.lay_shangchengorder:
                intent = new Intent(getActivity(), ShangChengOrderActivity.class);
                break;
            case R.id.lay_shezhi:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.lay_shoucang:
                intent = new Intent(getActivity(), MyShouCangActivity.class);
                break;
            case R.id.lay_yuyueorder:
                intent = new Intent(getActivity(), MyYuYueActivity.class);
                break;
            case R.id.lay_zhanghu:
                intent = new Intent(getActivity(), MyZhangHuActivity.class);
                break;

        }
        if(intent!=null){
            startActivity(intent);
        }
    }
    /**
     * The dialog most recently opened by showDialog, kept so that a successful sign-in in QianDao
     * can close it.
     */
    AlertDialog dialog;

    /***——————————————————————————————————————————————————————————————————————————————————请求 ————————————————————————————————————————————————————————————————————*/


    public Request mRequest;

    private void getData() {
        // mRequest is shared with QianDao and holds only the latest request. The token falls back
        // to an empty string when none is saved.
        mRequest = NoHttp.createStringRequest(HttpIp.UserInfo, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<UserInfoM>(getActivity(), true, UserInfoM.class) {

            @Override
            public void doWork(UserInfoM userInfoM, String code, String json) {
                // Runs with the response already parsed into UserInfoM; the raw json is also
                // printed to standard output.
                System.out.print(json);
                try {
                    // infoM stays null until the first success; showDialog() opens nothing before it.
                    infoM = userInfoM;
                    showData();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // Stopping the spinner here instead of in doWork means it also stops when
                // isSuccess is false.
                swipeContain.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }


    /**
     * Copies the profile into the "info" preferences, then into the views. commit() writes
     * synchronously, so the values are saved before the views change. An exception at any step
     * skips all later ones. For example, one thrown in the Glide call comes after commit(), so the
     * preferences are saved and the text views set while the avatar is left as it was.
     */
    private void showData() {
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("accountInfoId", infoM.getObject().getAccountInfoId());
            editor.putString("tel", infoM.getObject().getMobile());
            editor.putString("username", infoM.getObject().getNickName());
            editor.putString("head", infoM.getObject().getUserHead());
            editor.putString("ispass",infoM.getObject().getIsPass());
            editor.putString("jifen", infoM.getObject().getPoints());
            editor.commit();
            tvName.setText(infoM.getObject().getNickName());
            // TextUtils.isEmpty is true for a null nickname as well as an empty one; either case
            // shows the mobile number in the name view instead.
            if (TextUtils.isEmpty(infoM.getObject().getNickName())) {
                tvName.setText(infoM.getObject().getMobile());
            }
            tvTel.setText(infoM.getObject().getMobile());
            // The avatar URL is BaseImgPath followed by the stored head path. The launcher icon
            // shows while loading and again if loading fails.
            Glide.with(getActivity()).load(HttpIp.BaseImgPath + infoM.getObject().getUserHead()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(imgHead);
        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void QianDao() {
        // Uses the same token header as getData and replaces mRequest. After a sign-in, mRequest
        // refers to this request until getData builds the next one.
        mRequest = NoHttp.createStringRequest(HttpIp.QianDao, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener<ReturnM>(getActivity(), true, ReturnM.class) {

            @Override
            public void doWork(ReturnM m, String code, String json) {
                System.out.print(json);
                try {
                    // The server's info text is shown first. setIsSign("true") stores the exact
                    // string that showDialog compares against.
                    Utils.showToast(getActivity(), m.getInfo());
                    // Updates the local flag, so reopening the dialog shows it as signed, and reloads the
                    // profile, so the cached points hold the new total.
                    infoM.getObject().setIsSign("true");
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    getData();
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSuccess) {
                super.onFinally(jsonObject, code, isSuccess);
                // The refresh spinner is cleared here too, even though this request starts from
                // the dialog rather than from a pull.
                swipeContain.setRefreshing(false);
                // A refused sign-in (e.g. already signed in today) shows the server's reason.
                if (jsonObject != null && !code.equals("100")) {
                    // Only code "100" skips this toast; any other code with a non-null body shows
                    // that body's info field.
                    Utils.showToast(getActivity(), jsonObject.optString("info"));
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    /***
     * 签到dialog
     */
    private void showDialog() {
        if (infoM == null) {
            return;
        }
        // A new dialog is built on every open and replaces the field, so dismissing through the
        // field reaches only the latest one.
        dialog = new AlertDialog.Builder(getActivity()).create();
        // Not cancelable, so back presses and outside touches do nothing; only the close icon or a
        // successful sign-in dismisses it.
        dialog.setCancelable(false);
        View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.kclay_qiandao_dialog, null);
        dialog.setView(viewDialog);
        dialog.show();

        ImageView imgDel = (ImageView) viewDialog.findViewById(R.id.img_del);
        Button btnQiandao = (Button) viewDialog.findViewById(R.id.btn_qiandao);
        TextView tvJifen = (TextView)viewDialog.findViewById(R.id.tv_jifen);

        // getLoginPoints() is passed straight to setText.
        tvJifen.setText(infoM.getObject().getLoginPoints());
        // Only the exact string "true" counts as signed. Any other value, such as "false" or
        // "True", leaves the button enabled with the sign-in label.
        if(infoM.getObject().getIsSign().equals("true")){
            btnQiandao.setEnabled(false);
            btnQiandao.setText("已签到");
        }else {
            btnQiandao.setEnabled(true);
            btnQiandao.setText("签到");
        }
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Each tap calls QianDao, which posts its own request with the current token.
        btnQiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              QianDao();
            }
        });
    }

}
