/*
 * Shows the work order's objects as a wrapping row of tappable labels, one per step in the list
 * given to the constructor, and reports a tap to the host activity. onCreateView inflates the
 * layout, binds autoviewObj and only then calls initData, which needs that field already set. A
 * tap hides the activity's content layout, posts a chat message naming the object and switches the
 * activity to that step's ID.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoObjsStep;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ChartBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.AutoNewLineLayout;

import java.util.ArrayList;

public class ExecuteChangeObjFragment extends Fragment {
    @BindView(R.id.autoview_obj)
    AutoNewLineLayout autoviewObj;
    Unbinder unbinder;

    private ArrayList<OrderContentWoObjsStep> steps;

    private View myView;


    public ExecuteChangeObjFragment() {
        // With no list given, the list is empty and no labels are drawn.
        this.steps = new ArrayList<>();
    }

    public ExecuteChangeObjFragment(ArrayList<OrderContentWoObjsStep> steps) {
        this.steps = steps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_excute_obj, null);
        unbinder = ButterKnife.bind(this, myView);
        initData();
        return myView;
    }

    private void initData() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Labels are added in list order, so the position a tap reports in the layout indexes the
        // same step in steps.
        for (int i = 0; i < steps.size(); i++) {
            final OrderContentWoObjsStep step = steps.get(i);
            View itemView = inflater.inflate(R.layout.item_excute_obj, null);
            TextView tv = itemView.findViewById(R.id.tv_item_obj);
            tv.setText(step.objName);
            autoviewObj.addView(itemView);
        }

        autoviewObj.setItemClickListener(new AutoNewLineLayout.AutoViewClickListener() {
            @Override
            public void itemClickListener(int position) {
                // The host must be an ExecuteOrderActivity; the cast fails for any other activity.
                ExecuteOrderActivity ac = (ExecuteOrderActivity) getActivity();
                ac.dissContentLayout();
                String objName = steps.get(position).objName;
                // The message is fixed text around the object name, posted with type code 6.
                ac.addMsg(new ChartBean("我已经到达" + objName + ",准备按照工单要求开始工作", 6));
                ac.changeObj(steps.get(position).ID, objName);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // steps is kept, so the view can be built again from the same list.
    }
}
