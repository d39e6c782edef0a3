/*
 * Lets a user pick persons from a lazily loaded department/position tree or from a keyword search,
 * keeping what the view needs in public lists. The tree is held as ChuanZhiBean nodes in
 * treeChuanZhiBeanList, each carrying its children in childBean and an isExpand flag.
 * treeDataToListData flattens the expanded part into chuanZhiBeanList, which is what the view
 * draws. Expanding a node calls queryDeptPositionListLazy or queryPersonListLazy with that node as
 * parent; their success handlers append the children and re-flatten from the roots. Search results
 * go to searchChuanZhiBeanList, and every outcome reaches the view through my_FaSheQi directives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.examine;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryDeptPositionListLazy;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryPersonListLazy;
import com.example.yanfapersagy.sgyworkorder.Model.examine.request.ReqQueryPersonMesByName;
import com.example.yanfapersagy.sgyworkorder.Model.examine.result.QueryPersonListLazyModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExamineChosePersonViewModel extends Base_ViewModel {

    public ExamineChosePersonViewModel(BaseViewModelInterface viewModel, FatherActivity activity) {
        super(viewModel, activity);
    }

    //查询部门下派员列表 懒加载树型结构
    public static final String QUERY_DEPT_POSITION_LIST_LAZY = "queryDeptPositionListLazy";

    /**
     * Roots of the tree. The nodes here are the same objects that appear in chuanZhiBeanList, so a
     * change to a node's flags or children shows through both lists.
     */
    public List<ChuanZhiBean> treeChuanZhiBeanList = new ArrayList<>();
    /**
     * Display-order list of the visible part of the tree, rebuilt by treeDataToListData.
     */
    public List<ChuanZhiBean> chuanZhiBeanList = new ArrayList<>();
    public List<ChuanZhiBean> searchChuanZhiBeanList = new ArrayList<>();

    /**
     * The request objects are kept as fields and reused, so a value set on one call stays in place
     * for later calls.
     */
    private ReqQueryDeptPositionListLazy reqQueryDeptPositionListLazy = new ReqQueryDeptPositionListLazy();
    private ReqQueryPersonListLazy reqQueryPersonListLazy = new ReqQueryPersonListLazy();
    private ReqQueryPersonMesByName reqQueryPersonMesByName = new ReqQueryPersonMesByName();

    //选中的员工集合  multiplePositionId + obj_id作为key  ChuanZhiBean作为value
    public HashMap<String, ChuanZhiBean> choseHashMap = new HashMap<>();

    public void queryDeptPositionListLazy(String obj_id, ChuanZhiBean parentChuanZhiBean){
        // An empty obj_id leaves the request's previous obj_id in place rather than clearing it.
        if (!TextUtils.isEmpty(obj_id)){
            reqQueryDeptPositionListLazy.obj_id = obj_id;
        }

        sendRequest(RetrofitFactory.getInstance().queryDeptPositionListLazy(getRequestBody(reqQueryDeptPositionListLazy, 1)),
                new BaseObserver<List<ChuanZhiBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ChuanZhiBean> success) {
                        String sendType = QUERY_DEPT_POSITION_LIST_LAZY;
                        // A null parent means a root load. Both lists are replaced by the response
                        // as-is, without going through treeDataToListData, so those nodes keep
                        // whatever leftPadding they arrived with.
                        if (parentChuanZhiBean == null){
                            treeChuanZhiBeanList.clear();
                            chuanZhiBeanList.clear();
                            treeChuanZhiBeanList.addAll(success);
                            chuanZhiBeanList.addAll(success);
                            my_FaSheQi.SendDircetive(sendType, null);
                        }else {
                            // Children are appended to the parent and the whole flat list is
                            // rebuilt from the roots. The new rows therefore land right under
                            // their parent, at the parent's padding plus 30.
                            parentChuanZhiBean.isExpand = true;
                            parentChuanZhiBean.childBean.addAll(success);
                            treeDataToListData(treeChuanZhiBeanList, 0,true);
                        }
                    }
                }, true);
    }

    /**
     * Loads the persons under a position node and attaches them to parentChuanZhiBean as leaf
     * rows. The parent must not be null, since the success handler dereferences it
     * unconditionally.
     */
    public void queryPersonListLazy(String obj_id, ChuanZhiBean parentChuanZhiBean){
        if (!TextUtils.isEmpty(obj_id)){
            reqQueryPersonListLazy.dept_position_id = obj_id;
        }

        sendRequest(RetrofitFactory.getInstance().queryPersonListLazy(getRequestBody(reqQueryPersonListLazy, 1)),
                new BaseObserver<List<QueryPersonListLazyModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryPersonListLazyModel> success) {
                        if (!CommonUtils.IsNull(success)){
                            for (QueryPersonListLazyModel queryPersonListLazyModel : success){
                                ChuanZhiBean childBean = new ChuanZhiBean();
                                childBean.obj_id = queryPersonListLazyModel.person_id;
                                childBean.obj_name = (TextUtils.isEmpty(queryPersonListLazyModel.name) ? "--" : queryPersonListLazyModel.name);
                                childBean.tip = queryPersonListLazyModel.showFullPathText;
                                // The position id passed in is stored on each person. This makes
                                // multiplePositionId + obj_id, the choseHashMap key, tell apart
                                // the same person listed under different positions.
                                childBean.multiplePositionId = obj_id;
                                childBean.obj_type = "ps";
                                parentChuanZhiBean.childBean.add(childBean);
                            }
                        }

                        // Runs even when the response is empty, so the parent still shows as
                        // expanded with no children.
                        parentChuanZhiBean.isExpand = true;
                        treeDataToListData(treeChuanZhiBeanList, 0,true);
                    }
                }, true);
    }

    /**
     * 通过关键词搜索与之匹配的人员走接口
     */
    public void queryPersonMesByName(String keyword){
        reqQueryPersonMesByName.keyword = keyword;

        sendRequest(RetrofitFactory.getInstance().queryPersonMesByName(getRequestBody(reqQueryPersonMesByName, 1)),
                new BaseObserver<List<QueryPersonListLazyModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryPersonListLazyModel> success) {
                        // Previous results are dropped first, so an empty response leaves the
                        // search list empty and the view gets "no_data".
                        searchChuanZhiBeanList.clear();

                        if (!CommonUtils.IsNull(success)){
                            boolean isChose = false;
                            for (QueryPersonListLazyModel queryPersonListLazyModel : success){
                                ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                                chuanZhiBean.obj_id = queryPersonListLazyModel.person_id;
                                // The display name is "name（user_name）", with "--" for a missing
                                // part. For example, name A with no user name gives "A（--）".
                                chuanZhiBean.obj_name = (TextUtils.isEmpty(queryPersonListLazyModel.name) ? "--" : queryPersonListLazyModel.name) +
                                        "（" + (TextUtils.isEmpty(queryPersonListLazyModel.user_name) ? "--" : queryPersonListLazyModel.user_name) + "）";
                                chuanZhiBean.tip = queryPersonListLazyModel.fullPathText;
                                chuanZhiBean.multiplePositionId = queryPersonListLazyModel.position_id;
                                chuanZhiBean.obj_type = "ps";

                                searchChuanZhiBeanList.add(chuanZhiBean);

                                // isChose becomes true if at least one result is already in
                                // choseHashMap. It is only passed along with "load_success" and is
                                // not stored on the individual beans.
                                if (choseHashMap.size() > 0){
                                    if (choseHashMap.containsKey(chuanZhiBean.multiplePositionId+chuanZhiBean.obj_id)){
                                        isChose = true;
                                    }
                                }
                            }
                            my_FaSheQi.SendDircetive("load_success", isChose);
                        }else {
                            my_FaSheQi.SendDircetive("no_data", null);
                        }
                    }
                }, true);
    }

    /**
     * 树结构转一维数组
     * @param data  递归的数据
     * @param leftPadding  缩进padding
     * @param isRefresh    是否需要刷新整个元素
     */
    public void treeDataToListData(List<ChuanZhiBean> data, int leftPadding, boolean isRefresh) {
        // Only the outer call passes isRefresh true: it clears the flat list and puts the roots at
        // padding 0. Nested calls pass false, so each child gets its parent's padding plus 30. For
        // example, a root gets 0, its child 30 and a grandchild 60.
        if (isRefresh)
            chuanZhiBeanList.clear();
        for (ChuanZhiBean treeViewGsonBean : data) {
            if (isRefresh){
                treeViewGsonBean.leftPadding = 0;
            }else {
                treeViewGsonBean.leftPadding = 30 + leftPadding;
            }
            chuanZhiBeanList.add(treeViewGsonBean);
            // The walk is pre-order and only descends into expanded nodes that have children.
            // Collapsed subtrees stay in the tree but drop out of the flat list.
            if (treeViewGsonBean.isExpand && !CommonUtils.IsNull(treeViewGsonBean.childBean)){
                treeDataToListData(treeViewGsonBean.childBean, treeViewGsonBean.leftPadding, false);
            }
        }
        // Sent at the end of every call, including each nested one, so a single rebuild can notify
        // the view several times.
        my_FaSheQi.SendDircetive(QUERY_DEPT_POSITION_LIST_LAZY, null);
    }

    /**
     * 关闭所有展开的树结构
     */
    public void expandToClose(ChuanZhiBean chuanZhiBean) {
        // Only clears the flags on this node and all its descendants; chuanZhiBeanList is not
        // rebuilt here. treeDataToListData must be called afterwards for the hidden rows to leave
        // the display list.
        chuanZhiBean.isExpand = false;

        if (!CommonUtils.IsNull(chuanZhiBean.childBean)){
            for (ChuanZhiBean chuanZhiBean1 : chuanZhiBean.childBean){
                expandToClose(chuanZhiBean1);
            }
        }
    }
}
