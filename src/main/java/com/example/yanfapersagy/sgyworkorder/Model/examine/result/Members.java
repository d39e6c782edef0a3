/*
 * Serializable ObjectBox entity for one member: id, role code, person and position fields; the
 * classifys list is not among the stored properties.
 */
package com.example.yanfapersagy.sgyworkorder.Model.examine.result;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.io.Serializable;
import java.util.List;

@Entity
public class Members implements Serializable {
    @Id
    public long id;
    public String roleCode;
    public String personId;
    public String personName;
    public String positionId;
    public String fullPathText;
    public List<Classifys> classifys;
}
