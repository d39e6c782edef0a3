/*
 * One post assignment: the assigned person, a state flag, and the required roles by id and name.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

//岗位
//{
// 	"$ID": "4",
// 	"pit_position_person_id": "1",
// 	"pit_position_person_name": "",
// 	"pit_position_state": "false",
// 	"pit_position_asks": [  "系统管理员"     ],
// 	"pit_position_asks_name": [  "系统管理员"     ]
// }
public class MattersPitPositions implements Serializable {
    public String $ID;
    public String pit_position_person_id;
    public String pit_position_person_name;
    /**
     * This is a string, not a boolean; the sample sends "false", so compare the text rather than
     * treating it as a flag.
     */
    public String pit_position_state;
    public ArrayList<String> pit_position_asks;
    public ArrayList<String> pit_position_asks_name;
}
