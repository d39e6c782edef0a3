/*
 * Adapts one second-level item of the device tree into a nested expandable list. Its group row
 * shows the item's name and an arrow, and its child rows list the item's leaf entries. A tap on a
 * leaf walks the whole shared parent list. It marks that leaf as the only chosen one and its
 * owning item as open, and clears every other item and leaf. It then asks the hosting
 * ChoseShebeiActivity to refresh its outer adapter and report the choice, and the flags written
 * here decide how both lists draw on the next redraw.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseXiTong;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseShebeiActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;

public class ChildAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Groups of this nested list; ParentAdapter passes a list with one item, but every method
     * indexes by group position, so longer lists work the same way.
     */
    private ArrayList<ChoseSheBeiBean.ContentBeanXX.ContentBeanX> mChilds;
    private Boolean ischose;
    /**
     * Child position marked by the previous setSelectedItem call, or -1 before any call.
     */
    int old = -1;
    int parentPosition = -1;
    /**
     * Index in mParents of the parent whose item matched the last tapped leaf; it stays -1 if
     * nothing matched and is sent to the activity on every tap, and with several matches it holds
     * the last one.
     */
    int pPosition=-1;
    /**
     * Whole top-level list, whose beans are the ones the outer adapter reads, so flags set here
     * change what it draws.
     */
    private ArrayList<ChoseSheBeiBean.ContentBeanXX>mParents;

    /**
     * Maps a child position to its selected state as written by setSelectedItem.
     */
    SparseBooleanArray selected;


public ChildAdapter(Context context, ArrayList<ChoseSheBeiBean.ContentBeanXX.ContentBeanX> childs, ArrayList<ChoseSheBeiBean.ContentBeanXX> parent){
        mContext = context;
        mChilds = childs;
        this.mParents=parent;
        selected = new SparseBooleanArray();

        }


@Override
public int getChildrenCount(int groupPosition){
        // A group whose content list is null counts as having no children, so the list never asks
        // for child views of it.
        return mChilds.get(groupPosition).getContent()!=null?mChilds.get(groupPosition).getContent().size():0;
        }

@Override
public String getChild(int groupPosition,int childPosition){
        // Returns the leaf's display name, or null when the group has no leaves.
        if(mChilds.get(groupPosition).getContent()!=null&&mChilds.get(groupPosition).getContent().size()>0){
        return mChilds.get(groupPosition).getContent().get(childPosition).getObj_name();
        }

        return null;
        }

@Override
public long getChildId(int groupPosition,int childPosition){
        // Ids are plain positions that shift when data moves, which is why hasStableIds returns
        // false.
        return childPosition;
        }

@Override
public boolean isChildSelectable(int groupPosition,int childPosition){
        return true;
        }

@Override
public boolean hasStableIds(){
        return false;
        }

@Override
public View getChildView(final int groupPosition,final int childPosition,boolean isExpanded,View view,ViewGroup parent){
        ChildHolder holder;
        // Rows are recycled through a ChildHolder kept in the view tag, so inflation only happens
        // for a fresh view.
        if(view==null){
        view=LayoutInflater.from(mContext).inflate(R.layout.expandlistview_child,null);
        holder=new ChildHolder(view);
        view.setTag(holder);
        }else{
        holder=(ChildHolder)view.getTag();
        }
        // update resets the text to black, so the choice styling below must run after it to take
        // effect.
        holder.update(getChild(groupPosition,childPosition));
        // Chosen leaves get blue text on white; all others get black on light gray.
        if (mChilds.get(groupPosition).getContent().get(childPosition).isChoice) {
            holder.childChildTV.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgWhite_ffffff));

        }else {
            holder.childChildTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
            holder.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.BgGray_f9f9f9));
        }
        // The listener is set again on every bind so that it captures the current positions of a
        // recycled row; the context must be a ChoseShebeiActivity, because the handler casts it to
        // refresh its adapter and pass on the tapped leaf's obj_id with pPosition.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        // Scans every parent and each of its second-level items; the item whose obj_id equals this
        // group's obj_id is opened and its parent's isChoice is cleared.
        for (int i=0;i<mParents.size();i++){
            for (int j=0;mParents.get(i).getContent()!=null&&j<mParents.get(i).getContent().size();j++) {
                if (mParents.get(i).getContent().get(j).getObj_id().equals(mChilds.get(groupPosition).getObj_id())) {
                    mParents.get(i).getContent().get(j).isopen = true;
                    mParents.get(i).isChoice=false;
                    pPosition=i;
                    // Only the leaf at the tapped index stays chosen; for example, tapping child 1
                    // of an item with 3 leaves sets the flags true for k=1 and false for k=0 and
                    // k=2.
                    for (int k=0;k<mParents.get(i).getContent().get(j).getContent().size();k++) {
                        if (k==childPosition){
                            mParents.get(i).getContent().get(j).getContent().get(k).isChoice = true;
                            mParents.get(i).getContent().get(j).getContent().get(k).ischangbg = true;
                        }else {
                            mParents.get(i).getContent().get(j).getContent().get(k).isChoice = false;
                            mParents.get(i).getContent().get(j).getContent().get(k).ischangbg = false;
                        }
                    }
                } else {
                    // Every non-matching item is closed and all its leaves cleared, so at most one
                    // leaf in the tree stays chosen after a tap.
                    mParents.get(i).getContent().get(j).isopen = false;
                    for (int y=0;mParents.get(i).getContent().get(j).getContent()!=null&&y<mParents.get(i).getContent().get(j).getContent().size();y++) {
                        mParents.get(i).getContent().get(j).getContent().get(y).isChoice = false;
                        mParents.get(i).getContent().get(j).getContent().get(y).ischangbg = false;
                    }
                }
            }
        }
                ((ChoseShebeiActivity)mContext).adapter.notifyDataSetChanged();
                ((ChoseShebeiActivity)mContext).setOnClick(mChilds.get(groupPosition).getContent().get(childPosition).getObj_id(),pPosition);
            }
        });
        return view;
        }

@Override
public Object getGroup(int groupPosition){
        // Returns the group bean, or null when the list is null or empty.
        return mChilds!=null&&mChilds.size()>0?mChilds.get(groupPosition):null;
        }

@Override
public int getGroupCount(){
        return mChilds!=null?mChilds.size():0;
        }

@Override
public long getGroupId(int groupPosition){
        return groupPosition;
        }

@Override
public View getGroupView(int groupPosition,boolean isExpanded,View convertView,ViewGroup parent){
        GroupHolder holder;
        if(convertView==null){
        convertView=LayoutInflater.from(mContext).inflate(R.layout.expandlistview_childgroup,null);
        holder=new GroupHolder(convertView);
        convertView.setTag(holder);
        }else{
        holder=(GroupHolder)convertView.getTag();
        }
        holder.update(mChilds.get(groupPosition));

        // The arrow drawable follows the expanded state on each bind.
        if(isExpanded) {
            holder.jiantou.setBackgroundResource(R.mipmap.colse);
        }else {
            holder.jiantou.setBackgroundResource(R.mipmap.open);
        }

        return convertView;
        }


  class GroupHolder{

    private TextView childGroupTV;
    private ImageView jiantou;

        public GroupHolder(View v){

            childGroupTV=(TextView)v.findViewById(R.id.chosb_jzname1);
            jiantou=(ImageView)v.findViewById(R.id.jiantou_right);
        }

        /**
         * Group names are always drawn in gray; group rows here carry no chosen styling.
         */
        public void update(ChoseSheBeiBean.ContentBeanXX.ContentBeanX model){

            childGroupTV.setText(model.getObj_name());
            childGroupTV.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
        }


    }


 class ChildHolder{

    private TextView childChildTV;
    private RelativeLayout relativeLayout;

        public ChildHolder(View v){

            childChildTV=(TextView)v.findViewById(R.id.chosb_kjname);
            relativeLayout=v.findViewById(R.id.child_relt);
        }

        public void update(String  name){

            childChildTV.setText(name);
            childChildTV.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        }

     }


    /**
     * Records the group and moves the selected mark to the given child index; for example, calls
     * with 2 and then 5 leave selected as {2:false, 5:true} and old at 5. Keys are child indexes
     * only, so the same index in another group shares one entry.
     */
    public void setSelectedItem(int groupPosition,int selected){

        /**
         * 将上次选中的变为非选择
         */
        this.parentPosition=groupPosition;
        if(old!=-1){

            this.selected.put(old,false);
        }

        /**
         * 再将本次选中的变为选中
         */
        this.selected.put(selected,true);

        /**
         * 将本次选中的变为上次选中的
         */
        old=selected;
    }

}
