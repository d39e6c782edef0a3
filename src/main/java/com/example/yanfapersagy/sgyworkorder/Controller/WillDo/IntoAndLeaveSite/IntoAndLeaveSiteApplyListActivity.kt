/*
 * Shows a paged list of site entry or exit applications, chosen by the "type" extra and loaded
 * through IntoAndLeaveSiteApplyListViewModel. initData sets up the title bar, pull-to-refresh and
 * load-more through SwipeRefreshHelper. It builds the view model with a callback whose directive
 * strings drive the empty/error views and load-more state, then requests the first page. The
 * adapter is given the view model's dataList, so notifyDataSetChanged shows whatever the view
 * model has put into that list. The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and a details event with a matching id reloads the list.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chanven.lib.cptr.loadmore.ILoadMoreViewFactory
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApplyListAdapter
import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.EventDetailsEventBus
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApplyListViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 到离场申请列表界面 */
class IntoAndLeaveSiteApplyListActivity : FatherActivity() {

    companion object {
        /**
         * Starts this screen with type stored under the "type" extra; only the value 1 gives the
         * entry-site title, and any other value gives the leave-site title.
         */
        fun launch(context: Context, type: Int) {
            context.startActivity(Intent(context,IntoAndLeaveSiteApplyListActivity::class.java)
                    .putExtra("type",type))
        }
    }

    private lateinit var adapter: IntoAndLeaveSiteApplyListAdapter
    lateinit var viewModel: IntoAndLeaveSiteApplyListViewModel
    lateinit var swipeRefreshHelper: SwipeRefreshHelper
    /**
     * Set from the intent in initData; if the extra is missing it stays 0, which shows the
     * leave-site title.
     */
    var type = 0  //1入场  2 离场

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_into_and_leave_site_apply_list)

        MyLog.getCassName()

        // Registers before initData so that onEvent can receive events while the screen is alive;
        // onDestroy removes this registration.
        EventBus.getDefault().register(this)

        initData()
    }

    private fun initData() {
        type = intent.getIntExtra("type", 0)
        findViewById<MyNavView>(R.id.into_leave_site_title)!!.setTitle(getString(if (type == 1) R.string.into_site else R.string.leave_site))
        findViewById<MyNavView>(R.id.into_leave_site_title)!!.menuClick(object : MyNavClick {
            override fun rightClick(view: View?, btnIndex: Int) {}
            override fun centerClick(view: View?, btnIndex: Int) {}
            override fun leftClick(view: View?, btnIndex: Int) {
                finish()
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.into_leave_site_sw)!!.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light, android.R.color.holo_green_light)
        //刷新控件辅助类
        swipeRefreshHelper = SwipeRefreshHelper(findViewById<SwipeRefreshLayout>(R.id.into_leave_site_sw))
        swipeRefreshHelper.setFooterView(CommonRefreshFooterView() as ILoadMoreViewFactory) //自定义的加载更多
        swipeRefreshHelper.setOnSwipeRefreshListener(object : SwipeRefreshHelper.OnSwipeRefreshListener {
            override fun onfresh() {
                // Waits 500 ms, then stops the refresh and load-more spinners and reloads from the
                // first page (second argument true).
                findViewById<RecyclerView>(R.id.into_leave_site_rv)!!.postDelayed(Runnable {
                    resetRefreshState()
                    viewModel.getIntoAndLeaveSiteApplyList(type, true)
                }, 500)

            }
        });
        swipeRefreshHelper.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                findViewById<RecyclerView>(R.id.into_leave_site_rv)!!.postDelayed(Runnable {
                    // Ends the load-more indicator before asking for the next page (second
                    // argument false), so the footer does not stay in its loading state.
                    if (swipeRefreshHelper.isLoadingMore()) {
                        swipeRefreshHelper.loadMoreComplete(true)
                    }

                    viewModel.getIntoAndLeaveSiteApplyList(type, false)
                }, 500)
            }
        })

        // 动态方法传递实现
        viewModel = IntoAndLeaveSiteApplyListViewModel(object : BaseViewModelInterface {
            // Receives a directive string from the view model; any string not listed below is
            // ignored by the when.
            override fun SendDircetive(isSuccess: String?, data: Any?) {
                when (isSuccess) {
                    "load_success" -> {
                        // reSetUI decides from the list size whether load-more stays enabled
                        // before the adapter redraws.
                        reSetUI()
                        dismiss()
                        mShowExceptionUIHelper.refreshUI(3)
                        adapter.notifyDataSetChanged()
                    }
                    "no_more" -> {
                        dismiss()
                        // Only turns off load-more; the adapter is not notified here.
                        swipeRefreshHelper.setLoadMoreEnable(false)                    }
                    "load_failure" -> {
                        reSetUI()
                        mShowExceptionUIHelper.refreshUI(0)
                    }
                    "no_data" -> {
                        dismiss()
                        reSetUI()
                        mShowExceptionUIHelper.showNoContent()
                    }
                }
            }

        }, this)

        //初始化获取数据的UI
        initShowExceptionView(findViewById<SwipeRefreshLayout>(R.id.into_leave_site_sw), object : OnNetWorkRetryListener {
            override fun retry() {
                viewModel.getIntoAndLeaveSiteApplyList(type, true)
            }

        })

        // The adapter holds the view model's dataList, so it sees every change the view model
        // makes to that list.
        adapter = IntoAndLeaveSiteApplyListAdapter(this, viewModel!!.dataList, type,false)
        findViewById<RecyclerView>(R.id.into_leave_site_rv)!!.layoutManager = LinearLayoutManager(this)
        // The header/footer wrapper becomes the RecyclerView's adapter, and item clicks are taken
        // from it; the click position is used as an index into dataList.
        var adapterWithHF = RecyclerAdapterWithHF(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

        findViewById<RecyclerView>(R.id.into_leave_site_rv)!!.adapter = adapterWithHF
        adapterWithHF.setOnItemClickListener { _, _, position ->

            if (!CommonUtils.isFastDoubleClick()) {
                IntoAndLeaveSiteDetailActivity.launch(this,viewModel.dataList[position].taskId,type,false)
            }

        }
        // First load, starting at the first page.
        viewModel.getIntoAndLeaveSiteApplyList(type, true)
    }

    /**
     * Called before each pull-to-refresh reload so that neither indicator is left spinning.
     */
    fun resetRefreshState() {
        swipeRefreshHelper.refreshComplete()
        if (swipeRefreshHelper.isLoadingMore()) {
            swipeRefreshHelper.loadMoreComplete(true)
        }
    }

    private fun reSetUI() {
        // Uses the total list size. With pageLimit 10, a size of 7 turns load-more off, while a
        // size of 10 or 20 turns it on.
        if (viewModel.dataList.size == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false);//没数据就不要显示加载更多
        } else if (viewModel.dataList.size < viewModel.pageLimit) {
            swipeRefreshHelper.setLoadMoreEnable(false);
        } else {
            swipeRefreshHelper.setLoadMoreEnable(true);
        }
    }

    /**
     * Runs on the main thread, because the reload it starts ends in UI updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bus: EventDetailsEventBus) {

        // Reloads from the first page only when eventId equals this exact literal; other events
        // are ignored.
        if ("已放行" == bus.eventId){

            viewModel.getIntoAndLeaveSiteApplyList(type, true)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
