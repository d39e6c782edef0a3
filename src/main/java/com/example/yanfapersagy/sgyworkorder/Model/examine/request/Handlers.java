/*
 * Names one person and one position; ReqAssignTaskProblem lists these as a problem's handlers.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

public class Handlers {
    public String personName;
    public String positionId;
    public String personId;
    public String positionName;
}
