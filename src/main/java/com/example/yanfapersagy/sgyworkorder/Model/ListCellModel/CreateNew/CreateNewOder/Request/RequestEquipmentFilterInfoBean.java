/*
 * Holds two cascading filters: an equipment chain (domain, then system id or system code, then
 * equipment code) and a location chain (building, then space). Each setter returns this for
 * chaining and resets the levels beneath it to empty strings. A choice made under an old parent
 * therefore does not survive a parent change. Fields stay null until a setter or clear method
 * touches them.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.CreateNew.CreateNewOder.Request;

import java.io.Serializable;

public class RequestEquipmentFilterInfoBean implements Serializable {
    public String domain_code;
    public String system_id;
    public String equip_code;
    public String build_id;
    public String space_id;
    public String system_code;

    public RequestEquipmentFilterInfoBean setDomain_code(String domain_code) {
        this.domain_code = domain_code;
        this.system_id="";
        this.system_code="";
        this.equip_code="";
        return this;
    }

    /**
     * system_id and system_code exclude each other: setting either one blanks the other.
     */
    public RequestEquipmentFilterInfoBean setSystem_id(String system_id) {
        this.system_id = system_id;
        this.system_code="";
        this.equip_code="";
        return this;
    }

    public RequestEquipmentFilterInfoBean setSystem_code(String system_code){
        this.system_code = system_code;
        this.system_id="";
        this.equip_code="";
        return this;
    }

    public RequestEquipmentFilterInfoBean setEquip_code(String equip_code) {
        this.equip_code = equip_code;
        return this;
    }

    public RequestEquipmentFilterInfoBean setBuild_id(String build_id) {
        this.build_id = build_id;
        this.space_id="";
        return this;
    }

    public RequestEquipmentFilterInfoBean setSpace_id(String space_id) {
        this.space_id = space_id;
        return this;
    }

    public void clearEquip(){
        this.domain_code="";
        this.system_id="";
        this.system_code="";
        this.equip_code="";
    }
    public void clearSpace(){
        this.build_id="";
        this.space_id="";
    }


}
