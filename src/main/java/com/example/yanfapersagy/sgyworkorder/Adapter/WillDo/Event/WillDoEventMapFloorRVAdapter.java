/*
 * Binds one floor row of the floor list shown beside a map, choosing labels and counts by the type
 * of the hosting Context. Under ChoseFloorAndMapActivity the isHandoverAcceptance flag selects
 * between review counts (pass, fail, under review) from GetReviewProblemByBuildIdBean.Content and
 * on-time/overdue counts from QueryFloorAndCountBean; under PendingReviewIssuesMapActivity review
 * counts are always shown. The flag must be set through isHandoverAcceptance before rows are bound
 * to take effect.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.ChoseFloorAndMapActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PendingReviewIssuesMapActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.GetReviewProblemByBuildIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorAndCountBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

/**
 * 待办-事件中心；待办-待审核楼盘图 地图部分的 楼层数据
 */
public class WillDoEventMapFloorRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Defaults to false, so ChoseFloorAndMapActivity rows show on-time and overdue counts until
     * the setter is called.
     */
    private boolean isHandoverAcceptance;//是否是交房验收

    public WillDoEventMapFloorRVAdapter(Context mContext, List<Universal_Cell_Class> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_will_do_event_map_floor_item;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, final Universal_Cell_Class mData) {
        // Any other Context binds nothing, leaving the row with its layout defaults or recycled
        // contents.
        if (mContext instanceof ChoseFloorAndMapActivity) {
            if (isHandoverAcceptance) {
                // The instanceof checks skip cells whose bean does not match the flag, so a
                // mismatched row is left unbound instead of throwing.
                if (mData.cell_Value instanceof GetReviewProblemByBuildIdBean.Content) {
                    GetReviewProblemByBuildIdBean.Content dataBean = (GetReviewProblemByBuildIdBean.Content) mData.cell_Value;
                    holder.setVisible(R.id.ll_review);
                    holder.setTextNotNull(R.id.tv_floor, dataBean.floorName)
                            .setText(R.id.tv_normal, "通过")
                            .setTextNotNull(R.id.tv_normal_num, dataBean.passNum)
                            .setText(R.id.tv_delay, "不通过")
                            .setTextNotNull(R.id.tv_unNormal_num, dataBean.notPassNum)
                            .setText(R.id.tv_review, "复核中")
                            .setTextNotNull(R.id.tv_tv_review_num, dataBean.processNum);
                }
            } else {
                if (mData.cell_Value instanceof QueryFloorAndCountBean) {
                    QueryFloorAndCountBean dataBean = (QueryFloorAndCountBean) mData.cell_Value;
                    // The third count group is hidden since this branch fills only two counts.
                    holder.setInVisible(R.id.ll_review);
                    holder.setTextNotNull(R.id.tv_floor, dataBean.floorName)
                            .setText(R.id.tv_normal, "按时")
                            .setTextNotNull(R.id.tv_normal_num, dataBean.timeNum)
                            .setText(R.id.tv_delay, "逾期")
                            .setTextNotNull(R.id.tv_unNormal_num, dataBean.overdueNum);
                }
            }
        } else if (mContext instanceof PendingReviewIssuesMapActivity) {
            // Unlike the branch above, this cast is unchecked: the list must hold only
            // GetReviewProblemByBuildIdBean.Content items here.
            GetReviewProblemByBuildIdBean.Content dataBean = (GetReviewProblemByBuildIdBean.Content) mData.cell_Value;
            holder.setVisible(R.id.ll_review);
            holder.setTextNotNull(R.id.tv_floor, dataBean.floorName)
                    .setText(R.id.tv_normal, "通过")
                    .setTextNotNull(R.id.tv_normal_num, dataBean.passNum)
                    .setText(R.id.tv_delay, "不通过")
                    .setTextNotNull(R.id.tv_unNormal_num, dataBean.notPassNum)
                    .setText(R.id.tv_review, "复核中")
                    .setTextNotNull(R.id.tv_tv_review_num, dataBean.processNum);
        }
    }

    /**
     * Only stores the flag; rows already on screen change only when they are bound again.
     */
    public void isHandoverAcceptance(boolean handoverAcceptance) {
        isHandoverAcceptance = handoverAcceptance;
    }
}
