/*
 * Serves as a general node passed between choice screens. One object can be a tree node, with ids,
 * parent, children, expand and check flags and indent, or a chosen object, position or person with
 * its time limits. It can also carry many screen-specific values. The int constants are datatype
 * codes, each labelled by its own comment. Tree methods read only parent and childBean, and
 * equality rests on obj_id alone, so list lookups match nodes by object id.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.QueryDeptPositionPersonTreeModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChuanZhiBean implements Serializable {


    /**
     * Null for a root; isRoot and isParentExpand read this link, while childBean is the downward
     * link, and this class does not keep the two in step.
     */
    public ChuanZhiBean parent;

    public Duty duty;
    //value
    public String tip;
    public String code;
    public String unit;
    public int image;

    /**
     * Numeric node id and parent id as given to the two-argument constructor; they are plain
     * values and nothing here resolves them into the parent object.
     */
    public int id;
    public int pId;
    public String name;
    public boolean isCheck;
    public boolean isExpand;
    /**
     * Indent for drawing this node; nothing in this class computes it.
     */
    public int leftPadding;
    public int enter;

    public String executeCount;
    public String wo_count;


    public ArrayList<String> shebeiids;
    public ArrayList<String> shebeinames;

    public ArrayList<String> sysids;
    public ArrayList<String> sysnames;

    public ArrayList<String> xxplist;


    public boolean isAll = false;
    public boolean canEmpty = true;
    public ArrayList<String> domain_list = new ArrayList<>();
    public Boolean issysorshebei = true;
    public Boolean istools = false;
    public Boolean isCustom = false;
    /**
     * Children of this node; an empty list makes it a leaf. Both child lists start empty, so
     * isLeaf and setExpand can iterate a fresh node without a null check.
     */
    public ArrayList<ChuanZhiBean> childBean = new ArrayList<>();;
    public ArrayList<ChuanZhiBean> notChildBean = new ArrayList<>();;
    public String obj_id;
    public String obj_name;
    public String obj_path;
    public String obj_type;
    public String obj_code;
    public String father_id;
    public Boolean isnewobj = false;
    public String cmpt;
    public List<ChoseXxBean.ContentBean.ResourceData> cmpt_data = new ArrayList<>();;
    public List<String> wrongs = new ArrayList<>();
    public List<ChoseXxBean.ContentBean.Range> wrong_ranges = new ArrayList<>();

    public ArrayList<ChuanZhiBean> orderType = new ArrayList<>();;



    /*岗位人员时间限制*/
    public int level;
    public String allFatherName;
    public String time;
    public String limitTime;
    public String askEndTime;
    public String ask_end_time;
    public String ask_end_limit;
    public String position_id;
    public String position;
    public boolean isFinished;
    public String house_no;
    public String problem_representation_id;
    public String control_code;
    /*岗位人员时间限制*/
    public boolean addTaskFlag = false;
    public boolean deploy_flag;

    public String type;


    /*巡检故障的datatype值*/

    public static final int TASK_TYPE = 768;//任务类型
    /**
     * Codes run from TASK_TYPE's 768 in steps of one up to 777, then 784 to 793, then 800 to 809,
     * then 816; each value is distinct, so a switch can branch on them, and a new code must not
     * reuse one.
     */
    public static final int PROJECT = 769;//专业
    public static final int DEPARTMENT = 770;//部门
    public static final int PERSON = 771;//人员
    public static final int PRINCIPAL_PERSON = 772;//负责人
    public static final int EXECUTOR_PERSON = 773;//执行人
    public static final int EVENT_TYPE = 774;//事件类型
    public static final int POSITION = 775;//岗位

    public static final int NODE_TYPE = 776;//节点类型
    public static final int URGENCY_TYPE = 777;//紧急程度


    public static final int POSITION_PERSON_TYPE = 784;//岗位/人员类型


    public static final int GENERAL_DICT_TYPE = 785;//通用类型
    public static final int SYSTEM_TREE_TYPE = 786;//系统树类型
    public static final int SUPPLIERS_TYPE = 787;//通用供应商类型

    public static final int EVENT_REASON = 788;//事件原因


    public static final int ORDER_PERSON = 789;//工单人员  （巡检用）
    public static final int ADD_CHANGE_PERSON = 790;//添加/更换人员


    public static final int ASSIGN_PERSON = 791;//指派人员  （巡检用）
    public static final int ORGANIZE_PERSON = 792;//组织人员  （巡检用）

    public static final int ORDER_ASSIGN = 793;//工单指派类型



    public static final int  HAVE_CREATE_PROJECT= 800;//已建专业
    public static final int  ORDER_TYPE= 801;//工单类型
    public static final int DOMAIN_SYSTEM_TREE= 802;//news有域
    public static final int EVENT_TYPE2= 803;//所有事项的事件类型有域
    public static final int SUPPLIERS_TREE_TYPE= 804;//news树没有域
    public static final int REPRESENTATION= 805;//表象 给自定义表象用
    public static final int CAUSE= 806;//原因 自定义原因
    public static final int CUSTOMIZE_SOURCES= 807;//自定义原因 来源


    public static final int REPAIR_EXECUTE_PERPON= 808;//抢单模式下 单个人
    public static final int PATROL_EXECUTE= 809;//巡检任务
    public static final int GROUP_PERSON= 816;//工作组列表


    //任务表象变量
    public  ArrayList<String> customList = new ArrayList<>();
    //自定义表象是否可以添加任务点
    public  boolean representationCustom;
    public  int representation_position;
    public  int representation_location_position;
    public String representation_obj_id;
    public String representation_obj_type;
    //自定义原因是否可以添加任务点
    public boolean causeCustom;
    public  String domainId;
    public  String domainName;
    public  String eventId;
    public  String eventTypeId;

    public  QueryDeptPositionPersonTreeModel mOldPrincipals;
    public  QueryDeptPositionPersonTreeModel mOldExecuters;

    public  String order_type;
    public  String sonFlag;//子任务复制标记位


    public  String multiplePositionId;
    public  int taskNodeType;
    public  String order_id;
    public  String woFlowPlanId;
    public  String urgentId;
    public  String problemTypeId;
    public  String project_id;
    public  String urgentName;

    public  String supplierClass;
    public  String supplierClassName;

    public  String maxSelectNum;
    public  String problemTypeParentId;
    public boolean routing_flag;

    public String systemClassId;
    public String systemClassName;

    public String handDeptId;
    public String handDeptName;

    public ArrayList<String> systemClazz = new ArrayList<>();

    public  ArrayList<String> supplierClazz = new ArrayList<>();
    /**
     * Leaves every field at its declared default, so lists are empty and flags hold their initial
     * values.
     */
    public ChuanZhiBean() {
    }

    /**
     * Builds a tree node from a numeric id, a parent id and a label; parent, children and flags
     * keep their defaults.
     */
    public ChuanZhiBean(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    /**
     * A node is a leaf when childBean is empty, whatever pId says, so a node whose children were
     * never added counts as a leaf.
     */
    public boolean isLeaf() {
        return childBean.size() == 0;
    }

    /**
     * Root means no parent object; a node with a pId set but no parent assigned still counts as a
     * root here.
     */
    public boolean isRoot() {
        return parent == null ? true : false;
    }

    /**
     * Returns false for a root because there is no parent flag to read; otherwise it mirrors
     * parent.isExpand.
     */
    public boolean isParentExpand() {
        if (parent == null)
            return false;
        return parent.isExpand;
    }


    /**
     * Collapsing cascades: setting false walks childBean recursively, so collapsing A with child B
     * and grandchild C closes all three. Expanding sets only this node, and children stay as they
     * were.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (ChuanZhiBean bean : childBean) {
                bean.setExpand(isExpand);
            }
        }
    }

    /**
     * Stores a drawable id in image, the same field that callers read as the node's picture.
     */
    public void setIcon(int icon) {
        this.image = icon;
    }

    /**
     * Returns this so the call can be chained, e.g. new ChuanZhiBean(1, 0,
     * name).setFinished(true).
     */
    public ChuanZhiBean setFinished(boolean isFinished) {
        this.isFinished = isFinished;
        return this;
    }

    /**
     * Two beans are equal when the other's obj_id is non-null and matches this one's; all other
     * fields are ignored. Two distinct beans whose obj_id is null are never equal, so list
     * contains and remove match those only by identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChuanZhiBean) {
            ChuanZhiBean user = (ChuanZhiBean) obj;
            // The null check is on the argument's obj_id, so a null this.obj_id simply compares
            // unequal instead of throwing.
            if (user.obj_id != null && user.obj_id.equals(this.obj_id)) {
                return true;
            }
        }
        return false;
    }

}
