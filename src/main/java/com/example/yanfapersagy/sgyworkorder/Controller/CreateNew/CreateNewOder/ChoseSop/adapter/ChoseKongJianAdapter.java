/*
 * Binds each ContentBean to a row showing its obj_name and a checkbox image, and keeps the check
 * state on the bean's own ischose flag. Binding takes one of two paths, chosen by iszichanmangag
 * and then isxxpoint. The first path reports the id and name of every bound checked row to a
 * SubStringClikeListener. The second records checked positions in map and tells an IsCheBocClike
 * whether any are still checked. In both paths a tap on the row flips ischose and calls
 * notifyDataSetChanged, so the list rebinds and the new state flows back through onBindDataToView.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSpaceBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChoseKongJianAdapter extends BaseRecyclerViewAdapter<ChoseSpaceBean.ContentBean> {
    private SubStringClikeListener subStringClikeListener = null;
    /**
     * Holds the holder positions of rows bound as checked, and is public so callers can read how
     * many are ticked. Entries change only while rows bind.
     */
    public HashMap<Integer, Boolean> map = new HashMap<>();
    private IsCheBocClike isCheBoxClike;
    public Boolean getIszichanmangag() {
        return iszichanmangag;
    }

    public void setIszichanmangag(Boolean iszichanmangag) {
        this.iszichanmangag = iszichanmangag;
    }

    /**
     * Starts null and has no default, so setIszichanmangag must be called before any row binds,
     * because onBindDataToView unboxes it.
     */
    public Boolean iszichanmangag;

    public Boolean getIsxxpoint() {
        return isxxpoint;
    }

    public void setIsxxpoint(Boolean isxxpoint) {
        this.isxxpoint = isxxpoint;
    }

    private ArrayList<ChuanZhiBean> klist;
    private ArrayList<Boolean> checklist;
    /**
     * Defaults to false. When it is true and iszichanmangag is false, binding only sets the row
     * text and attaches no tap handler.
     */
    public  Boolean isxxpoint=false;

    public void setSubStringClikeListener(SubStringClikeListener subStringClikeListener) {
        this.subStringClikeListener = subStringClikeListener;
    }

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        this.isCheBoxClike = isCheBoxclike;
    }

    /**
     * The field initializers have already run, so checklist gets one false per item in mBeans. It
     * is sized once here, so items added later get no entry.
     */
    public ChoseKongJianAdapter(Context context, List<ChoseSpaceBean.ContentBean> list) {
        super(context, list);
        klist = new ArrayList<>();
        checklist = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            checklist.add(isxxpoint);
        }
    }



    @Override
    protected void onBindDataToView(ViewHolder viewHolder, final ChoseSpaceBean.ContentBean contentBean) {
        TextView textView = viewHolder.getView(R.id.addsop_sopname);
        ImageView checkimg = viewHolder.getView(R.id.check_check);
        viewHolder.setText(R.id.addsop_sopname, contentBean.getObj_name());
        Boolean isss = getIszichanmangag();
        Boolean isss1 = getIsxxpoint();

        // When this flag is true, isxxpoint is not consulted at all.
        if(isss){
                if (contentBean.ischose)
                {
                    textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                    checkimg.setImageResource(R.mipmap.checkbox_selected);
                    String obj_id = contentBean.getObj_id();
                    String obj_name = contentBean.getObj_name();
                    // This runs on every bind of a checked row, not only on the tap. After each
                    // notifyDataSetChanged the listener can receive the same id and name again for
                    // every checked row.
                    if (subStringClikeListener != null)
                    {
                        //回调方法将数据同步在主界面中
                        subStringClikeListener.OntopicClickListener(obj_id, obj_name);
                    }
                }
                else
                {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    checkimg.setImageResource(R.mipmap.checkbox_unselected);
                }
                RelativeLayout relativeLayoutcoce = viewHolder.getView(R.id.louceng_line);
                relativeLayoutcoce.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the bean changes here; the rebind that follows recolours the row
                        // and runs the callbacks.
                        contentBean.ischose = !contentBean.ischose;
                        notifyDataSetChanged();
                    }
                });
        }
        else {
            if (!isss1)
            {

                if (contentBean.ischose)
                {

                    textView.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                    checkimg.setImageResource(R.mipmap.checkbox_selected);
                    map.put(viewHolder.getCurrentPosition(),true);
                    // isCheBoxClike must already be set in this branch, since every bind calls it.
                    isCheBoxClike.isclike(true);

                }
                else
                {
                    textView.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                    checkimg.setImageResource(R.mipmap.checkbox_unselected);
                    // Example: rows 0 and 2 are checked, so map holds {0, 2}. Unticking row 2
                    // rebinds it and removes 2, leaving {0}, so the listener still gets true.
                    // Unticking row 0 as well empties the map and sends false.
                    map.remove(viewHolder.getCurrentPosition());
                    if (map.size()==0){
                        isCheBoxClike.isclike(false);
                    }else {
                        isCheBoxClike.isclike(true);
                    }

                }

                RelativeLayout relativeLayoutcoce = viewHolder.getView(R.id.louceng_line);
                relativeLayoutcoce.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        contentBean.ischose = !contentBean.ischose;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    public interface IsCheBocClike {
        void isclike(Boolean choose);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_listview_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface SubStringClikeListener
    {
        public void OntopicClickListener(String obj_id, String obj_name);
    }

    /**
     * Makes checklist single-choice: index position becomes true and every other entry false. A
     * position outside 0 to size minus 1 leaves all entries false. It then refreshes the whole
     * list.
     */
    public void checkPosition(int position) {
        for (int i = 0; i < checklist.size(); i++) {
            if (position == i) {
                checklist.set(i, true);
            } else {
                checklist.set(i, false);
            }
        }
        notifyDataSetChanged();
    }
}
