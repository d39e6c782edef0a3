/*
 * Supplies fixed JSON text for the work-order screens, built only from string literals and
 * returned as is. generate returns a list response: a "Content" array of twenty event records,
 * then "Count" and "Result". getJ returns a single-item response whose "Item" holds one
 * "work_order" with "wo_body", "head_file", "order_id" and "wo_exec_record". generate1 reads the
 * currently chosen order from the object returned by MyApplication.getSelf(). Nothing in the class
 * stores state of its own, so the methods can be called in any order and as often as needed, and
 * each call to generate or getJ yields the same text.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.Base.MyApplication;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;

/**
 * All members are static and the class declares no fields, so callers use it without making an
 * instance. The only mutable data touched here belongs to the shared application object, and only
 * generate1 reads it.
 */
public class GenerateJson {

    /**
     * Looks up the current order through
     * MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters on every access rather
     * than through a local variable. Each step of that chain is dereferenced without a null check
     * except the final list, so a null at any earlier level throws a NullPointerException before
     * the guard below can act.
     */
    public static void generate1(OrderContentItem orderContentItem){

        // The null test comes first, and && short-circuits, so size() is only called on a list
        // that exists. The branch is taken only for a list holding zero or one matter; with two or
        // more matters the method returns without doing anything.
        if (MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters != null &&
                MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size() < 2){
            // Because of the guard above, j only takes the value 0, and only when the list has
            // exactly one entry; an empty list skips the loop. The bound calls size() again on
            // each pass, reaching the list through the same chain of fields.
            for (int j = 0; j < MyApplication.getSelf().nowChoseOrderContent.workOrder.woBody.matters.size(); j++){

            }
        }
    }

    /**
     * Returns the whole list response in one call, with no arguments and no shared state. The
     * "Count" value of 20 equals the number of objects in "Content", so code that checks one
     * against the other will see them agree. The records differ in shape. Some records lack
     * askStartTime and askEndTime, gisCoordinate, pictures or extendField. Some files entries have
     * no "key". A parser of this text has to treat every field as optional.
     */
    public static String generate(){

        // The chain of + on literals is a compile-time constant, so javac folds it into one string
        // and no concatenation runs at call time. The folded text must stay within the class-file
        // limit of 65535 bytes of modified UTF-8, and each Chinese character takes three bytes, so
        // adding records can make the class fail to compile. The literal Chinese text is only read
        // correctly when the source is compiled as UTF-8. The \t and \n only indent the text; JSON
        // parsers ignore them. Several values are inconsistent. startTime.type is the number 1 in
        // one record and the string "1" in others. Coordinates are strings, not numbers.
        // problemTypeId can be the literal string "(null)" rather than JSON null. Some askEndTime
        // values are short strings rather than the 14-digit form used elsewhere.
        String jsonString = "{\n" +
                "\t\"Content\":[\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190214094956\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventAdmin\":[],\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"startTime\":{}\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventId\":\"SJd4458e482ffa11e9973cd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"377.00\",\n" +
                "\t\t\t\t\"y\":\"528.00\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"handDeptName\":\"工程部\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"rootReasonId\":\"RR04010200000000\",\n" +
                "\t\t\t\"updateTime\":\"20190215151853\",\n" +
                "\t\t\t\"urgentId\":\"UR04040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":2\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190214094836\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventAdmin\":[],\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventId\":\"SJa4dbe58a2ffa11e98d33d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"209.37\",\n" +
                "\t\t\t\t\"y\":\"347.69\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"handDeptName\":\"工程部\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190214094836\",\n" +
                "\t\t\t\"urgentId\":\"UR04040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190125111000\",\n" +
                "\t\t\t\"askStartTime\":\"20190129111058\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190125112913\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":1\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"type\":2\n" +
                "\t\t\t\t}\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"Zhuanrenwuzhuanrenwu\",\n" +
                "\t\t\t\"eventId\":\"SJa2ff53431d8c47748efcfeeb9f7aacac\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Zhuanrenwu\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX01000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"内部报修\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"name\":\"产品研发部_题库_2018年12月.xlsx\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW8f94d226066a435a9c9ddbc249453812\",\n" +
                "\t\t\t\"handPositionName\":\"工程物业副总\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1548386960027543.jpg\",\n" +
                "\t\t\t\t\"1548386960027718.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"problemTypeId\":\"PT01030203010000\",\n" +
                "\t\t\t\"problemTypeName\":\"空调系统（核心设备及管路问题）\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190129111058\",\n" +
                "\t\t\t\"urgentId\":\"UR01040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":3\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190124110252\",\n" +
                "\t\t\t\"askStartTime\":\"20190124100250\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190124100330\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"value\":\"20190124100250\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"type\":\"2\",\n" +
                "\t\t\t\t\t\"value\":\"20190124110252\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"Asdfasfdasfsdafsdf\",\n" +
                "\t\t\t\"eventId\":\"SJ3efe56421f7c11e9a80bd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Ceshiceshi\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"296.67\",\n" +
                "\t\t\t\t\"y\":\"69.33\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW4f7fe7e7c551492b801f2c99cc49620d\",\n" +
                "\t\t\t\"handPositionName\":\"安品部主管\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1548295411811351.jpg\",\n" +
                "\t\t\t\t\"1548295411811415.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"problemTypeId\":\"PT04030100000000\",\n" +
                "\t\t\t\"problemTypeName\":\"其他\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190124100532\",\n" +
                "\t\t\t\"urgentId\":\"UR04040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":2\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190121102731\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"就坐车\",\n" +
                "\t\t\t\"eventId\":\"SJ1a6f5e0c1d2411e99a08d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"不\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1548037645827646.pdf\",\n" +
                "\t\t\t\t\t\"name\":\"BAT面试资料全集.pdf\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMac6160753ee14108a0a27b6f3681c484\",\n" +
                "\t\t\t\"handDeptName\":\"通用部门\",\n" +
                "\t\t\t\"handPositionId\":\"GW8f94d226066a435a9c9ddbc249453812\",\n" +
                "\t\t\t\"handPositionName\":\"工程物业副总\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1548037644811737.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190121102731\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190122192504\",\n" +
                "\t\t\t\"askStartTime\":\"20190118192504\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"100000000003\",\n" +
                "\t\t\t\"contactPhone\":\"搜搜\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190118192607\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"wrongRanges\":[],\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"value\":\"20190118192504\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"hour\":\"\",\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"value\":\"20190122192504\",\n" +
                "\t\t\t\t\t\"day\":\"4\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"actualValues\":[],\n" +
                "\t\t\t\t\"wrongs\":[]\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"用肉在去⊙∀⊙！\",\n" +
                "\t\t\t\"eventId\":\"SJd8f433981b1311e9ae68d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"100000000003\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"Pj61050200011547810751895.png\",\n" +
                "\t\t\t\t\t\"name\":\"15471131817442.png\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1547880491320321.png\",\n" +
                "\t\t\t\t\t\"name\":\"device_manage_iphone.png\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"description\":\"舒服多了\",\n" +
                "\t\t\t\t\"x\":\"591\",\n" +
                "\t\t\t\t\"y\":\"438\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMf168a9ac0f4f49a6893bd58df3d32886\",\n" +
                "\t\t\t\"handDeptName\":\"安品部\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW2fd6495752ee4cd597edd79bd512487f\",\n" +
                "\t\t\t\"handPositionName\":\"其他\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547868106840106.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"problemTypeId\":\"PT04030100000000\",\n" +
                "\t\t\t\"problemTypeName\":\"其他\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190122092733\",\n" +
                "\t\t\t\"urgentId\":\"UR04040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":7\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190120125917\",\n" +
                "\t\t\t\"askStartTime\":\"20190118095917\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190118100019\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"value\":\"20190118095917\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"hour\":\"3\",\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"value\":\"20190120125917\",\n" +
                "\t\t\t\t\t\"day\":\"2\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"1212121212\",\n" +
                "\t\t\t\"eventId\":\"SJce6ce9761ac411e99c6bd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Dfddnfff\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1547804046139864.png\",\n" +
                "\t\t\t\t\t\"name\":\"device_manage_iphone.png\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"144.666656\",\n" +
                "\t\t\t\t\"y\":\"449.333328\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY70330ce136d841c4a88c96d15a765a51\",\n" +
                "\t\t\t\"handPositionId\":\"GW1762857314954471b3ee6bd14de937c4\",\n" +
                "\t\t\t\"handPositionName\":\"北区物业部员工\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547799568045603.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"Yuyuyuyu\",\n" +
                "\t\t\t\"updateTime\":\"20190118173359\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":12\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190120092651\",\n" +
                "\t\t\t\"askStartTime\":\"20190118092649\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190118092721\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":\"1\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"type\":\"2\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"Zishuxianzhi\",\n" +
                "\t\t\t\"eventId\":\"SJ3360c1a21ac011e9a310d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"We timing hung a\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"170.333328\",\n" +
                "\t\t\t\t\"y\":\"598.666656\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMac6160753ee14108a0a27b6f3681c484\",\n" +
                "\t\t\t\"handDeptName\":\"通用部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY70330ce136d841c4a88c96d15a765a51\",\n" +
                "\t\t\t\"handPositionId\":\"GW13908d2ad6ed4186bbd0a4f4cf6692ea\",\n" +
                "\t\t\t\"handPositionName\":\"安全品质部总经理\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"Assad’s fad\",\n" +
                "\t\t\t\"updateTime\":\"20190118092721\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190121122645\",\n" +
                "\t\t\t\"askStartTime\":\"20190117122645\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"问题名称\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190117122731\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{\n" +
                "\t\t\t\t\"wrongRanges\":[],\n" +
                "\t\t\t\t\"startTime\":{\n" +
                "\t\t\t\t\t\"type\":\"1\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"endTime\":{\n" +
                "\t\t\t\t\t\"hour\":\"\",\n" +
                "\t\t\t\t\t\"type\":\"1\",\n" +
                "\t\t\t\t\t\"day\":\"4\"\n" +
                "\t\t\t\t},\n" +
                "\t\t\t\t\"actualValues\":[],\n" +
                "\t\t\t\t\"wrongs\":[]\n" +
                "\t\t\t},\n" +
                "\t\t\t\"eventDescribe\":\"问题描述\",\n" +
                "\t\t\t\"eventId\":\"SJ34794e341a1011e9907ad4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"问题名称\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"590\",\n" +
                "\t\t\t\t\"y\":\"289\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW4f7fe7e7c551492b801f2c99cc49620d\",\n" +
                "\t\t\t\"handPositionName\":\"安品部主管\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547699246913.png\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"problemTypeId\":\"PT04030100000000\",\n" +
                "\t\t\t\"problemTypeName\":\"其他\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190117122731\",\n" +
                "\t\t\t\"urgentId\":\"UR04040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"25\",\n" +
                "\t\t\t\"askStartTime\":\"20190115163648\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190115163721\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"Ioioiooioooeowe\",\n" +
                "\t\t\t\"eventId\":\"SJc614539c18a011e9bdd5d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Klklklklkl\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"118.666656\",\n" +
                "\t\t\t\t\"y\":\"322.000000\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM789da012b46b4b9a834aeced21ef1986\",\n" +
                "\t\t\t\"handDeptName\":\"商管公司\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW4f7fe7e7c551492b801f2c99cc49620d\",\n" +
                "\t\t\t\"handPositionName\":\"安品部主管\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"Zheshi shaweizhi a \",\n" +
                "\t\t\t\"updateTime\":\"20190115163721\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askStartTime\":\"20190115141044\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190115141254\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"2323123214\",\n" +
                "\t\t\t\"eventId\":\"SJ98433652188c11e9bf0dd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"190900\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"286.666656\",\n" +
                "\t\t\t\t\"y\":\"420.333328\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMf168a9ac0f4f49a6893bd58df3d32886\",\n" +
                "\t\t\t\"handDeptName\":\"安品部\",\n" +
                "\t\t\t\"handPersonId\":\"RY51fee0da52c84bb9887b865a8ae4a24f\",\n" +
                "\t\t\t\"handPositionId\":\"GW4f7fe7e7c551492b801f2c99cc49620d\",\n" +
                "\t\t\t\"handPositionName\":\"安品部主管\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"Zheshiceshiweizhi\",\n" +
                "\t\t\t\"updateTime\":\"20190115141254\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190117122039\",\n" +
                "\t\t\t\"askStartTime\":\"20190115122037\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190115122122\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"登我的微信没有啊没有啊！\",\n" +
                "\t\t\t\"eventId\":\"SJ03d2af62187d11e9927ed4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"鹅毛钱一个啊！\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1547526084237406.mp4\",\n" +
                "\t\t\t\t\t\"name\":\"手机QQ视频_20190115115723.mp4\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"287.000000\",\n" +
                "\t\t\t\t\"y\":\"418.999985\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RYa39c92f3cc2f4e8ca2be84ebcaa027eb\",\n" +
                "\t\t\t\"handPositionId\":\"GW8f94d226066a435a9c9ddbc249453812\",\n" +
                "\t\t\t\"handPositionName\":\"工程物业副总\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547526083472210.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"system\":\"083af34da3fe4c3e9397cf1c70d1d70a\",\n" +
                "\t\t\t\"updateTime\":\"20190115122122\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190114145922\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"333333\",\n" +
                "\t\t\t\"eventId\":\"SJeba15c7017c911e9805cd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"33333\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"290.666656\",\n" +
                "\t\t\t\t\"y\":\"427.333328\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"\",\n" +
                "\t\t\t\"updateTime\":\"20190114145922\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190115140341\",\n" +
                "\t\t\t\"askStartTime\":\"20190114140340\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190114140415\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"Yuyuyuyuyuyuyuiiijjkkjjj\",\n" +
                "\t\t\t\"eventId\":\"SJ38d09dbe17c211e99cfbd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"7887688899\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"293.000000\",\n" +
                "\t\t\t\t\"y\":\"225.666656\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY70330ce136d841c4a88c96d15a765a51\",\n" +
                "\t\t\t\"handPositionId\":\"GW13908d2ad6ed4186bbd0a4f4cf6692ea\",\n" +
                "\t\t\t\"handPositionName\":\"安全品质部总经理\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547445855257946.jpg\",\n" +
                "\t\t\t\t\"1547445855258071.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"\",\n" +
                "\t\t\t\"updateTime\":\"20190114140415\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190114112552\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventAdmin\":[],\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"讹了你，你是做什么的呢，？你了\",\n" +
                "\t\t\t\"eventId\":\"SJ1815591817ac11e98689d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"的时候可以发货？，\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1547436352224458.png\",\n" +
                "\t\t\t\t\t\"name\":\"device_manage_iphone.png\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"511.666667\",\n" +
                "\t\t\t\t\"y\":\"97.666656\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"handDeptName\":\"工程部\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547436350984764.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"\",\n" +
                "\t\t\t\"updateTime\":\"20190114112552\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190114103222\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventAdmin\":[],\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"Tiantiantiantian\",\n" +
                "\t\t\t\"eventId\":\"SJ9f0f724817a411e99534d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Tiantian\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"287.666656\",\n" +
                "\t\t\t\t\"y\":\"422.333328\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"handDeptName\":\"工程部\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1547433142097756.jpg\",\n" +
                "\t\t\t\t\"1547433142097856.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"\",\n" +
                "\t\t\t\"updateTime\":\"20190114103222\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"20190109154937\",\n" +
                "\t\t\t\"askStartTime\":\"20190108154934\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190108155122\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"在于我们自己是个什么🤔？\",\n" +
                "\t\t\t\"eventId\":\"SJ30a4e9d8131a11e98ee1d4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"这里也很好吃了……就坐\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[\n" +
                "\t\t\t\t{\n" +
                "\t\t\t\t\t\"key\":\"1546933816839462.png\",\n" +
                "\t\t\t\t\t\"name\":\"device_manage_windows.png\",\n" +
                "\t\t\t\t\t\"type\":\"file\"\n" +
                "\t\t\t\t}\n" +
                "\t\t\t],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"0.000000\",\n" +
                "\t\t\t\t\"y\":\"0.000000\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BM6b20e84f4990499e802d4f5875a10282\",\n" +
                "\t\t\t\"handDeptName\":\"中心部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY70330ce136d841c4a88c96d15a765a51\",\n" +
                "\t\t\t\"handPositionId\":\"GW13908d2ad6ed4186bbd0a4f4cf6692ea\",\n" +
                "\t\t\t\"handPositionName\":\"安全品质部总经理\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1546933816431998.jpg\",\n" +
                "\t\t\t\t\"1546933816432183.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"problemTypeId\":\"(null)\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"repairPosition\":\"就坐上火车的路上\",\n" +
                "\t\t\t\"updateTime\":\"20190108155122\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"askEndTime\":\"168\",\n" +
                "\t\t\t\"askStartTime\":\"20190107155716\",\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"user01\",\n" +
                "\t\t\t\"contactPhone\":\"10000000001\",\n" +
                "\t\t\t\"createDeptId\":\"BMca6a8b926f6e42c88e1ec7f3229e45ec\",\n" +
                "\t\t\t\"createDeptName\":\"工程部\",\n" +
                "\t\t\t\"createTime\":\"20190107155759\",\n" +
                "\t\t\t\"creatorId\":\"RY3bdefbdd6f1c4dbbbf6d3c4fd8ce9a07\",\n" +
                "\t\t\t\"creatorName\":\"user01\",\n" +
                "\t\t\t\"eventContent\":{},\n" +
                "\t\t\t\"eventDescribe\":\"Asfaseaee89237892374823842ioajsdifjas\",\n" +
                "\t\t\t\"eventId\":\"SJf2ea6b76125111e9acbbd4ae5282ec51\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTitle\":\"Cheshire’s hi\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX04000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"承接查验\",\n" +
                "\t\t\t\"extendField\":{\n" +
                "\t\t\t\t\n" +
                "\t\t\t},\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"gisCoordinate\":{\n" +
                "\t\t\t\t\"x\":\"241.666656\",\n" +
                "\t\t\t\t\"y\":\"173.000000\"\n" +
                "\t\t\t},\n" +
                "\t\t\t\"handDeptId\":\"BMac6160753ee14108a0a27b6f3681c484\",\n" +
                "\t\t\t\"handDeptName\":\"通用部门\",\n" +
                "\t\t\t\"handPersonId\":\"RY70330ce136d841c4a88c96d15a765a51\",\n" +
                "\t\t\t\"handPositionId\":\"GW13908d2ad6ed4186bbd0a4f4cf6692ea\",\n" +
                "\t\t\t\"handPositionName\":\"安全品质部总经理\",\n" +
                "\t\t\t\"historyFiles\":[],\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"pictures\":[\n" +
                "\t\t\t\t\"1546847879451980.jpg\",\n" +
                "\t\t\t\t\"1546847879452125.jpg\",\n" +
                "\t\t\t\t\"1546847879452152.jpg\"\n" +
                "\t\t\t],\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"updateTime\":\"20190107155759\",\n" +
                "\t\t\t\"urgentId\":\"UR04040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"createTime\":\"20180822200259\",\n" +
                "\t\t\t\"creatorId\":\"systemId\",\n" +
                "\t\t\t\"eventDescribe\":\"事项为公区-楼层,公区-竖井,公区-序号,楼层-楼层,楼层-竖井,楼层-序号,无的工单已超时,请及时处理\",\n" +
                "\t\t\t\"eventFromId\":\"Wo6105020001dd145014afab4968aa9e28f6f9b2f6f2\",\n" +
                "\t\t\t\"eventFromType\":\"2\",\n" +
                "\t\t\t\"eventId\":\"SJ0028afa6c95342979b47dce9bb848f37\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX03000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"工单超时\",\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"handDeptId\":\"BMd6db28c1160240a8a78be8993a211d5b\",\n" +
                "\t\t\t\"handDeptName\":\"物业部\",\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"problemTypeId\":\"PT03030100000000\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"system\":\"Sy61050200010f6320318dca4fd997c8f1c330702a2c\",\n" +
                "\t\t\t\"updateTime\":\"20180822200259\",\n" +
                "\t\t\t\"urgentId\":\"UR03040100000000\",\n" +
                "\t\t\t\"urgentName\":\"高\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t},\n" +
                "\t\t{\n" +
                "\t\t\t\"build\":\"Bd610502000187730d0bc09e11e8866013fd94ed1475\",\n" +
                "\t\t\t\"contactPerson\":\"示例用户\",\n" +
                "\t\t\t\"contactPhone\":\"10000000002\",\n" +
                "\t\t\t\"createTime\":\"20180814150200\",\n" +
                "\t\t\t\"creatorId\":\"RY9390cb8466794b008782859e70580a16\",\n" +
                "\t\t\t\"creatorName\":\"示例用户\",\n" +
                "\t\t\t\"eventFromId\":\"Wo61050200010326615bc24749019f394668007d94a3\",\n" +
                "\t\t\t\"eventFromType\":\"2\",\n" +
                "\t\t\t\"eventId\":\"SJ03b9841b1a25453391c8ce1fa34cee50\",\n" +
                "\t\t\t\"eventSourceId\":\"SJLY02000000000000\",\n" +
                "\t\t\t\"eventSourceName\":\"内部报修\",\n" +
                "\t\t\t\"eventStateId\":\"0\",\n" +
                "\t\t\t\"eventStateName\":\"待处理\",\n" +
                "\t\t\t\"eventTypeId\":\"SJLX02000000000000\",\n" +
                "\t\t\t\"eventTypeName\":\"数据异常\",\n" +
                "\t\t\t\"files\":[],\n" +
                "\t\t\t\"floor\":\"Fl6105020001c373e2f4d10a11e88da66b42e836b19d\",\n" +
                "\t\t\t\"handDeptId\":\"BM52ed4306ef6341fb9d86a3c85cf7e4fa\",\n" +
                "\t\t\t\"isOvertime\":\"0\",\n" +
                "\t\t\t\"page\":0,\n" +
                "\t\t\t\"pageSize\":0,\n" +
                "\t\t\t\"problemTypeId\":\"PT02030100000000\",\n" +
                "\t\t\t\"projectId\":\"Pj6105020001\",\n" +
                "\t\t\t\"system\":\"083af34da3fe4c3e9397cf1c70d1d70a\",\n" +
                "\t\t\t\"updateTime\":\"20180814150200\",\n" +
                "\t\t\t\"urgentId\":\"UR02040300000000\",\n" +
                "\t\t\t\"urgentName\":\"低\",\n" +
                "\t\t\t\"valid\":true,\n" +
                "\t\t\t\"version\":1\n" +
                "\t\t}\n" +
                "\t],\n" +
                "\t\"Count\":20,\n" +
                "\t\"Result\":\"success\"\n" +
                "}";return jsonString;
    }

    /**
     * Returns the single-order response in one call, with no arguments and no shared state. Its
     * keys use snake_case, unlike the camelCase field names that generate1 reads, so any mapping
     * between them lives outside this class. The order holds one matter with one matter step and
     * one step. Its head_file describes two positions: the first has four duties, with seven apply
     * items under "apply" and seven approval items under "approve", and the second has only
     * "execute". Each position carries the same six operatList codes. wo_exec_record holds one
     * entry.
     */
    public static String getJ() {
        // The value is folded into a single constant at compile time, like the one in generate,
        // and the same 65535-byte limit on the encoded literal applies. Types vary between levels.
        // wo_body "version" is the string "1", while order_type_body Item "version" is the number
        // 3. Counts such as execute_count and complete_obj_count are strings. Key spellings such
        // as "executie_mode", "aduitList", "expecte_operation" and "$ID" are part of the data, so
        // a parser must match them exactly as written.
        String j = "{\n" +
                "    \"Item\": {\n" +
                "        \"work_order\": {\n" +
                "            \"wo_number\": \"2018051801-4-20190418-010\",\n" +
                "            \"wo_body\": {\n" +
                "                \"execute_count\": \"1\",\n" +
                "                \"execute_type\": \"temp\",\n" +
                "                \"order_from_id\": \"\",\n" +
                "                \"order_type_name\": \"新云报警事件\",\n" +
                "                \"limit_domain\": false,\n" +
                "                \"custom_state\": \"\",\n" +
                "                \"domain_list\": [],\n" +
                "                \"ask_end_time\": \"20190418180600\",\n" +
                "                \"obj_names\": [\n" +
                "                    \"示例项目\"\n" +
                "                ],\n" +
                "                \"wo_exec_controls\": [],\n" +
                "                \"required_tools\": [],\n" +
                "                \"work_type_name\": \"运行\",\n" +
                "                \"valid\": true,\n" +
                "                \"pit_positions\": [],\n" +
                "                \"project_id\": \"Pj6105020001\",\n" +
                "                \"urgency\": \"低\",\n" +
                "                \"publish_time\": \"20190418180217\",\n" +
                "                \"order_type\": \"FP8afbb3a0bde6431b904016f28f4d7c87\",\n" +
                "                \"summary\": \"测试图片信息点\",\n" +
                "                \"complete_obj_count\": \"0\",\n" +
                "                \"obj_ids\": [\n" +
                "                    \"Bd610502000186e065f30d054009a432398b4e39f44b\"\n" +
                "                ],\n" +
                "                \"required_material\": [],\n" +
                "                \"create_time\": \"20190418180217\",\n" +
                "                \"order_state_name\": \"执行中\",\n" +
                "                \"work_type\": \"4\",\n" +
                "                \"ask_end_limit\": \"\",\n" +
                "                \"execute_names\": [\n" +
                "                    \"超级管理员\"\n" +
                "                ],\n" +
                "                \"start_time_type\": \"1\",\n" +
                "                \"version\": \"1\",\n" +
                "                \"robbing_flag\": false,\n" +
                "                \"order_from_type\": \"1\",\n" +
                "                \"custom_state_name\": \"\",\n" +
                "                \"ask_start_time\": \"20190418180234\",\n" +
                "                \"do_after_start_time\": false,\n" +
                "                \"matters\": [\n" +
                "                    {\n" +
                "                        \"matter_steps\": [\n" +
                "                            {\n" +
                "                                \"obj_name\": \"示例项目\",\n" +
                "                                \"description\": \"ffgfg\",\n" +
                "                                \"operate_sequence\": 0,\n" +
                "                                \"MatterIndex\": 0,\n" +
                "                                \"allChoseImageView\": [],\n" +
                "                                \"feedback\": [],\n" +
                "                                \"step_content\": [],\n" +
                "                                \"obj_finish\": false,\n" +
                "                                \"obj_id\": \"Bd610502000186e065f30d054009a432398b4e39f44b\",\n" +
                "                                \"allCamareImageUUID\": [],\n" +
                "                                \"obj_code\": \"WNLW\",\n" +
                "                                \"isClicked\": false,\n" +
                "                                \"obj_step_id\": \"895e8bbbbd2b41a980fd9eea2756fd97\",\n" +
                "                                \"eventIndex\": 0,\n" +
                "                                \"steps\": [\n" +
                "                                    {\n" +
                "                                        \"confirm_result\": [\n" +
                "                                            {\n" +
                "                                                \"att\": [],\n" +
                "                                                \"customs\": [\n" +
                "                                                    {\n" +
                "                                                        \"path_list\": [],\n" +
                "                                                        \"abnormal_set\": {\n" +
                "                                                            \"execute_type\": \"manual\",\n" +
                "                                                            \"execute_dept_name\": \"\",\n" +
                "                                                            \"execute_dept_id\": \"\",\n" +
                "                                                            \"problem_type\": \"\"\n" +
                "                                                        },\n" +
                "                                                        \"code\": \"SOPCMec343bfda38a4b149b3eb31e5537fb2b\",\n" +
                "                                                        \"allCamareImageUUID\": [],\n" +
                "                                                        \"selectItems\": [],\n" +
                "                                                        \"remark\": [],\n" +
                "                                                        \"type\": \"6\",\n" +
                "                                                        \"wrongs\": [],\n" +
                "                                                        \"pictures\": [],\n" +
                "                                                        \"temp_sounds\": [],\n" +
                "                                                        \"pic_descs\": [],\n" +
                "                                                        \"sounds\": [],\n" +
                "                                                        \"PeiEn_isChose\": [],\n" +
                "                                                        \"name\": \"测试自定义信息点11111111111111\",\n" +
                "                                                        \"id\": \"SOPCMec343bfda38a4b149b3eb31e5537fb2b\",\n" +
                "                                                        \"items\": [],\n" +
                "                                                        \"allCamareImageFILE\": []\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"发斯蒂芬斯蒂芬\",\n" +
                "                                                \"info_points\": [],\n" +
                "                                                \"pic\": []\n" +
                "                                            }\n" +
                "                                        ],\n" +
                "                                        \"time_limit\": 0,\n" +
                "                                        \"step_type\": \"5\",\n" +
                "                                        \"step_finish\": false,\n" +
                "                                        \"pre_execute_result\": \"\",\n" +
                "                                        \"pre_conform\": \"\",\n" +
                "                                        \"pre_conform_click\": false,\n" +
                "                                        \"step_id\": \"895e8bbbbd2b41a980fd9eea2756fd97_1-1\",\n" +
                "                                        \"domain_name\": \"\",\n" +
                "                                        \"isCheck\": false,\n" +
                "                                        \"pre_execute\": \"\",\n" +
                "                                        \"PeiEn_isEnd\": false,\n" +
                "                                        \"domain\": \"\",\n" +
                "                                        \"step_sequence\": \"1-1\",\n" +
                "                                        \"$ID\": \"895e8bbbbd2b41a980fd9eea2756fd97_1-1\",\n" +
                "                                        \"notice\": \"\"\n" +
                "                                    }\n" +
                "                                ],\n" +
                "                                \"isDone\": false,\n" +
                "                                \"allChoseImageUUID\": [],\n" +
                "                                \"allChoseImageFILE\": [],\n" +
                "                                \"executors\": [],\n" +
                "                                \"MatterStepIndex\": 0,\n" +
                "                                \"isAllStepNonAddCard\": false,\n" +
                "                                \"isAllStepNon\": false,\n" +
                "                                \"$ID\": \"895e8bbbbd2b41a980fd9eea2756fd97\",\n" +
                "                                \"allCamareImageFILE\": [],\n" +
                "                                \"parents\": {}\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"desc_photos\": [],\n" +
                "                        \"desc_sops\": [],\n" +
                "                        \"matter_name\": \"测试图片信息点\",\n" +
                "                        \"matter_id\": \"d351396175b24f0a83dfaf2e6ad02e52\",\n" +
                "                        \"description\": \"ffgfg\"\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"creator_id\": \"RY9bc12bde407c45f299229b4eb74ccde6\",\n" +
                "                \"creator_name\": \"超级管理员\",\n" +
                "                \"undetected_obj_count\": \"1\",\n" +
                "                \"order_id\": \"Wo6105020001f449ebff89e043fc92b8f0e672cb516c\",\n" +
                "                \"order_state\": \"5\",\n" +
                "                \"start_minute\": \"0\"\n" +
                "            },\n" +
                "            \"head_file\": {\n" +
                "                \"abnormal_info_points\": [],\n" +
                "                \"info_point_flag\": \"0\",\n" +
                "                \"order_type_body\": {\n" +
                "                    \"Item\": {\n" +
                "                        \"create_time\": \"20190418113329\",\n" +
                "                        \"time_limit\": {\n" +
                "                            \"import_outlay_flag\": \"0\",\n" +
                "                            \"sign_flag\": \"0\",\n" +
                "                            \"sign_desc\": \"\"\n" +
                "                        },\n" +
                "                        \"execute_type\": \"temp\",\n" +
                "                        \"work_type\": \"4\",\n" +
                "                        \"function_type\": \"100\",\n" +
                "                        \"repair_flag\": \"1\",\n" +
                "                        \"post_and_duty\": [\n" +
                "                            {\n" +
                "                                \"name\": \"工程部新云工程师\",\n" +
                "                                \"duty\": [\n" +
                "                                    {\n" +
                "                                        \"arrival_time_allow_execute\": false,\n" +
                "                                        \"code\": \"create\",\n" +
                "                                        \"name\": \"新建\",\n" +
                "                                        \"next_route\": [\n" +
                "                                            {\n" +
                "                                                \"name\": \"工程部新云工程师\",\n" +
                "                                                \"type\": \"2\",\n" +
                "                                                \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"name\": \"工程部暖通主管\",\n" +
                "                                                \"type\": \"2\",\n" +
                "                                                \"position_id\": \"GW27c21915c63747ca9a6e40765ba09738\"\n" +
                "                                            }\n" +
                "                                        ],\n" +
                "                                        \"limit_domain\": false,\n" +
                "                                        \"executie_mode\": \"execute\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"code\": \"execute\",\n" +
                "                                        \"name\": \"执行\"\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"code\": \"apply\",\n" +
                "                                        \"name\": \"申请\",\n" +
                "                                        \"apply_items\": [\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyStop\",\n" +
                "                                                \"name\": \"申请终止\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyReplacePeople\",\n" +
                "                                                \"name\": \"申请换人\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyPause\",\n" +
                "                                                \"name\": \"申请暂停\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"系统\",\n" +
                "                                                        \"type\": \"system\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"systemPosition\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"系统\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyMatters\",\n" +
                "                                                \"name\": \"申请事项\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyDelay\",\n" +
                "                                                \"name\": \"申请延期\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyClose\",\n" +
                "                                                \"name\": \"申请结束\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"code\": \"applyAddingPeople\",\n" +
                "                                                \"name\": \"申请加人\",\n" +
                "                                                \"next_route\": [\n" +
                "                                                    {\n" +
                "                                                        \"name\": \"工程部新云工程师\",\n" +
                "                                                        \"type\": \"2\",\n" +
                "                                                        \"isCurr\": true,\n" +
                "                                                        \"mark\": \"approve\",\n" +
                "                                                        \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\",\n" +
                "                                                        \"isShow\": true\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"aduitList\": [\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"audit\",\n" +
                "                                                        \"next_name\": \"需要审核\"\n" +
                "                                                    },\n" +
                "                                                    {\n" +
                "                                                        \"next_code\": \"approve\",\n" +
                "                                                        \"next_name\": \"需要审批\"\n" +
                "                                                    }\n" +
                "                                                ],\n" +
                "                                                \"selectPositionName\": \"工程部新云工程师\",\n" +
                "                                                \"next_code\": \"approve\"\n" +
                "                                            }\n" +
                "                                        ]\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"expecte_operation\": false,\n" +
                "                                        \"code\": \"approve\",\n" +
                "                                        \"name\": \"审批\",\n" +
                "                                        \"apply_items\": [\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalStop\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批终止\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalReplacePeople\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批换人\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalPause\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批暂停\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalMatters\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批事项\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalDelay\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批延期\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalClose\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批结束\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            },\n" +
                "                                            {\n" +
                "                                                \"dict_type\": \"\",\n" +
                "                                                \"next_disabled\": false,\n" +
                "                                                \"code\": \"approvalAddingPeople\",\n" +
                "                                                \"next_checked\": false,\n" +
                "                                                \"name\": \"审批加人\",\n" +
                "                                                \"next_route\": [],\n" +
                "                                                \"description\": \"\",\n" +
                "                                                \"checked\": true,\n" +
                "                                                \"evaluatePositionName\": \"\"\n" +
                "                                            }\n" +
                "                                        ]\n" +
                "                                    }\n" +
                "                                ],\n" +
                "                                \"type\": \"2\",\n" +
                "                                \"operatList\": [\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"execute\",\n" +
                "                                        \"name\": \"执行\",\n" +
                "                                        \"description\": \"在专业和职责范围内完成工单中要求的工作事项，并及时反馈工作进度\",\n" +
                "                                        \"_show\": false\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"create\",\n" +
                "                                        \"name\": \"新建\",\n" +
                "                                        \"description\": \"负责以工单的形式发起一项新的任务\",\n" +
                "                                        \"_show\": false\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"audit\",\n" +
                "                                        \"name\": \"审核\",\n" +
                "                                        \"description\": \"负责对申请人提出的正常结束工单请求，或异常终止工单请求，进行合理性判断并给予后续操作指示\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"assign\",\n" +
                "                                        \"name\": \"指派\",\n" +
                "                                        \"description\": \"负责将工单指派给合适的岗位或具体人员进行处理\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"approve\",\n" +
                "                                        \"name\": \"审批\",\n" +
                "                                        \"description\": \"负责结束所有工作事项已完成的工单\",\n" +
                "                                        \"_show\": false\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"apply\",\n" +
                "                                        \"name\": \"申请\",\n" +
                "                                        \"description\": \"当工单完成或无法进行时，向相关负责人提出申请，以结束工单\",\n" +
                "                                        \"_show\": false\n" +
                "                                    }\n" +
                "                                ],\n" +
                "                                \"position_id\": \"GW257cd201cc2c4a79b2d0448ec10c407d\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"name\": \"工程部暖通主管\",\n" +
                "                                \"duty\": [\n" +
                "                                    {\n" +
                "                                        \"code\": \"execute\",\n" +
                "                                        \"name\": \"执行\"\n" +
                "                                    }\n" +
                "                                ],\n" +
                "                                \"type\": \"2\",\n" +
                "                                \"operatList\": [\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"execute\",\n" +
                "                                        \"name\": \"执行\",\n" +
                "                                        \"description\": \"在专业和职责范围内完成工单中要求的工作事项，并及时反馈工作进度\",\n" +
                "                                        \"_show\": false\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"create\",\n" +
                "                                        \"name\": \"新建\",\n" +
                "                                        \"description\": \"负责以工单的形式发起一项新的任务\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"audit\",\n" +
                "                                        \"name\": \"审核\",\n" +
                "                                        \"description\": \"负责对申请人提出的正常结束工单请求，或异常终止工单请求，进行合理性判断并给予后续操作指示\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"assign\",\n" +
                "                                        \"name\": \"指派\",\n" +
                "                                        \"description\": \"负责将工单指派给合适的岗位或具体人员进行处理\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"approve\",\n" +
                "                                        \"name\": \"审批\",\n" +
                "                                        \"description\": \"负责结束所有工作事项已完成的工单\",\n" +
                "                                        \"_show\": true\n" +
                "                                    },\n" +
                "                                    {\n" +
                "                                        \"dict_type\": \"\",\n" +
                "                                        \"code\": \"apply\",\n" +
                "                                        \"name\": \"申请\",\n" +
                "                                        \"description\": \"当工单完成或无法进行时，向相关负责人提出申请，以结束工单\",\n" +
                "                                        \"_show\": true\n" +
                "                                    }\n" +
                "                                ],\n" +
                "                                \"position_id\": \"GW27c21915c63747ca9a6e40765ba09738\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"version\": 3,\n" +
                "                        \"plan_name\": \"新云报警事件\",\n" +
                "                        \"valid\": true,\n" +
                "                        \"update_time\": \"20190418114342\",\n" +
                "                        \"creator_id\": \"RY9bc12bde407c45f299229b4eb74ccde6\",\n" +
                "                        \"plan_id\": \"FP8afbb3a0bde6431b904016f28f4d7c87\",\n" +
                "                        \"plan_status\": \"1\"\n" +
                "                    }\n" +
                "                },\n" +
                "                \"missed_detection_flag\": \"--\"\n" +
                "            },\n" +
                "            \"order_id\": \"Wo6105020001f449ebff89e043fc92b8f0e672cb516c\",\n" +
                "            \"wo_exec_record\": [\n" +
                "                {\n" +
                "                    \"operate_type\": \"3\",\n" +
                "                    \"path_list\": [],\n" +
                "                    \"app_version\": \"2.1.0\",\n" +
                "                    \"operator_id\": \"RY9bc12bde407c45f299229b4eb74ccde6\",\n" +
                "                    \"isNeed\": false,\n" +
                "                    \"allBeizhuImageFILE\": [],\n" +
                "                    \"step_id\": \"RY9bc12bde407c45f299229b4eb74ccde620190418180309\",\n" +
                "                    \"photos\": [],\n" +
                "                    \"pic_descs\": [],\n" +
                "                    \"operator_name\": \"超级管理员\",\n" +
                "                    \"allBeizhuImageUUID\": [],\n" +
                "                    \"sounds\": [],\n" +
                "                    \"record\": \"接单了\",\n" +
                "                    \"allChoseImage\": [],\n" +
                "                    \"data_type\": [\n" +
                "                        \"1\"\n" +
                "                    ],\n" +
                "                    \"operator_head_portrait\": \"magazine-unlock-01-2.3.1178-_CFDC8D635B498C7E34F71A7BB66DB50A.jpg\",\n" +
                "                    \"apply_click\": \"Android手动提交\",\n" +
                "                    \"problemType\": {},\n" +
                "                    \"operate_time\": \"20190418180309\"\n" +
                "                }\n" +
                "            ]\n" +
                "        }\n" +
                "    },\n" +
                "    \"Result\": \"success\"\n" +
                "}";
        // The result is a string literal, and Java interns literals, so every call returns the
        // same String instance. Callers can compare results with equals, but must not rely on
        // getting a distinct object each time.
        return j;
    }
}
