/*
 * Lays out the home page menu, where each item is a label string that picks the item's icon and
 * its click action. Items alternate between a left-aligned and a right-aligned layout by position.
 * Taps are debounced and then routed by label. One opens the main screen. One opens a project
 * introduction, or the project list when more than one project is assigned. Two open a chart page
 * fed with the project list given through setProjectBean. The click handlers cast the context to
 * Home_Page, so the adapter must be built with that activity.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Homepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Home_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_Chart_Page;
import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.Project_List_Page;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.HomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtil;

import java.util.List;

/**
 * The item strings are both the shown text and the keys that getImage and onItemClick match
 * against the constants below.
 */
public class HomepageAdapter extends BaseRecyclerViewAdapter<String> {
    private final static int LAYOUT_LEFT = 1;
    private final static int LAYOUT_RIGHT = 2;

    /**
     * Called instead of opening the project list when exactly one project id is assigned; it must
     * be set before such a tap.
     */
    private SingleProjectJump singleProjectJump;
    /**
     * Passed to the chart page as it is at tap time; it stays null until setProjectBean is called.
     */
    private List<HomepageProjectBean> projectBeans;

    public HomepageAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, String data) {
        holder.setText(R.id.item_homepage_tv_name, data);
        holder.setImage(R.id.item_homepage_iv_name, getImage(data));
    }

    private static final String ENTRY = "操作入口";
    private static final String INTRODUCE = "项目介绍";
    private static final String RANKING = "项目排名";
    private static final String PROJECT_PROPERTY = "工程物业条线";

    /**
     * A label that matches none of the four constants gets a null drawable.
     */
    private Drawable getImage(String data) {
        switch (data) {
            case ENTRY:
                return ContextCompat.getDrawable(mContext, R.mipmap.entry);
            case INTRODUCE:
                return ContextCompat.getDrawable(mContext, R.mipmap.introduce);
            case RANKING:
                return ContextCompat.getDrawable(mContext, R.mipmap.ranking);
            case PROJECT_PROPERTY:
                return ContextCompat.getDrawable(mContext, R.mipmap.project_property);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use the left layout and odd ones the right, so positions 0, 1, 2, 3 give
        // left, right, left, right.
        if (position % 2 != 0) {
            return LAYOUT_RIGHT;
        }
        return LAYOUT_LEFT;
    }

    @Override
    protected void onItemClick(int position) {
        // A second tap soon after the first is ignored, so one tap cannot open the same page
        // twice.
        if(!CommonUtils.isFastDoubleClick()){//防止重复点击
            switch (mBeans.get(position)) {
                case ENTRY:
                    jumpMain();
                    break;
                case INTRODUCE:
                    // The id list must be non-empty and hold exactly one entry to use the
                    // single-project callback; an empty, null or longer list opens
                    // Project_List_Page.
                    if (!CommonUtils.IsNull(MyApplication.getSelf().partitonProjectId) && MyApplication.getSelf().partitonProjectId.size() == 1) {
                        singleProjectJump.onSingleProjectJump();
                    } else {
                        Project_List_Page.launch((Home_Page) mContext);
                    }
                    break;
                case RANKING:
                // Both labels fall through to one chart page, which gets the tapped label to tell
                // them apart.
                case PROJECT_PROPERTY:
                    Project_Chart_Page.launch((Home_Page) mContext, mBeans.get(position),projectBeans);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 跳转到操作入口
     */
    private void jumpMain() {
        LogUtil.e("TAG", "操作入口");
        Intent intent = new Intent(mContext, MainActivity.class);
        // The status extra of 1 is what MainActivity receives when it is started from this entry.
        intent.putExtra("status", 1);
        mContext.startActivity(intent);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // Any view type other than LAYOUT_LEFT gets the right-hand layout.
        if (viewType == LAYOUT_LEFT) {
            return R.layout.item_homepage_left;
        } else {
            return R.layout.item_homepage_right;
        }
    }

    public void setProjectBean(List<HomepageProjectBean> beans) {
        this.projectBeans = beans;
    }

    public interface SingleProjectJump {
        void onSingleProjectJump();
    }

    public void setOnSingleProjectJump(SingleProjectJump singleProjectJump) {
        this.singleProjectJump = singleProjectJump;
    }
}
