/*
 * Keeps one process-wide set of in-progress selections shared between screens: chosen tools for a
 * borrow order, chosen consumables for outbound and inbound orders, and a list of materiel entries
 * keyed by id and house number. It also holds the pending request and draft objects, which are set
 * and read through plain accessors. A lazily created singleton holds all of this, so every caller
 * of getInstance reads and edits the same lists. Each list section follows the same pattern: a
 * getter returning the live list, lookup by id, removal of the first match, and a clear method.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateinBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Request.ReqCreateoutBoundOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Request.ReqAddToolBorrowOrder;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ToolManage.Result.ToolListModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.TaskDraftBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描述:选中数据处理类 单例模式
 */
public class SelectDataOperation {


    /**
     * Pending order requests and the task draft; the setters and getters at the end store and
     * return them as given, with no copying or checks.
     */
    private ReqCreateinBoundOrder reqCreateinBoundOrder;
    private ReqCreateoutBoundOrder reqCreateoutBoundOrder;
    private ReqAddToolBorrowOrder reqAddToolBorrowOrder;
    private TaskDraftBean taskDraftBean;

    /**
     * 创建工具领用记录列表
     */
    private List<ToolListModel> chooseToolDetailList = new ArrayList<>();

    /**
     * 创建出库类型的耗材 记录 列表
     */
    private List<ReqCreateoutBoundOrder.Consumables> chooseOutConsumableDetailList = new ArrayList<>();


    /**
     * 创建入库类型的耗材 记录 列表
     */
    private List<ReqCreateinBoundOrder.Consumables> chooseInConsumableDetailList = new ArrayList<>();


    /**
     * 获取介质-总价
     */
    public List<MaterielsBean> mInventoryModelList = new ArrayList<>();


    /**
     * Private so the only instance is the one built by SingletonHolder.
     */
    private SelectDataOperation() {
    }

    /**
     * Holder class idiom: the JVM initializes SingletonHolder, and so creates INSTANCE, only on
     * the first getInstance call, and class initialization makes that creation happen once even
     * under concurrent calls.
     */
    private static class SingletonHolder {
        private static final SelectDataOperation INSTANCE = new SelectDataOperation();
    }

    public static SelectDataOperation getInstance() {
        return SelectDataOperation.SingletonHolder.INSTANCE;
    }

    //***************************************创建工具领用记录*****************************************************//

    /**
     * 获取所有选中的数据
     *
     * @return
     */
    public List<ToolListModel> getChooseToolDetailList() {
        // Returns the list itself, not a copy, so callers that add to it change the shared
        // selection directly.
        return chooseToolDetailList;
    }

    /**
     * 删除单个数据
     *
     * @param id
     * @return
     */
    public boolean removeChooseToolDetail(String id) {
        // A failed list check or an empty or null id gives false without touching the list.
        if (CommonUtils.IsNull(chooseToolDetailList) || TextUtils.isEmpty(id)) {
            return false;
        } else {
            int size = chooseToolDetailList.size();
            for (int i = 0; i < size; i++) {
                // Matching is by public_tool_id and only the first match is removed; returning
                // right after remove keeps the cached size from running past the shortened list.
                if (id.equals(chooseToolDetailList.get(i).public_tool_id)) {
                    // The object is reset to "0" before it leaves the list, so any caller still
                    // holding that same instance sees a zero borrow count.
                    chooseToolDetailList.get(i).borrow_num = "0";
                    chooseToolDetailList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查看是否存在已经选中的数据
     *
     * @param id
     * @return
     */
    public ToolListModel isCheckedToolListModelForChooseToolDetail(String id) {
        // Returns the stored instance itself, so the caller can read or change its fields; null
        // means no match, an empty id or a failed list check.
        if (!CommonUtils.IsNull(chooseToolDetailList) && !TextUtils.isEmpty(id)) {
            for (ToolListModel model : chooseToolDetailList) {
                if (model != null && id.equals(model.public_tool_id)) {
                    return model;
                }
            }
        }
        return null;
    }

    public void clearChooseToolDetailList() {
        chooseToolDetailList.clear();
    }

    //***************************************创建领取记录*****************************************************//


    /**
     * 获取所有选中的数据
     *
     * @return
     */
    public List<ReqCreateoutBoundOrder.Consumables> getChooseOutConsumableDetailList() {
        return chooseOutConsumableDetailList;
    }

    /**
     * 删除单个数据
     *
     * @param id
     * @return
     */
    public boolean removeChooseOutConsumableDetail(String id) {
        if (CommonUtils.IsNull(chooseOutConsumableDetailList) || TextUtils.isEmpty(id)) {
            return false;
        } else {
            int size = chooseOutConsumableDetailList.size();
            for (int i = 0; i < size; i++) {
                // Outbound consumables are keyed by template_id and use the same first-match
                // removal as the tool list.
                if (id.equals(chooseOutConsumableDetailList.get(i).template_id)) {
                    chooseOutConsumableDetailList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查看是否存在已经选中的数据
     *
     * @param id
     * @return
     */
    public boolean isCheckedForChooseOutConsumableDetail(String id) {
        // Reports only whether a matching template_id exists, not the entry itself.
        if (!CommonUtils.IsNull(chooseOutConsumableDetailList) && !TextUtils.isEmpty(id)) {
            for (ReqCreateoutBoundOrder.Consumables model : chooseOutConsumableDetailList) {
                if (model != null && model.template_id.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearChooseOutConsumableDetailList() {
        chooseOutConsumableDetailList.clear();
    }

    //***************************************查询库存列表*****************************************************//

    /**
     * 查询库存
     */
    public void clearQueryInventoryModelList() {
        chooseOutConsumableDetailList.clear();
    }


    //***************************************创建入库列表*****************************************************//


    /**
     * 获取所有选中的数据
     *
     * @return
     */
    public List<ReqCreateinBoundOrder.Consumables> getChooseInConsumableDetailList() {
        return chooseInConsumableDetailList;
    }

    /**
     * 删除单个数据
     *
     * @param id
     * @return
     */
    public boolean removeChooseInConsumableDetail(String id) {
        if (CommonUtils.IsNull(chooseInConsumableDetailList) || TextUtils.isEmpty(id)) {
            return false;
        } else {
            int size = chooseInConsumableDetailList.size();
            for (int i = 0; i < size; i++) {
                // Inbound consumables are also keyed by template_id, with the same single removal
                // and early return.
                if (id.equals(chooseInConsumableDetailList.get(i).template_id)) {
                    chooseInConsumableDetailList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查看是否存在已经选中的数据
     *
     * @param id
     * @return
     */
    public boolean isCheckedForChooseInConsumableDetail(String id) {
        if (!CommonUtils.IsNull(chooseInConsumableDetailList) && !TextUtils.isEmpty(id)) {
            for (ReqCreateinBoundOrder.Consumables model : chooseInConsumableDetailList) {
                if (model != null && model.template_id.equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clearChooseInConsumableDetailList() {
        chooseInConsumableDetailList.clear();
    }


    //***************************************获取总价列表*****************************************************//


    /**
     * 查询库存
     */
    public void clearInventoryModelListList() {
        mInventoryModelList.clear();
    }

    /**
     * 获取所有选中的数据
     *
     * @return
     */
    public List<MaterielsBean> getInventoryModelList() {
        return mInventoryModelList;
    }


    /**
     * 删除单个数据
     *
     * @param id
     * @return
     */
    public boolean removeInventoryModelList(String id, String house_no) {
        if (CommonUtils.IsNull(mInventoryModelList) || TextUtils.isEmpty(id)) {
            return false;
        } else {
            int size = mInventoryModelList.size();
            for (int i = 0; i < size; i++) {
                // An entry matches when its id equals id and either its own house_no is empty or
                // equals house_no, so an entry stored without a house number is removed for any
                // house_no, e.g. stored ("A", empty) matches a call ("A", "H2").
                if (id.equals(mInventoryModelList.get(i).id) &&
                        (TextUtils.isEmpty(mInventoryModelList.get(i).house_no) || mInventoryModelList.get(i).house_no.equals(house_no))) {
                    mInventoryModelList.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取对应介质的数量
     *
     * @param id
     * @return
     */
    public String getCountForInventoryModelList(String id, String house_no) {
        if (!CommonUtils.IsNull(mInventoryModelList) && !TextUtils.isEmpty(id)) {
            for (MaterielsBean model : mInventoryModelList) {
                // Here the empty test is on the argument instead: an empty or null house_no
                // matches the first entry with this id, e.g. entries (A, H1) and (A, H2) with call
                // (A, "") give H1's number_amount; no match gives the string "0".
                if (model != null && model.id.equals(id) &&
                        (TextUtils.isEmpty(house_no) || house_no.equals(model.house_no))) {
                    return model.number_amount;
                }
            }
        }
        return "0";
    }

    /**
     * 判断表中是否存在对应介质
     *
     * @param model
     */
    public boolean containsInventoryModelList(MaterielsBean model) {
        // Matches by id; when model carries a house number the stored entry must have the same
        // one, otherwise any entry with that id counts.
        for (MaterielsBean m : mInventoryModelList) {
            if (m.id.equals(model.id)) {
                if (!TextUtils.isEmpty(model.house_no)) {
                    if (model.house_no.equals(m.house_no)) {
                        return true;
                    }
                } else {
                    return true;
                }

            }
        }
        return false;
    }

    /**
     * 获取表中对应介质
     *
     * @param id
     * @param house_no
     * @return
     */
    public MaterielsBean getInventoryModel(String id, String house_no) {
        for (MaterielsBean model : mInventoryModelList) {
            // Unlike containsInventoryModelList, the empty test is on the stored entry: one
            // without a house number is returned for any house_no, one with a house number only
            // for an equal house_no; null when none match.
            if (model.id.equals(id)) {
                if (!TextUtils.isEmpty(model.house_no)) {
                    if (model.house_no.equals(house_no)) {
                        return model;
                    }
                } else {
                    return model;
                }

            }
        }
        return null;
    }


    //*********************************************************************************************************//


    public TaskDraftBean getTaskDraftBean() {
        return taskDraftBean;
    }

    public void setTaskDraftBean(TaskDraftBean taskDraftBean) {
        this.taskDraftBean = taskDraftBean;
    }

    public ReqCreateoutBoundOrder getReqCreateoutBoundOrder() {
        return reqCreateoutBoundOrder;
    }

    public void setReqCreateoutBoundOrder(ReqCreateoutBoundOrder reqCreateoutBoundOrder) {
        this.reqCreateoutBoundOrder = reqCreateoutBoundOrder;
    }

    public ReqCreateinBoundOrder getReqCreateinBoundOrder() {
        return reqCreateinBoundOrder;
    }

    public void setReqCreateinBoundOrder(ReqCreateinBoundOrder reqCreateinBoundOrder) {
        this.reqCreateinBoundOrder = reqCreateinBoundOrder;
    }

    public ReqAddToolBorrowOrder getReqAddToolBorrowOrder() {
        return reqAddToolBorrowOrder;
    }

    public void setReqAddToolBorrowOrder(ReqAddToolBorrowOrder reqAddToolBorrowOrder) {
        this.reqAddToolBorrowOrder = reqAddToolBorrowOrder;
    }
}
