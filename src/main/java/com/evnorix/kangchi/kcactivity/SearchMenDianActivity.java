/*
 * Keeps a store search history and opens the store list screen for a chosen term. Past terms are
 * kept in the inherited sp preferences under "mendianjilu" as one comma-joined string.
 * onEditorAction appends to that string, onResume reads it back into a sorted list, and the delete
 * row wipes it. A submitted search and a tapped history row both open MenDianListActivity with the
 * term in the "key" extra.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.kcadapter.JiLuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 搜素门店
 */

public class SearchMenDianActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_tsearch)
    EditText etTsearch;
    @BindView(R.id.f_search)
    FrameLayout fSearch;
    @BindView(R.id.lay_del)
    LinearLayout layDel;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_men_dian);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Shows the search frame and the text button. The button is labelled cancel but only empties
     * the input field; it does not close the screen.
     */
    private void init() {
        fSearch.setVisibility(View.VISIBLE);
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setText("取消");
        etTsearch.setOnEditorActionListener(this);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etTsearch.setText("");
            }
        });
        layDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores an empty string instead of removing the key, and onResume's isEmpty check
                // treats the two alike. Swapping in an empty adapter clears the rows at once
                // instead of waiting for the next onResume.
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("mendianjilu", "");
                editor.commit();
                lvList.setAdapter(new JiLuAdapter(SearchMenDianActivity.this, new ArrayList<String>()));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String jilu = sp.getString("mendianjilu", "");
        // With no history the adapter is left as it is, so after clearing, the list stays empty.
        if (!TextUtils.isEmpty(jilu)) {
            final List<String> listStr = Arrays.asList(jilu.split(","));
            // Arrays.asList returns a fixed-size list, but sorting it in place is allowed; for
            // example "mask,brush" becomes ["brush","mask"].
            Collections.sort(listStr);
            lvList.setAdapter(new JiLuAdapter(this, listStr));
            lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    Intent intent = new Intent(SearchMenDianActivity.this, MenDianListActivity.class);
                    // Uses the same sorted list the adapter was built from, so position maps to
                    // the row that was tapped.
                    intent.putExtra("key", listStr.get(position));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled here; returning false for other actions
        // lets their default handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etTsearch.getText().toString())) {
                return false;
            }
            SharedPreferences.Editor editor = sp.edit();
            // The first term is stored without a comma, and later terms are appended after a comma
            // unless already present. For example, with history "a,b", query "b" leaves it
            // unchanged and query "c" makes "a,b,c". A term that contains a comma comes back as
            // several entries when the string is split.
            if (sp.getString("mendianjilu", "").equals("")) {
                editor.putString("mendianjilu", etTsearch.getText().toString());
            } else {
                List<String> list = Arrays.asList(sp.getString("mendianjilu", "").split(","));
                if (!list.contains(etTsearch.getText().toString())) {
                    editor.putString("mendianjilu", sp.getString("mendianjilu", "") + "," + etTsearch.getText().toString());
                }
            }
            // commit writes synchronously, so the history is saved before the next screen starts.
            editor.commit();
            Intent intent = new Intent(this, MenDianListActivity.class);
            intent.putExtra("key", etTsearch.getText().toString());
            startActivity(intent);
            return true;
        }
        return false;
    }
}
