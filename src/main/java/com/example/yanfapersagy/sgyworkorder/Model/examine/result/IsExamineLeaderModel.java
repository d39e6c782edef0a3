package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import java.io.Serializable;

/**
 * 是否是评审检查负责人
 */

public class IsExamineLeaderModel implements Serializable {

    /**
     * valid : true
     */

    public boolean valid;
}
