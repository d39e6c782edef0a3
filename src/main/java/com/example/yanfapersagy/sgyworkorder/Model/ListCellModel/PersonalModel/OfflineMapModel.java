/*
 * Download tracker for offline maps: a project with building counts and an expand flag holds
 * buildings, each building holds floors, and each floor records its map name and whether it has
 * been downloaded.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel;

import java.util.List;

public class OfflineMapModel {

    public String projectName;//项目名称
    public int hasBuildingSize;//项目楼栋数
    public int hasDownloadBuildingSize;//已下载楼栋
    public String projectId;
    public boolean isExpand;//项目决定是否展开
    public boolean hasAllBuildingDownLoad;
    public List<Building> buildings;//楼栋下载

    /**
     * Non-static inner class, so every Building needs an enclosing OfflineMapModel instance; Floor
     * likewise needs a Building. None of these classes implements Serializable.
     */
    public class Building {
        public String buildId;
        public String buildLocalName;//楼栋名称
        public int hasFloorSize;//楼栋楼层数
        public int hasDownloadFloorSize;//已下载楼层数
        public boolean hasFloorMap;//楼层是否下载地图 楼栋下载-地图
        public boolean hasAllFloorDownLoad;
        public List<Floor> floors;//楼栋-楼层

        public class Floor {
            public String floorId;
            public String floorName;//楼层名称
            public String floorSequenceId;
            public String floorMap;//楼层映射名称
            public boolean hasDownload;//楼层下载状态
        }
    }
}
