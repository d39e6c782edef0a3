/*
 * Shows the user's message subscription settings as a list and lets each entry be toggled. The
 * view model fills its data_Array, and the adapter holds that same list. The view model reports
 * back by event name, and the activity then hides the loading state and redraws the list. Toggles
 * from the adapter go to saveOrUpdateSubConfiguration, and its success event redraws the list
 * again. Tapping the system row opens the platform's application details screen.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yanfapersagy.sgyworkorder.Adapter.Message.MessageSettingAdapter;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.MyNavClick;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.CustomRecycleView;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;
import com.example.yanfapersagy.sgyworkorder.VMModel.Message.MessageSettingViewModel;

/**
 * 消息设置界面
 */
public class MessageSettingActivity extends FatherActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.message_setting_recycler)
    CustomRecycleView mRecyclerView;
    @BindView(2131297924)
    MyNavView mNavView;

    @BindView(R.id.message_setting_system)
    LinearLayout mLinearLayout;

    private MessageSettingViewModel mViewModel;
    private MessageSettingAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_setting);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mNavView.menuClick(new MyNavClick() {
            @Override
            public void leftClick(View v, int position) {
                finish();
            }

            @Override
            public void rightClick(View v, int position) {

            }

            @Override
            public void centerClick(View v, int position) {

            }
        });
        // Both handled events do the same thing, and any other event name is ignored. The callback
        // reads mAdapter, which is only assigned below, so it must not fire while the view model
        // is being constructed.
        mViewModel = new MessageSettingViewModel((name, params) -> {
            switch (name) {
                case "load_success":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
                case "CHANGE_SETTING_SCUESS":
                    dismiss();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        },this);
        // The adapter gets the view model's own list, so notifyDataSetChanged shows whatever the
        // view model has written into it.
        mAdapter = new MessageSettingAdapter(this, mViewModel.data_Array);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The query runs only after the adapter is attached, so load_success always has an adapter
        // to refresh.
        mViewModel.querySubConfiguration(true);
        // Each toggle sends the entry's code, its new state and its parent code to the view model.
        // Success comes back as CHANGE_SETTING_SCUESS.
        mAdapter.setOnStateChange((messageCode, state, fatherMessageCode) -> {
           mViewModel.saveOrUpdateSubConfiguration(messageCode,state,fatherMessageCode);
        });
    }

    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity,MessageSettingActivity.class));
    }

    public void gotoSystemNotifycation(){
        // The package: scheme tells the details-settings action which app's page to open.
        Uri uri = Uri.parse("package:com.example.yanfapersagy.sgyworkorder");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        startActivity(intent);
    }

    @OnClick(R.id.message_setting_system)
    public void onViewClicked() {
        gotoSystemNotifycation();
    }
}
