/*
 * Renders a chat-style timeline of work-order execution as a RecyclerView list of ExecChartBean
 * rows, where each row's msgType picks both the layout in getItemLayoutId and the filling branch
 * in onBindDataToView. Right-side rows show the logged-in user, whose name and head image are
 * parsed once from Constant.my_UserModel in the constructor. Left-side rows show either a fixed
 * assistant avatar or the executor or operator stored in the row's feedback or record. Most action
 * buttons do not act here: they hand the row, its bind-time position and two flags to the
 * OnChartItemBtnClick callback. The exceptions are the not-done removal and the confirm, expand
 * and collapse toggles, which flip isConfirm and isOpen on the bean so a rebind draws the same
 * state. Voice notes on step-done rows play through the shared MediaManager, and every
 * RecordAdapter created is kept so that starting a clip calls stopCurrentAnim on all of them.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.PicDialog;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Tips2Activity;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.TipsActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the same list to the base adapter that it keeps in chartBean, so getItemViewType and the
 * not-done removal read and change the list the base adapter was built with.
 */
public class NewChartAdapter extends BaseRecyclerViewAdapter<ExecChartBean> {
    /**
     * Used for image loading, string lookup, dialogs and starting TipsActivity and Tips2Activity
     * from row taps.
     */
    private Context context;
    /**
     * Same list object as the one handed to super. getItemViewType indexes it by adapter position,
     * so any change to it must be followed by a matching notify call, as the not-done click does.
     */
    private List<ExecChartBean> chartBean;
    /**
     * Receives every forwarded tap, both through MyClickListener and directly from the check-item
     * submit button; it is called without a null check, so the caller must pass a real listener.
     */
    private OnChartItemBtnClick itemBtnClick;
    /**
     * Current user's profile, parsed once at construction. Its name is already cut to seven
     * characters plus "..." when longer, and every right-side row reads name and headPortrait from
     * here rather than from the bean.
     */
    private UserContent userContent;

    /**
     * View-type codes stored in ExecChartBean.msgType and returned as the RecyclerView view type.
     * getItemLayoutId maps each code to a layout, and onBindDataToView has its own case for each
     * code; several codes share one layout but are filled differently, so a new code needs a case
     * in both switches.
     */
    public static final int MSG_TYPE_LEFT_TEXT = 0;
    public static final int MSG_TYPE_RIGHT_TEXT = 1;
    public static final int MSG_TYPE_LEFT_CAMERA = 2;//去拍照
    public static final int MSG_TYPE_RIGHT_PHOTO = 3;
    public static final int MSG_TYPE_LEFT_SIGN = 4;//去签字
    public static final int MSG_TYPE_RIGHT_SIGN = 5;
    public static final int MSG_TYPE_LEFT_STEPDONE = 6;//步骤完成左侧提示
    public static final int MSG_TYPE_RIGHT_STEPDONE = 7;//步骤完成右侧提示

    public static final int MSG_TYPE_LEFT_SCAN = 8;//去扫码
    public static final int MSG_TYPE_RIGHT_SCAN = 9;//右侧扫码

    public static final int MSG_TYPE_LEFT_CONFORM = 10;
    public static final int MSG_TYPE_RIGHT_CONFORM = 11;//请确认

    public static final int MSG_TYPE_RIGHT_PHOTO_NOSTEP = 12;//右侧显示图片不带按步执行

    public static final int MSG_TYPE_LEFT_CONTINUE = 13;//继续执行

    public static final int MSG_TYPE_LEFT_PHOTO = 14;//需要拍照的图片样式角标不同

    public static final int MSG_TYPE_LEFT_SIGN_USER = 15;

    public static final int MSG_TYPE_LEFT_SCAN_USER = 16;//扫描二维码角标不同

    public static final int MSG_TYPE_LEFT_CONFIRM_USER = 17;//检查项目

    public static final int MSG_TYPE_LEFT_USER_RECORD = 18;//检查项目回执记录

    public static final int MSG_TYPE_LEFT_NOTNEED_FB = 19;

    public static final int MSG_TYPE_RIGHT_NOTNEED_FB = 20;

    public static final int MSG_TYPE_RIGHT_CONFORM_RECORD = 21;//检查项目回执记录

    public static final int MSG_TYPE_LEFT_MATTER_CAMERA = 22;//去拍照

    public static final int MSG_TYPE_RIGHT_MATTER_PHOTO = 23;

    public static final int MSG_TYPE_RIGHT_MATTER_PHOTO_USER = 24;

    /**
     * Player passed in by the caller. All voice-note rows play through this one instance: a clip
     * starts through its play and ends through its stop.
     */
    private MediaManager mMediaManager;
    /**
     * Each RecordAdapter created while binding a step-done row with sounds is appended here, one
     * per such bind. Nothing in this class removes entries, so the list grows as those rows are
     * rebound, and closeOtherAnim walks every entry.
     */
    private List<RecordAdapter> mList_adapter=new ArrayList<>();

    /**
     * Parses the user profile before any row is bound. Constant.my_UserModel must hold JSON whose
     * name is non-null, because its length is read at once. Example: an eight-character name keeps
     * its first seven characters and gains "...", giving ten characters in total, while a name of
     * seven characters or fewer is left unchanged.
     */
    public NewChartAdapter(Context context, List<ExecChartBean> chartBean, OnChartItemBtnClick itemBtnClick, MediaManager mediaManager) {
        super(context, chartBean);
        this.context = context;
        this.chartBean = chartBean;
        this.itemBtnClick = itemBtnClick;
        userContent=getUserContent();
        if(userContent.name.length()>7){
            userContent.name=userContent.name.substring(0,7);
            userContent.name=userContent.name+"...";
        }
        this.mMediaManager = mediaManager;
    }

    /**
     * Builds a new UserContent from the JSON in Constant.my_UserModel with Gson. It logs the name
     * and the full head-image URL, which is API.IP.ServerImageDown followed by headPortrait.
     */
    private UserContent getUserContent(){
        UserContent userContent = new Gson().fromJson(Constant.my_UserModel, UserContent.class);
        LogUtils.e("名字：" + userContent.name);
        LogUtils.e("头像：" + API.IP.ServerImageDown+userContent.headPortrait);
        return userContent;
    }
    /**
     * Maps a view-type code to its row layout. The left action prompts (camera, sign, matter
     * camera, scan) share one prompt layout and differ only in the icon and button text set during
     * binding. The right photo, sign and matter photo results share another layout. Any code not
     * listed falls through to 0.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType) {
            case MSG_TYPE_LEFT_TEXT:
                return R.layout.item_chart_left_text;
            case MSG_TYPE_RIGHT_TEXT:
                return R.layout.item_chart_right_text;
            case MSG_TYPE_LEFT_CAMERA:
            case MSG_TYPE_LEFT_SIGN:
            case MSG_TYPE_LEFT_MATTER_CAMERA://去拍照图片
            case MSG_TYPE_LEFT_SCAN:
                return R.layout.item_chart_left_photo;
            case MSG_TYPE_RIGHT_PHOTO:
            case MSG_TYPE_RIGHT_SIGN:
            case MSG_TYPE_RIGHT_MATTER_PHOTO:
                return R.layout.item_chart_right_photo;
            // Step done and continue share the two-button layout; the continue case relabels the
            // buttons 取消 and 继续 when bound.
            case MSG_TYPE_LEFT_STEPDONE://左侧完成
            case MSG_TYPE_LEFT_CONTINUE://继续执行
                return R.layout.item_chart_left_stepdone;
            case MSG_TYPE_RIGHT_STEPDONE://右侧步骤完成
                return R.layout.item_chart_right_stepdone;
            case MSG_TYPE_RIGHT_SCAN:
                return R.layout.item_chart_right_scan;
            case MSG_TYPE_LEFT_CONFORM:
                return R.layout.item_chart_left_confirm;
            // The live confirmation reply and its replayed record share one layout, but the first
            // reads step and the second reads record.
            case MSG_TYPE_RIGHT_CONFORM:
            case MSG_TYPE_RIGHT_CONFORM_RECORD:
                return R.layout.item_chart_right_confirm;
            case MSG_TYPE_RIGHT_PHOTO_NOSTEP:
                return R.layout.item_chart_right_photo_nostep;//不带有步骤序号
            case MSG_TYPE_LEFT_PHOTO:
            // Feedback rows from another executor share one layout; the icon that tells them apart
            // is set per type during binding.
            case MSG_TYPE_LEFT_SIGN_USER:
            case MSG_TYPE_RIGHT_MATTER_PHOTO_USER:
                return R.layout.item_chart_left_photo_user;
            case MSG_TYPE_LEFT_SCAN_USER:
                return R.layout.item_chart_left_scan_user;//扫描二维码角标不同
            case MSG_TYPE_LEFT_CONFIRM_USER:
                return R.layout.item_chart_left_confirm_user;
            case MSG_TYPE_LEFT_USER_RECORD:
                return R.layout.item_chart_left_user_record;
            // No-feedback instructions get their own left and right layouts.
            case MSG_TYPE_LEFT_NOTNEED_FB:
                return R.layout.item_type_left_conform_light;//空指令，点击后跳等待用户执行单步
            case MSG_TYPE_RIGHT_NOTNEED_FB:
                return R.layout.item_chart_right_unreturn;//不要反馈，直接等待用户执行
        }
        return 0;
    }

    /**
     * Fills one row according to its msgType. Left prompts show the fixed headimg_danner avatar
     * with either the dannier label or the bean's uName. Right rows show userContent. Feedback and
     * record rows show the executor or operator saved with them. Because RecyclerView pools
     * holders by view type, a holder only ever receives rows of the same code, so any view a
     * branch leaves untouched keeps what an earlier row of that same code set, or its inflated
     * state.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, ExecChartBean chartModel) {
        LogUtil.e("execChartBean.msgType="+chartModel.msgType);
        switch (chartModel.msgType) {
            // Plain assistant text: fixed avatar resource, sender name from uName, message from
            // msg.
            case MSG_TYPE_LEFT_TEXT:
                holder.setText(R.id.tv_chart_uname, chartModel.uName);
                holder.setText(R.id.tv_item_chart_msg, chartModel.msg);
                GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                break;
            // Plain user text takes the name and head image from userContent rather than from the
            // bean.
            case MSG_TYPE_RIGHT_TEXT:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_item_chart_msg, chartModel.msg);
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                break;
            // Prompt to take a photo for a matter step. The step number and the content both come
            // from chartModel.step, so step must be non-null. When isShowHeadImg is false the
            // avatar becomes INVISIBLE, which keeps its width in the row, and the name becomes
            // GONE. The button forwards with isStep true and isConfirm false.
            case MSG_TYPE_LEFT_MATTER_CAMERA://去拍照
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_step_content, chartModel.step.content);
                holder.getView(R.id.iv_chart_icon3).setBackgroundResource(R.mipmap.icon_carema);
                if (chartModel.isShowHeadImg) {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                } else {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.GONE);
                }
                // The listener stores the position read at bind time and passes it to the callback
                // unchanged on each tap.
                holder.getView(R.id.tv_chart_camera).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,true,false));
                break;
            // Same as the matter camera prompt, with two differences: the step number comes from
            // the bean's own step_sequence rather than from step, and a hidden avatar is GONE, so
            // it takes no space.
            case MSG_TYPE_LEFT_CAMERA://去拍照
                holder.setText(R.id.tv_chart_step, chartModel.step_sequence);
                holder.setText(R.id.tv_chart_step_content, chartModel.step.content);
                holder.getView(R.id.iv_chart_icon3).setBackgroundResource(R.mipmap.icon_carema);
                if (chartModel.isShowHeadImg) {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                } else {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.GONE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.GONE);
                }
                holder.getView(R.id.tv_chart_camera).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,true,false));
                break;
            // User's photo result inside a check step. The image comes from the local file at
            // photoPath, while a tap previews ServerImageDown + urlPath. An empty urlPath makes
            // the tap do nothing. The label is fixed to 我已拍照.
            case MSG_TYPE_RIGHT_MATTER_PHOTO://右侧检查项目中的拍照
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_camera_w);
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                holder.setText(R.id.tv_chart_lable,"我已拍照");
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                GlideUtils.loadImageViewFromSDcard(context, chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(chartModel.urlPath)) {
                        String url = API.IP.ServerImageDown + chartModel.urlPath;
                        new PicDialog(context, url,false).show();
                    }
                });
                break;
            // Same as the matter photo result except that no label is set, so the label keeps the
            // layout's inflated text; holders are pooled per view type, so no other code's label
            // can show up here.
            case MSG_TYPE_RIGHT_PHOTO:
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_camera_w);
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                GlideUtils.loadImageViewFromSDcard(context, chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(chartModel.urlPath)) {
                        String url = API.IP.ServerImageDown + chartModel.urlPath;
                        new PicDialog(context, url,false).show();
                    }
                });

                break;
            // Signature prompt reuses the photo prompt layout, swapping in the sign icon and
            // relabeling the button 签字. It forwards with isStep true and isConfirm false, like the
            // camera prompts.
            case MSG_TYPE_LEFT_SIGN://去签字
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_step_content, chartModel.step.content);
                holder.getView(R.id.iv_chart_icon3).setBackgroundResource(R.mipmap.icon_sign);
                if (chartModel.isShowHeadImg) {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                } else {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_chart_camera, "签字");
                holder.getView(R.id.tv_chart_camera).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,true,false));
                break;
            // Signed result: the signature image is shown from the local photoPath and previewed
            // from ServerImageDown + urlPath when urlPath is non-empty, like the photo results.
            case MSG_TYPE_RIGHT_SIGN:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_sign_w);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                holder.setText(R.id.tv_chart_lable,"我已签字");
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                GlideUtils.loadImageViewFromSDcard(context, chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(chartModel.urlPath)) {
                        String url = API.IP.ServerImageDown + chartModel.urlPath;
                        new PicDialog(context, url,false).show();
                    }
                });
                break;
            // Assistant asks whether the step is done. "Done" forwards with isStep false and
            // isConfirm true. "Not done" changes the list directly instead of going through the
            // callback.
            case MSG_TYPE_LEFT_STEPDONE:
                GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                holder.setText(R.id.tv_chart_uname, context.getString(R.string.dannier));
                holder.setText(R.id.tv_chart_content, chartModel.msg);
                holder.getView(R.id.tv_chart_notdone).setOnClickListener(view -> {
                    // The bean is removed before the notify call because getItemViewType reads
                    // chartBean, so the list must already be shorter when the RecyclerView reacts.
                    // Every row after it moves up by one position.
                    chartBean.remove(chartModel);
                    notifyItemRemoved(holder.getCurrentPosition());
                });
                holder.getView(R.id.tv_chart_done).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,false,true));
                break;
            // Continue prompt: the help0016 template has its %A placeholder replaced by the bean's
            // content. For example, content "3" puts "3" where %A stood. content must be non-null,
            // because String.replace throws NullPointerException on a null replacement. Both
            // buttons forward with isStep false, so the callback tells cancel (isConfirm false)
            // from continue (isConfirm true) only by the last flag.
            case MSG_TYPE_LEFT_CONTINUE:
                GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                holder.setText(R.id.tv_chart_uname, context.getString(R.string.dannier));
                holder.setText(R.id.tv_chart_content, context.getString(R.string.help0016).replace("%A", chartModel.content));
                holder.setText(R.id.tv_chart_notdone, "取消");
                holder.setText(R.id.tv_chart_done, "继续");
                holder.getView(R.id.tv_chart_notdone).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,false,false));
                holder.getView(R.id.tv_chart_done).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,false,true));
                break;
            // User's step-done reply, with an optional photo and optional voice notes. Unlike the
            // photo results, photoPath here is a server-relative path: it is prefixed with
            // ServerImageDown for both the thumbnail and the preview, and an empty path hides the
            // image.
            case MSG_TYPE_RIGHT_STEPDONE:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_content, chartModel.content);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                if (!TextUtils.isEmpty(chartModel.photoPath)) {
                    holder.getView(R.id.iv_chart_photo).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCornersByPath(context, API.IP.ServerImageDown + chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                    holder.getView(R.id.iv_chart_photo).setOnClickListener(v -> new PicDialog(context, API.IP.ServerImageDown + chartModel.photoPath,false).show());
                } else {
                    holder.getView(R.id.iv_chart_photo).setVisibility(View.GONE);
                }
                // Voice notes get a nested vertical list, built on every bind with a new
                // RecordAdapter over chartModel.sounds. Nested scrolling is turned off so the
                // outer chat list handles scrolling.
                if (!CommonUtils.IsNull(chartModel.sounds)) {
                    RecyclerView recyclerViewRecord = (RecyclerView) holder.getView(R.id.recyclerViewRecord);
                    recyclerViewRecord.setVisibility(View.VISIBLE);
                    recyclerViewRecord.setLayoutManager(new LinearLayoutManager(context));
                    recyclerViewRecord.setNestedScrollingEnabled(false);
                    // Holders are reused, so the divider is added only when none exists yet;
                    // adding it on every bind would stack one more divider per rebind.
                    if (recyclerViewRecord.getItemDecorationCount() == 0) {
                        recyclerViewRecord.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    }
                    // The listener ties each clip to the shared player. play clears
                    // animIsFinished, starts the clip at ServerImageDown + key with a completion
                    // callback that runs stop for the same bean, and then calls stopCurrentAnim on
                    // every registered record adapter. stop marks the bean finished, stops the
                    // player and resets the bean's frame animation. cancel does nothing.
                    final RecordAdapter adapter = new RecordAdapter(context, chartModel.sounds,false,false, new MediaPlayerListener() {
                        @Override
                        public void play(RecordBean bean) {
                            bean.animIsFinished = false;
                            mMediaManager.play(API.IP.ServerImageDown+bean.key, () -> stop(bean));
                            closeOtherAnim();
                        }

                        @Override
                        public void stop(RecordBean bean) {
                            bean.animIsFinished = true;
                            mMediaManager.stop();
                            // Frame 0 is selected before the animation stops, so the icon rests on
                            // its first frame instead of on whatever frame was showing.
                            bean.mAnim.selectDrawable(0);
                            bean.mAnim.stop();
                        }

                        @Override
                        public void cancel(RecordBean bean) {

                        }
                    });
                    recyclerViewRecord.setAdapter(adapter);
                    // Registered so that closeOtherAnim reaches this adapter when a clip in any
                    // voice-note row starts.
                    this.mList_adapter.add(adapter);
                } else {
                    holder.getView(R.id.recyclerViewRecord).setVisibility(View.GONE);
                }
                break;
            // Scan prompt: same layout and head-image rules as the other prompts, with the scan
            // icon and the button relabeled 扫码; it forwards with isStep true and isConfirm false.
            case MSG_TYPE_LEFT_SCAN:
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_step_content, chartModel.step.content);
                holder.getView(R.id.iv_chart_icon3).setBackgroundResource(R.mipmap.icon_scan);
                if (chartModel.isShowHeadImg) {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                } else {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_chart_camera, "扫码");
                holder.getView(R.id.tv_chart_camera).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,true,false));
                break;
            // Scan result shows the user with the step number and the fixed text 我已到达.
            case MSG_TYPE_RIGHT_SCAN:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_content, "我已到达");
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                break;
            // Confirmation step with optional check items, driven by three values: isAllConform,
            // the bean's isConfirm and the bean's isOpen. While isConfirm is false and pre_conform
            // is non-empty, the pre-confirm text and its confirm bar are shown. After confirming,
            // or when pre_conform is empty, the tips area appears, and if items exist, a collapsed
            // header with a close control appears as well. isOpen then decides whether the item
            // list is expanded.
            case MSG_TYPE_LEFT_CONFORM:
                if (chartModel.isShowHeadImg) {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.VISIBLE);
                    GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                } else {
                    holder.getView(R.id.iv_item_chart_userhead).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.tv_chart_uname).setVisibility(View.GONE);
                }
                // True only when confirm_result has at least one entry; a null list and an empty
                // list both count as having no items.
                boolean isAllConform = false;
                if (chartModel.step.confirm_result != null && chartModel.step.confirm_result.size() > 0) {
                    isAllConform = true;
                }
                // An empty pre_conform skips the pre-confirm stage entirely, so the row is drawn
                // as if already confirmed.
                if (!chartModel.isConfirm && !TextUtils.isEmpty(chartModel.step.pre_conform)) {
                    //还没有确认
                    holder.getView(R.id.layout_chart_tips).setVisibility(View.GONE);
                    holder.getView(R.id.tv_chart_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_bottom).setVisibility(View.VISIBLE);

                } else {//已经确认过了
                    holder.getView(R.id.layout_chart_tips).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_content).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_bottom).setVisibility(View.GONE);
                    //是否有子选项
                    if (isAllConform) {
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.GONE);
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_chart_bottom_close).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.GONE);
                        holder.getView(R.id.layout_chart_bottom_close).setVisibility(View.GONE);
                    }
                }
                //判断打开关闭按钮
                if (!chartModel.isOpen) {
                    if (isAllConform) {
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.GONE);
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.layout_chart_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                }
                // The step number, pre-confirm text, content and notice are set on every bind
                // whatever the stage, because only visibility changes between stages.
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_content, chartModel.step.pre_conform);
                holder.setText(R.id.tv_chart_option, chartModel.step.content);
                // An empty notice hides its whole block rather than showing an empty line.
                if (TextUtils.isEmpty(chartModel.step.notice)) {
                    holder.getView(R.id.layout_chart_notice).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.layout_chart_notice).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_chart_notice, chartModel.step.notice);
                }
                //显示子任务
                if (isAllConform) {
                    holder.setText(R.id.tv_chart_close_title, chartModel.step.confirm_result.get(0).obj_name);
                    ItemChartAdapter itemChartAdapter = new ItemChartAdapter(context, chartModel.step.confirm_result, 1);
                    CustomRecycleView lv_radio = holder.getView(R.id.lv_chart_options);
                    setOnTouchListener(lv_radio);
                    lv_radio.setLayoutManager(new LinearLayoutManager(mContext));
                    lv_radio.setAdapter(itemChartAdapter);
                    lv_radio.setNestedScrollingEnabled(false);
                }
                // isAllConform is assigned twice, so it is not effectively final and the lambdas
                // below cannot capture it; this final copy carries its value into them.
                final boolean hasConfirmResult = isAllConform;
                //点击确认
                holder.getView(R.id.tv_chart_confirm).setOnClickListener(view -> {
                    chartModel.isConfirm = true;
                    holder.getView(R.id.layout_chart_tips).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_chart_content).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_bottom).setVisibility(View.GONE);
                    if (hasConfirmResult) {
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.GONE);
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_chart_bottom_close).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.VISIBLE);
                        holder.getView(R.id.layout_chart_noopen).setVisibility(View.GONE);
                        holder.getView(R.id.layout_chart_bottom_close).setVisibility(View.GONE);
                    }
                });
                //点击打开
                holder.getView(R.id.layout_chart_open).setOnClickListener(view -> {
                    chartModel.isOpen = true;
                    holder.getView(R.id.layout_chart_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                });
                //点击关闭
                holder.getView(R.id.layout_chart_bottom_close).setOnClickListener(view -> {
                    chartModel.isOpen = false;
                    holder.getView(R.id.layout_chart_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_show_bottom).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                });
                //点击右侧确认
                holder.getView(R.id.tv_chart_show_confirm).setOnClickListener(view -> {
                    if (isAllInput(chartModel)) {
                        itemBtnClick.itemBtnClick(holder.getCurrentPosition(), chartModel,true,false);
                    } else {
                        ToastUtils.showMyToast("还有选项未选择或者输入");
                    }
                });
                // Tapping the content or the notice opens TipsActivity with the content under the
                // key "contnt" and the notice under "notice"; the receiving screen must read the
                // same keys.
                holder.getView(R.id.tv_chart_option).setOnClickListener(view -> {
                    Intent intent = new Intent(context, TipsActivity.class);
                    intent.putExtra("contnt", chartModel.step.content);
                    intent.putExtra("notice", chartModel.step.notice);
                    context.startActivity(intent);
                });
                holder.getView(R.id.tv_chart_notice).setOnClickListener(view -> {
                    Intent intent = new Intent(context, TipsActivity.class);
                    intent.putExtra("contnt", chartModel.step.content);
                    intent.putExtra("notice", chartModel.step.notice);
                    context.startActivity(intent);
                });
                break;
            // User's confirmation reply, read from step. The title and item adapter are set only
            // when confirm_result has entries. The isOpen block below then sets the header, close
            // control and list visibility in every case, overriding what the item check set, so an
            // empty list with isOpen false still shows the noopen header.
            case MSG_TYPE_RIGHT_CONFORM:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.setText(R.id.tv_chart_content, chartModel.step.content);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");

                if (chartModel.step.confirm_result != null && chartModel.step.confirm_result.size() > 0) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.setText(R.id.tv_chart_close_title, chartModel.step.confirm_result.get(0).obj_name);
                    //子选项显示
                    ItemChartAdapter itemChartAdapter = new ItemChartAdapter(context, chartModel.step.confirm_result, 3);
                    RecyclerView lv_radio = holder.getView(R.id.lv_chart_options);
                    lv_radio.setLayoutManager(new LinearLayoutManager(context));
                    lv_radio.setAdapter(itemChartAdapter);
                    lv_radio.setNestedScrollingEnabled(false);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                }
                //打开关闭按键
                if (chartModel.isOpen) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                }
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                //点击打开
                holder.getView(R.id.layout_chart_right_open).setOnClickListener(view -> {
                    chartModel.isOpen = true;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                });
                //点击关闭
                holder.getView(R.id.layout_chart_bottom_close).setOnClickListener(view -> {
                    chartModel.isOpen = false;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                });
                break;
            // Replayed confirmation record: the same display and open/close handling as the reply
            // above, but the step number, content and items come from chartModel.record, which
            // must be non-null.
            case MSG_TYPE_RIGHT_CONFORM_RECORD:

                OrderContentWoExecRecord woExecRecord = chartModel.record;
                holder.setText(R.id.tv_chart_uname, userContent.name);
                holder.setText(R.id.tv_chart_step, woExecRecord.step_sequence);
                holder.setText(R.id.tv_chart_content, woExecRecord.content);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");

                if (woExecRecord.confirm_result != null && woExecRecord.confirm_result.size() > 0) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_chart_close_title, woExecRecord.confirm_result.get(0).obj_name);
                    //子选项显示
                    ItemChartAdapter itemChartAdapter = new ItemChartAdapter(context, woExecRecord.confirm_result, 3);
                    CustomRecycleView lv_radio = holder.getView(R.id.lv_chart_options);
                    lv_radio.setLayoutManager(new LinearLayoutManager(context));
                    lv_radio.setAdapter(itemChartAdapter);
                    lv_radio.setNestedScrollingEnabled(false);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                }
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                //打开关闭按键
                if (chartModel.isOpen) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                }
                //点击打开
                holder.getView(R.id.layout_chart_right_open).setOnClickListener(view -> {
                    chartModel.isOpen = true;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                });
                //点击关闭
                holder.getView(R.id.layout_chart_bottom_close).setOnClickListener(view -> {
                    chartModel.isOpen = false;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                });
                break;
            // Photo result without a step number: only name, head, local image and a server
            // preview when urlPath is non-empty.
            case MSG_TYPE_RIGHT_PHOTO_NOSTEP:
                holder.setText(R.id.tv_chart_uname, userContent.name);
                GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                GlideUtils.loadImageViewFromSDcard(context, chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(chartModel.urlPath)) {
                        String url = API.IP.ServerImageDown + chartModel.urlPath;
                        new PicDialog(context, url,false).show();
                    }
                });
                break;
            // Another executor's photo feedback. The name, step number and head all come from
            // chartModel.feedback, which must be non-null, and the time is blank when sendDate is
            // empty.
            case MSG_TYPE_LEFT_PHOTO:
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_carema);
                holder.setText(R.id.tv_chart_uname, chartModel.feedback.executor_name);
                holder.setText(R.id.tv_chart_step, chartModel.feedback.step_sequence);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,chartModel.feedback.headPortrait, chartModel.feedback.executor_name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                // Only the first photo in feedback.photos is shown and previewed. A null or empty
                // list leaves the image as it was and makes the tap do nothing.
                ArrayList<String> photos=chartModel.feedback.photos;
                if(photos!=null && !photos.isEmpty())
                GlideUtils.loadImageViewCornersByPath(context, API.IP.ServerImageDown + photos.get(0), holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                    if(photos!=null && !photos.isEmpty()){
                        new PicDialog(context, API.IP.ServerImageDown + photos.get(0),false).show();
                    }
                });
                break;
            // Handled like the left photo feedback. The list needs a different local name because
            // all case bodies of one switch share a single block scope, so declaring photos again
            // would not compile.
            case MSG_TYPE_RIGHT_MATTER_PHOTO_USER:
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_carema);
                holder.setText(R.id.tv_chart_uname, chartModel.feedback.executor_name);
                holder.setText(R.id.tv_chart_step, chartModel.feedback.step_sequence);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,chartModel.feedback.headPortrait, chartModel.feedback.executor_name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                ArrayList<String> photos2=chartModel.feedback.photos;
                if(photos2!=null && !photos2.isEmpty())
                    GlideUtils.loadImageViewCornersByPath(context, API.IP.ServerImageDown + photos2.get(0), holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                    if(photos2!=null && !photos2.isEmpty()){
                        new PicDialog(context, API.IP.ServerImageDown + photos2.get(0),false).show();
                    }
                });
                break;
            // Signature feedback: the first feedback photo is displayed when present, but the tap
            // previews chartModel.photoPath exactly as stored, with no server prefix and no empty
            // check.
            case MSG_TYPE_LEFT_SIGN_USER:
                holder.getView(R.id.iv_chart_camera).setBackgroundResource(R.mipmap.icon_sign);
                holder.setText(R.id.tv_chart_uname, chartModel.feedback.executor_name);
                holder.setText(R.id.tv_chart_step, chartModel.feedback.step_sequence);
                holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                GlideUtils.loadHeadImg(context,chartModel.feedback.headPortrait, chartModel.feedback.executor_name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                ArrayList<String> photos1=chartModel.feedback.photos;
                if(photos1!=null && !photos1.isEmpty())
                GlideUtils.loadImageViewCornersByPath(context, API.IP.ServerImageDown + photos1.get(0), holder.getView(R.id.iv_chart_photo));
                holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> new PicDialog(context, chartModel.photoPath,false).show());
                break;
            // Scan feedback from another executor: name, step and head come from feedback, with
            // fixed arrival text.
            case MSG_TYPE_LEFT_SCAN_USER:
                MatterStepsFB stepsFB = chartModel.feedback;
                holder.setText(R.id.tv_chart_uname, stepsFB.executor_name);
                holder.setText(R.id.tv_chart_step, stepsFB.step_sequence);
                holder.setText(R.id.tv_chart_content, "我已到达XXX");
                GlideUtils.loadHeadImg(context,stepsFB.headPortrait, stepsFB.executor_name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                break;
            // Operator's check-item record: name, head and items come from chartModel.record and
            // it passes mode 2 to the item adapter. isOpen again decides the final header, close
            // control and list visibility. The time is set straight from sendDate, without the
            // empty check the other rows use.
            case MSG_TYPE_LEFT_CONFIRM_USER:
                OrderContentWoExecRecord woeRecord = chartModel.record;
                holder.setText(R.id.tv_chart_uname, woeRecord.operatorName);
                holder.setText(R.id.tv_chart_step, woeRecord.step_sequence);
                holder.setText(R.id.tv_chart_content, woeRecord.content);
                if (woeRecord.confirm_result != null && woeRecord.confirm_result.size() > 0) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_chart_close_title, woeRecord.confirm_result.get(0).obj_name);
                    //子选项显示
                    ItemChartAdapter itemChartAdapter = new ItemChartAdapter(context, woeRecord.confirm_result, 2);
                    CustomRecycleView lv_radio = holder.getView(R.id.lv_chart_options);
                    lv_radio.setLayoutManager(new LinearLayoutManager(context));
                    lv_radio.setAdapter(itemChartAdapter);
                    lv_radio.setNestedScrollingEnabled(false);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_chart_time, chartModel.sendDate);
                GlideUtils.loadHeadImg(context,woeRecord.operator_head_portrait, woeRecord.operatorName,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                //判断打开关闭按钮
                if (chartModel.isOpen) {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                }
                //点击打开
                holder.getView(R.id.layout_chart_right_open).setOnClickListener(view -> {
                    chartModel.isOpen = true;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.GONE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.VISIBLE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.VISIBLE);
                });
                //点击关闭
                holder.getView(R.id.layout_chart_bottom_close).setOnClickListener(view -> {
                    chartModel.isOpen = false;
                    holder.getView(R.id.layout_chart_right_noopen).setVisibility(View.VISIBLE);
                    holder.getView(R.id.layout_chart_right_close).setVisibility(View.GONE);
                    holder.getView(R.id.lv_chart_options).setVisibility(View.GONE);
                });
                break;
                // Generic record row. The content is hidden when empty, and the step row is shown
                // only when record exists and has a non-empty step_sequence. The head image comes
                // from the bean's own headImg and uName rather than from userContent.
                case MSG_TYPE_LEFT_USER_RECORD:
                    holder.setText(R.id.tv_chart_uname, chartModel.uName);
                    if(TextUtils.isEmpty(chartModel.content)){
                        holder.getView(R.id.tv_chart_content).setVisibility(View.GONE);
                    }else {
                        holder.getView(R.id.tv_chart_content).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_chart_content, chartModel.content);
                    }
                    if(chartModel.record!=null&& !TextUtils.isEmpty(chartModel.record.step_sequence)){
                        holder.getView(R.id.layout_recore_step).setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_chart_step, chartModel.record.step_sequence);
                    }else {
                        holder.getView(R.id.layout_recore_step).setVisibility(View.GONE);
                    }

                    holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                    GlideUtils.loadHeadImg(context,chartModel.headImg, chartModel.uName,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));
                    // photoPath here is server-relative: it is prefixed with ServerImageDown for
                    // display and preview, and an empty value hides the image.
                    if (!TextUtils.isEmpty(chartModel.photoPath)) {
                        holder.getView(R.id.iv_chart_photo).setVisibility(View.VISIBLE);
                        GlideUtils.loadImageViewCornersByPath(context, API.IP.ServerImageDown + chartModel.photoPath, holder.getView(R.id.iv_chart_photo));
                        holder.getView(R.id.iv_chart_photo).setOnClickListener(view -> {
                            new PicDialog(context,API.IP.ServerImageDown + chartModel.photoPath,false).show();
                        });

                    } else {
                        holder.getView(R.id.iv_chart_photo).setVisibility(View.GONE);
                    }
                    break;
            // Assistant instruction that needs no feedback. Confirm forwards with isStep true and
            // isConfirm false; tapping the text opens Tips2Activity with only the "contnt" extra.
            case MSG_TYPE_LEFT_NOTNEED_FB:
                GlideUtils.loadImageViewCircle(context, R.mipmap.headimg_danner, holder.getView(R.id.iv_item_chart_userhead));
                holder.setText(R.id.tv_chart_uname, context.getString(R.string.dannier));
                holder.setText(R.id.tv_chart_content, chartModel.step.content);
                holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                holder.getView(R.id.tv_chart_confirm).setOnClickListener(new MyClickListener(holder.getCurrentPosition(), chartModel,true,false));
                holder.getView(R.id.tv_chart_content).setOnClickListener(view -> {
                    Intent intent = new Intent(context, Tips2Activity.class);
                    intent.putExtra("contnt", chartModel.step.content);
                    context.startActivity(intent);
                });
                break;
                // User's reply to a no-feedback instruction: the user's name and head with the
                // step number, content and time from the bean.
                case MSG_TYPE_RIGHT_NOTNEED_FB:
                    holder.setText(R.id.tv_chart_uname, userContent.name);
                    holder.setText(R.id.tv_chart_content, chartModel.step.content);
                    holder.setText(R.id.tv_chart_step, chartModel.step.step_sequence);
                    holder.setText(R.id.tv_chart_time, !TextUtils.isEmpty(chartModel.sendDate) ? chartModel.sendDate : "");
                    GlideUtils.loadHeadImg(context,userContent.headPortrait, userContent.name,(CustomHeadImageView) holder.getView(R.id.iv_item_chart_userhead));

                    break;
        }
    }

    /**
     * Calls stopCurrentAnim on every RecordAdapter registered so far, including the one whose clip
     * has just started. If no voice-note row has been bound, the list is empty and nothing
     * happens.
     */
    private void closeOtherAnim() {
        for (int i = 0; i < this.mList_adapter.size(); i++) {
            this.mList_adapter.get(i).stopCurrentAnim();
        }
    }

    /**
     * The row's msgType is used directly as the view type, so holders are pooled per code. A
     * msgType outside the declared constants gets layout id 0 from getItemLayoutId and has no bind
     * case.
     */
    @Override
    public int getItemViewType(int position) {
        return chartBean.get(position).msgType;
    }

    /**
     * Forwards a tap to itemBtnClick with values fixed when the row was bound: the position read
     * then, the bean and the two flags. The position is not refreshed when the tap happens.
     */
    private class MyClickListener implements View.OnClickListener {
        int position;
        ExecChartBean bean;
        boolean isStep;
        boolean isConfirm;

        private MyClickListener(int position, ExecChartBean bean,boolean isStep,boolean isConfirm) {
            this.position = position;
            this.bean = bean;
            this.isStep=isStep;
            this.isConfirm=isConfirm;
        }

        @Override
        public void onClick(View v) {
            itemBtnClick.itemBtnClick(position, bean,isStep,isConfirm);
        }
    }

    /**
     * Receives every forwarded row action. In this class, the camera, sign, scan and no-feedback
     * prompts and the check-item submit send type true and isConfirm false; step done and continue
     * send false and true; continue's cancel sends false and false.
     */
    public interface OnChartItemBtnClick {
        /**
         * 点击事件
         *
         * @param position 位置
         * @param bean     实体
         */
        void itemBtnClick(int position, ExecChartBean bean, boolean type,boolean isConfirm);
    }

    /**
     * Returns true when every check item of the step has its required input, and treats a null or
     * empty confirm_result as complete. Custom fields are checked by type: "1" needs content, "2"
     * needs item, "3" needs at least one checked entry in selectItems, and "4" and "5" need value.
     * Info points are checked by cmpt: Radio01 and the text and number entries need value, and
     * Multiselect01 needs a non-empty values list. Unlisted types are ignored, and type and cmpt
     * must be non-null because a switch on a null String throws NullPointerException.
     */
    private boolean isAllInput(ExecChartBean chartModel) {
        boolean isAllInput = true;
        ArrayList<MatterSteps2Confirm> confirm_result = chartModel.step.confirm_result;
        if (confirm_result == null) return isAllInput;
        if (confirm_result.size() == 0) return isAllInput;
        // Example: an item whose customs are a type "1" field with content "ok" and a type "3"
        // field with two unchecked entries sets the result to false at the second field and breaks
        // the custom loop. The info-point loop then breaks on its first pass, or is skipped when
        // there are no points, and the outer loop stops at its next check.
        for (int i = 0; i < confirm_result.size(); i++) {
            if (!isAllInput) {
                break;
            }
            MatterSteps2Confirm confirm = confirm_result.get(i);
            ArrayList<MatterSteps2CCustoms> customs_list = confirm.customs;
            // A null customs list is skipped and the item's info points are still checked; an
            // empty list passes without checks.
            if (customs_list != null) {
                for (int j = 0; j < customs_list.size(); j++) {
                    MatterSteps2CCustoms cCustoms = customs_list.get(j);
                    switch (cCustoms.type) {
                        case "1":
                            if (TextUtils.isEmpty(cCustoms.content)) {
                                isAllInput = false;
                            }
                            break;
                        case "2":
                            if (TextUtils.isEmpty(cCustoms.item)) {
                                isAllInput = false;
                            }
                            break;
                        case "3":
                            if (cCustoms.selectItems == null || cCustoms.selectItems.size() == 0) {
                                isAllInput = false;
                            } else {
                                //是否有一个被选中
                                boolean isCheck = false;
                                for (int k = 0; k < cCustoms.selectItems.size(); k++) {
                                    if (cCustoms.selectItems.get(k).isCheck) {
                                        isCheck = true;
                                    }
                                }
                                if (!isCheck) {
                                    isAllInput = false;
                                }
                            }
                            break;
                        case "4":
                        case "5":
                            if (TextUtils.isEmpty(cCustoms.value)) {
                                isAllInput = false;
                            }
                            break;
                    }
                    if (!isAllInput) {
                        break;
                    }
                }
            }
            ArrayList<MatterSteps2CInfoPoint> infoPoints = confirm.info_points;
            // Items with no info points, whether the list is null or empty, go straight to the
            // next item.
            if (infoPoints == null || infoPoints.size() <= 0) continue;
            for (int j = 0; j < infoPoints.size(); j++) {
                if (!isAllInput) {
                    break;
                }
                MatterSteps2CInfoPoint infoPoint = infoPoints.get(j);
                switch (infoPoint.cmpt) {
                    case "Radio01":
                        if (TextUtils.isEmpty(infoPoint.value)) {
                            isAllInput = false;
                        }
                        break;
                    case "Multiselect01":
                        if (infoPoint.values == null || infoPoint.values.size() == 0) {
                            isAllInput = false;
                        }
                        break;
                    case "Textentry01":
                    case "Numberentry01":
                    case "Numberentry02":
                        if (TextUtils.isEmpty(infoPoint.value)) {
                            isAllInput = false;
                        }
                        break;
                }
            }
        }


        return isAllInput;
    }

    /**
     * On each touch, asks the list's parent not to intercept the event, so scroll gestures inside
     * the nested item list are not taken over by the chat list. Returning false leaves the event
     * to the list's own handling.
     */
    private void setOnTouchListener(CustomRecycleView lv_radio) {
        lv_radio.setOnTouchListener((v, event) -> {
            //事件拦截
            lv_radio.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }
}
