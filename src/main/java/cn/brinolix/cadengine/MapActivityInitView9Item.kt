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
internal class MapActivityInitView9Item(private val mapActivity: MapActivityInitView9) : BaseRecyclerViewAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseRecyclerViewAdapter<Any>, view: View, position: Int) {
        // The dropdown closes before anything else, so even a repeated pick collapses it.
        mapActivity.activity.findViewById<ImageView>(R.id.iv_choose_floor)!!.rotation = 0f
        mapActivity.activity.findViewById<MaxHeightRecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
        // The position indexes the same list the adapter in MapActivityInitView9 was built from.
        val floorWithOrderBean = LocalDataOperation.getInstance().queryFloorWithOrderBeanList[position]
        if (null != floorWithOrderBean) {
            // Review mode writes to requestGetReviewProblemBean and check_review_map_url;
            // otherwise checkInfoBean holds the floor and its map URL.
            if (mapActivity.activity.isCheckReview) {
                // Choosing the floor that is already selected changes nothing
                if (!TextUtils.isEmpty(mapActivity.activity.requestGetReviewProblemBean!!.floorId) && mapActivity.activity.requestGetReviewProblemBean!!.floorId == floorWithOrderBean.floor_id) {
                    return
                }
                mapActivity.activity.requestGetReviewProblemBean!!.floorId = floorWithOrderBean.floor_id
                // An empty local name is shown as "--".
                mapActivity.activity.requestGetReviewProblemBean!!.floorName = if (!TextUtils.isEmpty(floorWithOrderBean.floor_local_name)) floorWithOrderBean.floor_local_name else "--"
                mapActivity.activity.check_review_map_url = floorWithOrderBean.floor_map
            } else {
                if (!TextUtils.isEmpty(mapActivity.activity.checkInfoBean!!.floorId) && mapActivity.activity.checkInfoBean!!.floorId == floorWithOrderBean.floor_id) {
                    return
                }
                mapActivity.activity.checkInfoBean!!.floorId = floorWithOrderBean.floor_id
                mapActivity.activity.checkInfoBean!!.floorName = if (!TextUtils.isEmpty(floorWithOrderBean.floor_local_name)) floorWithOrderBean.floor_local_name else "--"
                mapActivity.activity.checkInfoBean!!.map_url = floorWithOrderBean.floor_map
            }
            // Reached only when a different floor was stored, because re-picking the current floor
            // returns earlier.
            mapActivity.activity.updateUiAndDataWithChooseFloor()
        }
    }
}
