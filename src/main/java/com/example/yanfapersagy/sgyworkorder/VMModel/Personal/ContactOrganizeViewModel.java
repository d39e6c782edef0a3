/*
 * Fetches a project's department, position and person tree through the inherited
 * queryDeptPositionPersonTree overload and flattens it for the view. On success, initTreeData
 * fills a new ChuanZhiBean list, which is sent as the load_success payload; faile sends
 * load_failure.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Task.BaseTaskViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactOrganizeViewModel extends BaseTaskViewModel {
    public ContactOrganizeViewModel(BaseViewModelInterface mobject, FatherActivity activity) {
        super(mobject, activity);
    }

    public void queryDeptPositionPersonTree(String project_id){
        queryDeptPositionPersonTree(project_id, new InternetDelegate() {
            @Override
            public void success(Object object) {
                // The success payload is cast to a raw List, so any other type would throw
                // ClassCastException here.
                List datas = (List)object;

                ArrayList<ChuanZhiBean> tempList = new ArrayList<>();
                // A new list per response keeps results from separate calls apart; initTreeData
                // starts from the top of datas with fixed starting arguments.
                initTreeData(datas,tempList,1,0,0,null,"","");
                my_FaSheQi.SendDircetive("load_success",tempList);
            }

            @Override
            public void faile(Object object) {
                my_FaSheQi.SendDircetive("load_failure",null);
            }

            // Error, timeOut and invalid send no directive, so in those cases the view gets
            // neither success nor failure.
            @Override
            public void Error(Object object) {

            }

            @Override
            public void timeOut(Object object) {

            }

            @Override
            public void invalid(Object object) {

            }
        });
    }
}
