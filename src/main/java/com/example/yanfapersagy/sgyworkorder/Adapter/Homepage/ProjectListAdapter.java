/*
 * Binds project introduction cells into a single-layout list showing the name, the intro text and
 * a cover picture, and opens the introduction page for a tapped project. Each cell's value must be
 * a ProjectIntroductionBean, and the context must be a Project_List_Page for the launch cast.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Homepage;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_Introduce_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_List_Page;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;

import java.util.List;

public class ProjectListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    public ProjectListAdapter(Context context, List<Universal_Cell_Class> data) {
        super(context, data);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class data) {
        // The generic cell holds its payload as a plain value, so it is cast here and again in
        // onItemClick.
        ProjectIntroductionBean cell_value = (ProjectIntroductionBean) data.cell_Value;
        holder.setText(R.id.item_project_tv_title, cell_value.project_name);
        // A null or empty introduction is shown as "无".
        holder.setText(R.id.item_project_tv_content, TextUtils.isEmpty(cell_value.introduction) ? "无" : cell_value.introduction);

        // Only the first picture path is used, appended to the server image base; the placeholder
        // shows while loading and on error. With no pictures, or an empty first path, the
        // placeholder is loaded directly.
        if (!CommonUtils.IsNull(cell_value.pictures) && !TextUtils.isEmpty(cell_value.pictures.get(0))) {
            GlideUtils.loadImageView(mContext, API.IP.ServerImageDown + cell_value.pictures.get(0), (ImageView) holder.getView(R.id.item_project_iv_pic), R.mipmap.moren);
        } else {
            GlideUtils.loadImageView(mContext, R.mipmap.moren, (ImageView) holder.getView(R.id.item_project_iv_pic));
        }
    }

    @Override
    protected void onItemClick(int position) {
        // The base handling runs first, then the tapped project's bean is handed to the
        // introduction page.
        super.onItemClick(position);
        ProjectIntroductionBean cell_Value = (ProjectIntroductionBean) mBeans.get(position).cell_Value;
        Project_Introduce_Page.launch((Project_List_Page) mContext, cell_Value);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_project;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 0, so getItemLayoutId always returns the one project layout.
        return 0;
    }
}
