/*
 * Shows feedback steps in three layouts chosen by step_type. Types 1, 4 and 5 and any empty or
 * unknown type use the text layout; types 2 and 3 use the photo layout, and type 6 the signature
 * layout. Text rows show the step number and either the description or, for type 5, a nested
 * InfoFeedBackPointsAdapter list. That list is built from confirm_result through
 * FatherActivity.setBasePoints and shares this adapter's MediaManager. Photo and signature rows
 * load one stored image from under API.IP.ServerImageDown with GlideUtils and open it in a
 * PicDialog when tapped. The feedbacks list goes to the base class and is also kept here, because
 * getItemViewType reads it by position.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.PicDialog;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CBasePoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DividerLine;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;

import java.util.ArrayList;

/**
 * description: 反馈信息页面 事项点adapter
 *
 */
public class InfoFeedBackAdapter extends BaseRecyclerViewAdapter<MatterStepsFB> {
    /**
     * View type codes: getItemViewType returns them and getItemLayoutId maps each to a layout.
     */
    private static final int VIEW_TYPE_TEXT = 0;
    private static final int VIEW_TYPE_PHOTO = 1;
    private static final int VIEW_TYPE_SIGN = 2;
    private Context context;
    /**
     * The same list given to the base class, read by position in getItemViewType.
     */
    private ArrayList<MatterStepsFB> feedbacks;

    /**
     * Passed to every nested points adapter built for type "5" rows.
     */
    private MediaManager mMediaManager;


    public InfoFeedBackAdapter(Context context, ArrayList<MatterStepsFB> feedbacks, MediaManager mMediaManager) {
        super(context, feedbacks);
        this.context = context;
        this.feedbacks = feedbacks;
        this.mMediaManager = mMediaManager;
    }

    /**
     * 获取itemType
     */
    @Override
    public int getItemViewType(int postion) {

        // An empty, null or unlisted step_type falls through to VIEW_TYPE_TEXT. For example, "3"
        // gives VIEW_TYPE_PHOTO and "7" gives VIEW_TYPE_TEXT.
        if (!TextUtils.isEmpty(feedbacks.get(postion).step_type)) {
            switch (feedbacks.get(postion).step_type) {
                case "1":
                case "4":
                case "5":
                    return VIEW_TYPE_TEXT;
                case "2":
                case "3":
                    return VIEW_TYPE_PHOTO;
                case "6":
                    return VIEW_TYPE_SIGN;

            }
        }
        return VIEW_TYPE_TEXT;
    }

    /**
     * 根据类型设置item布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {

        // Each layout must hold the views that the matching case in onBindDataToView looks up.
        if (viewType == VIEW_TYPE_TEXT) {
            return R.layout.item_orderinfo_feedback;//步骤点
        } else if (viewType == VIEW_TYPE_PHOTO) {
            return R.layout.item_orderinfo_feedback_photo;//拍照步骤点
        } else if (viewType == VIEW_TYPE_SIGN) {
            return R.layout.item_orderinfo_feedback_sign;//签字步骤点
        }
        return -1;
    }


    @Override
    protected void onBindDataToView(ViewHolder textHolder, MatterStepsFB matterStepsFB) {
        // The type is worked out again from the holder's position, so the bind follows the same
        // step_type mapping that picked the layout.
        int type = getItemViewType(textHolder.getCurrentPosition());
        switch (type) {
            case VIEW_TYPE_TEXT://文字、下拉选择、数值

                textHolder.setText(R.id.tv_feedback_step, matterStepsFB.step_sequence);
                TextView tv_feedback_content = (TextView) textHolder.getView(R.id.tv_feedback_content);

                RecyclerView recyclerView = (RecyclerView) textHolder.getView(R.id.recyclerview);

                // Inside the text layout, types 1 and 4 show the description and type 5 shows the
                // nested list. Other types only set the step number.
                if(!TextUtils.isEmpty(matterStepsFB.step_type)){
                    switch (matterStepsFB.step_type) {
                        case "1":
                        case "4":
                            tv_feedback_content.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            tv_feedback_content.setText(matterStepsFB.description);
                            break;
                        case "5": //工作内容

                            Log.e("tag=============", "工作内容");
                            tv_feedback_content.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            // Converts the step's confirm_result into the point list bound by the
                            // nested adapter.
                            ArrayList<MatterSteps2CBasePoint> bindData = FatherActivity.setBasePoints(matterStepsFB.confirm_result);

                            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            DividerLine dividerLine = new DividerLine(1);
                            dividerLine.setSize(1);
                            dividerLine.setColor(0xffEAF2F7);
                            // The count check stops a reused row from adding another divider each
                            // time it is bound.
                            if (recyclerView.getItemDecorationCount() == 0) {
                                recyclerView.addItemDecoration(dividerLine);
                            }

                            // The nested list neither takes focus nor scrolls on its own.
                            recyclerView.setFocusable(false);
                            recyclerView.setNestedScrollingEnabled(false);

                            // A new adapter is built on every bind, so the nested list always
                            // holds this step's points.
                            InfoFeedBackPointsAdapter infoFeedBackPointsAdapter = new InfoFeedBackPointsAdapter(context, bindData, mMediaManager);

                            recyclerView.setAdapter(infoFeedBackPointsAdapter);
                            break;
                    }
                }



                break;
            case VIEW_TYPE_PHOTO://拍照
                ImageView iv_feedback_1 = (ImageView) textHolder.getView(R.id.iv_feedback_1);
                textHolder.setText(R.id.tv_feedback_step, matterStepsFB.step_sequence);

                // Only the last entry of photos is shown, prefixed with the image download base
                // URL. With null or empty photos, the image and click handler are cleared.
                if (matterStepsFB.photos != null && matterStepsFB.photos.size() != 0) {
                    // For example, photos ["a.jpg", "b.jpg"] gives the base URL plus "b.jpg". path
                    // is final so that the click listener can capture it.
                    final String path = API.IP.ServerImageDown + matterStepsFB.photos.get(matterStepsFB.photos.size() - 1);

                    GlideUtils.loadImageViewCornersByPath(context, path, iv_feedback_1);
                    iv_feedback_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PicDialog(context, path,false).show();
                        }
                    });

                } else {
                    // Needed because holders are reused: otherwise the row would keep an earlier
                    // step's image and dialog.
                    iv_feedback_1.setImageDrawable(null);
                    iv_feedback_1.setOnClickListener(null);
                }
                break;

            case VIEW_TYPE_SIGN: //签字
                // Signature rows use the same last-entry rule as photo rows, with the image shown
                // in iv_feedback_sign.
                final ImageView iv_feedback_sign = (ImageView) textHolder.getView(R.id.iv_feedback_sign);
                textHolder.setText(R.id.tv_feedback_step, matterStepsFB.step_sequence);

                if (matterStepsFB.photos != null && matterStepsFB.photos.size() != 0) {

                    final String path2 = API.IP.ServerImageDown + matterStepsFB.photos.get(matterStepsFB.photos.size() - 1);//获取签字url

                    GlideUtils.loadImageViewCornersByPath(context, path2, iv_feedback_sign);
                    iv_feedback_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PicDialog(context, path2,false).show();
                        }
                    });

                } else {
                    // Reset for reused holders, as in the photo case.
                    iv_feedback_sign.setImageDrawable(null);
                    iv_feedback_sign.setOnClickListener(null);
                }
                break;
        }
    }

}
