// Views of layout activity_into_and_leave_site_approve_list, as the Kotlin Android Extensions would generate them.
package kotlinx.android.synthetic.main.activity_into_and_leave_site_approve_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView

/**
 * Like every property here, the getter searches the view tree on each read, so a loop repeats the
 * search. Reading it before setContentView, or on an activity whose layout lacks et_search, throws
 * NullPointerException from the !!.
 */
val Activity.et_search: EditText get() = findViewById<EditText>(R.id.et_search)!!
/**
 * Declared as MyNavView, so the view with this id must be that class or a subclass; otherwise the
 * getter throws ClassCastException when read.
 */
val Activity.into_leave_site_title: MyNavView get() = findViewById<MyNavView>(R.id.into_leave_site_title)!!
val Activity.iv_del: ImageView get() = findViewById<ImageView>(R.id.iv_del)!!
val Activity.iv_project: ImageView get() = findViewById<ImageView>(R.id.iv_project)!!
val Activity.ll_into: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_into)!!
val Activity.ll_leave: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_leave)!!
val Activity.ll_search: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_search)!!
val Activity.ll_type: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_type)!!
val Activity.rl_project: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_project)!!
val Activity.tv_cancel: TextView get() = findViewById<TextView>(R.id.tv_cancel)!!
val Activity.tv_into: TextView get() = findViewById<TextView>(R.id.tv_into)!!
val Activity.tv_leave: TextView get() = findViewById<TextView>(R.id.tv_leave)!!
val Activity.tv_project: TextView get() = findViewById<TextView>(R.id.tv_project)!!
/**
 * view_line_into and view_line_leave are typed as plain View, so only View methods are available
 * on them without a cast.
 */
val Activity.view_line_into: View get() = findViewById<View>(R.id.view_line_into)!!
val Activity.view_line_leave: View get() = findViewById<View>(R.id.view_line_leave)!!
/**
 * The androidx ViewPager class is required here; a view of any other class under this id fails the
 * type check when read.
 */
val Activity.view_pager: ViewPager get() = findViewById<ViewPager>(R.id.view_pager)!!
