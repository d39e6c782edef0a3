package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;
import java.util.ArrayList;

//步骤详情
//{
// 	"$ID": "5",
// 	"step_id": "0",
// 	"step_sequence": "0",
// 	"step_type": "按操作顺序执行",
// 	"content": "进行463步骤_事项463",
// 	"content_objs": [     {
// 			"$ID": "6",
// 			"obj_id": "1",
// 			"obj_type": "RSG",
// 			"obj_code": "ZC01-XC-01-01",
// 			"obj_name": "制冷机组（热泵）-以太网-4"
// 		}
//        ],
//        "domain": "",
//        "domain_name": "",
//        "notice": "",
//        "pre_conform": "天王盖地虎",
//        "pre_execute": "否",
//        "time_limit": "0.00",
//        "confirm_result": [     {
// 			"$ID": "7",
// 			"obj_id": "SBJ1510298307341-ynfw7e-3",
// 			"obj_name": "丹通空调3",
// 			"obj_type": "RSG",
// 			"description": "补充说明",
// 			"parents": [],
// 			"info_points": [
//        {
// 				"$ID": "8",
// 				"id": "0",
// 				"code": "01",
// 				"name": "1",
// 				"type": "text",
// 				"unit": "℃",
// 				"cmpt": "",
// 				"cmpt_data": [],
// 				"content": "",
// 				"item": "",
// 				"description": "补充说明",
// 				"wrong_ranges": [
//        {
// 					"$ID": "9",
// 					"type": "between",
// 					"values": "0"
// 				},
//        {
// 					"$ID": "10",
// 					"type": "between",
// 					"values": "100"
// 				}
//            ],
// 				"info_point_value_status": "1",
// 				"value": "55",
// 				"abnormal_set": {
// 					"$ID": "11",
// 					"problem_type": "999",
// 					"problem_type_name": "反馈单",
// 					"handler": "23",
// 					"execute_type": "班内执行",
// 					"execute_dept_id": "36",
// 					"execute_dept_name": "测试123"
// 				}
// 			},
//        {
// 				"$ID": "12",
// 				"id": "0",
// 				"code": "02",
// 				"name": "2",
// 				"type": "check",
// 				"unit": "kW",
// 				"cmpt": "123456",
// 				"cmpt_data": [       {
// 						"$ID": "13",
// 						"name": "脱落",
// 						"code": "0"
// 					},
//        {
// 						"$ID": "14",
// 						"name": "皲裂",
// 						"code": "1"
// 					},
//        {
// 						"$ID": "15",
// 						"name": "破损",
// 						"code": "2"
// 					},
//        {
// 						"$ID": "16",
// 						"name": "锈蚀",
// 						"code": "3"
// 					}
//                ],
// 				"content": "",
// 				"item": "",
// 				"description": "",
// 				"wrong_ranges": [],
// 				"info_point_value_status": "0",
// 				"value": "",
// 				"abnormal_set": {
// 					"$ID": "17",
// 					"problem_type": null,
// 					"problem_type_name": null,
// 					"handler": null,
// 					"execute_type": null,
// 					"execute_dept_id": null,
// 					"execute_dept_name": null
// 				}
// 			},
//        {
// 				"$ID": "18",
// 				"id": "0",
// 				"code": "03",
// 				"name": "3",
// 				"type": "custom_single",
// 				"unit": "V",
// 				"cmpt": "",
// 				"cmpt_data": [],
// 				"content": "",
// 				"item": "3",
// 				"description": "",
// 				"wrong_ranges": [],
// 				"info_point_value_status": "0",
// 				"value": "",
// 				"abnormal_set": {
// 					"$ID": "19",
// 					"problem_type": "10",
// 					"problem_type_name": "固定类型",
// 					"handler": "5",
// 					"execute_type": "调度介入",
// 					"execute_dept_id": "25",
// 					"execute_dept_name": "测试部门1"
// 				}
// 			},
//        {
// 				"$ID": "20",
// 				"id": "0",
// 				"code": "04",
// 				"name": "4",
// 				"type": "custom_multi",
// 				"unit": "次",
// 				"cmpt": "",
// 				"cmpt_data": [       {
// 						"$ID": "21",
// 						"name": "1",
// 						"code": "0"
// 					},
//        {
// 						"$ID": "22",
// 						"name": "2",
// 						"code": "1"
// 					}
//                ],
// 				"content": "",
// 				"item": "4",
// 				"description": "",
// 				"wrong_ranges": [],
// 				"info_point_value_status": "0",
// 				"value": "",
// 				"abnormal_set": {
// 					"$ID": "23",
// 					"problem_type": null,
// 					"problem_type_name": null,
// 					"handler": null,
// 					"execute_type": null,
// 					"execute_dept_id": null,
// 					"execute_dept_name": null
// 				}
// 			}
// 		]
// 	},
//        {
// 				"$ID": "24",
// 				"obj_id": "",
// 				"obj_name": "",
// 				"obj_type": "",
// 				"description": "",
// 				"parents": [],
// 				"info_points": [],
// 				"customs": []
// 			}
//        ],
//        "pre_execute_result": ""
//        }

public class MatterSteps2 implements Serializable {
    /**
     * Named with the dollar sign so it binds to the "$ID" key as written.
     */
    public String $ID;
    public String step_id;
    public String step_sequence;
    public String step_type;
    public String content;
    public String domain;
    public String domain_name;
    public String notice;
    /**
     * A string, not a flag: the sample carries free text in this key.
     */
    public String pre_conform;  //是否进行设备核对

    /**
     * Not in the sample payload; starts false for every new step.
     */
    public boolean pre_conform_click = false; // 前端使用的属性，仅用来改变一个 pre_conform
    public String pre_execute;
    /**
     * Sent as a decimal string such as "0.00", so it stays a String rather than an integer type.
     */
    public String time_limit;
    /**
     * Starts as a non-null value, unlike the other strings in this class.
     */
    public String pre_execute_result = ""; //编辑处理记录时，添加设备日志的接口返回的┤log_id值，保存该对象，将在编辑完成点击暂停时使用


    /**
     * Both lists start empty. The sample's last confirm_result entry has empty ids and empty
     * lists, so an entry may name no object at all.
     */
    public ArrayList<MatterSteps2Objs> content_objs = new ArrayList<MatterSteps2Objs>();
    public ArrayList<MatterSteps2Confirm> confirm_result = new ArrayList<MatterSteps2Confirm>();
    ///该步骤已完成（服务器字段 step_finish，与反馈 MatterStepsFB.step_finish 同步）
    public boolean step_finish;
    ///新增关闭按钮
    public Boolean PeiEn_isEnd = false;
    /**
     * Boxed Boolean: an explicit null in the payload leaves it null, and unboxing that value
     * throws, so compare it with Boolean.TRUE.equals.
     */
    public Boolean isSubmit = false;
    ///true为查看模式
    public boolean isCheck = false;
}
