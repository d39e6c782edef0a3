/*
 * Holds a list of task id strings; taskIds stays null until set.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.util.List;

public class ConfirmFinishedTask {

    public List<String> taskIds;
}
