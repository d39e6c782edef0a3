/*
 * A RelativeLayout with two sections, consumables and tools. Each section shows two lists: items
 * picked from stock (MaterielsBean) and free-text custom entries (MaterielModel), spread over four
 * RecyclerViews. The public lists are shared state: the adapters are built over them, and the add
 * and delete callbacks change them in place and then notify the adapter. The pick buttons copy a
 * list into the SelectDataOperation inventory list before launching ChooseMaterialActivity.
 * Callers set the project id before picking, then use setEdit, setRepairOderStytle, initDashLine
 * or the state setters to switch visibility and styling.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.consumableAndToolsView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ToolManage.MaterialAndToolAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChooseMaterialActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MaterielModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.MaterielsBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.StockOutBodysBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.SelectDataOperation;

import java.util.ArrayList;
import java.util.List;

public class ConsumableAndToolsView extends RelativeLayout {

    /**
     * Adapter for custom tool entries. setEdit replaces this instance, so code outside this class
     * should read the field again rather than keep the old reference.
     */
    public CustomAdapter mToolsCustomAdapter;
    /**
     * Passed to ChooseMaterialActivity.launch by both pick buttons. It stays null until
     * setProjectId is called.
     */
    private String projectId;
    public CustomAdapter mComsumableCustomAdapter;
    public RecyclerView mConsumableRv,mConsumableCustomRv,mToolsRv,mToolsCustomRv;
    public RecyclerView mStockMaterialRv;
    public RecyclerView mStockToolRv;
    public List<StockOutBodysBean> stockOutMaterial=new ArrayList<>();
    public List<StockOutBodysBean> stockOutTool=new ArrayList<>();
    public List<Universal_Cell_Class> stockOutMaterials=new ArrayList<>();
    public List<Universal_Cell_Class> stockOutTools=new ArrayList<>();
    private TextView mAddConsumable,mAddTools;
    private ScrollView scrollview;
    private RelativeLayout totalRl;
    public View space1,space2;
    /**
     * initView reads this while it is still true when it builds the four adapters. Assigning it
     * directly has no effect on them; setEdit pushes the value into the adapters.
     */
    public boolean canEdit=true;
    /**
     * This exact list instance is what the consumables adapter renders. Fill it in place with
     * clear and addAll; reassigning the field would leave the adapter showing the old list.
     */
    public ArrayList<MaterielsBean> mConsumableList = new ArrayList<>();
    /**
     * Backs the custom consumables adapter. Rows are added and removed here, and each row's text
     * watcher writes the typed name back into its MaterielModel.
     */
    public ArrayList<MaterielModel> mCustomConsumableList = new ArrayList<>();
    public ArrayList<MaterielsBean> mToolsList = new ArrayList<>();
    public ArrayList<MaterielModel> mCustomToolsList = new ArrayList<>();
    public MaterialAndToolAdapter mConsumablesAdapter;//耗材adapter
    public MaterialAndToolAdapter mToolsAdapter;//工具adapter
    //自定义耗材、工具的添加按钮
    public LinearLayout mAddConsumableCustom, mAddToolsCustom;
    /**
     * These rows are hidden by setEdit(false) when both lists of their section are empty, and
     * always by setRepairOderStytle.
     */
    public LinearLayout consumable_ll1,consumable_ll2,consumable_ll4,consumable_ll5;//耗材为空隐藏
    public LinearLayout tool_order_title,consumable_order_title;//工单挂靠耗材、工具和耗材为空和工具为空隐藏

    public TextView mConsumableTitle,mToolTitle;//耗材和工具标题
    public TextView mToolState,mConsumableState;//耗材和工具状态标签
    public View mConsumableDashLine, mToolDashLine;//耗材和工具虚线
    public ConsumableAndToolsView(Context context) {
        this(context,null);
    }

    public ConsumableAndToolsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private String eventAction;

    /**
     * Chains through this(context), so initView has already run before eventAction is stored.
     */
    public ConsumableAndToolsView(ChooseMaterialActivity context, String action){
        this(context);
        eventAction=action;
    }
    public ConsumableAndToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The whole layout is inflated and every listener is registered here, so all view fields
        // are set before any public method can be called.
        initView(context);
    }

    private void initView(Context context) {

        // Inflating with this view as root attaches the layout's children directly. Each
        // findViewById below needs its id in that layout, or the field is null and the
        // setLayoutManager calls throw.
        View.inflate(context, R.layout.consumable_tools_view,this);
        totalRl=findViewById(R.id.total_rl);
        scrollview=findViewById(R.id.scrollview);
        mAddConsumable=findViewById(R.id.add_consumable);
         space1=findViewById(R.id.space1);
         space2=findViewById(R.id.space2);
         mAddTools=findViewById(R.id.add_tools);
        mAddConsumableCustom =findViewById(R.id.consumable_ll3);
        mAddToolsCustom=findViewById(R.id.consumable_ll6);
        consumable_ll1=findViewById(R.id.consumable_ll1);
        consumable_ll2=findViewById(R.id.consumable_ll2);
        consumable_ll4=findViewById(R.id.consumable_ll4);
        consumable_ll5=findViewById(R.id.consumable_ll5);
        tool_order_title=findViewById(R.id.tool_order_title);
        consumable_order_title=findViewById(R.id.consumable_order_title);

        mConsumableRv = findViewById(R.id.consumable_recyclerView);
        mConsumableCustomRv=findViewById(R.id.consumable_recyclerView_custom);
        mToolsRv = findViewById(R.id.tools_recyclerView);
        mToolsCustomRv=findViewById(R.id.tools_recyclerView_custom);
        mConsumableState=findViewById(R.id.consumable_state);
        mToolState=findViewById(R.id.tool_state);

        mConsumableDashLine=findViewById(R.id.consumable_dash_line);
        mToolDashLine=findViewById(R.id.tool_dash_line);

        mStockToolRv=findViewById(R.id.stock_tool);
        mStockMaterialRv=findViewById(R.id.stock_material);

        mConsumableTitle=findViewById(R.id.consumable_ll2_title);
        mToolTitle=findViewById(R.id.consumable_ll5_title);

        // A RecyclerView without a layout manager displays nothing. The two stock views get one
        // here but no adapter.
        mConsumableRv.setLayoutManager(new LinearLayoutManager(context));
        mConsumableCustomRv.setLayoutManager(new LinearLayoutManager(context));
        mToolsRv.setLayoutManager(new LinearLayoutManager(context));
        mToolsCustomRv.setLayoutManager(new LinearLayoutManager(context));
        mStockToolRv.setLayoutManager(new LinearLayoutManager(context));
        mStockMaterialRv.setLayoutManager(new LinearLayoutManager(context));

        mConsumablesAdapter= new MaterialAndToolAdapter(context,mConsumableList,canEdit,"material");
        mConsumableRv.setAdapter(mConsumablesAdapter);
        // Clear first so the chooser starts from exactly this section's current picks, not
        // leftovers from the other section's button.
        mAddConsumable.setOnClickListener(v -> {
            //传递本页面已经选择好的耗材列表
            SelectDataOperation.getInstance().getInventoryModelList().clear();
            SelectDataOperation.getInstance().getInventoryModelList().addAll(mConsumableList);
            ChooseMaterialActivity.launch(context,projectId,"material");
        });
        // Stops at the first item whose id matches. It removes that item only if its house_no is
        // empty or equal to the given one. With [A/h1, A/h2], delete(A, h2) matches A/h1, the
        // warehouses differ, and nothing is removed. The break right after remove also keeps the
        // for-each from iterating a modified list.
        mConsumablesAdapter.setOnDeleteItem((id, housId) -> {
            for (MaterielsBean mMaterielModel:mConsumableList) {
                if(mMaterielModel.id.equals(id)){
                    if(TextUtils.isEmpty(mMaterielModel.house_no)||mMaterielModel.house_no.equals(housId)){
                        mConsumableList.remove(mMaterielModel);
                        mConsumablesAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        });
        // With WANDA set, only the tools button is made visible here; the consumables button keeps
        // whatever visibility the layout gives it.
        if(Constant.WANDA){
            mAddTools.setVisibility(VISIBLE);
        }else {
            mAddConsumable.setVisibility(VISIBLE);
            mAddTools.setVisibility(VISIBLE);
        }
        mToolsAdapter=new MaterialAndToolAdapter(context,mToolsList,canEdit,"tool");
        mToolsRv.setAdapter(mToolsAdapter);

        mAddTools.setOnClickListener(v -> {

            if(!CommonUtils.is1Time()){
                SelectDataOperation.getInstance().getInventoryModelList().clear();
                SelectDataOperation.getInstance().getInventoryModelList().addAll(mToolsList);
                ChooseMaterialActivity.launch(context,projectId,"tool");
            }
        });
        //耗材、工具toolsAdapter删除回调接口编写

        mToolsAdapter.setOnDeleteItem((id, houseId) -> {
            for (MaterielsBean mMaterielModel:mToolsList) {
                if(mMaterielModel.id.equals(id)){
                    if(TextUtils.isEmpty(mMaterielModel.house_no)||mMaterielModel.house_no.equals(houseId)){
                        mToolsList.remove(mMaterielModel);
                        mToolsAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        });

        // Deletion goes by adapter position, so the position must index mCustomConsumableList as
        // it is now.
        mComsumableCustomAdapter = new CustomAdapter(context,mCustomConsumableList,canEdit,"material");
        //设置删除自定义耗材
        mComsumableCustomAdapter.setOnDeleteCustom(position -> {
            // position is an int, so this is List.remove(int), an index removal. The dash line is
            // updated before the refresh because it depends on the list size.
            mCustomConsumableList.remove(position);
            initDashLine();
            mComsumableCustomAdapter.notifyDataSetChanged();
        });
        mConsumableCustomRv.setAdapter(mComsumableCustomAdapter);

        //添加自定义耗材

        mAddConsumableCustom.setOnClickListener(v -> {
            // Adds an empty entry. Its name is filled only as the user types, through the watcher
            // in CustomAdapter.
            mCustomConsumableList.add(new MaterielModel());
            initDashLine();
            mComsumableCustomAdapter.notifyDataSetChanged();
        });


        mToolsCustomAdapter = new CustomAdapter(context,mCustomToolsList,canEdit,"tool");
        //设置删除自定义工具
        mToolsCustomAdapter.setOnDeleteCustom(position -> {
            mCustomToolsList.remove(position);
            initDashLine();
            mToolsCustomAdapter.notifyDataSetChanged();
        });
        mToolsCustomRv.setAdapter(mToolsCustomAdapter);

        //添加自定义工具
        mAddToolsCustom.setOnClickListener(v -> {
            mCustomToolsList.add(new MaterielModel());
            initDashLine();
            mToolsCustomAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 控制虚线显示
     */
    public void initDashLine(){
        if(!CommonUtils.IsNull(mCustomConsumableList)){
            mConsumableDashLine.setVisibility(VISIBLE);
        }else {
            mConsumableDashLine.setVisibility(GONE);
        }
        if(!CommonUtils.IsNull(mCustomToolsList)){
            mToolDashLine.setVisibility(VISIBLE);
        }else {
            mToolDashLine.setVisibility(GONE);
        }

        if(mConsumableList.size()>=1&&mCustomConsumableList.size()>=1){
            mConsumableDashLine.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
            mConsumableDashLine.setVisibility(VISIBLE);
        }else if(mConsumableList.size()==0&&mCustomConsumableList.size()>=1){
            mConsumableDashLine.setVisibility(GONE);
        }
        if(mToolsList.size()>=1&&mCustomToolsList.size()>=1){
            mToolDashLine.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
            mToolDashLine.setVisibility(VISIBLE);
        }else if(mToolsList.size()==0&&mCustomToolsList.size()>=1){
            mToolDashLine.setVisibility(GONE);
        }
    }

    /**
     * 参数决定是否可以编辑
     */
    public void setEdit(boolean isEdit){
        canEdit=isEdit;
        if(!canEdit){
            mConsumableDashLine.setVisibility(GONE);
            mToolDashLine.setVisibility(GONE);
            mAddConsumable.setVisibility(GONE);
            mAddTools.setVisibility(GONE);
            mAddConsumableCustom.setVisibility(GONE);
            mAddToolsCustom.setVisibility(GONE);
            if(CommonUtils.IsNull(mConsumableList)&&CommonUtils.IsNull(mCustomConsumableList)){
                consumable_ll1.setVisibility(GONE);
                consumable_ll2.setVisibility(GONE);
            }else {
                consumable_ll1.setVisibility(VISIBLE);
                consumable_ll2.setVisibility(VISIBLE);
            }
            if(CommonUtils.IsNull(mToolsList)&&CommonUtils.IsNull(mCustomToolsList)){
                consumable_ll4.setVisibility(GONE);
                consumable_ll5.setVisibility(GONE);
            }else {
                consumable_ll4.setVisibility(VISIBLE);
                consumable_ll5.setVisibility(VISIBLE);
            }
            if(mConsumableList.size()>=1&&mCustomConsumableList.size()>=1){
                mConsumableDashLine.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                mConsumableDashLine.setVisibility(VISIBLE);
            }else if(mConsumableList.size()==0&&mCustomConsumableList.size()>=1){
                mConsumableDashLine.setVisibility(GONE);
            }
            if(mToolsList.size()>=1&&mCustomToolsList.size()>=1){
                mToolDashLine.setBackgroundResource(R.drawable.common_line_ffffff_single_16);
                mToolDashLine.setVisibility(VISIBLE);
            }else if(mToolsList.size()==0&&mCustomToolsList.size()>=1){
                mToolDashLine.setVisibility(GONE);
            }
        }else {
            mAddConsumable.setVisibility(VISIBLE);
            mAddTools.setVisibility(VISIBLE);
            mAddConsumableCustom.setVisibility(VISIBLE);
            mAddToolsCustom.setVisibility(VISIBLE);
        }
        // The stock adapters keep their instance and only refresh with the new flag.
        mConsumablesAdapter.canEdit=canEdit;
        mToolsAdapter.canEdit=canEdit;
        mComsumableCustomAdapter.canEdit=canEdit;
        mToolsCustomAdapter.canEdit=canEdit;
        mConsumablesAdapter.notifyDataSetChanged();
        mToolsAdapter.notifyDataSetChanged();
        // CustomAdapter always returns view type 0, so existing holders would keep the row layout
        // of the old flag. A new adapter forces every row to be inflated with the layout that
        // matches canEdit. Its delete and add listeners are then registered again on it.
        mComsumableCustomAdapter=new CustomAdapter(getContext(),mCustomConsumableList,canEdit,"material");

        mComsumableCustomAdapter.setOnDeleteCustom(position -> {
            mCustomConsumableList.remove(position);
            initDashLine();
            mComsumableCustomAdapter.notifyDataSetChanged();
        });
        mConsumableCustomRv.setAdapter(mComsumableCustomAdapter);
        mAddConsumableCustom.setOnClickListener(v -> {
            mCustomConsumableList.add(new MaterielModel());
            initDashLine();
            mComsumableCustomAdapter.notifyDataSetChanged();
        });

        mToolsCustomAdapter=new CustomAdapter(getContext(),mCustomToolsList,canEdit,"tool");
        //设置删除自定义工具
        mToolsCustomAdapter.setOnDeleteCustom(position -> {
            mCustomToolsList.remove(position);
            initDashLine();
            mToolsCustomAdapter.notifyDataSetChanged();
        });
        mToolsCustomRv.setAdapter(mToolsCustomAdapter);

        //添加自定义工具
        mAddToolsCustom.setOnClickListener(v -> {
            mCustomToolsList.add(new MaterielModel());
            initDashLine();
            mToolsCustomAdapter.notifyDataSetChanged();
        });
    }

    public void setMaterialState(String request_state){
        setState(mConsumableState,request_state);
    }

    public void setToolState(String request_state){
        setState(mToolState,request_state);
    }

    /**
     * Shows the label, then styles it for codes "1", "2" and "4" and hides it for "5". Any other
     * code leaves it visible with its previous text and colors. A null code makes the string
     * switch throw a NullPointerException.
     */
    private void setState(TextView state,String request_state){
        state.setVisibility(VISIBLE);
        switch (request_state) {
            case "1":
                state.setText("待领用");
                state.setTextColor(getResources().getColor(R.color.gray_666666));
                state.setBackgroundResource(R.drawable.bg_gray_f7f7f7_8);
                break;
            case "2":
                state.setText("出库中");
                state.setTextColor(getResources().getColor(R.color.blue_5079d9));
                state.setBackgroundResource(R.drawable.bg_gray_5079d9_8);
                break;
            case "4":
                state.setText("已出库");
                state.setTextColor(getResources().getColor(R.color.green_3BACB2));
                state.setBackgroundResource(R.drawable.bg_blue_3bacb2_8);
                break;
            case "5":
                state.setVisibility(GONE);
                break;
        }
    }

    /**
     * 注册删除回调
     */
    public void setAdapterDelete(){
        mConsumablesAdapter.setOnDeleteItem((id, house_no) -> {

            for (int i = 0; i < mConsumableList.size(); i++) {
                if(mConsumableList.get(i).id.equals(id)
                        &&(TextUtils.isEmpty(mConsumableList.get(i).house_no)||mConsumableList.get(i).house_no.equals(house_no))){
                    mConsumableList.remove(i);
                    mConsumablesAdapter.notifyDataSetChanged();
                    break;
                }
            }

        });

        mToolsAdapter.setOnDeleteItem((id, house_no) -> {

            for (MaterielsBean mMaterielModel:mToolsList) {
                if(mMaterielModel.id.equals(id)){
                    if(TextUtils.isEmpty(mMaterielModel.house_no)||mMaterielModel.house_no.equals(house_no)){
                        mToolsList.remove(mMaterielModel);
                        mToolsAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        });
    }

    /**
     * Call before either pick button is tapped; otherwise the chooser gets a null project id.
     */
    public void setProjectId(String id){
        projectId=id;
    }

    /**
     * 维修单模式
     */
    public void setRepairOderStytle(){
        consumable_ll1.setVisibility(GONE);
        consumable_ll2.setVisibility(GONE);
        consumable_ll4.setVisibility(GONE);
        consumable_ll5.setVisibility(GONE);
        mStockToolRv.setVisibility(GONE);
        if(CommonUtils.IsNull(mConsumableList)){
            mConsumableRv.setVisibility(GONE);
        }
        if(CommonUtils.IsNull(mCustomConsumableList)){
            mConsumableCustomRv.setVisibility(GONE);
        }
        if(CommonUtils.IsNull(mToolsList)){
            mToolsRv.setVisibility(GONE);
        }
        if(CommonUtils.IsNull(mCustomToolsList)){
            mToolsCustomRv.setVisibility(GONE);
        }
        if(CommonUtils.IsNull(mConsumableList)&&CommonUtils.IsNull(mCustomConsumableList)){
            consumable_order_title.setVisibility(GONE);
        }else {
            consumable_order_title.setVisibility(VISIBLE);
        }
        if(CommonUtils.IsNull(mToolsList)&&CommonUtils.IsNull(mCustomToolsList)){
            tool_order_title.setVisibility(GONE);
        }else {
            tool_order_title.setVisibility(VISIBLE);
        }
        //刷新耗材和工具数据list
        mConsumablesAdapter.setRepairOderStytle();
        mToolsAdapter.setRepairOderStytle();
        mConsumablesAdapter.notifyDataSetChanged();
        mToolsAdapter.notifyDataSetChanged();
    }
}
