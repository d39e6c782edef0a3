// Views of layout activity_map, as the Kotlin Android Extensions would generate them.
package kotlinx.android.synthetic.main.activity_map

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView
import com.lormevio.android.graphy.SGraphyView
import com.viewpagerindicator.CirclePageIndicator

val Activity.btn_selectFilter: TextView get() = findViewById<TextView>(R.id.btn_selectFilter)!!
val Activity.btn_selectList: TextView get() = findViewById<TextView>(R.id.btn_selectList)!!
val Activity.btn_selectQuestion: TextView get() = findViewById<TextView>(R.id.btn_selectQuestion)!!
val Activity.circlePageIndicator: CirclePageIndicator get() = findViewById<CirclePageIndicator>(R.id.circlePageIndicator)!!
/**
 * graphyView and mapLocationGraphyView both give an SGraphyView but through different ids, so each
 * activity must use the one its own layout declares.
 */
val Activity.graphyView: SGraphyView get() = findViewById<SGraphyView>(R.id.graphyView)!!
val Activity.ll_choose_floor: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_choose_floor)!!
val Activity.ll_title_second: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_title_second)!!
/**
 * my_Nav is also declared for activity_chose_location_digit with the same id and type, so
 * importing both packages into one file makes the name ambiguous although both resolve
 * identically.
 */
val Activity.my_Nav: MyNavView get() = findViewById<MyNavView>(R.id.my_Nav)!!
/**
 * Clashes with the activity_into_and_leave_site_detail property in the same way; both look up
 * R.id.recyclerView as a RecyclerView.
 */
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.rl_list: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_list)!!
val Activity.tv_floor_name: TextView get() = findViewById<TextView>(R.id.tv_floor_name)!!
/**
 * Typed as plain View, so only View-level calls such as visibility or click listeners are
 * available without a cast.
 */
val Activity.view_false: View get() = findViewById<View>(R.id.view_false)!!
val Activity.vp_content: ViewPager get() = findViewById<ViewPager>(R.id.vp_content)!!
