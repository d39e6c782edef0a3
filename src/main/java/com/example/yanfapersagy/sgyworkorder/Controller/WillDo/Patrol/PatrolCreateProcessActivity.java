/*
 * Shows the patrol process creation screen: onCreate inflates activity_create_process_patrol after
 * the superclass setup, then binds views against that inflated layout.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;

public class PatrolCreateProcessActivity extends FatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_process_patrol);
        ButterKnife.bind(this);
    }
}
