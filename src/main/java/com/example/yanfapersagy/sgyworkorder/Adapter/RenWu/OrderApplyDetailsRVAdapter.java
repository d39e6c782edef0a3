/*
 * Binds a mixed list of Universal_Cell_Class rows into four layouts, chosen by the cell_Type
 * strings "cell1" to "cell4" through getItemViewType and getItemLayoutId. Each row carries a raw
 * HashMap, and onBindDataToView reads fixed keys from it to fill texts, visibility and margins.
 * Rows of type cell2 and cell4 also pass their picture and record lists to refreshPicAndRecord,
 * which builds a nested image grid and a nested voice-record list. Every RecordAdapter made there
 * is kept in mList_adapter, so starting playback in any record calls stopCurrentAnim on all of
 * them through closeOtherAnim, while one shared MediaManager plays the audio.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage.Repair_Detail_Image_Adapter;
import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.interfaces.MediaPlayerListener;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.RecordTools.utils.MediaManager;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderApplyDetailsRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * A single decoration instance shared by every image grid; refreshPicAndRecord removes it
     * before adding it so a recycled grid never holds it twice.
     */
    private DividerGridItemDecoration mDecoration;
    /**
     * Player supplied by the caller and shared by the listeners of every record adapter built
     * here.
     */
    private MediaManager mMediaManager;
    /**
     * Each RecordAdapter created in refreshPicAndRecord is appended here so closeOtherAnim can
     * reach all of them.
     */
    private List<RecordAdapter> mList_adapter = new ArrayList<>();

    public OrderApplyDetailsRVAdapter(Context context, List<Universal_Cell_Class> beans, MediaManager mediaManager) {
        super(context, beans);
        mMediaManager = mediaManager;
        mDecoration = new DividerGridItemDecoration(context);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class universal_cell_class) {
        // Any cell_Type other than the four handled strings binds nothing here, matching view type
        // 0 and layout id 0 below.
        switch (universal_cell_class.cell_Type) {
            case "cell1":
                // The String casts below need these values to be String or null, otherwise a
                // ClassCastException is thrown; setTextNotNull receives null when a key is absent.
                HashMap cell1 = (HashMap) universal_cell_class.cell_Value;
                holder.setTextNotNull(R.id.tv_state, (String) cell1.get("title"))
                        .setTextNotNull(R.id.tv_apply_name, (String) cell1.get("applyPerson"))
                        .setTextNotNull(R.id.tv_apply_time, (String) cell1.get("applyTime"));
                // controlCode picks which parts of the apply block are shown: replace shows only
                // the first line, delay shows the first line and a reason line, adding people
                // shows both lines plus the person block, and any other code hides the block. Each
                // branch sets every part explicitly because the holder may be recycled from
                // another row.
                if ("applyReplacePeople".equals(cell1.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setInVisible(R.id.tv_apply_second);
                    holder.setInVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, (String) cell1.get("apply_first"));
                } else if ("applyDelay".equals(cell1.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setVisible(R.id.tv_apply_second);
                    holder.setInVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, (String) cell1.get("apply_first"));
                    // A missing or empty reason falls back to "--", so apply_second "" shows
                    // "延期原因：--".
                    holder.setTextNotNull(R.id.tv_apply_second, "延期原因：" + (TextUtils.isEmpty((String) cell1.get("apply_second")) ? "--" : (String) cell1.get("apply_second")));
                } else if ("applyAddingPeople".equals(cell1.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setVisible(R.id.tv_apply_second);
                    holder.setVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, (String) cell1.get("apply_first"));
                    holder.setTextNotNull(R.id.tv_apply_second, (String) cell1.get("apply_second"));
                    holder.setTextNotNull(R.id.tv_apply_third, (String) cell1.get("apply_third"));
                } else {
                    holder.setInVisible(R.id.ll_apply_info);
                }
                break;
            case "cell2":
                HashMap cell2 = (HashMap) universal_cell_class.cell_Value;
                // A missing introduce shows "--"; any non-null value is turned to text with
                // toString.
                if (cell2.get("introduce") != null) {
                    holder.setTextNotNull(R.id.tv_introduce, cell2.get("introduce").toString());
                } else {
                    holder.setTextNotNull(R.id.tv_introduce, "--");
                }
                // true selects the full-width height calculation, which passes a 27dp offset
                // instead of the 134dp used for audit rows.
                refreshPicAndRecord((ArrayList<String>) cell2.get("picture"), (ArrayList<RecordBean>) cell2.get("record"),
                        (RecyclerView) holder.getView(R.id.rv_image),
                        (RecyclerView) holder.getView(R.id.rv_record), true);
                break;

            case "cell3":
                HashMap cell3 = (HashMap) universal_cell_class.cell_Value;
                // This row type only shows its title, cast to String.
                holder.setTextNotNull(R.id.tv_introduce, (String) cell3.get("title"));
                break;
            case "cell4":
                HashMap cell4 = (HashMap) universal_cell_class.cell_Value;
                // toString is called directly on name, actor, time, introduce and header, so each
                // of these keys must be present or binding throws a NullPointerException.
                holder.setTextNotNull(R.id.tv_name, cell4.get("name").toString())
                        .setTextNotNull(R.id.tv_actor, cell4.get("actor").toString())
                        .setTextNotNull(R.id.tv_time, cell4.get("time").toString())
                        .setTextAndView(R.id.tv_notice, cell4.get("introduce").toString())
                        .setCircleImage(R.id.iv_header, cell4.get("header").toString(), cell4.get("name").toString())
                ;
                // Only the string "1" counts as passed (blue "通过" and green icon); any other
                // value, including a missing key, shows red "不通过" with the refuse icon.
                if ("1".equals(cell4.get("isPass"))) {
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.BgBlue_3BACB2));
                    holder.setText(R.id.tv_state, "通过");
                    holder.setImage(R.id.iv_pass, R.mipmap.icon_green);
                } else {
                    holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.red_D44D44));
                    holder.setText(R.id.tv_state, "不通过");
                    holder.setImage(R.id.iv_pass, R.mipmap.icon_refuse);
                }
                // index "0" shows the top spacer; every other index hides it.
                if ("0".equals(cell4.get("index"))) {
                    holder.setVisible(R.id.view_top_space);
                } else {
                    holder.setInVisible(R.id.view_top_space);
                }
                // false passes the 134dp offset to the image height calculation.
                refreshPicAndRecord((ArrayList<String>) cell4.get("picture"), (ArrayList<RecordBean>) cell4.get("record"),
                        (RecyclerView) holder.getView(R.id.recyclerviewImage),
                        (RecyclerView) holder.getView(R.id.recyclerViewRecord), false);
                holder.setInVisible(R.id.view_line_bottom);

                // First pass over the apply block, keyed by the apply codes; unlike cell1, the
                // delay case here hides the reason line and calls toString on the values.
                if ("applyReplacePeople".equals(cell4.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setInVisible(R.id.tv_apply_second);
                    holder.setInVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, cell4.get("apply_first").toString());
                } else if ("applyDelay".equals(cell4.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setInVisible(R.id.tv_apply_second);
                    holder.setInVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, cell4.get("apply_first").toString());
                } else if ("applyAddingPeople".equals(cell4.get("controlCode"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    holder.setVisible(R.id.tv_apply_second);
                    holder.setVisible(R.id.ll_person);
                    holder.setTextNotNull(R.id.tv_apply_first, cell4.get("apply_first").toString());
                    holder.setTextNotNull(R.id.tv_apply_second, cell4.get("apply_second").toString());
                    holder.setTextNotNull(R.id.tv_apply_third, cell4.get("apply_third").toString());
                } else {
                    holder.setInVisible(R.id.ll_apply_info);
                }
                // This second pass decides the final visibility of ll_apply_info: a row that is
                // not passed, or passed with a code outside the audit and approval pairs, ends
                // with the block hidden even if the first pass showed it.
                if ("1".equals(cell4.get("isPass"))) {
                    holder.setVisible(R.id.ll_apply_info);
                    holder.setVisible(R.id.tv_apply_first);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_first).getLayoutParams();
                    // Margins are converted from dp, so the first line gets an 8dp top and 16dp
                    // end offset on the screen's density.
                    params1.setMargins(0, DensityUtils.dp2px(mContext, 8), DensityUtils.dp2px(mContext, 16), 0);
                    holder.getView(R.id.tv_apply_first).setLayoutParams(params1);
                    if ("auditReplacePeople".equals(cell4.get("controlCode")) ||
                            "approvalReplacePeople".equals(cell4.get("controlCode"))) {
                        holder.setVisible(R.id.tv_apply_first);
                        holder.setInVisible(R.id.tv_apply_second);
                        holder.setInVisible(R.id.ll_person);
                        // Replace codes show only the first line and hide the second line and the
                        // person block.
                        holder.setText(R.id.tv_apply_first, cell4.get("apply_first").toString());
                    } else if ("auditAddingPeople".equals(cell4.get("controlCode")) ||
                            "approvalAddingPeople".equals(cell4.get("controlCode"))) {
                        holder.setVisible(R.id.tv_apply_first);
                        holder.setVisible(R.id.tv_apply_second);
                        holder.setText(R.id.tv_apply_first, cell4.get("apply_first").toString());
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_second).getLayoutParams();
                        params2.setMargins(0, DensityUtils.dp2px(mContext, 2), 16, 0);
                        holder.getView(R.id.tv_apply_second).setLayoutParams(params2);
                        // apply_second must be present here, since toString is called on it.
                        holder.setText(R.id.tv_apply_second, cell4.get("apply_second").toString());

                        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_third_title).getLayoutParams();
                        params3.setMargins(0, DensityUtils.dp2px(mContext, 2), 0, 0);
                        holder.getView(R.id.tv_apply_third_title).setLayoutParams(params3);
                        // The third value is shown after the fixed label "申请加入的人：" in the title
                        // view.
                        holder.setText(R.id.tv_apply_third_title, "申请加入的人：" + cell4.get("apply_third").toString());

                    } else if ("auditDelay".equals(cell4.get("controlCode")) ||
                            "approvalDelay".equals(cell4.get("controlCode"))) {
                        holder.setInVisible(R.id.ll_person);
                        holder.setInVisible(R.id.tv_apply_second);
                        holder.setText(R.id.tv_apply_first, cell4.get("apply_first").toString());
                        // The reason line stays hidden (set just above) unless apply_second is
                        // present; when present it is prefixed with "延期原因：".
                        if (cell4.get("apply_second") != null) {
                            holder.setVisible(R.id.tv_apply_second);
                            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) holder.getView(R.id.tv_apply_second).getLayoutParams();
                            params4.setMargins(0, DensityUtils.dp2px(mContext, 2), 0, 0);
                            holder.getView(R.id.tv_apply_second).setLayoutParams(params4);
                            holder.setText(R.id.tv_apply_second, "延期原因：" + cell4.get("apply_second").toString());
                        }
                    } else {
                        // Passed rows whose code is not one of the audit or approval pairs hide
                        // the whole apply block.
                        holder.setInVisible(R.id.ll_apply_info);
                        holder.setInVisible(R.id.tv_apply_first);
                        holder.setInVisible(R.id.tv_apply_second);
                    }
                } else {
                    // Rows that are not passed never show apply info.
                    holder.setInVisible(R.id.ll_apply_info);
                    holder.setInVisible(R.id.tv_apply_first);
                    holder.setInVisible(R.id.tv_apply_second);
                }
                break;
        }
    }

    /**
     * 刷新图片和录音
     */
    private void refreshPicAndRecord(ArrayList<String> list_image, ArrayList<RecordBean> list_record,
                                     RecyclerView rv_image, RecyclerView rv_record, boolean isFullWidthScreen) {
        //设置图片列表
        if (CommonUtils.IsNull(list_image)) {
            // When CommonUtils.IsNull reports the list, the grid is hidden and its previous
            // adapter is left untouched.
            rv_image.setVisibility(View.GONE);
        } else {
            // Layout manager and adapter are rebuilt on each bind, with three columns per row.
            rv_image.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_image.setNestedScrollingEnabled(false);
            // Remove before add keeps exactly one copy of the shared decoration on a recycled
            // grid.
            rv_image.removeItemDecoration(mDecoration);
            rv_image.addItemDecoration(mDecoration);
            rv_image.setVisibility(View.VISIBLE);
            int size = list_image.size();
            rv_image.setVisibility(View.VISIBLE);
            int height;
            if (isFullWidthScreen) {
                // The item height comes from CommonUtils, given the view, a dp offset, three
                // columns and the image count; it is then handed to the image adapter.
                height = CommonUtils.setImageRecyclerViewHeight(rv_image, DensityUtils.dp2px(mContext, 27), 3, size, true);
            } else {
                height = CommonUtils.setImageRecyclerViewHeight(rv_image, DensityUtils.dp2px(mContext, 134), 3, size, true);
            }
            final Repair_Detail_Image_Adapter adapter = new Repair_Detail_Image_Adapter(height);
            rv_image.setAdapter(adapter);
            adapter.setItems(list_image, mContext, 0);
            adapter.notifyDataSetChanged();
        }
        //设置录音列表
        if (CommonUtils.IsNull(list_record)) {
            // An empty record list hides the view.
            rv_record.setVisibility(View.GONE);
        } else {
            rv_record.setVisibility(View.VISIBLE);
            rv_record.setLayoutManager(new LinearLayoutManager(mContext));
            rv_record.setNestedScrollingEnabled(false);
            // Decorations survive rebinding, so the divider is added only when none is attached
            // yet.
            if (rv_record.getItemDecorationCount() == 0) {
                rv_record.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            }
            // A new adapter is built on each bind; its listener ties playback to the shared
            // MediaManager.
            final RecordAdapter adapter_record = new RecordAdapter(mContext, list_record, false, false, new MediaPlayerListener() {
                @Override
                public void play(final RecordBean recordBean) {
                    // The flag is cleared before playback starts; the completion callback passed
                    // to play calls stop for the same record.
                    recordBean.animIsFinished = false;
                    // The audio URL is the server prefix followed by the record key.
                    mMediaManager.play(API.IP.ServerImageDown + recordBean.key, () -> stop(recordBean));
                    //关闭其他动画
                    closeOtherAnim();
                }

                @Override
                public void stop(RecordBean recordBean) {
                    // Stopping sets the flag back, stops the shared player and resets the record's
                    // animation to its first frame; mAnim must already be set on the bean.
                    recordBean.animIsFinished = true;
                    mMediaManager.stop();
                    recordBean.mAnim.selectDrawable(0);
                    recordBean.mAnim.stop();
                }

                @Override
                public void cancel(RecordBean recordBean) {

                }
            });
            rv_record.setAdapter(adapter_record);
            // Kept so later playback can reach this adapter through closeOtherAnim.
            mList_adapter.add(adapter_record);
        }
    }

    /**
     * Calls stopCurrentAnim on every kept adapter, including the one whose record just started;
     * play calls it after mMediaManager.play.
     */
    private void closeOtherAnim() {
        for (int i = 0; i < mList_adapter.size(); i++) {
            mList_adapter.get(i).stopCurrentAnim();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the digit of cell_Type, e.g. "cell3" gives 3, and any other string
        // gives 0.
        switch (mBeans.get(position).cell_Type) {
            case "cell1":
                return 1;
            case "cell2":
                return 2;
            case "cell3":
                return 3;
            case "cell4":
                return 4;
            default:
                return 0;
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Maps each view type back to its row layout; type 0 returns 0 as the layout id.
        switch (viewType) {
            case 1:
                return R.layout.activity_order_apply_details_item1;
            case 2:
                return R.layout.activity_order_apply_details_item2;
            case 3:
                return R.layout.activity_order_apply_details_item3;
            case 4:
                return R.layout.activity_order_apply_details_item4;
            default:
                return 0;
        }
    }
}
