/*
 * Drives a chart page shown in a WebView from a bundled HTML asset, passing settings to the page's
 * JavaScript through changeConfig calls. firstInit builds the full config: tab, current month,
 * service address, user credentials and project ids. changeProject and changeDate send only the
 * fields that change. Project ids come from findCurrentId, which searches the HomepageProjectBean
 * tree given at construction and, for a group node, gathers every leaf id beneath it via
 * addChildId. queryRecentProjectForUser records the user's recent project in Constant.HomeTitle,
 * which the two-argument firstInit reads.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Homepage;

import android.text.TextUtils;
import android.webkit.WebView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.PartitionProjectModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.HomepageModel.result.HomepageProjectBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserProjectPersonsModel;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;
import com.google.gson.JsonArray;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectChartViewModel extends Base_ViewModel {

    /**最近项目数据，用于首页加载获取用户所在项目*/
    public static final String LOAD_RECENT_SUCCESS = "LOAD_RECENT_SUCCESS";

    /**
     * Tree searched by findCurrentId; the constructor keeps the reference it was given.
     */
    private List<HomepageProjectBean> mProjectBeans;

    public ProjectChartViewModel(BaseViewModelInterface object, FatherActivity context, List<HomepageProjectBean> projectBeans) {
        super(object, context);
        mProjectBeans = projectBeans;
    }

    /**
     * The other methods call changeConfig inside the page loaded here, so this runs first.
     */
    public void loadUrl(WebView mWebView){
        mWebView.loadUrl("file:///android_asset/app/views/index.html");
    }

    public void firstInit(WebView mWebView, String title){

        JSONObject tabObject = new JSONObject();
        try {
            // A title matching one of the two fixed labels selects "projectRanking" or
            // "propertyCenter"; any other title leaves currentTab out of the config.
            if ("项目排名".equals(title)) {
                tabObject.put("currentTab", "projectRanking");
            } else if ("工程物业条线".equals(title)) {
                tabObject.put("currentTab", "propertyCenter");
            }
            // Month as six digits, a four-digit year followed by a two-digit month.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            Date date = new Date(System.currentTimeMillis());
            String currentDate = sdf.format(date);
            tabObject.put("selectedMonth", currentDate);
            // The page is given the appHomePageService address on Constant.NewServerIP under the
            // key "ip".
            tabObject.put("ip", "http://" + Constant.NewServerIP + "/workorder/appHomePageService");
            tabObject.put("user_id", Constant.user_id);
            tabObject.put("pd", Constant.pdMD5Code);

            ArrayList<String> partitionProjectIdList = new ArrayList<>();
            // With no recent project recorded in Constant.HomeTitle, the first row of
            // MyApplication partitonProjects is used. That list must be non-empty, because get(0)
            // on an empty list throws.
            if (TextUtils.isEmpty(Constant.HomeTitle.homeTitleId)) {
                findCurrentId(MyApplication.getSelf().partitonProjects.get(0).partitionProjectId, partitionProjectIdList, mProjectBeans);
            }else {
                findCurrentId(Constant.HomeTitle.homeTitleId, partitionProjectIdList, mProjectBeans);
            }

            JsonArray projectIds = new JsonArray();
            // Ids ["a"] give project_id "a", project_ids ["a"] and multiProject false. Ids
            // ["a","b"] give project_ids ["a","b"] and multiProject true. No match gives an empty
            // project_ids and multiProject true.
            if(partitionProjectIdList.size() == 1){
                projectIds.add(partitionProjectIdList.get(0));
                tabObject.put("project_id", partitionProjectIdList.get(0));
                // The Gson JsonArray is printed and re-parsed into an org.json JSONArray so it
                // nests as an array, not as a string, inside tabObject.
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }else {
                for (int i = 0; i < partitionProjectIdList.size(); i++) {
                    projectIds.add(partitionProjectIdList.get(i));
                }
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }
            tabObject.put("multiProject", partitionProjectIdList.size() == 1 ? false : true);


        } catch (JSONException e) {

        }
        LogUtils.e("+_+_+_+" + logText(tabObject));
        // The JSONObject prints as a JSON literal, so the URL reads javascript:changeConfig({...})
        // and the page receives an object argument.
        mWebView.loadUrl("javascript:changeConfig(" + tabObject + ")");
    }

    public void changeProject(WebView mWebView, PartitionProjectModel info){

        // hasFind persists between searches and makes findCurrentId return at once, so it is
        // cleared before a new search.
        hasFind = false;
        String partitionProjectId = info.partitionProjectId;
        ArrayList<String> partitionProjectIdList = new ArrayList<>();
        findCurrentId(partitionProjectId, partitionProjectIdList, mProjectBeans);

        JSONObject tabObject = new JSONObject();
        LogUtils.e("++++++++" + partitionProjectIdList.toString());
        try {
            if(partitionProjectIdList.size() == 1){
                tabObject.put("project_id", partitionProjectIdList.get(0));
                JsonArray projectIds = new JsonArray();
                projectIds.add(partitionProjectIdList.get(0));
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }else {
                JsonArray projectIds = new JsonArray();
                for (int i = 0; i < partitionProjectIdList.size(); i++) {
                    projectIds.add(partitionProjectIdList.get(i));
                }
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }

            tabObject.put("multiProject", partitionProjectIdList.size() == 1 ? false : true);
        } catch (JSONException e) {

        }

        LogUtils.e(tabObject.toString());

        // Only the project fields are sent here; tab, month and credentials are not repeated.
        mWebView.loadUrl("javascript:changeConfig(" + tabObject + ")");
    }

    /**
     * Set once the target id is handled; every level of the recursion checks it and stops early.
     */
    private boolean hasFind = false;

    /**
     * Searches the project tree for currentId and collects its leaf project ids.
     */
    private void findCurrentId(String currentId, ArrayList<String> partitionProjectIdList, List<HomepageProjectBean> childs) {
        if (CommonUtils.IsNull(childs) || hasFind) {
            return;
        }
        for (int i = 0; i < childs.size(); i++) {
            if (hasFind){
                break;
            }
            // Ids are compared with equals, and the first match in depth-first order wins. A leaf
            // (type "0") contributes only itself. Any other type contributes all leaf ids beneath
            // it, so group G with leaves L1 and L2 and subgroup S holding L3 yields [L1, L2, L3].
            if (currentId.equals(childs.get(i).partitionProjectId)) {
                if (childs.get(i).type.equals("0")) {
                    partitionProjectIdList.add(currentId);
                    hasFind = true;
                }
                else {
                    partitionProjectIdList.addAll(addAllProjectId(childs.get(i)));
                    hasFind = true;
                }
                break;
            } else {
                // Descends into a non-matching node's childs; a node with an empty childs list is
                // not searched further. The loop exits as soon as a deeper call sets hasFind.
                for (int j = 0; j < childs.get(i).childs.size(); j++) {
                    if (hasFind){
                        break;
                    }
                    findCurrentId(currentId, partitionProjectIdList, childs.get(i).childs);
                }
            }
        }
    }

    /**
     * Returns a fresh list of the leaf ids beneath the given bean, without the bean's own id.
     */
    private ArrayList<String> addAllProjectId(HomepageProjectBean homepageProjectBean) {
        ArrayList<String> partitionProjectIdList = new ArrayList<>();
        addChildId(homepageProjectBean, partitionProjectIdList);
        return partitionProjectIdList;
    }

    /**
     * Depth-first: type "0" children are added, type "1" children are recursed into, and any other
     * type is skipped.
     */
    private void addChildId(HomepageProjectBean homepageProjectBean, ArrayList<String> partitionProjectIdList) {
        for (int i = 0; i < homepageProjectBean.childs.size(); i++) {
            if (homepageProjectBean.childs.get(i).type.equals("0")) {
                partitionProjectIdList.add(homepageProjectBean.childs.get(i).partitionProjectId);
            } else if (homepageProjectBean.childs.get(i).type.equals("1")) {
                addChildId(homepageProjectBean.childs.get(i), partitionProjectIdList);
            }
        }
    }


    /**
     * Sends only selectedMonth, the given date as year and two-digit month formatted with
     * Locale.CHINA.
     */
    public void changeDate(WebView mWebView, java.util.Date now) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        String currentDate = simpleDateFormat.format(now);
        JSONObject tabObject = new JSONObject();
        try {
            tabObject.put("selectedMonth", currentDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mWebView.loadUrl("javascript:changeConfig(" + tabObject + ")");
    }
    /**
     * Sends the stored user and person ids together with the given coordinates, passed as strings.
     */
    public void queryRecentProjectForUser(String gps_lon, String gps_lat) {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", Constant.user_id);
            json.put("person_id", Constant.person_id);
            json.put("longitude", gps_lon);
            json.put("latitude", gps_lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryRecentProjectForUser(getRequestBody(json, 1)),
                new BaseObserver<UserProjectPersonsModel>(mActivity) {
                    @Override
                    protected void onSuccess(UserProjectPersonsModel userProjectModel) {
                        // Stores the recent project globally, so a later two-argument firstInit
                        // picks homeTitleId instead of the first partition project.
                        Constant.HomeTitle.homeTitle = userProjectModel.project_local_name;
                        Constant.HomeTitle.homeTitleId = userProjectModel.project_id;
                        my_FaSheQi.SendDircetive(LOAD_RECENT_SUCCESS, userProjectModel);
                    }

                    // On failure Constant.HomeTitle keeps its previous values and no directive is
                    // sent.
                    @Override
                    protected void onFailure(String msg) {

                    }
                }, false);
    }

    /**
     * Builds the same full config as the two-argument firstInit, but the project comes from
     * projectModel rather than Constant.HomeTitle.
     */
    public void firstInit(WebView mWebView, String title, PartitionProjectModel projectModel){

        JSONObject tabObject = new JSONObject();
        try {
            if ("项目排名".equals(title)) {
                tabObject.put("currentTab", "projectRanking");
            } else if ("工程物业条线".equals(title)) {
                tabObject.put("currentTab", "propertyCenter");
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            Date date = new Date(System.currentTimeMillis());
            String currentDate = sdf.format(date);
            tabObject.put("selectedMonth", currentDate);
            tabObject.put("ip", "http://" + Constant.NewServerIP + "/workorder/appHomePageService");
            tabObject.put("user_id", Constant.user_id);
            tabObject.put("pd", Constant.pdMD5Code);

            ArrayList<String> partitionProjectIdList = new ArrayList<>();
            findCurrentId(projectModel.partitionProjectId, partitionProjectIdList, mProjectBeans);
            JsonArray projectIds = new JsonArray();
            if(partitionProjectIdList.size() == 1){
                projectIds.add(partitionProjectIdList.get(0));
                tabObject.put("project_id", partitionProjectIdList.get(0));
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }else {
                for (int i = 0; i < partitionProjectIdList.size(); i++) {
                    projectIds.add(partitionProjectIdList.get(i));
                }
                tabObject.put("project_ids", new JSONArray(projectIds.toString()));
            }
            tabObject.put("multiProject", partitionProjectIdList.size() == 1 ? false : true);


        } catch (JSONException e) {

        }
        LogUtils.e("+_+_+_+" + logText(tabObject));
        mWebView.loadUrl("javascript:changeConfig(" + tabObject + ")");
    }

    /**
     * Text of the config for logging, without the password hash.
     */
    private static String logText(JSONObject tabObject) {
        try {
            JSONObject copy = new JSONObject(tabObject.toString());
            copy.remove("pd");
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
