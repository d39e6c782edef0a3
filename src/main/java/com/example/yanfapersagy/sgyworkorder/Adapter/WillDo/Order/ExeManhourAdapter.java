/*
 * Shows one row per person with a number control for their man-hours, in execute mode or audit
 * mode as chosen by type. Each row seeds the control from its Manhour model and writes later edits
 * back into that same object, so the host reads the results from its own list.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order;

import android.content.Context;
import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.Manhour;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonHalfNumberControl;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 说明：工单执行/审核 执行人员工时列表 Adapter
 */
public class ExeManhourAdapter extends BaseRecyclerViewAdapter<Manhour> {

    /**
     * "execute" selects exe_manhour and any other value selects audit mode. It must be non-null,
     * because equals is called on it.
     */
    private String type;
    private boolean canEdit;

    public ExeManhourAdapter(Context context, List<Manhour> beans, String type, boolean canEdit) {
        super(context, beans);
        this.type = type;
        this.canEdit = canEdit;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_exe_manhour;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Manhour info) {
        holder.setText(R.id.item_exe_manhour_name, info.person_name);
        CommonHalfNumberControl numControl = holder.getView(R.id.item_exe_manhour_numcontrol);
        numControl.setCanEdit(canEdit);
        DecimalFormat df=new DecimalFormat("######0.0");

        // Execute mode shows exe_manhour. Audit mode shows audit_manhour when it is set and
        // otherwise falls back to exe_manhour. An empty exe_manhour is replaced by "0" in the
        // model itself, not only on screen.
        if (type.equals("execute")) {
            if (TextUtils.isEmpty(info.exe_manhour)) {
                info.exe_manhour = "0";
            }
            numControl.setCurrentNum(info.exe_manhour);
        } else {
            if (TextUtils.isEmpty(info.audit_manhour)) {
                if (TextUtils.isEmpty(info.exe_manhour)) {
                    info.exe_manhour = "0";
                }
                numControl.setCurrentNum(info.exe_manhour);
            } else {
                numControl.setCurrentNum(info.audit_manhour);
                }
        }
        // Edits go to the field that matches the mode, so in audit mode exe_manhour is never
        // overwritten here.
        numControl.setEditTextListener(num -> {
            if (type.equals("execute")) {
                info.exe_manhour = num;
            } else {
                info.audit_manhour = num;
            }
        });

        if(canEdit){

            // In editable rows, tapping the field clears its text.
            numControl.getEditText().setOnClickListener(v -> {
                numControl.setCurrentNum("");
            });
        }else{
            // Read-only rows reformat the shown value to one decimal place, so "3" becomes "3.0",
            // while an empty field shows "0.00". Non-empty text must be parseable by
            // Double.parseDouble.
            if (!TextUtils.isEmpty(numControl.getEditText().getText().toString())) {
                numControl.setCurrentNum(df.format(Double.parseDouble(numControl.getEditText().getText().toString())));
            }else{
                numControl.setCurrentNum("0.00");
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
