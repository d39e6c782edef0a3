/*
 * Builds the row list for the personal page and forwards taps on its rows to my_FaSheQi, the
 * directive sender from Base_ViewModel. initUIData clears data_Array and refills it: a "cell4"
 * header first, then "cell1" menu rows. Some rows are always present and others only when their
 * Constant flag is on. Each row carries an AbsCellDelegate that passes matching taps on as
 * SendDircetive(title, parameter). updatePersonById uploads a new avatar through the shared
 * mRequestBean. changedDraftCount rewrites the draft counter in the second row, so it relies on
 * the order initUIData builds.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.BaseModel;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.AbsCellDelegate;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.request.RequestUpdatePersonalInfoBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.PreferencesUtility;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonalViewModel extends Base_ViewModel {
    /**
     * Request body shared by every avatar upload. updatePersonById overwrites only
     * head_portrait[0], and the whole bean is serialized, so any other fields a caller has set on
     * this public instance are sent too.
     */
    public RequestUpdatePersonalInfoBean mRequestBean = new RequestUpdatePersonalInfoBean();

    public PersonalViewModel(BaseViewModelInterface dataUpdateListener, FatherActivity mActivity) {
        super(dataUpdateListener, mActivity);
        // The rows are built at construction, so data_Array already holds the header and draft
        // rows before changedDraftCount can run.
        initUIData();
    }

    /**
     * Clearing first means a repeat call replaces the rows instead of appending a second copy. The
     * row order set here is relied on by index elsewhere.
     */
    public void initUIData() {
        data_Array.clear();
        Map<String, Object> map = new HashMap<>();
        map.put("login_name", Constant.name);
        map.put("user_name", Constant.person_name);
        // If no user model is loaded, the "header" key is simply absent from the map, so the
        // header cell must cope with a missing avatar value.
        UserContent userContent = MyApplication.getSelf().my_UserModel;
        if (userContent != null) {
            map.put("header", userContent.headPortrait);
        }
        // The header always sits at index 0. Its delegate forwards "个人信息" with a null parameter,
        // whatever parameter the tap supplied.
        data_Array.add(new Universal_Cell_Class().set_Cell_Value(map).set_Cell_Type("cell4").set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                if (title.equals("个人信息")) {
                    my_FaSheQi.SendDircetive("个人信息", null);
                }
            }
        }).set_Is_Select(true));

        // This row must stay at index 1, directly after the header, because changedDraftCount
        // fetches data_Array.get(1) and casts its value to HashMap.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("bitmap", R.mipmap.caogaoxiang);
        map1.put("title", mActivity.getResources().getString(R.string.str_personal_wdcgx));
        // The count starts as the String "0", but changedDraftCount later stores an Integer under
        // the same key, so readers of "draft_count" can see either type.
        map1.put("draft_count", "0");
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map1).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                // The title is re-read from resources at click time and compared to the tapped
                // title, so only taps carrying this row's own title are forwarded; any other title
                // is ignored.
                if (title.equals(mActivity.getResources().getString(R.string.str_personal_wdcgx))) {
                    Log.e("title", "我的草稿箱");
                    my_FaSheQi.SendDircetive(title, parameter);
                }
            }
        }).set_Is_Select(true));

        Map<String, Object> map2 = new HashMap<>();
        map2.put("bitmap", R.mipmap.gongdanjilu);
        map2.put("title", mActivity.getResources().getString(R.string.str_personal_wdgdjl));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map2).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                if (title.equals(mActivity.getResources().getString(R.string.str_personal_wdgdjl))) {
                    Log.e("title", "我的工单记录");
                    my_FaSheQi.SendDircetive(title, parameter);
                }
            }
        }).set_Is_Select(true));

        Map<String, Object> map3 = new HashMap<>();
        map3.put("bitmap", R.mipmap.weiwanchengduixiang);
        map3.put("title", mActivity.getResources().getString(R.string.str_personal_wwcddx));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map3).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                if (title.equals(mActivity.getResources().getString(R.string.str_personal_wwcddx))) {
                    my_FaSheQi.SendDircetive(title, parameter);
                }
            }
        }).set_Is_Select(true));

        // Optional rows appear only when their Constant flag is on, so only indexes 0 and 1 are
        // fixed. For example, with appMyTask off, the str_personal_wfqdbx row lands at index 4;
        // with it on, that row is at index 5.
        if (Constant.appMyTask) {
            Map<String, Object> map13 = new HashMap<>();
            map13.put("bitmap", R.mipmap.personal_task);
            map13.put("title", "我的任务");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map13).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("我的任务")) {
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        Map<String, Object> map4 = new HashMap<>();
        map4.put("bitmap", R.mipmap.baoxiu);
        map4.put("title", mActivity.getResources().getString(R.string.str_personal_wfqdbx));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map4).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                if (title.equals(mActivity.getResources().getString(R.string.str_personal_wfqdbx))) {
                    Log.e("title", "我发起的报修");
                    my_FaSheQi.SendDircetive(title, parameter);
                }
            }
        }).set_Is_Select(true));

        if (Constant.appMyAudit) {
            Map<String, Object> map14 = new HashMap<>();
            map14.put("bitmap", R.mipmap.my_review);
            map14.put("title", "我的审批");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map14).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("我的审批")) {
                        Log.e("title", "我的审批");
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        if (Constant.appMyDepotManage) {
            Map<String, Object> map15 = new HashMap<>();
            map15.put("bitmap", R.mipmap.my_inventory);
            map15.put("title", "我的库存管理");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map15).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("我的库存管理")) {
                        Log.e("title", "我的库存管理");
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        if (Constant.appMyBulletin) {
            Map<String, Object> map16 = new HashMap<>();
            map16.put("bitmap", R.mipmap.person_bulletin);
            map16.put("title", "我的公告");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map16).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("我的公告")) {
                        Log.e("title", "我的公告");
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        if (Constant.appMyUrgentPlan) {
            Map<String, Object> map17 = new HashMap<>();
            map17.put("bitmap", R.mipmap.icon_emergency);
            map17.put("title", "我的应急预案");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map17).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("我的应急预案")) {
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        if (Constant.appAddressBook) {
            Map<String, Object> map5 = new HashMap<>();
            map5.put("bitmap", R.mipmap.tongxunlu);
            map5.put("title", "通讯录");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map5).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("通讯录")) {
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        if (Constant.appPublicAddress) {
            Map<String, Object> map52 = new HashMap<>();
            map52.put("bitmap", R.mipmap.icon_wxcode);
            map52.put("title", "公众号");
            data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map52).set_Parameter(new AbsCellDelegate() {
                @Override
                public void cellClickFunction(String title, Object parameter) {
                    if (title.equals("公众号")) {
                        my_FaSheQi.SendDircetive(title, parameter);
                    }
                }
            }).set_Is_Select(true));
        }

        // The settings row is added unconditionally after all optional rows, so it is always last
        // whatever flags are set.
        Map<String, Object> map6 = new HashMap<>();
        map6.put("bitmap", R.mipmap.setting);
        map6.put("title", mActivity.getResources().getString(R.string.str_personal_sz));
        data_Array.add(new Universal_Cell_Class().set_Cell_Type("cell1").set_Cell_Value(map6).set_Parameter(new AbsCellDelegate() {
            @Override
            public void cellClickFunction(String title, Object parameter) {
                if (title.equals(mActivity.getResources().getString(R.string.str_personal_sz))) {
                    my_FaSheQi.SendDircetive(title, parameter);
                }
            }
        }).set_Is_Select(true));
    }

    /**
     * head_portrait must already be a non-null array with at least one slot, or the assignment
     * throws before any request is sent. The new image replaces whatever was in slot 0 from an
     * earlier upload.
     */
    public void updatePersonById(String imageData) {
        mRequestBean.head_portrait[0] = imageData;
        sendRequest(RetrofitFactory.getInstance().updatePersonById(getRequestBody(mRequestBean, 0)), new BaseObserver<List<BaseModel.Nothing>>(mActivity) {
            @Override
            protected void onSuccess(List<BaseModel.Nothing> page) {
                // Only success is handled here: the listener receives "commit_success" with the
                // confirmation text as its parameter.
                my_FaSheQi.SendDircetive("commit_success", "头像上传成功");
            }
        }, true);
    }

    /**
     * Sums the sizes of three preference sets, each keyed by Constant.person_id plus a resource
     * string, and stores the total in the draft row. For example, 2 saved orders, 1 event and 0
     * tasks give 3. Only the map is mutated in place; data_Array is not rebuilt.
     */
    public void changedDraftCount() {
        HashMap hashMap = (HashMap) data_Array.get(1).cell_Value;
        Set<String> orderList = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_order));
        Set<String> eventList = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_event));
        Set<String> taskList = PreferencesUtility.getInstance(mActivity).getCollection(Constant.person_id + mActivity.getString(R.string.str_common_new_task));
        // The sum is autoboxed to an Integer, replacing the String "0" that initUIData seeded.
        hashMap.put("draft_count", orderList.size() + eventList.size() + taskList.size());
    }
}
