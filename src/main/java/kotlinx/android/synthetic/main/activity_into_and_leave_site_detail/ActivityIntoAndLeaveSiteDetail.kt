// Views of layout activity_into_and_leave_site_detail, as the Kotlin Android Extensions would generate them.
package kotlinx.android.synthetic.main.activity_into_and_leave_site_detail

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView

/**
 * Typed as TextView, so any TextView subclass in the layout, a Button for instance, satisfies it.
 */
val Activity.btnRelease: TextView get() = findViewById<TextView>(R.id.btnRelease)!!
val Activity.myNavView: MyNavView get() = findViewById<MyNavView>(R.id.myNavView)!!
/**
 * recyclerView is also declared for activity_map with the same id and type; importing both
 * packages makes the name ambiguous, though either finds the same view.
 */
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
