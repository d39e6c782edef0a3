/*
 * Shows a tree of problem types. The ExpandableListView shows only the first two levels, as groups
 * and children. Deeper levels are inflated by hand into a row's ll_content container, and addView
 * calls itself for each further level. An entry whose type is "0" can expand and shows an arrow
 * icon. Any other entry is a leaf, and clicking it passes the entry to the Context's
 * ItemSkipListener. The two maps keep the container and icon of each expandable entry by
 * problemTypeId, so that removeViews can collapse every hand-built subtree, for example when a
 * group is clicked.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.Application.EventManage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseExpandListViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.result.QuestionTypeBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepairChoseProblemTypeAdapter extends BaseExpandListViewAdapter<QuestionTypeBean.Content,QuestionTypeBean.Content.Child> {

    /**
     * Keyed by problemTypeId, this holds the ll_content container of each expandable entry
     * registered so far. Entries are only ever added, never removed.
     */
    private Map<String,LinearLayout> mParents=new HashMap<>();
    /**
     * Uses the same keys as mParents and holds each expandable entry's arrow icon, so that
     * removeViews can reset it to the open image.
     */
    private Map<String,ImageView> mIcon=new HashMap<>();
    private ItemSkipListener mListener;





    @Override
    protected void setParentContent(ViewHolder holder, QuestionTypeBean.Content bean, int groupPosition,boolean isExpand) {
        ImageView view=(ImageView) holder.getView(R.id.iv_icon);

        // Only type "0" groups show the arrow, which follows the list view's own expanded state.
        // Other groups use INVISIBLE rather than GONE, so the icon keeps its space and the names
        // stay aligned.
        if (bean.type.equals("0")){
            view.setVisibility(View.VISIBLE);
            if (isExpand){
                view.setImageResource(R.mipmap.close);
            }else{
                view.setImageResource(R.mipmap.open);
            }
        }else{
            view.setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.tv_name,bean.problemTypeName);
    }

    @Override
    protected void setChildContent(final ViewHolder holder, final QuestionTypeBean.Content.Child child, boolean isLastChild) {
        final ImageView view = (ImageView) holder.getView(R.id.iv_icon);
        if (child.type.equals("0")){
            view.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.INVISIBLE);
        }
        // Child rows indent their icon by 32dp so it sits under the group row's icon.
        CommonUtils.setLeftMargin(holder.getView(R.id.iv_icon), DensityUtils.dp2px(mContext,32));

        holder.setText(R.id.tv_name,child.problemTypeName);

        final LinearLayout view1= (LinearLayout) holder.getView(R.id.ll_content);
        //没有则加入map 有则不需要重新添加
        if (mParents.get(child.problemTypeId)==null&&child.type.equals("0")){
            mParents.put(child.problemTypeId,view1);
            mIcon.put(child.problemTypeId,view);
        }

        // isSelected serves as the expanded flag. For an expandable child, the first click
        // inflates its subtree and shows the close icon, and the next click empties the container
        // again. For a leaf, the click goes to the skip listener. The flag flips in both cases
        // before the list rebinds.
        holder.getView(R.id.rl_title).setOnClickListener(view2 -> {

            MyLog.e("点击了！");
            if (child.type.equals("0")){
               if (!child.isSelected){
                    addView(child.childs, view1);
                    view.setImageResource(R.mipmap.close);
                }else{
                    view1.removeAllViews();
                    view.setImageResource(R.mipmap.open);
                }
            }else{
                MyLog.e("tag=点击选中");
                if (mListener!=null){
                    mListener.skip(child);
                }
            }
            //取反
            child.isSelected=!child.isSelected;

            notifyDataSetChanged();
        });
    }

    /**
     * Inflates one row per entry into linearLayout. Before that, removeViews empties every
     * registered container and resets every registered icon.
     */
    private void addView(List<QuestionTypeBean.Content.Child> list, final LinearLayout linearLayout){

        removeViews();
        for (int i = 0; i < list.size(); i++) {
            final int j=i;
            final View view = LayoutInflater.from(mContext).inflate(R.layout.activity_repair_chose_probleam_type_item,null);
            final LinearLayout childLayout=view.findViewById(R.id.ll_content);
            TextView textView=view.findViewById(R.id.tv_name);
            final ImageView imageView=view.findViewById(R.id.iv_icon);
            textView.setText(list.get(i).problemTypeName);
            if (mParents.get(list.get(i).problemTypeId)==null&&list.get(i).type.equals("0")){
                mParents.put(list.get(i).problemTypeId,childLayout);
                mIcon.put(list.get(i).problemTypeId,imageView);
            }
            if (list.get(i).type.equals("0")){
                imageView.setVisibility(View.VISIBLE);
            }else{
                imageView.setVisibility(View.INVISIBLE);
            }
            // The icon is indented by level × 16dp, so level 3 gives 48dp. Level 0 keeps the
            // layout's default margin.
            int i2=list.get(i).level;
            if (i2!=0){
                CommonUtils.setLeftMargin(imageView,DensityUtils.dp2px(mContext,i2*16));
            }
            linearLayout.addView(view);

            // This is the same toggle as for child rows, but it recurses into this row's own
            // container. There is no notifyDataSetChanged, because these views lie outside the
            // adapter's data. j fixes the index for use inside the lambda.
            view.findViewById(R.id.rl_title).setOnClickListener(view1 -> {

                if (list.get(j).type.equals("0")){
                    if (!list.get(j).isSelected){

                        imageView.setImageResource(R.mipmap.colse);
                        addView(list.get(j).childs,childLayout);
                    }else{
                        imageView.setImageResource(R.mipmap.open);
                        childLayout.removeAllViews();
                    }
                }else{
                    MyLog.e("tag=点击选中");
                    if (mListener!=null){
                        mListener.skip(list.get(j));
                    }
                }
                //取反
                list.get(j).isSelected=!list.get(j).isSelected;
            });
        }
    }

    /**
     * Empties each registered container and sets each registered icon back to the open image. The
     * isSelected flags of the entries are left as they are.
     */
    private void removeViews() {
        for (String s:mParents.keySet()) {
            mParents.get(s).removeAllViews();
        }
        for (String s:mIcon.keySet()
             ) {
            mIcon.get(s).setImageResource(R.mipmap.open);
        }
    }

    public interface ItemSkipListener{
        void skip(QuestionTypeBean.Content.Child item);
    }
    /**
     * groupRes and childRes are passed on to the base class as the layouts for group and child
     * rows.
     */
    public RepairChoseProblemTypeAdapter(Context context, ExpandableListView listView, List<QuestionTypeBean.Content> groupList, List<List<QuestionTypeBean.Content.Child>> child, @LayoutRes int groupRes, @LayoutRes int childRes) {
        super(context, groupList, child, groupRes, childRes);
        //点击group的item时，移除已动态添加的子view
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            removeViews();
            return false;
        });
        if (context instanceof ItemSkipListener){
            mListener=(ItemSkipListener)context;
        }
    }



}
