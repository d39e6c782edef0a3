/*
 * Network callback base whose invalid handler opens MainActivity from the application's recorded
 * current activity and does nothing when none is recorded. The other outcomes stay abstract.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

import android.content.Intent;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.MainActivity;

public abstract class InternetForDelegate implements InternetDelegate {


    @Override
    public void invalid(Object object) {
        // 重新登入
        if (MyApplication.getSelf().myShowActivity!=null){
            MyApplication.getSelf().myShowActivity.startActivity(new Intent(MyApplication.getSelf().myShowActivity, MainActivity.class));
        }
    }
}
