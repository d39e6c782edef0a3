// Stand-in for the JPush SDK (cn.jpush, not served): the result of a tag/alias operation, as given to JPushMessageReceiver.
package cn.jpush.android.api;

public class JPushMessage {
    public String alias;
    public int errorCode;
}
