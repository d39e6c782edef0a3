/*
 * Reconciles a freshly loaded work order with a cached copy of the same order and derives
 * completion state from its process feedback. setOrder and mergeOrder walk the new order's matters
 * and matter steps, pair each with the cached order's entry at the same list position, carry over
 * pauses, feedback and scan records, and then mark steps whose step_sequence matches a feedback
 * entry as done; setOrder lets the cache win, while mergeOrder keeps local entries. setFinish then
 * recomputes per-object completion, start and finish times, executor names and the header's
 * abnormal inspection points from that feedback, and setMissedDetectionFlag and setCompletedCount
 * turn obj_finish into counts on the order body. setClear puts one matter step back into an
 * unexecuted state. Every method changes and returns the object passed first, and lists taken from
 * the cache are shared by reference, not copied.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Controller;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustomMulti;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CCustoms;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPoint;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2CInfoPointCmpt;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2Confirm;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentHeadfile;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentItem;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Pause;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.DateUtil;

import java.util.ArrayList;

/**
 * Holds only static methods and declares no fields, so the calls share no state other than the
 * order objects handed to them. Each order-taking method dereferences workOrder and woBody without
 * a null check, so callers must pass orders where both are present; setOrder and setFinish also
 * read head_file, and setMissedDetectionFlag writes it when an object is unfinished.
 */
public class MergeLocalUtiles {

    /**
     * 用缓存的工单内容恢复新工单的执行记录、暂停和过程反馈
     */
    public static OrderContentItem setOrder(OrderContentItem content, OrderContentItem backContent) {
        // setOrder trusts the cached order: whole lists are taken from backContent, a cached
        // feedback entry replaces the local one with the same step_id, and matched steps get both
        // PeiEn_isEnd and step_finish. An execution-record list is taken only when the cache has
        // one; when backContent's woExecRecord is null, content keeps its own list rather than
        // losing it.
        if (backContent.workOrder.woExecRecord != null) {
            content.workOrder.woExecRecord = new ArrayList<>();
            // After this assignment both orders point at the same list object, so a record later
            // added or removed through either order is visible in the other.
            content.workOrder.woExecRecord = backContent.workOrder.woExecRecord;
        }
        // Offline scan records follow the same rule as execution records: taken from the cache
        // when present, left alone when the cache has none. Unlike mergeOrder, no record is
        // dropped here for already appearing in woExecRecord.
        if (backContent.workOrder.offlineExecRecord != null) {
            content.workOrder.offlineExecRecord = new ArrayList<>();
            content.workOrder.offlineExecRecord = backContent.workOrder.offlineExecRecord;
        }
        // Abnormal inspection points are replaced unconditionally, so a null list in the cache
        // makes content's list null as well; both orders must therefore have a non-null head_file.
        // If setFinish is run on the result, the list it searches and extends is the cached one.
        content.workOrder.head_file.abnormal_info_points = new ArrayList<OrderContentHeadfile.Abnormal_info_points>();
        content.workOrder.head_file.abnormal_info_points = backContent.workOrder.head_file.abnormal_info_points;
        // The body version is copied unconditionally, so the merged order carries the cached
        // version value while its matters and steps keep the structure of the new content.
        content.workOrder.woBody.version = backContent.workOrder.woBody.version;
        // Traversal is driven by content; the cached order contributes only where it has an entry
        // at the same matter and step position. Pairing is positional, not by id, so if the two
        // lists hold the same matters in a different order, pauses and feedback are carried to
        // whichever matter sits at that index.
        if (content.workOrder.woBody.matters != null) {
            for (int matters_position = 0; matters_position < content.workOrder.woBody.matters.size(); matters_position++) {
                // Matters with a null matter_steps list are skipped, and nothing from the cache is
                // applied to them.
                if (content.workOrder.woBody.matters.get(matters_position).matter_steps != null) {
                    for (int matter_steps_position = 0; matter_steps_position < content.workOrder.woBody.matters.get(matters_position).matter_steps.size(); matter_steps_position++) {
                        // Guards the cached index. Example: content has three matters and
                        // backContent two, so for matters_position 2 this test fails and that
                        // matter gets no pauses, no feedback and, in this method, no step marking
                        // either, because the marking loop sits inside the same guard further
                        // down.
                        if (backContent.workOrder.woBody.matters != null && backContent.workOrder.woBody.matters.size() > matters_position) {
                            // The cached matter must have a step at the same index; a shorter
                            // cached step list leaves the trailing local steps without pauses or
                            // feedback from the cache.
                            if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.size() > matter_steps_position) {
                                //暂停
                                if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size() != 0) {
                                    // When the new order has no pauses (null or empty list), the
                                    // cached pause list and pause_flag are adopted wholesale, and
                                    // the two steps then share one list object.
                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause == null || (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size() == 0)) {
                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause;
                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                    } else {
                                        // Otherwise each cached pause is merged into the local
                                        // list, keyed on startTime string equality; local pauses
                                        // without a cached counterpart are kept untouched.
                                        for (int i = 0; i < backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size(); i++) {
                                            // Each cached Pause is used as it is; when it is
                                            // appended below, content holds the very same object
                                            // as the cache.
                                            Pause pause = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(i);
                                            boolean findPause = false;
                                            for (int is = 0; is < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size(); is++) {
                                                // equals is called on the local pause's startTime,
                                                // so every local pause needs a non-null startTime; a
                                                // cached pause whose startTime is null simply never
                                                // matches and is appended below.
                                                if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).startTime.equals(pause.startTime)) {
                                                    //有两种情况，一种是直接找到了，把数据替换了；还有一种，本地是暂停状态，服务器的这条数据还有，再赋值结束标签。
                                                    findPause = true;
                                                    // Only a finished cached pause (non-empty endTime)
                                                    // overwrites the local one and the step's
                                                    // pause_flag. Example: a local pause starting
                                                    // "08:00" and ending "08:30" and a cached pause
                                                    // starting "08:00" with an empty end: the match is
                                                    // found, nothing is copied, and the local end time
                                                    // survives.
                                                    if (!TextUtils.isEmpty(pause.endTime)) {
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).startTime = pause.startTime;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).endTime = pause.endTime;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).applicant = pause.applicant;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).ending = pause.ending;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                                    }
                                                    // Stops at the first local pause with that
                                                    // startTime, so if the local list holds duplicate
                                                    // start times only the earliest in list order is
                                                    // updated.
                                                    break;
                                                }
                                            }
                                            // A cached pause absent locally is appended as the
                                            // same object, not a copy, and the step takes the
                                            // cache's pause_flag whenever such a new pause
                                            // arrives.
                                            if (!findPause) {
                                                //本地没有这条数据，加上这条
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.add(pause);
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                            }
                                        }
                                    }
                                }
                            }
                            //过程反馈
                            if (backContent.workOrder.woBody.matters != null && backContent.workOrder.woBody.matters.size() > matters_position) {
                                if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.size() > matter_steps_position) {
                                    if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size() != 0) {
                                        // The test reduces to: the local feedback list is non-null
                                        // and non-empty. Only then are entries merged one by one;
                                        // a null or empty local list falls to the else branch and
                                        // is replaced by the cached list.
                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size() != 0)) {
                                            //双重遍历看看content是否有相同的。
                                            for (int i = 0; i < backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); i++) {
                                                // Cached feedback objects are moved across by
                                                // reference, so fields later set on them here, such
                                                // as step_finish for type "1", change the object the
                                                // cache holds as well.
                                                MatterStepsFB fb = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(i);
                                                for (int j = 0; j < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); j++) {
                                                    //如果你家有个人的id等于我，那我就把你删了，因为等会儿还要加个我
                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(j).step_id.equals(fb.step_id)) {
                                                        // The break right after remove matters: removal
                                                        // shifts later entries left, so continuing with the
                                                        // same j would skip one, and stopping limits removal
                                                        // to a single local duplicate per cached entry.
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.remove(j);
                                                        break;
                                                    }
                                                }
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.add(fb);
                                            }
                                        } else {
                                            // A null or empty local list is replaced by the cached
                                            // list object itself, so both orders share it and
                                            // later additions appear in both.
                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback = new ArrayList<>();
                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback;
                                        }
                                    }
                                    //按过程反馈把对应的步骤标记为已完成
                                    for (int j = 0; content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && j < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); j++) {
                                        // fb comes from content's list, which after the merge
                                        // above may mix local entries and entries taken from the
                                        // cache.
                                        MatterStepsFB fb = content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(j);
                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps != null) {
                                            for (int k = 0; k < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.size(); k++) {
                                                MatterSteps2 steps = content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k);
                                                // Steps are matched on step_sequence string
                                                // equality, not step_id; a step with a null sequence
                                                // is never marked, and a feedback entry whose
                                                // sequence is null matches nothing. Several steps
                                                // sharing one sequence are all marked by the same
                                                // feedback entry.
                                                if (steps.step_sequence != null && steps.step_sequence.equals(fb.step_sequence)) {
                                                    if (steps.step_type != null) {
                                                        // step_type holds a string code from "1" to "9"; any
                                                        // other value leaves the step as it was. Each branch
                                                        // sets PeiEn_isEnd, and every branch except "5" also
                                                        // sets step_finish.
                                                        if (steps.step_type.equals("1")) {
                                                            //拍一拍
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                            // Type "1" also flags the feedback entry itself as
                                                            // finished. setFinish copies fb.step_finish back
                                                            // into PeiEn_isEnd and step_finish, so this keeps a
                                                            // type "1" step finished there, while other types
                                                            // depend on the flag the feedback already carried.
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(j).step_finish = true;
                                                        } else if (steps.step_type.equals("2")) {
                                                            //拍照上传
                                                            if (fb.photos != null && fb.photos.size() != 0) {
                                                                String image_uuid = fb.photos.get(0);
                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.clear();
                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.add(image_uuid);
                                                            }
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("3")) {
                                                            //选择上传
                                                            if (fb.photos != null && fb.photos.size() != 0) {
                                                                String image_uuid = fb.photos.get(0);
                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.clear();
                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.add(image_uuid);
                                                            }
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("4")) {
                                                            //输入
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("5")) {
                                                            //录入
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).pre_execute_result = fb.pre_execute_result;
                                                            if (fb.confirm_result != null) {
                                                                // Iterates the feedback's confirm entries; k1
                                                                // doubles as the index into the step's own
                                                                // confirm_result, which is how the two lists are
                                                                // paired.
                                                                for (int k1 = 0; k1 < fb.confirm_result.size(); k1++) {
                                                                    MatterSteps2Confirm cr = fb.confirm_result.get(k1);
                                                                    // Info points are matched by id inside the paired
                                                                    // confirm entry. Every local point with that id is
                                                                    // updated, because the inner loop has no break.
                                                                    if (cr.info_points != null) {
                                                                        for (int k1_info_point = 0; k1_info_point < cr.info_points.size(); k1_info_point++) {
                                                                            MatterSteps2CInfoPoint ip = cr.info_points.get(k1_info_point);
                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points != null) {
                                                                                for (int k1_info = 0; k1_info < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.size(); k1_info++) {
                                                                                    // equals runs on the local id, so local points with
                                                                                    // a null id are skipped and a feedback point with a
                                                                                    // null id matches nothing.
                                                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).id != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).id.equals(ip.id)) {
                                                                                        // A feedback point with a null cmpt is ignored
                                                                                        // completely, so not even its description or
                                                                                        // pictures reach the local point.
                                                                                        if (ip.cmpt != null) {
                                                                                            // The shared fields are assigned by reference, so
                                                                                            // afterwards the local point and the feedback point
                                                                                            // hold the same list objects for pictures, paths,
                                                                                            // sounds and remarks.
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).description = ip.description;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).pictures = ip.pictures;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).picMapList = ip.picMapList;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).path_list = ip.path_list;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).sounds = ip.sounds;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).abnormal_set = ip.abnormal_set;
                                                                                            // temp_sounds is appended to rather than replaced,
                                                                                            // so repeating the merge on the same objects adds
                                                                                            // the sounds again. Example: local temp_sounds with
                                                                                            // 1 entry and ip.sounds with 2 entries give 3
                                                                                            // entries; both lists must be non-null.
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).temp_sounds.addAll(ip.sounds);
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).pic_descs = ip.pic_descs;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).remark = ip.remark;
                                                                                            // The component code decides which field carries the
                                                                                            // answer; codes not listed get only the shared
                                                                                            // fields above.
                                                                                            switch (ip.cmpt) {
                                                                                                case "Textentry01":
                                                                                                    //文字输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                                    break;
                                                                                                case "Numberentry01":
                                                                                                    //整数输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                                    break;
                                                                                                case "Numberentry02":
                                                                                                    //小数输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                                    break;
                                                                                                case "Image01":
                                                                                                    //拍照上传
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).values = ip.values;

                                                                                                    break;
                                                                                                case "Radio01":
                                                                                                    //单选
                                                                                                    ArrayList<MatterSteps2CInfoPointCmpt> list = new ArrayList<>();
                                                                                                    // Rebuilds single-choice state from the stored
                                                                                                    // answer: exactly the options whose name equals
                                                                                                    // ip.value are checked. Example: options A, B, C and
                                                                                                    // value "B" leave only B checked; a value matching
                                                                                                    // no option unchecks all. cmpt_data and each option
                                                                                                    // name must be non-null.
                                                                                                    for (int l = 0; l < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.size(); l++) {
                                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).name.equals(ip.value)) {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = true;
                                                                                                        } else {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = false;
                                                                                                        }
                                                                                                    }
                                                                                                    break;
                                                                                                case "Multiselect01":
                                                                                                    //多选
                                                                                                    ArrayList<MatterSteps2CInfoPointCmpt> cp = new ArrayList<>();
                                                                                                    for (int l = 0; l < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.size(); l++) {
                                                                                                        // Multi-choice options are checked when ip.values
                                                                                                        // contains their name, the rest unchecked. Example:
                                                                                                        // options A, B, C with values [A, C] check A and C.
                                                                                                        // ip.values must be non-null here.
                                                                                                        if (ip.values.contains(content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).name)) {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = true;
                                                                                                        } else {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = false;
                                                                                                        }
                                                                                                    }
                                                                                                    break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Custom items are matched by name within the paired
                                                                    // confirm entry, and every local custom with that
                                                                    // name is updated.
                                                                    if (cr.customs != null) {
                                                                        for (int l = 0; l < cr.customs.size(); l++) {
                                                                            MatterSteps2CCustoms cc = cr.customs.get(l);
                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs != null) {
                                                                                for (int w = 0; w < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.size(); w++) {
                                                                                    // Local customs with a null name are skipped;
                                                                                    // because equals runs on the local name, a feedback
                                                                                    // custom with a null name matches nothing.
                                                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).name != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).name.equals(cc.name)) {
                                                                                        // A feedback custom with a null type is skipped
                                                                                        // entirely, just like an info point with a null
                                                                                        // cmpt.
                                                                                        if (cc.type != null) {
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).description = cc.description;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).pictures = cc.pictures;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).picMapList = cc.picMapList;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).path_list = cc.path_list;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).sounds = cc.sounds;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).abnormal_set = cc.abnormal_set;
                                                                                            // Same append rule as for info points: sounds
                                                                                            // accumulate in temp_sounds on each merge, and both
                                                                                            // lists must be non-null.
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).temp_sounds.addAll(cc.sounds);
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).pic_descs = cc.pic_descs;
                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).remark = cc.remark;
                                                                                            // Custom items use short string type codes rather
                                                                                            // than component names; codes outside "1" to "6" get
                                                                                            // only the shared fields above.
                                                                                            switch (cc.type) {
                                                                                                case "1":
                                                                                                    //文字输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).content = cc.content;
                                                                                                    break;
                                                                                                case "2":
                                                                                                    //单选
                                                                                                    ArrayList<MatterSteps2CCustomMulti> list = new ArrayList<>();
                                                                                                    // selectItems is replaced by an empty list first, so
                                                                                                    // it is always rebuilt from items below, all
                                                                                                    // unchecked, and any earlier check state is dropped
                                                                                                    // before the stored answer is applied.
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems = new ArrayList<>();
                                                                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size() == 0) {
                                                                                                        // With null or empty items, selectItems stays empty
                                                                                                        // and the following loop checks nothing.
                                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size() != 0) {
                                                                                                            for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size(); i++) {
                                                                                                                // One unchecked option is created per entry of
                                                                                                                // items, keeping the order of items.
                                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.add(new MatterSteps2CCustomMulti(false, content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i)));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size(); i++) {
                                                                                                        // Checks exactly the option whose item equals
                                                                                                        // cc.item. Example: items ["Yes","No"] and cc.item
                                                                                                        // "No" leave Yes unchecked and No checked; each item
                                                                                                        // in selectItems must be non-null.
                                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).item.equals(cc.item)) {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = true;
                                                                                                        } else {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = false;
                                                                                                        }
                                                                                                    }
                                                                                                    break;
                                                                                                case "3":
                                                                                                    //多选
                                                                                                    ArrayList<MatterSteps2CCustomMulti> mu = new ArrayList<>();
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems = new ArrayList<>();
                                                                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size() == 0) {
                                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size() != 0) {
                                                                                                            for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size(); i++) {
                                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.add(new MatterSteps2CCustomMulti(false, content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i)));
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                    // selectItems was just built from items in the same
                                                                                                    // order, so index i names the same option in both
                                                                                                    // lists; an option is checked when cc.items contains
                                                                                                    // it. Example: items [A, B, C] and cc.items [A, C]
                                                                                                    // check entries 0 and 2. cc.items must be non-null.
                                                                                                    for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size(); i++) {
                                                                                                        if (cc.items.contains(content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i))) {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = true;
                                                                                                        } else {
                                                                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = false;
                                                                                                        }
                                                                                                    }
                                                                                                    break;
                                                                                                case "4":
                                                                                                    //整数输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).value = cc.value;
                                                                                                    break;
                                                                                                case "5":
                                                                                                    //小数输入
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).value = cc.value;
                                                                                                    break;
                                                                                                case "6":
                                                                                                    //拍照上传
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items = cc.items;

                                                                                                    break;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // A type "5" step is marked ended and submitted, but
                                                            // its step_finish keeps whatever value it had,
                                                            // unlike the other step types in this method.
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).isSubmit = true;

                                                        } else if (steps.step_type.equals("6")) {
                                                            //扫码
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("7")) {
                                                            // Type "7" gets the same two flags as the
                                                            // neighbouring types.
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("8")) {
                                                            //整改
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        } else if (steps.step_type.equals("9")) {
                                                            //手动停止
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the same content object; because lists and entries are now shared, later changes
        // through either order can show up in the other.
        return content;
    }

    /**
     * 把缓存工单中的离线扫码记录、暂停和过程反馈合并到新工单
     */
    public static OrderContentItem mergeOrder(OrderContentItem content, OrderContentItem backContent) {
        //上次工单的扫码冲掉本地的扫码
        if (backContent.workOrder.offlineExecRecord != null) {
            // mergeOrder keeps local state ahead of the cache: a cached feedback entry is added
            // only when no local entry has its step_id, most step types get only PeiEn_isEnd, and
            // woExecRecord, abnormal points and version are not copied. It starts by deleting from
            // backContent's offlineExecRecord every record whose exec_record_id already appears in
            // content's woExecRecord, so the cached order is changed in place.
            for (int i = 0; i < backContent.workOrder.offlineExecRecord.size(); i++) {
                String id = backContent.workOrder.offlineExecRecord.get(i).exec_record_id;
                if (content.workOrder.woExecRecord != null) {
                    for (int j = 0; j < content.workOrder.woExecRecord.size(); j++) {
                        // Executed records with a null exec_record_id are skipped, and a cached
                        // record whose id is null never matches, so it is always kept.
                        if (content.workOrder.woExecRecord.get(j).exec_record_id != null && content.workOrder.woExecRecord.get(j).exec_record_id.equals(id)) {
                            backContent.workOrder.offlineExecRecord.remove(i);
                            // Removal shifts later records left, and the step back makes the next
                            // pass look at index i again. Example: cached [r1, r2, r3] with r1
                            // already executed: r1 is removed, i goes to -1 and back to 0, and r2
                            // is checked next.
                            i--;
                            // One match is enough to drop the record; the scan stops so the outer
                            // loop resumes from the adjusted index.
                            break;
                        }
                    }
                }
            }
        }
        // After filtering, content takes the cached list object itself; if the cache has no list,
        // content keeps its own offline records.
        if (backContent.workOrder.offlineExecRecord != null) {
            content.workOrder.offlineExecRecord = new ArrayList<>();
            content.workOrder.offlineExecRecord = backContent.workOrder.offlineExecRecord;
        }

        // Scan remarks are filtered the same way, again against the ids in woExecRecord, so a
        // remark is dropped once its record is among the executed ones. This removal also changes
        // backContent in place.
        if (backContent.workOrder.offlineExecRecordRemark != null) {
            //上次工单的扫码备注冲掉本地的扫码
            for (int i = 0; i < backContent.workOrder.offlineExecRecordRemark.size(); i++) {
                String id = backContent.workOrder.offlineExecRecordRemark.get(i).exec_record_id;
                if (content.workOrder.woExecRecord != null) {
                    for (int j = 0; j < content.workOrder.woExecRecord.size(); j++) {
                        if (content.workOrder.woExecRecord.get(j).exec_record_id != null && content.workOrder.woExecRecord.get(j).exec_record_id.equals(id)) {
                            backContent.workOrder.offlineExecRecordRemark.remove(i);
                            // Same index step back as for the records, so consecutive matching
                            // remarks are all removed.
                            i--;
                            break;
                        }
                    }
                }
            }
        }

        // content adopts the filtered remark list by reference, or keeps its own when the cache
        // has none.
        if (backContent.workOrder.offlineExecRecordRemark != null) {
            content.workOrder.offlineExecRecordRemark = new ArrayList<>();
            content.workOrder.offlineExecRecordRemark = backContent.workOrder.offlineExecRecordRemark;
        }

        // From here the pause and feedback merge pair matters and steps by position as in
        // setOrder; unlike there, the step marking below runs for every step, with or without a
        // cached counterpart.
        if (content.workOrder.woBody.matters != null) {
            for (int matters_position = 0; matters_position < content.workOrder.woBody.matters.size(); matters_position++) {
                // Matters without a matter_steps list are skipped for both merging and marking.
                if (content.workOrder.woBody.matters.get(matters_position).matter_steps != null) {
                    for (int matter_steps_position = 0; matter_steps_position < content.workOrder.woBody.matters.get(matters_position).matter_steps.size(); matter_steps_position++) {
                        if (backContent.workOrder.woBody.matters != null && backContent.workOrder.woBody.matters.size() > matters_position) {
                            // A shorter cached step list only limits merging; the marking below
                            // still covers the trailing local steps.
                            if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.size() > matter_steps_position) {
                                //暂停
                                if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size() != 0) {
                                    // Pauses are merged exactly as in setOrder: a null or empty
                                    // local list takes the cached list and pause_flag, otherwise
                                    // cached pauses are matched on startTime.
                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause == null || (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size() == 0)) {
                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause;
                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                    } else {
                                        for (int i = 0; i < backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size(); i++) {
                                            Pause pause = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(i);
                                            boolean findPause = false;
                                            for (int is = 0; is < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.size(); is++) {
                                                // Local pauses must have a non-null startTime here
                                                // too; a cached pause with a null startTime is
                                                // appended as new.
                                                if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).startTime.equals(pause.startTime)) {
                                                    findPause = true;
                                                    // The match is overwritten only when the cached
                                                    // pause has an end time, so a pause still open in
                                                    // the cache never clears an end time recorded
                                                    // locally.
                                                    if (!TextUtils.isEmpty(pause.endTime)) {
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).startTime = pause.startTime;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).endTime = pause.endTime;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).applicant = pause.applicant;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.get(is).ending = pause.ending;
                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!findPause) {
                                                // A cached pause not found locally is appended by
                                                // reference and sets the step's pause_flag from the
                                                // cache.
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause.add(pause);
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).pause_flag;
                                            }
                                        }
                                    }
                                }
                            }

                            //过程反馈
                            if (backContent.workOrder.woBody.matters != null && backContent.workOrder.woBody.matters.size() > matters_position) {
                                if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.size() > matter_steps_position) {
                                    // Nothing is merged when the cached feedback list is null or
                                    // empty; the local feedback is kept as it is.
                                    if (backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size() != 0) {
                                        // As in setOrder, this reduces to a non-null, non-empty
                                        // local list; otherwise the cached list replaces it.
                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size() != 0)) {
                                            //双重遍历看看content是否有相同的。
                                            for (int i = 0; i < backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); i++) {
                                                // Cached feedback objects that are new locally are
                                                // appended by reference, not copied.
                                                MatterStepsFB fb = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(i);
                                                // Here the local entry wins: a cached entry is
                                                // appended only when no local entry shares its
                                                // step_id, and existing entries keep their place.
                                                // Example: local [A(id 1)] and cached [A'(id 1),
                                                // B(id 2)] give [A, B].
                                                boolean isFindFb = false;
                                                for (int j = 0; j < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); j++) {
                                                    //本地已有同一步骤的反馈时不再添加
                                                    if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(j).step_id.equals(fb.step_id)) {
                                                        isFindFb = true;
                                                        break;
                                                    }
                                                }
                                                if (!isFindFb) {
                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.add(fb);
                                                }
                                            }
                                        } else {
                                            // A null or empty local list is swapped for the cached
                                            // list object, which both orders then share.
                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback = new ArrayList<>();
                                            content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback = backContent.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback;
                                        }
                                    }
                                }
                            }
                        }

                        //按过程反馈标记对应的步骤
                        for (int j = 0; content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback != null && j < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.size(); j++) {
                            MatterStepsFB fb = content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).feedback.get(j);
                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps != null) {
                                // Every step is scanned for every feedback entry, so the cost
                                // grows with feedback count times step count.
                                for (int k = 0; k < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.size(); k++) {
                                    MatterSteps2 steps = content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k);
                                    // Matching is on step_sequence, as in setOrder; null sequences
                                    // never match, and one feedback entry marks every step that
                                    // carries its sequence.
                                    if (steps.step_sequence != null && steps.step_sequence.equals(fb.step_sequence)) {
                                        if (steps.step_type != null) {
                                            // In this method types "1" to "7" set only
                                            // PeiEn_isEnd; step_finish and isSubmit keep whatever
                                            // value they had, for example false after setClear.
                                            if (steps.step_type.equals("1")) {
                                                //拍一拍
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("2")) {
                                                //拍照上传
                                                if (fb.photos != null && fb.photos.size() != 0) {
                                                    // Keeps only the first photo uuid of the entry in
                                                    // the matter step's camera list, replacing the
                                                    // list's contents; when several photo steps match,
                                                    // the last one processed wins.
                                                    String image_uuid = fb.photos.get(0);
                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.clear();
                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.add(image_uuid);
                                                }
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("3")) {
                                                //选择上传
                                                if (fb.photos != null && fb.photos.size() != 0) {
                                                    // Same single-uuid rule as for photo steps.
                                                    String image_uuid = fb.photos.get(0);
                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.clear();
                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).allCamareImageUUID.add(image_uuid);
                                                }
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("4")) {
                                                //输入
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("5")) {
                                                //录入
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).pre_execute_result = fb.pre_execute_result;
                                                if (fb.confirm_result != null) {
                                                    for (int k1 = 0; k1 < fb.confirm_result.size(); k1++) {
                                                        MatterSteps2Confirm cr = fb.confirm_result.get(k1);
                                                        if (cr.info_points != null) {
                                                            for (int k1_info_point = 0; k1_info_point < cr.info_points.size(); k1_info_point++) {
                                                                MatterSteps2CInfoPoint ip = cr.info_points.get(k1_info_point);
                                                                // The step's confirm entry at index k1 must exist,
                                                                // since it is read before its info_points are
                                                                // checked.
                                                                if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points != null) {
                                                                    for (int k1_info = 0; k1_info < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.size(); k1_info++) {
                                                                        // Local points with a null id are skipped; every
                                                                        // local point sharing the id is updated.
                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).id != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).id.equals(ip.id)) {
                                                                            // Feedback points without a component code are not
                                                                            // applied at all.
                                                                            if (ip.cmpt != null) {
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).description = ip.description;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).pictures = ip.pictures;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).picMapList = ip.picMapList;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).path_list = ip.path_list;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).sounds = ip.sounds;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).abnormal_set = ip.abnormal_set;
                                                                                // Sounds are appended to temp_sounds on each merge,
                                                                                // so running a merge twice on the same objects
                                                                                // doubles them; both lists must be non-null.
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).temp_sounds.addAll(ip.sounds);
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).pic_descs = ip.pic_descs;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).remark = ip.remark;
                                                                                // Text and number codes fill value, Image01 fills
                                                                                // the values list, and Radio01 and Multiselect01
                                                                                // only recompute the option check flags.
                                                                                switch (ip.cmpt) {
                                                                                    case "Textentry01":
                                                                                        //文字输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                        break;
                                                                                    case "Numberentry01":
                                                                                        //整数输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                        break;
                                                                                    case "Numberentry02":
                                                                                        //小数输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).value = ip.value;
                                                                                        break;
                                                                                    case "Image01":
                                                                                        //拍照上传
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).values = ip.values;

                                                                                        break;
                                                                                    case "Radio01":
                                                                                        //单选
                                                                                        ArrayList<MatterSteps2CInfoPointCmpt> list = new ArrayList<>();
                                                                                        // Exactly the options named ip.value end up checked.
                                                                                        // Example: options A, B, C with value "C" check only
                                                                                        // C; cmpt_data and its names must be non-null.
                                                                                        for (int l = 0; l < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.size(); l++) {
                                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).name.equals(ip.value)) {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = true;
                                                                                            } else {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = false;
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    case "Multiselect01":
                                                                                        //多选
                                                                                        ArrayList<MatterSteps2CInfoPointCmpt> cp = new ArrayList<>();
                                                                                        // An option is checked when ip.values contains its
                                                                                        // name; ip.values must be non-null.
                                                                                        for (int l = 0; l < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.size(); l++) {
                                                                                            if (ip.values.contains(content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).name)) {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = true;
                                                                                            } else {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).info_points.get(k1_info).cmpt_data.get(l).isCheck = false;
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // Custom items are handled after the info points of
                                                        // the same confirm entry.
                                                        if (cr.customs != null) {
                                                            for (int l = 0; l < cr.customs.size(); l++) {
                                                                MatterSteps2CCustoms cc = cr.customs.get(l);
                                                                if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs != null) {
                                                                    for (int w = 0; w < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.size(); w++) {
                                                                        // Custom items pair on name; a local custom with a
                                                                        // null name is never updated, and every local custom
                                                                        // with the name is.
                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).name != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).name.equals(cc.name)) {
                                                                            // Feedback customs without a type are skipped.
                                                                            if (cc.type != null) {
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).description = cc.description;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).pictures = cc.pictures;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).picMapList = cc.picMapList;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).path_list = cc.path_list;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).sounds = cc.sounds;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).abnormal_set = cc.abnormal_set;
                                                                                // temp_sounds accumulates as for info points.
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).temp_sounds.addAll(cc.sounds);
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).pic_descs = cc.pic_descs;
                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).remark = cc.remark;
                                                                                // Same type codes as in setOrder.
                                                                                switch (cc.type) {
                                                                                    case "1":
                                                                                        //文字输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).content = cc.content;
                                                                                        break;
                                                                                    case "2":
                                                                                        //单选
                                                                                        ArrayList<MatterSteps2CCustomMulti> list = new ArrayList<>();
                                                                                        // Reset to an empty list, so the option list is
                                                                                        // rebuilt unchecked from items on every merge before
                                                                                        // the stored answer is applied.
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems = new ArrayList<>();
                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size() == 0) {
                                                                                            // With no items the option list stays empty and
                                                                                            // nothing can be checked.
                                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size() != 0) {
                                                                                                for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size(); i++) {
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.add(new MatterSteps2CCustomMulti(false, content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i)));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        Log.e("ContentValues", "mergeOrder: 1");
                                                                                        for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size(); i++) {
                                                                                            // Only the option equal to cc.item stays checked.
                                                                                            // Example: items [Yes, No] with cc.item "Yes" check
                                                                                            // entry 0 and uncheck entry 1.
                                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).item.equals(cc.item)) {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = true;
                                                                                                Log.e("ContentValues", "mergeOrder: 2");
                                                                                            } else {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = false;
                                                                                                Log.e("ContentValues", "mergeOrder: 3");
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    case "3":
                                                                                        //多选
                                                                                        ArrayList<MatterSteps2CCustomMulti> mu = new ArrayList<>();
                                                                                        // Same rebuild as for single choice, so selectItems
                                                                                        // lines up index for index with items.
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems = new ArrayList<>();
                                                                                        if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems == null || content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size() == 0) {
                                                                                            if (content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items != null && content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size() != 0) {
                                                                                                for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.size(); i++) {
                                                                                                    content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.add(new MatterSteps2CCustomMulti(false, content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i)));
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                        for (int i = 0; i < content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.size(); i++) {
                                                                                            // The check of entry i depends on whether cc.items
                                                                                            // contains items[i]; cc.items must be non-null.
                                                                                            if (cc.items.contains(content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items.get(i))) {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = true;
                                                                                            } else {
                                                                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).selectItems.get(i).isCheck = false;
                                                                                            }
                                                                                        }
                                                                                        break;
                                                                                    case "4":
                                                                                        //整数输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).value = cc.value;
                                                                                        break;
                                                                                    case "5":
                                                                                        //小数输入
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).value = cc.value;
                                                                                        break;
                                                                                    case "6":
                                                                                        //拍照上传
                                                                                        content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).confirm_result.get(k1).customs.get(w).items = cc.items;

                                                                                        break;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // A type "5" step is only marked ended here;
                                                // isSubmit is not set, unlike setOrder.
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;

                                            } else if (steps.step_type.equals("6")) {
                                                //扫码
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("7")) {
                                                // Type "7" only gets PeiEn_isEnd.
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                            } else if (steps.step_type.equals("8")) {
                                                //整改
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                // Types "8" and "9" are the only ones this method
                                                // also marks step_finish.
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                            } else if (steps.step_type.equals("9")) {
                                                //手动停止
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).PeiEn_isEnd = true;
                                                content.workOrder.woBody.matters.get(matters_position).matter_steps.get(matter_steps_position).steps.get(k).step_finish = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns content; backContent has lost any scan records and remarks whose ids already
        // appear in content's woExecRecord.
        return content;
    }

    /**
     * 清空数据
     */
    public static MatterSteps setClear(MatterSteps in) {
        // Returns the same instance. Only executor names, the four image lists and per-step
        // results are reset; feedback, pauses, obj_finish and the start and finish times are left
        // as they are. Each list is swapped for a new one rather than cleared, so another holder
        // of the old list keeps its contents.
        in.executors = new ArrayList<>();
        in.allChoseImageUUID = new ArrayList<>();
        in.allChoseImageFILE = new ArrayList<>();
        in.allCamareImageUUID = new ArrayList<>();
        in.allCamareImageFILE = new ArrayList<>();
        // Steps are reset only when CommonUtils.IsNull reports the list as present.
        if (!CommonUtils.IsNull(in.steps)) {
            for (int ik = 0; ik < in.steps.size(); ik++) {
                MatterSteps2 ms = in.steps.get(ik);
                // Both completion flags and the pre-execute result are cleared for every step,
                // including steps without confirm entries, which skip the rest through continue.
                ms.PeiEn_isEnd = false;
                ms.step_finish = false;
                ms.pre_execute_result = "";
                if (ms.confirm_result == null) {
                    continue;
                } else {
                    // Confirm entries are walked in full; info points and custom items are each
                    // reset only when their type field is set.
                    for (int f = 0; f < ms.confirm_result.size(); f++) {
                        MatterSteps2Confirm cr = ms.confirm_result.get(f);
                        if (cr.info_points != null) {
                            for (int ipi = 0; ipi < cr.info_points.size(); ipi++) {
                                MatterSteps2CInfoPoint cs = cr.info_points.get(ipi);
                                // Info points without a component code keep their data untouched.
                                if (cs.cmpt != null) {
                                    //清空数据
                                    cs.description = "";
                                    // Each media list is replaced with a new empty list, so a list
                                    // that a merge shared between a local point and a feedback
                                    // point is not emptied on the feedback side.
                                    cs.pictures = new ArrayList<>();
                                    cs.path_list = new ArrayList<>();
                                    cs.sounds = new ArrayList<>();
                                    cs.temp_sounds = new ArrayList<>();
                                    cs.pic_descs = new ArrayList<>();
                                    cs.remark = new ArrayList<>();
                                    // Value components reset value to "", Image01 empties values,
                                    // and Radio01 and Multiselect01 uncheck every option while
                                    // keeping the options themselves.
                                    switch (cs.cmpt) {
                                        case "Textentry01":
                                            //文字输入

                                            cs.value = "";
                                            break;
                                        case "Numberentry01":
                                            //整数输入

                                            cs.value = "";
                                            break;
                                        case "Numberentry02":
                                            //小数输入

                                            cs.value = "";
                                            break;
                                        case "Image01":
                                            //拍照上传
                                            cs.values = new ArrayList<>();

                                            break;
                                        case "Radio01":
                                            //单选
                                            for (int g = 0; g < cs.cmpt_data.size(); g++) {
                                                cs.cmpt_data.get(g).isCheck = false;
                                            }
                                            break;
                                        case "Multiselect01":
                                            //多选
                                            for (int g = 0; g < cs.cmpt_data.size(); g++) {
                                                cs.cmpt_data.get(g).isCheck = false;
                                            }
                                            break;

                                    }
                                }
                            }
                        }
                        if (cr.customs != null) {
                            for (int ipi = 0; ipi < cr.customs.size(); ipi++) {
                                MatterSteps2CCustoms cs = cr.customs.get(ipi);
                                // Customs without a type keep their data.
                                if (cs.type != null) {
                                    //清空数据
                                    cs.description = "";
                                    cs.pictures = new ArrayList<>();
                                    cs.path_list = new ArrayList<String>();
                                    cs.sounds = new ArrayList<>();
                                    cs.temp_sounds = new ArrayList<>();
                                    cs.pic_descs = new ArrayList<>();
                                    cs.remark = new ArrayList<>();
                                    switch (cs.type) {
                                        case "1":
                                            //文字输入

                                            cs.content = "";
                                            break;
                                        case "4":
                                            //整数输入

                                            cs.value = "";
                                            break;
                                        case "5":
                                            //小数输入

                                            cs.value = "";
                                            break;
                                        case "6":
                                            //拍照上传
                                            cs.items = new ArrayList<String>();

                                            break;
                                        case "2":
                                            //单选
                                            cs.selectItems = new ArrayList<>();
                                            if (cs.items.size() != 0) {
                                                for (int i = 0; i < cs.items.size(); i++) {
                                                    cs.selectItems.add(new MatterSteps2CCustomMulti(false, cs.items.get(i)));
                                                }
                                            }
                                            break;
                                        case "3":
                                            //多选
                                            cs.selectItems = new ArrayList<>();
                                            if (cs.items.size() != 0) {
                                                for (int i = 0; i < cs.items.size(); i++) {
                                                    cs.selectItems.add(new MatterSteps2CCustomMulti(false, cs.items.get(i)));
                                                }
                                            }
                                            break;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return in;
    }

    /**
     * 根据过程反馈刷新步骤完成状态，并收集异常巡检项
     */
    public static OrderContentItem setFinish(OrderContentItem in) {
        // setFinish derives state from feedback alone: each step's flags come from its matching
        // feedback, obj_finish from the steps, and the header's abnormal points from type "5"
        // answers whose status is "1". The flag starts at "0" on every call and becomes "1" when
        // any such answer is found; abnormal_info_points is not cleared, so entries from earlier
        // calls or from setOrder stay unless replaced.
        in.workOrder.head_file.info_point_flag = "0";
        if (in.workOrder.woBody.matters != null) {
            // Matters without matter_steps are skipped; nothing in them feeds the completion
            // flags, executors or abnormal list.
            for (int iii = 0; iii < in.workOrder.woBody.matters.size(); iii++) {
                if (in.workOrder.woBody.matters.get(iii).matter_steps != null) {
                    for (int ii = 0; ii < in.workOrder.woBody.matters.get(iii).matter_steps.size(); ii++) {
                        MatterSteps ms = in.workOrder.woBody.matters.get(iii).matter_steps.get(ii);
                        // Matter steps with a null feedback list are skipped entirely, keeping
                        // their previous executors, flags and times.
                        if (ms.feedback != null) {
                            // Executors are rebuilt from scratch on each call.
                            ms.executors = new ArrayList<>();
                            // Everything below runs once per feedback entry, so obj_finish and the
                            // times are recomputed after each entry is applied.
                            for (int i = 0; i < ms.feedback.size(); i++) {
                                MatterStepsFB fb = ms.feedback.get(i);
                                // Step flags and object completion are recomputed only when the
                                // matter step has a steps list; executors and abnormal points
                                // further down are gathered either way.
                                if (ms.steps != null) {
                                    for (int k = 0; k < ms.steps.size(); k++) {
                                        MatterSteps2 steps = ms.steps.get(k);
                                        // Overwrites the step's flags with the feedback's own,
                                        // which can undo marks set by setOrder or mergeOrder.
                                        // Example: mergeOrder sets PeiEn_isEnd on a type "4" step,
                                        // but if that feedback's step_finish is false the step is
                                        // unfinished again here.
                                        if (steps.step_sequence != null && steps.step_sequence.equals(fb.step_sequence)) {
                                            steps.PeiEn_isEnd = fb.step_finish;
                                            steps.step_finish = fb.step_finish;
                                            steps.isSubmit = fb.isSubmit;
                                        }
                                    }
                                    // obj_finish ends true only when every step has PeiEn_isEnd
                                    // true; the first false step sets it false, clears finish_time
                                    // and stops. Example: steps true, false, true give false; with
                                    // an empty step list obj_finish keeps its earlier value.
                                    for (int im = 0; im < ms.steps.size(); im++) {
                                        if (ms.steps.get(im).PeiEn_isEnd == false) {
                                            ms.obj_finish = false;
                                            // finish_time goes back to empty while any step is
                                            // unfinished, so a later completion gets a freshly
                                            // computed time.
                                            ms.finish_time = "";
                                            break;
                                        }
                                        // Set after each finished step; only a full pass without a
                                        // false step leaves it true.
                                        ms.obj_finish = true;
                                    }

                                    // start_time is filled only when there is exactly one feedback
                                    // entry and CommonUtils.IsNull treats start_time as unset;
                                    // with two or more entries it is not set here.
                                    if (CommonUtils.IsNull(ms.feedback) == false && ms.feedback.size() == 1 && CommonUtils.IsNull(ms.start_time)) {
                                        ms.start_time = ms.feedback.get(0).operate_time;
                                    }

                                    // finish_time is computed only for a finished object whose
                                    // finish_time is unset, so once set it stays until the step
                                    // check above clears it.
                                    if (ms.obj_finish) {
                                        if (CommonUtils.IsNull(ms.feedback) == false && CommonUtils.IsNull(ms.finish_time)) {
                                            // Starts from the first entry's operate_time and takes
                                            // another entry's time whenever
                                            // DateUtil.timeCompire(current, candidate) returns
                                            // true, so which time wins depends on that comparison.
                                            ms.finish_time = ms.feedback.get(0).operate_time;
                                            for (int w = 0; w < ms.feedback.size(); w++) {
                                                if (DateUtil.timeCompire(ms.finish_time, ms.feedback.get(w).operate_time)) {
                                                    ms.finish_time = ms.feedback.get(w).operate_time;
                                                }
                                            }
                                        }
                                    }
                                }
                                //获取成员
                                if (TextUtils.isEmpty(fb.executor_name) || ms.executors.contains(fb.executor_name)) {

                                } else {
                                    // Names are collected in order of first appearance, skipping
                                    // empty names and duplicates. Example: entries by A, (empty),
                                    // A, B give [A, B]. This runs even when the matter step has no
                                    // steps list.
                                    ms.executors.add(fb.executor_name);
                                }
                                // Only type "5" feedback with confirm entries feeds the abnormal
                                // list; the constant on the left makes a null step_type a plain
                                // non-match.
                                if ("5".equals(fb.step_type) && !CommonUtils.IsNull(fb.confirm_result)) {
                                    for (int confirmNum = 0; confirmNum < fb.confirm_result.size(); confirmNum++) {
                                        if (!CommonUtils.IsNull(fb.confirm_result.get(confirmNum).info_points)) {
                                            for (int ll = 0; ll < fb.confirm_result.get(confirmNum).info_points.size(); ll++) {
                                                MatterSteps2CInfoPoint ip = fb.confirm_result.get(confirmNum).info_points.get(ll);
                                                // An answer counts as abnormal only when
                                                // info_point_value_status is exactly "1"; other or
                                                // null values are ignored and never remove an
                                                // existing entry.
                                                if ("1".equals(ip.info_point_value_status)) {
                                                    in.workOrder.head_file.info_point_flag = "1";

                                                    if (CommonUtils.IsNull(in.workOrder.head_file.abnormal_info_points)) {
                                                        in.workOrder.head_file.abnormal_info_points = new ArrayList<>();
                                                    }
                                                    boolean finded = false;
                                                    boolean canfind = false;
                                                    if (CommonUtils.IsNull(in.workOrder.head_file.abnormal_info_points) == false) {
                                                        // Searches from the end for an entry with the same
                                                        // object id and point id. If ms.obj_id is null no
                                                        // entry can match, and a new entry is added on every
                                                        // call.
                                                        for (int j = in.workOrder.head_file.abnormal_info_points.size() - 1; j >= 0; j--) {
                                                            OrderContentHeadfile.Abnormal_info_points p = in.workOrder.head_file.abnormal_info_points.get(j);
                                                            // Entries with a null id or obj_id stay in the list
                                                            // but are never compared or replaced.
                                                            if (p.id != null && p.obj_id != null) {
                                                                if (p.obj_id.equals(ms.obj_id) && p.id.equals(ip.id)) {
                                                                    //已有的异常项内容有变化时删掉，后面重新添加
                                                                    boolean fff = false;
                                                                    // Remarks count as unchanged only when both lists
                                                                    // are non-null, equally long and equal by
                                                                    // operate_time position by position; any other case,
                                                                    // including both null, marks the entry as changed.
                                                                    // Example: two remarks with matching times pass, one
                                                                    // extra remark fails.
                                                                    if (p.remark != null && ip.remark != null && p.remark.size() == ip.remark.size()) {
                                                                        for (int x = 0; x < p.remark.size(); x++) {
                                                                            // Each stored remark must have a non-null
                                                                            // operate_time, since equals runs on it.
                                                                            if (p.remark.get(x).operate_time.equals(ip.remark.get(x).operate_time)) {
                                                                            } else {
                                                                                fff = true;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        fff = true;
                                                                    }
                                                                    // With remarks unchanged, the answer decides: value
                                                                    // components compare value, which must be non-null
                                                                    // on the stored entry, and list components compare
                                                                    // values element by element.
                                                                    if (fff == false && ip.cmpt != null) {
                                                                        switch (ip.cmpt) {
                                                                            case "Textentry01":
                                                                                //文字输入
                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "Numberentry01":
                                                                                //整数输入
                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "Numberentry02":
                                                                                //小数输入
                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "Image01":
                                                                                //拍照上传
                                                                                if (p.values != null && ip.values != null && p.values.size() == ip.values.size()) {
                                                                                    for (int vi = 0; vi < p.values.size(); vi++) {
                                                                                        if (ip.values.size() > vi && p.values.get(vi).equals(ip.values.get(vi))) {

                                                                                        } else {
                                                                                            fff = true;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    fff = true;
                                                                                }

                                                                                break;
                                                                            case "Radio01":
                                                                                //单选

                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "Multiselect01":
                                                                                //多选
                                                                                if (p.values != null && ip.values != null && p.values.size() == ip.values.size()) {
                                                                                    for (int vi = 0; vi < p.values.size(); vi++) {
                                                                                        if (ip.values.size() > vi && p.values.get(vi).equals(ip.values.get(vi))) {

                                                                                        } else {
                                                                                            fff = true;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                        }
                                                                    }
                                                                    // A changed entry is removed and re-added below as a
                                                                    // fresh entry at the end of the list; an unchanged
                                                                    // one stays in place and nothing is added.
                                                                    if (fff) {
                                                                        in.workOrder.head_file.abnormal_info_points.remove(j);
                                                                    }
                                                                    canfind = true;
                                                                    // Stops at the first match found from the end, so
                                                                    // only one stored entry per object and point is
                                                                    // compared.
                                                                    finded = !fff;
                                                                    break;
                                                                }
                                                            } else {

                                                            }
                                                        }
                                                    }

                                                    // Adds an entry when nothing matched or the match
                                                    // was removed. Example: a point flagged for the
                                                    // first time has no match, so canfind stays false
                                                    // and an entry is added.
                                                    if (finded == false || canfind == false) {
                                                        // Abnormal_info_points is an inner class, so each
                                                        // entry is created through this order's head_file
                                                        // instance.
                                                        OrderContentHeadfile.Abnormal_info_points alert = in.workOrder.head_file.new Abnormal_info_points();
                                                        // point_type "0" marks an entry built from an info
                                                        // point and "1" one built from a custom item; every
                                                        // new entry starts with scan_status "0".
                                                        alert.point_type = "0";
                                                        alert.scan_status = "0";
                                                        alert.obj_id = ms.obj_id;
                                                        alert.obj_name = ms.obj_name;
                                                        alert.obj_type = ms.obj_type;
                                                        alert.obj_code = ms.obj_code;
                                                        alert.id = ip.id;
                                                        alert.code = ip.code;
                                                        alert.name = ip.name;
                                                        alert.unit = ip.unit;
                                                        if (ip.cmpt != null) {
                                                            // Value components and Radio01 fill value, Image01
                                                            // and Multiselect01 fill values; an unlisted cmpt
                                                            // leaves both unset.
                                                            switch (ip.cmpt) {
                                                                case "Textentry01":
                                                                    //文字输入
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "Numberentry01":
                                                                    //整数输入
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "Numberentry02":
                                                                    //小数输入
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "Image01":
                                                                    //拍照上传
                                                                    alert.values = ip.values;

                                                                    break;
                                                                case "Radio01":
                                                                    //单选
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "Multiselect01":
                                                                    //多选
                                                                    alert.values = ip.values;
                                                                    break;

                                                            }
                                                        }
                                                        // These fields are taken by reference, so the entry
                                                        // shares its lists with the feedback's info point.
                                                        alert.wrongs = ip.wrongs;
                                                        alert.wrong_ranges = ip.wrong_ranges;
                                                        alert.info_point_value_status = ip.info_point_value_status;
                                                        alert.description = ip.description;
                                                        alert.pictures = ip.pictures;
                                                        alert.path_list = ip.path_list;
                                                        alert.sounds = ip.sounds;
                                                        alert.temp_sounds = ip.temp_sounds;
                                                        alert.pic_descs = ip.pic_descs;
                                                        alert.abnormal_set = ip.abnormal_set;
                                                        alert.remark = ip.remark;
                                                        // standard_perat_content is the description of the
                                                        // confirm entry that holds the point.
                                                        alert.standard_perat_content = fb.confirm_result.get(confirmNum).description;
                                                        in.workOrder.head_file.abnormal_info_points.add(alert);

                                                    }
                                                }
                                            }
                                        }
                                        // Custom items go through the same find, compare and
                                        // replace steps, except that the search runs from the
                                        // start and the answer fields depend on the type code.
                                        if (!CommonUtils.IsNull(fb.confirm_result.get(confirmNum).customs)) {
                                            for (int ll = 0; ll < fb.confirm_result.get(confirmNum).customs.size(); ll++) {
                                                MatterSteps2CCustoms ip = fb.confirm_result.get(confirmNum).customs.get(ll);
                                                if ("1".equals(ip.info_point_value_status)) {
                                                    in.workOrder.head_file.info_point_flag = "1";

                                                    if (CommonUtils.IsNull(in.workOrder.head_file.abnormal_info_points)) {
                                                        in.workOrder.head_file.abnormal_info_points = new ArrayList<>();
                                                    }
                                                    boolean finded = false;
                                                    boolean canfind = false;
                                                    if (CommonUtils.IsNull(in.workOrder.head_file.abnormal_info_points) == false) {
                                                        // Searching forward works here because every removal
                                                        // is followed by break, so the shifted indexes are
                                                        // never used.
                                                        for (int j = 0; j < in.workOrder.head_file.abnormal_info_points.size(); j++) {
                                                            OrderContentHeadfile.Abnormal_info_points p = in.workOrder.head_file.abnormal_info_points.get(j);
                                                            if (p.id != null && p.obj_id != null) {
                                                                // An entry matches on the matter step's obj_id and
                                                                // the custom's id, the same key as for info points.
                                                                if (p.obj_id.equals(ms.obj_id) && p.id.equals(ip.id)) {
                                                                    //已有的异常项内容有变化时删掉，后面重新添加
                                                                    boolean fff = false;
                                                                    if (p.remark != null && ip.remark != null && p.remark.size() == ip.remark.size()) {
                                                                        for (int x = 0; x < p.remark.size(); x++) {
                                                                            if (p.remark.get(x).operate_time.equals(ip.remark.get(x).operate_time)) {
                                                                            } else {
                                                                                fff = true;
                                                                                break;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        fff = true;
                                                                    }
                                                                    // Type "1" compares content and type "2" the chosen
                                                                    // item against the stored value, "4" and "5" compare
                                                                    // value, and "3" and "6" compare the items list with
                                                                    // the stored values in order; the stored value must
                                                                    // be non-null for single-value types.
                                                                    if (fff == false && ip.type != null) {
                                                                        switch (ip.type) {
                                                                            case "1":
                                                                                //文字输入
                                                                                if (p.value.equals(ip.content)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "2":
                                                                                //单选
                                                                                if (p.value.equals(ip.item)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "4":
                                                                                //整数输入
                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "5":
                                                                                //小数输入
                                                                                if (p.value.equals(ip.value)) {

                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                            case "3":
                                                                                //多选
                                                                                if (p.values != null && ip.items != null && p.values.size() == ip.items.size()) {
                                                                                    for (int vi = 0; vi < p.values.size(); vi++) {
                                                                                        if (ip.items.size() > vi && p.values.get(vi).equals(ip.items.get(vi))) {

                                                                                        } else {
                                                                                            fff = true;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    fff = true;
                                                                                }

                                                                                break;
                                                                            case "6":
                                                                                //拍照上传
                                                                                if (p.values != null && ip.items != null && p.values.size() == ip.items.size()) {
                                                                                    for (int vi = 0; vi < p.values.size(); vi++) {
                                                                                        if (ip.items.size() > vi && p.values.get(vi).equals(ip.items.get(vi))) {

                                                                                        } else {
                                                                                            fff = true;
                                                                                        }
                                                                                    }
                                                                                } else {
                                                                                    fff = true;
                                                                                }
                                                                                break;
                                                                        }
                                                                    }
                                                                    if (fff) {
                                                                        // The stale entry is dropped here and a fresh one is
                                                                        // appended below because finded becomes false.
                                                                        in.workOrder.head_file.abnormal_info_points.remove(j);
                                                                    }
                                                                    canfind = true;
                                                                    finded = !fff;
                                                                    break;
                                                                }
                                                            } else {

                                                            }
                                                        }
                                                    }

                                                    // Same add rule as for info points: no match, or a
                                                    // match that was just removed.
                                                    if (finded == false || canfind == false) {
                                                        OrderContentHeadfile.Abnormal_info_points alert = in.workOrder.head_file.new Abnormal_info_points();
                                                        // Entries built from custom items get point_type
                                                        // "1".
                                                        alert.point_type = "1";
                                                        alert.scan_status = "0";
                                                        alert.obj_id = ms.obj_id;
                                                        alert.obj_name = ms.obj_name;
                                                        alert.obj_type = ms.obj_type;
                                                        alert.obj_code = ms.obj_code;
                                                        alert.id = ip.id;
                                                        alert.code = ip.code;
                                                        alert.name = ip.name;
                                                        alert.unit = ip.unit;
                                                        if (ip.type != null) {
                                                            // Text stores content and single choice stores item
                                                            // in value; multi-choice and picture customs store
                                                            // the items list in values.
                                                            switch (ip.type) {
                                                                case "1":
                                                                    //文字输入
                                                                    alert.value = ip.content;
                                                                    break;
                                                                case "2":
                                                                    //单选
                                                                    alert.value = ip.item;
                                                                    break;
                                                                case "4":
                                                                    //整数输入
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "5":
                                                                    //小数输入
                                                                    alert.value = ip.value;
                                                                    break;
                                                                case "3":
                                                                    //多选
                                                                    alert.values = ip.items;
                                                                    break;
                                                                case "6":
                                                                    //拍照上传
                                                                    alert.values = ip.items;
                                                                    break;
                                                            }
                                                        }
                                                        alert.wrongs = ip.wrongs;
                                                        alert.wrong_ranges = ip.wrong_ranges;
                                                        alert.info_point_value_status = ip.info_point_value_status;
                                                        alert.description = ip.description;
                                                        alert.pictures = ip.pictures;
                                                        alert.path_list = ip.path_list;
                                                        alert.sounds = ip.sounds;
                                                        alert.temp_sounds = ip.temp_sounds;
                                                        alert.pic_descs = ip.pic_descs;
                                                        alert.abnormal_set = ip.abnormal_set;
                                                        alert.remark = ip.remark;
                                                        // As for info points, the description of the
                                                        // enclosing confirm entry.
                                                        alert.standard_perat_content = fb.confirm_result.get(confirmNum).description;
                                                        in.workOrder.head_file.abnormal_info_points.add(alert);

                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
        return in;
    }

    /**
     * Counts the order's objects: every matter step with a non-empty obj_id counts once, as
     * complete when obj_finish is true and undetected otherwise, using obj_finish as last set, for
     * example by setFinish.
     */
    public static OrderContentItem setMissedDetectionFlag(OrderContentItem in) {
        int unComm = 0, comm = 0;
        if (in.workOrder.woBody.matters != null) {
            for (int iii = 0; iii < in.workOrder.woBody.matters.size(); iii++) {
                if (in.workOrder.woBody.matters.get(iii).matter_steps != null) {
                    for (int ii = 0; ii < in.workOrder.woBody.matters.get(iii).matter_steps.size(); ii++) {
                        MatterSteps ms = in.workOrder.woBody.matters.get(iii).matter_steps.get(ii);
                        // Matter steps without an obj_id belong to no object and are left out of
                        // both counts.
                        if (TextUtils.isEmpty(ms.obj_id)) {
                        } else {
                            if (ms.obj_finish == false) {
                                unComm++;
                                // The flag is only ever set to "1" here; when every object is
                                // finished it keeps whatever value it had before.
                                in.workOrder.head_file.missed_detection_flag = "1";
                            } else {
                                comm++;
                            }
                        }
                    }
                }
            }
        }
        // Counts are stored as decimal strings. Example: four objects with one unfinished give
        // undetected "1", complete "3" and the flag "1".
        in.workOrder.woBody.undetected_obj_count = unComm + "";
        in.workOrder.woBody.complete_obj_count = comm + "";
        return in;
    }

    /**
     * Recomputes only the completed count, with the same rule as setMissedDetectionFlag: a
     * non-empty obj_id and obj_finish true. The undetected count and the missed flag are left
     * alone.
     */
    public static OrderContentItem setCompletedCount(OrderContentItem in) {
        int comm = 0;
        if (in.workOrder.woBody.matters != null) {
            for (int iii = 0; iii < in.workOrder.woBody.matters.size(); iii++) {
                if (in.workOrder.woBody.matters.get(iii).matter_steps != null) {
                    for (int ii = 0; ii < in.workOrder.woBody.matters.get(iii).matter_steps.size(); ii++) {
                        MatterSteps ms = in.workOrder.woBody.matters.get(iii).matter_steps.get(ii);
                        if (TextUtils.isEmpty(ms.obj_id)) {
                        } else {
                            if (ms.obj_finish) {
                                comm++;
                            }
                        }
                    }
                }
            }
        }
        // Stored as a decimal string, so an order with no matters or no finished object gets "0".
        in.workOrder.woBody.complete_obj_count = comm + "";
        return in;
    }
}
