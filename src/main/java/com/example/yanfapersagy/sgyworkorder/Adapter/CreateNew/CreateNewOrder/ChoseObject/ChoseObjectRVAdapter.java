/*
 * Binds a flat RecyclerView list of selectable objects, each cell holding one of seven bean types,
 * into a single item layout showing a name, a code and a choice icon. Each bind settles the bean's
 * selection flag from a shared map of ids set by setChooseData: an id found among the keys marks
 * the row selected, otherwise it is normally cleared, and allSelect 1 or 2 then forces the flag. A
 * tap toggles the bean's flag, removes its id from the map, redraws the whole list and then calls
 * the listener's onClick and onClickObject. setChooseData and setAllSelect should be called before
 * binding, since every bind reads both.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseJianZhuBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseLouCengBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSystemBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ListItemChoiceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseObjectRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * Ids of objects chosen earlier, mapped to their ChuanZhiBean; only the keys are read here. It
     * starts empty and is replaced by setChooseData, and taps remove entries from it.
     */
    private Map<String, ChuanZhiBean> mMap = new HashMap<>();
    /**
     * 1 forces each bound bean's flag to true and 2 forces it to false; any other value, including
     * the default 0, leaves the flag as the map check decided.
     */
    private int allSelect;
    private onClickListener mListener;
    /**
     * When true, every row shows the single-choice icon, and taps on the last two bean types clear
     * every other row before toggling.
     */
    private boolean isSingleChose;

    public ChoseObjectRVAdapter(Context mContext, List<Universal_Cell_Class> mBeans,boolean isSingleChose) {
        super(mContext, mBeans);
        this.isSingleChose = isSingleChose;
    }

    /**
     * Every row reports view type 0, so getItemLayoutId always returns the one shared layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_single_choice_item;
    }

    /**
     * Each branch runs the same order: fill name and code, set the icon from the bean flag, let
     * the mMap check override icon and flag, then apply allSelect. Example: a bean with id A and
     * ischose false, with mMap holding key A, ends checked and stored as true; with mMap empty,
     * the first five types end unchecked whatever the flag was.
     */
    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<Universal_Cell_Class>.ViewHolder holder, Universal_Cell_Class bean) {

        // The cast requires the view with id root in common_single_choice_item to be a
        // ListItemChoiceView.
        ListItemChoiceView itemView = (ListItemChoiceView) holder.getView(R.id.root);
        // The row at position mBeans.size() - 1 gets the _all drawable and every other row the _16
        // one; both are set on every bind because RecyclerView reuses holders across positions.
        if (holder.getCurrentPosition() == (mBeans.size() - 1)) {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_all));
        } else {
            itemView.setBackground(mContext.getResources().getDrawable(R.drawable.common_line_ffffff_single_16));
        }

        // Nothing resets the icon when the flag is false, which holds because isSingleChose is
        // fixed for the adapter's lifetime.
        if(this.isSingleChose){

            itemView.setSingleChoiceIcon(true);
        }

        // The instanceof chain picks the branch by the cell's bean type; a cell of an unlisted
        // type gets no text or icon update in this bind.
        if (bean.cell_Value instanceof ChoseJianZhuBean.ContentBean) {
            ChoseJianZhuBean.ContentBean obj = (ChoseJianZhuBean.ContentBean) bean.cell_Value;
            /*数据填充*/
            holder.setText(R.id.tv_name, obj.getObj_name());
            holder.setText(R.id.tv_code, obj.obj_code);

            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            // In this branch the map check below always sets the icon again, so this first value
            // only stands until the scan finishes.
            boolean isSelected = obj.ischose;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            // The scan stops at the first key equal to the bean's id; a match checks the icon and
            // stores true in the bean, so the choice also holds in the data the list reads.
            boolean gone = false;
            for (String key : mMap.keySet()) {
                if (key.equals(obj.getObj_id())) {
                    holder.getView(R.id.iv_choice).setSelected(true);
                    obj.ischose = true;
                    gone = true;
                    break;
                }
            }
            // No key matched: the row is unchecked and the bean flag cleared, so in this branch a
            // bean stays chosen only while its id is a key of mMap.
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.ischose = false;
            }
            // This runs after the icon was set, so it changes only the bean flag; the icon drawn
            // in this pass still follows mMap.
            if(allSelect==1){
                obj.ischose = true;
            }else if(allSelect==2){
                obj.ischose = false;
            }


        } else if (bean.cell_Value instanceof ChoseLouCengBean.ContentBeanX.ContentBean) {
            // Same steps as the first branch, but this bean keeps its state in isChoice rather
            // than ischose.
            ChoseLouCengBean.ContentBeanX.ContentBean obj = (ChoseLouCengBean.ContentBeanX.ContentBean) bean.cell_Value;
            /*数据填充*/
            holder.setText(R.id.tv_name, obj.getObj_name());
            holder.setText(R.id.tv_code, obj.obj_code);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.isChoice;
            holder.getView(R.id.iv_choice).setSelected(isSelected);
            boolean gone = false;
            for (String key : mMap.keySet()) {
                if (key.equals(obj.getObj_id())) {
                    holder.getView(R.id.iv_choice).setSelected(true);
                    obj.isChoice = true;
                    gone = true;
                    break;
                }
            }
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.isChoice = false;
            }
            if(allSelect==1){
                obj.isChoice = true;
            }else if(allSelect==2){
                obj.isChoice = false;
            }

        } else if (bean.cell_Value instanceof ChoseSystemBean.ContentBeanX.ContentBean) {
            // Same steps again, with ischose as the flag and getObj_id as the key matched against
            // mMap.
            ChoseSystemBean.ContentBeanX.ContentBean obj = (ChoseSystemBean.ContentBeanX.ContentBean) bean.cell_Value;
           /*数据填充*/
            holder.setText(R.id.tv_name, obj.getObj_name());
            holder.setText(R.id.tv_code, obj.obj_code);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.ischose;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            boolean gone = false;
            for (String key : mMap.keySet()) {
                if (key.equals(obj.getObj_id())) {
                    holder.getView(R.id.iv_choice).setSelected(true);
                    obj.ischose = true;
                    gone = true;
                    break;
                }
            }
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.ischose = false;
            }
            if(allSelect==1){
                obj.ischose = true;
            }else if(allSelect==2){
                obj.ischose = false;
            }
        } else if (bean.cell_Value instanceof ChoseSpaceBean.ContentBean) {
            // Same steps as the branches above, with ischose and getObj_id.
            ChoseSpaceBean.ContentBean obj = (ChoseSpaceBean.ContentBean) bean.cell_Value;
             /*数据填充*/
            holder.setText(R.id.tv_name, obj.getObj_name());
            holder.setText(R.id.tv_code, obj.obj_code);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.ischose;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            boolean gone = false;
            for (String key : mMap.keySet()) {
                if (key.equals(obj.getObj_id())) {
                    holder.getView(R.id.iv_choice).setSelected(true);
                    obj.ischose = true;
                    gone = true;
                    break;
                }
            }
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.ischose = false;
            }
            if(allSelect==1){
                obj.ischose = true;
            }else if(allSelect==2){
                obj.ischose = false;
            }
        } else if (bean.cell_Value instanceof ChoseSheBeiRightBean.ContentBean) {
            // Same steps as the branches above, with ischose and getObj_id.
            ChoseSheBeiRightBean.ContentBean obj = (ChoseSheBeiRightBean.ContentBean) bean.cell_Value;
             /*数据填充*/
            holder.setText(R.id.tv_name, obj.getObj_name());
            holder.setText(R.id.tv_code, obj.obj_code);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.ischose;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            boolean gone = false;
            for (String key : mMap.keySet()) {
                if (key.equals(obj.getObj_id())) {
                    holder.getView(R.id.iv_choice).setSelected(true);
                    obj.ischose = true;
                    gone = true;
                    break;
                }
            }
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.ischose = false;
            }
            if(allSelect==1){
                obj.ischose = true;
            }else if(allSelect==2){
                obj.ischose = false;
            }
        }
        else if (bean.cell_Value instanceof QueryFloorWithOrderBean) {
            // These beans show floor_local_name and floor_local_id, and are matched against mMap
            // keys by floor_id.
            QueryFloorWithOrderBean obj = (QueryFloorWithOrderBean) bean.cell_Value;
           /*数据填充*/
            holder.setText(R.id.tv_name, obj.floor_local_name);
            holder.setText(R.id.tv_code, obj.floor_local_id);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.isChoice;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            boolean gone = false;
            // When CommonUtils.IsNull(mMap) is true the scan is skipped and gone is set, so the
            // bean's own isChoice is kept instead of cleared, and a toggle from onItemClick stays
            // visible.
            if(!CommonUtils.IsNull(mMap)){

                for (String key : mMap.keySet()) {
                    if (key.equals(obj.floor_id)) {
                        holder.getView(R.id.iv_choice).setSelected(true);
                        obj.isChoice = true;
                        gone = true;
                        break;
                    }
                }
            }else {

                gone = true;
            }


            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.isChoice = false;
            }
            if(allSelect==1){
                obj.isChoice = true;
            }else if(allSelect==2){
                obj.isChoice = false;
            }
        }else if (bean.cell_Value instanceof QueryBuildListBean){
            // Same steps as the floor branch, using build_local_name, build_local_id and build_id.
            QueryBuildListBean obj = (QueryBuildListBean) bean.cell_Value;
           /*数据填充*/
            holder.setText(R.id.tv_name, obj.build_local_name);
            holder.setText(R.id.tv_code, obj.build_local_id);
            holder.setVisible(R.id.tv_code);
            holder.setVisible(R.id.view_btmLine);
            boolean isSelected = obj.isChoice;
            holder.getView(R.id.iv_choice).setSelected(isSelected);

            boolean gone = false;
            // As in the floor branch, gone is set when CommonUtils.IsNull(mMap) is true, so
            // isChoice keeps whatever the bean holds.
            if(!CommonUtils.IsNull(mMap)){

                for (String key : mMap.keySet()) {
                    if (key.equals(obj.build_id)) {
                        holder.getView(R.id.iv_choice).setSelected(true);
                        obj.isChoice = true;
                        gone = true;
                        break;
                    }
                }
            }else {
                gone = true;
            }
            if (!gone) {
                holder.getView(R.id.iv_choice).setSelected(false);
                obj.isChoice = false;
            }
            if(allSelect==1){
                obj.isChoice = true;
            }else if(allSelect==2){
                obj.isChoice = false;
            }

        }
    }

    /**
     * Toggles the tapped bean's flag, drops its id from mMap so the earlier choice no longer
     * forces it, and redraws every row with notifyDataSetChanged; the listener calls come last,
     * after the flags and mMap have changed.
     */
    @Override
    protected void onItemClick(int position) {

        if (mBeans.get(position).cell_Value instanceof ChoseJianZhuBean.ContentBean) {
            ChoseJianZhuBean.ContentBean obj = (ChoseJianZhuBean.ContentBean) mBeans.get(position).cell_Value;
            obj.ischose = !obj.ischose;
            mMap.remove(obj.getObj_id());
            notifyDataSetChanged();
        } else if (mBeans.get(position).cell_Value instanceof ChoseLouCengBean.ContentBeanX.ContentBean) {
            ChoseLouCengBean.ContentBeanX.ContentBean obj = (ChoseLouCengBean.ContentBeanX.ContentBean) mBeans.get(position).cell_Value;
            obj.isChoice = !obj.isChoice;
            mMap.remove(obj.getObj_id());
            notifyDataSetChanged();
        } else if (mBeans.get(position).cell_Value instanceof ChoseSystemBean.ContentBeanX.ContentBean) {
            ChoseSystemBean.ContentBeanX.ContentBean obj = (ChoseSystemBean.ContentBeanX.ContentBean) mBeans.get(position).cell_Value;
            obj.ischose = !obj.ischose;
            mMap.remove(obj.getObj_id());
            notifyDataSetChanged();
        } else if (mBeans.get(position).cell_Value instanceof ChoseSpaceBean.ContentBean) {
            ChoseSpaceBean.ContentBean obj = (ChoseSpaceBean.ContentBean) mBeans.get(position).cell_Value;
            obj.ischose = !obj.ischose;
            mMap.remove(obj.getObj_id());
            notifyDataSetChanged();
        } else if (mBeans.get(position).cell_Value instanceof ChoseSheBeiRightBean.ContentBean) {
            ChoseSheBeiRightBean.ContentBean obj = (ChoseSheBeiRightBean.ContentBean) mBeans.get(position).cell_Value;
            obj.ischose = !obj.ischose;
            mMap.remove(obj.getObj_id());
            notifyDataSetChanged();
        }
        else if (mBeans.get(position).cell_Value instanceof QueryFloorWithOrderBean) {
            QueryFloorWithOrderBean obj = (QueryFloorWithOrderBean) mBeans.get(position).cell_Value;
            // Every row's isChoice is cleared before the tapped one is toggled, so the toggle
            // always goes from false to true. Example: rows A chosen and B not, tap B gives A
            // false and B true; tapping B again keeps B true. The cast requires every cell in
            // mBeans to hold a QueryFloorWithOrderBean, or it throws ClassCastException.
            if(isSingleChose){

                for(int i = 0;i< mBeans.size();i++){
                    QueryFloorWithOrderBean item = (QueryFloorWithOrderBean)mBeans.get(i).cell_Value;
                    item.isChoice = false;
                }
            }
            obj.isChoice = !obj.isChoice;
            mMap.remove(obj.floor_id);
            notifyDataSetChanged();
        }
        else if (mBeans.get(position).cell_Value instanceof QueryBuildListBean){

            // Same clearing as the floor branch, done before obj is read; in single mode the
            // tapped row always ends as the only chosen one, and every cell must hold a
            // QueryBuildListBean.
            if(isSingleChose){
                for(int i = 0;i< mBeans.size();i++){
                    QueryBuildListBean item = (QueryBuildListBean)mBeans.get(i).cell_Value;
                    item.isChoice = false;
                }
            }
            QueryBuildListBean obj = (QueryBuildListBean) mBeans.get(position).cell_Value;
            obj.isChoice = !obj.isChoice;
            mMap.remove(obj.build_id);
            notifyDataSetChanged();
        }
        // onClick receives the tapped adapter position and onClickObject no argument; both run in
        // this order and both are skipped when no listener is set.
        if (mListener != null) {
            mListener.onClick(position);
        }

        if (mListener != null) {
            mListener.onClickObject();
        }

    }

    /**
     * The map itself is stored, so the ids that taps remove also disappear from the caller's map.
     * A null map makes the keySet loops of the first five branches throw NullPointerException.
     */
    public void setChooseData(Map<String, ChuanZhiBean> map) {
        mMap = map;
    }

    /**
     * Takes effect only at the next bind; this setter does not refresh the list.
     */
    public void setAllSelect(int allSelect) {
        this.allSelect = allSelect;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns both callbacks off.
     */
    public void setListener(onClickListener Listener) {
        this.mListener = Listener;
    }

    /**
     * Called once per tap, onClick first and then onClickObject.
     */
    public interface onClickListener {
        void onClick(int postion);

        void onClickObject();
    }
}
