/*
 * Search screen with two grids of search terms: terms fetched from the server, and the user's own
 * recent searches stored as one comma-joined string under the "jilu" preference. Pressing the
 * keyboard's search action opens ProductListActivity with the typed text as "key" and appends that
 * text to "jilu". onResume rebuilds the history grid from "jilu", so a term searched before
 * leaving the screen is shown on return. Tapping a term in either grid opens the product list with
 * that term, and the delete row empties both the stored string and the shown history.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.adapter.SearchItemAdapter;
import com.evnorix.kangchi.bean.SearchItemM;
import com.evnorix.kangchi.nohttp.CallServer;
import com.evnorix.kangchi.nohttp.CustomHttpListener;
import com.evnorix.kangchi.share.HttpIp;
import com.evnorix.kangchi.view.MyGridView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.f_car)
    FrameLayout fCar;
    @BindView(R.id.gv_other)
    MyGridView gvOther;
    @BindView(R.id.lay_del)
    LinearLayout layDel;
    @BindView(R.id.gv_mine)
    MyGridView gvMine;
    @BindView(R.id.f_search)
    FrameLayout fSearch;

    /**
     * Server response for the suggestion grid, kept because the gvOther click listener reads it at
     * click time.
     */
    private SearchItemM searchItemM;
    TextView tvTcount;
    /**
     * Parsed history terms, cleared and refilled on every initMine call.
     */
    private List<String> listStr = new ArrayList<>();
    /**
     * Model behind gvMine, replaced on every onResume; onResume runs after onCreate, so the delete
     * listener finds it non-null.
     */
    private SearchItemM mineData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        etTsearch.setOnEditorActionListener(this);

        //删除最新搜索
        layDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor e = sp.edit();
                // An empty string makes initMine skip parsing, so the next onResume shows no
                // history.
                e.putString("jilu", "");
                e.commit();
                // Clears the in-memory list as well, so the grid empties at once instead of
                // waiting for the next onResume; mineAdapter is null if no history was ever shown.
                mineData.getMaps().clear();
                if (mineAdapter != null) {
                    mineAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMine();

    }

    SearchItemAdapter mineAdapter;

    /**
     * Rebuilds the history grid from the stored string: ",tea,rice,milk" splits into "", "tea",
     * "rice", "milk"; the empty term is dropped, only the last ten are kept, and the order is
     * reversed to milk, rice, tea so the newest term comes first.
     */
    private void initMine() {
        mineData = new SearchItemM();
        listStr.clear();
        String ser = sp.getString("jilu", "");
        if (ser.length() > 0) {
            String[] strings = ser.split(",");
            for (int i = 0; i < strings.length; i++) {
                // The stored string starts with a comma, which splits off an empty first term.
                if (strings[i].length() > 0) {
                    listStr.add(strings[i]);
                }
            }
            // New terms are appended at the end, so the tail holds the most recent ones; with 12
            // terms this keeps indices 2 to 11.
            if (listStr.size() > 10) {
                listStr = listStr.subList(listStr.size() - 10, listStr.size());
            }
            //反序
            Collections.reverse(listStr);

            for (int i = 0; i < listStr.size(); i++) {
                SearchItemM.MapsBean mapsBean = new SearchItemM.MapsBean();
                mapsBean.setBrandName("");
                mapsBean.setGoodsName(listStr.get(i));
                mineData.getMaps().add(mapsBean);
            }

            // A new adapter is set only when stored history is non-empty.
            mineAdapter = new SearchItemAdapter(this, mineData.getMaps());
            gvMine.setAdapter(mineAdapter);
        }
        gvMine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the reversed, newest-first order of mineData.
                Intent i = new Intent(SearchActivity.this, ProductListActivity.class);
                i.putExtra("key", mineData.getMaps().get(position).getGoodsName());
                startActivity(i);
            }
        });

    }

    /**
     * Posts to the search-terms endpoint with the saved token; the request is cached under its URL
     * and the cached response is used only when the network request fails.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.AllSearch, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.AllSearch);
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<SearchItemM>(this, true, SearchItemM.class) {
            @Override
            public void doWork(SearchItemM data, String code, String json) {
                try {
                    // Stored before showData because showData's click listener reads this field.
                    searchItemM = data;
                    showData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String code, boolean isSucceed) {
                super.onFinally(jsonObject, code, isSucceed);
                // Later requests from this activity pass false once the first one has finished.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                                 long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Builds a fresh adapter from the latest response; any exception is swallowed, leaving the
     * grid as it was.
     */
    private void showData() {
        try {
            gvOther.setAdapter(new SearchItemAdapter(this, searchItemM.getMaps()));
            gvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent i = new Intent(SearchActivity.this, ProductListActivity.class);
                    i.putExtra("key", searchItemM.getMaps().get(position).getGoodsName());
                    startActivity(i);
                }
            });
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent i = new Intent(SearchActivity.this, ProductListActivity.class);
            i.putExtra("key", etTsearch.getText().toString());
            startActivity(i);
            SharedPreferences.Editor e = sp.edit();
            // Appends a comma and the text, even if the text is empty: "" then "tea" gives ",tea",
            // then "rice" gives ",tea,rice". The stored string keeps growing, but initMine shows
            // only the last ten terms.
            e.putString("jilu", sp.getString("jilu", "") + "," + etTsearch.getText().toString());
            e.commit();
            return true;
        }
        return false;
    }
}
