/*
 * Shows a floor plan in a FloorScene and plots work items from a view model as points on it.
 * Tapping near points pages through their summaries, or, in create mode, picks a coordinate for a
 * new check. Startup reads the launch extras, then builds the view models and navigation for one
 * of three modes: create, review (isCheckReview) or list mode keyed by checkInfoBean.isTake. Each
 * load goes from sendRequest to a view-model callback, then to initList to rebuild the points and
 * to loadMap/loadOfflineMap to fetch and fit the plan. Filter and problem-type choices come back
 * as EventBus events that update request parameters and call sendRequest again, while isRefresh
 * keeps onResume from loading a second time.
 */
package cn.brinolix.cadengine

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import cn.brinolix.android.cadengine.FloorScene
import cn.brinolix.android.cadengine.items.PointItem
import cn.brinolix.android.cadengine.types.Point

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChooseFloorAdapter
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.Event.WillDoEventMapVPAdapter
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckDetailsActivityHelp
import com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage.CheckManageActivity
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck.CreateNewCheckActivityHelp
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.Common_Select_Page
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.FilterEventBusBean
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.PullDownPopupWindow
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Check.WaitingCheckListActivity
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoCheckActivity
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Event.WillDoEventMapFragment
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeApplyDetailActivity
import com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Task.NodeDetailActivity
import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Request.RequestGetReviewProblemBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.CheckInfoBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result.QueryEventListBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.EventCenterEventBus.EventCenterEventBus
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.BaseEventPointBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryAuditTaskListBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryExecuteTaskListBean
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.QueryPendingEventListBean
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DensityUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Check.PendingReviewIssuesViewModel
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.Event.WillDoEventMapViewModel

import java.io.File
import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.android.synthetic.main.activity_map.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Runs in one of three modes fixed at launch. isCreate makes the scene editable so a location can
 * be picked, and isCheckReview loads review problems through PendingReviewIssuesViewModel.
 * Otherwise checkInfoBean.isTake ("0", "2", "5" or "6") selects which list WillDoEventMapViewModel
 * requests. It also receives taps on WillDoEventMapFragment pages through onClick.
 */
class MapActivity : FatherActivity(), WillDoEventMapFragment.onClickListener {

    // true：复查问题地图模式
    internal var isCheckReview:Boolean= false
    /**
     * Set only in review mode by getParams_2; since it is lateinit, reading it in any other mode
     * throws UninitializedPropertyAccessException. sendRequest hands this same object to the
     * review view model, so filter edits made here are what gets requested.
     */
    internal lateinit var requestGetReviewProblemBean:RequestGetReviewProblemBean
    /**
     * Created in initView only when isCheckReview is true, so the same lateinit rule as the
     * request bean applies.
     */
    private lateinit var pendingReviewIssuesViewModel: PendingReviewIssuesViewModel
    /**
     * Create mode makes the scene editable and routes the right nav button to getLocation;
     * sendRequest checks it before any other mode.
     */
    private var isCreate:Boolean=false
    /**
     * Chooses filter page code 52 over 50 and is passed to the exception helper through
     * setIsRealNeedNetworkError.
     */
    private var isAppliction:Boolean=false
    /**
     * Holds the point items and the user's picked point; graphyView draws it and reports taps
     * through setOnSingleTopUp.
     */
    val scene:FloorScene= FloorScene()
    //点击选点的基准距离
    val distance:Float= 1800f
    /**
     * Tap radius in scene units, recomputed on every tap from distance and the view's current
     * scale.
     */
    var realDistance:Float = 0f
    private var isWillDo:Boolean=false  //用于判断是否是我待处理的筛选地图项
    /**
     * Starts as an empty bean, which review mode keeps; other modes replace it with the launch
     * extra, which then supplies project, floor, map URL and isTake.
     */
    internal var checkInfoBean:CheckInfoBean?= CheckInfoBean()
    /**
     * Problem-type selection shared with PullDownPopupWindow; it is replaced by an incoming
     * ChuanZhiBean with enter 803, and its obj_id mirrors problemTypeId.
     */
    private var sendValue = ChuanZhiBean()
    /**
     * Current filter; it is passed to the filter pages and list activities, and replaced whole by
     * filter events and by a bean passed at launch.
     */
    var mFilterEventBusBean = FilterEventBusBean()
    private var mAdapter: WillDoEventMapVPAdapter?= null
    /**
     * One WillDoEventMapFragment for each point inside the tap radius; cleared at the start of
     * every tap.
     */
    private val mList_fragment = ArrayList<Fragment>()
    private var mTitle = arrayOf<String>()
    /**
     * Network-error text for the exception helper, chosen once in initView by mode.
     */
    private var noNetwork = ""
    internal var chooseFloorAdapter:ChooseFloorAdapter?=null
    /**
     * Filled by the second launch overload and null after the other overloads; getLocation
     * forwards these to the create page.
     */
    private var obj_name:String?=null
    private var obj_code:String?=null
    private var obj_id:String?=null

    companion object {
        /**
         * Launch for list or create mode without an object; the filter bean may be null, and
         * initView then keeps its own defaults.
         */
        fun  launch(activity: Activity, bean: CheckInfoBean,  isCreate:Boolean,isAppliction: Boolean,mFilterEventBusBean:FilterEventBusBean?,problemTypeId:String){
            val intent=Intent(activity,MapActivity::class.java)
            intent.putExtra("CheckInfoBean",bean)
            intent.putExtra("isCreate",isCreate)
            intent.putExtra("isAppliction",isAppliction)
            intent.putExtra("FilterEventBusBean",mFilterEventBusBean)
            intent.putExtra("problemTypeId",problemTypeId)
            activity.startActivity(intent)

        }
        /**
         * Same as the overload above, plus the object id, name and code that getLocation later
         * passes to the create page.
         */
        fun launch(activity: Activity,bean: CheckInfoBean,  isCreate:Boolean,isAppliction: Boolean,mFilterEventBusBean:FilterEventBusBean?,problemTypeId:String,obj_id:String,obj_name:String,obj_code:String){
            val intent=Intent(activity,MapActivity::class.java)
            intent.putExtra("CheckInfoBean",bean)
            intent.putExtra("isCreate",isCreate)
            intent.putExtra("isAppliction",isAppliction)
            intent.putExtra("FilterEventBusBean",mFilterEventBusBean)
            intent.putExtra("problemTypeId",problemTypeId)
            intent.putExtra("obj_name",obj_name)
            intent.putExtra("obj_code",obj_code)
            intent.putExtra("obj_id",obj_id)
            activity.startActivity(intent)
        }

        /**
         * Launch for review mode; getParams_2 reads mapUrl with !!, so it must be present, and
         * isWillDo picks filter code 67 over 68.
         */
        fun launch(activity: Activity,bean: RequestGetReviewProblemBean,isCheckReview: Boolean,mapUrl: String,isWillDo:Boolean) {
            val intent=Intent(activity,MapActivity::class.java)
            intent.putExtra("RequestGetReviewProblemBean",bean)
            intent.putExtra("isCheckReview",isCheckReview)
            intent.putExtra("mapUrl",mapUrl)
            intent.putExtra("isWillDo",isWillDo)
            activity.startActivity(intent)
        }
    }

    /**
     * In review mode this is built with a no-op callback, because loadMap always goes through its
     * checkUpdate.
     */
    private var mViewModel: WillDoEventMapViewModel? = null
    /**
     * Problem-type filter taken from the launch extra or the 803 popup; it is pushed into the view
     * model with refreshProblemId and forwarded to the list activities.
     */
    private var problemTypeId: String? = null
    internal var check_review_map_url="" //复查矢量图
    /**
     * Delivered on the main thread while the activity is registered, from onCreate to onDestroy,
     * so it also runs while another page is in front.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(bus: EventCenterEventBus) {
        // Drops the current scene item and zeroes the picked point, which getLocation treats as no
        // location chosen; only a bus with isRefresh set reloads.
        scene.removeItem(scene.item!!)
        scene.point.mX= 0f
        scene.point.mY=0f
        // Clearing isRefresh before the request means the next onResume does not send a second
        // request for this reload.
        if (bus.isRefresh)
        {
            isRefresh=false
            scene.removeAllItem()
            sendRequest()
        }
    }

    /**
     * Starts true so the first onResume loads; onStop sets it again, and every event handler that
     * reloads clears it.
     */
    private var isRefresh:Boolean=true

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(bus: ChuanZhiBean) {
        // 803 is the code this activity passes to PullDownPopupWindow, so only selections tagged
        // with it are handled. The new type is stored and pushed to the view model, the points are
        // reloaded, and the tap pager is hidden.
        if (bus.enter==803)//地图页问题类型选择
        {
            isRefresh=false
            sendValue=bus
            problemTypeId=bus.obj_id
            mViewModel!!.refreshProblemId(checkInfoBean!!.isTake,problemTypeId)
            scene.removeAllItem()
            sendRequest()
            rl_list.visibility=View.GONE
        }
    }

    /**
     * Filter results arrive tagged with the code this activity passed to Common_Select_Page. Codes
     * 52 and 50 are list filters that go to WillDoEventMapViewModel.refreshParams, while 67 and 68
     * are review filters copied into requestGetReviewProblemBean. Each branch stores the bus as
     * the current filter but reloads only when bus.isRefresh is set; other types only hide the tap
     * pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    fun onEvent(bus: FilterEventBusBean) {
        rl_list.visibility=View.GONE
        if (bus.type == 52)//我的行动点击非复查
        {
            mFilterEventBusBean=bus
            if (bus.isRefresh)
            {
                isRefresh=false
                // isRealFilter selects the notice that is shown if the reload comes back empty.
                if (bus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果")
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无待处理承接查验")
                }

                mViewModel!!.refreshParams(checkInfoBean!!.isTake,bus.urgencyCode,bus.nodeOverdue,bus.eventState)
                scene.removeAllItem()
                sendRequest()
            }
        } else if (bus.type == 50)//我待处理点击非复查
        {
            mFilterEventBusBean=bus
            if (bus.isRefresh) {
                isRefresh = false
                if (bus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果")
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("暂无待处理承接查验")
                }

                mViewModel!!.refreshParams(checkInfoBean!!.isTake,bus.urgencyCode,bus.nodeOverdue,bus.eventState)
                scene.removeAllItem()
                sendRequest()
            }
        }
        else if(bus.type == 67){//我待处理点击复查
            mFilterEventBusBean=bus
            if (bus.isRefresh) {
                isRefresh = false
                if (bus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("暂无复核").showNoContent()
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果")
                }

                // The review bean's lists are cleared and then receive at most one entry each, so
                // an empty specialty or state leaves its list empty.
                requestGetReviewProblemBean.domainIds.clear()
                if (!TextUtils.isEmpty(bus.specialty)){
                    requestGetReviewProblemBean.domainIds.add(bus.specialty)
                }
                requestGetReviewProblemBean.urgentTypeId=bus.urgencyCode
                requestGetReviewProblemBean.eventStateIds.clear()
                if (!TextUtils.isEmpty(bus.eventState)){
                    requestGetReviewProblemBean.eventStateIds.add(bus.eventState)
                }
                requestGetReviewProblemBean.isOvdue=bus.nodeOverdue
                requestGetReviewProblemBean.reCheckStatus=bus.reCheckStatus

                sendRequest()
            }
        }
        else if(bus.type == 68){//我行动点击复查
            // Same handling as type 67, plus the round, frequency and acceptance type fields.
            mFilterEventBusBean=bus
            if (bus.isRefresh) {
                isRefresh = false
                if (bus.isRealFilter) {
                    mShowExceptionUIHelper.setNotice_noContent("暂无复核").showNoContent()
                } else {
                    mShowExceptionUIHelper.setNotice_noContent("筛选无结果")
                }

                requestGetReviewProblemBean.domainIds.clear()
                if (!TextUtils.isEmpty(bus.specialty)){
                    requestGetReviewProblemBean.domainIds.add(bus.specialty)
                }
                requestGetReviewProblemBean.urgentTypeId=bus.urgencyCode
                requestGetReviewProblemBean.eventStateIds.clear()
                if (!TextUtils.isEmpty(bus.eventState)){
                    requestGetReviewProblemBean.eventStateIds.add(bus.eventState)
                }
                requestGetReviewProblemBean.isOvdue=bus.nodeOverdue
                requestGetReviewProblemBean.reCheckStatus=bus.reCheckStatus
                //增加轮次、次数、类型的筛选
                requestGetReviewProblemBean.round=bus.round
                requestGetReviewProblemBean.frequency=bus.frequency
                requestGetReviewProblemBean.isAcceptance=bus.peoblemType
                sendRequest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        // Hardware acceleration is requested for the window on every brand except HUAWEI.
        if (Build.BRAND != "HUAWEI")
        {
            this.window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }
        MyLog.getCassName()
        // Registered here and unregistered in onDestroy, so filter and popup results reach this
        // activity even while it is stopped.
        EventBus.getDefault().register(this)
        // Must run before initView, which reads the mode flags and beans set here.
        getParams_2()
        initView()
        // Paired with removeCreateEventCertainActivity in onDestroy.
        MyApplication.getSelf().addCreateEventActivity(this)
    }



    override fun onPause() {
        super.onPause()
        // Clears the view's drawing flag while the page is paused.
        graphyView.isDrawing=(false)
    }

    override fun onStop() {
        super.onStop()
        // Arms a reload for the next onResume; an event handler that reloads by itself clears it
        // again.
        isRefresh=true
    }



    override fun onDestroy() {

        super.onDestroy()
        EventBus.getDefault().unregister(this)
        MyApplication.getSelf().removeCreateEventCertainActivity(this)
    }

    /**
     * Reads the launch extras into the mode flags and beans; which extras are read depends on
     * isCheckReview.
     */
    private fun getParams_2() {
        isCreate= intent.getBooleanExtra("isCreate",false)
        isAppliction=intent.getBooleanExtra("isAppliction",false)
        isCheckReview=intent.getBooleanExtra("isCheckReview",false)
        if (isCheckReview){
            requestGetReviewProblemBean=intent.getSerializableExtra("RequestGetReviewProblemBean")as RequestGetReviewProblemBean
            check_review_map_url=intent.getStringExtra("mapUrl")!!
            isWillDo=intent.getBooleanExtra("isWillDo",false)
            // Outside the will-do entry, the review filter fields are copied into the filter bean,
            // so the type 68 filter page opens with the current acceptance type, round and
            // frequency.
            if (!isWillDo){
                mFilterEventBusBean.peoblemType=requestGetReviewProblemBean.isAcceptance
                mFilterEventBusBean.round=requestGetReviewProblemBean.round
                mFilterEventBusBean.frequency=requestGetReviewProblemBean.frequency
            }
        }else {
            checkInfoBean=intent.getSerializableExtra("CheckInfoBean") as CheckInfoBean
            obj_name=intent.getStringExtra("obj_name")
            obj_code=intent.getStringExtra("obj_code")
            obj_id=intent.getStringExtra("obj_id")
        }
    }

    /**
     * Builds everything once per activity: the tap handler, the view model for the mode, the
     * exception view, the nav bar, default filter values and the button listeners. It sends no
     * request itself; the first load comes from onResume, because isRefresh starts true.
     */
    private fun initView() {

        rl_list.setVisibility(View.GONE)
        graphyView.scene=(scene)
        // Only create mode lets the user place a point.
        scene.canEdit=(isCreate)
        scene.setOnSingleTopUp(object : FloorScene.OnSingleTopUp {
            override fun onSingUp(x: Float, y: Float) {
                mList_fragment.clear()
                // The radius shrinks as the view zooms in. With defaultPointScale 1 and scale 2,
                // 1800 becomes 900 scene units; at scale 0.5 it becomes 3600.
                realDistance=distance*graphyView.defaultPointScale/graphyView.scale
                if (isCheckReview) {
                    // Each item within the radius gets a page, and the fragment keeps its index
                    // into data_Array, which click uses later.
                    for (i in pendingReviewIssuesViewModel.data_Array.indices) {
                        if (pendingReviewIssuesViewModel.data_Array[i].cell_Value is QueryEventListBean.Content) {
                            var data= pendingReviewIssuesViewModel.data_Array[i].cell_Value as QueryEventListBean.Content
                            // 简单距离比较
                            var juli = sqrt(((abs((x - data.gisCoordinate.x.toFloat())).toDouble()).pow(2)) + ((abs((-y - data.gisCoordinate.y.toFloat())).toDouble()).pow(2))).toInt()
                            if (juli< realDistance)
                                mList_fragment.add(WillDoEventMapFragment.newInstance(data,i,true))
                        }
                    }
                } else {
                    // Four cell types are tested here and any other cell value is skipped; only
                    // QueryEventListBean.Content passes false as the review flag.
                    for (i in mViewModel!!.data_Array.indices) {
                        if (mViewModel!!.data_Array[i].cell_Value is QueryAuditTaskListBean) {
                            var data= mViewModel!!.data_Array[i].cell_Value as QueryAuditTaskListBean
                            // 简单距离比较
                            var juli = sqrt(((abs((x - data.gisCoordinate.x.toFloat())).toDouble()).pow(2)) + ((abs((-y - data.gisCoordinate.y.toFloat())).toDouble()).pow(2))).toInt()
                            if (juli< realDistance)
                                mList_fragment.add(WillDoEventMapFragment.newInstance(data,i))
                        } else if (mViewModel!!.data_Array[i].cell_Value is QueryPendingEventListBean) {
                            var data= mViewModel!!.data_Array[i].cell_Value as QueryPendingEventListBean
                            // 简单距离比较
                            var juli = sqrt(((abs((x - data.gisCoordinate.x.toFloat())).toDouble()).pow(2)) + ((abs((-y - data.gisCoordinate.y.toFloat())).toDouble()).pow(2))).toInt()
                            if (juli< realDistance)
                                mList_fragment.add(WillDoEventMapFragment.newInstance(data,i))
                        }else if (mViewModel!!.data_Array[i].cell_Value is QueryEventListBean.Content) {
                            var data= mViewModel!!.data_Array[i].cell_Value as QueryEventListBean.Content
                            // 简单距离比较
                            var juli = sqrt(((abs((x - data.gisCoordinate.x.toFloat())).toDouble()).pow(2)) + ((abs((-y - data.gisCoordinate.y.toFloat())).toDouble()).pow(2))).toInt()
                            if (juli< realDistance)
                                mList_fragment.add(WillDoEventMapFragment.newInstance(data,i,false))
                        }else if (mViewModel!!.data_Array[i].cell_Value is QueryExecuteTaskListBean) {
                            var data= mViewModel!!.data_Array[i].cell_Value as QueryExecuteTaskListBean
                            // 简单距离比较
                            var juli = sqrt(((abs((x - data.gisCoordinate.x.toFloat())).toDouble()).pow(2)) + ((abs((-y - data.gisCoordinate.y.toFloat())).toDouble()).pow(2))).toInt()
                            if (juli< realDistance)
                                mList_fragment.add(WillDoEventMapFragment.newInstance(data,i))
                        }
                    }
                }
                // With no hit the pager is hidden; otherwise a fresh adapter is built over this
                // tap's fragments and the indicator is restyled each time.
                if (CommonUtils.IsNull(mList_fragment)) {
                    rl_list.setVisibility(View.GONE)
                }else{
                    // One title slot per page, all left null.
                    mTitle = arrayOfNulls<String>(mList_fragment.size) as Array<String>
                    mAdapter= WillDoEventMapVPAdapter(supportFragmentManager,mTitle,mList_fragment)
                    vp_content.pageMargin = DensityUtils.dp2px(this@MapActivity,10f)
                    vp_content.adapter=mAdapter
                    circlePageIndicator.setViewPager(vp_content)
                    circlePageIndicator.radius=DensityUtils.dp2px(this@MapActivity,3f).toFloat()
                    circlePageIndicator.setBackgroundColor(ContextCompat.getColor(this@MapActivity,R.color.BgGray_f7f7f7))
                    circlePageIndicator.setPageColor(ContextCompat.getColor(this@MapActivity,R.color.bgGray_bbbed6))
                    circlePageIndicator.setFillColor(ContextCompat.getColor(this@MapActivity,R.color.BgBlue_303b8a))
                    circlePageIndicator.setStrokeColor(ContextCompat.getColor(this@MapActivity,R.color.bgGray_bbbed6))
                    circlePageIndicator.setStrokeWidth(1f)
                    circlePageIndicator.visibility=View.VISIBLE
                    rl_list.setVisibility(View.VISIBLE)
                }
            }
        })
        if (isCheckReview) {
            // In review mode, a loaded list draws the points and then loads the map, and an empty
            // list loads only the map. Without a map URL, the no-map state refreshUI(2) is shown
            // instead.
            pendingReviewIssuesViewModel = PendingReviewIssuesViewModel(object : BaseViewModelInterface {
                    override fun SendDircetive(keyword: String?, baseModel: Any?) {
                        when (keyword) {
                            "load_success" -> {//列表加载成功
                                if (TextUtils.isEmpty(check_review_map_url)) {
                                    mShowExceptionUIHelper.refreshUI(2)
                                    dismiss()
                                } else {//绘制问题点
                                    initList()
                                    loadMap(check_review_map_url,true)
                                }
                            }
                            "load_failure" -> {
                                mShowExceptionUIHelper.refreshUI(0)
                                dismiss()
                            }
                            "no_data" -> {//列表无数据
                                if (TextUtils.isEmpty(check_review_map_url)) {
                                    mShowExceptionUIHelper.refreshUI(2)
                                    dismiss()
                                } else {
                                    loadMap(check_review_map_url,true)
                                }
                            }
                        }
                    }

                }, this)
            // Used only for the checkUpdate call in loadMap in this mode, so its directives are
            // ignored.
            mViewModel = WillDoEventMapViewModel(BaseViewModelInterface { _, _ -> }, this)
        } else {
            // On failure the points are still drawn from whatever data_Array holds, and the map is
            // loaded with isSuccess false, which makes loadOfflineMap go straight to setBitmap.
            mViewModel = WillDoEventMapViewModel(object : BaseViewModelInterface {
                override fun SendDircetive(keyword: String?, baseModel: Any?) {
                    when (keyword) {
                        "success_get_event_list" -> {
                            if (TextUtils.isEmpty(checkInfoBean!!.map_url)) {
                                mShowExceptionUIHelper.refreshUI(2)
                                dismiss()
                            } else {//绘制问题点
                                initList()

                                loadMap(checkInfoBean!!.map_url,true)
                            }
                        }
                        "failure_get_event_list" -> {
                            initList()
                            loadMap(checkInfoBean!!.map_url,false)
                        }
                        "success_get_event_list_zero" -> {
                            if (TextUtils.isEmpty(checkInfoBean!!.map_url)) {
                                mShowExceptionUIHelper.refreshUI(2)
                                dismiss()
                            } else {//绘制问题点
                                initList()

                                loadMap(checkInfoBean!!.map_url,true)
                                // Shown after the map load has started, so the plan still appears
                                // while the user is told there are no checks.
                                showErrorWithStatus("暂无承接查验")
                            }
                        }

                    }
                }

            }, this)
        }

        // Only plain list mode suggests using the problem-type filter; create and review modes get
        // a short error text.
        noNetwork = if(!(isCreate || isCheckReview)) "当前网络状态不佳\n请点击下拉，通过问题类型筛选" else  "网络异常"
        initShowExceptionView(view_false,object : OnNetWorkRetryListener{
            override fun retry() {
                // Retry does nothing while the current mode has no floor id.
                if (isCheckReview) {
                    if (TextUtils.isEmpty(requestGetReviewProblemBean.floorId))
                        return
                }else{
                    if (TextUtils.isEmpty(checkInfoBean!!.floorId))
                        return
                }
                sendRequest()
            }

        }).setNotice_noContent("当前楼层暂无平面图").setNotice_noNetwork(noNetwork).setIsRealNeedNetworkError(isAppliction)
        // Nav setup depends on the mode. Create mode hides the second title row and maps the right
        // button to getLocation. Review mode shows a filter icon that opens code 67 or 68, and
        // list mode shows the second row and handles only back.
        if (isCreate) {
            ll_title_second.setVisibility(View.GONE)
            my_Nav.menuClick(object : MyNavClickDelegate() {
                override fun leftClick(view: View, index: Int) {
                    when (index) {
                        // Left index 0 calls MyApplication.exitNewCheckActivity, and index 1 only
                        // finishes this page.
                        0 -> MyApplication.getSelf().exitNewCheckActivity()
                        1 -> finish()
                    }
                }

                override fun rightClick(view: View, index: Int) {
                    getLocation()
                }
            })
        } else if (isCheckReview) {
            ll_title_second.setVisibility(View.GONE)
            my_Nav.setRightTitle("")
            my_Nav.setLeftTitle("")
            my_Nav.setTitle(requestGetReviewProblemBean.buildName  + "-" + requestGetReviewProblemBean.floorName)
            my_Nav.setRightImage(R.mipmap.loudouicon)
            my_Nav.setRight_1_Image(0)
            my_Nav.setCenter_Image(0)
            my_Nav.menuClick(object : MyNavClickDelegate() {
                override fun leftClick(view: View, index: Int) {
                    finish()
                }

                override fun rightClick(view: View, index: Int) {
                    if (isWillDo)
                    {
                       Common_Select_Page.launch(this@MapActivity, 67, mFilterEventBusBean)
                    } else {
                        //我行动-复查进入的筛选
                        Common_Select_Page.launch(this@MapActivity, 68, mFilterEventBusBean)

                    }

                }
            })
        } else {
            ll_title_second.setVisibility(View.VISIBLE)
            my_Nav.setRightTitle("")
            my_Nav.setLeftTitle("")
            my_Nav.setTitle(checkInfoBean!!.buildName + "-" + checkInfoBean!!.floorName)
            my_Nav.setRightImage(0)
            my_Nav.setRight_1_Image(0)
            my_Nav.setCenter_Image(0)
            my_Nav.menuClick(object : MyNavClickDelegate() {
                override fun leftClick(view: View, index: Int) {
                    finish()
                }
            })
        }
        if (isCheckReview){
            tv_floor_name.setText(requestGetReviewProblemBean.floorName)
        }else {
            tv_floor_name.setText(checkInfoBean!!.floorName)
        }
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        ll_choose_floor.setOnClickListener {
            //展开或收起楼层列表
            recyclerView.visibility = if (recyclerView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // The filter's project id comes from the review request, else from checkInfoBean, else
        // from the first project in the logged-in user's model; if all are missing it stays unset.
        if(isCheckReview){
            mFilterEventBusBean.project_id=requestGetReviewProblemBean.project_id
        }else{
            if (TextUtils.isEmpty(checkInfoBean!!.projectId)) {
                if (!CommonUtils.IsNull(MyApplication.getSelf().userModel.content)) {
                    mFilterEventBusBean.project_id = MyApplication.getSelf().userModel.content[0].projectId
                }
            } else {
                mFilterEventBusBean.project_id = checkInfoBean!!.projectId
            }
        }

        // Event type shared by the filter bean and the problem-type popup.
        mFilterEventBusBean.eventTypeId="SJLX04000000000000"
        if (!isCheckReview){
            mFilterEventBusBean.order_field= "createTime"
            mFilterEventBusBean.orderby="desc"
            // A filter bean passed at launch replaces the whole object, including the project id,
            // event type and ordering set just above.
            if ( intent.getSerializableExtra("FilterEventBusBean")!=null){
                mFilterEventBusBean=intent.getSerializableExtra("FilterEventBusBean")as FilterEventBusBean
            }
            problemTypeId=intent.getStringExtra("problemTypeId")
            sendValue.obj_id=problemTypeId
            // Problem type and filter values are pushed into the view model before the first
            // sendRequest.
            mViewModel!!.refreshProblemId(checkInfoBean!!.isTake,problemTypeId)
            mViewModel!!.refreshParams(checkInfoBean!!.isTake,mFilterEventBusBean.urgencyCode,mFilterEventBusBean.nodeOverdue,mFilterEventBusBean.eventState)
        }
        // Code 803 ties this popup to onEvent(ChuanZhiBean).
        btn_selectQuestion.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                sendValue.eventTypeId="SJLX04000000000000"
                sendValue.childBean.add(sendValue)
                PullDownPopupWindow(this@MapActivity,checkInfoBean!!.projectId,803,sendValue,my_Nav).showAsDropDown(my_Nav)
            }

        })

        btn_selectList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Switches to the list view for the same isTake and closes the map; an isTake
                // outside 0, 2, 5 and 6 still closes it. overridePendingTransition(0, 0) drops the
                // transition animation.
                if (checkInfoBean != null) {
                    if ("0" == checkInfoBean!!.isTake) {//我待处理-竖向显示
                        WillDoCheckActivity.launch(this@MapActivity, checkInfoBean!!.floorId, mFilterEventBusBean.project_id, "0", checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("2" == checkInfoBean!!.isTake) {//我的行动
                        CheckManageActivity.launch(this@MapActivity, checkInfoBean!!.floorId, checkInfoBean!!.projectId, true, checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("5" == checkInfoBean!!.isTake) {//我待处理-整改
                        WillDoCheckActivity.launch(this@MapActivity, checkInfoBean!!.floorId, checkInfoBean!!.projectId, "5", checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("6" == checkInfoBean!!.isTake) {//我待处理-审核
                        WaitingCheckListActivity.launch(this@MapActivity,false,"3",checkInfoBean!!.floorId,mFilterEventBusBean.project_id,checkInfoBean,mFilterEventBusBean,problemTypeId)
                    }
                    finish()
                }
                overridePendingTransition(0, 0)
            }

        })
        // Opens code 52 when isAppliction is true and 50 otherwise; the result comes back through
        // onEvent(FilterEventBusBean).
        btn_selectFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (isAppliction) {
                    //我行动筛选
                    Common_Select_Page.launch(this@MapActivity, 52, mFilterEventBusBean)
                } else {
                    Common_Select_Page.launch(this@MapActivity, 50, mFilterEventBusBean)

                }
            }

        })




    }

    /**
     * Reloads after the floor has changed. It reads floorId and floorName from the review request
     * or from checkInfoBean, so those must be updated before the call. Titles are refreshed only
     * in review mode or when isAppliction is true.
     */
    internal fun updateUiAndDataWithChooseFloor(){
        rl_list.setVisibility(View.GONE)
        scene.removeAllItem()

        // Re-installs the retry listener with the same floor-id guard as in initView.
        initShowExceptionView(view_false,object : OnNetWorkRetryListener{
            override fun retry() {//楼层选择
                if (isCheckReview) {
                    if (TextUtils.isEmpty(requestGetReviewProblemBean.floorId))
                        return
                }else{
                    if (TextUtils.isEmpty(checkInfoBean!!.floorId))
                        return
                }
                sendRequest()
            }

        }).setNotice_noContent("当前楼层暂无平面图").setNotice_noNetwork(noNetwork).setIsRealNeedNetworkError(isAppliction)
        if (isCheckReview) {
            my_Nav.setTitle(requestGetReviewProblemBean.buildName  + "-" + requestGetReviewProblemBean.floorName)
            tv_floor_name.setText(requestGetReviewProblemBean.floorName)
        } else if (isAppliction) {
            my_Nav.setTitle(checkInfoBean!!.buildName + "-" + checkInfoBean!!.floorName)
            tv_floor_name.setText(checkInfoBean!!.floorName)
        }
        sendRequest()
    }

    /**
     * Asks the view model for the plan file that matches the current project, map URL and floor,
     * each taken from the review request or from checkInfoBean. Any result that is not a File
     * shows the no-map state.
     */
    private fun loadMap(url:String,isSuccess: Boolean) {

        mViewModel!!.checkUpdate(this@MapActivity,if (isCheckReview){
            requestGetReviewProblemBean.project_id
        } else checkInfoBean!!.projectId,if (isCheckReview){
            check_review_map_url
        } else checkInfoBean!!.map_url,if (isCheckReview){
            requestGetReviewProblemBean.floorId
        } else checkInfoBean!!.floorId,BaseViewModelInterface { _, baseModel ->
            if (baseModel is File) {
                loadOfflineMap(baseModel, isSuccess)
            } else {
                mShowExceptionUIHelper.refreshUI(2)
                dismiss()
            }
        })
    }

    /**
     * Checks that the file exists on a background thread, then decides on the UI thread. A missing
     * file only calls dismiss, and a successful list load hands the file to OfflineMapLoadTask. A
     * failed list load goes straight to setBitmap.
     */
    fun loadOfflineMap(file: File,isSuccess: Boolean) {
        doAsync {
            val exists = file.exists()

            uiThread {

                if (!exists) {
                    dismiss()
                } else if (isSuccess) {

                            doAsync(task = OfflineMapLoadTask(this@MapActivity, file, isSuccess))

                } else {
                    setBitmap(isSuccess)
                }
            }

        }

    }

    /**
     * Before fitSceneToView, the scale limits are widened to 0.0000001 and 1000000 so the fit can
     * land at any scale; moveRange runs after the fitted scale is recorded.
     */
    internal fun setBitmap(isSuccess: Boolean) {
        mShowExceptionUIHelper.refreshUI(3)
        graphyView.scale=(1f)
        graphyView.defaultScale=(0.0000001f)
        graphyView.minScale=(0.0000001f)
        graphyView.maxScale=(1000000f)
        graphyView.fitSceneToView()
        graphyView.defaultScale=(graphyView.scale)//将适配后的缩放记录为默认缩放
        graphyView.moveRange()
        dismiss()
    }

    /**
     * Nav action for create mode. Without a map, the check is created with no coordinates. A
     * picked point of exactly (0, 0) counts as unpicked, which is also the value
     * onEvent(EventCenterEventBus) resets it to. Otherwise y is negated back to map coordinates:
     * mX 42 and mY -350 give x "42.0" and y "350.0".
     */
    private fun getLocation() {
        if (TextUtils.isEmpty(checkInfoBean!!.map_url)) {//无地图
            checkInfoBean!!.x = null
                checkInfoBean!!.y = null
                CreateNewCheckActivityHelp.launch(this, checkInfoBean!!.projectId, "1", checkInfoBean)
        }else if (scene.point.mX == 0f && scene.point.mY ==0f) {
            showFail("请选择位置坐标")
        } else {
                checkInfoBean!!.x = scene.point.mX.toString()
                checkInfoBean!!.y = (-scene.point.mY).toString()
                CreateNewCheckActivityHelp.launch(this, checkInfoBean!!.projectId, "1", checkInfoBean,obj_id,obj_name,obj_code)
        }

    }

    /**
     * Starts the load for the current mode, and results return through the callbacks set in
     * initView. Create mode wins over the other flags and requests type "4". Review mode always
     * asks from page 0 with an empty pageSize; because mRequestBean is the same object, those
     * values also stay in requestGetReviewProblemBean. An isTake other than 0, 2, 5 or 6 sends
     * nothing.
     */
    private fun sendRequest() {
        if (isCreate) {//新建问题
            mViewModel!!.sendRequest_getEventList(checkInfoBean!!.projectId, checkInfoBean!!.floorId, "4", isCreate)
        } else if(isCheckReview){
            pendingReviewIssuesViewModel.mRequestBean=requestGetReviewProblemBean
            pendingReviewIssuesViewModel.mRequestBean.page=0
            pendingReviewIssuesViewModel.mRequestBean.pageSize=""
            pendingReviewIssuesViewModel.getReviewProblem(true,true)
        } else {
            if ("0" == checkInfoBean!!.isTake) {//我待处理
                mViewModel!!.sendRequest_getEventList(checkInfoBean!!.projectId, checkInfoBean!!.floorId, "0", isCreate)
            } else if ("2" == checkInfoBean!!.isTake) {//我的行动
                mViewModel!!.sendRequest_getCheckList(checkInfoBean!!.projectId, checkInfoBean!!.floorId)
            }else if ("5" == checkInfoBean!!.isTake) {//我待处理整改
                mViewModel!!.noPage()
                mViewModel!!.sendRequest_queryExecuteTaskList(checkInfoBean!!.projectId, checkInfoBean!!.floorId)
            }else if ("6" == checkInfoBean!!.isTake) {//我待处理审核
                mViewModel!!.noPage()
                mViewModel!!.sendRequest_queryAuditTaskList(checkInfoBean!!.projectId, checkInfoBean!!.floorId)
            }
        }
    }


    /**
     * Rebuilds scene.pointItemList from the loaded data, and items of other types get no point.
     * Review items carry recheckStatus, while the others carry isOvertime.
     */
    private fun initList() {
        scene.pointItemList.clear()
        if (isCheckReview) {
            for (i in pendingReviewIssuesViewModel.data_Array.indices) {
                if (pendingReviewIssuesViewModel.data_Array[i].cell_Value is QueryEventListBean.Content) {
                    var data= pendingReviewIssuesViewModel.data_Array[i].cell_Value as QueryEventListBean.Content
                  addPoint(BaseEventPointBean(data.gisCoordinate,data.recheckStatus,true))

                }
            }
        } else {
            for (i in mViewModel!!.data_Array.indices) {
                var data=mViewModel!!.data_Array[i].cell_Value
                if ( data is QueryAuditTaskListBean) {
                    addPoint(BaseEventPointBean(data.gisCoordinate, data.isOvertime))
                } else if (data is QueryPendingEventListBean) {
                    addPoint(BaseEventPointBean(data.gisCoordinate, data.isOvertime))
                }else if (data is QueryEventListBean.Content) {
                    addPoint(BaseEventPointBean(data.gisCoordinate, data.isOvertime))
                }else if (data is QueryExecuteTaskListBean) {
                    addPoint(BaseEventPointBean(data.gisCoordinate, data.isOvertime))
                }
            }
        }
    }

    /**
     * Converts a map coordinate to a scene point by negating y, so (120, 300) becomes (120, -300);
     * this is why the tap handler and getLocation negate y again.
     */
    private fun addPoint(data: BaseEventPointBean) {
        val p = Point()
        p.mX=data.gisCoordinate.x.toFloat()
        p.mY=-data.gisCoordinate.y.toFloat()
        p.isCheckReiew=(isCheckReview)
        if (isCheckReview)
            p.reCheckStatus=(data.recheckStatus)
        else
            p.isOvertime=(data.isOvertime)
        val pointItem = PointItem(p,null)
        pointItem.isVisible=(true)
        pointItem.zOrder=(100000f)
        scene.pointItemList.add(pointItem)
    }

    /*
    问题点详情
     */
    override  fun onClick(pos: Int) {
        // pos is the index the fragment received from newInstance in the tap handler.
        click(pos)
    }


    /**
     * position indexes mViewModel.data_Array, or pendingReviewIssuesViewModel.data_Array in review
     * mode, as passed to WillDoEventMapFragment.newInstance.
     */
    private fun click(position: Int) {
        rl_list.setVisibility(View.GONE)
        // The item is looked up again by that index in the data_Array of the current mode, after
        // the pager is hidden.
        var any=if (isCheckReview) pendingReviewIssuesViewModel.data_Array[position].cell_Value else mViewModel!!.data_Array[position].cell_Value
        // Pending events open check details. Outside create mode they use the overload with the
        // leading true flag and "0"; create mode uses the other overload.
        if (any is QueryPendingEventListBean) {//我待处理点击事件
            if (!isCreate)//不是创建问题的地图
                CheckDetailsActivityHelp.launch(this, true, any.eventId, any.eventStateId, any.eventTypeId, any.projectId, false,"0",false)
            else//是创建问题的地图
                CheckDetailsActivityHelp.launch(this, any.eventId, any.eventStateId, any.eventTypeId, any.projectId, false,"0",false,false)
        } else if (any is QueryAuditTaskListBean) {
            // Audit and correction tasks pass "1" when task_node_id is empty, else "0".
            NodeApplyDetailActivity.launch(this, any.task_node_id, any.project_id,if (TextUtils.isEmpty(any.task_node_id)) "1" else "0",any.task_id,any.application_type)
            //我待处理点击审核任务
        } else if (any is QueryExecuteTaskListBean) {
            //我待处理点击整改任务
            NodeDetailActivity.launch(this,any.task_node_id,any.project_id,any.task_id,if (TextUtils.isEmpty(any.task_node_id)) "1" else "0",false)
        }else if (any is QueryEventListBean.Content)
        {
            // Review items pass "5" when entered from will-do and "4" otherwise, together with
            // recheckStatus and isPhoto; non-review items pass "2".
            if (isCheckReview) {
                if (isWillDo) {//我的待办里面进入
                    CheckDetailsActivityHelp.launch(this, true, any.eventId, any.problemId, any.projectId, false,"5",any.recheckStatus,any.isPhoto,false)
                } else {//我的行动里面进入
                    CheckDetailsActivityHelp.launch(this, true, any.eventId, any.problemId, any.projectId, false,"4",any.recheckStatus,any.isPhoto,false)
                }
            } else {
                CheckDetailsActivityHelp.launch(this, true, any.eventId, any.eventStateId, any.eventTypeId, any.projectId, false,"2",false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only with a connection and while isRefresh is set. That is true on first start
        // and after onStop, unless an event handler has already reloaded.
        if (isHaveInternet() ) {
            if (isRefresh){
                scene.removeAllItem()
                sendRequest()
            }
        }
    }

    /**
     * Nav image clicks that repeat the button handlers: right_Image opens the filter page like
     * btn_selectFilter, right_1_Image switches to the list like btn_selectList, and center_Image
     * opens the problem-type popup like btn_selectQuestion.
     */
    @OnClick(R.id.right_1_Image, R.id.right_Image,R.id.center_Image)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.right_Image -> if (isAppliction) {
                //我行动筛选
                Common_Select_Page.launch(this@MapActivity, 52, mFilterEventBusBean)
            } else {
                Common_Select_Page.launch(this@MapActivity, 50, mFilterEventBusBean)

            }
            R.id.right_1_Image->{

                if (checkInfoBean != null) {
                    if ("0" == checkInfoBean!!.isTake) {//我待处理-竖向显示
                        WillDoCheckActivity.launch(this@MapActivity, checkInfoBean!!.floorId, mFilterEventBusBean.project_id, "0", checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("2" == checkInfoBean!!.isTake) {//我的行动
                        CheckManageActivity.launch(this@MapActivity, checkInfoBean!!.floorId, checkInfoBean!!.projectId, true, checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("5" == checkInfoBean!!.isTake) {//我待处理-整改
                        WillDoCheckActivity.launch(this@MapActivity, checkInfoBean!!.floorId, checkInfoBean!!.projectId, "5", checkInfoBean,mFilterEventBusBean,problemTypeId)
                    } else if ("6" == checkInfoBean!!.isTake) {//我待处理-审核
                        WaitingCheckListActivity.launch(this@MapActivity,false,"3",checkInfoBean!!.floorId,mFilterEventBusBean.project_id,checkInfoBean,mFilterEventBusBean,problemTypeId)
                    }
                    finish()
                }
                overridePendingTransition(0, 0)
            }

            R.id.center_Image->{

                sendValue.eventTypeId="SJLX04000000000000"
                sendValue.childBean.add(sendValue)
                PullDownPopupWindow(this@MapActivity,checkInfoBean!!.projectId,803,sendValue,my_Nav).showAsDropDown(my_Nav)
            }
        }
    }
}
