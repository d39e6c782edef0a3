/*
 * One next_route entry of SubmitOrderOperate: person id, name and type.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.Request.RequestModel;

public class SubmitOrderOperateRoute {
        public String  person_id;
        public String  name;
        public String  type;
}
