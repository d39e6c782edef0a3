package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

/**
 * 部位-房间数据
 */

public class EquipOrSpaceModel {

    /**
     * id : 2ff63bc79c8f490ea4af2ff183a2e5c3
     * category : Space
     * equipLocalID : 15
     * equipLocalName : 地方
     * projRoomFuncType : 101001
     * roomLocalID : 15
     * roomLocalName : 19#楼1111分
     */

    public String id;
    /**
     * category takes values such as Space, as in the sample above.
     */
    public String category;
    /**
     * Info is a non-static inner class, so each instance needs an enclosing EquipOrSpaceModel.
     */
    public EquipOrSpaceModel.Info infos;

    public class Info{
        public String EquipLocalID;
        public String EquipLocalName;
        public String ProjRoomFuncType;
        public String RoomLocalID;
        public String RoomLocalName;
    }

}
