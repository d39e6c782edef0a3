/*
 * Holds event-list results: summary figures such as total count, round, frequency, recheck counts,
 * rates and a review status, together with the events themselves in contents. Each Content extends
 * a base point bean and adds the event's state, source, handling, recheck, location and relation
 * fields. The summary and the events are simply carried side by side; nothing in the class links
 * or checks them against each other. contents starts as an empty list, so a bean built in code can
 * be filled before any server data arrives.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.BaseEventPointBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.EventCenter.Result.GisCoordinate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RepairModel.Repair_Objs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QueryEventListBean implements Serializable {

    /**
     * totalCount : 15  总数量
     * round : 8
     * isFinishRecheck : 1 复检是否完成  0 未完成   1完成
     * totalReCheckNotPassProblems : 6 未通过数
     * totalReCheckPassProblems : 8 通过数
     * totalReCheckProcessProblems : 43 进行中
     * completeRatio : 15.4 完成率
     * passRate : 53.3 通过率
     * failureRate : 46.7 整改率
     * frequency : 3 执行次数
     * reviewStatus : 2 复检状态（2.录单    1.复检）
     */

    public String totalCount;
    public String round;
    public String isFinishRecheck;
    public String totalReCheckNotPassProblems;
    public String totalReCheckPassProblems;
    public String totalReCheckProcessProblems;
    public String completeRatio;
    public String passRate;
    public String failureRate;
    public String frequency;
    /**
     * The status flags, counts and rates are all text, so compare them with equals or parse them
     * first; == on strings compares references, not content.
     */
    public String reviewStatus;
    /**
     * eventSourceId : 6b3d789c4d3d4129b545ae75a50ce156
     * projectId : ffd527f0744f4bb7b7592d90703bb6ec
     * eventSourceName : 专项检查
     * eventStateName : 待接单
     * createTime : 2017-12-19 09:38:45
     * closeTime : null
     * eventTypeId : 5160ffec18ae4f62a092e714fa1eaa7c
     * createDeptId : dcfd0e8adf06628d0160ac0bf4f607b4
     * eventToTypeName : 自研定检
     * handDeptName : null
     * creatorId : 1000000
     * eventId : 9c7801baefc9495796779f4dd84421fe
     * handDeptId : null
     * eventLocalId : TM-1171219-0076
     * urgentName : 一般
     * eventToType : 2
     * domainName : 设施园区服务
     * handPersonId : null
     * rootReasonId : b5434a0886cd43dbbc122e9bebade3b9
     * creatorName : 管理员
     * status : 1
     * handPositionId : null
     * recheckPerson : 1782576
     * recheckOverdueState : 0
     * closeTypeId : null
     * supplierClassName : 设施园区
     * closeTypeName : null
     * supplierClass : l0000000000000000000000000000000
     * supplierId : 54e129bc3253421fbfe2e31f884cb1fa
     * eventTitle : 定检第八次
     * handPositionName : null
     * eventDescribe :
     * creatorName : null
     * eventStateId : 1
     * askStartTime : 2017-12-14 00:00:00
     * askEndTime : 2017-12-22 00:00:00
     */

    public List<Content> contents = new ArrayList<>();


    /**
     * Static nested, so a Content can be built without an outer QueryEventListBean; it is
     * Serializable and inherits its remaining state from BaseEventPointBean.
     */
    public static class Content extends BaseEventPointBean implements Serializable {
        public String eventSourceId;
        public String projectId;
        public String eventSourceName;
        public String eventStateName;
        public String createTime;
        public String closeTime;
        public String eventTypeId;
        public String createDeptId;
        public String eventToTypeName;
        public String handDeptName;
        public String creatorId;
        public String eventId;
        public String handDeptId;
        public String eventLocalId;
        public String urgentName;
        public String eventToType;
        public String domainName;
        public String handPersonId;
        public String rootReasonId;
        public String rootReasonName;
        public String creatorName;
        public String status;
        public String handPositionId;
        public String recheckPerson;
        public String recheckOverdueState;
        public String closeTypeId;
        public String supplierClassName;
        public String closeTypeName;
        public String supplierClass;
        public String supplierId;
        public String eventTitle;
        public String handPositionName;
        public String eventDescribe;
        public String contactPhone;


        public String contactPerson;
        public String eventStateId;
        public String askStartTime;
        public String askEndTime;

        public String isPhoto;

        public String projectName;
        public String buildName;
        public String floorName;
        public String repairPosition;
        public String system;
        //  专检签字分类
        public String confirmType;

        //承包商名字
        public String supplierName;

        /**
         * relationObjs holds related objects and relationObjStr holds text items; both start
         * empty, and nothing in this class links the two lists, so filling one leaves the other
         * unchanged.
         */
        public List<Repair_Objs> relationObjs = new ArrayList<>();
        public List<String> relationObjStr = new ArrayList<>();

        public String domainId;
        public String urgentId;

        /**
         * Starts empty, so callers can add to it or loop over it without a null check.
         */
        public List<String> eventAdmin = new ArrayList<>();

        /**
         * version is the only primitive field here: in a bean where it was never set it reads 0
         * rather than null, so an unset value cannot be told apart from a real 0.
         */
        public int version;

        public String floor;

        public String build;

        public String eventTypeName;

        public String problemId;
        public String problemTypeId;

        public String handPersonName;
        public String executorId;
        public String executorName;

        public String createDeptName;


        public String systemName;
        public String problemTypeName;


        /**
         * This is the only constructor: it takes a coordinate and an overtime flag and passes both
         * to BaseEventPointBean. There is no no-argument constructor, so code that creates a
         * Content directly must supply both values.
         */
        public Content(GisCoordinate gisCoordinate, String isOvertime) {
            super(gisCoordinate, isOvertime);
        }
    }
}
