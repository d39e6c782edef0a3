/*
 * Drives a chat-style list for a work order step: each ChartBean's message type picks a left or
 * right bubble layout, and left-side rows carry action buttons. Photo, matter-photo and sign
 * buttons first refuse when the step's PeiEn_isEnd flag is set. Otherwise they report the row
 * position through onItemBtnCLick and open ShowImagePage or QianMingPage for a result on the host
 * activity. The feedback-number row embeds an InfoOptionAdapter over the step's info points. Once
 * every point has a value, its button appends a right-side text row summarising them to the shared
 * bean list and refreshes the whole list. Right-side image rows load a reduced bitmap from the
 * bean's local file path.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.QianMingPage;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.ShowImagePage;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ChartBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseRecyclerViewAdapter<ChartBean> {
    /**
     * Callback given the adapter position of a row whose photo, matter-photo or sign button was
     * pressed, just before the matching page is opened.
     */
    public interface onItemBtnCLick{ void onItemBtnClick(int position);}
    private onItemBtnCLick itemBtnClick;
    private Context context;
    private Activity activity;
    /**
     * Same list handed to the base adapter; the feedback confirm button appends new rows to it
     * directly.
     */
    private List<ChartBean> beans;
    /**
     * Passed unchanged to every InfoOptionAdapter built for a feedback-number row.
     */
    private InfoOptionAdapter.OnOptionEditClick editClick ;
    /*步骤情况分类*/
    public static final int MSG_TYPE_TEXT_LEFT=0;//文字左
    /**
     * Message types double as RecyclerView view types, because getItemViewType returns
     * ChartBean.getMsgType() unchanged, so each bean must carry one of these values.
     */
    public static final int MSG_TYPE_FORCE =1;
    public static final int MSG_TYPE_NEED=2;

    public static final int MSG_TYPE_FEEDNUM=3;//反馈数

    public static final int MSG_TYPE_PHOTO=4;
    public static final int MSG_TYPE_SIGN=5;
    public static final int MSG_TYPE_TEXT_RIGHT=6;
    public static final int MSG_TYPE_STEP_CONFIRM=7;
    public static final int MSG_TYPE_RIGHT_PHOT0=8;

    public static final int MSG_TYPE_RIGHT_SIGN=9;
    public static final int MSG_TYPE_MATTER_PHOTO=10;//事由照片左
    public static final int MSG_TYPE_RIGHT_MATTER_PHOTO=11;

    public ChartAdapter(Activity activity, Context context, List<ChartBean> beans, onItemBtnCLick itemBtnClick, InfoOptionAdapter.OnOptionEditClick editClick) {
        super(context, beans);
        this.activity = activity;
        this.context = context;
        this.beans = beans;
        this.itemBtnClick=itemBtnClick;
        this.editClick=editClick;
    }

    @Override
    public int getItemViewType(int position) {
        return beans.get(position).getMsgType();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Stays 0 when the view type matches none of the cases below, so an unknown message type
        // yields layout id 0.
        int id=0;
        switch (viewType){
            case MSG_TYPE_TEXT_LEFT:id= R.layout.item_chart_left_text;break;
            case MSG_TYPE_NEED:id= R.layout.item_chart_left_need;break;
            case MSG_TYPE_FEEDNUM:id= R.layout.item_chart_left_num;break;
            case MSG_TYPE_STEP_CONFIRM:id=R.layout.item_chart_left_stepdone;break;

            case MSG_TYPE_TEXT_RIGHT:id=R.layout.item_chart_right_text;break;
            case MSG_TYPE_RIGHT_PHOT0:id=R.layout.item_chart_right_photo;break;
            // The right-side photo, matter photo and sign rows share one layout, which holds the image.
            case MSG_TYPE_RIGHT_MATTER_PHOTO:id=R.layout.item_chart_right_photo;break;
            case MSG_TYPE_RIGHT_SIGN:id=R.layout.item_chart_right_photo;break;

            // Photo, matter photo, sign and force rows share the confirm layout and differ only in
            // the button text and click handling set in onBindDataToView.
            case MSG_TYPE_MATTER_PHOTO:
            case MSG_TYPE_PHOTO:
            case MSG_TYPE_SIGN:
            case MSG_TYPE_FORCE:id= R.layout.item_chart_left_confirm;break;
        }
        return id;
    }
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ChartBean>.ViewHolder holder, ChartBean chartBean) {
        // The view type is read again from the bean at the holder's current position, so this
        // switch follows the same mapping that picked the layout.
        int itemType = getItemViewType(holder.getCurrentPosition());
        switch (itemType){
            case MSG_TYPE_MATTER_PHOTO:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg())
                        .setText(R.id.tv_option_confirm, "去拍照");
                // Guard first: when the step has ended, only a toast is shown. Otherwise the host
                // gets the row position, then ShowImagePage is started for a result with request
                // code 200. The photo row uses 400 and the sign row 300, so the returning result
                // can be told apart.
                holder.getView(R.id.tv_option_confirm).setOnClickListener(v-> {
                    if(chartBean.getStep().PeiEn_isEnd){ ToastUtils.showMyToast(context.getString(R.string.execute_alert3)); return ;}
                    itemBtnClick.onItemBtnClick(holder.getCurrentPosition());
                    Intent intent = new Intent(context, ShowImagePage.class);
                    activity.startActivityForResult(intent,200);
                });
            }break;
            case MSG_TYPE_FORCE:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg())
                        .setText(R.id.tv_option_confirm, "我已确认");
            }break;
            case MSG_TYPE_STEP_CONFIRM:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg());
            }break;
            case MSG_TYPE_PHOTO:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg())
                        .setText(R.id.tv_option_confirm, "去拍照");
                // Same flow as the matter-photo button, but with request code 400.
                holder.getView(R.id.tv_option_confirm).setOnClickListener(v-> {
                    if(chartBean.getStep().PeiEn_isEnd){ ToastUtils.showMyToast(context.getString(R.string.execute_alert3)); return ;}
                    itemBtnClick.onItemBtnClick(holder.getCurrentPosition());
                    Intent intent = new Intent(context, ShowImagePage.class);
                    activity.startActivityForResult(intent,400);
                });
            }break;
            case MSG_TYPE_SIGN:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg())
                        .setText(R.id.tv_option_confirm, "去签字");

                // The sign page also receives the step object itself as the "step" extra, and its
                // result returns under request code 300.
                holder.getView(R.id.tv_option_confirm).setOnClickListener(v-> {
                    if(chartBean.getStep().PeiEn_isEnd){ ToastUtils.showMyToast(context.getString(R.string.execute_alert3)); return ;}
                    itemBtnClick.onItemBtnClick(holder.getCurrentPosition());
                    Intent intent = new Intent(context, QianMingPage.class);
                    intent.putExtra("step", chartBean.getStep());
                    activity.startActivityForResult(intent,300);
                });
            }break;
            case MSG_TYPE_NEED:{
                holder.setText(R.id.tv_option_name,chartBean.getMsg());
            }break;
            case MSG_TYPE_TEXT_LEFT:{
                holder.setText(R.id.tv_item_chart_msg,chartBean.getMsg());
            }break;
            case MSG_TYPE_TEXT_RIGHT:{
                holder.setText(R.id.tv_item_chart_msg,chartBean.getMsg());
            }break;
            case MSG_TYPE_RIGHT_PHOT0:
            case MSG_TYPE_RIGHT_SIGN:
            case MSG_TYPE_RIGHT_MATTER_PHOTO:{
                // All three right-side image rows share one layout and show the file at imgPath;
                // see setImg.
                setImg(holder.getView(R.id.iv_chart_photo),chartBean.imgPath);
            }break;
            case MSG_TYPE_FEEDNUM:{
                RecyclerView infoPointList = holder.getView(R.id.lv_item_option_input);
                // A new InfoOptionAdapter is built on every bind of this row from the step's info
                // points, this row's position and editClick.
                InfoOptionAdapter adapter = new InfoOptionAdapter(context, chartBean.getStep().infoPoints, holder.getCurrentPosition(),editClick);
                infoPointList.setLayoutManager(new LinearLayoutManager(context));
                // Nested scrolling is turned off so the inner list does not scroll on its own
                // inside the outer chat list.
                infoPointList.setNestedScrollingEnabled(false);

                infoPointList.setAdapter(adapter);
                holder.getView(R.id.tv_option_confirm).setOnClickListener(v -> {
                    // Only when every info point has a value does each point become one line of
                    // code, name, colon, value and unit. For example, code A1, name Temp, value 25
                    // and unit C give "A1Temp:25C\n".
                    if (isAllInput(chartBean.getStep().infoPoints)) {
                        StringBuilder infoPointsStr = new StringBuilder();
                        for (OrderContentInfoPoint infoPoint : chartBean.getStep().infoPoints) {
                            infoPointsStr.append(infoPoint.code)
                                    .append(infoPoint.name)
                                    .append(":").append(infoPoint.value)
                                    .append(infoPoint.unit).append("\n");
                        }
                        // Each successful press appends another right-side text row and redraws
                        // every row, so pressing twice shows the summary twice.
                        beans.add(new ChartBean(infoPointsStr.toString(), ChartAdapter.MSG_TYPE_TEXT_RIGHT));
                        ChartAdapter.this.notifyDataSetChanged();
                    } else ToastUtils.showMyToast(context.getString(R.string.execute_alert1));
                });
            }break;
        }
    }

    /**
     * Null or empty lists count as complete. Otherwise it returns false at the first point whose
     * value TextUtils.isEmpty treats as missing (null or "").
     */
    private boolean isAllInput(ArrayList<OrderContentInfoPoint> infoPoints) {
        if (infoPoints != null && infoPoints.size() > 0) {
            for (OrderContentInfoPoint infoPoint : infoPoints) {
                if (TextUtils.isEmpty(infoPoint.value))
                    return false;
            }
            return true;
        } else return true;
    }

    /**
     * Decodes the file at imgPath into a reduced bitmap for the image view. Any exception, such as
     * a missing file or a null path, is caught and only logged, and setImageBitmap is then never
     * reached.
     */
    private void setImg(ImageView iv, String imgPath) {
        try {
            FileInputStream is = new FileInputStream(imgPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds false, decodeStream returns real pixels rather than only
            // filling in the size fields.
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 10; // 图片的长宽都是原来的1/10
            // RGB_565 stores 2 bytes per pixel with no alpha, half of ARGB_8888, so a 400x300
            // result takes 240,000 bytes.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
            iv.setImageBitmap(bitmap);
        } catch (Exception e) {
            LogUtils.e("加载本地图片错误："+e.toString());
        }
    }

}
