/*
 * Builds the video list rows: one leading "cell1" row with no value, then one "cell2" row per
 * video, so two videos give three rows. It then passes the raw list to the listener as
 * "load_success".
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.QueryObjectVideoURLBySpEqIDModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;

import java.util.ArrayList;

/*
 *
 *  视频监控
 * */

public class VideoListViewModel extends BaseOrderViewModel {

    public VideoListViewModel(BaseViewModelInterface mFaShe_Move, FatherActivity mActivity) {
        super(mFaShe_Move, mActivity);
    }

    public void initData(ArrayList<QueryObjectVideoURLBySpEqIDModel> videoListData) {
        data_Array.clear();
        Universal_Cell_Class mUniversal_Model = new Universal_Cell_Class();
        mUniversal_Model.set_Cell_Type("cell1");
        data_Array.add(mUniversal_Model);
        // Video rows start at index 1 because of the leading row.
        for (int i = 0; i < videoListData.size(); i++) {
            Universal_Cell_Class model2 = new Universal_Cell_Class();
            model2.set_Cell_Value(videoListData.get(i)).set_Cell_Type("cell2");
            data_Array.add(model2);
        }
        my_FaSheQi.SendDircetive("load_success", videoListData);
    }
}
