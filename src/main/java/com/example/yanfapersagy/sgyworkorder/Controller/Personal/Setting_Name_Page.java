/*
 * Lets the user edit a display name and returns it to the caller. initData pre-fills the field
 * from the Gson-parsed user JSON in Constant.my_UserModel and places the cursor at the end. The
 * save button removes all spaces, rejects an empty result and otherwise returns the "name" extra
 * with RESULT_OK. Views come from ButterKnife, and initPage also looks up the nav view again.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.ToastUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.google.gson.Gson;

public class Setting_Name_Page extends FatherActivity {

    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.name_Et)
    EditText nameEt;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;

    public MyNavView myNavView;
    public UserContent myModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_setting_name);
        ButterKnife.bind(this);
        initPage();
        initData();
    }

    public void initPage(){
        // Looks up the same id the binding already stored in myNav; the back click here closes the
        // screen.
        myNavView = findViewById(R.id.myNav);
        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int position) {
                finish();
            }
        });
    }

    public void initData(){
        //通过Gson获得实体类
        Gson gson = new Gson();
        myModel = gson.fromJson(Constant.my_UserModel,UserContent.class);
        // If parsing yields null, the field is left empty.
        if (myModel == null){return;}
        nameEt.setText(myModel.name);
        // Puts the cursor after the pre-filled text.
        nameEt.setSelection(nameEt.getText().length());
    }


    @OnClick({R.id.name_delete, R.id.save_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.name_delete:
                nameEt.setText("");
                break;
            case R.id.save_Button:
                // Every space is removed, so "  " becomes empty and is rejected, while "A B" is
                // saved as "AB".
                String name = nameEt.getText().toString().replace(" ","");
                if (!TextUtils.isEmpty(name)){
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    // The screen stays open until a non-empty name is entered.
                    ToastUtils.showMyToast("姓名不可为空!");
                }
                break;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
