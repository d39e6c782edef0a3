/*
 * Serializable record of one routing-control entry for an order: the person and position it is
 * assigned to, its control codes, its creator, and a set of flags and counters. Every value,
 * including counts, flags and times, is held as a String, so callers compare or parse them as
 * text. Beyond the fields in the sample above, it carries apply and pause data, the id of a
 * previous entry, and the persons under the position. toString prints only the first nineteen
 * fields.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendControl implements Serializable {

    /**
     * routing_control_id : 65ecd2c6970913d7cbdea3111569dd02
     * order_id : 6b4c5d9e1549c5ce92ae0e90a3544694
     * person_id : 8a4929876e39415fa894c9f0fabf99ed
     * position_id : 28db4112125111e9a2fb00ff229a52d7
     * person_name :
     * recommend_control_code : 0d004be69bc011e99f7651af3c915827
     * control_code : f0a17d329b1b11e99f7651af3c915827
     * creator_person_id : c5cc0446e2fa412c986091240a507563
     * routing_info_id : 2e8ca112153540b09c299d1437bdbdd7
     * receipt_ignore_flag : 1
     * receipt_count : 5
     * operation_flag : 0
     * robbing_visual_flag : 1
     * force_flag : 1
     * robbing_flag : 1
     * recommend_control_name :
     * create_time : 20171208164200
     * read_flag : 0
     * update_time :
     */

    public String routing_control_id;
    public String order_id;
    public String person_id;
    public String position_id;
    public String person_name;
    public String recommend_control_code;
    public String control_code;
    public String creator_person_id;
    public String routing_info_id;
    public String receipt_ignore_flag;
    /**
     * Held as text, so a count such as 5 arrives as the string "5" and must be parsed before any
     * arithmetic.
     */
    public String receipt_count;
    public String operation_flag;
    public String robbing_visual_flag;
    public String force_flag;
    public String robbing_flag;
    public String recommend_control_name;
    /**
     * The sample shows a run of digits with no separators, while update_time may arrive empty, so
     * neither can be assumed present or well-formed.
     */
    public String create_time;
    public String read_flag;
    public String update_time;
    /**
     * Fixed serialization id; changing it stops Java deserialization from reading instances
     * written with the old id.
     */
    private static final long serialVersionUID = -8614857571434698170L;

    /**
     * This field and the ones after it are not in the sample above, and toString leaves all of
     * them out.
     */
    public String apply_person_name;
    public String apply_time;
    public String last_routing_control_id;
    public String pause_flag;
    /**
     * Starts as an empty list, so it can be iterated without a null check unless deserialization
     * replaces it.
     */
    public List<PersonByPosition.Persons> persons = new ArrayList<>();//职位下某个人

    @Override
    public String toString() {
        return "RecommendControl{" +
                "routing_control_id='" + routing_control_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", person_id='" + person_id + '\'' +
                ", position_id='" + position_id + '\'' +
                ", person_name='" + person_name + '\'' +
                ", recommend_control_code='" + recommend_control_code + '\'' +
                ", control_code='" + control_code + '\'' +
                ", creator_person_id='" + creator_person_id + '\'' +
                ", routing_info_id='" + routing_info_id + '\'' +
                ", receipt_ignore_flag='" + receipt_ignore_flag + '\'' +
                ", receipt_count='" + receipt_count + '\'' +
                ", operation_flag='" + operation_flag + '\'' +
                ", robbing_visual_flag='" + robbing_visual_flag + '\'' +
                ", force_flag='" + force_flag + '\'' +
                ", robbing_flag='" + robbing_flag + '\'' +
                ", recommend_control_name='" + recommend_control_name + '\'' +
                ", create_time='" + create_time + '\'' +
                ", read_flag='" + read_flag + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
