package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.kcactivity.CarActivity;
import com.evnorix.kangchi.kcactivity.LoginActivity;
import com.evnorix.kangchi.view.WrapContentLinearLayoutManager;
import com.yolanda.nohttp.rest.Request;

/**
 * Base of every screen: the "info" preferences, the current request, the shared title bar (layout include_title) and
 * the input filter of free-text fields.
 */
public class BaseActivity extends AppCompatActivity {

    public SharedPreferences sp;
    public Request<String> mRequest;
    /** Passed to CallServer as "show the loading dialog"; screens clear it after their first answer. */
    public boolean isfirst = true;
    public WrapContentLinearLayoutManager linearLayoutManager;
    /** Blocks emoji and other symbols in names, addresses and remarks. */
    public InputFilter inputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getSharedPreferences("info", MODE_PRIVATE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void changTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void HiddenBtnBack() {
        setVisible(R.id.img_back, View.GONE);
    }

    public void ShowBtnBack() {
        setVisible(R.id.img_back, View.VISIBLE);
    }

    /** Hides the load-more row of a list screen, where its layout has one. */
    public void hideLoadMore() {
        setVisible(R.id.lay_loadmore, View.GONE);
    }

    /** Shows the empty-state view of a screen, where its layout has one. */
    public void showNull() {
        setVisible(R.id.lay_null, View.VISIBLE);
    }

    /** Shows the title bar's cart (f_car): it opens the cart, or the login screen when nobody is logged in. */
    public void initCar() {
        View car = findViewById(R.id.f_car);
        if (car == null) {
            return;
        }
        car.setVisibility(View.VISIBLE);
        car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sp.getString("token", "").equals("")) {
                    startActivity(new Intent(BaseActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(BaseActivity.this, CarActivity.class));
                }
            }
        });
    }

    private void setVisible(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
