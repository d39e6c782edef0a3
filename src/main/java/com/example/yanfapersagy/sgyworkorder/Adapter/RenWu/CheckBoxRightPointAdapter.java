/*
 * String counterpart of CheckBoxRightAdapter: each plain string becomes one read-only row in the
 * left or right radio layout chosen by the constructor's type.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.R;

import java.util.List;

public class CheckBoxRightPointAdapter extends BaseRecyclerViewAdapter<String> {
    public static final int   LEFT=0;
    public static final int RIGHT=1;
    /**
     * Every position reports this as its view type; values other than LEFT and RIGHT map to layout
     * id 0.
     */
    private int type ;

    public CheckBoxRightPointAdapter(Context context, List<String> datas, int type) {
        super(context, datas);
        this.type = type ;
    }
    @Override
    public int getItemViewType(int position){
        return type;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        switch (viewType){
            case LEFT:return R.layout.item_radio_left;
            case RIGHT:return R.layout.item_radio_right;
        }
        return 0;
    }


    @Override
    protected void onBindDataToView(BaseRecyclerViewAdapter<String>.ViewHolder holder, String s) {
        holder.setText(R.id.tv_custom_value,s);
    }
}
