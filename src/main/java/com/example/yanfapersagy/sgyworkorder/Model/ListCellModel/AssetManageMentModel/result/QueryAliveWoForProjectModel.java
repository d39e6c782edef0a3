package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;

import java.util.ArrayList;

/**
 * Codes and flags such as order_state, urgency and is_viewed arrive as strings ("1" in the
 * sample), so compare them as text or parse them first. recommend_control starts as an empty list,
 * so it needs no null check unless it is replaced.
 */
public class QueryAliveWoForProjectModel {

        /**
         * order_id : 1
         * order_type : 1
         * order_type_name : 计划工单
         * order_state : 1
         * order_state_name : 待接单
         * urgency : 1
         * is_viewed : 1
         * summary : SDF
         * creator_id : 4
         * creator_name : sdf
         * project_id : 3
         * project_name : sdf
         * ask_start_time : sdf
         * ask_end_time : sdf
         * create_time : sdf
         * receive_time : sdf
         * recommend_control : [{"work_type":"1","work_type_name":"sdf","fit_key_words":"df"},{"work_type":"2","work_type_name":"sdf","fit_key_words":"df"}]
         */

        public String order_id;
        public String order_type;
        public String order_type_name;
        public String order_state;
        public String order_state_name;
        public String urgency;
        public String is_viewed;
        public String summary;
        public String creator_id;
        public String creator_name;
        public String project_id;
        public String project_name;

        /*计划开始时间*/
        public String ask_start_time;

        /*计划结束时间*/
        public String ask_end_time;

        /*创建时间*/
        public String create_time;

        /*接单时间*/
        public String receive_time;

        /*推荐工种/岗位/角色*/
        public ArrayList<RecommendControl> recommend_control = new ArrayList<>();

}
