/*
 * Shows a paged, pull-to-refresh approval list for one type inside
 * IntoAndLeaveSiteApproveListActivity. After the view is made, initData registers the fragment
 * with that activity, wires refresh and load-more to the view model's list request, and builds the
 * view model with a callback whose string directives switch between list, empty, error and search
 * states. The adapter shows the view model's own dataList, so every change to that list appears
 * only after notifyDataSetChanged. refreshDataList moves between search and normal mode by parking
 * the normal list in copyDataList and putting it back later.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF
import com.example.yanfapersagy.sgyworkorder.Adapter.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApplyListAdapter
import com.example.yanfapersagy.sgyworkorder.Base.BaseFragment
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.WillDo.Result.IntoAndLeaveSiteApplyListBean
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.EmptyViewUtils.OnNetWorkRetryListener
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SwipeRefreshHelper
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.CommonRefreshFooterView
import com.example.yanfapersagy.sgyworkorder.VMModel.WillDo.IntoAndLeaveSite.IntoAndLeaveSiteApproveListViewModel

import kotlinx.android.synthetic.main.into_site_approve_list.*

class IntoSiteApproveListFragment () : BaseFragment(){

    // The type rides in the arguments, so the copy the system rebuilds on restore keeps it.
    constructor(type:Int) : this() {
        arguments = Bundle().apply { putInt("type", type) }
    }
    // Read from the arguments on every access, so the fragment must be built with the one-Int
    // constructor; requireArguments throws when the arguments are null.
    val type get() = requireArguments().getInt("type")

    // Wraps adapter to add header and footer rows; item clicks and refreshes go through this
    // wrapper.
    private lateinit var hfAdapter: RecyclerAdapterWithHF
    private var adapter: IntoAndLeaveSiteApplyListAdapter? = null
    lateinit var viewModel : IntoAndLeaveSiteApproveListViewModel
    internal lateinit var swipeRefreshHelper : SwipeRefreshHelper
    // Set in initData and read by every listener for currentProjectId and the count and search
    // callbacks, so none of them may run before initData.
    internal lateinit var activity: IntoAndLeaveSiteApproveListActivity


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.into_site_approve_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun initData() {
        // The cast throws if the fragment is hosted by any other activity.
        activity = getMyActivity() as IntoAndLeaveSiteApproveListActivity
         // A type of 1 registers this page as intoFragment; any other value registers it as
         // leaveFragment.
         if (type == 1){
            activity.intoFragment = this
         }else{
             activity.leaveFragment = this
         }

        into_leave_site_sw.setColorSchemeResources(android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light)
        swipeRefreshHelper = SwipeRefreshHelper(into_leave_site_sw)

        //设置下拉 加载更多 样式
        swipeRefreshHelper.setFooterView(CommonRefreshFooterView())

        swipeRefreshHelper.setOnSwipeRefreshListener(object : SwipeRefreshHelper.OnSwipeRefreshListener {
            override fun onfresh() {
                // After a 500 ms delay the spinner is ended before the request. The current
                // brandName and isSearch are passed, so a refresh keeps the active search term.
                into_leave_site_rv.postDelayed({
                    resetRefreshState()
                    viewModel.getIntoAndLeaveSiteApproveList(type,activity.currentProjectId,viewModel.brandName,true,viewModel.isSearch)
                }, 500)
            }
        })
        swipeRefreshHelper.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun loadMore() {
                into_leave_site_rv.postDelayed({
                    if (swipeRefreshHelper.isLoadingMore)
                        swipeRefreshHelper.loadMoreComplete(true)
                    // Passes false as the fourth argument, while pull-to-refresh and the first
                    // load pass true.
                    viewModel.getIntoAndLeaveSiteApproveList(type,activity.currentProjectId,viewModel.brandName,false,viewModel.isSearch)
                }, 500)
            }
        })

        val bvmi = object : BaseViewModelInterface {
            override fun SendDircetive(direct: String?, data: Any?) {
                // Runs for every directive, load_count included, whenever search mode is on.
                if (viewModel.isSearch){
                    activity.showSearchIntoOrLeaveSiteListFragment()
                }

                when (direct) {
                    "no_data" -> {
                        dismiss()
                        reSetUI()
                        // In search mode an empty result hides the list and shows
                        // tv_no_search_data instead of the shared no-content view.
                        if (viewModel.isSearch){
                            into_leave_site_sw.visibility = View.GONE
                            tv_no_search_data.visibility = View.VISIBLE
                        }else{
                            mShowExceptionUIHelper.showNoContent()
                        }
                    }
                    "load_success" -> {
                        reSetUI()
                        dismiss()
                        if (!viewModel.isSearch){
                            mShowExceptionUIHelper.refreshUI(0x00000003)
                        }else{
                            into_leave_site_sw.visibility = View.VISIBLE
                            tv_no_search_data.visibility = View.GONE
                        }
                        hfAdapter.notifyDataSetChanged()
                    }
                    "no_more" -> {
                        // Only turns load-more off; the list itself is not redrawn here.
                        dismiss()
                        swipeRefreshHelper.setLoadMoreEnable(false)
                    }
                    "load_failure" -> {
                        reSetUI()
                        mShowExceptionUIHelper.refreshUI(0x00000000)
                    }
                    "load_count" ->{
                        // data must be an Int here, or the cast throws.
                        activity.setTypeCount(type,(data as Int))
                    }
                }
            }

        }

        // bvmi reads viewModel, so the view model must not call it before this assignment
        // completes.
        viewModel = IntoAndLeaveSiteApproveListViewModel(bvmi,getMyActivity())

        initShowExceptionView(into_leave_site_sw, object : OnNetWorkRetryListener {
            override fun retry() {
                // Retries with an empty name and search off, the same request as the first load.
                viewModel.getIntoAndLeaveSiteApproveList(type,activity.currentProjectId,"",true,false)
            }
        })

        // The adapter gets the same dataList instance that refreshDataList clears and refills.
        adapter = IntoAndLeaveSiteApplyListAdapter(getMyActivity(),viewModel.dataList,type,true)
        hfAdapter = RecyclerAdapterWithHF(adapter)

        into_leave_site_rv.layoutManager = LinearLayoutManager(getMyActivity())
        into_leave_site_rv.adapter = hfAdapter

        hfAdapter.setOnItemClickListener { _, holder, path ->
            if(!CommonUtils.isFastDoubleClick()){
                // path is a position in dataList; clicks flagged by isFastDoubleClick are ignored.
                val taskId = viewModel.dataList[path].taskId
                IntoAndLeaveSiteDetailActivity.launch(getMyActivity(),taskId,type,true)
            }
        }

        setProjectIdAndGetIntoSiteData()
    }
    fun setProjectIdAndGetIntoSiteData() {
        viewModel.getIntoAndLeaveSiteApproveList(type,activity.currentProjectId,"",true,false)
    }


    // Example: entering search with 20 items copies them to copyDataList and empties the list
    // until results arrive. Leaving search puts those 20 back, clears brandName and restores the
    // tab count from totalCount.
    fun refreshDataList(search:Boolean) { //是否搜索
        // The !! throws if the activity has no view_pager; the pager is moved to its first page.
        activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 0
        viewModel.isSearch = search

        if (viewModel.isSearch){
            viewModel.copyDataList.clear()
            viewModel.copyDataList.addAll(viewModel.dataList)
            viewModel.dataList.clear()
            reSetUI()
            hfAdapter.notifyDataSetChanged()
            mShowExceptionUIHelper.refreshUI(0x00000003)
        }else{
            into_leave_site_sw.visibility = View.VISIBLE
            tv_no_search_data.visibility = View.GONE
            // Clearing brandName makes later refreshes fetch the unfiltered list.
            viewModel.brandName = ""
            viewModel.dataList.clear()
            viewModel.dataList.addAll(viewModel.copyDataList)
            reSetUI()
            activity.setTypeCount(type,viewModel.totalCount)
            hfAdapter.notifyDataSetChanged()
            if (viewModel.dataList.size == 0){
                mShowExceptionUIHelper.showNoContent()
            }else{
                mShowExceptionUIHelper.refreshUI(0x00000003)
            }

        }
    }



    // Ends the refresh spinner and any load-more still running, so a new request starts from an
    // idle state.
    internal fun resetRefreshState() {
        swipeRefreshHelper.refreshComplete()
        if (swipeRefreshHelper.isLoadingMore)
            swipeRefreshHelper.loadMoreComplete(true)
    }
    // Load-more is on only when the list fills at least a full page. With a pageLimit of 10, lists
    // of 0 or 7 items turn it off and a list of 10 turns it on.
    private fun reSetUI() {
        if (viewModel.dataList.size == 0) {
            swipeRefreshHelper.setLoadMoreEnable(false)
        } else if(viewModel.dataList.size < viewModel.pageLimit) {
            swipeRefreshHelper.setLoadMoreEnable(false)
        }else
            swipeRefreshHelper.setLoadMoreEnable(true)
    }
}
