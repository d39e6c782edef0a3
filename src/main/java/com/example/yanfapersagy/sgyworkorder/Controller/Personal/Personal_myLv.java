/*
 * Shows the user's rank summary as a header row above a paged list of point-change entries.
 * GetLv's response fills personalLvBean and inserts one placeholder at index 0 of list, while each
 * GetLvDetal response appends entries after it. The adapter draws index 0 as the header, built
 * from personalLvBean, and every later index as an entry, with a month divider wherever the month
 * changes. Paging sends the create_time of the last item in list as the cursor for the next
 * request. The two flags islvnull and islvdetalnull record empty responses, and the no-data view
 * is shown when both are set or when the first detail page is empty.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.CustomRefreshView;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.PersonalLvDealBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMyMoneyViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Personal_myLv extends FatherActivity {

    /**
     * Attached to loadmoreRelate only when the first detail page arrives; after that it is just
     * notified.
     */
    private RecyclerViewAdapter adapterview;
    private PersonalMyMoneyViewModel viewModel;
    CustomRefreshView loadmoreRelate;
    /**
     * Starts at 1 and grows by one before each load-more request; the response handler checks it
     * to tell the first page from later ones.
     */
    int pagenum=1;
    private RelativeLayout nodatarelate;
    /**
     * Index 0 is a header placeholder once the rank response has arrived, and detail entries
     * follow it in arrival order.
     */
    private ArrayList<PersonalLvDealBean.ContentBean> list=new ArrayList<>();
    /**
     * Each flag turns true when its response comes back empty; the no-data view needs both.
     */
    private Boolean islvnull=false,islvdetalnull=false;
    /**
     * Replaced by the rank response and read by the header binding at position 0.
     */
    private List<PersonalLvBean.ContentBean> personalLvBean=new ArrayList<>();
    @BindView(R.id.back_img)
    LinearLayout backImg;
    /**
     * Runs the delayed first detail request and the load-more steps; it is emptied in onDestroy.
     */
    private Handler mHandler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_mylv);
        ButterKnife.bind(this);
        initData();
        initActivity();
    }

    public void initData() {
        nodatarelate=findViewById(R.id.addsop_nodata);
        loadmoreRelate=findViewById(R.id.loadmore_relate);
        adapterview=new RecyclerViewAdapter();
        loadmoreRelate.setRefreshEnable(false);
        viewModel=new PersonalMyMoneyViewModel((type, data) -> {
            switch (type){
                case "success_get_user_rank":
                    // Unchecked cast: the view model is expected to deliver a list of rank entries
                    // for this type.
                    personalLvBean= (List<PersonalLvBean.ContentBean>) data;
                    if (!CommonUtils.IsNull(personalLvBean)){
                        // Only fills slot 0 so that entries start at index 1. The header row is
                        // drawn from personalLvBean and not from these fields.
                        PersonalLvDealBean.ContentBean contentBean=new PersonalLvDealBean.ContentBean();
                        contentBean.setAdd_point("0");
                        contentBean.setCreate_time("11");
                        list.add(0,contentBean);
                        Log.e("listlist",list.size()+"");
                    }else {
                        // An empty placeholder is still inserted so that index 0 stays the header
                        // slot even when there are no ranks.
                        list.add(0,new PersonalLvDealBean.ContentBean());
                        islvnull=true;
                    }
                    if (islvnull&&islvdetalnull){
                        nodatarelate.setVisibility(View.VISIBLE);
                    }
                    adapterview.notifyDataSetChanged();
                    break;
                case "success_get_rank_details":
                    dismiss();
                    // Dismisses before handling the page, then appends any non-empty result after
                    // the existing items.
                    List<PersonalLvDealBean.ContentBean> list2= (List<PersonalLvDealBean.ContentBean>) data;
                    if (!CommonUtils.IsNull(list2)){
                        list.addAll(list2);
                    }
                    if (pagenum==1){
                        // Attaching the adapter only once keeps later pages from resetting the
                        // list; they rely on notifyDataSetChanged.
                        loadmoreRelate.setAdapter(adapterview);
                        Log.e("dfsdfdfsfs","loadmoreRelate.setAdapter(adapterview)");
                    }

                    // The count includes the header slot. With the header plus 5 entries the size
                    // is 6, so load-more is turned off.
                    if (list.size()<7){
                        loadmoreRelate.onNoMore();
                    }
                    // An empty page stops loading, and on the first page it also shows the no-data
                    // view.
                    if (list2.size()==0){
                        loadmoreRelate.onNoMore();
                        if (pagenum==1){
                            nodatarelate.setVisibility(View.VISIBLE);
                        }
                        islvdetalnull=true;
                    }
                    if (islvnull&&islvdetalnull){
                        nodatarelate.setVisibility(View.VISIBLE);
                    }
                    adapterview.notifyDataSetChanged();
                    break;
            }
        },this);
        // When offline, nothing is requested and the no-data view is shown at once.
        if (isHaveInternet()) {
            viewModel.GetLv();
            // The first detail request is sent a second after GetLv. The header placeholder is
            // inserted at index 0 whenever the rank response arrives.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first cursor is the current time as 14 digits: year, month, day, hour,
                    // minute and second.
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
                    String time=df.format(new Date(System.currentTimeMillis()));
                    getlvdetal(time);
                }
            },1000);
            // Hidden up front; the response handlers show it again if the data turns out to be
            // empty.
            nodatarelate.setVisibility(View.GONE);
        }else {
            nodatarelate.setVisibility(View.VISIBLE);
        }


    }

    public void initActivity() {
        // Pull-to-refresh is turned off in initData, so only onLoadMore does any work.
        loadmoreRelate.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {
                // After a one-second delay this moves to the next page and uses the last item's
                // create_time as the cursor. If no entries have been appended yet, that item is
                // the placeholder.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagenum=pagenum+1;
                        String timestamp=list.get(list.size()-1).getCreate_time();
                        getlvdetal(timestamp);
                        loadmoreRelate.complete();
                        adapterview.notifyDataSetChanged();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending first-page request or load-more step so none of them runs after the
        // activity is gone.
        if(mHandler != null){
            mHandler . removeCallbacksAndMessages (null);
        }
    }

    public void getlvdetal(String time) {
        //得到等级明细(时间戳)
        viewModel.GetLvDetal(time);
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img) {
            finish();
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type 1 is the header at position 0, and type 2 is every entry after it.
         */
        @Override
        public int getItemViewType(int position) {
            if (position==0){
                return 1;
            }else {
                return 2;
            }

        }

        @Override
        public int getItemCount() {
            Log.e("list.size()",list.size()+"");
            // Returns the full list size, header slot included, and 0 if list is null.
            return list == null ? 0 : list.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType==1){
                View view = LayoutInflater.from(Personal_myLv.this).inflate(R.layout.personal_lv_item1, parent, false);
                HeadViewHolder headViewHolder = new HeadViewHolder(view);
                return headViewHolder;
            }else {
                View view = LayoutInflater.from(Personal_myLv.this).inflate(R.layout.personal_lv_item, parent, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(view);
                return itemViewHolder;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            //判断是否是头部
            if (holder instanceof HeadViewHolder) {
                HeadViewHolder ChuHeViewHolder = (HeadViewHolder) holder;
                // Clearing first keeps a rebind from stacking duplicate rows; one personal_lv row
                // is added for each rank entry.
                ChuHeViewHolder.addLine.removeAllViews();
                if (!CommonUtils.IsNull(personalLvBean)){
                    for (int i=0;i<personalLvBean.size();i++){
                        RelativeLayout relativeLayout1= (RelativeLayout) LayoutInflater.from(Personal_myLv.this).inflate(R.layout.personal_lv, null);
                        TextView lv_tv=relativeLayout1.findViewById(R.id.lv_tv);
                        TextView jifen_tv=relativeLayout1.findViewById(R.id.jifen_tv);
                        lv_tv.setText(personalLvBean.get(i).getDomain_level_desc());
                        jifen_tv.setText(personalLvBean.get(i).getDomain_point());
                        ChuHeViewHolder.addLine.addView(relativeLayout1);
                    }
                }

            }else if (holder instanceof ItemViewHolder) {
                // Guards against a position beyond the current list before reading the entry.
                if (position < list.size()) {
                    final PersonalLvDealBean.ContentBean musicList = list.get(position);
                    ItemViewHolder ItemViewHolder = (ItemViewHolder) holder;
                    ItemViewHolder.content.setText(musicList.getSummary());
                    ItemViewHolder.money.setText("+"+musicList.getAdd_point());
                    ItemViewHolder.zhuanaye.setText(musicList.getDomain_name());
                    // The notice text is written only when the entry has a reminder.
                    if (musicList.getDomain_remind()!=null){
                        ItemViewHolder.notice.setText(musicList.getDomain_remind());
                    }
                    // Position 1 is the first entry below the header, so it always shows its month
                    // divider.
                    if (position==1){
                        ItemViewHolder.relativeLayout.setVisibility(View.VISIBLE);
                        ItemViewHolder.month.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"MM月"));
                    }else {
                        // Compares the two-digit month of this entry with the previous one, and
                        // shows the divider only when they differ.
                        if (position<list.size()){
                            String time1=DateUtil.fromatSysData(list.get(position).getCreate_time(),"MM");
                            String time2=DateUtil.fromatSysData(list.get(position-1).getCreate_time(),"MM");
                            if (!time1.equals(time2)){
                                Log.e("月份月份月份",musicList.getSummary()+":"+DateUtil.fromatSysData(list.get(position).getCreate_time(),"MM")+"---"+list.get(position-1).getSummary()+":"+DateUtil.fromatSysData(list.get(position-1).getCreate_time(),"MM"));
                                ItemViewHolder.relativeLayout.setVisibility(View.VISIBLE);
                                ItemViewHolder.month.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"MM月"));
                            } else {
                                ItemViewHolder.relativeLayout.setVisibility(View.GONE);
                            }
                        }else {
                            ItemViewHolder.relativeLayout.setVisibility(View.GONE);
                        }

                    }
                    // The full date of the entry is shown in yyyy-MM-dd form.
                    ItemViewHolder.year.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"yyyy-MM-dd"));
                }
            }
        }

    }
    /**
     * Holds the views of one entry row, including the month divider container top_relate.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView content,money,year,month,notice,zhuanaye;
        RelativeLayout relativeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            month=itemView.findViewById(R.id.month_number);
            year=itemView.findViewById(R.id.year_number);
            money=itemView.findViewById(R.id.money_number);
            content=itemView.findViewById(R.id.sx_name);
            relativeLayout= itemView.findViewById(R.id.top_relate);
            notice=itemView.findViewById(R.id.notice_tv);
            zhuanaye=itemView.findViewById(R.id.zhuanye_tv);
        }
    }
    /**
     * addLine is the container that takes one inflated row per rank entry.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout addLine;

        public HeadViewHolder(View itemView) {
            super(itemView);
            addLine=itemView.findViewById(R.id.add_line);
        }
    }

}
