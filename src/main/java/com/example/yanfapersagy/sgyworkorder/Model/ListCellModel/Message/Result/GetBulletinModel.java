/*
 * Plain serializable record of one bulletin, with its id, title, content, an h5_request_url and a
 * state, all kept as public strings.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Message.Result;

import java.io.Serializable;

public class GetBulletinModel implements Serializable {

    /**
     * bulletin_id : e164c64d21504b6681d2f018bce0d029
     * title : 标题1
     * content : 测试搜索内容1
     * h5_request_url :
     */

    public String bulletin_id;
    public String title;
    public String content;
    public String h5_request_url;
    public String state;


}
