/*
 * Binds each MatterSteps2 step into an item_event row. Every row gets its step number. A step of
 * type "5" gets a block of standard content, optional confirmation and tips sections, and a nested
 * list of its confirm_result points. Any other non-null type gets one plain text line. The nested
 * list's adapter depends on the global MyApplication yulan_textcolor flag. When the flag is set,
 * the Yulan variant also gets the step id and the constructor's objid1; otherwise the plain point
 * adapter gets only the points. Every branch sets the visibility of each section it uses, so a
 * reused row does not show the previous step's sections.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class EventAdapter extends BaseRecyclerViewAdapter<MatterSteps2> {

    /**
     * Used to build the nested point lists' layout managers and adapters on each bind.
     */
    private Context context;
    private String obj_id;
    /**
     * obj_id1 takes the constructor's third argument (objid1) and is passed on to the Yulan point
     * adapter, while obj_id takes the fourth.
     */
    private String obj_id1;

    public EventAdapter(Context context, List<MatterSteps2> datas, String objid1, String objid) {
        super(context, datas);
        this.context = context;
        this.obj_id = objid;
        this.obj_id1 = objid1;

    }

    /**
     * 获取itemType
     */
    @Override
    public int getItemViewType(int postion) {
        return 0;

    }

    /**
     * 根据类型设置item布局
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_event;
    }


    @Override
    protected void onBindDataToView(ViewHolder holderholder, final MatterSteps2 matterSteps2) {
        // Step number column; a null or empty step_sequence shows "--" instead.
        holderholder.setText(R.id.tv_event_step, TextUtils.isEmpty(matterSteps2.step_sequence) ? "--" : matterSteps2.step_sequence);
        TextView tv_event_step_text = (TextView) holderholder.getView(R.id.tv_event_step_text);
        //内容布局
        LinearLayout tv_event_step_layout = (LinearLayout) holderholder.getView(R.id.tv_event_step_layout);
        //确认事项
        LinearLayout layout_event_confirm = (LinearLayout) holderholder.getView(R.id.layout_event_confirm);
        //标准事项
        LinearLayout layout_event_standard = (LinearLayout) holderholder.getView(R.id.layout_event_standard);
        //温馨提示
        LinearLayout layout_event_tips = (LinearLayout) holderholder.getView(R.id.layout_event_tips);
        //事项点布局
        LinearLayout layout_event_return = (LinearLayout) holderholder.getView(R.id.layout_event_return);
        //真实事项点
        RecyclerView lv_point_event = (RecyclerView) holderholder.getView(R.id.lv_point_event);

        // A null step_type hides every content section, so the row shows only its step number.
        if (matterSteps2.step_type != null) {
            // Any type other than "5" is shown as a single text line. The nested point list sits
            // inside layout_event_return, which is hidden here along with the other sections.
            if (!matterSteps2.step_type.equals("5")) {

                tv_event_step_text.setVisibility(View.VISIBLE);
                layout_event_confirm.setVisibility(View.GONE);
                layout_event_standard.setVisibility(View.GONE);
                layout_event_tips.setVisibility(View.GONE);
                layout_event_return.setVisibility(View.GONE);

                // Empty or null content shows "--", matching the step number's placeholder.
                holderholder.setText(R.id.tv_event_step_text, !TextUtils.isEmpty(matterSteps2.content) ? matterSteps2.content : "--");

            } else {

                tv_event_step_text.setVisibility(View.GONE);
                //标准事项
                layout_event_standard.setVisibility(View.VISIBLE);
                // For type "5" the content goes into the standard section rather than the plain
                // text line.
                holderholder.setText(R.id.tv_event_step_standard, matterSteps2.content);

                // The confirmation and tips sections appear only when their text is non-empty. For
                // example, a step with pre_conform "Check valve" and an empty notice shows the
                // confirmation section and hides the tips section.
                if (TextUtils.isEmpty(matterSteps2.pre_conform)) {
                    layout_event_confirm.setVisibility(View.GONE);
                } else {
                    //确认事项
                    layout_event_confirm.setVisibility(View.VISIBLE);
                    holderholder.setText(R.id.tv_event_step_confirm, matterSteps2.pre_conform);
                }
                if (TextUtils.isEmpty(matterSteps2.notice)) {
                    layout_event_tips.setVisibility(View.GONE);
                } else {
                    //温馨提示
                    layout_event_tips.setVisibility(View.VISIBLE);
                    holderholder.setText(R.id.tv_event_step_tips, matterSteps2.notice);
                }


                //事项点
                if (matterSteps2.confirm_result != null && matterSteps2.confirm_result.size() > 0) {
                    layout_event_return.setVisibility(View.VISIBLE);
                    lv_point_event.setVisibility(View.VISIBLE);

                    // A new layout manager and adapter are set on every bind, so a reused row
                    // always lists this step's own points.
                    lv_point_event.setLayoutManager(new LinearLayoutManager(context));
                    // Turning nested scrolling off leaves scrolling to the outer list.
                    lv_point_event.setNestedScrollingEnabled(false);
                    // A global application flag chooses the adapter variant, so every row bound
                    // while the flag is set uses the Yulan adapter.
                    if (MyApplication.getSelf().yulan_textcolor) {
                        OrderEvent2InfoPointYulanAdapter orderEvent2InfoPointAdapter = new OrderEvent2InfoPointYulanAdapter(context, matterSteps2.step_id, obj_id1, matterSteps2.confirm_result);
                        lv_point_event.setAdapter(orderEvent2InfoPointAdapter);
                    } else {
                        OrderEvent2InfoPointAdapter orderEvent2InfoPointAdapter = new OrderEvent2InfoPointAdapter(context, matterSteps2.confirm_result);
                        lv_point_event.setAdapter(orderEvent2InfoPointAdapter);

                    }
                } else {
                    layout_event_return.setVisibility(View.GONE);
                    lv_point_event.setVisibility(View.GONE);
                }
            }
        } else {
            tv_event_step_text.setVisibility(View.GONE);
            layout_event_confirm.setVisibility(View.GONE);
            layout_event_standard.setVisibility(View.GONE);
            layout_event_tips.setVisibility(View.GONE);
            layout_event_return.setVisibility(View.GONE);
        }


    }


}
