/*
 * Holds a building's recheck summary: overall problem counts, rates, a recheck-finished flag and a
 * review status, plus a per-floor breakdown in contents. All numbers, counts and rates alike, are
 * kept as strings, so consumers parse them before doing arithmetic or comparing by size. Unlike
 * several neighbouring beans it does not implement Serializable, so it cannot be handed on through
 * Java serialization.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.CheckManage.Result;

import java.util.List;

public class GetReviewProblemByBuildIdBean {

    /**
     * totalCount : 61定检问题总数
     * isFinishRecheck: 0 已复检完成
     * totalReCheckNotPassProblems : 7未通过数
     * totalReCheckPassProblems : 16通过数
     * totalReCheckProcessProblems : 38进行中
     * completeRatio : 26.2完成率
     * passRate : 26.2通过率
     * failureRate : 73.8整改率
     * reviewStatus : 1在录单
     * contents : [{"floorId":"灰色","notPassNum":5,"passNum":0,"floorSequenceId":1,"processNum":8},{"floorId":"灰","notPassNum":2,"passNum":6,"floorSequenceId":24,"processNum":3},{"floorId":"22222","notPassNum":0,"passNum":6,"floorSequenceId":25,"processNum":3},{"floorId":"某试试","notPassNum":0,"passNum":6,"floorSequenceId":35,"processNum":3},{"floorId":"shilv","notPassNum":0,"passNum":0,"floorSequenceId":36,"processNum":6},{"floorId":"123","notPassNum":0,"passNum":6,"floorSequenceId":37,"processNum":3},{"floorId":"b","notPassNum":0,"passNum":0,"floorSequenceId":4,"processNum":1},{"floorId":"BJSXY","notPassNum":0,"passNum":0,"floorSequenceId":5,"processNum":37},{"floorId":"new","notPassNum":0,"passNum":10,"floorSequenceId":6,"processNum":10},{"floorId":"LOVE u","notPassNum":0,"passNum":0,"floorSequenceId":9,"processNum":3}]
     */

    public String totalCount;

    /**
     * isFinishRecheck : 0
     * totalReCheckNotPassProblems : 7
     * totalReCheckPassProblems : 16
     * totalReCheckProcessProblems : 38
     * completeRatio : 26.2
     * passRate : 26.2
     * failureRate : 73.8
     * reviewStatus : 1
     * contents : [{"floorId":"灰色","notPassNum":5,"passNum":0,"floorSequenceId":1,"processNum":8},{"floorId":"灰","notPassNum":2,"passNum":6,"floorSequenceId":24,"processNum":3},{"floorId":"22222","notPassNum":0,"passNum":6,"floorSequenceId":25,"processNum":3},{"floorId":"某试试","notPassNum":0,"passNum":6,"floorSequenceId":35,"processNum":3},{"floorId":"shilv","notPassNum":0,"passNum":0,"floorSequenceId":36,"processNum":6},{"floorId":"123","notPassNum":0,"passNum":6,"floorSequenceId":37,"processNum":3},{"floorId":"b","notPassNum":0,"passNum":0,"floorSequenceId":4,"processNum":1},{"floorId":"BJSXY","notPassNum":0,"passNum":0,"floorSequenceId":5,"processNum":37},{"floorId":"new","notPassNum":0,"passNum":10,"floorSequenceId":6,"processNum":10},{"floorId":"LOVE u","notPassNum":0,"passNum":0,"floorSequenceId":9,"processNum":3}]
     */

    public String isFinishRecheck;
    public String totalReCheckNotPassProblems;
    public String totalReCheckPassProblems;
    public String totalReCheckProcessProblems;
    /**
     * Rates such as completeRatio arrive as decimal text like "26.2"; Double.parseDouble throws on
     * null or empty text, so check the value before converting it.
     */
    public String completeRatio;
    public String passRate;
    public String failureRate;
    public String reviewStatus;
    /**
     * floorId : 灰色
     * notPassNum : 5
     * passNum : 0
     * floorSequenceId : 1
     * processNum : 8
     */

    public List<Content> contents;


    /**
     * Per-floor counts for one floor. It is a static nested class, so it can be created without an
     * enclosing bean. The contents list above is never pre-created, so it stays null until
     * something assigns it; check it before iterating.
     */
    public static class Content {

        public String floorId;
        public String floorMap;
        public String notPassNum;
        public String passNum;
        /**
         * The sequence is a string as well: sorting by it as text gives "1", "24", "25", "35",
         * "36", "37", "4", "5", so convert it to a number when floors must follow numeric order.
         */
        public String floorSequenceId;
        public String processNum;

        public String floorName;
    }
}
