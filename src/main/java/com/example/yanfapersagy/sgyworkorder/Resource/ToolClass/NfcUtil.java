/*
 * Wraps Android NFC for an Activity. onCreateNfc stores the default adapter and a PendingIntent
 * that relaunches the same Activity class in static fields, which onResumeNfc and onPauseNfc then
 * use to turn foreground dispatch on and off. readNfcData joins the UTF-8 payloads of all NDEF
 * records in an intent, and readNFCId turns the tag id into uppercase hex. writeNfcData writes one
 * text record to a tag, formatting the tag first when it has no NDEF support, and reports the
 * outcome by Toast. Because the fields are static and shared, onCreateNfc must run before the
 * resume and pause calls, and the Activity that called it last owns the PendingIntent.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Build;
import android.os.Parcelable;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public class NfcUtil {

    /**
     * Set together with nfcAdapter in onCreateNfc, so the adapter null check in onResumeNfc also
     * guards this intent.
     */
    private static PendingIntent pendingIntent;

    /**
     * nfc适配器
     */
    public static NfcAdapter nfcAdapter;

    /**
     * 初始化NFC的适配器
     *
     * @param context
     */
    public static void onCreateNfc(Activity context) {
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        // The intent targets the calling Activity's own class, so discovered tags are delivered
        // back to that same Activity.
        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, context.getClass()), 0);
    }

    /**
     * 让当前Activity处于前台状态，优先接收NFC
     * @param mContext
     */
    public static void onResumeNfc(Activity mContext) {
        if (nfcAdapter != null) {
            // Null filters and tech lists mean every tag found while this Activity is in front is
            // sent to it.
            nfcAdapter.enableForegroundDispatch(mContext, pendingIntent, null, null);
        }
    }

    /**
     * 释放Activity对前台状态的管理
     * @param mContext
     */
    public static void onPauseNfc(Activity mContext) {
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(mContext);
        }
    }

    //判断NFC是否可用
    public static int isNFCUse(NfcAdapter nfcAdapter){
        // Returns 0 when there is no adapter, 1 when NFC is present but switched off, and 2 when
        // it is enabled.
        if(nfcAdapter == null)  //手机不具备NFC功能
        {
            return 0;
        }else if(!nfcAdapter.isEnabled()){ //手机未开启NFC功能
            return 1;
        }
        return 2;
    }


    /**
     * 读取NFC的数据
     */
    public static String readNfcData(Intent intent) {
        // Stays an empty string when the intent carries no NDEF messages.
        String writeResult = "";
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (rawMsgs != null) {
            NdefMessage[] msgs = new NdefMessage[rawMsgs.length];
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < rawMsgs.length; i++) {
                msgs[i] = (NdefMessage) rawMsgs[i];
                NdefRecord[] records = msgs[i].getRecords();
                for (int j = 0; j < msgs[i].getRecords().length; j++) {
                    NdefRecord record = records[j];
                    if (record != null) {
                        byte[] payload = record.getPayload();

                        try {
                            // Payloads from all messages are appended with no separator. Each
                            // payload is decoded whole, so text written by writeNfcData, which
                            // adds no status byte or language code, reads back unchanged.
                            strBuilder.append(new String(payload, "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            writeResult = strBuilder.toString();
        }
        return writeResult;
    }

    /**
     * 向NFC中写入数据
     *
     * @param tag
     * @param data
     */
    public static void writeNfcData(Tag tag, String data, Activity activity) {
        // If UTF-8 encoding fails, the payload stays empty and an empty text record is written.
        byte[] payload = new byte[0];
        try {
            payload = data.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        NdefRecord record = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload);
        NdefMessage msg = new NdefMessage(record);
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                if (!ndef.isWritable()) {
                    Toast.makeText(activity, "写入失败，不支持写入", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The size of the whole serialized message is compared with the tag's capacity;
                // for example, a 40-byte message fits a tag whose maximum size is 48.
                int size = msg.toByteArray().length;
                if (ndef.getMaxSize() < size) {
                    Toast.makeText(activity, "写入失败，剩余空间不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                ndef.writeNdefMessage(msg);
                ndef.close();
                Toast.makeText(activity, "写入成功", Toast.LENGTH_SHORT).show();
            } else {
                // Tags with no NDEF support that can be formatted are formatted and given the
                // message in one step.
                NdefFormatable ndefE = NdefFormatable.get(tag);
                if (ndefE != null) {
                    ndefE.connect();
                    ndefE.format(msg);
                    Toast.makeText(activity, "格式化成功，并成功写入数据", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "无法格式化", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (IOException | FormatException e) {
            // Input/output errors and malformed messages from connect, write or format all end
            // here with a generic failure Toast.
            e.printStackTrace();
            Toast.makeText(activity, "写入失败", Toast.LENGTH_SHORT).show();
        }
    }

    //读取nfc的id
    public static String readNFCId(Intent intent) {
        // The intent must carry EXTRA_TAG, because the tag is dereferenced without a check.
        Tag tagFromIntent = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        return ByteArrayToHexString(tagFromIntent.getId());
    }

    /**
     * Masking with 0xff turns negative bytes into 0 to 255 before the two nibbles are split. For
     * example, (byte)0xA1 is -95, which becomes 161, giving "A" then "1"; the bytes {0x04, 0xA1}
     * give "04A1".
     */
    private static String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};
        String con = "";
        for (j = 0; j < inarray.length; ++j) {
            in = (int) inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            con += hex[i];
            i = in & 0x0f;
            con += hex[i];
        }
        return con;
    }


    /**
     * 判断手机是否开启nfc权限
     *
     * @param activity
     * @return
     */
    public static boolean isAllowed(Activity activity) {
        // Below KITKAT the check is skipped and permission is reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps != null) {
                try {
                    Class clazz = appOps.getClass();
                    // checkOpNoThrow is looked up by reflection; any failure in the lookup, the
                    // call or the cast is logged and falls through to false.
                    Method method = clazz.getMethod("checkOpNoThrow", int.class, int.class, String.class);
                    Object result = method.invoke(appOps, 10016, Process.myUid(), activity.getPackageName());
                    return ((int) result == AppOpsManager.MODE_ALLOWED);
                } catch (Exception e) {
                    Log.e("hhh", "not support");
                }
            }
        } else {
            return true;
        }
        return false;
    }
}
