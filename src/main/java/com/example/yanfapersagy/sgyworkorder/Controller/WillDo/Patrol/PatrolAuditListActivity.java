/*
 * Shows the patrol audit list screen: onCreate inflates activity_list_audit_patrol after the
 * superclass setup, then binds views against that inflated layout.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Patrol;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;

/** 巡查审核 */
public class PatrolAuditListActivity extends FatherActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_audit_patrol);
        ButterKnife.bind(this);
    }

}
