/*
 * Centered dialog built from dialog_alert. The constructor inflates the layout and finds its
 * views, and callers then fill the text with setShowData or showErrorData. An empty title switches
 * to a single-text mode that hides the title and content views. Only the cancel view gets a
 * listener here, and it just dismisses; the confirm view is reachable through
 * getTv_dialog_confirm.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

public class AlertDialog extends Dialog implements View.OnClickListener {
    private TextView tv_dialog_title,tv_dialog_content,tv_dialog_cancle,tv_dialog_confirm,tv_onlyTitle;
    private LinearLayout root;
    private Context context;
    /**
     * Dialog height in dp, applied in setDisplay only when non-zero; otherwise the layout's own
     * height stays.
     */
    private int height=0;

    public AlertDialog(Context context) {
        super(context, R.style.style_dialog);
        this.context=context;

        // Views must be found here, before any setter below is used, because those setters
        // dereference the view fields.
        setDisplay();

    }

    /**
     * Exposed so callers can attach a click listener, since this class sets none on it.
     */
    public TextView getTv_dialog_confirm() {
        return tv_dialog_confirm;
    }
    public TextView getTv_dialog_cancle() {
        return tv_dialog_cancle;
    }

    public void setDisplay(){
        setContentView(R.layout.dialog_alert);
        root = (LinearLayout) findViewById(R.id.root);
        if(height!=0){
            ViewGroup.LayoutParams lp=root.getLayoutParams();
            // Converts the dp value to pixels for root's layout height.
            lp.height= DensityUtils.dp2px(context,height);
            root.setLayoutParams(lp);
        }
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_content = (TextView) findViewById(R.id.tv_dialog_content);
        tv_dialog_cancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_dialog_cancle.setOnClickListener(this);
        tv_dialog_confirm = (TextView) findViewById(R.id.tv_dialog_confirm);
        tv_onlyTitle = (TextView) findViewById(R.id.tv_onlyTitle);

        setProperty();
        setCancelable(true);// 设置点击返回key键 可取消此对话框
        setCanceledOnTouchOutside(true);// 设置点击屏幕可取消此对话框

        //设置dialog被用户只能取消而不是被强制or按功能键取消的时候会调用此在onStop之后
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // A cancel from the back key or an outside touch ends in dismiss.
                dialogInterface.dismiss();
            }
        });
    }
    /**
     * 隐藏Title,只显示标题
     */
    public void hideTitle() {
        tv_dialog_title.setVisibility(View.GONE);
        tv_dialog_content.setVisibility(View.GONE);
        tv_onlyTitle.setVisibility(View.VISIBLE);
    }

    public void setCancleText(String cancleText){
        tv_dialog_cancle.setText(cancleText);
    }
    public void setConfirmText(String confirm){
        tv_dialog_confirm.setText(confirm);
    }

    public void setCancleHiden(){
        tv_dialog_cancle.setVisibility(View.GONE);
    }

    public void setShowData(String title,String content){
        // With no title, the content shows in tv_onlyTitle instead; for example, setShowData(null,
        // "Saved") shows only "Saved".
        if(TextUtils.isEmpty(title)){
            hideTitle();
            tv_onlyTitle.setText(content);
        }else{
            tv_dialog_title.setText(title);
            tv_dialog_content.setText(content);
        }
    }

    /**
     * Same as setShowData, but the title-less mode also recolors the text; with a title, the
     * colors are left unchanged.
     */
    public void showErrorData(String title,String content){
        if(TextUtils.isEmpty(title)){
            hideTitle();
            tv_onlyTitle.setText(content);
            tv_onlyTitle.setTextColor(getContext().getResources().getColor(R.color.yellow_E88946));
        }else{
            tv_dialog_title.setText(title);
            tv_dialog_content.setText(content);
        }
    }

    /**
     * 设置Dialog显示的位置
     */
    public void setProperty() {
        // Centers the window with zero offset and full opacity; setDisplay calls it after the
        // content view is set.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Only cancel has a click listener here, so only that id is handled.
        switch (view.getId()){
            case R.id.tv_dialog_cancle:
                dismiss();
                break;

        }
    }

}
