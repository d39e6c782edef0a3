/*
 * Lists Classifys items in one of two modes chosen by the constructor's type. With type 1 each
 * item is a check row: items in chosenClassifys show checked and disabled, and clicking any other
 * item toggles it in or out of newChooseClassifys. With any other type, each item shows its name
 * with finishCount/total and is highlighted when classifysHashMap holds its taskClassifyId.
 * Callers fill chosenClassifys and classifysHashMap directly.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.examine;

import android.content.Context;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.Classifys;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamineAllotTaskAdapter extends BaseRecyclerViewAdapter<Classifys> {

    private int type;
    /**
     * Created only for type 1 and left null otherwise; only the type 1 branch reads or changes it.
     */
    public List<Classifys> newChooseClassifys;

    /**
     * Set by the caller and may be null, which the bind checks with CommonUtils.IsNull.
     */
    public List<Classifys> chosenClassifys;
    /**
     * Keyed by taskClassifyId; only key membership is used, to decide highlighting, and the values
     * are not read here.
     */
    public HashMap<String,Classifys> classifysHashMap = new HashMap<>(1);

    public ExamineAllotTaskAdapter(Context mContext, List<Classifys> mBeans,int type) {
        super(mContext, mBeans);
        this.type=type;
        if (1 == type){
            newChooseClassifys = new ArrayList<>();
        }
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        if (1 == type){
            return R.layout.item_examine_allot_task;
        }else {
            return R.layout.item_examine_allot_task_two;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Classifys classifys) {

        if (1 == type){
            TextView tv_check = holder.getView(R.id.tv_check);
            tv_check.setText(classifys.classifyName);

            // Membership uses List.contains, so it depends on Classifys equality, which is object
            // identity unless Classifys overrides equals.
            if (!CommonUtils.IsNull(chosenClassifys) && chosenClassifys.contains(classifys)) {
                tv_check.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.common_multi_check), null, null, null);
                // The tag, not the icon, holds the state that the click listener reads.
                tv_check.setTag("check");
                // Already-chosen items are disabled, so their click listener does not fire.
                tv_check.setEnabled(false);
                tv_check.setAlpha(0.5f);
            }else {
                if (!CommonUtils.IsNull(newChooseClassifys) && newChooseClassifys.contains(classifys)) {
                    tv_check.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.common_multi_check), null, null, null);
                    tv_check.setTag("check");
                } else {
                    tv_check.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.common_multi_uncheck), null, null, null);
                    tv_check.setTag("uncheck");
                }
                // A recycled view may have been disabled and dimmed for a chosen item, so both
                // settings are reset here.
                tv_check.setEnabled(true);
                tv_check.setAlpha(1);
            }

            tv_check.setOnClickListener(view -> {
                if ("check".equals(tv_check.getTag())) {
                    tv_check.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.common_multi_uncheck), null, null, null);
                    tv_check.setTag("uncheck");
                    newChooseClassifys.remove(classifys);
                } else {
                    tv_check.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.common_multi_check), null, null, null);
                    tv_check.setTag("check");
                    newChooseClassifys.add(classifys);
                }
            });
        }else {

            // Name and count are joined with no separator; for example, name A with 3 of 5
            // finished shows A3/5.
            holder.setText(R.id.tv_task_name, classifys.classifyName + classifys.finishCount+"/"+classifys.total);

            if (classifysHashMap.containsKey(classifys.taskClassifyId)){
                holder.setTextColor(R.id.tv_task_name,mContext.getResources().getColor(R.color.blue_2F3775));
                holder.setVisible(R.id.view_line);
            }else {
                holder.setTextColor(R.id.tv_task_name,mContext.getResources().getColor(R.color.black_1F2429));
                holder.setInVisible(R.id.view_line);
            }

            // The extra view shows only on rows whose taskClassifyId equals the last item's, which
            // requires taskClassifyId to be non-null.
            if (classifys.taskClassifyId.equals(mBeans.get(mBeans.size() -1).taskClassifyId)){
                holder.setVisible(R.id.view);
            }else {
                holder.setInVisible(R.id.view);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A single view type; the layout is chosen by type instead.
        return 0;
    }

}
