/*
 * Uploads stored images and audio records to the server one file at a time on an AsyncTask
 * background thread, deleting the local record and file after each confirmed success. Each run
 * reports by posting a code to mHandler: 290 (records) and 291 (images) call delegate.success, and
 * 292 calls delegate.faile. The delegate must be set through setInternetForDelegate before a
 * result arrives, or the outcome is dropped. Because mHandler is created with the instance, the
 * object must be built on a thread with a Looper, and the callbacks run on that thread.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.API;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetForDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInternetRequest {


    private FatherActivity mActivity;
    InternetForDelegate delegate;

    public void setInternetForDelegate(InternetForDelegate delegate){
        this.delegate = delegate;
    }

    public MyInternetRequest(FatherActivity mActivity) {
        this.mActivity = mActivity;

    }

    //上传图片到服务器，每项含图片路径 FILE 和 UUID
    public void UpImage(ArrayList<HashMap<String,Object>> arrayList, Boolean aBoolean){
        Log.e("upload picture's size= ",""+arrayList.size());
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                // Becomes false on any failed or unreadable reply, which skips the final bulk
                // delete of stored image records; a missing file does not clear it.
                boolean allUploaded = true;
                for (int i=0;i<arrayList.size();i++){
                    final HashMap<String, Object> map = arrayList.get(i);
                    Log.e("file", (String) map.get("FILE"));
                    Log.e("UUID", (String) map.get("UUID"));
                    File file = new File((String) map.get("FILE"));
                    if (!file.exists()){
                        Log.e("tag", "文件不存在" );
                        //文件不存在就删除该图片的记录
                        MyApplication.getSelf().deleteImageFromLoaction(map.get("UUID").toString());
                        // Only the last index decides the final message, so a missing last file
                        // reports 292 even when earlier items uploaded.
                        if (i==arrayList.size()-1){
                            Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                        }
                        continue;
                    }
                    String key=map.get("UUID").toString();
                    Log.e("key",key);
                    String url = API.IP.ServerImageUp+key;
                    Log.e("url",url);
                    // Uploads run in sequence: the next file starts only after this call returns
                    // inside the loop.
                    String resultString = UploadImage.uploadFiles(file,url);
                    if (resultString!=null){
                        // The failure text from uploadFiles stops all remaining uploads and sends
                        // 292.
                        if (resultString.equals("上传失败")){
                            final Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                            break;
                        }else {
                            // result stays null when the reply is not JSON or has no Result key,
                            // and that item then counts as a failure.
                            String result = null;
                            try {
                                JSONObject jsonObject = new JSONObject(resultString);
                                result = jsonObject.getString("Result");
                                Log.e("resultString", "run: "+result );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                             if (result!=null&&!TextUtils.isEmpty(result)&&"success".equals(result)){
                                 //上传成功后，删除本地存储的路径数据
                                //上传成功后删除照片
                                MyApplication.getSelf().deleteImageFromLoaction(map.get("UUID").toString());
                                // The local file is removed only after the server reports success,
                                // so a failed item keeps both its stored record and its file.
                                MyApplication.getSelf().deleteFile(map.get("FILE").toString());
                                 Log.e("params","上传成功");
                             }else {
                                 Log.e("params","上传失败");
                                 allUploaded = false;
                             }

                             // On the last item, all stored image records are cleared only if every
                             // item was uploaded, and then 291 is sent.
                             if (i==arrayList.size()-1){
                                 //如果是最后一组，就删除全部
                                 if (allUploaded) MyApplication.getSelf().deleteAllImageFromLoaction();
                                 // 291 is sent on the last item even when allUploaded is false, so
                                 // success here means the loop finished with a parseable reply,
                                 // not that every file went up.
                                 Message message = new Message();
                                 message.what=291;
                                 mHandler.sendMessage(message);
                             }
                        }
                    }else {
                        // A null reply counts as a failure; on the last item it reports 292
                        // without the bulk delete.
                        allUploaded = false;
                        if (i==arrayList.size()-1){
                            Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                        }
                    }
                }
                return null;
            }
        };
        // execute runs doInBackground away from the calling thread. An empty list posts no
        // message, so the delegate is never called.
        asyncTask.execute();
    }


    /**
     * Follows the same flow as UpImage for audio records, keyed by RecordBean.key and read from
     * RecordBean.path against the same endpoint; a finished run posts 290 instead of 291.
     */
    public  void  uploadRecord(List<RecordBean> recordBeans){
        Log.e("record=========upLoad",""+recordBeans.size());
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                boolean allUploaded = true;
                for (int i=0;i<recordBeans.size();i++){
                    final RecordBean recordBean = recordBeans.get(i);
                    String key=recordBean.key;
                    Log.e("file", recordBean.path);
                    File file = new File(recordBean.path);
                    if (!file.exists()){
                        //文件不存在就删除该录音的记录
                        MyApplication.getSelf().deleteRecordFromLoaction(key);
                        if (i==recordBeans.size()-1){
                            Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                        }
                        continue;
                    }
                    String url = API.IP.ServerImageUp+key;
                    Log.e("url",url);
                    String resultString = UploadImage.uploadFiles(file,url);
                    if (resultString!=null){
                        if (resultString.equals("上传失败")){
                            final Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                            // break leaves every later item untouched, including its stored record
                            // and file.
                            break;
                        }else {
                            String result = null;
                            try {
                                JSONObject jsonObject = new JSONObject(resultString);
                                result = jsonObject.getString("Result");
                                Log.e("resultString", "run: "+result );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if ("success".equals(result)){
                                // The flag is set on the caller's own RecordBean, so the caller's
                                // list shows which items succeeded.
                                recordBean.isUpload = true;
                                //上传成功后，删除本地存储的路径数据
                                //上传成功后删除文件
                                MyApplication.getSelf().deleteRecordFromLoaction(key);
                                MyApplication.getSelf().deleteFile(file.getAbsolutePath());
                                Log.e("uploadRecord","上传成功");
                            }else {
                                Log.e("uploadRecord","上传失败");
                                allUploaded = false;
                            }
                            if (i==recordBeans.size()-1){
                                //如果是最后一组，就删除全部
                                if (allUploaded) MyApplication.getSelf().deleteAllRecordFromLocation();
                                Message message = new Message();
                                message.what=290;
                                mHandler.sendMessage(message);
                            }
                        }
                    }else {
                        allUploaded = false;
                        if (i==recordBeans.size()-1){
                            Message message = new Message();
                            message.what=292;
                            mHandler.sendMessage(message);
                        }
                    }
                }
                return null;
            }
        };
        asyncTask.execute();
    }


    /**
     * Created by the field initializer, so it binds to the Looper of the constructing thread; the
     * no-argument Handler constructor throws if that thread has none.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what){
                case 290:{
                    if (delegate!=null)delegate.success(null);
                    break;}
                case 291:{
                    if (delegate!=null)delegate.success(null);
                    break;}
                case 292:{
                    if (delegate!=null)delegate.faile(null);
                    break;}
                default:break;
            }
            super.handleMessage(msg);
        }
    };

}
