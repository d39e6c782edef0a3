/*
 * Shows a tree of ChuanZhiBean nodes in a ListView as selectable rows, for single or multiple
 * choice, with per-screen behavior chosen by the enter code passed in. The base
 * TreeListViewAdapter supplies the row list, inflater and expand/collapse. getConvertView styles
 * each row, decides whether its check icon is visible and enabled, and wires row clicks so that
 * most of them end in a click on that icon. The icon listener from searchIvClick updates isCheck
 * across datas, refreshes the list, then calls the DataChose and FloatingView callbacks. Callers
 * set callbacks, audit selection and unclickable items through the setters.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewTask.OtherActivity.CommonSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.NoInterceptImageView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.TreeView.TreeListViewAdapter;

import java.util.ArrayList;

/**
 * Two lists are in play: mNodes from the base class, indexed by row position for drawing, and
 * datas, which selection clicks rewrite.
 */
public class CommonSearchTreeAdapter extends TreeListViewAdapter<ChuanZhiBean> {
    //标志是否是用于代审的数据
    private boolean isAudit = false;
    //保存用于代审的选择数据
    private Audit_nodes choseBean;
    /**
     * Same list given to the base constructor; searchIvClick walks all of it, so every entry
     * sharing the clicked node's obj_id is considered, not only the clicked row.
     */
    private ArrayList<ChuanZhiBean> datas;
    //是否是多选
    private boolean isMulti;
    //父类是否可以被点击，true可点击，false不可点击(此字段为false，父类不显示选择框)
    private boolean isFatherSelect;
    //前一个界面标志位
    private int enter;
    //多选时不可点击的节点集合
    private ArrayList<ChuanZhiBean> notChildBean;
    /**
     * Parsed with Integer.parseInt on each new pick, so a non-numeric value throws
     * NumberFormatException; null or empty means no limit.
     */
    private String maxSelectNum;
    //固定的头部和底部
    private FloatingView floatingView;
    //需要回调监听数据数据
    private DataChose dataChose;
    /**
     * Starts empty, so every row not already chosen in notChildBean is clickable until
     * setUnClickItem is called.
     */
    private ArrayList<ChuanZhiBean> unClickItem = new ArrayList<>();
    //点击人员的回调
    private ClickPerson clickPerson;

    /**
     * Receives the whole datas list after each completed icon click.
     */
    public interface FloatingView {
        void OnFloatingView(ArrayList<ChuanZhiBean> datas);
    }

    /**
     * Receives the clicked node after a completed selection change; it is not called when the
     * click stops early at the limit check, the transfer callback or the enter 774 return.
     */
    public interface DataChose {
        void onDataChose(ChuanZhiBean bean);
    }

    /**
     * Used instead of normal selection when enter is 792, the node type is "ps" and a listener is
     * set; with no listener the click falls through to normal selection.
     */
    public interface ClickPerson {
        void onClickPerson(ChuanZhiBean bean);
    }

    /**
     * notChildBean may be null and maxSelectNum may be null or empty; isFatherSelect and enter
     * also go to the base class.
     */
    public CommonSearchTreeAdapter(ListView mTree, Context context, ArrayList<ChuanZhiBean> datas,
                                   int defaultExpandLevel, boolean isMulti, boolean isFatherSelect, int enter,
                                   ArrayList<ChuanZhiBean> notChildBean, String maxSelectNum) {
        super(mTree, context, datas, defaultExpandLevel, isFatherSelect, enter);
        this.datas = datas;
        this.isMulti = isMulti;
        this.isFatherSelect = isFatherSelect;
        this.enter = enter;
        this.notChildBean = notChildBean;
        this.maxSelectNum = maxSelectNum;
    }

    @Override
    public View getConvertView(ChuanZhiBean node, int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Rows are recycled: the ViewHolder is stored as the view tag on first inflate, and a
        // recycled view keeps the previous node's listeners, colors and visibility, so every
        // branch below sets them again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_common_search, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //可以选择所有节点的选择标志
        if (!isMulti && isAudit) {
            if (choseBean != null && !TextUtils.isEmpty(choseBean.id) && choseBean.id.equals(node.obj_id)) {
                //只要有父节点就比对一下父节点
                if (!TextUtils.isEmpty(choseBean.parent_position_id) && node.parent != null
                        && !choseBean.parent_position_id.equals(node.parent.obj_id)) {
                    node.isCheck = false;
                } else {
                    node.isCheck = true;
                }
            } else {
                node.isCheck = false;
            }
        }
        viewHolder.itemCommonSearchTv.setText(node.obj_name);
        // A value of -1 hides the expand arrow; any other value is used as its drawable.
        if (node.image != -1) {
            viewHolder.itemCommonSearchExpand.setVisibility(View.VISIBLE);
            viewHolder.itemCommonSearchExpand.setImageResource(node.image);
        } else {
            viewHolder.itemCommonSearchExpand.setVisibility(View.GONE);
        }

        if (!isFatherSelect) {
            viewHolder.itemCommonSearchIv.setVisibility(View.GONE);
        } else {
            viewHolder.itemCommonSearchIv.setVisibility(View.VISIBLE);
        }
        // Square check icons mark multi choice and radio icons single choice; setItemClick repeats
        // this choice later.
        if (node.isCheck) {
            if (isMulti) {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.common_multi_check);
            } else {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.checked_sel);
            }
        } else {
            if (isMulti) {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.common_multi_uncheck);
            } else {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.icon_single_nor);
            }
        }
        // Installs the selection listener now; setItemClick or setItemUnclick below may replace
        // it.
        searchIvClick(node, viewHolder);
        //显示父节点选择框的话，则所有的都可以选择，不用再判断
        if (this.enter == 804 || this.enter == 784 || this.enter == 769 || this.enter == 770 ||
                isFatherSelect || (!TextUtils.isEmpty(node.obj_type) && node.obj_type.equals("ps")) ||
                (this.enter == 775 && !TextUtils.isEmpty(node.obj_type) && node.obj_type.contains("p"))) {
            //所有执行人的都要显示
            if (!TextUtils.isEmpty(node.obj_type) && node.obj_type.startsWith("d")) {
                if (this.enter == 770 || this.enter == 769 || (this.enter == 784 && node.obj_type.startsWith("p"))) {
                    viewHolder.itemCommonSearchIv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemCommonSearchIv.setVisibility(View.GONE);
                }
            } else {
                viewHolder.itemCommonSearchIv.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.itemCommonSearchIv.setVisibility(View.GONE);
        }
        //岗位和执行人holder
        if (!CommonUtils.IsNull(node.childBean) || node.obj_id.equals("creator") ||
                node.obj_id.equals("lastPrincipal") || node.obj_id.equals("allLastPrincipal") ||
                node.obj_type == null || (node.obj_type.startsWith("p1") || node.obj_type.startsWith("p2") ||
                        node.obj_type.startsWith("p3") || node.obj_type.startsWith("d1") || node.obj_type.startsWith("d2") ||
                        node.obj_type.startsWith("d3"))) {
            viewHolder.commonSearchRoot.setBackgroundResource(R.color.gray_FAFAFA);
            viewHolder.commonSearchLine16.setVisibility(View.GONE);
            viewHolder.commonSearchLineall.setVisibility(View.VISIBLE);
            //灰色
            viewHolder.itemCommonSearchTv.setTextColor(mContext.getResources().getColor(R.color.black_272727));
        } else {
            // A leaf row gets the commonSearchLineall divider when the next row has another level,
            // closing its group, and the commonSearchLine16 divider otherwise; the last row has no
            // next row and gets commonSearchLine16.
            if (position != mNodes.size() - 1 && mNodes.get(position + 1).level != node.level) {
                viewHolder.commonSearchLine16.setVisibility(View.GONE);
                viewHolder.commonSearchLineall.setVisibility(View.VISIBLE);
                viewHolder.commonSearchRoot.setBackgroundResource(R.color.white_FFFFFF);
            } else {
                viewHolder.commonSearchRoot.setBackgroundResource(R.color.white_FFFFFF);
                viewHolder.commonSearchLine16.setVisibility(View.VISIBLE);
                viewHolder.commonSearchLineall.setVisibility(View.GONE);
            }
            //白色
            viewHolder.itemCommonSearchTv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
        }
        //点击名字时候选中
        viewHolder.itemCommonSearchTv.setOnClickListener(v -> {
            // Since && binds tighter than ||, this reads (792 and type "ps") or enter 801, where
            // the name goes straight to the icon; otherwise it toggles expansion if the arrow
            // shows, then selects only if the icon is visible.
            if (this.enter == 792 && node.obj_type.equals("ps") || this.enter == 801) {
                viewHolder.itemCommonSearchIv.performClick();
            } else {
                if (viewHolder.itemCommonSearchExpand.getVisibility() == View.VISIBLE) {
                    viewHolder.itemCommonSearchExpand.performClick();
                }
                if (viewHolder.itemCommonSearchIv.getVisibility() != View.VISIBLE) {
                    return;
                }
                viewHolder.itemCommonSearchIv.performClick();
            }
        });
        // First pass, multi choice only: a node whose obj_id is in notChildBean is disabled.
        // setItemClick may run for earlier non-matching entries, but a match still ends disabled
        // because setItemUnclick runs last.
        boolean notClick = false;
        if (!CommonUtils.IsNull(notChildBean)) {
            for (int i = 0; i < notChildBean.size(); i++) {
                if (notChildBean.get(i).obj_id.equals(node.obj_id) && isMulti) {
                    //不可点击，列表已选的人
                    setItemUnclick(viewHolder);
                    notClick = true;
                    break;
                } else {
                    setItemClick(node, viewHolder);
                }
            }
        } else {
            setItemClick(node, viewHolder);
        }
        //判断当前的元素是否在不可点击的集合中
        if (notClick) {
            //已在上面设为不可点击
        } else if (!CommonUtils.IsNull(unClickItem)) {
            // Second pass, skipped if the first one disabled the row. A matching obj_id disables
            // the row in multi choice only when the parents differ or a parent id is missing; e.g.
            // node x under A against entry x under B is disabled, entry x under A is not. With no
            // match the row keeps its first-pass state.
            for (ChuanZhiBean b : unClickItem) {
                if (node.obj_id.equals(b.obj_id)) {
                    //父节点不一致时多选不可点击
                    if (node.parent != null &&
                            (TextUtils.isEmpty(node.parent.obj_id) || b.parent == null ||
                                    TextUtils.isEmpty(b.parent.obj_id) ||
                                    !node.parent.obj_id.equals(b.parent.obj_id))) {
                        if (isMulti) {
                            setItemUnclick(viewHolder);
                        } else {
                            setItemClick(node, viewHolder);
                        }
                    } else {
                        setItemClick(node, viewHolder);
                    }
                    break;
                }
            }
        } else {
            setItemClick(node, viewHolder);
        }
        //只有代领任务和完成审核才有部署展开
        if (this.enter == 789 || this.enter == 790 || this.enter == 791) {
            if (node.deploy_flag) {
                viewHolder.commonSearchTab.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commonSearchTab.setVisibility(View.GONE);
            }
        } else {
            viewHolder.commonSearchTab.setVisibility(View.GONE);
        }
        //有routing_flag的节点不可选
        if (this.enter == 790) {
            // Runs after the click setup above, so for enter 790 a routing_flag node ends disabled
            // and greyed even if setItemClick enabled it; other nodes are re-enabled with the icon
            // image set earlier.
            if (node.routing_flag) {
                viewHolder.itemCommonSearchIv.setEnabled(false);
                viewHolder.itemCommonSearchTv.setEnabled(false);
                viewHolder.itemCommonSearchTv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.check_multi_unclick);
            } else {
                viewHolder.itemCommonSearchIv.setEnabled(true);
                viewHolder.itemCommonSearchTv.setEnabled(true);
            }
        }
        //默认的缩进
        //创建岗位页面二级菜单的样式不变
        if (this.enter == 769 || this.enter == 768 || this.enter == 777 || this.enter == 776 ||
                this.enter == 788 || this.enter == 816) {
            viewHolder.commonSearchLinear.setPadding(0, 0, 3, 0);
        } else if (!isFatherSelect && node.level == 1) {
            viewHolder.commonSearchLinear.setPadding(node.level * 10 + 20, 0, 3, 0);
        } else {
            if (this.enter==770){
                viewHolder.commonSearchLinear.setPadding((node.level-1) * 30, 0, 3, 0);
            }else {
                viewHolder.commonSearchLinear.setPadding(node.level * 30, 0, 3, 0);
            }
        }
        //转派时隐藏选择框
        if (this.enter == 792) {
            viewHolder.itemCommonSearchIv.setVisibility(View.GONE);
        }
        //重置领导时
        if (this.enter == 801) {
            viewHolder.itemCommonSearchIv.setVisibility(View.GONE);
        }
        //进行中工单数
        if (TextUtils.isEmpty(node.wo_count)){
            viewHolder.tvPeopleCount.setVisibility(View.GONE);
        }else {
            viewHolder.tvPeopleCount.setVisibility(View.VISIBLE);
            viewHolder.tvPeopleCount.setText("（进行中工单："+node.wo_count+"）");
        }
        // The count text and deploy tab forward to the icon only while it is enabled, so disabled
        // rows ignore them.
        viewHolder.tvPeopleCount.setOnClickListener(v -> {
            if (viewHolder.itemCommonSearchIv.isEnabled()){
                viewHolder.itemCommonSearchIv.performClick();
            }
        });
        viewHolder.commonSearchTab.setOnClickListener(v -> {
            if (viewHolder.itemCommonSearchIv.isEnabled()){
                viewHolder.itemCommonSearchIv.performClick();
            }
        });
        // Whole-row click: select via the icon when it is visible and enabled; when icon and arrow
        // are both gone, select via the icon except for the listed enter codes, where nothing
        // happens; otherwise, with the arrow shown, expand or collapse this position.
        viewHolder.commonSearchLinear.setOnClickListener(v -> {
            if (viewHolder.itemCommonSearchIv.getVisibility()==View.VISIBLE){
                if (viewHolder.itemCommonSearchIv.isEnabled()){
                    viewHolder.itemCommonSearchIv.performClick();
                }
            }else if (viewHolder.itemCommonSearchIv.getVisibility()==View.GONE &&
                    viewHolder.itemCommonSearchExpand.getVisibility()==View.GONE){
                if (this.enter == 771 || this.enter==790 || this.enter==772 ||
                        this.enter==773 || this.enter==793 || this.enter==791 ||
                        this.enter==789 || this.enter==792){
                    //点击公司最上级不点击
                }else {
                    viewHolder.itemCommonSearchIv.performClick();
                }
            }else {
                expandOrCollapse(position);
            }
        });
        return convertView;
    }

    /**
     * Disables the row: disabled icon image, no-op listeners on icon and name that replace any
     * selection listener, and greyed name text.
     */
    private void setItemUnclick(ViewHolder viewHolder) {
        viewHolder.itemCommonSearchIv.setEnabled(false);
        if (isMulti) {
            viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.check_multi_unclick);
        } else {
            viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.icon_single_uncheck);
        }
        viewHolder.itemCommonSearchIv.setOnClickListener(v -> {

        });
        viewHolder.itemCommonSearchTv.setOnClickListener(v -> {

        });
        viewHolder.itemCommonSearchTv.setEnabled(false);
        viewHolder.itemCommonSearchTv.setTextColor(mContext.getResources().getColor(R.color.gray_4D272727));
    }

    /**
     * Re-enables the row and restores the icon image and name listener; it ends with searchIvClick
     * because an earlier setItemUnclick on this recycled view left a no-op icon listener.
     */
    private void setItemClick(ChuanZhiBean node, ViewHolder viewHolder) {
        viewHolder.itemCommonSearchIv.setEnabled(true);
        viewHolder.itemCommonSearchTv.setEnabled(true);
        viewHolder.itemCommonSearchTv.setTextColor(mContext.getResources().getColor(R.color.TextBlack_272727));
        if (isMulti) {
            if (node.isCheck) {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.common_multi_check);
            } else {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.common_multi_uncheck);
            }
        } else {
            if (node.isCheck) {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.checked_sel);
            } else {
                viewHolder.itemCommonSearchIv.setImageResource(R.mipmap.icon_single_nor);
            }
        }
        viewHolder.itemCommonSearchTv.setOnClickListener(v -> {
            if (enter == 792 && "ps".equals(node.obj_type) || enter == 801) {
                viewHolder.itemCommonSearchIv.performClick();
            } else {
                if (viewHolder.itemCommonSearchExpand.getVisibility() == View.VISIBLE) {
                    viewHolder.itemCommonSearchExpand.performClick();
                }
                if (viewHolder.itemCommonSearchIv.getVisibility() != View.VISIBLE) {
                    return;
                }
                viewHolder.itemCommonSearchIv.performClick();
            }
        });
        searchIvClick(node, viewHolder);
    }

    /**
     * The cap check runs only when adding (node unchecked) and casts mContext to
     * CommonSearchActivity to read selectNum. With maxSelectNum "3" and selectNum 3, a fourth pick
     * shows a failure message and stops.
     */
    private void searchIvClick(ChuanZhiBean node, ViewHolder viewHolder) {
        viewHolder.itemCommonSearchIv.setOnClickListener(v -> {
            //选择人数上限
            if (!TextUtils.isEmpty(maxSelectNum) && !node.isCheck) {
                int maxNum = Integer.parseInt(maxSelectNum);
                if (((CommonSearchActivity) mContext).selectNum >= maxNum) {
                    ((CommonSearchActivity) mContext).showFail("超出人数要求");
                    return;
                }
            }
            if (this.enter == 792 && "ps".equals(node.obj_type)) {
                //转派
                if (clickPerson != null) {
                    clickPerson.onClickPerson(node);
                    return;
                }
            }
            // In audit mode choseBean records the last clicked id and parent for the redraw in
            // getConvertView; a node without a parent id keeps the previous parent_position_id.
            if (isAudit) {
                if (choseBean == null) {
                    choseBean = new Audit_nodes();
                }
                choseBean.id = node.obj_id;
                if (node.parent != null && !TextUtils.isEmpty(node.parent.obj_id)) {
                    choseBean.parent_position_id = node.parent.obj_id;
                }
            }

            if (!isMulti) {
                //单选
                if (!isFatherSelect && this.enter==774 && TextUtils.isEmpty(node.obj_type)){
                    return;
                }
                // Single choice rewrites every entry. Enter 786 toggles only "ps" entries with the
                // clicked id. For 800/801 clicking an already checked node changes nothing.
                // Otherwise entries with the clicked id become checked only if unchecked and under
                // the same parent, and all others are cleared, so a second click on a checked node
                // clears it.
                for (int i = 0; i < datas.size(); i++) {
                    if (this.enter == 786) {
                        if (datas.get(i).obj_id.equals(node.obj_id) && "ps".equals(datas.get(i).obj_type)) {
                            datas.get(i).isCheck = !datas.get(i).isCheck;
                        } else {
                            datas.get(i).isCheck = false;
                        }
                    } else if (801 == this.enter || 800 == this.enter) {
                        if (node.isCheck) {
                            //已选中时不处理
                        } else {
                            if (datas.get(i).obj_id.equals(node.obj_id) && !datas.get(i).isCheck) {
                                if (node.parent != null && datas.get(i).parent != null
                                        && !datas.get(i).parent.obj_id.equals(node.parent.obj_id)) {
                                    datas.get(i).isCheck = false;
                                } else {
                                    datas.get(i).isCheck = true;
                                }
                            } else {
                                datas.get(i).isCheck = false;
                            }
                        }
                    } else {
                        if (datas.get(i).obj_id.equals(node.obj_id) && !datas.get(i).isCheck) {
                            if (node.parent != null && datas.get(i).parent != null
                                    && !datas.get(i).parent.obj_id.equals(node.parent.obj_id)) {
                                datas.get(i).isCheck = false;
                            } else {
                                datas.get(i).isCheck = true;
                            }
                        } else {
                            datas.get(i).isCheck = false;
                        }
                    }
                }
            } else {
                //多选
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).obj_id.equals(node.obj_id)) {
                        if (node.parent != null) {
                            if (datas.get(i).parent == null || datas.get(i).parent.obj_id.equals(node.parent.obj_id)) {
                                datas.get(i).isCheck = !datas.get(i).isCheck;
                            }
                        } else {
                            datas.get(i).isCheck = !datas.get(i).isCheck;
                        }
                    }
                }
            }
            // Callbacks run after datas is updated, so both see the new isCheck values.
            notifyDataSetChanged();
            //回调
            if (dataChose != null) {
                dataChose.onDataChose(node);
            }
            //固定头部和底部
            if (floatingView != null) {
                floatingView.OnFloatingView(datas);
            }
        });
    }

    //获取上级名字
    private String initParentName(ChuanZhiBean node, String name) {
        // Builds the ancestor path by recursing upward, prefixing each parent's name; for C under
        // B under A, initParentName(C, "") returns "A/B". A node with no parent returns name
        // unchanged.
        if (node.parent != null) {
            String nameNew = "";
            if (TextUtils.isEmpty(name)) {
                nameNew = node.parent.obj_name;
            } else {
                nameNew = node.parent.obj_name + "/" + name;
            }
            return initParentName(node.parent, nameNew);
        }
        return name;
    }

    //用于选择代审人员
    public void setChoseData(Audit_nodes node, boolean isAudit) {
        // With isAudit true in single choice, getConvertView derives checks from node; no refresh
        // happens here.
        this.choseBean = node;
        this.isAudit = isAudit;
    }

    //固定的头部和底部
    public void setOnFloatingView(FloatingView floatingView) {
        this.floatingView = floatingView;
    }

    //所有需要回调的数据
    public void setOnDataChose(DataChose dataChose) {
        this.dataChose = dataChose;
    }

    //点击人员的回调
    public void setOnClickPerson(ClickPerson clickPerson) {
        this.clickPerson = clickPerson;
    }

    //刷新不可点击的数据
    public void setUnClickItem(ArrayList<ChuanZhiBean> datas) {
        // Stores the given list as is and redraws so the second pass in getConvertView reapplies
        // to every visible row.
        this.unClickItem = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields through the binding class, which assigns them directly,
     * so they cannot be private.
     */
    static class ViewHolder {
        @BindView(R.id.item_common_search_iv)
        ImageView itemCommonSearchIv;
        @BindView(R.id.item_common_search_tv)
        TextView itemCommonSearchTv;
        @BindView(R.id.item_common_search_expand)
        NoInterceptImageView itemCommonSearchExpand;
        @BindView(R.id.common_search_root)
        RelativeLayout commonSearchRoot;
        @BindView(R.id.item_common_search_tab)
        ImageView commonSearchTab;
        @BindView(R.id.item_common_search_line_16)
        View commonSearchLine16;
        @BindView(R.id.item_common_search_line_all)
        View commonSearchLineall;
        @BindView(R.id.item_common_search_linear)
        RelativeLayout commonSearchLinear;
        @BindView(R.id.item_common_search_tips)
        TextView itemCommonSearchTips;
        @BindView(R.id.tv_people_count)
        TextView tvPeopleCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
