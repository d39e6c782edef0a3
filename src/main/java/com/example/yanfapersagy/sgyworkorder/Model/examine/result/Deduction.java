/*
 * ObjectBox entity for a deduction reason with its scope and type; the assignable id lets callers
 * set it themselves.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;

@Entity
public class Deduction implements Serializable {
    @Id(assignable = true)
    public long id;
    public String reasonId;

    public String reasonDesc;

    public String deductionScope;

    public String deductionType;
}
