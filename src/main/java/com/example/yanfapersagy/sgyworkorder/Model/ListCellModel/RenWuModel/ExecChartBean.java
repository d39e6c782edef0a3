/*
 * One entry in the execution conversation: who sent it, what they sent and when, with optional
 * audio and pictures, a record, a step and failure feedback.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterSteps2;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.MatterStepsFB;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoExecRecord;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.PictureBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.RecordBean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExecChartBean implements Serializable {
    public String uName; // 操作人
    public String content; // 内容
    public String headImg; // url
    public String photoPath; // 本地图片
    public String sendDate; // 时间
    // 对话类型 0是第一个提建议用的，一要显示程序， 1是计划相关信息，2程序+动画+执行的人的信息= 即: 我是程序，我在XXX为你准备了一项任务等你处理
    public int msgType;
    public OrderContentWoExecRecord record; // 记录
    /**
     * Both lists start empty instead of null, so callers can add to them or iterate right after
     * construction.
     */
    public ArrayList<RecordBean> sounds = new ArrayList<>(); // 回放音频地址
    public ArrayList<PictureBean> pic_descs = new ArrayList<>(); // 图片地址
    public String msg; // 执行记录数据保存的整条数据 执行完成后保存的 json String和 执行完后返回数据的model
    /**
     * The three indexes start at -1 and so never equal a real list position until a caller sets
     * them; code reading them should treat a negative value as "not linked".
     */
    public int matterStepsIndex = -1; // 步骤索引
    public int matterIndex = -1; // 检查内容索引
    public int eventIndex = -1; // event索引
    public boolean isShowHeadImg = true; // 是否显示头像
    public String recodrId; // 记录ID
    /**
     * Defaults to 0, which the existing note ties to left-side display.
     */
    public int direction = 0; // 0，不设置,默认是显示左边
    public boolean isOpen; //左右滑是否展开
    public boolean isConfirm; //是否确认执行步骤中的当前控制

    public String urlPath; // 远程录音地址

    public MatterSteps2 step; // 步骤内容(辅材更换、机器人硬件操作提示)
    public MatterStepsFB feedback;  // 执行失败的反馈  （无法执行的时候）

    public String step_sequence; // 步骤记录ID
}
