/*
 * Shows a tag's ID and data while this screen is in front. The NFC adapter sends any tag to this
 * activity only between onResume and onPause. It does so through a pending intent that reopens the
 * same instance, and onNewIntent prints what NfcUtil reads from the intent.
 */
package com.example.yanfapersagy.sgyworkorder.Splash;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.widget.TextView;

import com.example.yanfapersagy.sgyworkorder.Controller.Application.ReadNFCActivity;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.R;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.NfcUtil;

/**
 * NFC测试：读取标签ID
 */
public class TestActivity extends FatherActivity {

    private TextView tv_tip;
    private TextView tvData;
    /**
     * Own adapter and intent, so NfcUtil's shared ones stay ReadNFCActivity's.
     */
    private NfcAdapter mNfcAdapter;
    private PendingIntent mPendingIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_text);
        tv_tip = findViewById(R.id.tv_tip);
        tvData = findViewById(R.id.tvData);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // SINGLE_TOP delivers the tag to the running screen through onNewIntent instead of opening
        // another one. FLAG_MUTABLE lets the system add the tag extras to the intent.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, TestActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        tv_tip.setText(NfcUtil.isNFCUse(mNfcAdapter) == 0 ? "当前设备不支持NFC" : "请将NFC标签靠近手机背面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // Null filters and tech lists take every tag.
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            // Foreground dispatch must be turned off before the activity leaves the front.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without a tag leaves the text as it was.
        if (intent.getParcelableExtra(NfcAdapter.EXTRA_TAG) != null) {
            tvData.setText("ID：" + NfcUtil.readNFCId(intent) + "\n" + NfcUtil.readNfcData(intent));
        }
    }

    public static void launch(ReadNFCActivity activity) {
        activity.startActivity(new Intent(activity, TestActivity.class));
    }
}
