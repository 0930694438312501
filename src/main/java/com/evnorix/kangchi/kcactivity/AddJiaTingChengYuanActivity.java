/*
 * Collects one family member's details and hands them back to the activity that started this
 * screen. Tapping the relationship row opens SelectGuanXIActivity for a result, and
 * onActivityResult stores the chosen name and id. Save packs the text of every field plus that id
 * into an Intent, returns it with result code Params.N101 and closes. No field is validated here,
 * so empty strings can be returned.
 */
package com.evnorix.kangchi.kcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.activity.BaseActivity;
import com.evnorix.kangchi.share.Params;

public class AddJiaTingChengYuanActivity extends BaseActivity {

    @BindView(R.id.et_jiashuxingming)
    EditText etJiashuxingming;
    @BindView(R.id.tv_jiashuguanxi)
    TextView tvJiashuguanxi;
    @BindView(R.id.et_nianling)
    EditText etNianling;
    @BindView(R.id.et_danweimingcheng)
    EditText etDanweimingcheng;
    @BindView(R.id.et_zhiye)
    EditText etZhiye;
    @BindView(R.id.et_lianxidianhua)
    EditText etLianxidianhua;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lay_qinshuguanxi)
    LinearLayout layQinshuguanxi;
    /**
     * Id of the relationship picked in SelectGuanXIActivity. It stays the empty string until a
     * pick comes back, and it becomes null if the returned Intent lacks an "id" extra.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_jia_ting_cheng_yuan);
        ButterKnife.bind(this);
        changTitle("添加家庭成员");
        init();
    }

    private void init() {
        layQinshuguanxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddJiaTingChengYuanActivity.this, SelectGuanXIActivity.class);
                // The request code Params.N101 is what onActivityResult matches to recognise the
                // relationship pick.
                startActivityForResult(intent, Params.N101);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller reads these extra keys, so renaming one breaks the receiving side.
                // The relationship is sent both as display text and as its id.
                Intent intent = new Intent();
                intent.putExtra("jiashuxingming", etJiashuxingming.getText().toString());
                intent.putExtra("jiashuguanxi", tvJiashuguanxi.getText().toString());
                intent.putExtra("jiashuguanxiid", id);
                intent.putExtra("nianling", etNianling.getText().toString());
                intent.putExtra("danweimingcheng", etDanweimingcheng.getText().toString());
                intent.putExtra("zhiye", etZhiye.getText().toString());
                intent.putExtra("lianxidianhua", etLianxidianhua.getText().toString());
                // Params.N101 is reused here as the result code rather than RESULT_OK, so callers
                // must test for that value.
                setResult(Params.N101, intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is left with Back, leaves the previous relationship
        // untouched. The result code is not checked, only the request code.
        if (data != null) {
            if (requestCode == Params.N101) {
                tvJiashuguanxi.setText(data.getStringExtra("name"));
                id = data.getStringExtra("id");
            }
        }
    }
}
