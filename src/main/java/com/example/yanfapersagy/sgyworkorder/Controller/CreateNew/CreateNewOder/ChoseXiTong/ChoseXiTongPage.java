/*
 * Screen with a navigation bar whose left button closes it, and a list view filled with ten
 * placeholder cells through a Search_Adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.ChoseXiTong;

import android.os.Bundle;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.Adapter.RenWu.Search_Adapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.MyLog;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyListView.MaintenanceDetails;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

import java.util.ArrayList;

public class ChoseXiTongPage extends FatherActivity {
/**
 * Backing list for the adapter and list view; initPage appends to it, so each call adds ten more
 * cells.
 */
public ArrayList<Universal_Cell_Class> data_Array = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initPage, because initPage looks up its views in this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_xi_tong_page);
        MyLog.getCassName();
        initPage();
    }


    public void initPage() {
        MyNavView nav_View = this.findViewById(R.id.chose_Xi_Tong_Page_NavBar); nav_View.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(final View view, int indexPath) {
                finish();
            }
        });
        for (int i = 0; i < 10 ; i++) {
            // Each placeholder cell has type "cell3", a null value and its select flag set to
            // true.
            Universal_Cell_Class universal_cell = new Universal_Cell_Class().set_Cell_Type("cell3").set_Cell_Value(null).set_Is_Select(true);
            this.data_Array.add(universal_cell);
        }
        MaintenanceDetails maintenance_View = (MaintenanceDetails) findViewById(R.id.orderRecyclerview);
        Search_Adapter adapter = new Search_Adapter(this.data_Array,this);
        // The same list is given to both the adapter and the view, so they read one set of cells.
        maintenance_View.init_Data(this.data_Array,adapter);
        maintenance_View.setOnItemClickListener(new MaintenanceDetails.ItemClickListener() {
            @Override
            public void onItemClick(View view, Universal_Cell_Class data) {
            }
        });

    }

    public void nextClick(View view){

    }

}
