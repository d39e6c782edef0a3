// Views of layout into_site_approve_list, as the Kotlin Android Extensions would generate them:
// a fragment finds them in its own view.
package kotlinx.android.synthetic.main.into_site_approve_list

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.yanfapersagy.sgyworkorder.R

/**
 * view!! throws when the fragment has no view, that is before onCreateView has returned or after
 * onDestroyView. Read these only while the view exists. Each read searches the view tree afresh,
 * and a missing id throws NullPointerException from the second !!.
 */
val Fragment.into_leave_site_rv: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.into_leave_site_rv)!!
val Fragment.into_leave_site_sw: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.into_leave_site_sw)!!
val Fragment.tv_no_search_data: TextView get() = view!!.findViewById<TextView>(R.id.tv_no_search_data)!!
