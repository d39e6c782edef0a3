/*
 * Shows the wallet balance and a paged list of money entries with month dividers. GetYue fills the
 * balance, and GetMoneyDetal pages are appended to list through the callback, which also decides
 * when loading stops and when the no-data view appears. The first page is requested with the
 * current time as cursor, and each later page with the create_time of the last loaded entry.
 * Unlike the rank page, there is no header slot, so the month check starts at position 0. The
 * withdraw button only shows a toast.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.CustomRefreshView;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyBean;
import com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean.MoneyDetalBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Personal.PersonalMyMoneyViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Personal_myMoney extends FatherActivity {


    private RecyclerViewAdapter adapterview;
    private CustomRefreshView customListView;
    private PersonalMyMoneyViewModel viewModel;
    private RelativeLayout nodatarelat;
    @BindView(R.id.back_img)
    LinearLayout backImg;
    @BindView(R.id.yue_number)
    TextView yueNumber;
    @BindView(R.id.get_money_bt)
    Button getMoneyBt;
    /**
     * Starts at 1 and goes up before each load-more request; the value 1 marks the first response,
     * which attaches the adapter.
     */
    int pagenum=1;
    /**
     * Holds every loaded entry in arrival order, and its last element supplies the next paging
     * cursor.
     */
    private ArrayList<MoneyDetalBean.ContentBean> list=new ArrayList<>();
    /**
     * Runs the delayed load-more steps; it is emptied in onDestroy.
     */
    private Handler mHandler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_mymoney);
        ButterKnife.bind(this);
        initData();
        initActivity();
    }

    public void initData() {
        customListView=findViewById(R.id.loadmore_relate);
        nodatarelat=findViewById(R.id.addsop_nodata);
        adapterview=new RecyclerViewAdapter();
        customListView.setRefreshEnable(false);
        viewModel=new PersonalMyMoneyViewModel((type,data)->{
            switch (type){
                case "success_get_wallet_extra":
                    // The balance text changes only when the response carries a non-null balance.
                    MoneyBean.ItemBean moneyBean= (MoneyBean.ItemBean) data;
                    if (moneyBean.getBalance()!=null){
                        yueNumber.setText(moneyBean.getBalance());
                    }
                    break;
                case "success_get_extra_details":
                    dismiss();
                    List<MoneyDetalBean.ContentBean> contentBeans= (List<MoneyDetalBean.ContentBean>) data;
                    // A non-empty page is appended and hides the no-data view.
                    if (!CommonUtils.IsNull(contentBeans)){
                        list.addAll(contentBeans);
                        nodatarelat.setVisibility(View.GONE);
                    }
                    if (pagenum==1){
                        // The adapter is attached once, on the first page; later pages only notify
                        // it.
                        customListView.setAdapter(adapterview);
                    }

                    // Fewer than 7 loaded entries in total means there is no further page to
                    // fetch.
                    if (list.size()<7){
                        customListView.onNoMore();
                    }
                    // An empty page stops loading, and on the first page it shows the no-data
                    // view.
                    if (contentBeans.size()==0){
                        customListView.onNoMore();
                        if (pagenum==1){
                            nodatarelat.setVisibility(View.VISIBLE);
                        }
                    }
                    adapterview.notifyDataSetChanged();
                    break;
            }
        },this);
        // The balance and the first detail page are requested together with no delay; when
        // offline, only the no-data view is shown.
        if (isHaveInternet()) {
            viewModel.GetYue();
            // The cursor is the current time as 14 digits: year, month, day, hour, minute and
            // second.
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
            String time=df.format(new Date(System.currentTimeMillis()));
            getmoneydetal(time);
            nodatarelat.setVisibility(View.GONE);
        }else {
            nodatarelat.setVisibility(View.VISIBLE);
        }
    }

    public void initActivity() {
        customListView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }
            @Override
            public void onLoadMore() {

                // After a one-second delay this moves to the next page, uses the last entry's
                // create_time as the cursor and ends the loading indicator.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pagenum=pagenum+1;
                        String timetamp=list.get(list.size()-1).getCreate_time();
                        getmoneydetal(timetamp);
                        customListView.complete();
                        adapterview.notifyDataSetChanged();

                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending load-more step from running after destroy.
        if(mHandler != null){
            mHandler. removeCallbacksAndMessages (null);
        }
    }

    private void getmoneydetal(String time) {
        //得到金额明细(时间戳)
        viewModel.GetMoneyDetal(time);

    }

    @OnClick({R.id.back_img, R.id.get_money_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.get_money_bt:
                // Only shows a toast; no request is made from this button.
                ToastUtils.showMyToast("提现申请成功\n提现金额将于T+1到账");
                break;
        }

    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(Personal_myMoney.this).inflate(R.layout.personal_mymoney_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
                // Every position is an entry here, because this adapter has no header type.
                final MoneyDetalBean.ContentBean musicList=list.get(position);
                holder.content.setText(musicList.getSummary());
                Log.e("position",position+"");
                // The amount is prefixed with "+" and followed by a currency suffix.
                holder.money.setText("+"+musicList.getAdd_money()+"元");
                // The first entry always shows its month divider.
                if (position==0){
                    holder.relativeLayout.setVisibility(View.VISIBLE);
                    holder.month.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"MM")+"月");
                }else {
                    // Compares the two-digit month with the previous entry, and shows the divider
                    // only when the month changes.
                    if (position<list.size()){
                        String time1=DateUtil.fromatSysData(list.get(position).getCreate_time(),"MM");
                        String time2=DateUtil.fromatSysData(list.get(position-1).getCreate_time(),"MM");
                        if (!time1.equals(time2)){
                            Log.e("月份月份月份",list.get(position).getSummary()+":"+DateUtil.fromatSysData(list.get(position).getCreate_time(),"MM")+"---"+list.get(position-1).getSummary()+":"+DateUtil.fromatSysData(list.get(position-1).getCreate_time(),"MM"));
                            holder.relativeLayout.setVisibility(View.VISIBLE);
                            holder.month.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"MM")+"月");
                        } else {
                            holder.relativeLayout.setVisibility(View.GONE);
                        }
                    }else {
                        holder.relativeLayout.setVisibility(View.GONE);
                    }

                }
                // The entry's full date is shown as yyyy-MM-dd.
                holder.year.setText(DateUtil.fromatSysData(musicList.getCreate_time(),"yyyy-MM-dd"));

        }

    }
    /**
     * Holds one entry row; relativeLayout is the month divider that the adapter shows or hides.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView content,money,year,month;
        RelativeLayout relativeLayout;

        public ItemViewHolder(View itemView) {
            super(itemView);
            month=itemView.findViewById(R.id.month_number);
            year=itemView.findViewById(R.id.year_number);
            money=itemView.findViewById(R.id.money_number);
            content=itemView.findViewById(R.id.sx_name);
            relativeLayout= itemView.findViewById(R.id.top_relate);

        }
    }

}
