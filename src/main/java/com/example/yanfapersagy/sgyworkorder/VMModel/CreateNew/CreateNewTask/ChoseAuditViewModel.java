/*
 * Builds the list of people and roles that an audit node can be assigned to. The inherited
 * queryDeptPositionPersonTree loads the department-position-person tree, and on success
 * initTreeData flattens it into ChuanZhiBean entries. Fixed choices are then put at the front, and
 * QUERY_PERSON_SCUESS carries the final list to the view. The failure, time-out, error and invalid
 * callbacks are empty, so no directive is sent for those outcomes.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Audit_nodes;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.ArrayList;
import java.util.List;

public class ChoseAuditViewModel extends BaseTaskViewModel {
    /**
     * Directive name sent with the finished ChuanZhiBean list; listeners match this exact string.
     */
    public static final String QUERY_PERSON_SCUESS = "QUERY_PERSON_SCUESS";

    public ChoseAuditViewModel(BaseViewModelInterface view, FatherActivity act) {
        super(view, act);
    }

    /**
     * 查询：部门-职位-人员树
     * @param projectId 项目id
     * @param obj 已选中的审核节点，可为空
     * @param isNode 为true时额外加入上级负责人选项
     */
    public void queryDeptPositionPersonTree(String projectId,final Audit_nodes obj,final boolean isNode) {
        // Calls the inherited two-argument overload; obj and isNode only shape how its response is
        // post-processed in the callback.
        queryDeptPositionPersonTree(projectId, new InternetDelegate() {
            @Override
            public void success(Object o) {
                List o_data = (List) o;
                ArrayList<ChuanZhiBean> chuanZhiBeans = new ArrayList<>();
                int oIndex = 0 ;
                // Carries only the id of the already chosen node and is passed to initTreeData
                // when obj is given; with no obj, null is passed instead.
                ChuanZhiBean selectChuanZhiBean = new ChuanZhiBean();
                if(obj != null){
                    selectChuanZhiBean.obj_id = obj.id;
                    initTreeData(o_data, chuanZhiBeans, 1, oIndex, 1,selectChuanZhiBean,"","");
                }else{
                    initTreeData(o_data, chuanZhiBeans, 1, oIndex, 1,null,"","");
                }
                // The "creator" choice is always added, whatever isNode is, and is marked by id -1
                // and obj_id "creator" rather than by a person from the tree.
                ChuanZhiBean chuanZhiBeanWithCreater = new ChuanZhiBean();
                chuanZhiBeanWithCreater.obj_name = "创建人";
                chuanZhiBeanWithCreater.obj_id = "creator";
                chuanZhiBeanWithCreater.id = -1;
                chuanZhiBeanWithCreater.pId = 0;
                chuanZhiBeanWithCreater.level = 1;
                // Inserting at index 0 after flattening puts it ahead of every tree entry.
                chuanZhiBeans.add(0,chuanZhiBeanWithCreater);
                // Both extra choices are inserted at index 1, so the second insert pushes the
                // first one down. The list then starts with 创建人 (-1), 所有直属上级负责人 (-3), 直属上级负责人
                // (-2), followed by the tree.
                if(isNode) {
                    ChuanZhiBean chuanZhiBeanWithlastPrincipal = new ChuanZhiBean();
                    chuanZhiBeanWithlastPrincipal.obj_name = "直属上级负责人";
                    chuanZhiBeanWithlastPrincipal.obj_id = "lastPrincipal";
                    chuanZhiBeanWithlastPrincipal.id = -2;
                    chuanZhiBeanWithlastPrincipal.pId = 0;
                    chuanZhiBeanWithlastPrincipal.level = 1;
                    chuanZhiBeans.add(1,chuanZhiBeanWithlastPrincipal);

                    ChuanZhiBean chuanZhiBeanWithlastPrincipal2 = new ChuanZhiBean();
                    chuanZhiBeanWithlastPrincipal2.obj_name = "所有直属上级负责人";
                    chuanZhiBeanWithlastPrincipal2.obj_id = "allLastPrincipal";
                    chuanZhiBeanWithlastPrincipal2.id = -3;
                    chuanZhiBeanWithlastPrincipal2.pId = 0;
                    chuanZhiBeanWithlastPrincipal2.level = 1;
                    chuanZhiBeans.add(1,chuanZhiBeanWithlastPrincipal2);
                }
                // Sent only on success, with the merged list as the payload.
                my_FaSheQi.SendDircetive(QUERY_PERSON_SCUESS,chuanZhiBeans);
            }

            // These callbacks do nothing, so the view hears nothing on failure, time-out, error or
            // invalid responses.
            @Override
            public void faile(Object o) {

            }

            @Override
            public void timeOut(Object o) {

            }

            @Override
            public void Error(Object o) {

            }

            @Override
            public void invalid(Object o) {

            }
        });
    }
}
