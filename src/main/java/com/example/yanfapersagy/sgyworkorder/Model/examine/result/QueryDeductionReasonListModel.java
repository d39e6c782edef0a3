/*
 * Serializable holder for a deduction reason: description, id, score, type and validity as
 * strings, plus a boolean isCheck.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

public class QueryDeductionReasonListModel implements Serializable {

    public String reasonDesc;
    public String valid;
    public String reasonId;
    public String deductionScore;
    public String deductionType;
    public boolean isCheck;
}
