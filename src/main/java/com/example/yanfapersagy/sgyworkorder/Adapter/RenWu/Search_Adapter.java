/*
 * Binds the rows of a search screen for SOPs and equipment, choosing layout and binding by each
 * cell's cell_Type, with viewType used as an index into the inherited arrayList. Tapping a "cell1"
 * row toggles its selection, fills or blanks the single searchYiXuanBean, and posts EventBus
 * events carrying that bean and the running count searcont. "cell5" checkboxes change checknumber,
 * which a "cell2" row prints when it is bound. The delete icon of a "cell33" row removes its cell
 * from arrayList. MySearchHolder looks up only the views each cell type binds.
 */
package com.example.yanfapersagy.sgyworkorder.Adapter.RenWu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.SearchByName;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.SearchNumber;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.SearchSopshebei;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.SearchYiXuanBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.SureShebeiBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.bean.YiXuanUtil;
import com.example.yanfapersagy.sgyworkorder.Interface.Postpath;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ConfigFile;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyImageList.MyImageList;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.ZiDongBuJuList.WordWrapView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Search_Adapter extends MaintenanceDetails_Adapter{

    public List<SearchYiXuanBean> list = new ArrayList<>();
    private com.example.yanfapersagy.sgyworkorder.Interface.Postpath postpath;

    /**
     * A single bean is reused for every selection, and each YiXuanUtil this adapter posts is built
     * from this same instance. Deselecting any row sets its order type and name to empty strings.
     */
    private SearchYiXuanBean searchYiXuanBean;
    public Context context;
    /**
     * Same as the two-argument constructor, except that context stays null.
     */
    public Search_Adapter(ArrayList<Universal_Cell_Class> arrayList){
        this.arrayList = arrayList;
        searchYiXuanBean =new SearchYiXuanBean();
    }

    /**
     * This constructor sets context and creates searchYiXuanBean for the "cell1" click handler.
     */
    public Search_Adapter(ArrayList<Universal_Cell_Class> arrayList,Context context){
        this.arrayList = arrayList;
        this.context = context;
        searchYiXuanBean =new SearchYiXuanBean();

    }


    public Postpath getPostpath() {
        return postpath;
    }

    public void setPostpath(Postpath postpath) {
        this.postpath = postpath;
    }

    /**
     * Eleven cell types each map to their own layout. viewType is read as an index into arrayList,
     * so the cell at that index picks the layout and the holder lookups. Only cells with is_Select
     * get the adapter as click listener.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if(arrayList.get(viewType).cell_Type.equals("cell1")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sop_cell,parent,false);

        }else if(arrayList.get(viewType).cell_Type.equals("cell2")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sop_cell_1, parent, false);

        }else if(arrayList.get(viewType).cell_Type.equals("cell3")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_order_cell_2, parent, false);
        }else if(arrayList.get(viewType).cell_Type.equals("create_order_cell_3")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_order_cell_3, parent, false);
        }else if(arrayList.get(viewType).cell_Type.equals("search_sop_cell_2")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sop_cell2, parent, false);
        }else if (arrayList.get(viewType).cell_Type.equals("end_cell_1")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.end_cell_1, parent, false);
        }else if(arrayList.get(viewType).cell_Type.equals("end_cell_3")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.end_cell_3, parent, false);
        }else if (arrayList.get(viewType).cell_Type.equals("people_cell")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_cell,parent,false);
        }else if(arrayList.get(viewType).cell_Type.equals("cell33")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sop_cell3, parent, false);
        }else if (arrayList.get(viewType).cell_Type.equals("cell4")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_sop_cell4, parent, false);
        }else if (arrayList.get(viewType).cell_Type.equals("cell5")){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_order_cell_5, parent, false);

        }
        // The cell type string is passed on so the holder looks up only that layout's views.
        MyViewHolder myViewHolder = new MySearchHolder(view,arrayList.get(viewType).cell_Type);
        if(arrayList.get(viewType).is_Select){
            view.setOnClickListener(this);
        }


        // The view's tag carries the arrayList index that chose this layout.
        view.setTag(viewType);
        return myViewHolder;



    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position ) {
        if (arrayList.get(position).cell_Type.equals("cell1")){
            final SearchByName.ContentBean cell_Value = (SearchByName.ContentBean) arrayList.get(position).cell_Value;
            ((MySearchHolder) holder).sopname.setText(cell_Value.getSop_name());
            ((MySearchHolder) holder).soptype.setText(ConfigFile.getOrderTypeString(cell_Value.getOrder_type()));
            ((MySearchHolder) holder).searchSopRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new value of isChose decides the branch. Selecting sets the selected
                    // icon, copies this row's order type and SOP name into the shared bean, posts
                    // it wrapped in YiXuanUtil and raises searcont. Deselecting shows the
                    // unselected icon, blanks the bean and lowers searcont, but never below zero.
                    cell_Value.isChose = !cell_Value.isChose;

                    if (cell_Value.isChose){
                        ((MySearchHolder) holder).sopicon.setImageResource(R.mipmap.searchsop_selected);

                                searchYiXuanBean.setOrder_type(cell_Value.getOrder_type());
                                searchYiXuanBean.setSop_name(cell_Value.getSop_name());
                        EventBus.getDefault().post(new YiXuanUtil(searchYiXuanBean));
                        searcont++;

                    }else{
                        ((MySearchHolder) holder).sopicon.setImageResource(R.mipmap.panduaniconno);
                        searchYiXuanBean.setOrder_type("");
                        searchYiXuanBean.setSop_name("");
                        if (searcont>0){
                            searcont--;
                        }

                    }
                    // Posted on both branches, so listeners get the count after every change.
                    // Selecting two rows posts 1 then 2, and deselecting one of them then posts 1.
                    EventBus.getDefault().post(new SearchNumber(searcont));



                }
            });



        }else if(arrayList.get(position).cell_Type.equals("cell2")){
            // Shows the SOP name and order type from the cell, while the equipment and SOP labels
            // are fixed strings. The count label reads checknumber at bind time, for example
            // "选择设备(3个)" after three "cell5" boxes were checked. It changes only when this row is
            // bound again.
            SearchSopshebei.ContentBean cell_Value = (SearchSopshebei.ContentBean) arrayList.get(position).cell_Value;
            ((MySearchHolder) holder).choseshebei.setText(cell_Value.getSop_name());
            ((MySearchHolder) holder).choseordertype.setText(ConfigFile.getOrderTypeString(cell_Value.getOrder_type()));
            ((MySearchHolder) holder).choseequip.setText("强电专业高级");
            ((MySearchHolder) holder).chosesop.setText("地热源泵");
            ((MySearchHolder) holder).choseshebeinumber.setText("选择设备("+checknumber+"个)");



        }else if(arrayList.get(position).cell_Type.equals("create_order_cell_3")){

        }else if(arrayList.get(position).cell_Type.equals("cell33")){
            SearchYiXuanBean cell_Value = (SearchYiXuanBean) arrayList.get(position).cell_Value;

            ((MySearchHolder) holder).soptype33.setText(ConfigFile.getOrderTypeString(cell_Value.getOrder_type()));
            ((MySearchHolder) holder).sopname33.setText(cell_Value.getSop_name());

            ((MySearchHolder) holder).sopicon33.setImageResource(R.mipmap.search_delete);
            ((MySearchHolder) holder).sopicon33.setOnClickListener(new View.OnClickListener() {



                @Override
                public void onClick(View view) {
                    // Removes the index captured when this row was bound. notifyDataSetChanged
                    // then rebinds every row so each handler captures its new index. With four
                    // rows, deleting the one at index 2 moves the former row 3 to index 2.
                    arrayList.remove(position);
                    notifyDataSetChanged();



                }

                });
        }else if(arrayList.get(position).cell_Type.equals("cell4")) {
            // For "cell4", only parameter "bbb" fills the row from a SearchYiXuanBean; "aaa"
            // leaves the views as inflated.
            if(arrayList.get(position).parameter.equals("aaa")){

            }else if(arrayList.get(position).parameter.equals("bbb")){

                SearchYiXuanBean cell_Value = (SearchYiXuanBean) arrayList.get(position).cell_Value;

                ((MySearchHolder) holder).soptype4.setText(ConfigFile.getOrderTypeString(cell_Value.getOrder_type()));
                ((MySearchHolder) holder).sopname4.setText(cell_Value.getSop_name());


            }

        }else if(arrayList.get(position).cell_Type.equals("cell3")) {




        }else if (arrayList.get(position).cell_Type.equals("cell5")){
            // checknumber changes when the user checks or unchecks a "cell5" row's checkbox, not
            // when the row is bound. It goes up by one on a check, otherwise down by one but not
            // below zero. Checking three rows from zero gives 3.
            SureShebeiBean.ContentBean cell_Value = (SureShebeiBean.ContentBean) arrayList.get(position).cell_Value;
            ((MySearchHolder) holder).shebeiname.setText(cell_Value.getEquip_name());
            ((MySearchHolder) holder).sureimg.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
               checknumber ++ ;
            }else {
                if (checknumber>0){
                    checknumber--;
                }

            }
            });

        }
        else if(arrayList.get(position).cell_Type.equals("end_cell_1")){

        }else if(arrayList.get(position).cell_Type.equals("end_cell_3")){


        }

    }
    /**
     * Count of checked "cell5" boxes, shared by all rows of this adapter. The checkbox listeners
     * write it and the "cell2" binding reads it.
     */
    private int checknumber;
    /**
     * Number of currently selected "cell1" rows as counted by the click handler. It is public and
     * is the value carried by every SearchNumber event.
     */
    public int searcont = 0;


    /**
     * Looks up views by cell type: "cell1", "cell2", "cell33", "cell4" and "cell5" each find their
     * own views. The other types find none, and every field not looked up, such as create_Title
     * and myimglist, stays null.
     */
    class  MySearchHolder extends  MyViewHolder{

        TextView create_Title=null;
        WordWrapView wordWrapView=null;
        TextView sopname=null;
        TextView soptype=null;
        ImageView sopicon=null;
        TextView sopname33 = null;
        TextView soptype33=null;
        ImageView sopicon33=null;
        TextView sopname4 = null;
        TextView soptype4=null;
        ImageView sopicon4=null;
        TextView choseshebei=null;
        TextView choseshebeinumber=null;
        TextView choseordertype;
        TextView choseequip=null;
        TextView chosesop=null;
        MyImageList myimglist;
        TextView shebeiname = null;

        CheckBox sureimg = null;


        RelativeLayout searchSopRootView = null;
        RelativeLayout searchSopRootView4 = null;
        public MySearchHolder(View view, String name) {
            super(view,null);
            // Each branch matches one layout inflated in onCreateViewHolder, and the ids differ
            // per layout. For example, the "cell33" name field is centerTitle33 rather than
            // centerTitle.
            if (name.equals("cell1")){
                sopname=(TextView)view.findViewById(R.id.centerTitle);
                soptype=(TextView)view.findViewById(R.id.sop_Type);
                sopicon=(ImageView)view.findViewById(R.id.sop_Icon);
                searchSopRootView = (RelativeLayout) view.findViewById(R.id.searchSopRootView);

            }else if(name.equals("cell2")){
                choseshebei=(TextView) view.findViewById(R.id.choseSheBeiname);
                choseshebeinumber=(TextView)view.findViewById(R.id.choseSheBeiNumber);
                choseordertype=(TextView)view.findViewById(R.id.shebei_ordertype);
                choseequip = (TextView) view.findViewById(R.id.shebei_equip);
                chosesop = (TextView) view.findViewById(R.id.shebei_sop);
                wordWrapView = (WordWrapView) view.findViewById(R.id.ziShiYingView);
            }else if(name.equals("create_order_cell_3")){

            } else if(name.equals("cell33")){
                sopname33=(TextView)view.findViewById(R.id.centerTitle33);
                soptype33=(TextView)view.findViewById(R.id.sop_Type33);
                sopicon33=(ImageView)view.findViewById(R.id.sop_Icon33);

            }else if(name.equals("cell4")){

                sopname4=(TextView)view.findViewById(R.id.centerTitle4);
                soptype4=(TextView)view.findViewById(R.id.sop_Type4);
                sopicon4 = (ImageView) view.findViewById(R.id.sop_Icon4);
                searchSopRootView4 = (RelativeLayout) view.findViewById(R.id.searchSopRootView4);
            }else if (name.equals("cell5")){
                shebeiname = (TextView) view.findViewById(R.id.createTypeLabel5);
                sureimg = (CheckBox) view.findViewById(R.id.createImageView5);
            }else if(name.equals("end_cell_1")){



            }else if(name.equals("end_cell_3")) {


            }else if (name.equals("people_cell")){


            }

        }
    }

}
