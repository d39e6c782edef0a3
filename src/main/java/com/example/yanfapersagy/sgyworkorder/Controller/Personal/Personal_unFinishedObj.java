/*
 * Shows the current user's unfinished items as a list, using the identifiers held in Constant.
 * onCreate inflates the layout and binds views, then initView wires the nav bar, attaches an
 * adapter over mList and fires the request. On success showView appends one cell per returned bean
 * and notifies the adapter. An empty or null result, a failure or an error inflates myViewStub
 * instead. The adapter must be attached before the request is sent, because showView notifies it.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.AssetManage.Personal.UnFinishedObjRVAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.UnFinishedObjBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Personal_unFinishedObj extends FatherActivity {

    @BindView(R.id.mTitle)
    MyNavView mTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.myViewStub)
    ViewStub myViewStub;

    /**
     * Handed to the adapter when it is built; showView appends to this same list and then
     * notifies, rather than giving the adapter a new list.
     */
    private List<Universal_Cell_Class> mList = new ArrayList<>();
    private UnFinishedObjRVAdapter mAdapter;

    /**
     * Starts the screen with no extras, because the request reads its identifiers from Constant.
     */
    public static void launch(Activity from) {
        Intent intent = new Intent(from, Personal_unFinishedObj.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_un_finished_obj);
        MyLog.getCassName();
        // Must follow setContentView so the @BindView ids resolve in the inflated layout; initView
        // then uses those fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mTitle.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                // Only position 1 closes the screen; other positions reported by the nav bar are
                // ignored.
                if (position == 1) {
                    finish();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UnFinishedObjRVAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        sendRequest_getUnFinishedObj();
    }

    /**
     * 请求接口获取数据
     */
    public void sendRequest_getUnFinishedObj(){
        JSONObject json = new JSONObject();
        try {
            json.put("user_id",Constant.user_id);
            json.put("person_id",Constant.person_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On success the rows are shown before dismiss is called; both failure paths run the base
        // handler first and then fail(), so the stub appears whenever the request does not
        // succeed.
        sendRequest(RetrofitFactory.getInstance().getUnFinishedObj(getRequestBody(json,1)), new BaseObserver<List<UnFinishedObjBean.Content>>(Personal_unFinishedObj.this) {
                    @Override
                    protected void onSuccess(List<UnFinishedObjBean.Content> list) {
                        showView(list);
                        Personal_unFinishedObj.this.dismiss();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        Personal_unFinishedObj.this.fail();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Personal_unFinishedObj.this.fail();
                    }

                },true);
    }

    /**
     * 显示视图
     * @param list
     */
    private void showView(List<UnFinishedObjBean.Content> list){
        //为RV设置适配数据
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                UnFinishedObjBean.Content model = list.get(i);
                // Marks only the final row, e.g. for three items only index 2 gets isLast true.
                model.isLast = (i == list.size()-1);
                Universal_Cell_Class myCell = new Universal_Cell_Class();
                myCell.set_Cell_Value(list.get(i));
                // Each cell holds the bean as its value and the bean's order_id as its parameter.
                myCell.set_Parameter(list.get(i).order_id);
                mList.add(myCell);
            }
            // All rows are added in one pass, so a single full-list refresh follows.
            mAdapter.notifyDataSetChanged();
        }else {
            // A null or empty list shows the stubbed layout in place of rows.
            myViewStub.inflate();
        }
    }

    /**
     * inflate replaces the stub in the view tree, so it can only take effect once per stub.
     */
    public void fail(){
        myViewStub.inflate();
    }
}
