package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.io.Serializable;

/**
 * Serializable, so any field added here must be serializable too. Coordinates and the map address
 * are kept as plain text.
 */
public class CheckInfoBean implements Serializable {
    /**
     * buildId : 7116b9f333e149588539b će£¤95ad87a
     * buildName : Acaaōœ¡
     * floorName : Acaa16F
     * floorId : c5b4746ab0af4a92877af1b5e610c805
     * x : 155687815.1
     * y : 725567950.1
     * map_url : http://203.0.113.10:8098/portal/rest/files/download?id=fe4c3971bb174ccb808cc908a0a743e9
     */

    public String buildId;
    public String buildName;
    public String floorName;
    public String floorId;
    /**
     * x and y arrive as decimal text, such as 155687815.1, so parse them before doing arithmetic.
     */
    public String x;
    public String y;
    public String map_url;

    /**
     * 是否接单
     */
    public String isTake;
    /**
     * 项目ID
     */
    public String projectId;
    /**
     * 项目名称
     */
    public String projectName;
}
