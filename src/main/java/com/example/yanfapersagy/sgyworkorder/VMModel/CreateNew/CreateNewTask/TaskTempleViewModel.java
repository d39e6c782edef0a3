/*
 * Loads the task templates for a project and groups them into two sections for an expandable list.
 * queryTaskTempletList sends the request. Its success callback splits the result into group
 * templates and project templates and fills childs and parents in matching order. It then sends
 * load_success with both lists plus the raw list.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewTask;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.request.ReqQueryTaskTempletList;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewTask.result.QueryTaskTempletListModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 任务模板view_model
* */
public class TaskTempleViewModel extends Base_ViewModel {
    /**
     * Section headings; the heading at index i names the template list at index i of childs.
     */
    public List<QueryTaskTempletListModel> parents=new ArrayList<>();//父标题
    public List<List<QueryTaskTempletListModel>> childs=new ArrayList<>();//子标题

    public TaskTempleViewModel(BaseViewModelInterface baseViewModelInterface, FatherActivity mActivity) {
        super(baseViewModelInterface, mActivity);
    }

    /**
     * The request always asks for "group" templates first, then adds the given project_id, or
     * Constant.project_id when that is empty. If both are empty, only group templates are
     * requested.
     */
    public void queryTaskTempletList(String project_id){
        ReqQueryTaskTempletList ReqQueryTaskTempletList=new ReqQueryTaskTempletList();
        ReqQueryTaskTempletList.project_ids.add("group");

        if (!TextUtils.isEmpty(project_id)){
            ReqQueryTaskTempletList.project_ids.add(project_id);
        }else if (!TextUtils.isEmpty(Constant.project_id)){
            ReqQueryTaskTempletList.project_ids.add(Constant.project_id);
        }


        sendRequest(RetrofitFactory.getInstance().queryTaskTempletList(
                getRequestBody(ReqQueryTaskTempletList,1)),
                new BaseObserver<List<QueryTaskTempletListModel>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTaskTempletListModel> models) {
                        // A null or empty result returns before any directive is sent, so no
                        // load_success comes from this path.
                        if (CommonUtils.IsNull(models)||models.size()==0){
                            return;
                        }
                        List<QueryTaskTempletListModel> JTModels=new ArrayList<>();//集团模板
                        List<QueryTaskTempletListModel> CompanyModels=new ArrayList<>();//项目模板
                        for (int i=0;i<models.size();i++){
                            // Only an exact project_id of "group" counts as a group template;
                            // anything else, including a missing project_id, goes to the project
                            // section.
                            if (!TextUtils.isEmpty(models.get(i).project_id)&&models.get(i).project_id.equals("group")){
                                JTModels.add(models.get(i));
                            }else {
                                CompanyModels.add(models.get(i));
                            }
                        }
                        // Group templates go at index 0 and project templates at index 1, matching
                        // the order of the two headings added to parents below.
                        childs.add(JTModels);
                        childs.add(CompanyModels);

                        QueryTaskTempletListModel parent=new QueryTaskTempletListModel();
                        parent.name="集团模板";
                        parents.add(parent);
                        parent=new QueryTaskTempletListModel();
                        parent.name="项目模板";
                        parents.add(parent);


                        Map<String, Object> map = new HashMap<>();
                        map.put("childs",childs);
                        map.put("parents",parents);
                        // models is the unsplit server list, passed along with the two grouped
                        // views.
                        map.put("models",models);
                        my_FaSheQi.SendDircetive("load_success", map);
                    }
                }, true);
    }
}
