/*
 * Loads the executors of an order as list rows, collects the scores the user enters on those rows,
 * and submits them. sendRequest_getExecutorInfo feeds parseData, which fills data_Array with
 * Content objects and reports through directives. The view edits those objects in place.
 * getCommandList then gathers the rated, not yet commented executors. resetCommitRequestBean must
 * run before sendRequest_commitComment, because the commit sends the held bean exactly as it was
 * last reset.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Comment;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.ExecutorInfo;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestCommitExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestQueryExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryExecutorInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentViewModel extends Base_ViewModel {

    /**
     * Lives as long as the view model. Its executor list is cleared and refilled by
     * resetCommitRequestBean.
     */
    private RequestCommitExecutorInfoBean mRequestBean_commit = new RequestCommitExecutorInfoBean();

    public CommentViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void sendRequest_getExecutorInfo(String order_id){
        // A new query bean is built for each call, unlike the commit bean, which is reused.
        RequestQueryExecutorInfoBean queryExecutorInfoBean = new RequestQueryExecutorInfoBean();
        queryExecutorInfoBean.order_id = order_id;
        sendRequest(RetrofitFactory.getInstance().getExecutorInfo(getRequestBody(queryExecutorInfoBean,1)), new BaseObserver<List<QueryExecutorInfoBean.Content>>(mActivity) {
            @Override
            protected void onSuccess(List<QueryExecutorInfoBean.Content> contents) {
                // load_success is sent before parseData, so the view receives it ahead of any
                // no_data or update directive.
                my_FaSheQi.SendDircetive("load_success",null);
                parseData(contents);
            }

            @Override
            protected void onFailure(String failure_con) {
                super.onFailure(failure_con);
                my_FaSheQi.SendDircetive("load_failure",null);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                my_FaSheQi.SendDircetive("load_failure",null);
            }
        },true);
    }

    /**
     * 重置提交时的请求参数
     */
    public void resetCommitRequestBean(String order_id, List<ExecutorInfo> executor_comments){
        mRequestBean_commit.order_id = order_id;
        // Clearing before addAll keeps repeated resets from piling up entries. A null
        // executor_comments makes addAll throw a NullPointerException.
        mRequestBean_commit.executor_comments.clear();
        mRequestBean_commit.executor_comments.addAll(executor_comments);
    }

    /**
     * 发送请求提交评论信息
     */
    public void sendRequest_commitComment(){
        sendRequest(RetrofitFactory.getInstance().commitCommentInfo(getRequestBody(mRequestBean_commit,1)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {

            @Override
            protected void onSuccess(List<BaseModel.Nothing> nothings) {
                my_FaSheQi.SendDircetive("commit_success",null);

            }

            @Override
            protected void onFailure(String failure_con) {
                // The base handler is not called on this path. The view receives only
                // commit_failure with the fixed message text, the same as from onError.
                my_FaSheQi.SendDircetive("commit_failure","提交失败");
            }

            @Override
            public void onError(Throwable ex) {
                my_FaSheQi.SendDircetive("commit_failure","提交失败");
            }
        }, true);
    }

    /**
     *  解析数据
     * @param contents 原始数据
     */
    private void parseData(List<QueryExecutorInfoBean.Content> contents){
        data_Array.clear();

        int uneditable = 0;//未做评论的数量
        if (!CommonUtils.IsNull(contents)){
            for (int i = 0; i < contents.size(); i++) {
                QueryExecutorInfoBean.Content content = contents.get(i);
                // Only the final row is flagged. For example, with 3 contents only index 2 gets
                // isLast set to true.
                content.isLast = i == contents.size()-1;
                String cell_type = "";
                // Executors already commented on become cell2. The others become cell1 and are
                // counted as still open.
                if (contents.get(i).comment_flag){
                    cell_type = "cell2";
                }else {
                    cell_type = "cell1";
                    uneditable ++;
                }
                data_Array.add(new Universal_Cell_Class().set_Cell_Type(cell_type)
                .set_Cell_Value(contents.get(i)));
            }
        }else{
            // After no_data, the count is still zero, so update_failure is sent as well.
            my_FaSheQi.SendDircetive("no_data",null);
        }

        // update_success means at least one executor still needs a comment. update_failure covers
        // all-commented lists and empty results alike.
        if (uneditable>0){
            my_FaSheQi.SendDircetive("update_success","");
        }else {
            my_FaSheQi.SendDircetive("update_failure","");
        }
    }


    /**
     * 获取用户输入的评论内容
     */
    public List<ExecutorInfo> getCommandList(){
        List<ExecutorInfo> list = new ArrayList<>();
        for (int i = 0; i < data_Array.size(); i++) {
            // The cast relies on every row holding a Content, as parseData builds them. Rows of
            // any other type would throw ClassCastException.
            QueryExecutorInfoBean.Content content = (QueryExecutorInfoBean.Content) data_Array.get(i).cell_Value;
            // The score is compared as text, so only the exact string "0.0" is left out, while a
            // value such as "0" passes the check.
            if(!content.comment_flag && !TextUtils.isEmpty(content.score) && !"0.0".equals(content.score)){//未做评论的，且评分大于0的，才添加
                list.add(new ExecutorInfo(content.executor_person_id,content.score,content.comment));
            }
        }
        return list;
    }
}
