/*
 * A command-line test that uploads a local PNG to an image upload endpoint with Apache HttpClient.
 * main builds the query string from a system id, a secret and a random key, streams the file, and
 * prints the server's reply from httpPostRequest. httpGetRequest reads a URL's whole body as
 * bytes, but main never calls it.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.UUID;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class Test {
    public static void main(String[] args) throws Exception{
        // url地址
        String url = "http://203.0.113.10:8080/image-service/common/image_upload";
        url += "?systemId=saas";
        url += "&secret=YOUR_SECRET";
        // The 36-character UUID with its 4 dashes removed leaves 32 hex characters. ".png" is then
        // appended to form the stored key.
        String key = UUID.randomUUID().toString().replace("-","");
        String suffix = ".png";
        url += "&key=" + key + suffix;
        File file = new File("E:\\test\\image-service\\wings-26.png");
        InputStream inputStream = new FileInputStream(file);
        System.out.println(httpPostRequest(url,inputStream));
    }
    public static byte[] httpGetRequest(String url) throws Exception{
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpGet httpGet = new HttpGet(url);
        CloseableHttpResponse response = httpClient.execute(httpGet);
        return EntityUtils.toByteArray(response.getEntity());
    }
    public static String httpPostRequest(String url,InputStream inputStream)throws Exception{
        CloseableHttpClient httpClient = HttpClients.createDefault();
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader(HTTP.CONTENT_TYPE, "application/json;charset=utf-8");

        // Built without a length, so the entity reports an unknown length (-1) and HttpClient
        // sends the body with chunked transfer encoding.
        InputStreamEntity inputStreamEntity = new InputStreamEntity(inputStream);
        httpPost.setEntity(inputStreamEntity);
        CloseableHttpResponse response = httpClient.execute(httpPost);
        // The body is decoded with the response's own charset if it declares one, and with UTF-8
        // otherwise.
        String str = EntityUtils.toString(response.getEntity(),"utf-8");
        return str;
    }
}
