/*
 * Chooses which home screen to open, and whether the navigation bar shows a home icon, from the
 * configured server address and the build flags in Constant.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Homepage;

import android.app.Activity;
import android.content.Intent;

import com.example.yanfapersagy.sgyworkorder.Controller.Homepage.taikang.TKHomeActivity;
import com.example.yanfapersagy.sgyworkorder.MainActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyNavView;

public class HomeHelper {

    /**
     * Returns without navigating if no server address is set. For either of two fixed addresses,
     * isHome picks TKHomeActivity or MainActivity; for any other address, XINCHENG or DEVELOP
     * picks Home_Page, else MainActivity. MainActivity is always given status 1.
     */
    public static void launch(Activity activity, boolean isHome) {
        if (Constant.NewServerIP == null) {
            return;
        }
        if (Constant.NewServerIP.equals("203.0.113.10") || Constant.NewServerIP.equals("10.130.217.192")) {
            if (isHome) {
                TKHomeActivity.launch(activity);
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("status", 1);
                activity.startActivity(intent);
            }
        } else {
            if (Constant.XINCHENG || Constant.DEVELOP) {
                Home_Page.launch(activity);
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("status", 1);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Only acts when appHome_status is set; the home icon is shown for the same flags and
     * addresses as launch, matched here by substring, otherwise 0 is passed.
     */
    public static void icon(MyNavView my_Nav) {
        if (Constant.appHome_status) {
            if (Constant.XINCHENG || Constant.DEVELOP || Constant.NewServerIP.contains("203.0.113.10") || Constant.NewServerIP.contains("10.130.217.192")) {
                my_Nav.setLeftImage(R.mipmap.homeicon);
            } else {
                my_Nav.setLeftImage(0);
            }
        }

    }
}
