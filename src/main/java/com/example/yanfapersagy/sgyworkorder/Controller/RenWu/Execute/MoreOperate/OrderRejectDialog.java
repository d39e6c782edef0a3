/*
 * Shows a rejection opinion together with read-only photos and recordings in a dialog-like window,
 * and reports confirmation to the caller. launch passes the opinion and media lists as extras and
 * starts the screen for a result with request code 900. onCreate makes the window full-screen and
 * title-less, centers it at 83% of the screen width, and disables closing by outside touch or the
 * back key. The only exit is the confirm button, which returns RESULT_OK.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.util.ArrayList;

public class OrderRejectDialog extends BaseMultiMediaActivity {

    private int mWidth;
    private String opinion;
    private QuestionDescriptionViews mQuesDesView;
    private TextView mDialogRejectSure;
    private TextView mDialogRejectOpinion;
    private ArrayList<String> photos;
    private ArrayList<RecordBean> sounds;

    /**
     * Request code 900 is what the calling activity will see in onActivityResult; the lists travel
     * as Serializable extras.
     */
    public static void launch(Activity context, String reason, ArrayList<String> photo, ArrayList<RecordBean> reco){
        Intent intent = new Intent(context,OrderRejectDialog.class);
        intent.putExtra("opinion", reason);
        intent.putExtra("photos", photo);
        intent.putExtra("sounds", reco);
        context.startActivityForResult(intent,900);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android framework requires window features to be requested before setContentView, so
        // this call must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
        setContentView(R.layout.dialog_order_reject);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFinishOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        //获取当前Activity所在的窗体
        Window window = this.getWindow();
        //设置Dialog的宽度
        WindowManager.LayoutParams wl = window.getAttributes();
        // Example: a display 1080 px wide gives 1080 × 0.83 = 896.4, cast down to 896 px.
        mWidth = (int)(dm.widthPixels*0.83);
        wl.width = mWidth;
        wl.gravity = Gravity.CENTER;
        //设置生效
        window.setAttributes(wl);
        mQuesDesView = (QuestionDescriptionViews) findViewById(R.id.quesDesView);
        mDialogRejectSure = (TextView) findViewById(R.id.dialog_reject_sure);
        mDialogRejectOpinion = (TextView) findViewById(R.id.dialog_reject_opinion);
        // initView runs after mWidth is computed, because it derives the media width from it.
        initView();
    }

    /**
     * Left empty so the back key cannot close the dialog; with setFinishOnTouchOutside(false),
     * confirm is the only way out.
     */
    @Override
    public void onBackPressed() {
    }

    private void initView() {
        opinion = getIntent().getStringExtra("opinion");
        // getSerializableExtra returns null when an extra was not supplied; the casts are
        // unchecked.
        photos = (ArrayList<String>) getIntent().getSerializableExtra("photos");
        sounds = (ArrayList<RecordBean>) getIntent().getSerializableExtra("sounds");
        // TextUtils.isEmpty also covers null, so a missing opinion hides the text view instead of
        // showing blank text.
        if (TextUtils.isEmpty(opinion)) {
            mDialogRejectOpinion.setVisibility(View.GONE);
        } else {
            mDialogRejectOpinion.setText(opinion);
        }
        // Passes a third of the dialog width plus 36 dp; for example, 896 px + 36 dp at density 3
        // (108 px) gives 1004 / 3 = 334 px.
        setWidth((mWidth+ DensityUtils.dp2px(this,36.0F))/3);
        setOnlyReadMediaType(0, mQuesDesView, sounds, photos);
        mDialogRejectSure.setOnClickListener(v -> {
            // The empty Intent carries no data; the caller only learns that the user confirmed.
            setResult(RESULT_OK,new Intent());
            finish();
        });
    }
}
