/*
 * Shows one group of order-count items as a two-column grid page. newInstance wraps the group in a
 * WillDoItemFragmentBean and stores it with the title in the arguments. onCreateView reads them
 * back, builds the adapter when the group is present and wires the adapter's clicks to this
 * fragment. Each click is handed on to mListener, which the pager adapter sets to itself, and
 * instanceUpdata can replace the rows in place.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.WillDoRVItemAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.OrderCountItemBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.WillDoItemFragmentBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WillDoItemFragment extends BaseFragment implements WillDoRVItemAdapter.onWillDoRVAdapterClickListener {

    private RecyclerView rv_view;
    private List<OrderCountItemBean> list = new ArrayList<>();
    private WillDoItemFragmentBean bean;
    private String title;

    private WillDoRVItemAdapter willDoRVItemAdapter;
    public onWillDoRVAdapterClickListener mListener;

    /**
     * The group travels through the arguments Bundle as a Parcelable, so the fragment gets it back
     * even after the system re-creates it.
     */
    public static WillDoItemFragment newInstance(List<OrderCountItemBean> list,String title) {
        WillDoItemFragmentBean bean = new WillDoItemFragmentBean();
        bean.setList(list);
        WillDoItemFragment fragment = new WillDoItemFragment();
        Bundle bundle =new Bundle();
        bundle.putParcelable("data",bean);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * After initData, list and the adapter's data are the same object, so clearing it, refilling
     * it and notifying updates the grid. Before onCreateView, however, initView and initData
     * overwrite the title and, when the argument list exists, the rows.
     */
    public void instanceUpdata(List<OrderCountItemBean> list, String title) {
        this.list.clear();
        this.list.addAll(list);
        this.title = title;
        if (willDoRVItemAdapter != null) {
            willDoRVItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_will_item_plus_view, container,false);
        rv_view = (RecyclerView) view.findViewById(R.id.rv_view);
        // initView must run first, since initData needs bean and title from the arguments.
        initView();
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        if (!StringUtils.checkNull(title)){
        }
    }

    private void initData() {
        // When StringUtils.checkNull flags bean or its list, no adapter is attached and the page
        // stays empty.
        if (!StringUtils.checkNull(bean) && !StringUtils.checkNull(bean.getList())){
            list = bean.getList();
            willDoRVItemAdapter = new WillDoRVItemAdapter(getActivity(),list,title);
            willDoRVItemAdapter.setmListener(this);
            rv_view.setLayoutManager(new GridLayoutManager(getActivity(),2));
            rv_view.setAdapter(willDoRVItemAdapter);
            rv_view.setHasFixedSize(true);
            // Nested scrolling is turned off so the grid does not take part in a scrolling
            // parent's nested scroll.
            rv_view.setNestedScrollingEnabled(false);
            willDoRVItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(OrderCountItemBean bean, int type) {
        // Clicks are dropped while no listener is set.
        if (mListener != null){
            mListener.onClick(bean,type);
        }
    }

    public interface onWillDoRVAdapterClickListener{
        void onClick(OrderCountItemBean bean, int position);
    }

    public void setmListener(onWillDoRVAdapterClickListener listener){
        mListener = listener;
    }

    private void initView(){
        Bundle bundle = getArguments();
        bean = bundle.getParcelable("data");
        title = bundle.getString("title");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void unbindDrawables(View view) {
        if (view.getBackground() != null) view.getBackground().setCallback(null);

        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
