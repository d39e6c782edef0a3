/*
 * Drives the review-issue list and its per-building map view. Callers first fill mRequestBean
 * through one of the initRequestBean or initRequestBeanForMap overloads and the setters, then call
 * getReviewProblem or getReviewProblemByBuildId. Each response becomes rows in the inherited
 * data_Array plus four count models in checkReviewCountTypeModelList. Every outcome is reported by
 * name through my_FaSheQi.SendDircetive rather than returned, as strings such as load_success,
 * no_more, no_data and load_failure. queryBuilding and queryTotalRound only pass fetched lists on
 * to the receiver, and finishReview reuses the round and frequency remembered from the last list
 * response.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check;

import android.text.TextUtils;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestGetReviewProblemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.GetReviewProblemByBuildIdBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryTotalRoundBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryBuildListBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewCheck.Result.QueryFloorWithOrderBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.CheckReviewCountTypeModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingReviewIssuesViewModel extends Base_ViewModel {

    /**
     * Server failure message that getReviewProblem and getReviewProblemByBuildId compare exactly;
     * on a match they post NO_DATA_FOR_CUSTOM instead of load_failure and skip the base failure
     * handling.
     */
    public static final String ERROR_MSG = "项目引用模板为空";
    public static final String NO_DATA_FOR_CUSTOM = "no_data_for_custom";
    /**
     * Directive names posted through my_FaSheQi by queryTotalRound and finishReview, kept public
     * so receivers can match the same strings.
     */
    public static final String SUCCESS_QUERY_TOTAL_ROUND = "success_queryTotalRound";
    public static final String FAIL_QUERY_TOTAL_ROUND = "fail_queryTotalRound";
    public static final String SUCCESS_FINISH_REVIEW = "success_finishReview";
    public static final String FAIL_FINISH_REVIEW = "fail_finishReview";

    /**
     * Built in initData from the round and frequency of a list response; it keeps its earlier
     * value when a response lacks either.
     */
    public String title;    //标题

    /**
     * Rebuilt from scratch on every successful list or map response, always in the order in
     * progress, pass, not pass, total.
     */
    public List<CheckReviewCountTypeModel> checkReviewCountTypeModelList = new ArrayList<>();

    /**
     * Shared by every request method. The plain overloads edit it in place, so fields they don't
     * set keep values from earlier calls, while the sampling overloads replace it with a fresh
     * bean.
     */
    public RequestGetReviewProblemBean mRequestBean = new RequestGetReviewProblemBean();    //请求接口的bean对象

    public List mList_event_selected = new ArrayList();

    /**
     * Written only by initData and read only by finishReview, so both stay null until a list
     * response carrying them has arrived.
     */
    private String round;   //第几期
    private String frequency;   //第几次
    /**
     * Reused across map loads and handed to LocalDataOperation after each load that returns
     * contents.
     */
    private List<QueryFloorWithOrderBean> queryFloorWithOrderBeanList = new ArrayList<>();

    public PendingReviewIssuesViewModel(BaseViewModelInterface _mViewModelOperation, FatherActivity _FatherActivity) {
        super(_mViewModelOperation, _FatherActivity);
    }

    /**
     * 初始化请求参数
     */
    public void initRequestBean(String projectId, String personId, String isAcceptance, String reCheckStatus) {
        // Edits the existing bean: domainIds, eventStateIds, urgentTypeId, isOvdue, round,
        // frequency and build keep whatever earlier calls left in them.
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        // isGod is "0" in the plain overloads and "1" in the sampling ones.
        this.mRequestBean.isGod = "0";
        this.mRequestBean.reCheckStatus = reCheckStatus;
        // Page size is fixed at 10; the page number itself is managed by getReviewProblem.
        this.mRequestBean.pageSize = "10";
    }

    /**
     * 初始化请求参数
     */
    public void initRequestBean(String projectId, String personId, String isAcceptance, String domainId,
                                String urgentId, String eventStateId, String isOvdue, String reCheckStatus) {
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        this.mRequestBean.isGod = "0";
        // Clearing before adding keeps at most one domain id, and an empty or null id leaves the
        // list empty; eventStateIds below follows the same rule.
        this.mRequestBean.domainIds.clear();
        if (!TextUtils.isEmpty(domainId)) {
            this.mRequestBean.domainIds.add(domainId);
        }
        this.mRequestBean.urgentTypeId = urgentId;
        this.mRequestBean.eventStateIds.clear();
        if (!TextUtils.isEmpty(eventStateId)) {
            this.mRequestBean.eventStateIds.add(eventStateId);
        }
        this.mRequestBean.isOvdue = isOvdue;
        this.mRequestBean.reCheckStatus = reCheckStatus;
        this.mRequestBean.pageSize = "10";
    }

    /**
     * 初始化请求参数，抽检
     */
    public void initRequestBean(String projectId, String personId, String isAcceptance, String reCheckStatus, String round, String frequency) {
        // A fresh bean drops every earlier filter, build and page value, so the request starts
        // from the bean's own defaults.
        this.mRequestBean = new RequestGetReviewProblemBean();
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        this.mRequestBean.isGod = "1";
        this.mRequestBean.reCheckStatus = reCheckStatus;
        // round and frequency are sent only when isAcceptance is "0"; for any other value, null
        // included, they stay unset on the new bean.
        if ("0".equals(isAcceptance)) {
            this.mRequestBean.round = round;
            this.mRequestBean.frequency = frequency;
        }
        this.mRequestBean.pageSize = "10";
    }

    /**
     * 设置复核状态
     */
    public void setReCheckStatus(String reCheckStatus) {
        // Edits the current bean only and leaves page as it is; a later getReviewProblem with
        // isShowLoading true is what restarts from page 1.
        this.mRequestBean.reCheckStatus = reCheckStatus;
    }

    /**
     * 初始化请求参数，抽检
     */
    public void initRequestBean(String projectId, String personId, String isAcceptance, String reCheckStatus, String round, String frequency, String domainId, String urgentId, String eventStateId, String isOvdue) {
        this.mRequestBean = new RequestGetReviewProblemBean();
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        this.mRequestBean.isGod = "1";
        this.mRequestBean.reCheckStatus = reCheckStatus;
        if ("0".equals(isAcceptance)) {
            this.mRequestBean.round = round;
            this.mRequestBean.frequency = frequency;
        }
        // Same single-value filter handling as the eight-argument overload, applied to the fresh
        // bean.
        this.mRequestBean.domainIds.clear();
        if (!TextUtils.isEmpty(domainId)) {
            this.mRequestBean.domainIds.add(domainId);
        }
        this.mRequestBean.urgentTypeId = urgentId;
        this.mRequestBean.eventStateIds.clear();
        if (!TextUtils.isEmpty(eventStateId)) {
            this.mRequestBean.eventStateIds.add(eventStateId);
        }
        this.mRequestBean.isOvdue = isOvdue;
        this.mRequestBean.pageSize = "10";
    }

    /**
     * 设置抽检参数
     */
    public void setIsAcceptanceAndRoundAndFrequency(String isAcceptance, String round, String frequency) {
        this.mRequestBean.isAcceptance = isAcceptance;
        // With any other isAcceptance value the previous round and frequency stay in the bean and
        // go out with the next request.
        if ("0".equals(isAcceptance)) {
            this.mRequestBean.round = round;
            this.mRequestBean.frequency = frequency;
        }
    }

    /**
     * 获取复核问题
     */
    public void getReviewProblem(boolean isShowLoading, boolean isFromMap) {
        // Saved so that every failure path below can undo the page change.
        final int previousPage = this.mRequestBean.page;
        // Map requests leave page untouched. Otherwise a loading request restarts at 1 and a
        // silent one asks for the next page: from page 3 it sends 4.
        if (!isFromMap) {
            if (isShowLoading) {
                this.mRequestBean.page = 1;
            } else
                this.mRequestBean.page++;
        }
        // The trailing true is passed whatever isShowLoading is, unlike getReviewProblemByBuildId,
        // which forwards its flag.
        sendRequest(RetrofitFactory.getInstance().getReviewProblem(this.getRequestBody(this.mRequestBean, 1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object nothing) {
                // The observer is typed Object, so the payload is serialised back to JSON and
                // parsed again as QueryEventListBean.
                QueryEventListBean queryEventListBean = mGSon.fromJson(mGSon.toJson(nothing), QueryEventListBean.class);
                if (queryEventListBean != null) {
                    initData(queryEventListBean, isShowLoading, isFromMap);
                } else {
                    // This restores the page held before the request so the next load-more asks
                    // for the same page again. A failed request for page 4 leaves page at 3. A
                    // failed fresh load keeps the page of the rows still shown.
                    mRequestBean.page = previousPage;
                    my_FaSheQi.SendDircetive("load_failure", "");
                }
            }

            @Override
            protected void onFailure(String string) {
                mRequestBean.page = previousPage;
                // This one message is reported as an empty project rather than an error, and the
                // base onFailure is not called for it.
                if (PendingReviewIssuesViewModel.ERROR_MSG.equals(string)) {
                    my_FaSheQi.SendDircetive(PendingReviewIssuesViewModel.NO_DATA_FOR_CUSTOM, null);
                } else {
                    super.onFailure(string);
                    my_FaSheQi.SendDircetive("load_failure", "");
                }
            }

            @Override
            public void onError(Throwable e) {
                mRequestBean.page = previousPage;
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, true);
    }

    /**
     * 数据解析
     */
    private void initData(QueryEventListBean queryEventListBean, boolean isShowLoading, boolean isFromMap) {
        List<QueryEventListBean.Content> contentList = queryEventListBean.contents;
        // Only a loading request replaces the rows; a load-more appends the new page after the
        // rows already shown.
        if (isShowLoading) {
            this.data_Array.clear();
        }

        //设置复核跟踪的顶部状态
        checkReviewCountTypeModelList.clear();
        // The third argument is a status code kept with each count: "0" in progress, "2" pass, "1"
        // not pass, and empty for the total.
        CheckReviewCountTypeModel countTypeModelReCheckProcess = new CheckReviewCountTypeModel("复核中"
                , queryEventListBean.totalReCheckProcessProblems, "0");
        checkReviewCountTypeModelList.add(countTypeModelReCheckProcess);
        CheckReviewCountTypeModel countTypeModelReCheckPass = new CheckReviewCountTypeModel("通过"
                , queryEventListBean.totalReCheckPassProblems, "2");
        checkReviewCountTypeModelList.add(countTypeModelReCheckPass);
        CheckReviewCountTypeModel countTypeModelReCheckNotPass = new CheckReviewCountTypeModel("不通过"
                , queryEventListBean.totalReCheckNotPassProblems, "1");
        checkReviewCountTypeModelList.add(countTypeModelReCheckNotPass);
        CheckReviewCountTypeModel countTypeModelReCheckTotal = new CheckReviewCountTypeModel("复核总数"
                , queryEventListBean.totalCount, "");
        checkReviewCountTypeModelList.add(countTypeModelReCheckTotal);

        //返回了期次和次数时，记录下来并生成标题
        if (!isFromMap && !TextUtils.isEmpty(queryEventListBean.round) && !TextUtils.isEmpty(queryEventListBean.frequency)) {
            round = queryEventListBean.round;
            frequency = queryEventListBean.frequency;
            title = "第" + round + "期第" + frequency + "次复核抽检";
        }

        // Contents present gives load_success. An empty page after earlier rows gives no_more, the
        // end of paging. No rows at all gives no_data. In all three the incremented page number is
        // kept.
        if (!CommonUtils.IsNull(contentList)) {
            for (int i = 0; i < contentList.size(); i++) {
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(contentList.get(i)));
            }
            my_FaSheQi.SendDircetive("load_success", queryEventListBean);
        } else if (data_Array.size() > 0) {//如果没有下一页数据，但是之前有数据
            my_FaSheQi.SendDircetive("no_more", queryEventListBean);
        } else {
            my_FaSheQi.SendDircetive("no_data", queryEventListBean);
        }
    }

    /**
     * 初始化请求参数
     */
    public void initRequestBeanForMap(String projectId, String personId, String isAcceptance, String build) {
        // Map variant: sets build and leaves pageSize, page and every filter as earlier calls left
        // them.
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        this.mRequestBean.isGod = "0";
        this.mRequestBean.build = build;
    }

    /**
     * 初始化请求参数，抽检
     */
    public void initRequestBeanForMap(String projectId, String personId, String isAcceptance, String build, String round, String frequency) {
        // Replaces the bean as the sampling list overloads do, but sets no pageSize.
        this.mRequestBean = new RequestGetReviewProblemBean();
        this.mRequestBean.project_id = projectId;
        this.mRequestBean.person_id = personId;
        this.mRequestBean.isAcceptance = isAcceptance;
        this.mRequestBean.isGod = "1";
        this.mRequestBean.build = build;
        if ("0".equals(isAcceptance)) {
            this.mRequestBean.round = round;
            this.mRequestBean.frequency = frequency;
        }
    }

    /**
     * 设置楼号
     */
    public void setBuild(String build) {
        this.mRequestBean.build = build;
    }

    /**
     * 获取楼号
     */
    public void queryBuilding(String projectId) {
        // A JSONException is only logged; the request is still sent with whatever keys were put.
        // The user id comes from Constant, not from mRequestBean.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success forwards the building list unchanged as success_get_building; both error paths
        // post fail_get_building with null.
        sendRequest(RetrofitFactory.getInstance().queryBuilding(this.getRequestBody(jsonObject, 1))
                , new BaseObserver<List<QueryBuildListBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryBuildListBean> queryBuildListBeanList) {
                        my_FaSheQi.SendDircetive("success_get_building", queryBuildListBeanList);
                    }

                    @Override
                    protected void onFailure(String string) {
                        super.onFailure(string);
                        my_FaSheQi.SendDircetive("fail_get_building", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        my_FaSheQi.SendDircetive("fail_get_building", null);
                    }
                }, true);
    }

    /**
     * 根据楼号获取复核问题
     */
    public void getReviewProblemByBuildId(boolean isShowLoading) {
        // No paging here: the whole building's issues come back in one response and initMapData
        // replaces every row.
        sendRequest(RetrofitFactory.getInstance().queryEventListRecheckBybuildingId(this.getRequestBody(this.mRequestBean, 1)), new BaseObserver<Object>(mActivity) {
            @Override
            protected void onSuccess(Object nothing) {
                GetReviewProblemByBuildIdBean bean = mGSon.fromJson(mGSon.toJson(nothing), GetReviewProblemByBuildIdBean.class);
                if (bean != null) {
                    initMapData(bean);
                } else {
                    my_FaSheQi.SendDircetive("load_failure", "");
                }
            }

            @Override
            protected void onFailure(String string) {
                if (PendingReviewIssuesViewModel.ERROR_MSG.equals(string)) {
                    my_FaSheQi.SendDircetive(PendingReviewIssuesViewModel.NO_DATA_FOR_CUSTOM, null);
                } else {
                    super.onFailure(string);
                    my_FaSheQi.SendDircetive("load_failure", "");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                my_FaSheQi.SendDircetive("load_failure", "");
            }
        }, isShowLoading);
    }

    /**
     * 数据解析
     */
    private void initMapData(GetReviewProblemByBuildIdBean getReviewProblemByBuildIdBean) {
        //重新设置list
        List<GetReviewProblemByBuildIdBean.Content> contentList = getReviewProblemByBuildIdBean.contents;
        // Cleared even when the response has no contents, so no_data leaves an empty list.
        data_Array.clear();

        //设置复核跟踪的顶部状态
        checkReviewCountTypeModelList.clear();
        // Two-argument constructor, so these counts carry no status code, and the total gets a
        // project-wide label.
        CheckReviewCountTypeModel countTypeModelReCheckProcess = new CheckReviewCountTypeModel("复核中"
                , getReviewProblemByBuildIdBean.totalReCheckProcessProblems);
        checkReviewCountTypeModelList.add(countTypeModelReCheckProcess);
        CheckReviewCountTypeModel countTypeModelReCheckPass = new CheckReviewCountTypeModel("通过"
                , getReviewProblemByBuildIdBean.totalReCheckPassProblems);
        checkReviewCountTypeModelList.add(countTypeModelReCheckPass);
        CheckReviewCountTypeModel countTypeModelReCheckNotPass = new CheckReviewCountTypeModel("不通过"
                , getReviewProblemByBuildIdBean.totalReCheckNotPassProblems);
        checkReviewCountTypeModelList.add(countTypeModelReCheckNotPass);
        CheckReviewCountTypeModel countTypeModelReCheckTotal = new CheckReviewCountTypeModel("项目复核总数"
                , getReviewProblemByBuildIdBean.totalCount);
        checkReviewCountTypeModelList.add(countTypeModelReCheckTotal);

        if (!CommonUtils.IsNull(contentList)) {
            // Cleared only when new contents exist; on an empty response both this list and the
            // copy held by LocalDataOperation keep the previous building's floors.
            queryFloorWithOrderBeanList.clear();
            for (int i = 0; i < contentList.size(); i++) {
                GetReviewProblemByBuildIdBean.Content content = contentList.get(i);
                // Each content entry yields one floor bean and one row at the same index, so the
                // floor list and data_Array line up.
                QueryFloorWithOrderBean queryFloorWithOrderBean = new QueryFloorWithOrderBean();
                queryFloorWithOrderBean.floor_id = content.floorId;
                queryFloorWithOrderBean.floor_map = content.floorMap;
                queryFloorWithOrderBean.floor_local_name = content.floorName;
                queryFloorWithOrderBeanList.add(queryFloorWithOrderBean);
                data_Array.add(new Universal_Cell_Class().set_Cell_Value(contentList.get(i)));
            }
            LocalDataOperation.getInstance().setQueryFloorWithOrderBeanList(queryFloorWithOrderBeanList);
            my_FaSheQi.SendDircetive("load_success", getReviewProblemByBuildIdBean);
        } else {
            my_FaSheQi.SendDircetive("no_data", getReviewProblemByBuildIdBean);
        }
    }

    /**
     * 查询总共复核次数
     */
    public void queryTotalRound(String projectId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("project_id", projectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success passes the round list through untouched; both error paths post
        // FAIL_QUERY_TOTAL_ROUND with null.
        sendRequest(RetrofitFactory.getInstance().queryTotalRound(this.getRequestBody(jsonObject, 1))
                , new BaseObserver<List<QueryTotalRoundBean>>(mActivity) {
                    @Override
                    protected void onSuccess(List<QueryTotalRoundBean> queryTotalRoundBeanList) {
                        my_FaSheQi.SendDircetive(SUCCESS_QUERY_TOTAL_ROUND, queryTotalRoundBeanList);
                    }

                    @Override
                    protected void onFailure(String string) {
                        super.onFailure(string);
                        my_FaSheQi.SendDircetive(FAIL_QUERY_TOTAL_ROUND, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        my_FaSheQi.SendDircetive(FAIL_QUERY_TOTAL_ROUND, null);
                    }
                }, true);
    }

    /**
     * 结束复核
     */
    public void finishReview(String projectId) {
        mActivity.showWithStatus("正在结束");
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses Constant.person_id rather than mRequestBean.person_id, together with the round
            // and frequency stored by initData; if no list response has set them, they are still
            // null here.
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("project_id", projectId);
            jsonObject.put("round", round);
            jsonObject.put("frequency", frequency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only success is overridden, so failures and errors fall to BaseObserver's own handling
        // and nothing posts FAIL_FINISH_REVIEW here; false is passed as the last argument.
        sendRequest(RetrofitFactory.getInstance().finishReview(getRequestBody(jsonObject, 1)), new BaseObserver<BaseModel.Nothing>(mActivity) {
            @Override
            protected void onSuccess(BaseModel.Nothing nothing) {
                my_FaSheQi.SendDircetive(SUCCESS_FINISH_REVIEW, null);
            }
        }, false);
    }
}
