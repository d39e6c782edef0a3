/*
 * Builds a paged grid of action options. It starts with two base options, adds one for each
 * recognized code among the apply items of the duty whose code is apply, then splits the list over
 * up to three ViewPager pages of four-column grids with a dot indicator. A tap on a grid cell is
 * looked up in that page's own list and passed to dispatchOptionClick, which calls the listener
 * given to the constructor or else the activity if it implements OnOptionItemClickListener. All of
 * this runs in onCreateView, after ButterKnife has bound the pager and the dot container.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ExecutOpAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderPlanModel.Duty;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ExecOpBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ExecuteMoreFragment extends BaseFragment {
    @BindView(R.id.vp_execute)
    ViewPager vpExecute;
    @BindView(R.id.layout_exec_dot)
    LinearLayout layoutExecDot;
    Unbinder unbinder;
    /**
     * Number of pages built, from 1 to 3; initDot draws one dot per page only when it is above 1.
     */
    private int pageCount;

    private ExecutOpAdapter executOpAdapter1;
    private ExecutOpAdapter executOpAdapter2;
    private ExecutOpAdapter executOpAdapter3;

    /**
     * Per-page option lists: a click position on a page is looked up in that page's list, so each
     * list must hold the same items, in the same order, as that page's adapter.
     */
    private ArrayList<ExecOpBean> optiones1;
    private ArrayList<ExecOpBean> optiones2;
    private ArrayList<ExecOpBean> optiones3;

    private ArrayList<Duty> dutys ;
    /**
     * Starts empty so the option loop can run even when no duty has code apply; it becomes null if
     * the matching duty's apply_items is null, which the check before the loop handles.
     */
    ArrayList<Duty> applyDutys  = new ArrayList<>();

    public ExecuteMoreFragment() {
    }

    private ArrayList<ImageView> ivDots;
    private OnOptionItemClickListener optionItemClick;

    /**
     * dutys may be null. If optionItemClick is null, option taps go to the activity when it
     * implements the listener.
     */
    public ExecuteMoreFragment(ArrayList<Duty>  dutys, OnOptionItemClickListener optionItemClick) {
        this.optionItemClick = optionItemClick;
        this.dutys = dutys;
        // Logs the duty list as JSON when the fragment is created.
        LogUtils.e("currentControl:" + new Gson().toJson(dutys));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_excute_more, null);
        unbinder = ButterKnife.bind(this, v);
        initData(inflater);
        return v;
    }


    private void initData(LayoutInflater inflater) {


        // The loop has no break: when several duties have code apply, the last one's apply_items
        // wins.
        if (dutys != null && dutys.size() != 0){
            for (int j = 0; j < dutys.size(); j++) {

                if (dutys.get(j).code.equals("apply")) {

                    applyDutys = dutys.get(j).apply_items;

                }
            }

        }

        //基础选项
        ArrayList<ExecOpBean> base_options = new ArrayList<>();
        // The two base options come first, so the list always has at least two entries and page
        // one is never empty.
        base_options.add(new ExecOpBean(getString(R.string.exec_option1), R.mipmap.exec_camare));
        base_options.add(new ExecOpBean(getString(R.string.exec_option2), R.mipmap.exec_photo));
        //根据 apply 添加选项
         if (applyDutys != null && applyDutys.size()>0){
            for (int i = 0; i < applyDutys.size(); i++) {
                Duty duty = applyDutys.get(i);
                // Each matched code adds one option carrying its Duty, and codes not listed here
                // add nothing. applyStop and applyClose use the same icon.
                switch (duty.code){
                    case "指派":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option5), R.mipmap.exec_assign,duty));
                        break;
                    case "applyStop":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option7), R.mipmap.exec_close,duty));
                        break;
                    case "applyClose":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option8), R.mipmap.exec_close,duty));
                        break;
                    case "applyAddingPeople":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option12), R.mipmap.apply_add,duty));
                        break;
                    case "applyReplacePeople":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option15), R.mipmap.apply_replace,duty));
                        break;
                    case "applyDelay":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option18), R.mipmap.apply_delay,duty));
                        break;
                    case "applyMatters":
                        base_options.add(new ExecOpBean(getString(R.string.exec_option21), R.mipmap.apply_matter,duty));
                        break;
                }

            }
        }


        final List<View> viewList = new ArrayList<>();
        View page1 = inflater.inflate(R.layout.item_excute_morepage, null);
        View page2 = inflater.inflate(R.layout.item_excute_morepage2, null);
        View page3 = inflater.inflate(R.layout.item_excute_morepage3, null);
        RecyclerView gv1 = page1.findViewById(R.id.gv_option);
        RecyclerView gv2 = page2.findViewById(R.id.gv_option);
        RecyclerView gv3 = page3.findViewById(R.id.gv_option);
        // Each page has four columns, so a full page of 8 options shows as two rows.
        gv1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gv2.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gv3.setLayoutManager(new GridLayoutManager(getContext(), 4));

        gv1.setNestedScrollingEnabled(false);
        gv2.setNestedScrollingEnabled(false);
        gv3.setNestedScrollingEnabled(false);


        optiones1 = new ArrayList<>();
        optiones2 = new ArrayList<>();
        optiones3 = new ArrayList<>();
        //前两页各 8 个选项，其余全部放在第三页
        if (base_options.size() > 16) {
            pageCount = 3;
            viewList.add(page1);
            viewList.add(page2);
            viewList.add(page3);
            for (int i = 0; i < 8; i++) {
                optiones1.add(base_options.get(i));
            }
            for (int i = 8; i < 16; i++) {
                optiones2.add(base_options.get(i));
            }
            for (int i = 16; i < base_options.size(); i++) {
                optiones3.add(base_options.get(i));
            }

            gv1.setAdapter(executOpAdapter1 = new ExecutOpAdapter(getActivity(), optiones1));
            gv2.setAdapter(executOpAdapter2 = new ExecutOpAdapter(getActivity(), optiones2));
            gv3.setAdapter(executOpAdapter3 = new ExecutOpAdapter(getActivity(), optiones3));
        } else if (base_options.size() > 8) {
            pageCount = 2;
            viewList.add(page1);
            viewList.add(page2);
            for (int i = 0; i < 8; i++) {
                optiones1.add(base_options.get(i));
            }
            for (int i = 8; i < base_options.size(); i++) {
                optiones2.add(base_options.get(i));
            }
            gv1.setAdapter(executOpAdapter1 = new ExecutOpAdapter(getActivity(), optiones1));
            gv2.setAdapter(executOpAdapter2 = new ExecutOpAdapter(getActivity(), optiones2));
        } else {
            pageCount = 1;
            viewList.add(page1);
            optiones1.addAll(base_options);
            // The single page's adapter gets base_options itself while clicks read optiones1; both
            // hold the same items in the same order, so positions agree.
            gv1.setAdapter(executOpAdapter1 = new ExecutOpAdapter(getActivity(), base_options));
        }

        if (executOpAdapter1 != null) {
            // A listener is attached to each page adapter that exists. Each one maps the tapped
            // position back to the bean in that page's list.
            executOpAdapter1.setOnItemClickListener((recyclerAdapter, v, position) -> {
                ExecOpBean option = optiones1.get(position);
                dispatchOptionClick(option);
            });
        }

        if (executOpAdapter2 != null) {
            executOpAdapter2.setOnItemClickListener((recyclerAdapter, v, position) -> {
                ExecOpBean option = optiones2.get(position);
                dispatchOptionClick(option);
            });
        }

        if (executOpAdapter3 != null) {
            executOpAdapter3.setOnItemClickListener((recyclerAdapter, v, position) -> {
                ExecOpBean option = optiones3.get(position);
                dispatchOptionClick(option);
            });
        }
        // onPageSelected reads ivDots, so the dots are built before the pager can report a page
        // change.
        initDot();
        VpAdapter vpAdapter = new VpAdapter(viewList);
        vpExecute.setAdapter(vpAdapter);
        vpExecute.setCurrentItem(0);
        vpExecute.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the dot at the selected position and resets the others; with one
                // page, ivDots is empty and the loop does nothing.
                for (int i = 0; i < ivDots.size(); i++) {
                    if (i == position) {
                        ivDots.get(i).setBackgroundResource(R.drawable.bg_exec_dot_s);
                    } else {
                        ivDots.get(i).setBackgroundResource(R.drawable.bg_exec_dot);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void dispatchOptionClick(ExecOpBean option) {
        // The constructor's listener takes precedence. The activity is used only when no listener
        // was given and the activity implements the interface. If neither is available, the tap is
        // dropped.
        OnOptionItemClickListener listener = optionItemClick;
        if (listener == null && getActivity() instanceof OnOptionItemClickListener) {
            listener = (OnOptionItemClickListener) getActivity();
        }
        if (listener != null) {
            listener.itemClick(option);
        }
    }

    /**
     * 初始化 页面指示点
     */
    private void initDot() {
        // Dot size and right margin are both 10 dp, converted to pixels for this device.
        int demission = DensityUtils.dp2px(getContext(), 10);
        // Existing dots are removed first, so the dot count always matches pageCount.
        if (layoutExecDot.getChildCount() > 0) {
            layoutExecDot.removeAllViews();
            ivDots = null;
        }
        ivDots = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            // With a single page no dot is added, so no indicator is shown and ivDots stays empty.
            if (pageCount > 1) {
                ImageView iv = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(demission, demission);
                lp.rightMargin = demission;
                iv.setLayoutParams(lp);
                // The first dot starts highlighted, matching setCurrentItem(0) in initData.
                if (i == 0) {
                    iv.setBackgroundResource(R.drawable.bg_exec_dot_s);
                } else {
                    iv.setBackgroundResource(R.drawable.bg_exec_dot);
                }
                layoutExecDot.addView(iv);
                ivDots.add(iv);
            }
        }
    }


    /**
     * Pager adapter over the page views inflated in initData. Each page's object is the view
     * itself: it is added to and removed from the container when the pager asks, and
     * isViewFromObject matches it by identity.
     */
    private class VpAdapter extends PagerAdapter {
        private List<View> viewList;

        private VpAdapter(List<View> viewList) {
            this.viewList = viewList;
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * Receives the ExecOpBean of the tapped option, from whichever page it was on.
     */
    public interface OnOptionItemClickListener {
        void itemClick(ExecOpBean execOpBean);

    }
}
