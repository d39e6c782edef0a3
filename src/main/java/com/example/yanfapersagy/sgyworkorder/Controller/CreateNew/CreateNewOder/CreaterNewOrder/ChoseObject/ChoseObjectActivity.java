/*
 * Lets the user pick work-order objects from tabbed fragment pages and returns the picked set as
 * the "loucenglist" extra. Callers start it through launch with project_id, type and, optionally,
 * obj_msg and maxChose. Type "5" shows only the equipment and space tabs; other types show six.
 * The activity sends commands to the tabs over EventBus (select all, collect, refresh, hide scan),
 * and tabs report back through onFragmentInteraction, which either merges entries into mMap or
 * hands a finishing reply to ChoseObjectHandler. The handler counts those replies and, once all
 * tabs have answered, applies the 100-item limit and finishes.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewOrder.ChoseObject.ChoseObjectViewPagerAdapter;
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseDXSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ScanCodeActivitytwo;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseBuildingEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseEquipmentEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseFloorEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseObjectEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseShaftEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSpaceEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.EventBus.ChoseSystemEventBus;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.NodeModel.result.Obj_msg;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.FloatingSearchView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.DialogView.MyDialogViewSingle;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder.ChoseObjectViewModel;
import com.google.android.material.tabs.TabLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements one listener interface per tab fragment type; all of them funnel into the same
 * onFragmentInteraction callback, so the activity cannot tell which tab a reply came from and
 * relies on counting replies instead.
 */
public class ChoseObjectActivity extends FatherActivity implements ChoseBuildingFragment.OnChoseBuildingFragmentListener

    , ChoseShaftFragment.OnChoseShaftFragmentListener, ChoseEquipmentFragment.OnChoseEquipmentFragmentListener
    , ChoseFloorFragment.OnChoseFloorFragmentListener, ChoseSpaceFragment.OnChoseSpaceFragmentListener
    , ChoseSystemFragment.OnChoseSystemFragmentListener{

    @BindView(R.id.myNav)
    MyNavView myNav;


    @BindView(R.id.tb_title)
    TabLayout mTb_Title;

    @BindView(R.id.activity_choose_all)
    TextView mChooseAll;

    @BindView(R.id.activity_choose_nothing)
    TextView mChooseNothing;

    @BindView(R.id.activity_choose_floating)
    public FloatingSearchView mFloatingView;

    @BindView(R.id.vp_content)
    ViewPager mVp_Content;

    @BindView(R.id.btn_certain)
    TextView btn_certain;


    @BindView(R.id.bottom_relative)
    RelativeLayout bottom_relative;

    @BindView(R.id.view_bottom_bg)
    View view_bottom_bg;

    private ChoseObjectViewModel mViewModel;
    /**
     * Set the first time setAllClickable(true) runs, so the hideScan events are posted at most
     * once per activity instance.
     */
    private boolean hasInit;

    /**
     * Static guard shared by every launch overload: while true, further launch calls do nothing.
     * It is cleared only in onDestroy, so a second copy cannot be started until this one is
     * destroyed.
     */
    public static boolean singClick;

    private String projectId;

    private boolean isContainClassObj;

    private String type;

    private List<Fragment> mList_fragment = new ArrayList<>();

    private ChoseObjectViewPagerAdapter mAdapter_vp;

    /**
     * Request code for the camera permission request; permissionListener only reacts to callbacks
     * carrying this code.
     */
    public static final int SCAN_CODE = 1111111;
    /**
     * Index of the page last selected in the ViewPager; it indexes mList_fragment, whose order
     * matches the page order.
     */
    private int mCurrentPos;

    /**
     * Objects already present on the caller side. It is replaced by the "obj_msg" extra, which is
     * null when the caller used a launch overload that does not pass it.
     */
    private List<Obj_msg> mObjMsg = new ArrayList<>();
    /**
     * Current selection keyed by obj_id, so reporting the same object twice keeps one entry (the
     * later one). This is the set returned for every type except "1".
     */
    public Map<String, ChuanZhiBean> mMap = new HashMap<>();
    /**
     * Read from the "maxChose" extra with a default of 100. The handler only uses it as a switch:
     * when it is 0 the 100-item check is skipped; any other value enables the check against a
     * fixed 100.
     */
    private int mMaxChose;
    /**
     * Camera permission outcome: on success it opens the scan screen, and on denial it shows a
     * toast. Callbacks with any other request code are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == SCAN_CODE) {
                skipScanCode();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == SCAN_CODE) {
                ToastUtils.showMyToast("相机权限获取失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_floor_object);
        // Views must be bound before getParams_2 and initView touch them, and EventBus
        // registration must happen before initView, which can post events to the tabs.
        ButterKnife.bind(this);
        MyLog.getCassName();
        MyApplication.getSelf().addCreateOrderPageActivity(this);
        EventBus.getDefault().register(this);
        // Must run before initView, which reads type and projectId; type has to be present in the
        // intent, because initView calls type.equals and would throw on null.
        getParams_2();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static launch guard so the screen can be opened again.
        singClick = false;
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            // Drops any pending handler message so a queued finishing reply is not processed after
            // destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void getParams_2() {
        projectId = getIntent().getStringExtra("project_id");
        type = getIntent().getStringExtra("type");
        isContainClassObj = getIntent().getBooleanExtra("isContainClassObj", false);
        // The first two launch overloads pass no "maxChose", so those launches get 100 and the
        // limit check stays active.
        mMaxChose = getIntent().getIntExtra("maxChose", 100);
        mObjMsg = (List<Obj_msg>) getIntent().getSerializableExtra("obj_msg");
    }

    private void initView() {
        myNav.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View v, int position) {
                // Position 0 closes every page registered through addCreateOrderPageActivity;
                // position 1 closes only this page with an OK result that carries no
                // "loucenglist".
                if (position == 0) {
                    MyApplication.getSelf().exitCreateAllOrderPages();
                } else if (position == 1) {
                    setResult(RESULT_OK, new Intent());
                    finish();

                }
            }

            @Override
            public void rightClick(View v, int position) {
                // Position 6 opens the search screen and position 7 opens the scanner after a
                // camera check. Both use request code ADDDX, so onActivityResult forwards their
                // result.
                if (position == 6) {
                    ChoseDXSearchActivity.launch(ChoseObjectActivity.this, "0", projectId, ADDDX, "1".equals(type), isContainClassObj, "", false);
                } else if (position == 7) {
                    CheckPermission(SCAN_CODE);
                }
            }
        });
        mVp_Content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Collapses the floating selection panel whenever a swipe starts or ends.
                mFloatingView.setExpand(false);
            }
        });
        // Type "3" clears the left title and types "1" and "2" label it as cancel; other types
        // keep the layout default.
        if ("3".equals(type)) {
            myNav.setLeftTitle("");
        }
        if ("2".equals(type) || "1".equals(type)) {

            myNav.setLeftTitle("取消");
        }
        mViewModel = new ChoseObjectViewModel((name, params) -> name.hashCode(), ChoseObjectActivity.this);

        mViewModel.initData();

        String[] mStr_Title;
        // Type "5" selects the node title set and gets only the first two fragments below; titles
        // and fragments must stay in the same order because the adapter receives both.
        if (type.equals("5")) {
            mStr_Title = getResources().getStringArray(R.array.array_create_node_object);

        } else {
            mStr_Title=getResources().getStringArray(R.array.array_create_order_object);
        }

        for (String s : mStr_Title) {
            mTb_Title.addTab(mTb_Title.newTab().setText(s));
        }
        // Links the tab strip to the pager, so tapping a tab switches pages and swiping updates
        // the selected tab.
        mTb_Title.setupWithViewPager(mVp_Content);
        // Each fragment receives the project and whether type is "1". The list order (equipment,
        // space, system, floor, shaft, building) sets the page indexes that mCurrentPos and
        // setFragmentState rely on.
        mList_fragment.add(ChoseEquipmentFragment.newInstance(projectId, "1".equals(type)));
        mList_fragment.add(ChoseSpaceFragment.newInstance(projectId, "1".equals(type)));
        if (!type.equals("5")) {
            mList_fragment.add(ChoseSystemFragment.newInstance(projectId, "1".equals(type)));
            mList_fragment.add(ChoseFloorFragment.newInstance(projectId,"1".equals(type)));
            mList_fragment.add(ChoseShaftFragment.newInstance(projectId,"1".equals(type)));
            mList_fragment.add(ChoseBuildingFragment.newInstance(projectId,"1".equals(type)));

        }
        mAdapter_vp = new ChoseObjectViewPagerAdapter(getSupportFragmentManager(), mStr_Title, mList_fragment);
        mVp_Content.setAdapter(mAdapter_vp);
        mVp_Content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Keeps up to six pages on each side of the current one, so all tabs' fragments are
        // created together and stay alive while the user swipes between them.
        mVp_Content.setOffscreenPageLimit(6);
        // In type "1" the bottom bar and confirm button are hidden, and confirming happens from
        // the floating panel, which starts the same collect broadcast as btn_certain.
        if ("1".equals(type)) {
            btn_certain.setVisibility(View.GONE);
            bottom_relative.setVisibility(View.GONE);
            mFloatingView.setSureClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendBroadCast(true);
                }
            });
        }

    }

    /**
     * Asks the current tab's filter view whether it is showing its certain view. If it is, the
     * bottom overlay is shown and the confirm button is disabled. A building tab falls through
     * every branch and counts as false.
     */
    private void setFragmentState() {
        boolean isHasChose = false;
        Fragment fragment = mList_fragment.get(mCurrentPos);
        if (fragment instanceof ChoseEquipmentFragment) {
            isHasChose = ((ChoseEquipmentFragment) fragment).mFilterView.getCertainView();
        } else if (fragment instanceof ChoseSpaceFragment) {
            isHasChose = ((ChoseSpaceFragment) fragment).mFilterView.getCertainView();
        } else if (fragment instanceof ChoseSystemFragment) {
            isHasChose = ((ChoseSystemFragment) fragment).mFilterView.getCertainView();
        } else if (fragment instanceof ChoseFloorFragment) {
            isHasChose = ((ChoseFloorFragment) fragment).mFilterView.getCertainView();
        } else if (fragment instanceof ChoseShaftFragment) {
            isHasChose = ((ChoseShaftFragment) fragment).mFilterView.getCertainView();
        }
        if (isHasChose) {
            view_bottom_bg.setVisibility(View.VISIBLE);
        } else {
            view_bottom_bg.setVisibility(View.GONE);
        }
        // The confirm button is enabled exactly when the filter view is not showing.
        btn_certain.setEnabled(!isHasChose);
    }

    /**
     * Launches for a result delivered to the given fragment. Like the next overload, it sends
     * neither obj_msg nor maxChose.
     */
    public static void launch(Activity activity, Fragment fragment, int requestCode, String project_id, String type, boolean isContraClassObj) {
        if (!singClick) {
            singClick = true;
            Intent intent = new Intent(activity, ChoseObjectActivity.class);
            intent.putExtra("project_id", project_id);
            intent.putExtra("isContainClassObj", isContraClassObj);
            intent.putExtra("type", type);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    public static void launch(Activity activity, int requestCode, String project_id, String type, boolean isContraClassObj) {
        if (!singClick) {
            singClick = true;
            Intent intent = new Intent(activity, ChoseObjectActivity.class);
            intent.putExtra("project_id", project_id);
            intent.putExtra("isContainClassObj", isContraClassObj);
            intent.putExtra("type", type);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The only overload that passes the caller's existing objects and a maxChose value; obj_msg
     * must be a Serializable List implementation for the cast to succeed.
     */
    public static void launch(Activity activity, int requestCode
            , String projectId, String type, boolean isContainClassObj, List<Obj_msg> obj_msg, int maxChose) {
        if (!singClick) {
            singClick = true;
            Intent intent = new Intent(activity, ChoseObjectActivity.class);
            intent.putExtra("project_id", projectId);
            intent.putExtra("isContainClassObj", isContainClassObj);
            intent.putExtra("type", type);
            intent.putExtra("obj_msg", (Serializable) obj_msg);
            intent.putExtra("maxChose", maxChose);
            activity.startActivityForResult(intent, requestCode);
        }
    }


    @OnClick({R.id.activity_choose_all, R.id.activity_choose_nothing, R.id.btn_certain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Select all posts code 1 to the tabs and shows the "choose nothing" action; choose
            // nothing posts code 2 and hides it again.
            case R.id.activity_choose_all://全选
                sendAllSelectBroadCast(1);
                setNothingClickable(true);
                break;
            case R.id.activity_choose_nothing:
                sendAllSelectBroadCast(2);
                setNothingClickable(false);
                break;
            case R.id.btn_certain:
                sendBroadCast(true);
                break;
        }
    }

    /**
     * Posts a select-all code (1 all, 2 none, 3 after clearing the panel) to each visible tab's
     * event type. Only the six-tab branch also zeroes the reply counter.
     */
    public void sendAllSelectBroadCast(int allSelect) {
        if (type.equals("5")) {
            EventBus.getDefault().post(new ChoseEquipmentEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseSpaceEventBus().setAllSelect(allSelect));
        } else {
            count = 0;
            EventBus.getDefault().post(new ChoseEquipmentEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseSpaceEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseSystemEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseFloorEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseShaftEventBus().setAllSelect(allSelect));
            EventBus.getDefault().post(new ChoseBuildingEventBus().setAllSelect(allSelect));

        }

    }

    /**
     * Requests the camera permission with the given request code. When a rationale is needed, the
     * library's rationale dialog is shown before the request continues; the outcome arrives in
     * permissionListener.
     */
    public void CheckPermission(int requestCode) {
        AndPermission.with(this).requestCode(requestCode)
                .permission(Permission.CAMERA)
                .callback(permissionListener)
                .rationale((requestCode1, rationale) -> AndPermission.rationaleDialog(this, rationale).show())
                .start();
    }

    private void skipScanCode() {
        ScanCodeActivitytwo.launch(ChoseObjectActivity.this, projectId, ADDDX);
    }

    /**
     * Number of onFragmentInteraction calls since the last reset. The handler reads it, through
     * arg1, to decide when every tab has replied.
     */
    private int count = 0;

    /**
     * Starts a collect round: the counter is reset, then each tab's event carries isGetInfo and
     * the isFinish flag. With isFinish true, each reply goes to the handler, which finishes after
     * 2 replies for type "5" or 6 for other types.
     */
    public void sendBroadCast(boolean isFinish) {
        count = 0;
        if (type.equals("5")) {
            EventBus.getDefault().post(new ChoseEquipmentEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseSpaceEventBus().setIsGetInfo(true).setIsFinish(isFinish));
        } else {
            EventBus.getDefault().post(new ChoseEquipmentEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseSpaceEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseSystemEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseFloorEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseShaftEventBus().setIsGetInfo(true).setIsFinish(isFinish));
            EventBus.getDefault().post(new ChoseBuildingEventBus().setIsGetInfo(true).setIsFinish(isFinish));

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the search and scan screens (request ADDDX) are handled: their
        // "loucenglist" extra is passed straight back to this screen's caller, and this screen
        // closes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ADDDX) {
                Intent intent = new Intent();
                intent.putExtra("loucenglist", data.getSerializableExtra("loucenglist"));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Request code shared by the search and scan screens, whose results are forwarded unchanged.
     */
    private static final int ADDDX = 1100;
    /**
     * Concatenation of every list delivered in finishing replies; returned as-is for type "1" and
     * emptied when the limit dialog is dismissed.
     */
    private ArrayList<ChuanZhiBean> mList_sendValue = new ArrayList<>();

    /**
     * Counts the objects the caller would hold after adding the selection: the sizes of both
     * lists, minus one for every pair sharing an obj_id. For example, 60 chosen and 50 existing
     * with 5 shared ids give 60 + 50 - 5 = 105, which exceeds the limit.
     */
    private int addData(ArrayList<ChuanZhiBean> list_lao, List<Obj_msg> mObjMsg) {
        int chose = list_lao.size();
        int unChose = mObjMsg.size();
        int total = chose + unChose;
        for (int i = 0; i < list_lao.size(); i++) {
            for (int j = 0; j < mObjMsg.size(); j++) {
                if (mObjMsg.get(j).obj_id.equals(list_lao.get(i).obj_id)) {
                    total--;
                }
            }
        }
        return total;
    }

    /**
     * Non-cancelable notice about the 100-item limit. Its button resets the reply counter and
     * clears the accumulated lists, so the next confirm starts a fresh collect round.
     */
    private void showMaxValueDialog() {
        MyDialogViewSingle mDialogViewSingle = new MyDialogViewSingle(this) {
            @Override
            protected void onBottomClick() {
                count = 0;
                mList_sendValue.clear();
                dismiss();
            }
        };
        mDialogViewSingle.setCancel(false);
        mDialogViewSingle.show();
        mDialogViewSingle.setButtonNotice("我知道了");
        mDialogViewSingle.setContent("每次添加不超过100个");
    }

    /**
     * Created on the main thread during construction, so messages are handled on the main looper;
     * the weak reference inside keeps queued messages from holding the activity.
     */
    private Handler mHandler = new ChoseObjectHandler(this);

    @Override
    public synchronized void onFragmentInteraction(ArrayList<ChuanZhiBean> list, boolean isFinish) {
        ++count;
        if (isFinish) {
            Message message = new Message();
            message.obj = list;
            message.what = 0;
            message.arg1 = count;
            mHandler.sendMessage(message);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // Merges by obj_id, so an object reported by several tabs or several times appears
                // once in mMap.
                mMap.put(list.get(i).obj_id, list.get(i));
            }
            // With a non-empty selection, the confirm button is enabled and the floating panel
            // lists mMap; otherwise both are greyed out or hidden.
            if (!CommonUtils.IsNull(mMap)) {
                btn_certain.setEnabled(true);
                btn_certain.setBackground(getResources().getDrawable(R.drawable.chu_li_but_style));
                mFloatingView.setVisibility(View.VISIBLE);
                mFloatingView.setStyle(0);
                mFloatingView.setItems(mMap);
            } else {
                btn_certain.setEnabled(false);
                btn_certain.setBackground(getResources().getDrawable(R.drawable.bg_state_round_gray));
                mFloatingView.setVisibility(View.GONE);
            }
            // Reinstalled on every update. Removing one chip drops it from mMap, disables confirm
            // once the map is empty, and tells every tab to refresh that obj_id.
            mFloatingView.setOnDeleteChose(bean -> {
                mMap.remove(bean.obj_id);
                if (CommonUtils.IsNull(mMap)) {
                    mChooseNothing.setVisibility(View.GONE);
                    btn_certain.setEnabled(false);
                    btn_certain.setBackground(getResources().getDrawable(R.drawable.bg_state_round_gray));

                }
                reData(bean.obj_id);
            });
            // Clearing the whole panel empties mMap, posts select-all code 3 and asks every tab to
            // refresh.
            mFloatingView.setOnAllClear(() -> {
                mMap.clear();
                mChooseNothing.setVisibility(View.GONE);
                btn_certain.setEnabled(false);
                btn_certain.setBackground(getResources().getDrawable(R.drawable.bg_state_round_gray));
                sendAllSelectBroadCast(3);
                reData();
            });
        }
    }

    /**
     * Always posts to all six event types, including for type "5"; posts with no subscriber are
     * simply not delivered.
     */
    public void reData() {
        EventBus.getDefault().post(new ChoseEquipmentEventBus().setReData(true));
        EventBus.getDefault().post(new ChoseSpaceEventBus().setReData(true));
        EventBus.getDefault().post(new ChoseSystemEventBus().setReData(true));
        EventBus.getDefault().post(new ChoseFloorEventBus().setReData(true));
        EventBus.getDefault().post(new ChoseShaftEventBus().setReData(true));
        EventBus.getDefault().post(new ChoseBuildingEventBus().setReData(true));

    }

    /**
     * Same as reData() but carries the obj_id, so each tab can refresh the state of a single
     * removed object.
     */
    public void reData(String obj_id) {
        EventBus.getDefault().post(new ChoseEquipmentEventBus().setReData(true).setObjId(obj_id));
        EventBus.getDefault().post(new ChoseSpaceEventBus().setReData(true).setObjId(obj_id));
        EventBus.getDefault().post(new ChoseSystemEventBus().setReData(true).setObjId(obj_id));
        EventBus.getDefault().post(new ChoseFloorEventBus().setReData(true).setObjId(obj_id));
        EventBus.getDefault().post(new ChoseShaftEventBus().setReData(true).setObjId(obj_id));
        EventBus.getDefault().post(new ChoseBuildingEventBus().setReData(true).setObjId(obj_id));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            setResult(RESULT_OK, new Intent());
            finish();

        }
        return false;
    }

    /**
     * Enables or greys out the "choose all" action; the hideScan broadcast only goes out the first
     * time it is enabled.
     */
    public void setAllClickable(boolean clickable) {
        mChooseAll.setEnabled(clickable);
        if (clickable) {
            if (!hasInit) {
                EventBus.getDefault().post(new ChoseEquipmentEventBus().hideScan(true));
                EventBus.getDefault().post(new ChoseSpaceEventBus().hideScan(true));
                EventBus.getDefault().post(new ChoseSystemEventBus().hideScan(true));
                EventBus.getDefault().post(new ChoseFloorEventBus().hideScan(true));
                EventBus.getDefault().post(new ChoseShaftEventBus().hideScan(true));
                EventBus.getDefault().post(new ChoseBuildingEventBus().hideScan(true));
            }
            hasInit = true;
            mChooseAll.setTextColor(getResources().getColor(R.color.BgBlue_2F48B7));
        } else {
            mChooseAll.setTextColor(getResources().getColor(R.color.gray_4D272727));
        }
    }

    /**
     * Unlike setAllClickable, posts hideScan to all six tab event types on every call.
     */
    public void hideScan(){
        EventBus.getDefault().post(new ChoseEquipmentEventBus().hideScan(true));
        EventBus.getDefault().post(new ChoseSpaceEventBus().hideScan(true));
        EventBus.getDefault().post(new ChoseSystemEventBus().hideScan(true));
        EventBus.getDefault().post(new ChoseFloorEventBus().hideScan(true));
        EventBus.getDefault().post(new ChoseShaftEventBus().hideScan(true));
        EventBus.getDefault().post(new ChoseBuildingEventBus().hideScan(true));
    }

    public void setNothingClickable(boolean clickable) {
        mChooseNothing.setClickable(clickable);
        if (clickable) {
            mChooseNothing.setVisibility(View.VISIBLE);
            mChooseNothing.setTextColor(getResources().getColor(R.color.BgBlue_2F48B7));
        } else {
            mChooseNothing.setVisibility(View.GONE);
            mChooseNothing.setTextColor(getResources().getColor(R.color.gray_4D272727));
        }
    }

    public void setFloatingExpand(boolean isExpand) {
        mFloatingView.setExpand(isExpand);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoseObjectEventBus event) {
    }


    /**
     * Static class so it holds no implicit reference to the activity; it reaches the activity only
     * through the weak reference and does nothing once that has been cleared.
     */
    private static class ChoseObjectHandler extends Handler {
        WeakReference<ChoseObjectActivity> weakReference;

        private ChoseObjectHandler(ChoseObjectActivity choseObjectActivity) {
            weakReference = new WeakReference<>(choseObjectActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ChoseObjectActivity activity = weakReference.get();
            if (activity != null) {
                // Each finishing reply's list is first appended to mList_sendValue; arg1 then
                // decides whether all tabs have answered.
                if (msg.what == 0) {
                    ArrayList<ChuanZhiBean> list = (ArrayList<ChuanZhiBean>) msg.obj;
                    activity.mList_sendValue.addAll(list);
                    // Type "5" finishes on the second reply. It returns the values of mMap and,
                    // unless mMaxChose is 0, stops with the limit dialog if the selection alone or
                    // its union with obj_msg exceeds 100.
                    if (activity.type.equals("5") && msg.arg1 == 2) {
                        ArrayList<ChuanZhiBean> mBean = new ArrayList<>();
                        for (ChuanZhiBean bean : activity.mMap.values()) {
                            mBean.add(bean);
                        }
                        if (activity.mMaxChose != 0) {
                            if (mBean.size() > 100 || (!CommonUtils.IsNull(activity.mObjMsg)
                                    && activity.addData(mBean, activity.mObjMsg) > 100)) {
                                activity.showMaxValueDialog();
                                return;
                            }
                        }
                        Intent intent = new Intent();
                        intent.putExtra("loucenglist", mBean);
                        MyLog.e("返回的数目=" + mBean.size());
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    } else if (msg.arg1 == 6) {
                        // Type "1" returns the concatenated reply lists without a limit check.
                        if (activity.type.equals("1")) {
                            Intent intent = new Intent();
                            intent.putExtra("loucenglist", activity.mList_sendValue);
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                        } else {
                            ArrayList<ChuanZhiBean> mBean = new ArrayList<>();
                            for (ChuanZhiBean bean : activity.mMap.values()) {
                                mBean.add(bean);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("loucenglist", mBean);
                            MyLog.e("返回的数目=" + mBean.size());
                            // Unless mMaxChose is 0, the selection is checked against 100. When
                            // obj_msg is present, the overlap-adjusted union from addData is also
                            // checked; for example, 98 chosen plus 10 existing with 3 shared gives
                            // 105, which shows the dialog.
                            if (activity.mMaxChose != 0) {
                                ArrayList<ChuanZhiBean> list_lao = new ArrayList<>();
                                if (!CommonUtils.IsNull(activity.mObjMsg)) {
                                    if (mBean.size() > 100 || activity.addData(mBean, activity.mObjMsg) > 100) {
                                        activity.showMaxValueDialog();
                                        return;
                                    }
                                } else {
                                    if (mBean.size() > 100) {
                                        activity.showMaxValueDialog();
                                        return;
                                    }
                                }
                            }
                            activity.setResult(RESULT_OK, intent);
                            activity.finish();
                        }
                    }
                }
            }
        }
    }
}
