/*
 * Binds a left-side menu list of mixed item types to item_menu_left rows, choosing the rendering
 * by the runtime type of each item. All four handled types colour the text blue when checked.
 * PartitionProjectModel and ChuanZhiBean also show the check image, a level-based left margin and
 * a separator line for levels other than 1. The constructor keeps a copy of the initial items so
 * that setKeyWord can rebuild the displayed list mBeans from it. Only TaskLeftMenuBean and
 * QueryHasCreatedRightProjectListBean.Content items can pass a non-empty keyword filter.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ResultBean.QueryHasCreatedRightProjectListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskLeftMenuAdapter<T> extends BaseRecyclerViewAdapter<T> {
    /**
     * Snapshot of the constructor's items used as the source for every filter, so items added to
     * mBeans later are not part of it.
     */
    private List<T> list_original = new ArrayList<>();
    private Context context;


    public TaskLeftMenuAdapter(Context context, List<T> datas) {
        super(context, datas);
        this.context = context;
        // The elements are copied, so clearing mBeans in setKeyWord does not empty this source
        // list.
        list_original.addAll(datas);
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<T>.ViewHolder holder, T t) {
        TextView mTextView = (TextView) holder.getView(R.id.tv_task_left_menu);
        ImageView mImageView = (ImageView) holder.getView(R.id.iv_task_left_menu);

        View task_left_menu_lline = holder.getView(R.id.task_left_menu_lline);
        View task_left_menu_sline = holder.getView(R.id.task_left_menu_sline);
        // Both lines are hidden first, so item types without a branch below show neither.
        task_left_menu_lline.setVisibility(View.GONE);
        task_left_menu_sline.setVisibility(View.GONE);
        if (t instanceof TaskLeftMenuBean) {

            //修改选中颜色
            TaskLeftMenuBean mBean = (TaskLeftMenuBean) t;
            if (mBean.isCheck) {
                // For TaskLeftMenuBean only the text colour changes, and the check image's
                // visibility is left as a previous bind set it.
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlue_2F48B7));
            } else {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlack_272727));
            }
            holder.setText(R.id.tv_task_left_menu, mBean.projectName);
        } else if (t instanceof PartitionProjectModel) {
            PartitionProjectModel mModel = (PartitionProjectModel) t;
            if (mModel.check) {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlue_2F48B7));
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlack_272727));
                mImageView.setVisibility(View.GONE);
            }

            //层级等级ui
            if (mModel.level == 1) {
                // Level 1 items get the framed background and no long line. Deeper levels drop the
                // background with resource 0 and show the long line.
                mTextView.setBackgroundResource(R.drawable.common_line_ffffff_single_all);
                task_left_menu_lline.setVisibility(View.GONE);
            } else {
                mTextView.setBackgroundResource(0);
                task_left_menu_lline.setVisibility(View.VISIBLE);
            }
            task_left_menu_sline.setVisibility(View.GONE);
            // The cast requires the text view's parent in item_menu_left to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
            // The indent grows by 25dp per level from a 15dp base. Level 1 gives 15dp, level 2
            // gives 40dp and level 3 gives 65dp.
            params.setMargins(DensityUtils.dp2px(mContext, (mModel.level-1) * 25 + 15), 0, 0, 0);

            holder.setText(R.id.tv_task_left_menu, mModel.partitionProjectName);

        } else if (t instanceof ChuanZhiBean) {

            //修改选中颜色
            ChuanZhiBean mBean = (ChuanZhiBean) t;
            if (mBean.isCheck) {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlue_2F48B7));
                mImageView.setVisibility(View.VISIBLE);
            } else {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlack_272727));
                mImageView.setVisibility(View.GONE);
            }
            //层级等级ui
            if (mBean.level == 1) {
                mTextView.setBackgroundResource(R.drawable.common_line_ffffff_single_all);
                task_left_menu_lline.setVisibility(View.GONE);
            } else {
                mTextView.setBackgroundResource(0);
                task_left_menu_lline.setVisibility(View.VISIBLE);
            }
            task_left_menu_sline.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
            // Same indent rule as for partitions: (level - 1) * 25 + 15 dp, converted to pixels.
            params.setMargins(DensityUtils.dp2px(mContext, (mBean.level - 1) * 25 + 15), 0, 0, 0);
            holder.setText(R.id.tv_task_left_menu, mBean.obj_name);
        } else if (t instanceof QueryHasCreatedRightProjectListBean.Content) {

            //修改选中颜色
            QueryHasCreatedRightProjectListBean.Content mBean = (QueryHasCreatedRightProjectListBean.Content) t;
            // Content items only change text colour; their check image and lines keep whatever
            // state they already have or were set to above.
            if (mBean.isCheck) {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlue_2F48B7));
            } else {
                mTextView.setTextColor(ContextCompat.getColor(context, R.color.TextBlack_272727));
            }
            holder.setText(R.id.tv_task_left_menu, mBean.project_name);
        }
    }

    /**
     * 根据项目名称进行过滤查找，所有以空格分隔的关键字都需包含
     *
     * @param keyWord 以空格分隔的关键字
     */
    public void setKeyWord(String keyWord) {
        // keyWord must be non-null, since split runs before the empty check. Splitting on single
        // spaces drops trailing empties, but a leading or doubled space yields an empty key, and
        // every name contains that. For example, " A" gives ["", "A"], so the filter still needs
        // only "A".
        String[] keys = keyWord.split(" ");

        // The displayed list is rebuilt from list_original on every call, so filters do not narrow
        // each other.
        mBeans.clear();
        if (TextUtils.isEmpty(keyWord)) {
            mBeans.addAll(list_original);
        } else {
            for (int i = 0; i < list_original.size(); i++) {
                // count holds how many keys this item's name contains, and the item is kept only
                // when every key matched.
                int count = 0;
                if (list_original.get(i) instanceof TaskLeftMenuBean) {
                    TaskLeftMenuBean mBean = (TaskLeftMenuBean) list_original.get(i);
                    for (int j = 0; j < keys.length; j++) {
                        if (mBean.projectName.contains(keys[j])) {
                            count++;
                        }
                    }
                    // With keys ["A", "B"], the name "AxB" reaches count 2 and is kept, while "Ax"
                    // reaches 1 and is dropped.
                    if (count == keys.length) {
                        mBeans.add(list_original.get(i));
                    }
                } else if (list_original.get(i) instanceof QueryHasCreatedRightProjectListBean.Content) {
                    // Content items are filtered the same way on project_name. Any other item type
                    // never reaches mBeans while a keyword is set.
                    QueryHasCreatedRightProjectListBean.Content mBean = (QueryHasCreatedRightProjectListBean.Content) list_original.get(i);
                    for (int j = 0; j < keys.length; j++) {
                        if (mBean.project_name.contains(keys[j])) {
                            count++;
                        }
                    }
                    if (count == keys.length) {
                        mBeans.add(list_original.get(i));
                    }
                }
            }
        }

        // A single full refresh shows the rebuilt list, whose size may differ from before.
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_menu_left;
    }

    @Override
    public int getItemViewType(int position) {
        // Every menu row uses the same item_menu_left layout, so one view type covers all item
        // classes.
        return 0;
    }
}
