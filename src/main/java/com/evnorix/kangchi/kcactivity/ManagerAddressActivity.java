/*
 * Lists the user's delivery addresses and, when opened with a "type" extra of "select", returns
 * the tapped address to the caller. Each resume resets the page counter and the list. getData then
 * posts page 1 with the saved token and falls back to a cached response if the network fails. The
 * success callback appends the results, and showData builds a fresh adapter and click handler. The
 * add button opens AddAddressActivity, and returning from it refreshes the list through onResume.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.bean.AddressListM;
import com.evnorix.kangchi.kcadapter.AddressListAdapter;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.view.MyListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ManagerAddressActivity extends BaseActivity {

    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.lv_address)
    MyListView lvAddress;

    /**
     * Backing list shared by every adapter built here; it is cleared before each fetch, so only
     * the latest response is shown.
     */
    private List<AddressListM.Object.MyAddressListBean> Temp_List = new ArrayList<>();
    /**
     * Page number sent as "page". It is reset to 0 before each fetch and incremented in getData,
     * so requests ask for page 1.
     */
    private int ye = 0;
    private AddressListAdapter addressListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        changTitle("收货地址");
        init();
    }


    private void init() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagerAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ye = 0;
        Temp_List.clear();
        // Notifying right after clearing empties the visible list while the request is pending;
        // before the first response the adapter is still null.
        if (addressListAdapter != null) {
            addressListAdapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        Temp_List.clear();
        ye = ye + 1;
        mRequest = NoHttp.createStringRequest(HttpIp.AddressList, HttpIp.POST);
        // Cached under the URL as key; this mode tries the network first and reads that cache only
        // when the request fails.
        mRequest.setCacheKey(HttpIp.AddressList);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("page", ye);

        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<AddressListM>(this, true, AddressListM.class) {
            @Override
            public void doWork(AddressListM data, String code, String json) {
                System.out.print(json);
                try {
                    // A null object or list throws here and is swallowed, which leaves the list
                    // empty and skips showData; an empty list still reaches showData.
                    if (data.getObject().getDeliveryAddressList().size() > 0) {
                        Temp_List.addAll(data.getObject().getDeliveryAddressList());
                    }
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jo, String code, boolean isSucceed) {
                super.onFinally(jo, code, isSucceed);
                // After the first request finishes, later calls pass isfirst as false in the last
                // argument.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);

    }

    private void showData() {

        // Mode 1 for selection, 0 otherwise; each response replaces the old adapter and listener
        // with new ones.
        if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("select")) {
            addressListAdapter = new AddressListAdapter(Temp_List, this, 1);
        } else {
            addressListAdapter = new AddressListAdapter(Temp_List, this, 0);
        }
        lvAddress.setAdapter(addressListAdapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside select mode a tap does nothing. The address parts are joined with no
                // separator, e.g. "A", "B", "C" and "12 Rd" give "ABC12 Rd"; areaId carries
                // getCity().
                if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("select")) {
                    Intent intent = new Intent();
                    intent.putExtra("addressId", Temp_List.get(position).getDeliveryAddressId());
                    intent.putExtra("areaId", Temp_List.get(position).getCity());
                    intent.putExtra("address", Temp_List.get(position).getProvinceName() + Temp_List.get(position).getCityName() + Temp_List.get(position).getDistrictName() + Temp_List.get(position).getAddressDetails());
                    intent.putExtra("phone", Temp_List.get(position).getMobile());
                    intent.putExtra("name", Temp_List.get(position).getLinkman());
                    // The caller receives result code Params.N101 with these extras.
                    setResult(Params.N101, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Resets the page and list and always rebuilds the adapter in mode 0 before fetching again;
     * showData then replaces this adapter when the response arrives.
     */
    public void reInit() {
        ye = 0;
        Temp_List.clear();
        addressListAdapter = new AddressListAdapter(Temp_List, this, 0);
        lvAddress.setAdapter(addressListAdapter);
        getData();
    }
}
