/*
 * Shows the project's colleagues as an expandable list grouped by index letter, with a pinned
 * group header and a letter slide bar. ContactWorkmateViewModel loads the people for the host
 * ContactActivity's project and reports back by event name. On success, the callback copies the
 * group and child lists into this fragment, rebuilds the adapter and publishes the group list to
 * the host's mModels. A refresh filter event over EventBus swaps the host's filter bean and
 * reloads.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.Personal.ContactWorkmateAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.Persons;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.result.QueryPersonsByProjectIdForAddressListModel;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.PinnedHeaderExpandableListView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.SlideBar;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.ContactWorkmateViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录-同事
 */
public class ContactWorkmateFragment extends BaseFragment implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    @BindView(R.id.contact_slidebar) SlideBar mSlideBar;// 快速索引栏
    @BindView(R.id.contact_expandable) PinnedHeaderExpandableListView mExpandableListView;
    private ContactWorkmateAdapter mAdapter;
    /**
     * Per-group person lists, index-aligned with mParent. Both lists are refilled in place on
     * every successful load.
     */
    private List<List<Persons>> mChild = new ArrayList<>();
    private List<QueryPersonsByProjectIdForAddressListModel> mParent = new ArrayList<>();
    private ContactWorkmateViewModel mViewModel;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_workmate, null);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The retry lambda reads mViewModel only when it runs, so it can be registered before
        // initData creates the view model.
        initShowExceptionView(mExpandableListView,
                ()->mViewModel.queryPersonsByProjectIdForAddressList(((ContactActivity) getActivity()).mFilterEventBusBean.project_id));

        initData();
        return view;
    }

    private void initData() {
        mViewModel = new ContactWorkmateViewModel((name, params) -> {
            switch (name){
                case "load_success":
                    dismiss();
                    mShowExceptionUIHelper.showContent();

                    HashMap<String,Object> map = (HashMap<String, Object>) params;
                    // Clearing before addAll stops a reload from appending to the previous groups.
                    mChild.clear();
                    mParent.clear();
                    mChild.addAll((List<List<Persons>>)map.get("child"));
                    mParent.addAll((List<QueryPersonsByProjectIdForAddressListModel>) map.get("parent"));
                    ((ContactActivity) getActivity()).mModels.clear();
                    ((ContactActivity) getActivity()).mModels = (List<QueryPersonsByProjectIdForAddressListModel>) map.get("parent");

                    // The host's mModels now refers to the parent list taken from the result map
                    // itself, not to mParent.
                    mAdapter = new ContactWorkmateAdapter(getMyActivity(), mParent, mChild,
                            R.layout.item_contact_parent, R.layout.item_contact_child);

                    mExpandableListView.setAdapter(mAdapter);
                    // Taken right after setAdapter, before any group is expanded, and used as the
                    // number of groups to expand.
                    int groupCount = mExpandableListView.getCount();
                    for (int i = 0; i < groupCount; i++) {
                        mExpandableListView.expandGroup(i);
                    }
                    // 把父项的点击事件禁止了
                    mExpandableListView.setOnGroupClickListener((parent, view, groupPosition, id) -> true);

                    // 快速索引栏的使用
                    mSlideBar.setOnTouchLetterChangeListenner((touch, letter) -> {
                        // The loop does not stop at a match. If several groups carry the touched
                        // letter, the last one is selected; if none do, the selection is
                        // unchanged.
                        for (int i = 0; i < mParent.size(); i++) {
                            if (mParent.get(i).group_flag.equals(letter)) {
                                mExpandableListView.setSelectedGroup(i);
                            }
                        }
                    });

                    // Set after the adapter exists, so the header can read group letters.
                    mExpandableListView.setOnHeaderUpdateListener(this);
                    break;
                // Both the no-data and failure branches empty the host's list, so it never keeps
                // groups from an earlier load.
                case "no_data":
                    ((ContactActivity) getActivity()).mModels.clear();
                    mShowExceptionUIHelper.setNotice_noContent("暂无同事").showNoContent();
                    break;
                case "load_failure":
                    ((ContactActivity) getActivity()).mModels.clear();
                    mShowExceptionUIHelper.showNoContent();
                    break;
                default:
                    break;
            }
        }, getMyActivity());
        mViewModel.queryPersonsByProjectIdForAddressList(((ContactActivity) getActivity()).mFilterEventBusBean.project_id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterEventBusBean bean) {
        // Uses the same filter as the organisation tab: only refresh events of type 49 are
        // handled. The bean stored on the host is what later retries read.
        if (bean.isRefresh && bean.type == 49) {
            ((ContactActivity) getActivity()).mFilterEventBusBean = bean;
            mViewModel.queryPersonsByProjectIdForAddressList(((ContactActivity) getActivity()).mFilterEventBusBean.project_id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View getPinnedHeader() {
        // The header is inflated without a parent, so its layout params are set here explicitly:
        // full width and content height.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_contact_parent, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisiblePosition) {
        // Shows the group_flag of the group at firstVisiblePosition. Before the first successful
        // load mAdapter is null, and the text is left unchanged.
        TextView tv = (TextView) headerView.findViewById(R.id.item_contact_parent);
        if (mAdapter != null) {
            QueryPersonsByProjectIdForAddressListModel person = mAdapter.getGroup(firstVisiblePosition);
            tv.setText(person.group_flag);
        }
    }
}
