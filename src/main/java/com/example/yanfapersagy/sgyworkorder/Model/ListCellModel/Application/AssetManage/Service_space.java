/*
 * One linked item as an id and a name, reused for spaces, equipment and systems.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import java.io.Serializable;

//服务空间
public class Service_space implements Serializable {
    public String id;
    public String name;
}
