/*
 * Opens and closes the floor list on the map screen. A click reads the arrow's rotation, flips it,
 * and shows or hides the recycler view. The first opening builds ChooseFloorAdapter from the
 * locally stored floor list and attaches FloorItemClickListener, which closes the list again and
 * applies the chosen floor.
 */
package cn.brinolix.cadengine

import android.view.View
import android.widget.ImageView

import com.example.yanfapersagy.sgyworkorder.Adapter.CreateNew.CreateNewCheck.ChooseFloorAdapter
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView

/**
 * Toggles the floor dropdown, using the arrow's 180° rotation as the open state.
 */
internal class FloorDropdownClickListener(val activity: MapActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A rotation of 180 means the list is showing, so this click closes it.
        if (activity.findViewById<ImageView>(R.id.iv_choose_floor)!!.rotation == 180f) {
            activity.findViewById<ImageView>(R.id.iv_choose_floor)!!.rotation = 0f
            // GONE rather than INVISIBLE, so the closed list takes up no space in the layout.
            activity.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
        } else {
            activity.findViewById<ImageView>(R.id.iv_choose_floor)!!.rotation = 180f
            // The adapter is created once and kept on the activity, and later opens reuse it along
            // with its click listener.
            if (null == activity.chooseFloorAdapter) {
                activity.chooseFloorAdapter = ChooseFloorAdapter(activity, LocalDataOperation.getInstance().queryFloorWithOrderBeanList)
                // The item listener keeps this dropdown listener so it can reach the activity and
                // collapse the same views.
                activity.chooseFloorAdapter!!.setOnItemClickListener(FloorItemClickListener(this))
            }
            activity.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)!!.adapter = activity.chooseFloorAdapter
            activity.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)!!.visibility = View.VISIBLE
        }
    }
}
