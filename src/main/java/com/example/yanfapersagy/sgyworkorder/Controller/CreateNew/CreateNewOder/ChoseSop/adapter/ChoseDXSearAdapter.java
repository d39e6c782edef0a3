/*
 * Binds search-result rows for a pick list. Each row shows its name with the search keyword
 * recoloured, up to two blocks of parent-category names beneath it, and a check image that follows
 * the bean's ischose flag. Tapping a row changes the flags and redraws the whole list. In
 * single-choice mode a tap clears every bean and sets this one; otherwise it toggles this bean.
 * Each bind then updates the map of checked positions and tells the IsCheckBoxClike listener
 * whether any are still checked, so setIsCheckBoxClike must be called before the first bind.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseSop.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Base.Adapter.BaseRecyclerViewAdapter;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.ChoseDXSearchActivity;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseDXSearchBean;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.Common.RichTextView;

import java.util.HashMap;
import java.util.List;

public class ChoseDXSearAdapter extends BaseRecyclerViewAdapter<ChoseDXSearchBean.ContentBean> {
    /**
     * isSingleChose is fixed here. True makes a tap select only this row and draw the
     * single-select icon. False lets each tap toggle its own row.
     */
    public ChoseDXSearAdapter(Context mContext, List<ChoseDXSearchBean.ContentBean> mList,boolean isSingleChose) {
        super(mContext, mList);
        this.isSingleChose=isSingleChose;
    }

    /**
     * Text that RichTextView recolours inside each name. It is null until setKeyword is called,
     * and a new keyword appears only when rows are bound again, since setKeyword does not refresh
     * the list.
     */
    private String keyword;
    /**
     * Adapter positions drawn as checked, added and removed only while rows are bound; its size
     * decides what the listener hears. In single-choice mode a checked row empties it first, so it
     * then holds only that position.
     */
    public  HashMap<Integer,Boolean>  map=new HashMap<>();
    private IsCheckBoxClike isCheckBoxClike;
    private boolean isSingleChose;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Told true when a checked row binds, or when an unchecked row binds while other checked
     * positions remain; told false when an unchecked bind leaves the map empty.
     */
    public interface IsCheckBoxClike{
        void isclikeable(Boolean isclike);
    }

    public void setIsCheckBoxClike(IsCheckBoxClike isCheckBoxClike) {
        this.isCheckBoxClike = isCheckBoxClike;
    }



    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.activity_chosesb_search_listview_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindDataToView(ViewHolder viewHolder, ChoseDXSearchBean.ContentBean data) {
        // mContext must be a ChoseDXSearchActivity; any other context makes this cast throw
        // ClassCastException.
        DisplayMetrics metric=new DisplayMetrics();
        ((ChoseDXSearchActivity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
        if (data!=null){
            // A null name skips this call, so the view keeps the text it already had.
            if (data.getObj_name()!=null){
                    ((RichTextView) viewHolder.getView(R.id.addsop_sopname)).setText(data.getObj_name())
                            .changedKeywordColor(data.getObj_name(),keyword)
                            .show();
            }
            // Parents holds up to two groups of names. Size 1 fills only the upper block and size
            // 2 fills both. Any other non-null size changes nothing here, and a null list hides
            // the dividers and both main arrows.
            if (data.getParents()!=null){
                if (data.getParents().size()==1){
                    viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                    // With one group only the upper block is used, so the lower block's bottom
                    // line is hidden.
                    viewHolder.getView(R.id.bottpmline).setVisibility(View.GONE);
                    // The list has exactly one entry here, so the loop runs once with j = 0.
                    for (int j=0;j<data.getParents().size();j++){
                        //当只有一个分类的时候
                        if (data.getParents().get(j).getParent_names().size()==1){
                            // One name fills the first label, clears the second and hides both
                            // arrows.
                            viewHolder.setText(R.id.jianzhu_tv,data.getParents().get(j).getParent_names().get(0));
                            viewHolder.setText(R.id.loucengtv,"");
                            viewHolder.getView(R.id.sanjiao).setVisibility(View.GONE);
                            viewHolder.setInVisible(R.id.sanjiao2);
                            viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                        }else if (data.getParents().get(j).getParent_names().size()==0){
                            // No names: the labels keep their previous text, and both arrows and
                            // the middle line are hidden.
                            viewHolder.getView(R.id.sanjiao).setVisibility(View.GONE);
                            viewHolder.setInVisible(R.id.sanjiao2);
                            viewHolder.getView(R.id.zhongjian_line).setVisibility(View.GONE);
                            //当有多个分类的时候
                        }else {
                            //第1层第2层
                            viewHolder.setText(R.id.jianzhu_tv,data.getParents().get(j).getParent_names().get(0));
                            // Two or more names fill both labels and show the arrow between them.
                            // The second arrow and third label appear only when the list holds
                            // exactly three names; with four or more, only the first two are
                            // drawn.
                            viewHolder.setText(R.id.loucengtv,data.getParents().get(j).getParent_names().get(1));
                            //第3层
                            if (data.getParents().get(0).getParent_names().size()==3){
                                //显示第3层的横线和标题
                                viewHolder.setVisible(R.id.sanjiao2);
                                viewHolder.setText(R.id.loucengtv2,data.getParents().get(0).getParent_names().get(2));
                            }else {
                                viewHolder.setInVisible(R.id.sanjiao2);
                            }
                            viewHolder.getView(R.id.sanjiao).setVisibility(View.VISIBLE);
                            viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                        }
                    }
                }else if (data.getParents().size()==2){
                    // Two groups: both dividers start visible, and each block's case below may
                    // then hide its own line. The first group uses the same three cases as the
                    // single-group layout: one name, none, or two or more.
                    viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.bottpmline).setVisibility(View.VISIBLE);
                    //这是第一段分类
                    if (data.getParents().get(0).getParent_names().size()==1){
                        viewHolder.setText(R.id.jianzhu_tv,data.getParents().get(0).getParent_names().get(0));
                        viewHolder.setText(R.id.loucengtv,"");
                        viewHolder.setInVisible(R.id.sanjiao2);
                        viewHolder.getView(R.id.sanjiao).setVisibility(View.GONE);
                        viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                    }else if (data.getParents().get(0).getParent_names().size()==0){
                        viewHolder.getView(R.id.sanjiao).setVisibility(View.GONE);
                        viewHolder.setInVisible(R.id.sanjiao2);
                        viewHolder.getView(R.id.zhongjian_line).setVisibility(View.GONE);
                        //当有多个分类的时候
                    }else {
                        //第1层第2层
                        viewHolder.setText(R.id.jianzhu_tv,data.getParents().get(0).getParent_names().get(0));
                        viewHolder.setText(R.id.loucengtv,data.getParents().get(0).getParent_names().get(1));
                        //第3层
                        if (data.getParents().get(0).getParent_names().size()==3){
                            //显示第3层的横线和标题
                            viewHolder.setVisible(R.id.sanjiao2);
                            viewHolder.setText(R.id.loucengtv2,data.getParents().get(0).getParent_names().get(2));
                        }else {
                            viewHolder.setInVisible(R.id.sanjiao2);
                        }
                        viewHolder.getView(R.id.sanjiao).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.zhongjian_line).setVisibility(View.VISIBLE);
                    }
                    //第二段专业和系统
                    if (data.getParents().get(1).getParent_names().size()==1){
                        // The second group fills the lower block. One name clears the second label
                        // and hides its arrow. No names hides the arrow and the bottom line. Two
                        // or more names show the first two with the arrow, and any third is not
                        // drawn.
                        viewHolder.setText(R.id.zhuanye,data.getParents().get(1).getParent_names().get(0));
                        viewHolder.setText(R.id.system,"");
                        viewHolder.getView(R.id.sanjiao1).setVisibility(View.GONE);
                        viewHolder.getView(R.id.bottpmline).setVisibility(View.VISIBLE);
                    }else if (data.getParents().get(1).getParent_names().size()==0){
                        viewHolder.getView(R.id.sanjiao1).setVisibility(View.GONE);
                        viewHolder.getView(R.id.bottpmline).setVisibility(View.GONE);
                        //当有2个分类的时候
                    }else {
                        //第1层第2层
                        viewHolder.setText(R.id.zhuanye,data.getParents().get(1).getParent_names().get(0));
                        viewHolder.setText(R.id.system,data.getParents().get(1).getParent_names().get(1));
                        viewHolder.getView(R.id.sanjiao1).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.bottpmline).setVisibility(View.VISIBLE);
                    }
                }

            }else {
                // Without parents the dividers and both main arrows are hidden; the labels and
                // sanjiao2 keep whatever state they had.
                viewHolder.getView(R.id.zhongjian_line).setVisibility(View.GONE);
                viewHolder.getView(R.id.sanjiao).setVisibility(View.GONE);
                viewHolder.getView(R.id.bottpmline).setVisibility(View.GONE);
                viewHolder.getView(R.id.sanjiao1).setVisibility(View.GONE);

            }
        }
        ImageView check_check1 = (ImageView) viewHolder.getView(R.id.check_check1);
            // A checked row in single-choice mode empties the map first, so only this position
            // stays recorded, then tells the listener true.
            if (data!=null&&data.ischose){
                if (isSingleChose){
                    map.clear();
                    check_check1.setImageResource(R.mipmap.icon_must_sel);
                }else {
                    check_check1.setImageResource(R.mipmap.checked_sel);
                }
                map.put(viewHolder.getCurrentPosition(), true);
                isCheckBoxClike.isclikeable(true);
            }else {
                // An unchecked row drops its position, and the listener hears false only if
                // nothing is left. For example, with map {0, 3}, rebinding row 3 unchecked leaves
                // {0}, so true is reported.
                check_check1.setImageResource(R.mipmap.icon_single_nor);
                map.remove(viewHolder.getCurrentPosition());
                if (map.size() == 0) {
                    isCheckBoxClike.isclikeable(false);
                } else {
                    isCheckBoxClike.isclikeable(true);
                }
            }
        View doctemp_relate_nullclick = viewHolder.getView(R.id.topline_topline);
        // The lambda captures this row's bean. In single-choice mode every flag is cleared before
        // this one is set, so the previous pick is unchecked and a repeated tap keeps this row
        // checked. notifyDataSetChanged rebinds all rows, rebuilding the images and map from the
        // flags.
        doctemp_relate_nullclick.setOnClickListener(v -> {
            if (isSingleChose){
                setOthersNotClick();
                data.ischose=true;
            }else {
                data.ischose=!data.ischose;
            }
            notifyDataSetChanged();
        });

    }
    /**
     * Sets ischose to false on every bean in mBeans, the list held by the base adapter. The click
     * handler then sets the chosen bean and refreshes.
     */
    private void setOthersNotClick() {
        for (int i = 0; i < mBeans.size(); i++) {
            mBeans.get(i).ischose = false;
        }
    }
    /**
     * 根据手机的分辨率从dp的单位 转成为px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 2.75 gives
        // 41.25 + 0.5 = 41.75, which casts to 41 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Appends a new 17sp blue TextView showing the keyword to the row's top_top layout, so each
     * call adds one more view. addView gives the text LinearLayout params, which is why the cast
     * to MarginLayoutParams succeeds before the 15dp top margin is written into them.
     */
    public void getText(ViewHolder viewHolder) {
        TextView text = new TextView(mContext);
        text.setText(getKeyword());
        text.setTextSize(17);
        text.setTextColor(mContext.getResources().getColor(R.color.TextBlue_3895f3));
        LinearLayout view = (LinearLayout) viewHolder.getView(R.id.top_top);
        view.addView(text);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
        layoutParams.topMargin=dip2px(mContext,15.0f);
    }
}
