/*
 * Fetches the homepage partition-project tree and project introductions from the server and
 * reports each result to the view through my_FaSheQi directives. getProjectList walks the nested
 * HomepageProjectBean tree depth-first and flattens it into PartitionProjectModel rows that carry
 * a depth level, storing them in MyApplication partitonProjects. While walking, it collects the
 * ids of nodes whose type is not "1" into MyApplication partitonProjectId. addPartitionProject
 * copies one node into a row, and parsingDate recurses below the second level. Both requests go
 * through sendRequest with a BaseObserver whose onSuccess handles the parsed list.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Homepage;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestHomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.request.RequestProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.HomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.ProjectIntroductionBean;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomepageViewModel extends Base_ViewModel {

    /**
     * Directive name, spelled as it stands, that getProjectIntroductions sends together with a
     * non-empty introduction list.
     */
    public static final String QUERY_SINGLE_INTRODUCE_SCUESS = "QUERY_SINGLE_INTRODUCE_SCUESS";

    public static final String LOAD_DATA_SUCCESS = "LOAD_DATA_SUCCESS";

    public HomepageViewModel(BaseViewModelInterface object, FatherActivity context) {
        super(object, context);
    }

    /**
     * 获取首页项目列表
     */
    public void getProjectList(RequestHomepageProjectBean request) {

        // The shared id list is replaced when the request is sent, not when it succeeds, so it
        // stays empty until onSuccess fills it and ids from an earlier load never carry over.
        MyApplication.getSelf().partitonProjectId = new ArrayList<String>();

        sendRequest(RetrofitFactory.getInstance().getPartitionProjects(getRequestBody(request, 1)),
                new BaseObserver<List<HomepageProjectBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<HomepageProjectBean> homepageProjectBeans) {

                        // Rows go in depth-first order, with a node first and then all of its
                        // descendants. For example, A(type 1) with children B(type 0) and C(type
                        // 1), where C has child D(type 0), gives rows A level 1, B level 2, C
                        // level 2, D level 3, and partitonProjectId receives B then D.
                        ArrayList<PartitionProjectModel> mPartitionProject = new ArrayList<>();
                        for (HomepageProjectBean childsBean : homepageProjectBeans) {
                            PartitionProjectModel localmodel = new PartitionProjectModel();
                            localmodel.level = 1;
                            localmodel.partitionProjectId = childsBean.partitionProjectId;
                            localmodel.partitionProjectName = childsBean.partitionProjectName;
                            localmodel.type = childsBean.type;
                            mPartitionProject.add(localmodel);
                            // Type "1" marks a node whose childs are walked; any other type is a
                            // leaf whose id is recorded, including a leaf at the top level.
                            if (childsBean.type.equals("1")) {
                                for (HomepageProjectBean childsBeanDix : childsBean.childs) {
                                    addPartitionProject(mPartitionProject, 2, childsBeanDix);
                                    if (childsBeanDix.type.equals("1")) {
                                        // parsingDate receives 2 and increments it before adding
                                        // rows, so grandchildren land at level 3.
                                        parsingDate(mPartitionProject, 2, childsBeanDix);
                                    } else {
                                        MyApplication.getSelf().partitonProjectId.add(childsBeanDix.partitionProjectId);
                                    }
                                }
                            } else {
                                MyApplication.getSelf().partitonProjectId.add(childsBean.partitionProjectId);
                            }
                        }
                        // The shared list is replaced in one step after the whole walk, so readers
                        // see either the previous list or the complete new one.
                        MyApplication.getSelf().partitonProjects = mPartitionProject;

                        // The view receives the original nested beans under the key
                        // "ProjectBeans", not the flattened rows.
                        HashMap map = new HashMap();
                        map.put("ProjectBeans", homepageProjectBeans);
                        my_FaSheQi.SendDircetive("load_success", map);

                    }
                }, true);
    }


    /**
     * Copies one bean's id, name and type into a new row at the given level and appends it; it
     * does not visit the bean's children.
     */
    private void addPartitionProject(ArrayList<PartitionProjectModel> mPartitionProject, int level, HomepageProjectBean childsBean) {
        PartitionProjectModel localmodel = new PartitionProjectModel();
        localmodel.level = level;
        localmodel.partitionProjectId = childsBean.partitionProjectId;
        localmodel.partitionProjectName = childsBean.partitionProjectName;
        localmodel.type = childsBean.type;
        mPartitionProject.add(localmodel);

    }

    /**
     * Each call raises the level by one for all children of the given node. Because the int is
     * passed by value, siblings share a level and the caller's level is unchanged. Leaf ids are
     * recorded in the same order their rows are appended.
     */
    private void parsingDate(ArrayList<PartitionProjectModel> mPartitionProject, int localLevel, HomepageProjectBean childsBean) {
        ++localLevel;
        for (HomepageProjectBean childsBeanDix : childsBean.childs) {
            addPartitionProject(mPartitionProject, localLevel, childsBeanDix);
            if (childsBeanDix.type.equals("1")) {
                parsingDate(mPartitionProject, localLevel, childsBeanDix);
            } else {
                MyApplication.getSelf().partitonProjectId.add(childsBeanDix.partitionProjectId);
            }
        }
    }

    /**
     * A null or empty result sends "no_data" with a null payload; otherwise the list itself is the
     * payload.
     */
    public void getProjectIntroductions(RequestProjectIntroductionBean request) {
        sendRequest(RetrofitFactory.getInstance().getProjectIntroductions(getRequestBody(request, 1)),
                new BaseObserver<List<ProjectIntroductionBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<ProjectIntroductionBean> homepageProjectBeans) {
                        if (homepageProjectBeans == null || homepageProjectBeans.size() == 0) {
                            my_FaSheQi.SendDircetive("no_data", null);
                        } else {
                            my_FaSheQi.SendDircetive(QUERY_SINGLE_INTRODUCE_SCUESS, homepageProjectBeans);
                        }
                    }

                }, true);
    }
}
