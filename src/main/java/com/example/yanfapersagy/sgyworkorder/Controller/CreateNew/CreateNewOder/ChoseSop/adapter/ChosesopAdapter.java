/*
 * Binds selectable rows in one of three modes chosen by two flags. With iszichanmangag true,
 * tapping toggles a row, and each bind of a chosen row passes its id and name to
 * SubStringClikeListener. With iszichanmangag false and isxinxipoint false, rows act as a
 * multi-select list that keeps map of chosen positions and reports through IsCheBocClike whether
 * any is chosen. With iszichanmangag false and isxinxipoint true, rows only show their name; the
 * icon, color and click handler are not set. setIszichanmangag must be called before the first
 * bind, since its Boolean starts null and is unboxed in the mode test.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSheBeiRightBean;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChosesopAdapter extends BaseRecyclerViewAdapter<ChoseSheBeiRightBean.ContentBean> {

    //记录选中的小标
    public HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public ChosesopAdapter(Context context, List<ChoseSheBeiRightBean.ContentBean> beens) {
        super(context, beens);
    }

    private IsCheBocClike isCheBoxClike;
    private Boolean iszichanmangag;
    private Boolean isxinxipoint = false;

    private Boolean getIsxinxipoint() {
        return isxinxipoint;
    }

    public void setIsxinxipoint(Boolean isxinxipoint) {
        this.isxinxipoint = isxinxipoint;
    }

    private Boolean getIszichanmangag() {
        return iszichanmangag;
    }

    public void setIszichanmangag(Boolean zichanmangag) {
        iszichanmangag = zichanmangag;
    }

    public void setIsCheBoxClike(IsCheBocClike isCheBoxclike) {
        isCheBoxClike = isCheBoxclike;
    }

    public interface IsCheBocClike {
        public void isclike(Boolean isClickable);
    }

    private SubStringClikeListener subStringClikeListener = null;

    public void setSubStringClikeListener(SubStringClikeListener subStringClikeListener) {
        this.subStringClikeListener = subStringClikeListener;
    }

    public interface SubStringClikeListener {
        public void OntopicClickListener(String obj_id, String obj_name);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_addsop_listview_item;
    }

    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<ChoseSheBeiRightBean.ContentBean>.ViewHolder holder, ChoseSheBeiRightBean.ContentBean mBean) {
        TextView addsop_sopname = (TextView) holder.getView(R.id.addsop_sopname);
        ImageView check_check = (ImageView) holder.getView(R.id.check_check);

        holder.setText(R.id.addsop_sopname, mBean.getObj_name());

        Boolean iszichanyg = getIszichanmangag();
        Boolean isxinxipoint = getIsxinxipoint();

        // 是否是信息点、资产管理
        if (iszichanyg) {
            // The listener fires on every bind of a chosen row, not only on the tap. After each
            // notifyDataSetChanged it may be called again for every chosen visible row. In this
            // mode map and IsCheBocClike are not touched.
            if (mBean.ischose) {
                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                check_check.setImageResource(R.mipmap.checkbox_selected);
                String obj_id = mBean.getObj_id();
                String obj_name = mBean.getObj_name();

                if (subStringClikeListener != null) {
                    subStringClikeListener.OntopicClickListener(obj_id,obj_name);
                }

            } else {
                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                check_check.setImageResource(R.mipmap.checkbox_unselected);
            }
            holder.getView(R.id.louceng_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBean.ischose = !mBean.ischose;
                    notifyDataSetChanged();
                }
            });

        } else if (!isxinxipoint) { // 多选状态
            // False is sent only when map becomes empty. The IsCheBocClike listener must be set
            // before any bind in this mode, because it is called without a null check.
            if (mBean.ischose) {

                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
                check_check.setImageResource(R.mipmap.checkbox_selected);
                map.put(holder.getCurrentPosition(), true);
                isCheBoxClike.isclike(true);
            } else {
                addsop_sopname.setTextColor(mContext.getResources().getColor(R.color.black_272727));
                check_check.setImageResource(R.mipmap.checkbox_unselected);
                map.remove(holder.getCurrentPosition());
                if (map.size() == 0) {
                    isCheBoxClike.isclike(false);
                } else {
                    isCheBoxClike.isclike(true);
                }
            }
            holder.getView(R.id.louceng_line).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBean.ischose = !mBean.ischose;
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Holds one flag per item, sized when the adapter is built.
     */
    private ArrayList<Boolean> checkList;

    {
        // Runs after super(context, beens) returns, so it reads mBeans as the base constructor
        // left it. checkList is not resized when mBeans changes later.
        checkList = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            checkList.add(false);
        }
    }

    /**
     * Leaves at most one flag true, at position; a position outside 0..size-1 clears them all. The
     * list is then rebound.
     */
    public void checkPosition(int position) {
        for (int i = 0; i < checkList.size(); i++) {
            if (position == i) {
                checkList.set(i, true);
            } else {
                checkList.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

}
