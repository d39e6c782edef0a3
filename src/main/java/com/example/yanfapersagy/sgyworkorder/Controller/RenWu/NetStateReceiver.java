/*
 * Listens for connectivity-change broadcasts and reports a coarse state to one optional listener:
 * 1 when Wi-Fi with an assigned address or mobile data is connected, 2 when neither is usable.
 * getNetConnType decides the link type, getIpAddressForWiFi confirms that Wi-Fi has an address,
 * and sendConnedAction throttles repeated Wi-Fi reports. With no listener set, the states are
 * logged but not delivered.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.RenWu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.yuyh.library.imgsel.utils.LogUtils;

public class NetStateReceiver extends BroadcastReceiver {

	/**
	 * 1 means a Wi-Fi report may be sent. sendConnedAction raises it to 2, and a background thread
	 * puts it back to 1 about a second later.
	 */
	private int sendStatus = 1;
	private OnStateChangeListener changeListener;
	public void setChangeListener(OnStateChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
			// With no active network, state 2 (no connection) is reported.
			if (netInfo != null) {

				int netConnType =getNetConnType(context);
				// The branch is chosen by getNetConnType, not by netInfo's type. If both mobile
				// and Wi-Fi are connected, the result is 2 and the mobile branch is taken.
				if (netInfo.isConnected() &&netInfo.isAvailable() && netConnType==1) {

					String ipAddress = getIpAddressForWiFi(context);
					if ( !TextUtils.isEmpty(ipAddress) && ! "0.0.0.0".equals(ipAddress) ) {
						sendConnedAction();//通知wifi已连接
					}

				}else if (netInfo.isConnected() && netInfo.isAvailable() && netConnType==2) {
					LogUtils.e("手机网络连接");
					if(changeListener!=null){
						changeListener.sendState(1);
					}
				} else {
					LogUtils.e("无连接");
					if(changeListener!=null){
						changeListener.sendState(2);
					}
				}

			} else {
				LogUtils.e("无连接");
				if(changeListener!=null){
					changeListener.sendState(2);
				}
			}

		}
	}

	public String getIpAddressForWiFi(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = null;
		if (wifiManager != null) {
			wifiInfo = wifiManager.getConnectionInfo();
			if ( null != wifiInfo ) {
				int ipAddress = wifiInfo.getIpAddress();
				String ipString = String.format("%d.%d.%d.%d",
						(ipAddress & 0xff),
						(ipAddress >> 8 & 0xff),
						(ipAddress >> 16 & 0xff),
						(ipAddress >> 24 & 0xff));
				return ipString;
			}
		}
		// Returned when the Wi-Fi service or its connection info is unavailable; onReceive then
		// treats Wi-Fi as having no address.
		return "";
	}

	/**
	 * 判断手机联网类型 return 0是无网络，1是WIFI，2是GPRS
	 */
	public int getNetConnType(Context context) {
		ConnectivityManager connectMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectMgr != null) {
			// Indices 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Mobile is checked
			// first, and CONNECTING counts the same as CONNECTED.
			NetworkInfo GPRSInfo = connectMgr.getNetworkInfo(0);
			NetworkInfo WIFIInfo = connectMgr.getNetworkInfo(1);
			if(GPRSInfo==null&&WIFIInfo==null){
				return 0;
			}
			if (GPRSInfo!=null&&(GPRSInfo.getState() == NetworkInfo.State.CONNECTED ||GPRSInfo.getState() == NetworkInfo.State.CONNECTING)) {
				return 2;
			}
			if (WIFIInfo!=null&&(WIFIInfo.getState() == NetworkInfo.State.CONNECTED ||WIFIInfo.getState() == NetworkInfo.State.CONNECTING)) {
				return 1;
			}
		}
		return 0;
	}

	private synchronized void sendConnedAction() {
		// Wi-Fi reports within about a second of the previous one are dropped. For example, two
		// broadcasts 300 ms apart give one sendState(1).
		if(sendStatus==1){
		
		sendStatus++;
			LogUtils.e("wifi连接");
			if(changeListener!=null){
				changeListener.sendState(1);
			}
			new Thread(){
				@Override
				public void run() {
					try {
						sleep(1000);
						sendStatus = 1;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				};
			}.start();
		}
	}

	public interface OnStateChangeListener{
		void sendState(int state);//1开启,2关闭
	}
}
