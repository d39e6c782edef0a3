/*
 * Base ViewModel that turns a request object into an OkHttp RequestBody. For JSONObject and
 * HashMap requests it adds a pd code and a phoneInfo object with device and app version details.
 * It then encodes the text as a JSON body or as a single jsonString form field. toastMsg and
 * thisState are LiveData for subclasses to post to, and loadYes, loadNo and loadIng are ready-made
 * state strings.
 */
package com.example.yanfapersagy.sgyworkorder.Base

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.SystemUtil
import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

open class BaseViewModel : ViewModel() {
    var mGson: Gson = Gson()
    var toastMsg = MutableLiveData<String>()
    var thisState = MutableLiveData<String>()
    val loadYes = "请求成功"
    var loadNo = "请求失败"
    var loadIng = "请求中"
    /**
     * 获取RequestBody
     *
     * @param requestBean 请求实体
     * @param type        0:application/x-www-form-urlencoded   1:application/json
     */
    protected fun <T> getRequestBody(requestBean: T,type: Int) : RequestBody {
        var requestBody = ""
        var strRequestBean = ""
        // A JSONObject gets pd and phoneInfo only when Constant.pdMD5Code is non-empty, and it is
        // modified in place. A HashMap always gets both, in the caller's own map. Any other object
        // is serialized by Gson unchanged.
        if (requestBean is JSONObject) {
            val jsonObject = requestBean
            try {
                if (!TextUtils.isEmpty(Constant.pdMD5Code)) {
                    jsonObject.put("pd", Constant.pdMD5Code)
                    val phoneInfo = JSONObject()
                    phoneInfo.put("phoneType", "Android")
                    phoneInfo.put("phoneVersion", SystemUtil.getDeviceBrand() + "、" + SystemUtil.getSystemModel())//这里的、是分隔
                    phoneInfo.put("systemVersion", SystemUtil.getSystemVersion())
                    val versionMsg = CommonUtils.getVersionMsg(MyApplication.getContext())
                    // appVersion is the second element of getVersionMsg's result.
                    phoneInfo.put("appVersion", versionMsg[1])
                    jsonObject.put("phoneInfo", phoneInfo)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            strRequestBean = jsonObject?.toString()!!
        } else if (requestBean is HashMap<*, *>) {
            val jsonObject = requestBean as HashMap<String,Any>
            jsonObject.put("pd", Constant.pdMD5Code)
            val phoneInfo = JSONObject()
            try {
                phoneInfo.put("phoneType", "Android")
                phoneInfo.put("phoneVersion", SystemUtil.getDeviceBrand() + "、" + SystemUtil.getSystemModel())//这里的、是分隔
                phoneInfo.put("systemVersion", SystemUtil.getSystemVersion())
                val versionMsg = CommonUtils.getVersionMsg(MyApplication.getContext())
                phoneInfo.put("appVersion", versionMsg[1])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // phoneInfo is converted to a HashMap first so that Gson writes it as a nested JSON
            // object rather than serializing the JSONObject's internal fields.
            jsonObject.put("phoneInfo", mGson.fromJson(phoneInfo.toString(), HashMap::class.java))
            strRequestBean = mGson.toJson(jsonObject)
        } else {
            strRequestBean = mGson.toJson(requestBean)
        }
        when (type) {
            0 -> {
                requestBody = strRequestBean
                // Escapes every '%' as %25, every '+' as %2B, every '&' as %26 and every '=' as
                // %3D in the value, so the server does not decode or split them. Example:
                // jsonString={"a":"1+2%z"} is sent as jsonString={"a":"1%2B2%25z"}. No other
                // characters are encoded.
                requestBody = requestBody.replace("%".toRegex(), "%25")
                // Order matters here: '%' is escaped before the others, because escaping it
                // afterwards would turn the %2B made on this line into %252B.
                requestBody = requestBody.replace("\\+".toRegex(), "%2B")
                requestBody = requestBody.replace("&".toRegex(), "%26")
                requestBody = requestBody.replace("=".toRegex(), "%3D")
                requestBody = "jsonString=$requestBody"
                return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),requestBody )
            }
            // Type 1 sends the JSON text unescaped as application/json.
            1 -> {
                val requestBody = strRequestBean
                return RequestBody.create(MediaType.parse("application/json"),requestBody )
            }

            else -> {
                // Any type other than 0 or 1 sends the JSON text unescaped, with an empty media
                // type string.
                requestBody = strRequestBean
                return RequestBody.create(MediaType.parse(""), requestBody)
            }
        }
    }
}
