/*
 * Shows the all-round patrol screen: onCreate runs the superclass setup, inflates
 * activity_all_round_patrol, then binds views so any lookup searches the inflated layout.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;

/** 一键巡查 */
public class PatrolAllRoundActivity extends FatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_round_patrol);
        ButterKnife.bind(this);
    }
}
