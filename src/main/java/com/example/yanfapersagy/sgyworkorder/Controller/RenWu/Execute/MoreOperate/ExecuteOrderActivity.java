/*
 * Runs a chat-style screen for carrying out the selected work order. It loads the order content
 * through OrderInfoViewModel, lets the user pick an object, and then offers that object's pending
 * options while each step is added as a message in the RecyclerView. A bottom bar switches between
 * its buttons, a text field with the soft keyboard, and a FrameLayout panel that hosts either the
 * object picker or the option fragment. Index fields carry the item the user tapped from the
 * adapter callbacks to the later click or activity result that acts on it, so those callbacks must
 * fire first.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.ChartAdapter;
import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.InfoOptionAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoObjsStep;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.ChartBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionState;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.OptionsUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SPUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.RenWu.OrderInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExecuteOrderActivity extends FatherActivity {
    //拍照 照片route
    public static final int RESULT_CODE_PHOTO = 200;
    //拍照 签名route
    public static final int RESULT_CODE_SIGN = 300;
    /**
     * Request code for a matter photo. onActivityResult compares all three codes with requestCode,
     * not resultCode, and this one adds a type 11 message.
     */
    public static final int RESULT_CODE_MATTER_PHOTO = 400;
    @BindView(R.id.myNavView)
    MyNavView myNavView;
    //主内容区域
    @BindView(R.id.layout_execute_content)
    FrameLayout layoutExecuteContent;
    //对象栏
    @BindView(R.id.tv_execute_change)
    TextView tvExecuteChange;
    //更多栏
    @BindView(R.id.tv_execute_more)
    TextView tvExecuteMore;
    //切换键盘按钮（默认显示菜单栏，点击后显示键盘栏）
    @BindView(R.id.tv_execute_keybord)
    TextView tvExecuteKeybord;
    //选项栏
    @BindView(R.id.tv_execute_option)
    TextView tvExecuteOption;
    //选项栏
    @BindView(R.id.layout_execute_option)
    RelativeLayout layoutExecuteOption;
    //软键盘栏
    @BindView(R.id.layout_execute_bottom)
    RelativeLayout layoutExecuteBottom;
    //文字输入栏
    @BindView(R.id.et_excuete)
    EditText etExcuete;
    //消息列表
    @BindView(R.id.lv_chart)
    RecyclerView lvChart;
    //输入法管理
    private InputMethodManager mInputManager;
    //大类click
    private int fatherItemIndex = -1;
    //小类click
    private int childItemIndex = -1;
    //listView的数据源
    private List<ChartBean> msgList;
    //listView的适配器
    private ChartAdapter adapter;
    //操作按钮点击item
    private int clickBtnIndex = -1;
    //选项数据
    private ArrayList<OptionBean> optionBeans;
    //拥有最大numIndex option数据
    private ArrayList<OptionBean> optionBeans_show;
    //view_model 绑定处理
    public OrderInfoViewModel my_ViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excuteorder);
        // Binding must come after setContentView so the ids resolve, and before initView and
        // initData, which use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        myNavView.menuClick(new MyNavClick() {
            @Override
            public void rightClick(View view, int index) {

            }

            @Override
            public void leftClick(View view, int index) {
                finish();
            }

            @Override
            public void centerClick(View view, int index) {

            }
        });
        // The input manager is kept for showSoftKeyboard. Below, the content panel is given the
        // saved keyboard height, which falls back to 803 when nothing is stored under
        // keybork_hight.
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取上次保存的键盘高度
        int default_keybord_hight = (Integer) SPUtils.get("keybork_hight", 803);
        //主内容区域添加键盘高度
        layoutExecuteContent.getLayoutParams().height = default_keybord_hight;
        // The more button doubles as a confirm button: its label tracks whether the field is
        // empty, and onViewClicked reads that label to decide whether to store the text.
        etExcuete.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    tvExecuteMore.setText("+");
                } else {
                    tvExecuteMore.setText("确定");
                }
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {
        // addMsg and the more-button handler change msgList and then call notifyDataSetChanged on
        // the adapter built from it.
        msgList = new ArrayList<>();
        adapter = new ChartAdapter(this, this, (ArrayList<ChartBean>) msgList, new ChartAdapter.onItemBtnCLick() {
            @Override
            public void onItemBtnClick(int index) {
                // changeOptionState later reads msgList at this index, so it must be set before a
                // photo or signature result comes back. The step is ended there, once a photo or
                // signature has come back.
                clickBtnIndex = index;
            }
        }, new InfoOptionAdapter.OnOptionEditClick() {
            @Override
            public void tv_click(int index, int childIndex) {
                // Records which message (index) and which info point inside it (childIndex) is
                // being edited, then opens the keyboard; the more button later writes the typed
                // text into that point.
                fatherItemIndex = index;
                childItemIndex = childIndex;
                showSoftKeyboard();
            }
        });
        lvChart.setLayoutManager(new LinearLayoutManager(this));
        lvChart.setNestedScrollingEnabled(false);
        lvChart.setAdapter(adapter);
        // The list starts with a single type 0 prompt asking the user to choose an object first.
        msgList.add(new ChartBean("请先选择操作对象", 0));
        adapter.notifyDataSetChanged();
        //初始化 VM
        showWithStatus("正在加载数据");
        // The chosen order's content is loaded; my_ViewModel.orderContent stays null until it
        // arrives, so every reader checks it first.
        my_ViewModel = new OrderInfoViewModel(new BaseViewModelInterface() {
            @Override
            public void SendDircetive(String directive, Object data) {
                // Only directives that start with getOrderContent_ close the loading indicator;
                // every other directive is ignored here.
                if (directive.startsWith("getOrderContent_")) dismiss();
            }
        }, this);
        // Loads content for the order held in MyApplication's nowChoseOrderContent, for
        // Constant.user_id.
        my_ViewModel.getOrderContent(Constant.user_id, MyApplication.getSelf().nowChoseOrderContent.workOrder.orderId);
    }

    /**
     * 选中操作对象
     */
    public void changeObj(String objId, String objName) {
        // Does nothing until the order content has loaded, or when the order has no object steps.
        if (my_ViewModel.orderContent != null) {
            ArrayList<OrderContentWoObjsStep> woObjsSteps = my_ViewModel.orderContent.workOrder.woBody.woObjsSteps;
            if (woObjsSteps != null && woObjsSteps.size() > 0) {
                //清除之前的数据
                if (optionBeans != null) {
                    optionBeans = null;
                }
                if (optionBeans_show != null) {
                    optionBeans_show = null;
                }
                // optionBeans keeps every option for objId, and optionBeans_show keeps the subset
                // from getUnOkData. Both the option panel and changeOptionState read
                // optionBeans_show, and changeOptionState rebuilds it from optionBeans.
                optionBeans = OptionsUtils.getObjOptions(woObjsSteps, objId);
                //需要展示的list
                optionBeans_show = OptionsUtils.getUnOkData(optionBeans);
                String choiceMsgStr = OptionsUtils.appendMsgContent(optionBeans, objName);
                // The summary of the chosen object's options is posted as a type 0 message.
                addMsg(new ChartBean(choiceMsgStr, 0));
            }
        }
    }

    /**
     * 添加消息
     */
    public void addMsg(ChartBean msg) {
        // Before initData runs, msgList is null and the message is dropped.
        if (msgList != null) {
            msgList.add(msg);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 操作默认按钮组
     */
    @OnClick({R.id.tv_execute_change, R.id.tv_execute_more, R.id.tv_execute_keybord, R.id.tv_execute_option})
    void onViewClicked(View view) {
        // All four bottom buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_execute_change:
                if (my_ViewModel.orderContent != null) {
                    ArrayList<OrderContentWoObjsStep> woObjsSteps = my_ViewModel.orderContent.workOrder.woBody.woObjsSteps;
                    if (woObjsSteps != null && woObjsSteps.size() > 0) {
                        // Opens the object picker in the content panel with the loaded steps;
                        // nothing happens before loading or for an order without steps.
                        changeContent(new ExecuteChangeObjFragment(woObjsSteps));
                    }
                }
                break;
            case R.id.tv_execute_more:
                //说明可以点击 确定了
                if ("+".equals(tvExecuteMore.getText().toString())) {

                } else {
                    // The text is stored only when tv_click has recorded both indexes; otherwise
                    // it stays in the field. Example: after tv_click(3, 1), typing 12 and pressing
                    // confirm sets infoPoints[1].value of message 3 to 12. If that step has no
                    // info points, the indexes and the field are still reset.
                    if (fatherItemIndex != -1 && childItemIndex != -1) {
                        //赋值过程
                        //此时直接改变 msgArr数组
                        ChartBean service_model = msgList.get(fatherItemIndex);
                        ArrayList<OrderContentInfoPoint> infopoints = service_model.getStep().infoPoints;
                        if (infopoints != null && infopoints.size() > 0) {
                            infopoints.get(childItemIndex).value = etExcuete.getText().toString();
                            //刷新数据
                            adapter.notifyDataSetChanged();
                        }
                        //清空fatherChildIndex
                        fatherItemIndex = -1;
                        childItemIndex = -1;
                        // Clearing the field turns the more button back to + through the text
                        // watcher, so the next press does nothing until another point is picked.
                        etExcuete.setText("");
                    }
                }
                break;
            case R.id.tv_execute_keybord:
                // Toggles on the field's visibility: a hidden field shows the field and keyboard,
                // and a visible one restores the buttons and hides the keyboard.
                if (etExcuete.getVisibility() == View.GONE) {
                    showEdit(true);
                } else {
                    showEdit(false);
                }
                break;
            case R.id.tv_execute_option:
                // optionBeans_show stays null until changeObj runs for an object, so without a
                // chosen object a toast is shown and no fragment is opened.
                if (optionBeans_show == null) {
                    ToastUtils.showMyToast("请先选择对象");
                    return;
                }
                changeContent(new ExecuteOptionFragment(optionBeans_show));
                break;
            default:
                break;
        }

    }

    /**
     * 监听键盘隐藏
     */
    @OnTouch(R.id.et_excuete)
    boolean onTouch(MotionEvent ev) {
        // Releasing a touch on the text field closes the content panel; returning false lets the
        // EditText handle the event as usual.
        switch (ev.getAction()) {
            //外部触摸屏幕
            case MotionEvent.ACTION_UP:
                if (layoutExecuteContent.getVisibility() == View.VISIBLE) {
                    layoutExecuteContent.setVisibility(View.GONE);
                }
                break;
        }
        return false;

    }

    /**
     * 键盘展示
     */
    private void showEdit(boolean isShow) {
        // Hiding also puts back the object and option buttons that showSoftKeyboard hid.
        if (isShow) {
            showSoftKeyboard();
        } else {
            etExcuete.setVisibility(View.GONE);
            tvExecuteChange.setVisibility(View.VISIBLE);
            tvExecuteOption.setVisibility(View.VISIBLE);
            dismissSoftKeyboard();
        }
    }

    /**
     * 展示软键盘
     */
    private void showSoftKeyboard() {
        // Shows the input row in place of the object and option buttons and closes the content
        // panel.
        etExcuete.setVisibility(View.VISIBLE);
        tvExecuteChange.setVisibility(View.GONE);
        tvExecuteOption.setVisibility(View.GONE);
        layoutExecuteContent.setVisibility(View.GONE);
        etExcuete.requestFocus();
        // The show request is posted so it runs on a later pass of the UI thread, after the focus
        // and visibility changes above.
        etExcuete.post(new Runnable() {
            public void run() {
                mInputManager.showSoftInput(etExcuete, 0);
            }
        });
    }

    /**
     * 展示对象 选项布局
     */
    private void showContentLayout() {
        layoutExecuteContent.setVisibility(View.VISIBLE);
        //隐藏键盘
        dismissSoftKeyboard();
    }

    /**
     * 隐藏主体View
     */
    public void dissContentLayout() {
        layoutExecuteContent.setVisibility(View.GONE);
    }

    /**
     * 变更内容框
     */
    private void changeContent(Fragment fragment) {
        // The panel is shown first if it is hidden, then the fragment replaces whatever the panel
        // held; commit carries out the transaction asynchronously.
        if (layoutExecuteContent.getVisibility() == View.GONE) {
            showContentLayout();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_execute_content, fragment).commit();
    }

    /**
     * 做完所有后置操作后，变更选项状态
     */
    private void changeOptionState() {
        // clickBtnIndex is not reset here, so a later result applies to the same message until
        // another item button is tapped.
        ChartBean service_model = msgList.get(clickBtnIndex);
        if (service_model.getStep() != null) {
            //当前步骤结束
            service_model.getStep().PeiEn_isEnd = true;
            //判断过程
            //刷新选项数据
            //获取最新的 show 数据
            OptionState optionState = OptionsUtils.isAllDone(optionBeans_show);
            // isAllDone checks the shown options. When they are all done, it posts a type 7
            // message asking the user to confirm stage numIndex and rebuilds the shown list from
            // the full optionBeans. Example: with numIndex 2, the prompt asks whether all
            // operations of stage 2 are finished.
            if (optionState.isDone) {
                String tipMsg = "您确定已经完成阶段" + optionState.numIndex + "的所有操作了么";
                addMsg(new ChartBean(tipMsg, 7));
                if (optionBeans_show != null) {
                    optionBeans_show = null;
                }
                optionBeans_show = OptionsUtils.getUnOkData(optionBeans);
            }
        }
    }

    /**
     * 拍照回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode is checked, not resultCode, and a null data intent adds nothing. Each
        // code adds an image message with the path from imgPath_camera, as type 8, 9 or 11, and
        // then changeOptionState ends the tapped step.
        switch (requestCode) {
            case RESULT_CODE_PHOTO:
                if (data != null) {
                    String camera_path = data.getStringExtra("imgPath_camera");
                    ChartBean service_photo_model = new ChartBean(8, camera_path);
                    addMsg(service_photo_model);
                    //更改选项状态 应该在拍照结束过后，以及 事件选项 做完过后
                    changeOptionState();
                }
                break;

            case RESULT_CODE_SIGN:
                if (data != null) {
                    String camera_path = data.getStringExtra("imgPath_camera");
                    ChartBean service_photo_model = new ChartBean(9, camera_path);
                    addMsg(service_photo_model);
                    //更改选项状态 应该在拍照结束过后，以及 事件选项 做完过后
                    changeOptionState();
                }
                break;
            case RESULT_CODE_MATTER_PHOTO:
                if (data != null) {
                    String camera_path = data.getStringExtra("imgPath_camera");
                    ChartBean service_photo_model = new ChartBean(11, camera_path);
                    addMsg(service_photo_model);
                    //更改选项状态 应该在拍照结束过后，以及 事件选项 做完过后
                    changeOptionState();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open content panel; only a second back, with the panel hidden,
        // finishes the activity.
        if (layoutExecuteContent.getVisibility() == View.VISIBLE) {
            layoutExecuteContent.setVisibility(View.GONE);
        } else {
            finish();
        }
    }
}
