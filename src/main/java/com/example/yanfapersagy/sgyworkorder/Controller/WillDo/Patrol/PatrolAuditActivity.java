/*
 * Shows the patrol audit screen: onCreate runs the superclass setup, inflates
 * activity_audit_patrol and only then binds views, once that layout is in place.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;

/** 巡检审核 */
public class PatrolAuditActivity extends FatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_patrol);
        ButterKnife.bind(this);
    }
}
