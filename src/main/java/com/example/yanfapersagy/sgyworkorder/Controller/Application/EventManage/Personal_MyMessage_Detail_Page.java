/*
 * Shows one message's title, time, content and project name. onCreate reads a serialized
 * MessageModel.Content from the "message" extra. initPage then sets the nav title and back action,
 * and initData fills the labels. Both read message, so the extra must be present before they run,
 * otherwise they fail on a null reference.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.EventManage;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClickDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.MessageModel;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.UserModel.UserContent;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.TimeUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MySheetView.SelectPicPopupWindow;

public class Personal_MyMessage_Detail_Page extends FatherActivity {
    @BindView(R.id.myNav)
    MyNavView myNav;
    @BindView(R.id.timeLabel)
    TextView timeLabel;
    @BindView(R.id.cell_Bottom_Line1)
    TextView cellBottomLine1;
    @BindView(R.id.cell_1_layout)
    RelativeLayout cell1Layout;
    @BindView(R.id.contentLabel)
    TextView contentLabel;
    @BindView(R.id.projectLabel)
    TextView projectLabel;
    @BindView(R.id.cell_2_layout)
    RelativeLayout cell2Layout;

    private static final int NAME_RESULT = 1001; //姓名
    private static final int CARD_RESULT = 1003; //证件号
    private static final int PHONE_RESULT = 1005; //联系方式


    /**
     * Filled in initData from the application's current user model.
     */
    public UserContent myModel; //个人信息数据模型
    public MyNavView myNavView;
    SelectPicPopupWindow selectPicPopupWindow;

    MessageModel.Content message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_mymessage_detail);
        ButterKnife.bind(this);
        // The cast fails if the "message" extra holds another Serializable type, and yields null
        // if the extra is absent.
        message = (MessageModel.Content) getIntent().getSerializableExtra("message");
        initPage();
        initData();
    }

    public void initPage(){
        // Looks up the same id that ButterKnife already bound to myNav, so both fields refer to
        // that one view.
        myNavView = findViewById(R.id.myNav);
        // The back action below simply closes this page.
        myNavView.setTitle(message.title);

        myNavView.menuClick(new MyNavClickDelegate() {
            @Override
            public void leftClick(View view, int index) {
                finish();
            }
        });
    }

    public void initData(){
        myModel = MyApplication.getSelf().my_UserModel;

        // 时间
        String time = TimeUtils.getTimeByDay(message.create_time) + " " + TimeUtils.getTimeByMin(message.create_time);
        timeLabel.setText(time);
        contentLabel.setText(message.content);
        projectLabel.setText(message.project_name);
    }

    @Override
    public void onStart(){
        super.onStart();
    }
}
