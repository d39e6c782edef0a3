/*
 * Applies a floor chosen from the dropdown. It closes the list, looks up the floor by the clicked
 * position, and writes the floor's id, display name and map URL onto the review bean or the check
 * bean. It then asks MapActivity to refresh. isCheckReview picks the target, and the bean for that
 * mode must already be set, because it is dereferenced with !! and a null bean throws.
 */
package cn.brinolix.cadengine

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter
import com.example.yanfapersagy.sgyworkorder.R
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.LocalDataOperation.LocalDataOperation
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.MaxHeightRecyclerView

/**
 * Handles a pick in the floor dropdown and stores the floor on whichever bean the current mode
 * edits.
 */
internal class FloorItemClickListener(private val dropdown: FloorDropdownClickListener) : BaseRecyclerViewAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseRecyclerViewAdapter<Any>, view: View, position: Int) {
        // The dropdown closes before anything else, so even a repeated pick collapses it.
        dropdown.activity.findViewById<ImageView>(R.id.iv_choose_floor)!!.rotation = 0f
        dropdown.activity.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
        // The position indexes the same list the adapter in FloorDropdownClickListener was built from.
        val floorWithOrderBean = LocalDataOperation.getInstance().queryFloorWithOrderBeanList[position]
        // A null entry skips everything after the collapse, so the stored floor stays unchanged
        // and no refresh runs.
        if (null != floorWithOrderBean) {
            // Review mode writes to requestGetReviewProblemBean and check_review_map_url;
            // otherwise checkInfoBean holds the floor and its map URL.
            if (dropdown.activity.isCheckReview) {
                // Choosing the floor that is already selected changes nothing
                if (!TextUtils.isEmpty(dropdown.activity.requestGetReviewProblemBean!!.floorId) && dropdown.activity.requestGetReviewProblemBean!!.floorId == floorWithOrderBean.floor_id) {
                    return
                }
                dropdown.activity.requestGetReviewProblemBean!!.floorId = floorWithOrderBean.floor_id
                // An empty local name is shown as "--".
                dropdown.activity.requestGetReviewProblemBean!!.floorName = if (!TextUtils.isEmpty(floorWithOrderBean.floor_local_name)) floorWithOrderBean.floor_local_name else "--"
                dropdown.activity.check_review_map_url = floorWithOrderBean.floor_map
            } else {
                // An empty stored floorId never counts as a match, so the first pick always
                // proceeds. For example, with floorId "3", picking floor_id "3" returns with no
                // refresh, while picking "5" stores 5 and refreshes.
                if (!TextUtils.isEmpty(dropdown.activity.checkInfoBean!!.floorId) && dropdown.activity.checkInfoBean!!.floorId == floorWithOrderBean.floor_id) {
                    return
                }
                dropdown.activity.checkInfoBean!!.floorId = floorWithOrderBean.floor_id
                dropdown.activity.checkInfoBean!!.floorName = if (!TextUtils.isEmpty(floorWithOrderBean.floor_local_name)) floorWithOrderBean.floor_local_name else "--"
                dropdown.activity.checkInfoBean!!.map_url = floorWithOrderBean.floor_map
            }
            // Reached only when a different floor was stored, because re-picking the current floor
            // returns earlier.
            dropdown.activity.updateUiAndDataWithChooseFloor()
        }
    }
}
