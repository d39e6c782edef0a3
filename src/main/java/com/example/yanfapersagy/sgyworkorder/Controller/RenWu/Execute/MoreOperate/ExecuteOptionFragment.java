/*
 * Shows the option list given to the constructor in a vertical RecyclerView through
 * ExecuteOptionAdapter, and turns a tapped step into a chat message on the host activity. initData
 * builds the adapter with a callback that picks the message kind from the step's stepType. The
 * tv_execute_piliang button switches the adapter between two display modes, using the confirm
 * button's visibility as the state. getUnOkData trims an option list so it ends at the first
 * option that holds an open step.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ExecuteOptionAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.OptionsAdapter;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentStep;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;

import java.util.ArrayList;

public class ExecuteOptionFragment extends Fragment {
    @BindView(R.id.lv_excute_options)
    RecyclerView lvExcuteOptions;

    @BindView(R.id.tv_execute_piliang)
    TextView tvExecutePiliang;
    @BindView(R.id.tv_execute_filter)
    TextView tvExecuteFilter;
    @BindView(R.id.tv_execute_confirm)
    TextView tvExecuteConfirm;

    View myView;
    Unbinder unbinder;
    private ExecuteOptionAdapter adapter;
    private ArrayList<OptionBean> optionBeans_show;
    private ArrayList<OptionBean> optionBeans_filter;

    public ExecuteOptionFragment() {
    }

    public ExecuteOptionFragment(ArrayList<OptionBean> optionBeans) {
        // The list is stored as is and later handed to the adapter. With the no-argument
        // constructor it stays null.
        optionBeans_show = optionBeans;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_excute_option, null);
        unbinder = ButterKnife.bind(this, myView);
        initData();
        return myView;
    }

    private void initData() {
        adapter = new ExecuteOptionAdapter(getContext(), optionBeans_show, new OptionsAdapter.OptionItemCLick() {
            @Override
            public void click(OrderContentStep step) {
                // The host must be an ExecuteOrderActivity. Its content layout is hidden before
                // stepType is checked, so it closes even for types that post nothing.
                ExecuteOrderActivity ac = (ExecuteOrderActivity) getActivity();
                ac.dissContentLayout();
                // Each stepType maps to a fixed ChartBean type code: 0 gives 6 with fixed text
                // before the step content, 4 gives 2, 3 gives 4, 5 gives 3 and 6 gives 5. All but
                // type 0 also carry the step itself. Any other value posts nothing.
                switch (step.stepType) {
                    case "0":
                        ac.addMsg(new ChartBean("我已经完成如下工作：" + step.content, 6));
                        break;
                    case "4":
                        ac.addMsg(new ChartBean(step.content, 2, step));
                        break;
                    case "3":
                        ac.addMsg(new ChartBean(step.content, 4, step));
                        break;
                    case "5":
                        // A type 5 step needs at least one info point; otherwise only a toast is
                        // shown and no message is posted.
                        if (step.infoPoints != null && step.infoPoints.size() > 0) {
                            ac.addMsg(new ChartBean(step.content, 3, step));
                        } else {
                            ToastUtils.showMyToast("信息源异常");
                        }
                        break;
                    case "6":
                        ac.addMsg(new ChartBean(step.content, 5, step));
                        break;
                    default:
                }
            }
        }, false);
        lvExcuteOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        lvExcuteOptions.setNestedScrollingEnabled(false);
        lvExcuteOptions.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        LogUtils.e("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list reference once the fragment is destroyed.
        optionBeans_show = null;
    }

    /**
     * 返回截至第一个含未完成步骤的选项为止的数据
     */
    private ArrayList<OptionBean> getUnOkData(ArrayList<OptionBean> allData) {
        ArrayList<OptionBean> unOkDatas;
        // A null or empty input returns null rather than an empty list.
        if (allData != null && allData.size() > 0) {
            unOkDatas = new ArrayList<>();
            boolean isLoop = false;
            // Options are copied in order until one holds a step that is not ended and whose
            // stepType is not 0. That option is still included, and every later one is skipped.
            // For example, with A all ended, B holding an open type 3 step, and C after it, the
            // result is A and B. Open steps of type 0 never stop the walk.
            for (int i = 0; i < allData.size(); i++) {
                OptionBean optiones = allData.get(i);
                if (!isLoop) {
                    if (optiones.optiones != null) {
                        for (int j = 0; j < optiones.optiones.size(); j++) {
                            OrderContentStep orderContentStep = optiones.optiones.get(j);
                            if (!orderContentStep.PeiEn_isEnd) {//步骤未完成
                                if (!"0".equals(orderContentStep.stepType)){
                                    isLoop = true;
                                    break;
                                }

                            }
                        }
                    }
                    unOkDatas.add(optiones);
                }
            }
        } else {
            unOkDatas = null;
        }
        return unOkDatas;
    }


    @OnClick({R.id.tv_execute_piliang, R.id.tv_execute_filter, R.id.tv_execute_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_execute_piliang:
                // The confirm button's visibility is the mode flag. While it is hidden, a tap
                // shows confirm, hides filter and calls setIsShowLine(false). The next tap
                // restores both buttons and passes true. notifyDataSetChanged redraws every row in
                // the new mode.
                if (tvExecuteConfirm.getVisibility() == View.GONE) {
                    tvExecuteConfirm.setVisibility(View.VISIBLE);
                    tvExecuteFilter.setVisibility(View.GONE);
                    adapter.setIsShowLine(false);
                    adapter.notifyDataSetChanged();
                } else {
                    tvExecuteConfirm.setVisibility(View.GONE);
                    tvExecuteFilter.setVisibility(View.VISIBLE);
                    adapter.setIsShowLine(true);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_execute_filter:
                break;
            case R.id.tv_execute_confirm:
                break;
        }
    }
}
