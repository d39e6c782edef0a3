/*
 * Shows one person's details as a list. The intent supplies the person id, the name and the
 * project id. ContactDetailViewModel runs the query and reports back through its callback by event
 * name. The adapter renders the view model's data_Array. The fetched bean is handed to
 * viewModel.initData, and a "load_success" event refreshes the adapter and hides the loading
 * indicator. The title comes from the passed name, or from the fetched detail when no name was
 * passed.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.ContactDetailAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Response.QueryPersonDetailByIdBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.ContactDetailViewModel;

public class ContactDetailActivity extends FatherActivity {
    //navBar
    @BindView(R.id.mNavView) MyNavView mNavView ;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    
    /**
     * Created in initView before the adapter, because the adapter is built over its data_Array.
     */
    private ContactDetailViewModel viewModel;
    private ContactDetailAdapter contactDetailAdapter;

    private String person_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_detail);
        ButterKnife.bind( this);

        initView();
    }

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View view, int p) {
                finish();
            }

            @Override
            public void centerClick(View view, int p) {

            }

            @Override
            public void rightClick(View view, int p) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The callback switches on the event name. The detail event passes the bean back into the
        // view model, while "load_success" only redraws the list.
        viewModel = new ContactDetailViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    contactDetailAdapter.notifyDataSetChanged();

                    dismiss();
                    break;
                case "QUERY_PERSON_DETAIL_BY_ID":
                    QueryPersonDetailByIdBean bean = (QueryPersonDetailByIdBean) params;
                    if (bean != null) {
                        // 未传入姓名时用详情中的姓名作标题
                        if (TextUtils.isEmpty(person_name)){
                            // person_name is read when the event arrives, not when this lambda is
                            // built. It is assigned from the intent below, before the query
                            // starts, so this check sees the intent value.
                            mNavView.setTitle(bean.name);
                        }
                        viewModel.initData(bean);
                    }
                    break;
                default:
                    break;
            }
        }, this);
        contactDetailAdapter = new ContactDetailAdapter(this, viewModel.data_Array);
        recyclerView.setAdapter(contactDetailAdapter);

        String person_id = getIntent().getStringExtra("person_id");
        person_name = getIntent().getStringExtra("person_name");
        String project_id = getIntent().getStringExtra("project_id");

        // The retry action repeats the same query, using the ids captured from this launch.
        initShowExceptionView(recyclerView, () -> viewModel.queryPersonDetailById(person_id, project_id, true));

        if (!TextUtils.isEmpty(person_name)){
            mNavView.setTitle(person_name);
        }
        viewModel.queryPersonDetailById(person_id,project_id,true);
    }

    /**
     * A null or empty person_name leaves the title to the name in the fetched detail.
     */
    public static void launch(Activity activity,
                              String person_id,
                              String person_name,
                              String project_id) {
        Intent intent = new Intent(activity, ContactDetailActivity.class);
        intent.putExtra("person_id",person_id);
        intent.putExtra("person_name",person_name);
        intent.putExtra("project_id",project_id);
        activity.startActivity(intent);
    }
}
