// Views of layout activity_chose_location_digit, as the Kotlin Android Extensions would generate them.
package kotlinx.android.synthetic.main.activity_chose_location_digit

import android.app.Activity
import android.widget.EditText
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView
import com.lormevio.android.graphy.SGraphyView

/**
 * Each getter runs findViewById every time it is read, with no caching. Reading one before
 * setContentView, or on an activity whose layout lacks the id, throws NullPointerException from
 * the !!.
 */
val Activity.et_notice: EditText get() = findViewById<EditText>(R.id.et_notice)!!
/**
 * The type argument makes Kotlin check the found view against SGraphyView, so a view of another
 * class throws ClassCastException when read.
 */
val Activity.mapLocationGraphyView: SGraphyView get() = findViewById<SGraphyView>(R.id.mapLocationGraphyView)!!
val Activity.my_Nav: MyNavView get() = findViewById<MyNavView>(R.id.my_Nav)!!
