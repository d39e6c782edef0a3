package com.example.yanfapersagy.sgyworkorder.Adapter.Message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result.QueryMessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;

import java.util.List;

/**
 * 消息：列表
 */

public class MessageVpFragmentAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    private Click click;
    private String businessType, msgType, msgTypeName, businessName;

    public MessageVpFragmentAdapter(Context context, List<Universal_Cell_Class> beans, String businessType,  String msgType, String msgTypeName, String businessName) {
        super(context, beans);
        this.businessType = businessType;
        this.msgType = msgType;
        this.msgTypeName = msgTypeName;
        this.businessName = businessName;
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cellClass) {
        QueryMessageModel cell_Value = (QueryMessageModel) cellClass.cell_Value;
        TextView tipsView = holder.getView(R.id.message_vp_tips);

        String format = CommonUtils.formatDate("yyyyMMddHHmmss", "yyyy.MM.dd HH:mm", cell_Value.create_time);
        if (CommonUtils.isThisDay(cell_Value.create_time)) {
            format = format.substring(10); //HH:mm
        } else if (CommonUtils.isThisYear(cell_Value.create_time)) {
            format = format.substring(5); // MM.dd HH:mm
        }
        holder
                .setText(R.id.message_vp_title, cell_Value.msg_title)
                .setText(R.id.message_vp_time, format);
        if (!CommonUtils.IsNull(cell_Value.msg_content)) {
            holder
                    .setVisible(R.id.message_vp_content)
                    .setText(R.id.message_vp_content, cell_Value.msg_content.get(0));
        } else {
            holder.setInVisible(R.id.message_vp_content);
        }

        //显示圈圈
        if (!TextUtils.isEmpty(cell_Value.record_state) && cell_Value.record_state.equals("0")) {
            holder.setVisible(R.id.message_vp_pot);
        } else {
            holder.setInVisible(R.id.message_vp_pot);
        }

        if (!CommonUtils.IsNull(cell_Value.msg_content) && cell_Value.msg_content.size() >= 2) {
            holder
                    .setVisible(R.id.message_vp_describe)
                    .setText(R.id.message_vp_describe, cell_Value.msg_content.get(1));
        } else {
            holder.setInVisible(R.id.message_vp_describe);
        }
        if (!CommonUtils.IsNull(cell_Value.msg_content) && cell_Value.msg_content.size() >= 3) {
            holder
                    .setVisible(R.id.message_vp_describe2)
                    .setText(R.id.message_vp_describe2, cell_Value.msg_content.get(2));
        } else {
            holder.setInVisible(R.id.message_vp_describe2);
        }

        /*根据消息的来源（企业名称）显示颜色，如果没有企业名称则不显示*/
        if (!TextUtils.isEmpty(cell_Value.message_source_name)) {
            holder
                    .setVisible(R.id.message_vp_tips)
                    .setText(R.id.message_vp_tips, cell_Value.message_source_name);
        } else {
            holder.getView(R.id.message_vp_tips).setVisibility(View.INVISIBLE);
        }

        //项目的名称，如果是项目专用则不显示项目名称
        if (TextUtils.isEmpty(Constant.project_id)) {//显示项目
            if (!TextUtils.isEmpty(cell_Value.project_name)) {
                holder
                        .setVisible(R.id.tv_project_name)
                        .setText(R.id.tv_project_name, cell_Value.project_name);
            } else {//不显示项目
                holder.setInVisible(R.id.tv_project_name);
            }
        } else {//不显示项目
            holder.setInVisible(R.id.tv_project_name);
        }

        /*业务专用的数据  ↓↓↓↓↓↓↓↓↓*/

        /*标为已读*/
        TextView markTv = holder.getView(R.id.message_vp_read);
        if (cell_Value.record_state.equals("0")) {
            markTv.setText("标为已读");
        } else {
            markTv.setText("标为未读");
        }

        markTv.setOnClickListener(v -> {
            if (click != null) {
                if (cell_Value.record_state.equals("0")) {
                    click.onRead(cell_Value, "1", false, msgTypeName, businessName, businessType);
                } else {
                    click.onRead(cell_Value, "0", false, msgTypeName, businessName, businessType);
                }
            }
        });

        /*删除*/
        holder.getView(R.id.message_vp_delete).setOnClickListener(v -> click.onDelete(cell_Value, holder.getCurrentPosition()));

        /*查看消息*/
        holder.getView(R.id.message_vp_relative).setOnClickListener(v -> click.onRead(cell_Value, "1"
                , true, msgTypeName, businessName, businessType));
        initTips(tipsView, cell_Value, holder);

        /*业务专用的数据  ↑↑↑↑↑↑↑*/
    }

    private void initTips(TextView tipsTv, QueryMessageModel queryMessageModel, ViewHolder holder) {
        /*根据消息的来源（企业名称）显示颜色，如果没有企业名称则不显示*/
        if (!TextUtils.isEmpty(queryMessageModel.message_source_name)) {
            tipsTv.setVisibility(View.VISIBLE);
            switch (queryMessageModel.message_source_name) {
                case "培训":
                    tipsTv.setBackgroundResource(R.drawable.bg_yellow_fce0bf_4);
                    tipsTv.setTextColor(mContext.getResources().getColor(R.color.yellow_f58300));
                    break;
                case "项目公告":
                case "集团公告":
                default:
                    tipsTv.setBackgroundResource(R.drawable.bg_blue_cce1ff_4);
                    tipsTv.setTextColor(mContext.getResources().getColor(R.color.BgBlue_0394f7));
                    break;
            }
        } else {
            tipsTv.setVisibility(View.INVISIBLE);
        }
    }


    private void initSrc(ViewHolder holder, QueryMessageModel queryMessageModel) {
        ImageView srcView = holder.getView(R.id.message_vp_src);
        switch (msgTypeName) {
            case "新工作":
                switch (businessName) {/*事件 - 执行 - 新工作*/
                    case "事件":
                        srcView.setImageResource(R.mipmap.icon_event_zhixing);
                        break;
                    /*任务 - 执行 - 新工作*/
                    case "任务":
                        srcView.setImageResource(R.mipmap.icon_task_zhixing);
                        break;
                    /*自定义工单 - 执行 - 新工作*/
                    case "工单":
                        initOrderSrc(holder, queryMessageModel, srcView);
                        break;
                      /*库存- 次数没有 - 新工作*/
                    case "库存":
                        srcView.setImageResource(R.mipmap.inventory_new_work);
                        break;
                }
                break;
            case "审核消息":
                switch (businessName) { /*事件 - 审核 - 审核消息*/
                    case "事件":
                        srcView.setImageResource(R.mipmap.icon_event_shenhe);
                        break;
                    /*任务 - 审核 - 审核消息*/
                    case "任务":
                        srcView.setImageResource(R.mipmap.icon_task_shenhe);
                        break;
                    /*自定义工单 - 审核 - 审核消息*/
                    case "工单":
                        initOrderSrc(holder, queryMessageModel, srcView);
                        break;
                        /*库存- 审核 - 审核消息*/
                    case "库存":
                        srcView.setImageResource(R.mipmap.inventory_approval);
                        break;
                }
                break;
            case "工作提醒":
                switch (businessName) {
                    case "事件":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "任务":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "工单":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "库存":
                        srcView.setVisibility(View.GONE);
                        break;
                }
                break;
            case "工作异常":
                switch (businessName) {
                    case "事件":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "任务":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "工单":
                        srcView.setVisibility(View.GONE);
                        break;
                    case "库存":
                        srcView.setVisibility(View.GONE);
                        break;
                }
                break;
            case "系统消息":
                //公告的专属字段
                if ("personal_message".equals(queryMessageModel.message_source) || "project_announcement".equals(queryMessageModel.message_source) || "announcement".equals(queryMessageModel.message_source)) {//从公告过来的消息
                    holder.setInVisible(R.id.tv_project_name);
                    holder.setInVisible(R.id.message_vp_src);
                    holder.setInVisible(R.id.message_vp_content);
                } else if ("growing".equals(queryMessageModel.message_source)) {
                    holder.setInVisible(R.id.message_vp_src);
                    holder.setInVisible(R.id.tv_project_name);
                    holder.setVisible(R.id.message_vp_content);
                }
                break;
            case "订阅消息":
                switch (businessType) {
                    case "task":
                        srcView.setImageResource(R.mipmap.icon_task_zhixing);
                        break;
                    case "event":
                        srcView.setImageResource(R.mipmap.icon_event_zhixing);
                        break;
                    case "order":
                        initOrderSrc(holder, queryMessageModel, srcView);
                        break;
                    case "stock":
                        srcView.setImageResource(R.mipmap.inventory_new_work);
                        break;
                }
                break;


        }
    }

    private void initOrderSrc(ViewHolder viewHolder, QueryMessageModel queryMessageModel, ImageView image) {
        if (queryMessageModel.control_code.equals("robbing")) { /*抢单*/
            image.setImageResource(R.mipmap.icon_order_qiangdan);
        } else if (queryMessageModel.control_code.equals("audit_result")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditPause")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalPause")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditMatters")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalMatters")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditAddingPeople")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalAddingPeople")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditReplacePeople")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalReplacePeople")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditDelay")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalDelay")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditClose")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalClose")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("auditStop")) { /*审核*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("approvalStop")) { /*审批*/
            image.setImageResource(R.mipmap.icon_order_shenhe);
        } else if (queryMessageModel.control_code.equals("assign")) { /*指派*/
            image.setImageResource(R.mipmap.icon_order_zhipai);
        } else if (queryMessageModel.control_code.equals("execute")) { /*执行 - 新工作*/
            if (queryMessageModel.control_type.equals("wo_pending_grab_order")) { /*待接单 - 新工作*/
                image.setImageResource(R.mipmap.icon_order_qiangdan);
            } else {
                image.setImageResource(R.mipmap.icon_order_jiedan);
            }
        }
    }


    /**
     * ———————————————————————————— item公共方法 ———————————————————————
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_message_vp;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public void setOnClick(Click click) {
        this.click = click;
    }


    /**
     * 点击事件
     */
    public interface Click {
        void onRead(QueryMessageModel queryMessageModel, String readType, boolean isJump, String msgTypeName, String businessName, String businessType);

        void onDelete(QueryMessageModel id, int position);
    }

}
