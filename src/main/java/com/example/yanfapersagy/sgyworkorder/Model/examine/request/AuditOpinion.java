/*
 * Carries the opinion nested inside ReqAuditTaskProblem: free text plus a picture list that starts
 * empty, not null.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.request;

import java.util.ArrayList;

public class AuditOpinion {
    public String describe; //措施描述
    public ArrayList<String> pictures=new ArrayList<>(); //施工图
}
