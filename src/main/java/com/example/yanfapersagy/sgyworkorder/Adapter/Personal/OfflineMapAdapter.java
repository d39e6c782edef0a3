/*
 * Shows offline floor maps as an expandable list, with one group per project (OfflineMapModel) and
 * one child row per building, and starts downloads of floor map files. Whether a group is expanded
 * is kept only in each model's isExpand flag. getChildrenCount reads that flag, and
 * expandGroup/collapseGroup set it before they notify the grouped adapter. Tapping a building's
 * state icon takes one of two paths. If the building is marked fully downloaded, its floors are
 * fetched again through the host activity's viewModel and checked against files on local storage.
 * Otherwise the floors not yet downloaded are handed to a BatchSerialDownloadDialog, whose success
 * callback updates the building and project download flags.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Personal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.OfflineMapActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.OfflineMapModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Download.BatchSerialDownloadDialog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SDCardHelper;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineMapAdapter extends GroupedRecyclerViewAdapter {

    private List<OfflineMapModel> offlineMapModelList;
    OfflineMapActivity offlineMapActivity;                  //所在的离线地图界面

    public OfflineMapAdapter(Context context, List<OfflineMapModel> offlineMapModelList) {
        super(context);
        this.offlineMapModelList = offlineMapModelList;
        // The context must be an OfflineMapActivity, or this cast throws ClassCastException; the
        // click handlers need it for its viewModel, dismiss() and as the dialog owner.
        offlineMapActivity = (OfflineMapActivity) context;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so nothing is drawn.
        return offlineMapModelList == null ? 0 : offlineMapModelList.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.offline_map_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.offline_map_child;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group reports no children, so only its header is laid out; the building list
        // stays in the model untouched.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        // A project with a null buildings list counts as zero children, even when expanded.
        return offlineMapModelList != null && offlineMapModelList.get(groupPosition).buildings != null ?
                offlineMapModelList.get(groupPosition).buildings.size() : 0;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        OfflineMapModel offlineMapModel = offlineMapModelList.get(groupPosition);
        if (offlineMapModel != null) {
            //判断表头展开收缩
            if (isExpand(groupPosition)) {
                holder.setVisible(R.id.v_bottom, true);
                holder.setImageResource(R.id.iv_left, R.mipmap.icon_arrow_expand);
            } else {
                holder.setImageResource(R.id.iv_left, R.mipmap.icon_arrow_shrink);
                // The bottom view is shown on every expanded header and on the last header when
                // collapsed, so the list ends with a closing line; other collapsed headers hide
                // it.
                if (groupPosition == offlineMapModelList.size() - 1) {
                    holder.setVisible(R.id.v_bottom, true);
                } else {
                    holder.setVisible(R.id.v_bottom, false);
                }
            }

            String projectName = !TextUtils.isEmpty(offlineMapModel.projectName) ? offlineMapModel.projectName : "--";
            holder.setText(R.id.tv_content, projectName);

            // iv_right marks a project whose buildings are all downloaded; the flag is recomputed
            // in the download callback further below.
            if (offlineMapModel.hasAllBuildingDownLoad) {
                holder.setVisible(R.id.iv_right, true);
            } else {
                holder.setVisible(R.id.iv_right, false);
            }
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        OfflineMapModel offlineMapModel = offlineMapModelList.get(groupPosition);
        if (offlineMapModel != null) {
            // buildings is read without a null check here; getChildrenCount returns zero children
            // for a null list, so this is never reached for such a group.
            OfflineMapModel.Building building = offlineMapModel.buildings.get(childPosition);
            // The divider under a building is hidden only on the last child of its group.
            if (childPosition == offlineMapModel.buildings.size() - 1) {
                holder.setVisible(R.id.view, false);
            } else {
                holder.setVisible(R.id.view, true);
            }

            if (building != null) {
                final TextView tvName = (TextView) holder.get(R.id.tv_build_name);
                //建筑名称
                String projectName = !TextUtils.isEmpty(building.buildLocalName) ? building.buildLocalName : "--";
                holder.setText(R.id.tv_build_name, projectName);
                //状态标识
                if (building.hasFloorMap) {
                    //有地图
                    tvName.setAlpha(1);
                    if (building.hasAllFloorDownLoad) {
                        holder.setImageResource(R.id.iv_state, R.mipmap.refresh_icon);
                    } else {
                        holder.setImageResource(R.id.iv_state, R.mipmap.down_icon);
                    }
                    holder.setVisible(R.id.iv_state, true);
                } else {
                    //无地图
                    tvName.setAlpha((float) 0.5);
                    holder.setVisible(R.id.iv_state, false);
                }

                //下载/更新
                holder.get(R.id.iv_state).setOnClickListener(v -> {
                    // Repeated quick taps are ignored, so only one query or dialog is started per
                    // burst.
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (building.hasAllFloorDownLoad) {
                            //有全部楼层的数据 需要重新获取当前建筑的楼层数据
                            offlineMapActivity.viewModel.queryFloorWithOrder(offlineMapModel.projectId, building.buildId, new InternetDelegate(){
                                @Override
                                public void success(Object object) {
                                    List<QueryFloorWithOrderBean> queryFloorWithOrderBeans = (List<QueryFloorWithOrderBean>) object;
                                    if (!CommonUtils.IsNull(queryFloorWithOrderBeans)) {
                                        // One missing local file is enough to trigger a download;
                                        // the loop stops at the first one it finds.
                                        boolean isNotExist = false;
                                        for (QueryFloorWithOrderBean queryFloorWithOrderBean : queryFloorWithOrderBeans) {
                                            if (queryFloorWithOrderBean != null && !TextUtils.isEmpty(queryFloorWithOrderBean.floor_map)) {
                                                // Each floor_map is resolved under the storage base
                                                // dir plus the app's offline map folder, e.g. a
                                                // floor_map of a.png becomes
                                                // base/offlineFolder/a.png.
                                                File file = new File(SDCardHelper.getSDCardBaseDir() + File.separator + LocalDataOperation.getInstance().getOfflineMapFilePath(mContext) + File.separator + queryFloorWithOrderBean.floor_map);
                                                if (!file.exists()) {
                                                    isNotExist = true;  //存在有文件不存在本地的情况
                                                    break;
                                                }
                                            }
                                        }
                                        if (isNotExist) {
                                            // Every floor that has a floor_map is downloaded
                                            // again, not only the missing ones.
                                            List<QueryFloorWithOrderBean> models = new ArrayList<>();
                                            for (QueryFloorWithOrderBean queryFloorWithOrderBean : queryFloorWithOrderBeans) {
                                                if (!TextUtils.isEmpty(queryFloorWithOrderBean.floor_map)) models.add(queryFloorWithOrderBean);
                                            }
                                            //批量下载
                                            offlineMapActivity.dismiss();
                                            if (models.size() > 0) {
                                                // No callback is passed here, so the building and
                                                // project flags stay as they are after this
                                                // re-download.
                                                BatchSerialDownloadDialog<QueryFloorWithOrderBean> dialog = new BatchSerialDownloadDialog<QueryFloorWithOrderBean>(offlineMapActivity, models, null);
                                                // The dialog is shown only while the activity is not
                                                // finishing, since showing a window on a finishing
                                                // activity can fail.
                                                if (!dialog.isShowing() && !offlineMapActivity.isFinishing()) {
                                                    // Cancelling by outside touch and by back is turned
                                                    // off, so the serial download cannot be dismissed
                                                    // halfway.
                                                    dialog.setCanceledOnTouchOutside(false);
                                                    dialog.setCancelable(false);
                                                    dialog.show();
                                                }
                                            }
                                        } else {
                                            offlineMapActivity.dismiss();
                                            ToastUtils.showNoticeSuccess(offlineMapActivity, "当前项目/建筑地图已是最新");
                                        }
                                    } else {
                                        offlineMapActivity.dismiss();
                                        ToastUtils.showNoticeSuccess(offlineMapActivity, "当前建筑无楼层");
                                    }
                                }

                                @Override
                                public void Error(Object result) {

                                }

                                @Override
                                public void timeOut(Object result) {

                                }

                                @Override
                                public void faile(Object result) {

                                }

                                @Override
                                public void invalid(Object invalid) {

                                }
                            });
                        } else {
                            //无全部楼层的数据
                            List<OfflineMapModel.Building.Floor> floorList = new ArrayList<>();
                            if (!CommonUtils.IsNull(building.floors)) {
                                int size = building.floors.size();
                                for (int i = 0; i < size; i++) {
                                    OfflineMapModel.Building.Floor floor = building.floors.get(i);
                                    // Floors without a map file name or already marked hasDownload
                                    // are skipped. If none remain, nothing is shown.
                                    if (!TextUtils.isEmpty(floor.floorMap) && !floor.hasDownload) {
                                        floorList.add(floor);
                                    }
                                }
                                if (floorList.size() > 0) {
                                    BatchSerialDownloadDialog<OfflineMapModel.Building.Floor> dialog = new BatchSerialDownloadDialog<OfflineMapModel.Building.Floor>(offlineMapActivity, floorList, new InternetDelegate() {
                                        @Override
                                        public void success(Object o) {
                                            //下载完成回调
                                            building.hasAllFloorDownLoad = true; //当前建筑下载完毕
                                            // Each finished building adds one to the project
                                            // count. For example, with hasBuildingSize 3 the third
                                            // completion makes the counts equal and sets
                                            // hasAllBuildingDownLoad.
                                            offlineMapModel.hasDownloadBuildingSize++;
                                            offlineMapModel.hasAllBuildingDownLoad = offlineMapModel.hasDownloadBuildingSize == offlineMapModel.hasBuildingSize; //所有建筑下载完毕
                                            // Refreshes the whole list so this row's state icon
                                            // switches to refresh and the header's iv_right can
                                            // appear.
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void Error(Object o) {

                                        }

                                        @Override
                                        public void faile(Object o) {

                                        }

                                        @Override
                                        public void invalid(Object o) {

                                        }

                                        @Override
                                        public void timeOut(Object o) {

                                        }
                                    });
                                    if (!dialog.isShowing() && !offlineMapActivity.isFinishing()) {
                                        dialog.setCanceledOnTouchOutside(false);
                                        dialog.setCancelable(false);
                                        dialog.show();
                                    }
                                }
                            } else {
                                ToastUtils.showNoticeSuccess(offlineMapActivity, "当前建筑无楼层");
                            }
                        }
                    }
                });
            }
        }
    }

    public boolean isExpand(int groupPosition) {
        // Reads the flag straight from the model, so groupPosition must be a valid index in the
        // list.
        return offlineMapModelList.get(groupPosition).isExpand;
    }

    /**
     * 展开一个group
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开一个group
     *
     * @param groupPosition
     * @param animate
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already returns the building count
        // when the adapter asks for it.
        offlineMapModelList.get(groupPosition).isExpand = true;
        if (animate) {
            // With animate, only the group's child rows are announced as inserted. Without it, the
            // whole adapter data is refreshed.
            notifyChildrenInserted(groupPosition);
        } else {
            notifyDataChanged();
        }
    }

    /**
     * 收缩一个group
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收缩一个group
     *
     * @param groupPosition
     * @param animate
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Clearing the flag makes getChildrenCount return 0 for this group before the adapter is
        // notified.
        offlineMapModelList.get(groupPosition).isExpand = false;
        if (animate) {
            notifyChildrenRemoved(groupPosition);
        } else {
            notifyDataChanged();
        }
    }
}
