/*
 * Shows the organisation tree for the project chosen in the host ContactActivity.
 * ContactOrganizeViewModel loads the tree, and the callback builds a CommonSearchTreeAdapter over
 * the result. Clicking a person in the tree opens ContactDetailActivity. The project id is always
 * read from the host's mFilterEventBusBean, so the host must be a ContactActivity. A filter event
 * over EventBus replaces that bean and reloads the tree.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewTask.CommonSearchTreeAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.ContactOrganizeViewModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录-组织结构
 */
public class ContactOrganizeFragment extends BaseFragment {
    // ListView
    @BindView(R.id.contact_listview) ListView mListView;
    private ContactOrganizeViewModel mViewModel;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView stops events from reaching views
        // that have already been unbound.
        View view = inflater.inflate(R.layout.fragment_contact_organize, null);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        initData();
        // The retry reads the project id at retry time, so it follows any filter change received
        // since.
        initShowExceptionView(mListView, ()-> mViewModel.queryDeptPositionPersonTree(((ContactActivity) getActivity()).mFilterEventBusBean.project_id));
        return view;
    }

    private void initData() {
        mViewModel = new ContactOrganizeViewModel((name, params) -> {
            switch (name){
                case "load_failure":
                    mShowExceptionUIHelper.setNotice_noContent("暂无组织结构").showNoNetWork();
                    break;
                case "load_success":
                    ArrayList models = (ArrayList) params;
                    // A new adapter is built on every successful load, replacing the previous
                    // adapter together with its person click handler.
                    CommonSearchTreeAdapter commonSearchTreeAdapter = new CommonSearchTreeAdapter(mListView, getMyActivity(),
                            models, 1, false, false,792,null,null);
                    mListView.setAdapter(commonSearchTreeAdapter);
                    commonSearchTreeAdapter
                            .setOnClickPerson(bean -> ContactDetailActivity.launch(getActivity(),bean.obj_id,bean.obj_name,((ContactActivity) getActivity()).mFilterEventBusBean.project_id));
                    if (CommonUtils.IsNull(models)){
                        mShowExceptionUIHelper.setNotice_noContent("暂无组织结构").showNoContent();
                    }else {
                        mShowExceptionUIHelper.showContent();
                    }

                    dismiss();
                    break;
            }
        }, getMyActivity());
        mViewModel.queryDeptPositionPersonTree(((ContactActivity) getActivity()).mFilterEventBusBean.project_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Only refresh events of type 49 are handled; others are ignored. The bean stored on the
        // host is what later retries and person clicks read.
        if (bean.isRefresh && bean.type == 49) {
            ((ContactActivity) getActivity()).mFilterEventBusBean = bean;
            mViewModel.queryDeptPositionPersonTree(((ContactActivity) getActivity()).mFilterEventBusBean.project_id);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
