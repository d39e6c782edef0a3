/*
 * Fetches wallet and rank data for the current user and hands each parsed response straight to the
 * screen. Each of the four methods builds a JSON body from Constant.user_id and
 * Constant.person_id, sends it through RetrofitFactory and, on success, posts the contents under
 * one LaunchCommand key. The methods keep no state between calls, so they can be called in any
 * order. The two detail calls also send from_time and a fixed page_size of 20.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.Personal;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyDetalBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvDealBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMyMoneyViewModel extends Base_ViewModel {
    /**
     * Directive names the screen matches on. Each request method sends exactly one of them, and
     * only on success.
     */
    public static class LaunchCommand {
        public static final String SUCCESS_GET_WALLET_EXTRA = "success_get_wallet_extra";
        public static final String SUCCESS_GET_EXTRA_DETAILS = "success_get_extra_details";
        public static final String SUCCESS_GET_USER_RANK = "success_get_user_rank";
        public static final String SUCCESS_GET_RANK_DETAILS = "success_get_rank_details";
    }
    public PersonalMyMoneyViewModel(BaseViewModelInterface my_faSheQi, FatherActivity activity) {
        super(my_faSheQi, activity);
    }

    /**
     * On success, sends SUCCESS_GET_WALLET_EXTRA with the MoneyBean.ItemBean as received. onError
     * and onFailure are overridden with empty bodies and do not call super. A failed request
     * therefore sends no directive and skips the base observer's handling.
     */
    public void GetYue() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getmoney(getRequestBody(jsonObject, 1)), new BaseObserver<MoneyBean.ItemBean>(mActivity) {
            @Override
            protected void onSuccess(MoneyBean.ItemBean contents) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_WALLET_EXTRA, contents);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            protected void onFailure(String msg) {

            }
        }, false);
    }

    /**
     * time becomes from_time, and at most 20 entries are requested. The list goes out unchanged
     * under SUCCESS_GET_EXTRA_DETAILS. No failure method is overridden here, so errors get
     * BaseObserver's default handling, and sendRequest gets true rather than false.
     */
    public void GetMoneyDetal(String  time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("from_time", time);
            jsonObject.put("page_size", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getmoneydetal(getRequestBody(jsonObject, 1)), new BaseObserver<List<MoneyDetalBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<MoneyDetalBean.ContentBean> contents) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_EXTRA_DETAILS, contents);
            }
        },true);

    }


    /**
     * On success, sends the rank list under SUCCESS_GET_USER_RANK. Errors are only printed and
     * failures are ignored, both without calling super, so the screen receives nothing when the
     * call fails.
     */
    public void GetLv() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getlv(getRequestBody(jsonObject, 1)), new BaseObserver<List<PersonalLvBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<PersonalLvBean.ContentBean> contents) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_USER_RANK, contents);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            protected void onFailure(String msg) {

            }
        }, false);
    }



    /**
     * Follows the pattern of GetMoneyDetal: from_time plus a page_size of 20, result posted
     * unchanged as SUCCESS_GET_RANK_DETAILS, and default BaseObserver handling on failure.
     */
    public void GetLvDetal(String time) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", Constant.user_id);
            jsonObject.put("person_id", Constant.person_id);
            jsonObject.put("from_time", time);
            jsonObject.put("page_size", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(RetrofitFactory.getInstance().getlvdetal(getRequestBody(jsonObject, 1)), new BaseObserver<List<PersonalLvDealBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<PersonalLvDealBean.ContentBean> contents) {
                my_FaSheQi.SendDircetive(LaunchCommand.SUCCESS_GET_RANK_DETAILS, contents);
            }
        },true);

    }


}
