/*
 * Shows a video list of Universal_Cell_Class rows of two kinds. "cell1" rows carry a refresh
 * control, and "cell2" rows carry a QueryObjectVideoURLBySpEqIDModel naming one video. Tapping a
 * video that has a URL opens VideoActivity with that URL and the three position values fixed at
 * construction. Tapping refresh calls the Refresh callback set through setOnRefresh.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.RenWu.Execute.MoreOperate.OtherPage.VideoActivity;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class VideoListAdapter extends BaseRecyclerViewAdapter<Universal_Cell_Class> {

    /**
     * The matter, object and step positions, passed unchanged to VideoActivity on every video tap.
     */
    private int currentPos_matter;
    private int currentPos_obj;
    private int currentPos_step;
    private Refresh refresh;

    public void setOnRefresh(Refresh refresh) {
        this.refresh = refresh;
    }

    public VideoListAdapter(Context context, List<Universal_Cell_Class> beans, int currentPos_matter, int currentPos_obj, int currentPos_step) {
        super(context, beans);
        this.currentPos_matter = currentPos_matter;
        this.currentPos_obj = currentPos_obj;
        this.currentPos_step = currentPos_step;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // View type 2 ("cell2") uses item_view_list and type 1 ("cell1") uses item_view_list1;
        // other types get 0.
        switch (viewType) {
            case 2:
                return R.layout.item_view_list;
            case 1:
                return R.layout.item_view_list1;
            default:
                return 0;
        }
    }

    @Override
    protected void onBindDataToView(ViewHolder holder, Universal_Cell_Class cellClass) {
        // Switching on cell_Type needs it to be non-null; a null type throws a
        // NullPointerException here and in getItemViewType.
        switch (cellClass.cell_Type) {
            case "cell2":
                QueryObjectVideoURLBySpEqIDModel model = (QueryObjectVideoURLBySpEqIDModel) cellClass.cell_Value;
                holder.setText(R.id.item_list_name, model.obj_name);
                if (!TextUtils.isEmpty(model.obj_url)) {
                    holder.getView(R.id.item_list_root).setOnClickListener(v -> {
                        VideoActivity.launch(mContext, model.obj_url, currentPos_matter, currentPos_obj, currentPos_step);
                    });
                } else {
                    // Clearing the listener stops a recycled row from opening a previous item's
                    // video when this item has no URL.
                    holder.getView(R.id.item_list_root).setOnClickListener(null);
                }
                break;
            case "cell1":
                holder.getView(R.id.item_video_refresh).setOnClickListener(v -> {
                    // The callback is read at click time, so setOnRefresh may be called after rows
                    // are bound; with no callback set, a tap does nothing.
                    if (refresh != null) {
                        refresh.onRefresh();
                    }
                });
                break;
            default:

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mBeans.get(position).cell_Type) {
            case "cell2":
                return 2;
            case "cell1":
                return 1;
            default:
                return 0;
        }
    }

    public interface Refresh {
        void onRefresh();
    }
}
