/*
 * Loads the partition project tree from the server and flattens it depth first into mProjectList,
 * which the listener receives through load_success directives. listManagePartitionProjects turns
 * each top-level entry into a level 1 row and hands its children to parseData. parseData recurses
 * through every deeper level and marks all of those rows level 2. Rows are added parent first,
 * then children, so the list order follows a depth-first walk of the tree.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Homepage.taikang;

import com.example.yanfapersagy.sgyworkorder.Base.PuserModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel.ListManagePartitionProjectsModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.TKModel.ReqListManagePartitionProjects;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class TKHomeViewModel extends Base_ViewModel {
    /**
     * Flat project rows shared with the view; it is only appended to here, so calling
     * listManagePartitionProjects again adds to the rows already present.
     */
    public ArrayList<PartitionProjectModel> mProjectList = new ArrayList<>();
    public TKHomeViewModel(BaseViewModelInterface my_FaSheQi, FatherActivity mActivity) {
        super(my_FaSheQi, mActivity);
    }

    public void listManagePartitionProjects() {
        ReqListManagePartitionProjects bean = new ReqListManagePartitionProjects();
        bean.puser = new PuserModel();
        sendRequest(RetrofitFactory.getInstance().listManagePartitionProjects(getRequestBody(bean, 0)), new BaseObserver<List<ListManagePartitionProjectsModel>>(mActivity) {
            @Override
            protected void onSuccess(List<ListManagePartitionProjectsModel> models) {
                // A null or empty result adds nothing and sends no directive. Otherwise
                // load_success is sent once for every entry without children, each time with the
                // list built so far: for A with children A1 and A2, then B, the list grows to A,
                // A1 (send), A2 (send), B (send).
                if (!CommonUtils.IsNull(models)) {
                    //默认项目选中第一个
                    for (int i = 0; i < models.size(); i++) {
                        PartitionProjectModel project_bean = new PartitionProjectModel();
                        project_bean.type = models.get(i).type;
                        // Only the first top-level entry starts checked; every child row starts
                        // unchecked.
                        project_bean.check = i == 0 ? true : false;
                        project_bean.level = 1;
                        project_bean.partitionProjectId = models.get(i).partitionProjectId;
                        project_bean.partitionProjectName = models.get(i).partitionProjectName;
                        mProjectList.add(project_bean);
                        if (!CommonUtils.IsNull(models.get(i).contents)) {
                            parseData(models.get(i).contents);
                        } else {
                            my_FaSheQi.SendDircetive("load_success", mProjectList);
                        }
                    }
                }

            }
        }, true);
    }

    private void parseData(ArrayList<ListManagePartitionProjectsModel> contents) {
        for (int i = 0; i < contents.size(); i++) {
            PartitionProjectModel project_bean = new PartitionProjectModel();
            project_bean.type = contents.get(i).type;
            project_bean.check = false;
            project_bean.level = 2;
            project_bean.partitionProjectId = contents.get(i).partitionProjectId;
            project_bean.partitionProjectName = contents.get(i).partitionProjectName;
            mProjectList.add(project_bean);
            if (!CommonUtils.IsNull(contents.get(i).contents)) {
                parseData(contents.get(i).contents);
            } else {
                my_FaSheQi.SendDircetive("load_success", mProjectList);
            }
        }

    }
}
