/*
 * Shows a searchable list of ChuanZhiBean items that the user can pick, either one at a time or
 * several at once, and shows each item's ancestor path under its name. Each bind resets enabled
 * state, text color and icon, because recycled rows keep the state of the previous item. Rows are
 * locked when their id is in notChildBean, when entry 790 meets routing_flag, or, in multi mode,
 * when a chosen item has the same obj_id but a different parent. Taps flip each bean's isCheck,
 * update chooseList in multi mode, refresh the whole list and report the bean to the optional
 * Check listener.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonSearchAdapter extends BaseRecyclerViewAdapter<ChuanZhiBean> {

    /**
     * Picks the selection mode. When true, taps toggle beans in and out of chooseList; when false,
     * a tap clears every other selection first.
     */
    private boolean isMulti;
    /**
     * Beans selected in multi mode. setChooseData replaces this reference, so later taps add to
     * and remove from the list the caller passed in.
     */
    private ArrayList<ChuanZhiBean> chooseList = new ArrayList<>();
    private ArrayList<ChuanZhiBean> zhiBeans;
    /**
     * Items whose rows are shown disabled and gray. Matching is done by obj_id, never by object
     * identity.
     */
    private ArrayList<ChuanZhiBean> notChildBean;
    /**
     * Entry code given by the caller; only the value 790 changes behaviour, by locking beans that
     * have routing_flag set.
     */
    private int enter;

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_common_search;
    }

    /**
     * isMultiple decides the selection mode for the adapter's whole lifetime. notChildBean may be
     * empty, and setNotChildBean can replace it later.
     */
    public CommonSearchAdapter(Context context, List<ChuanZhiBean> beans,boolean isMultiple,ArrayList<ChuanZhiBean>  notChildBean,int enter) {
        super(context, beans);
        this.isMulti = isMultiple;
        this.notChildBean = notChildBean;
        this.enter = enter;
    }


    /**
     * Binding runs in a fixed order: name, expand and tab visibility, click listener, the two
     * disable checks, parent path, work-order count, and last the check icon. The multi-mode
     * branch at the end can still replace the click listener or lock the row.
     */
    @Override
    protected void onBindDataToView(ViewHolder holder, ChuanZhiBean chuanZhiBean) {
        holder.setText(R.id.item_common_search_tv, chuanZhiBean.obj_name);
            ImageView check = holder.getView(R.id.item_common_search_iv);
                TextView tv =  holder.getView(R.id.item_common_search_tv);

            RelativeLayout check_root =holder. getView(R.id.common_search_root);
            View expand =  holder.getView(R.id.item_common_search_expand);
            // The expand view is hidden on every bind, whatever the bean holds.
            expand.setVisibility(View.GONE);


            // deploy_flag is applied in both directions, so a recycled row never shows a tab it
            // kept from an earlier bean.
            if(chuanZhiBean.deploy_flag){
                holder.getView(R.id.item_common_search_tab).setVisibility(View.VISIBLE);

            }else{
                holder.getView(R.id.item_common_search_tab).setVisibility(View.GONE);

            }

            //设置监听事件
            rootClick(chuanZhiBean,check_root);

            // Order matters: the 790 block below resets check_root and tv again, unless this loop
            // disabled the row.
            boolean notChild = false;
            // Each non-matching entry seen before a match re-enables the row. The first match
            // disables it, sets notChild and breaks, so the row ends disabled exactly when some
            // entry shares its obj_id.
            if(!CommonUtils.IsNull(notChildBean)){
                for(int i  =0;i<notChildBean.size();i++){
                    if(notChildBean.get(i).obj_id.equals(chuanZhiBean.obj_id)){
                        check_root.setEnabled(false);
                        check.setEnabled(false);
                        tv.setEnabled(false);
                        tv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                        notChild = true;
                        break;
                    }else{
                        check_root.setEnabled(true);
                        check.setEnabled(true);
                        tv.setEnabled(true);
                        tv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                    }

                }
            }

            //入口为 790 时，已有 routing_flag 的项不可选
            if(enter == 790&&chuanZhiBean.routing_flag){
                check_root.setEnabled(false);
                tv.setEnabled(false);
                tv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
            }else if(!notChild){
                check_root.setEnabled(true);
                tv.setEnabled(true);
                tv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
            }


            // Only the ancestors' names are joined, never the item's own. An item with no parent
            // gets an empty path, and its tips view is hidden.
            String path = initParentName(chuanZhiBean,"");
            if(!TextUtils.isEmpty(path)){
                holder.setText(R.id.item_common_search_tips, path);
                holder.getView(R.id.item_common_search_tips).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.item_common_search_tips).setVisibility(View.GONE);
            }

            // Both a null and an empty wo_count hide the count. Otherwise, for example, "3" is
            // shown as "（进行中工单：3）".
            if(TextUtils.isEmpty(chuanZhiBean.wo_count)) {
                holder.getView(R.id.tv_people_count).setVisibility(View.GONE);
            }else{
                holder.getView(R.id.tv_people_count).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_people_count,"（进行中工单："+chuanZhiBean.wo_count+"）");
            }
            //设置check
            if (chuanZhiBean.isCheck) {
                //如果选中
                if (isMulti) {
                    // The checked icon depends on the mode: a multi-select tick or a single-select
                    // mark.
                    check.setImageResource(R.mipmap.common_multi_check);
                } else {
                    check.setImageResource(R.mipmap.checked_sel);
                }
            } else {

                // Only unchecked rows in multi mode are checked against chooseList. An unchecked
                // row in single mode just gets the empty single icon.
                if (isMulti) {

                    if (!CommonUtils.IsNull(chooseList)) {
                        // canClick runs once for each chosen entry that does not lock the row. The
                        // first entry with the same obj_id but a different parent obj_id stops the
                        // loop and locks the row.
                        for (ChuanZhiBean chosen : chooseList) {
                            if (chosen.obj_id.equals(chuanZhiBean.obj_id)) {
                                //如果存在一条跟当前id所相等的父类型id
                                if (chosen.parent != null && chuanZhiBean.parent != null) {
                                    if (!chosen.parent.obj_id.equals(chuanZhiBean.parent.obj_id)) {
                                        //如果选中的和当前的存在不是同级的话
                                        check.setImageResource(R.mipmap.check_multi_unclick);
                                        chuanZhiBean.isCheck = false;
                                        // Replaces the listener set earlier in this bind, so taps
                                        // on a cross-level duplicate do nothing until the row is
                                        // bound again.
                                        check_root.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                        tv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                                        // Returns at once so that no later chosen entry can run
                                        // canClick and make the row clickable again.
                                        return;
                                    } else {
                                        canClick(chuanZhiBean,check,tv,check_root);
                                    }
                                } else {
                                    canClick(chuanZhiBean,check,tv,check_root);
                                }
                            } else {
                                canClick(chuanZhiBean,check,tv,check_root);
                            }
                        }
                    } else {
                        //如果没有选中的，所有都是可选中的
                        canClick(chuanZhiBean,check,tv,check_root);
                    }
                } else {
                    check.setImageResource(R.mipmap.icon_single_nor);
                }
            }

    }



    /**
     * The 790 lock takes precedence. Otherwise the first match in notChildBean disables the row
     * and stops. The icon is reset, and only an empty notChildBean reattaches the click listener.
     */
    private void canClick(ChuanZhiBean chuanZhiBean,ImageView check,TextView tv,RelativeLayout check_root){
        if(enter == 790&&chuanZhiBean.routing_flag){
            check_root.setEnabled(false);
            tv.setEnabled(false);
            check.setImageResource(R.mipmap.check_multi_unclick);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
        }else{
            //添加不可点击
            if(!CommonUtils.IsNull(notChildBean)){
             check.setImageResource(R.mipmap.common_multi_uncheck);
             for(int i  =0;i<notChildBean.size();i++){
                 if(notChildBean.get(i).obj_id.equals(chuanZhiBean.obj_id)){
                     check_root.setEnabled(false);
                     check.setEnabled(false);
                     tv.setEnabled(false);
                     tv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                     return;
                 }else{
                     check_root.setEnabled(true);
                     check.setEnabled(true);
                     tv.setEnabled(true);
                     tv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
                 }

             }
            }else {
             check.setImageResource(R.mipmap.common_multi_uncheck);
             tv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
             rootClick(chuanZhiBean, check_root);
         }
        }
    }


    /**
     * Installs the tap handler that owns all selection changes. Every tap ends in
     * notifyDataSetChanged, and in multi mode it is called twice, so every row rebinds and its
     * icon follows isCheck.
     */
    private void rootClick(ChuanZhiBean chuanZhiBean,RelativeLayout check_root){
        check_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single mode, tapping an unchecked bean unchecks every bean in mBeans and then
                // checks this one, which works like a radio button. Tapping the checked bean
                // unchecks it and leaves nothing selected.
                if (!isMulti) {
                    //取消当前所有的选择
                    if (!chuanZhiBean.isCheck) {

                        for (int i = 0; i < mBeans.size(); i++) {
                            if (mBeans.get(i).isCheck) {
                                mBeans.get(i).isCheck = false;
                            }
                        }
                        chuanZhiBean.isCheck = true;
                    } else {
                        chuanZhiBean.isCheck = false;
                    }

                } else {
                    //更新chooseList集合
                    if (chuanZhiBean.isCheck) {
                        chuanZhiBean.isCheck = false;
                        chooseList.remove(chuanZhiBean);
                    } else {
                        chuanZhiBean.isCheck = true;
                        chooseList.add(chuanZhiBean);
                    }

                    notifyDataSetChanged();
                }
                // The listener is optional. It gets the bean after its isCheck has already been
                // flipped.
                if(check!=null){
                    check.onCheck(chuanZhiBean);
                }
                notifyDataSetChanged();

            }
        });
    }
    /**
     * Optional callback told about every tap, in both selection modes.
     */
    private Check check;
    public interface Check{
        void onCheck(ChuanZhiBean bean);
    }

    public void setOnCheckListener(Check check){
        this.check = check;
    }



    /**
     * 设置路径
     *
     * @param tag 路径
     */
    public void setBeans(ArrayList<ChuanZhiBean> tag) {
        this.zhiBeans = tag;
    }

    /**
     * 设置之前选中的数据
     *
     * @param chooseList 选中的数据
     */
    public void setChooseData(ArrayList<ChuanZhiBean> chooseList) {
        // Keeps the given list by reference, so the caller sees the same additions and removals
        // that rootClick makes.
        this.chooseList = chooseList;
    }

    //设置不可点击的子项
    public void setNotChildBean(ArrayList<ChuanZhiBean> notChildBean){
        this.notChildBean = notChildBean;
    }


    /**
     * 递归当前的父类名字
     *
     * @param bean 父类对象
     * @return 父类名字
     */
    private String initParentName(ChuanZhiBean bean, String childPath) {
        String path = "";
        if (bean.parent != null) {
            if (TextUtils.isEmpty(childPath)) {
                path = bean.parent.obj_name;
            } else {
                path = bean.parent.obj_name + "/" + childPath;
            }
            return initParentName(bean.parent, path);
        } else {
            return childPath;

        }
    }

    /**
     * Single view type, so getItemLayoutId always returns the search-row layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }



}
