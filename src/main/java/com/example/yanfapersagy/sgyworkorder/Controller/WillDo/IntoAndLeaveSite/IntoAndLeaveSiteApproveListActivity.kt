/*
 * Shows two approval lists, one for site entry and one for site exit, as two pages of a ViewPager
 * under a tab row, with a project picker popup and a search bar that replaces the title while it
 * is open. Picking a project, searching or cancelling a search each pushes work to both
 * intoFragment and leaveFragment, so both fields must be assigned before any of those controls is
 * used. setTypeCount and showSearchIntoOrLeaveSiteListFragment are public so other code can report
 * list sizes and search results back to this screen. The project id read from Constant or the user
 * model decides what every request uses until the user picks another project.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.IntoAndLeaveSite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.example.yanfapersagy.sgyworkorder.Adapter.Application.ConsumablesManage.InventoryViewPagerAdapter
import com.example.yanfapersagy.sgyworkorder.Base.MyApplication
import com.example.yanfapersagy.sgyworkorder.FatherActivity
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.TaskLeftMenuBean
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ProjectListPopWindow

import kotlinx.android.synthetic.main.activity_into_and_leave_site_approve_list.*

class IntoAndLeaveSiteApproveListActivity : FatherActivity() {

    companion object {
        /**
         * Passes no extras; the project comes from Constant or the logged-in user model inside
         * initData.
         */
        fun launch(context: Context) {
            context.startActivity(
                    Intent(context, IntoAndLeaveSiteApproveListActivity::class.java)
            )
        }
    }

    // Assigned in initData and replaced by the project popup; the search requests and
    // initProjectList read it, so they rely on initData having set it.
    lateinit var currentProjectId : String
    // Both pages use the same fragment class; the search below asks this one for type 1 (entry)
    // and leaveFragment for type 2 (exit).
    lateinit var intoFragment: IntoSiteApproveListFragment
    lateinit var leaveFragment: IntoSiteApproveListFragment
    // Index 0 is the entry label and index 1 the exit label; the same array also gives the adapter
    // its page titles.
    private lateinit var stringArray: Array<String>
    // Cleared and rebuilt from the user model every time the project row is tapped.
    private val projectList = arrayListOf<TaskLeftMenuBean>()
    private lateinit var projectListPopWindow: ProjectListPopWindow<TaskLeftMenuBean>
    private lateinit var searchStr : String
    // Counts search results reported through showSearchIntoOrLeaveSiteListFragment since the last
    // search was submitted; reset to 0 on each new search.
    var searchCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_into_and_leave_site_approve_list)
        MyLog.getCassName()
        initData()
    }

    private fun initData() {
        // The left button closes the screen, the centre does nothing and the right opens search
        // mode.
        findViewById<MyNavView>(R.id.into_leave_site_title)!!.menuClick(object : MyNavClick {
            override fun leftClick(view: View, index: Int) {
                finish()
            }

            override fun centerClick(view: View, index: Int) {

            }

            override fun rightClick(view: View, index: Int) {
                //显示搜索栏
                if (ll_search.visibility == View.GONE) {
                    // Search mode hides the title, the tab row and the project row, so only the
                    // search bar and the pager stay visible.
                    into_leave_site_title.visibility = View.GONE
                    ll_type.visibility = View.GONE
                    rl_project.visibility = View.GONE
                    ll_search.visibility = View.VISIBLE

                    // Both lists refresh with true when search opens; tv_cancel later refreshes
                    // them with false.
                    intoFragment.refreshDataList(true)
                    leaveFragment.refreshDataList(true)
                }
            }
        })

        //设置当前的projectId
        if(Constant.project_id.isNullOrEmpty()){
            // With no project in Constant, the first project of the logged-in user is the default;
            // an empty list leaves the id as "".
            val userModel = MyApplication.getSelf().userModel
            if(userModel!=null){
                if(userModel.content!=null&&userModel.content.isNotEmpty()){
                    currentProjectId = userModel.content[0].projectId
                    tv_project.text = userModel.content[0].projectName
                }else{
                    currentProjectId = ""
                    tv_project.text = ""
                }
            }
        }else {
            // A project already stored in Constant takes priority over the user model.
            currentProjectId = Constant.project_id
            tv_project.text = Constant.project_name
        }

        stringArray = resources.getStringArray(R.array.array_into_and_leave)
        val viewPagerAdapter = InventoryViewPagerAdapter(supportFragmentManager,
                stringArray,"IntoAndLeaveSiteApproveListActivity")
        view_pager.adapter = viewPagerAdapter
        // Starts on the entry page; the tab colours keep their layout defaults until a tab
        // changes.
        view_pager.currentItem = 0
        onClick()
    }

    private fun onClick() {
        //选择项目
        rl_project.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                initProjectList()
                initProjectPopup()
            }
        })

        //类型切换：进场
        ll_into.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Tapping the tab that is already shown does nothing.
                if(view_pager.currentItem == 0){
                    return
                }else{
                    setCurrentFragment(0,true)
                }
            }
        })

        //类型切换：离场
        ll_leave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if(view_pager.currentItem == 1){
                    return
                }else{
                    setCurrentFragment(1,true)
                }
            }
        })

        //viewPager滑动
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                // Passes false because the pager has already moved; only the tab colours and
                // underlines need updating.
                setCurrentFragment(p0,false)
            }
        })

        //搜索
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    // The clear icon shows only while the field holds text.
                    if (p0.isNotEmpty()) {
                        iv_del.visibility = View.VISIBLE
                    } else {
                        iv_del.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
                // Only the keyboard search action is handled, and empty text sends no request;
                // returning false leaves the event to the default handling.
                if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = et_search.text.toString()
                    if (searchStr.isNotEmpty()) {
                        // Reset before both requests so the two results are counted from zero.
                        searchCount = 0
                        //网络请求：搜索 进场、离场类型列表
                        intoFragment.viewModel.getIntoAndLeaveSiteApproveList(1, currentProjectId, searchStr,
                                isRefresh = true,isSearch = true)
                        leaveFragment.viewModel.getIntoAndLeaveSiteApproveList(2, currentProjectId, searchStr,
                                isRefresh = true,isSearch = true)
                    }
                }
                return false
            }
        })

        iv_del.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Emptying the text also makes afterTextChanged hide this icon.
                et_search.setText("")
            }
        })

        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                //回到主页
                et_search.setText("")
                into_leave_site_title.visibility = View.VISIBLE
                ll_search.visibility = View.GONE
                rl_project.visibility = View.VISIBLE
                //刷新列表
                intoFragment.refreshDataList(false)
                leaveFragment.refreshDataList(false)
            }
        })
    }

    //每项targetFragment最初的请求，都会回调该方法获取对应type的size数据
    fun setTypeCount(type : Int,size : Int){
        // Type 1 labels the entry tab and any other value labels the exit tab, e.g.
        // setTypeCount(2, 5) sets tv_leave to the exit label followed by "(5)".
        if(1 == type){
            //设置tv_into
            tv_into.text = "${stringArray[0]}($size)"
        }else{
            tv_leave.text = "${stringArray[1]}($size)"
        }
        //让typeLayout 显示
        if(ll_type.visibility == View.GONE){
            ll_type.visibility = View.VISIBLE
        }
    }

    private fun setCurrentFragment(currentItem : Int, setCurrentItem : Boolean){
        // True when a tab tap or a search result chooses the page; false when the pager itself
        // reports the change.
        if(setCurrentItem){
            view_pager.currentItem = currentItem
        }
        // 0 highlights the entry tab; every other index highlights the exit tab.
        when(currentItem){
            0 -> {
                tv_into.setTextColor(resources.getColor(R.color.black_1F2429))
                view_line_into.visibility = View.VISIBLE

                tv_leave.setTextColor(resources.getColor(R.color.gray_646C73))
                view_line_leave.visibility = View.INVISIBLE
            }else -> {
                tv_into.setTextColor(resources.getColor(R.color.gray_646C73))
                view_line_into.visibility = View.INVISIBLE

                tv_leave.setTextColor(resources.getColor(R.color.black_1F2429))
                view_line_leave.visibility = View.VISIBLE
            }
        }
    }

    fun showSearchIntoOrLeaveSiteListFragment(){
        // Acts only on the second call after a search, once both lists have answered; a third call
        // changes nothing until searchCount is reset.
        searchCount ++
        if(searchCount == 2){
            // The entry page wins whenever it has results; e.g. entry 0 and exit 3 results opens
            // the exit page, while 0 and 0 stays on entry.
            if(intoFragment.viewModel.dataList.size > 0){
                setCurrentFragment(0,true)
            }else{
                //如果进场列表没有搜索结果
                if(leaveFragment.viewModel.dataList.size == 0){
                    setCurrentFragment(0,true)
                }else{
                    setCurrentFragment(1,true)
                }
            }
        }
    }

    /**
     * 初始化项目列表
     */
    private fun initProjectList() {
        // Cleared first, so repeated taps do not add the projects twice.
        projectList.clear()
        //先判断用户是否登录
        var userModel = MyApplication.getSelf().userModel
        if(userModel!=null){
            if(userModel.content!=null&&userModel.content.isNotEmpty()){
                for (content in userModel.content) {
                    val taskLeftMenuBean = TaskLeftMenuBean()
                    // The entry whose id matches the current project is marked checked and its
                    // name is written back to tv_project.
                    if(currentProjectId == content.projectId){
                        taskLeftMenuBean.isCheck = true
                        tv_project.text = content.projectName
                    }else{
                        taskLeftMenuBean.isCheck = false
                    }
                    taskLeftMenuBean.projectId = content.projectId
                    taskLeftMenuBean.projectName = content.projectName
                    taskLeftMenuBean.position_id = content.positionId
                    taskLeftMenuBean.position_name = content.positionName
                    projectList.add(taskLeftMenuBean)
                }
            }
        }
    }


    private fun initProjectPopup() {
        // A new popup and listener are created on every tap of the project row.
        projectListPopWindow =
                ProjectListPopWindow(this, projectList, object : ProjectListPopWindow.TaskLeftPopItemClick {
                    override fun itemClick(position: Int) {
                        // Picking the project already named in tv_project does nothing; the check
                        // compares names, not ids.
                        if (tv_project.text == projectList[position].projectName) {
                            return
                        }
                        if (projectList[position].projectName.isNullOrEmpty()) {
                            tv_project.text = ""
                        } else {
                            tv_project.text = projectList[position].projectName
                        }
                        // The id is updated before both fragments reload, so their requests use
                        // the newly chosen project.
                        currentProjectId = projectList[position].projectId
                        //网络请求
                        intoFragment.setProjectIdAndGetIntoSiteData()
                        leaveFragment.setProjectIdAndGetIntoSiteData()
                    }
                }, true, true)
        projectListPopWindow.setType(0)
        projectListPopWindow.setDismissListener(object : ProjectListPopWindow.DismissListener {
            override fun dismiss() {
                iv_project.setImageResource(R.mipmap.icon_arrow_expand)
            }

        })
        // The arrow icon shows the expand image while the popup is closed and the close image
        // while it is open; the dismiss listener resets it.
        if (projectListPopWindow.isShowing) {
            projectListPopWindow.dismiss()
            iv_project.setImageResource(R.mipmap.icon_arrow_expand)
        } else {
            iv_project.setImageResource(R.mipmap.icon_arrow_close)
            projectListPopWindow.showAsDropDown(rl_project)
        }
    }
}
