/*
 * Describes one grab slot: the asked positions as ids and names, a state string starting at "0",
 * and the holder's id and name, both starting empty.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PIT implements Serializable {
    public List<String> pit_position_asks = new ArrayList<>(); // 岗位需求
    public List<String> pit_position_ask_names = new ArrayList<>(); // 岗位需求
    public String pit_position_state = "0";// 岗位抢单状态，0未抢，1已抢
    public String pit_position_person_id = ""; // 岗位执行人
    public String pit_position_person_name = "";
}
