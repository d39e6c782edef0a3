/*
 * Reads text from NFC tags and shows it on screen. NfcUtil is set up in onCreate, enabled in
 * onResume and disabled in onPause. initData reruns on each resume, so the status message follows
 * changes made in system settings, and tag data arrives later through onNewIntent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NfcUtil;
import com.example.yanfapersagy.sgyworkorder.Splash.TestActivity;

public class ReadNFCActivity extends FatherActivity {

    private TextView tv_tip;    //读取nfc提示信息
    private TextView tvData;    //读取nfc数据
    private String tagText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_text);

        NfcUtil.onCreateNfc(this);
        initView();
    }

    private void initView() {
        tv_tip = findViewById(R.id.tv_tip);
        tvData = findViewById(R.id.tvData);
    }

    private void initData() {

        // The branches below treat 0 as no NFC on the device and 1 as NFC switched off. Any other
        // value counts as ready.
        int nfcFlag = NfcUtil.isNFCUse(NfcUtil.nfcAdapter);

        if (nfcFlag == 0) { //设备不支持nfc
            tv_tip.setText("当前设备不支持NFC");
        } else if (nfcFlag == 1) {  //设备已支持nfc，但并未打开
            tv_tip.setText("请前往设置打开NFC开关");
            // Since initData runs on every resume, this dialog is built again each time the screen
            // returns while NFC is still off; cancel only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("是否进入设置页面打开NFC开关")
                    .setCancelable(false)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                        }
                    }).setNegativeButton("取消", null);
            builder.create().show();
        } else {
            tv_tip.setText("请将NFC标签靠近手机背面");
        }

        // Tapping the tip text opens TestActivity; the listener is set again on every resume.
        tv_tip.setOnClickListener(view -> TestActivity.launch(this));

    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
        NfcUtil.onResumeNfc(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        NfcUtil.onPauseNfc(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // nfcAdapter is a static field of NfcUtil, so it is cleared here once this screen is
        // destroyed.
        NfcUtil.nfcAdapter = null;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without an action are ignored, and an empty read keeps the last shown tag text
        // rather than clearing it.
        if (intent.getAction() != null) {
            tagText = NfcUtil.readNfcData(intent);
            if (!TextUtils.isEmpty(tagText)) {
                tvData.setText(tagText);
            }
        }
    }
}
