/*
 * Lists chosen objects, each a Map holding obj_name, as a row with the name and a delete icon.
 * Taps on the icon are passed with the row position to the listener given to setListener. The
 * adapter does not remove the row itself.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ScreenUtils;

import java.util.List;
import java.util.Map;

public class EventChoseObjectRVAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {


    /**
     * Null until setListener is called; delete taps before then are ignored.
     */
    private onDeleteListener mListener;

    public EventChoseObjectRVAdapter(Context context, List<Universal_Cell_Class> beans) {
        super(context, beans);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.common_event_t_diy_obj;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class bean) {
        //对象名称 对象编号
        Map map = (Map) bean.cell_Value;
        //限制文本最大宽度
        TextView tv_objName = (TextView) holder.getView(R.id.tv_objName);
        // 96+14+14 = 124 dp is reserved beside the name. On a 1080 px wide screen at density 3,
        // for example, the name is capped at 1080 − 372 = 708 px.
        tv_objName.setMaxWidth(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 96 + 14 + 14));
        holder.setTextNotNull(R.id.tv_objName, (String) map.get("obj_name"));
        //删除图片
        holder.setClickListener(R.id.iv_delete);

    }

    @Override
    protected void onSingleViewClick(View view, int postion) {
        switch (view.getId()) {
            //删除图标
            case R.id.iv_delete:
                if (null != mListener)
                    mListener.delete(postion);
                break;
        }
    }


    public void setListener(onDeleteListener listener) {
        this.mListener = listener;
    }

    public interface onDeleteListener {
        void delete(int postion);
    }
}
