/*
 * Shows one work-order matter, picked by index from the order held in MyApplication, as a header
 * plus an expandable list of its steps grouped under parent objects. onCreate picks the matter,
 * and onCreateView binds the layout and calls initView. initView builds the header once through
 * earlyInit, then initExListView fills the header and groups the steps. Tapping the maintenance
 * row compares the current time with the order's start time before launching MaintenanceActivity.
 * Tapping a step that has sub-steps reports that step's index to the host through
 * OnFragmentInteractionListener, and refreshUI restyles the status label once the view exists.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Order.OrderInfoObjectExListAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Base.BaseMultiMediaActivity;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.OrderExecuteListActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Matters;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.ExpandableTextView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.QuestionDescriptionViews;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderInfoFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the matter's index.
     */
    private static final String POS = "pos";

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    private View mHeader_common;
    private OrderInfoObjectExListAdapter mAdapter;
    private OnFragmentInteractionListener mListener;
    Unbinder unbinder;
    /**
     * Index of this fragment's matter in the global order's matters list, set from the arguments
     * in onCreate and reused by onCreateView, refreshUI and the maintenance click handlers.
     */
    private int currentPos;
    /**
     * Index in matter_steps of the first step with a non-empty obj_id, set while grouping;
     * getCurrentObjPos starts its search here.
     */
    private int firstPos;

    private Matters mMatters;

    private RelativeLayout mOrderRlMaintenance;
    private TextView mOrderTvState;
    /**
     * Makes earlyInit run only once per fragment instance, so the header is inflated once and
     * reused even when onCreateView runs again.
     */
    private boolean isFirst = true;
    ExpandableTextView tv_event_desc;
    TextView btn_expand;
    TextView orderTvState;
    //现场拍照图片
    QuestionDescriptionViews mQuesDesView;
    /**
     * Host cached in initView when it is an OrderInfoActivity; its orderFrom value "only_detail"
     * hides the header and skips grouping.
     */
    public OrderInfoActivity orderInfoActivity;

    public OrderInfoFragment() {
    }

    /**
     * Only the index goes into the arguments; the matter itself is read from the global order
     * later, so that order must be loaded before onCreate runs.
     */
    public static OrderInfoFragment newInstance(int pos) {
        OrderInfoFragment fragment = new OrderInfoFragment();
        Bundle args = new Bundle();
        args.putInt(POS, pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            currentPos = getArguments().getInt(POS);
            // The global order, its body and its matters list must all be present and pos must be
            // in range, or this lookup throws.
            mMatters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (mMatters == null && getArguments() != null) {
            mMatters = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos);
        }
        initView();
        return view;
    }

    /**
     * 刷新界面
     */
    public void refreshUI() {
        // Needs mAdapter and the header views, so it is only valid after initExListView has run.
        // It reads has_maintenance_item from the global list rather than mMatters, so later
        // changes there are picked up: "1" gives the finished style, empty or "0" gives the
        // pending style, and any other value leaves the label unchanged.
        mAdapter.notifyDataSetChanged();

        // 根据事项的维修配置标志设置状态
        if("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).has_maintenance_item)) {
            // getResources needs the fragment to be attached, so the label is left untouched when
            // it is not.
            if(isAdded()) {
                mOrderTvState.setText("已完成");
                mOrderTvState.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
                mOrderTvState.setBackgroundResource(R.drawable.bg_green_2c989e);
            }
        } else if(TextUtils.isEmpty(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).has_maintenance_item)
                || "0".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).has_maintenance_item)) {
            if(isAdded()) {
                mOrderTvState.setText("待执行");
                mOrderTvState.setTextColor(getResources().getColor(R.color.gray_666666));
                mOrderTvState.setBackgroundResource(R.drawable.bg_gray_f2f2f2_d9d9d9);
            }
        }

        // Sets the same handler that initExListView installs on this row.
        mOrderRlMaintenance.setOnClickListener(view -> {

            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date nowDate = new Date(System.currentTimeMillis());

            // Both times are fixed-width yyyyMMddHHmmss digit strings read as numbers, and the
            // fields run from the largest unit to the smallest, so numeric order matches time
            // order. askStartTime must use the same 14-digit form; Long.parseLong throws
            // NumberFormatException when it is empty or not numeric.
            long nowTime = Long.parseLong(df.format(nowDate));
            long timeLong =  Long.parseLong(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime);
            if(nowTime < timeLong) {
                showErrorWithStatus("未到执行时间");
            } else {
                MaintenanceActivity.launch(getActivity(),
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).matter_id,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.wo_number,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).matter_name, true);
            }
        });
    }

    private void earlyInit() {
        // Inflated without a parent because it is attached later as a list header; this one view
        // object is reused every time initExListView runs.
        mHeader_common = LayoutInflater.from(getMyActivity()).inflate(R.layout.fragment_order_info_header, null);
        tv_event_desc = mHeader_common.findViewById(R.id.tv_event_desc);
        btn_expand = mHeader_common.findViewById(R.id.btn_expand);
        orderTvState = mHeader_common.findViewById(R.id.order_tv_state);
        mQuesDesView = mHeader_common.findViewById(R.id.mQuesDesView);
        TextView mOrderTvNone = mHeader_common.findViewById(R.id.order_tv_none);
        // Looks up the same id as orderTvState, so both fields refer to one status view.
        mOrderTvState = mHeader_common.findViewById(R.id.order_tv_state);
        mOrderRlMaintenance = mHeader_common.findViewById(R.id.order_rl_maintenance);

        // The maintenance row is shown only when the order type's time_limit has
        // maintenance_configuration_flag "1" or "2". Each link in the chain is null-checked first,
        // and a missing link hides the row. Under OrderExecuteListActivity the label is styled
        // only in initExListView.
        if(getActivity() instanceof OrderExecuteListActivity) {
            if(MyApplication.getSelf().nowChoseOrderContent != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null
                    && ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)
                    || "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag))) {
                mOrderRlMaintenance.setVisibility(View.VISIBLE);
            } else {
                mOrderRlMaintenance.setVisibility(View.GONE);
            }
        } else {

            // 根据维修配置标志位和具体事项的维修配置flag判断是否显示
            if(MyApplication.getSelf().nowChoseOrderContent != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body != null
                    && MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit != null
                    && ("1".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag)
                    || "2".equals(MyApplication.getSelf().nowChoseOrderContent.workOrder.head_file.order_type_body.time_limit.maintenance_configuration_flag))) {
                mOrderRlMaintenance.setVisibility(View.VISIBLE);

                // Outside OrderExecuteListActivity the label is also styled here. For "1" it is
                // shown as finished; for "0" it is hidden and the order_tv_none text is shown in
                // its place. initExListView restyles the same view later but never changes its
                // visibility, so a hidden label stays hidden.
                if("1".equals(mMatters.has_maintenance_item)) {
                    orderTvState.setText("已完成");
                    orderTvState.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
                    orderTvState.setBackgroundResource(R.drawable.bg_green_2c989e);
                } else if("0".equals(mMatters.has_maintenance_item)) {
                    mOrderTvNone.setVisibility(View.VISIBLE);
                    orderTvState.setVisibility(View.GONE);
                }

            } else {
                mOrderRlMaintenance.setVisibility(View.GONE);
            }
        }

        mQuesDesView.setBackGroundColor(R.color.white_FFFFFF);
    }

    public void initView() {
        if (isFirst) {
            isFirst = false;
            earlyInit();
        }

        if (orderInfoActivity == null && getMyActivity() instanceof OrderInfoActivity) {
            orderInfoActivity = (OrderInfoActivity) getMyActivity();
        }


        // Without a matter, only an error is logged; the list gets no adapter and the header is
        // not attached.
        if (mMatters != null) {
            initExListView(mMatters.matter_steps);
        } else {
            Log.e("tag", "error================================");
        }

    }

    /**
     * Fills the header from mMatters, then turns the flat matter_steps list into groups in one
     * forward pass that starts at the first step with an obj_id. Each group is a parent node with
     * the steps shown under it, and steps without an obj_id never appear. The adapter receives the
     * lists while they are still empty; they are filled afterwards.
     */
    private void initExListView(ArrayList<MatterSteps> matter_steps) {

        // 根据事项的维修配置标志设置状态
        if("1".equals(mMatters.has_maintenance_item)) {
            mOrderTvState.setText("已完成");
            mOrderTvState.setTextColor(getResources().getColor(R.color.TextGreen_2C989E));
            mOrderTvState.setBackgroundResource(R.drawable.bg_green_2c989e);
        } else if(TextUtils.isEmpty(mMatters.has_maintenance_item)
                || "0".equals(mMatters.has_maintenance_item)) {
            mOrderTvState.setText("待执行");
            mOrderTvState.setTextColor(getResources().getColor(R.color.gray_666666));
            mOrderTvState.setBackgroundResource(R.drawable.bg_gray_f2f2f2_d9d9d9);
        }

        mOrderRlMaintenance.setOnClickListener(view -> {

            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            Date nowDate = new Date(System.currentTimeMillis());

            long nowTime = Long.parseLong(df.format(nowDate));
            long timeLong =  Long.parseLong(MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.askStartTime);
            if(nowTime < timeLong) {
                showErrorWithStatus("未到执行时间");
            } else {
                MaintenanceActivity.launch(getActivity(),
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).matter_id,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.wo_number,
                        MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.get(currentPos).matter_name, true);
            }
        });


        //设置描述内容
        tv_event_desc.reSet();
        // A null or empty description shows the placeholder text, and the text is collapsed to
        // three lines.
        tv_event_desc.setContent(TextUtils.isEmpty(mMatters.description) ? "暂无" : mMatters.description);
        tv_event_desc.setMaxLine(3);
        tv_event_desc.setTitle("");
        //设置图片
        if (getMyActivity() instanceof BaseMultiMediaActivity) {
            // Photos are shown read-only, and only when the host is a BaseMultiMediaActivity and
            // CommonUtils.IsNull does not flag the list.
            if (!CommonUtils.IsNull(mMatters.desc_photos))
                ((BaseMultiMediaActivity) getMyActivity()).setOnlyReadMediaType(2, mQuesDesView, null, mMatters.desc_photos);
        }

        if (orderInfoActivity != null) {


            // In only_detail mode the header is left off. Otherwise, removing it before adding
            // keeps the reused header from appearing twice when this list is filled again.
            if (!"only_detail".equals(orderInfoActivity.orderFrom)) {
                expandableListView.removeHeaderView(mHeader_common);
                expandableListView.addHeaderView(mHeader_common);
            }
        } else {
            expandableListView.removeHeaderView(mHeader_common);
            expandableListView.addHeaderView(mHeader_common);
        }


        List<MatterSteps.Parent> parent_treeNodes = new ArrayList<>();

        List<List<MatterSteps>> child_treeNodes = new ArrayList<>();


        // The click handler below indexes these same two lists by group and child position.
        mAdapter = new OrderInfoObjectExListAdapter(getMyActivity(), parent_treeNodes, child_treeNodes, R.layout.common_single_text_item2, R.layout.common_single_text_item3,true);

        expandableListView.setAdapter(mAdapter);
        // Null removes the default expand and collapse arrow.
        expandableListView.setGroupIndicator(null);

        if (orderInfoActivity != null) {
            // only_detail stops here, so the list gets no groups, no child click handler and no
            // expanded groups.
            if ("only_detail".equals(orderInfoActivity.orderFrom)) {
                return;
            }
        }


        if (!CommonUtils.IsNull(matter_steps)) {
            firstPos = getFirstObject(matter_steps);

            //找不到对象，则不数据处理
            if (firstPos == -1) {
                return;
            }


            // The first shown step sets the first group's parent. That is its own parents node
            // when parent_id is non-empty; otherwise a new node is made with the project's name
            // and the projectId as its id.
            if (matter_steps.get(firstPos).parents == null || TextUtils.isEmpty(matter_steps.get(firstPos).parents.parent_id)) {
                //没有父节点，则给自己建立父节点(项目名称)
                String objectName = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                objectName = FatherActivity.getProjectName(objectName);

                //建立第一个父节点
                MatterSteps.Parent parent_title = new MatterSteps.Parent();
                parent_title.parent_name = objectName;
                parent_title.parent_id = MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.projectId;
                parent_treeNodes.add(parent_title);//给父节点的集合添加一个父节

                //第一个父节点创建第一个子节点
                List<MatterSteps> temp_child = new ArrayList<>();
                child_treeNodes.add(temp_child);
            } else {
                //有父节点,则添加父节点
                parent_treeNodes.add(matter_steps.get(firstPos).parents);

                //第一个父节点创建第一个子节点
                List<MatterSteps> temp_child = new ArrayList<>();
                child_treeNodes.add(temp_child);
            }


            //添加第一个对象
            if (!TextUtils.isEmpty(matter_steps.get(firstPos).obj_id)) {
                //有对象id,则加入子树
                List<MatterSteps> child1 = child_treeNodes.get(0);
                // firstPos was chosen for its non-empty obj_id, so this step always becomes the
                // first child of group 0.
                child1.add(matter_steps.get(firstPos));
            }

            // last_parent_id tracks the parent of the newest group. last_child_id holds the obj_id
            // of the step that opened that group; it stays empty while group 0 is the newest, so
            // childBelongParent cannot match until a second group opens.
            String last_parent_id = parent_treeNodes.get(0).parent_id;
            String last_child_id = "";
            // The rules are tried in order and the first match wins; every rule except the last
            // appends to the newest group. Example with firstPos 1: B (obj b, parent p) opens
            // group p. C (obj c, parent p) joins it by the same parent. D (obj d, parent q) opens
            // group q and sets last_child_id to d. E (obj e, parent d) joins q through
            // childBelongParent. F (obj f, parent p) opens a second group p, because only the
            // newest parent is compared.
            for (int i = firstPos + 1; i < matter_steps.size(); i++) {

                //遍历数据，--- 先解决子树，再解决父树
                if (TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                    continue;
                } else {
                    //有对象,才处理数据，否则，跳过

                    //1.==============================================解决子树的问题==============================
                    if (matter_steps.get(i).parents == null || TextUtils.isEmpty(matter_steps.get(i).parents.parent_id)) {
                        if (TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                            continue;
                        }
                        //没有父节点，则加入当前子树
                        List<MatterSteps> child1 = child_treeNodes.get(child_treeNodes.size() - 1);
                        child1.add(matter_steps.get(i));
                        continue;
                    }

                    //如果对象在前面已经出现过
                    if (isContainChild(matter_steps, i)) {
                        if (TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                            continue;
                        }
                        //加入当前子树
                        List<MatterSteps> child1 = child_treeNodes.get(child_treeNodes.size() - 1);
                        child1.add(matter_steps.get(i));
                        continue;
                    }

                    //子树问题2
                    //如果一个对象的parent_id等于上一个新父节点下第一个对象的id
                    if (childBelongParent(last_child_id, matter_steps.get(i).parents)) {
                        List<MatterSteps> temp_child = child_treeNodes.get(child_treeNodes.size() - 1);
                        //有父节点,并且有子id
                        if (!TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                            temp_child.add(matter_steps.get(i));

                        }
                        continue;
                    }
                    //2.==============================================解决父树的问题==============================
                    //(1)如果parent_id相同
                    if (isContainParent(last_parent_id, matter_steps.get(i).parents)) {
                        //有父节点,并且有子id
                        if (!TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                            List<MatterSteps> temp_child = child_treeNodes.get(child_treeNodes.size() - 1);
                            temp_child.add(matter_steps.get(i));
                        }
                        continue;
                    } else {
                        //(2) 父节点不同
                        last_parent_id = matter_steps.get(i).parents.parent_id;
                        last_child_id = matter_steps.get(i).obj_id;
                        //把父添加进去
                        MatterSteps.Parent temp_parent = matter_steps.get(i).parents;
                        parent_treeNodes.add(temp_parent);
                        //添加对应的子
                        List<MatterSteps> child1 = new ArrayList<>();
                        child_treeNodes.add(child1);//建立一个子节点 -及时创建子节点
                        child1.add(matter_steps.get(i));
                    }
                }
            }

            //==========================================处理点击事件================================
            expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                MatterSteps matterSteps = child_treeNodes.get(groupPosition).get(childPosition);
                if (mListener != null && !CommonUtils.IsNull(matterSteps.steps)) {
                    // The index is the position of the clicked step in matter_steps, found by
                    // identity starting from firstPos, so skipped entries are counted too.
                    int count = getCurrentObjPos(parent_treeNodes, child_treeNodes, groupPosition, childPosition);
                    mListener.onFragmentInteraction(count);
                }

                return true;
            });
        }

        // Prompts the list to redraw now that the groups are filled.
        mAdapter.notifyDataSetChanged();

        //展现子树
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

    }

    /**
     * True only when both ids are non-empty and the step's parent_id equals the obj_id that opened
     * the newest group, so a child of that object stays in the same group. The caller has already
     * checked that mParent is not null.
     */
    private boolean childBelongParent(String last_child_id, MatterSteps.Parent mParent) {
        if (!TextUtils.isEmpty(last_child_id) && !TextUtils.isEmpty(mParent.parent_id)) {
            return last_child_id.equals(mParent.parent_id);
        } else {
            return false;
        }
    }

    /**
     * 获取第一个有真实对象的位置
     */
    private int getFirstObject(ArrayList<MatterSteps> matter_steps) {
        for (int i = 0; i < matter_steps.size(); i++) {
            if (!TextUtils.isEmpty(matter_steps.get(i).obj_id)) {
                return i;
            }
        }
        // -1 means no step has an obj_id, which includes an empty list; initExListView then builds
        // no groups.
        return -1;
    }


    /**
     * temp must not be null, since equals is called on it.
     */
    private boolean isContainParent(String temp, MatterSteps.Parent parent_node) {
        return temp.equals(parent_node.parent_id);
    }

    /**
     * True when the obj_id at index i also appears at an earlier index; an i past the end gives
     * false. Callers pass only steps with a non-empty obj_id, so earlier steps with an empty
     * obj_id never match.
     */
    private boolean isContainChild(ArrayList<MatterSteps> matter_steps, int i) {

        if (i > matter_steps.size() - 1) {
            return false;
        }

        String temp_child_id = matter_steps.get(i).obj_id;
        for (int j = 0; j < i; j++) {
            if (temp_child_id.equals(matter_steps.get(j).obj_id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a clicked group and child back to an index in mMatters.matter_steps. count is only
     * logged and does not affect the result. The scan stops at the child's own entry, because
     * every child was taken from that list at or after firstPos. Out-of-range positions return 0.
     */
    private int getCurrentObjPos(List<MatterSteps.Parent> parent_treeNodes, List<List<MatterSteps>> child_treeNodes, int groupPosition, int childPosition) {
        if (groupPosition < parent_treeNodes.size() && childPosition < child_treeNodes.get(groupPosition).size()) {
            int count = 0;
            for (int i = 0; i < groupPosition; i++) {
                count += child_treeNodes.get(i).size();
            }
            count += childPosition;
            Log.e("tag", "count=" + count);
            MatterSteps target = child_treeNodes.get(groupPosition).get(childPosition);
            int position = firstPos;//加上第一个对象之前的偏移
            while (mMatters.matter_steps.get(position) != target) {
                position++;
            }
            return position ;
        } else {
            return 0;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Step clicks are reported only when the host implements the listener; otherwise they are
        // consumed without effect.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a detached fragment does not call back into its old host.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears expandableListView through the generated binding; the header views found in
        // earlyInit are kept for reuse.
        unbinder.unbind();
        // mMatters is read again in onCreateView when the view is rebuilt without a new onCreate.
        mMatters = null;
    }

    /**
     * Callback to the host activity when an object with steps is clicked.
     */
    public interface OnFragmentInteractionListener {
        /**
         * objPos is the clicked step's index in the matter's matter_steps list, or 0 when the
         * click positions were out of range.
         */
        void onFragmentInteraction(int objPos);
    }
}
