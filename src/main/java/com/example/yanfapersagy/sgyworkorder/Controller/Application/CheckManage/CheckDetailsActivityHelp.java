/*
 * Opens CheckDetailsActivity through four launch overloads, each packing a different set of detail
 * parameters into string-keyed Intent extras before calling startActivity. The first two take a
 * plain Context and add FLAG_ACTIVITY_NEW_TASK only when isPush is true. The last two take an
 * Activity and set no flags, so the screen opens in the caller's task. No state is shared between
 * calls; each call builds a fresh Intent.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Application.CheckManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class CheckDetailsActivityHelp {

    /**
     * Event variant: sends eventStateId and eventTypeId but no problemId, reCheckStatus or
     * isPhoto, so those keys are absent from this Intent.
     */
    public static void launch(Context activity, boolean canEdit, String eventId, String eventStateId, String eventTypeId, String projectId, boolean isEvent, String isTake, boolean isPush) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        /**
         *  作用为 ： 应用之外拉起应用
         * */
        if (isPush) {
            // Android throws when startActivity is called from a non-Activity Context without
            // FLAG_ACTIVITY_NEW_TASK, so push callers must pass isPush true; setFlags also
            // replaces any flags set earlier on this Intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("canEdit", canEdit);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);

        activity.startActivity(intent);
    }

    /**
     * Problem variant: sends problemId in place of eventStateId and eventTypeId, and adds
     * reCheckStatus and isPhoto as strings, so the receiver finds no eventStateId or eventTypeId
     * extras.
     */
    public static void launch(Context activity, boolean canEdit, String eventId, String problemId, String projectId, boolean isEvent, String isTake, String reCheckStatus, String isPhoto, boolean isPush) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        /**
         *  作用为 ： 应用之外拉起应用
         * */
        if (isPush) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }


        intent.putExtra("canEdit", canEdit);
        intent.putExtra("eventId", eventId);
        intent.putExtra("problemId", problemId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);

        intent.putExtra("isPhoto", isPhoto);
        intent.putExtra("reCheckStatus", reCheckStatus);

        activity.startActivity(intent);
    }

    /**
     * Takes an Activity and sets no flags; it differs from the first overload by sending isRepeat
     * and by taking canEdit last.
     */
    public static void launch(
            Activity activity, String eventId,
            String eventStateId, String eventTypeId, String projectId,
            boolean isEvent, String isTake, boolean isRepeat, boolean canEdit
    ) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        intent.putExtra("isRepeat", isRepeat);
        intent.putExtra("canEdit", canEdit);

        activity.startActivity(intent);
    }

    /**
     * Like the overload above but sends isOrder instead of isRepeat and puts no canEdit extra at
     * all.
     */
    public static void launch(
            Activity activity, String eventId,
            String eventStateId, String eventTypeId, String projectId,
            boolean isEvent, String isTake, boolean isOrder) {
        Intent intent = new Intent(activity, CheckDetailsActivity.class);
        intent.putExtra("eventId", eventId);
        intent.putExtra("eventStateId", eventStateId);
        intent.putExtra("eventTypeId", eventTypeId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("isEvent", isEvent);
        intent.putExtra("isTake", isTake);
        intent.putExtra("isOrder", isOrder);

        activity.startActivity(intent);
    }
}
