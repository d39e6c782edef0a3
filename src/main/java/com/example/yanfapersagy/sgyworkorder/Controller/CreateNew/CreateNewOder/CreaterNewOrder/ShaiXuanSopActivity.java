/*
 * Runs the SOP filter screen. It takes an SOP name and a project id, asks ShaiXuanSopViewModel for
 * the filter criteria, and builds four chip groups inside word-wrap views: equipment models, order
 * types, fit objects and labels. Each group keeps its selection in the isChoice/isChose flags of
 * its own list, with an added "全部" entry at index 0, and redraws itself from those flags after
 * every tap. Confirm gathers the flagged entries other than "全部" into result lists and returns
 * them with RESULT_OK, while clear-all resets every group to "全部". The groups exist only after the
 * load_success callback has run MadeData.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ShaiXuanSopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.LabelBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CkSopWordWrapView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ShaiXuanSopViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShaiXuanSopActivity extends FatherActivity implements View.OnClickListener {
    private LinearLayout chahaoimg;
    private ShaiXuanSopViewModel viewModel;
    private LinearLayout backimg;
    private TextView cleanalltv;
    private CkSopWordWrapView pinpaiview;
    private CkSopWordWrapView ordertypeview;
    private CkSopWordWrapView fitobjectview;
    private CkSopWordWrapView view_wordwrap4;
    /**
     * Label chips for the fourth group. This stays empty when the server sends no labels, so
     * refreshTables draws nothing and the clear and confirm loops do no work.
     */
    private ArrayList<LabelBean> labels = new ArrayList<>();
    /**
     * Names of the chosen labels, returned under "labels". Only clear-all empties this list.
     */
    private ArrayList<String> labelsList = new ArrayList<>();
    private TextView surerate;
    /**
     * Returned under "loucenglist" by the close icon. Nothing in this class adds to it, so that
     * result carries an empty list.
     */
    private ArrayList<ChuanZhiBean> arrayList;
    /**
     * types, fit_objs and order_type stay null until MadeData runs. That is why the clear and
     * confirm handlers check them for null.
     */
    List<ChoseBean> types;
    List<ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean> fit_objs;
    List<ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean> order_type;
    private ShaiXuanSopBean.ItemBean shaiXuanSopBean;
    private String sopname;
    private String projectid;
    HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    /**
     * The three result lists are filled when confirm is pressed and emptied only by clear-all.
     */
    private ArrayList<ChoseBean> typesSelectlist;
    private ArrayList<ChuanZhiBean> otselectlist;
    private ArrayList<ChuanZhiBean> fitobjselectlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaixuansop);
        MyLog.getCassName();

        // initData must run first, because the offline branch of initActivity disables surerate,
        // which initData looks up.
        initData();
        initActivity();

        // Registers this screen with the application's create-order page group, the same group
        // that exitCreateAllOrderPages works on.
        MyApplication.getSelf().addCreateOrderPageActivity(this);
    }

    public void initData() {
        chahaoimg = findViewById(R.id.shaixuan_tuichu_img);
        backimg = findViewById(R.id.back_img);
        cleanalltv = findViewById(R.id.shaixuan_deleteall);
        pinpaiview = findViewById(R.id.view_wordwrap1);
        ordertypeview = findViewById(R.id.view_wordwrap2);
        fitobjectview = findViewById(R.id.view_wordwrap3);
        view_wordwrap4 = findViewById(R.id.view_wordwrap4);
        surerate = findViewById(R.id.addsop_sure);

        typesSelectlist = new ArrayList<>();
        otselectlist = new ArrayList<>();
        fitobjselectlist = new ArrayList<>();
        arrayList = new ArrayList<>();
        chahaoimg.setOnClickListener(this);
        backimg.setOnClickListener(this);
        cleanalltv.setOnClickListener(this);
        surerate.setOnClickListener(this);
    }


    public void initActivity() {
        Intent intent = getIntent();
        sopname = intent.getStringExtra("sopname");
        projectid = intent.getStringExtra("projectid");
        // Events arrive by name. Only "load_success" is handled: its params are cast to the
        // criteria item, and MadeData then builds the groups from them.
        viewModel = new ShaiXuanSopViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    shaiXuanSopBean = (ShaiXuanSopBean.ItemBean) params;
                    MadeData();
                    break;
            }
        }, this);

        // When offline, no request is sent, so the lists stay null. Confirm is then disabled and
        // tinted so no empty result can be sent from this state.
        if (isHaveInternet()) {
            ShaiXuanNet(sopname);
        }else {
            showErrorWithStatus("请检查网络");
            surerate.setEnabled(false);
            surerate.setBackgroundColor(getResources().getColor(R.color.BgBlue_c3dffb));
        }

    }

    private void ShaiXuanNet(String sopname) {
        // The response comes back through the callback set up in initActivity, not as a return
        // value.
        viewModel.AddSop(projectid,sopname);
    }

    /**
     * Turns the loaded criteria into four selection lists, each with "全部" at index 0 and marked
     * selected, and then draws all four groups.
     */
    private void MadeData() {

        //适用对象列表
        fit_objs = shaiXuanSopBean.getCriteria().getFit_objs();
        ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean fitObjsBean = new ShaiXuanSopBean.ItemBean.CriteriaBean.FitObjsBean();
        fitObjsBean.isChoice = true;
        fitObjsBean.setObj_id("");
        fitObjsBean.setObj_name("全部");
        // Inserting at index 0 moves the server entries to indices 1..n. Every tap, clear and
        // confirm handler treats index 0 as the "all" choice.
        fit_objs.add(0, fitObjsBean);



        //类型列表
        order_type = shaiXuanSopBean.getCriteria().getOrder_type();
        ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean orderTypeBean = new ShaiXuanSopBean.ItemBean.CriteriaBean.OrderTypeBean();
        orderTypeBean.isChoice = true;
        orderTypeBean.setCode("");
        orderTypeBean.setName("全部");
        order_type.add(0, orderTypeBean);

        //品牌列表
        types = new ArrayList<>();
        // Each equipment model becomes an unselected ChoseBean that copies its name and
        // equip_model_id.
        for (int i = 0; i < shaiXuanSopBean.getCriteria().equip_models.size(); i++) {
            ChoseBean chablebean = new ChoseBean();
            chablebean.name = shaiXuanSopBean.getCriteria().equip_models.get(i).equip_model_name;
            chablebean.equip_model_id = shaiXuanSopBean.getCriteria().equip_models.get(i).equip_model_id;
            chablebean.isChose = false;
            types.add(chablebean);
        }
        // The "全部" bean gets no equip_model_id. It is never added to typesSelectlist, because
        // confirm skips index 0.
        ChoseBean bean = new ChoseBean();
        bean.name = "全部";
        bean.isChose = true;
        types.add(0, bean);

        //主题列表
        if(shaiXuanSopBean.getCriteria().getLabels().size() == 0){
            findViewById(R.id.ll_diy_labels).setVisibility(View.GONE);
        }else {
            for (int i = 0; i < shaiXuanSopBean.getCriteria().getLabels().size(); i++) {
                LabelBean labelBean = new LabelBean();
                labelBean.name = shaiXuanSopBean.getCriteria().getLabels().get(i);
                labels.add(labelBean);
            }
            LabelBean labelBean1 = new LabelBean();
            labelBean1.name = "全部";
            labelBean1.isChose = true;
            labels.add(0, labelBean1);
        }



        // Draws each group from the flags set above.
        PinPaiClean();
        OrdertpClean();
        FitObjClean();
        refreshTables();
    }

    //适用对象列表
    private void FitObjClean() {
        fitobjectview.removeAllViews();
        for (int i = 0; i < fit_objs.size(); i++) {
            TextView textView = new TextView(ShaiXuanSopActivity.this);
            textView.setText(fit_objs.get(i).getObj_name());
            textView.setGravity(4);
            if (fit_objs.get(i).isChoice == true) {
                textView.setTextColor(getResources().getColor(R.color.TextBlue_3895f3));
                textView.setBackgroundResource(R.drawable.text_bg_select);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black_272727));
                textView.setBackgroundResource(R.drawable.shape_corner2);
            }
            fitobjectview.addView(textView);
            // The index is captured as a final copy so each listener knows which entry it belongs
            // to.
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping "全部" selects it and clears every other flag. Tapping any other entry
                    // clears "全部" and toggles that entry. Example: from [全部✓, A, B], tap A to get
                    // [全部, A✓, B]; tap A again to get nothing selected, which confirm reports the
                    // same way as "全部", as an empty list.
                    if (position == 0) {
                        fit_objs.get(0).isChoice = true;
                        for (int i = 1; i < fit_objs.size(); i++) {
                            fit_objs.get(i).isChoice = false;
                        }
                    } else {
                        fit_objs.get(0).isChoice = false;
                        fit_objs.get(position).isChoice = !fit_objs.get(position).isChoice;
                    }
                    // The group is redrawn in full, because each chip's style is set only when the
                    // chip is built.
                    FitObjClean();
                }
            });
        }
    }

    //订单类型列表
    private void OrdertpClean() {
        ordertypeview.removeAllViews();
        for (int i = 0; i < order_type.size(); i++) {
            TextView textView = new TextView(ShaiXuanSopActivity.this);
            textView.setText(order_type.get(i).getName());
            textView.setGravity(4);
            if (order_type.get(i).isChoice == true) {
                textView.setTextColor(getResources().getColor(R.color.TextBlue_3895f3));
                textView.setBackgroundResource(R.drawable.text_bg_select);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black_272727));
                textView.setBackgroundResource(R.drawable.shape_corner2);
            }
            ordertypeview.addView(textView);
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        order_type.get(0).isChoice = true;
                        for (int i = 1; i < order_type.size(); i++) {
                            order_type.get(i).isChoice = false;
                        }
                    } else {
                        order_type.get(0).isChoice = false;
                        order_type.get(position).isChoice = !order_type.get(position).isChoice;
                    }
                    OrdertpClean();
                }
            });
        }
    }

    //品牌列表
    private void PinPaiClean() {
        pinpaiview.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            TextView textView = new TextView(ShaiXuanSopActivity.this);
            textView.setText(types.get(i).name);
            textView.setGravity(4);
            if (types.get(i).isChose == true) {
                textView.setTextColor(getResources().getColor(R.color.TextBlue_3895f3));
                textView.setBackgroundResource(R.drawable.text_bg_select);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black_272727));
                textView.setBackgroundResource(R.drawable.shape_corner2);
            }
            pinpaiview.addView(textView);
            final int position = i;

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        types.get(0).isChose = true;
                        for (int i = 1; i < types.size(); i++) {
                            types.get(i).isChose = false;
                        }
                    } else {
                        types.get(0).isChose = false;
                        types.get(position).isChose = !types.get(position).isChose;
                    }
                    PinPaiClean();
                }
            });
        }
    }

    /**
     * Same rules and styling as FitObjClean, applied to the label chips.
     */
    private void refreshTables() {
        view_wordwrap4.removeAllViews();
        for (int i = 0 ; i < labels.size(); i++) {
            TextView textView = new TextView(ShaiXuanSopActivity.this);
            textView.setText(labels.get(i).name);
            textView.setGravity(4);
            if (labels.get(i).isChose == true) {
                textView.setTextColor(getResources().getColor(R.color.TextBlue_3895f3));
                textView.setBackgroundResource(R.drawable.text_bg_select);
            } else {
                textView.setTextColor(getResources().getColor(R.color.black_272727));
                textView.setBackgroundResource(R.drawable.shape_corner2);
            }
            view_wordwrap4.addView(textView);
            final int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 0) {
                        labels.get(0).isChose = true;
                        for (int i = 1; i < labels.size(); i++) {
                            labels.get(i).isChose = false;
                        }
                    } else {
                        labels.get(0).isChose = false;
                        labels.get(position).isChose = !labels.get(position).isChose;
                    }
                    refreshTables();
                }
            });
        }
    }

    /**
     * For each index i, walks from the end back to i+1 and removes the first later entry equal to
     * entry i, then moves on to the next i. Example: ["a","b","a"] becomes ["a","b"] once i=0
     * finds j=2. Lists with fewer than two entries are left as they are, and the size is re-read
     * after each removal.
     */
    public void staysingle(List<String> stringslist) {
        if (stringslist != null && stringslist.size() > 1) {
            for (int i = 0; i < stringslist.size() - 1; i++) {
                for (int j = stringslist.size() - 1; j > i; j--) {
                    if (stringslist.get(j) != null && stringslist.get(j).equals(stringslist.get(i))) {
                        stringslist.remove(j);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the four click listeners set in initData, picking the action by view id.
        switch (v.getId()) {
            case R.id.shaixuan_tuichu_img:
                // The close icon ends the screen with RESULT_OK, but returns only the empty
                // arrayList and no filter data.
                Intent intent = new Intent();
                intent.putExtra("loucenglist", arrayList);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Clear-all puts each loaded group back to "全部" alone selected, empties that group's
            // result list and redraws it. Groups that were never loaded are skipped by the null
            // checks.
            case R.id.shaixuan_deleteall:
                if (fit_objs != null && fit_objs.size() > 0) {
                    for (int i = 0; i < fit_objs.size(); i++) {
                        if (i == 0) {
                            fit_objs.get(i).isChoice = true;
                        } else {
                            fit_objs.get(i).isChoice = false;
                        }
                    }
                    fitobjselectlist.clear();
                    FitObjClean();
                }

                if (order_type != null && order_type.size() > 0) {
                    for (int i = 0; i < order_type.size(); i++) {
                        if (i == 0) {
                            order_type.get(i).isChoice = true;
                        } else {
                            order_type.get(i).isChoice = false;
                        }
                    }
                    otselectlist.clear();
                    OrdertpClean();
                }

                if (types != null && types.size() > 0) {
                    for (int i = 0; i < types.size(); i++) {
                        if (i == 0) {
                            types.get(i).isChose = true;
                        } else {
                            types.get(i).isChose = false;
                        }
                    }
                    typesSelectlist.clear();
                    PinPaiClean();
                }

                // labels needs no null check because it is created with the field.
                for (int i = 0 ; i < labels.size(); i++) {
                    if (i == 0) {
                        labels.get(i).isChose = true;
                    } else {
                        labels.get(i).isChose = false;
                    }
                }
                labelsList.clear();
                refreshTables();
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.addsop_sure:
                // Before the criteria load there is nothing to collect, so the press does nothing
                // and the screen stays open.
                if (fit_objs == null || order_type == null || types == null) {
                    break;
                }
                // Each selected fit object other than "全部" is copied into a ChuanZhiBean with its
                // name and id.
                for (int i = 0; i < fit_objs.size(); i++) {
                    if (fit_objs.get(i).isChoice == true) {
                        if (i != 0) {//第一个数据时“全部”位置不应该被加入
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = fit_objs.get(i).getObj_name();
                            chuanZhiBean.obj_id = fit_objs.get(i).getObj_id();
                            fitobjselectlist.add(chuanZhiBean);
                        }
                    }
                }

                // Order types reuse ChuanZhiBean, with the type name as obj_name and its code as
                // obj_id.
                for (int i = 0; i < order_type.size(); i++) {
                    if (order_type.get(i).isChoice == true) {
                        if (i != 0) {//第一个数据时“全部”位置不应该被加入
                            ChuanZhiBean chuanZhiBean = new ChuanZhiBean();
                            chuanZhiBean.obj_name = order_type.get(i).getName();
                            chuanZhiBean.obj_id = order_type.get(i).getCode();
                            otselectlist.add(chuanZhiBean);
                        }
                    }
                }

                // For equipment models, the selected ChoseBean itself is added rather than a copy.
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).isChose == true) {
                        if (i != 0) {//第一个数据时“全部”位置不应该被加入
                            typesSelectlist.add(types.get(i));
                        }
                    }
                }

                // Because the argument is an ArrayList<ChoseBean>, this call resolves to the
                // private overload below, which compares equip_model_id.
                staysingle(typesSelectlist);
                fitobjselectlist.size();

                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i).isChose == true) {
                        if (i != 0) {//第一个数据时“全部”位置不应该被加入
                            labelsList.add(labels.get(i).name);
                        }
                    }
                }

                // The caller reads these keys: types, ordtyp, fitobj, keyword (the SOP name this
                // screen received) and labels. An empty list in any of them means "全部".
                Intent intent1 = new Intent();
                intent1.putExtra("types", typesSelectlist);
                intent1.putExtra("ordtyp", otselectlist);
                intent1.putExtra("fitobj", fitobjselectlist);
                intent1.putExtra("keyword", sopname);
                intent1.putExtra("labels", labelsList);
                setResult(RESULT_OK, intent1);
                finish();
                break;
        }
    }

    /**
     * Uses the same walk as the string version, but two entries count as equal when their
     * equip_model_id matches. Example: ids [7,9,7] become [7,9].
     */
    private void staysingle(ArrayList<ChoseBean> arrayList) {
        if (arrayList != null && arrayList.size() > 1) {
            for (int i = 0; i < arrayList.size() - 1; i++) {
                for (int j = arrayList.size() - 1; j > i; j--) {
                    if (arrayList.get(j) != null && arrayList.get(j).equip_model_id.equals(arrayList.get(i).equip_model_id)) {
                        arrayList.remove(j);
                        break;
                    }
                }
            }
        }
    }

}
