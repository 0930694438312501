/*
 * Scans a code with the zxing CaptureFragment and hands the text back to the caller. init places
 * the fragment in fl_my_container with the my_camera layout and wires analyzeCallback. On success
 * that callback puts the text under the extra "num", sets result code Params.N101 and finishes; on
 * failure it shows a toast. The title-bar label and icon switch the camera torch through open and
 * close, which share the camera field and the iskai flag.
 */
package com.evnorix.kangchi.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.kangchi.R;
import com.evnorix.kangchi.share.Params;
import com.evnorix.kangchi.utils.Utils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ErWeiMa2Activity extends BaseActivity {


    @BindView(R.id.fl_my_container)
    FrameLayout flMyContainer;
    @BindView(R.id.activity_second)
    FrameLayout activitySecond;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_wenzi)
    TextView tvWenzi;
    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Camera opened only to drive the torch; close releases it and sets it back to null.
     */
    private Camera camera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wei_ma);

        ButterKnife.bind(this);
        changTitle("扫描");
        init();

    }

    private void init() {
        tvWenzi.setVisibility(View.VISIBLE);
        tvWenzi.setText("开灯");
        imgIcon.setImageResource(R.mipmap.deng1_2x);
        imgIcon.setVisibility(View.VISIBLE);
        tvWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label and the icon both switch the light: off while it is on, else on.
                if (iskai) {
                    close();
                } else {
                    open();
                }
            }
        });

        imgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iskai) {
                    close();
                } else {
                    open();
                }
            }
        });
        CaptureFragment captureFragment = new CaptureFragment();
        // The fragment takes its look from the my_camera layout passed as an argument.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Replacing rather than adding keeps one capture fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            System.out.print("");
            Intent resultIntent = new Intent();
            // For text containing "http" only the part after the last '=' is returned: text ending
            // in "code=A7" yields "A7". String.split drops trailing empty pieces, so text ending
            // in '=' yields the piece before that '=', and text with no '=' comes back whole.
            String info = result;
            if (result.contains("http")) {
                info = result.split("=")[result.split("=").length - 1];
            }
            resultIntent.putExtra("num", info);
            setResult(Params.N101, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            System.out.print("");
            Utils.showToast(ErWeiMa2Activity.this, "扫描失败,请重试");
        }
    };
    /**
     * True while the torch is on; set only after open succeeds and cleared only after close
     * succeeds.
     */
    private boolean iskai = false;

    /**
     * Opens the default camera, starts its preview and switches the flash to torch mode. On any
     * exception the trace is printed and iskai and the label stay as they were.
     */
    private void open() {
        try {
            camera = Camera.open(); // 获取Camera实例
            camera.startPreview();
            Camera.Parameters parameters = camera.getParameters(); //设置开灯参数
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters); // 更新参数
            iskai = true;
            tvWenzi.setText("关灯");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the torch off and releases the camera. If camera is null the first call throws, which
     * is caught and printed, leaving iskai and the label unchanged.
     */
    private void close() {

        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            camera.release();
            camera = null;
            iskai = false;
            tvWenzi.setText("开灯");
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

}
