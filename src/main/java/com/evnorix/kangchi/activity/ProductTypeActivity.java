/*
 * Lets the user pick one product of a brand and returns it to the caller. getData() posts a page-1
 * goods request for the brand id passed as the extra "id". doWork copies each returned good into a
 * TouSuTypeListM list, storing the goods id and name as complain type id and name, and showData()
 * shows that list. Tapping a row ends the activity with result code Params.N101 and the extras
 * typeId and typeName. The cancel text ends it without setting a result, so the caller receives
 * Android's default cancelled result.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.TouSuTypeAdapter;
import com.evnorix.kangchi.bean.ShangChengListM;
import com.evnorix.kangchi.bean.TouSuTypeListM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 投诉商品类型
 */
public class ProductTypeActivity extends BaseActivity {
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Rebuilt from scratch by each response that reaches doWork. Rows only exist once the adapter
     * is set over this list, so a tap never happens before it is filled.
     */
    private TouSuTypeListM touSuTypeListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_su_type);
        ButterKnife.bind(this);

        changTitle("选择商品");

        init();
        getData();
    }

    private void init() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller sees the default cancelled result.
                finish();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes touSuTypeListM's list directly. This works because the adapter
                // was built over that same list, in the same order.
                intent.putExtra("typeId", touSuTypeListM.getList().get(position).getComplainTypeId());
                intent.putExtra("typeName", touSuTypeListM.getList().get(position).getComplainTypeName());
                // The caller must check for Params.N101, not RESULT_OK, to read typeId and
                // typeName.
                setResult(Params.N101, intent);
                finish();
            }
        });

    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ShangChengFenLei, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("brandData", "");
        // Only page 1 is requested, so the picker offers at most the goods that page returns.
        mRequest.add("brandId", getIntent().getStringExtra("id"));
        mRequest.add("page", 1);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengListM>(this, true, ShangChengListM.class) {

            @Override
            public void doWork(ShangChengListM data, String code, String json) {
                try {
                    touSuTypeListM = new TouSuTypeListM();
                    // Each good is reshaped into the complaint-type bean so that TouSuTypeAdapter
                    // can show it. An exception anywhere in this loop skips showData(), and the
                    // list stays empty.
                    for (int i = 0; i < data.getGoodsData().size(); i++) {
                        TouSuTypeListM.ListBean listBean = new TouSuTypeListM.ListBean();
                        listBean.setComplainTypeId(data.getGoodsData().get(i).getGoodsId());
                        listBean.setComplainTypeName(data.getGoodsData().get(i).getGoodsName());
                        touSuTypeListM.getList().add(listBean);
                    }
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);

                // This screen sets isfirst to true after every response, whereas
                // ProductListActivity sets it to false.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showData() {
        try {
            // A new adapter replaces any earlier one each time data arrives.
            lvList.setAdapter(new TouSuTypeAdapter(this, touSuTypeListM.getList()));
        } catch (Exception e) {

        }
    }
}
