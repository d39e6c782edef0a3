/*
 * Groups work-order steps into stages and checks how far they are done. spilteData buckets
 * OrderContentStep items by seqNum into OptionBean stages, and getObjOptions does the same for the
 * steps of one object picked by ID. getUnOkData and isAllDone both stop at the first stage holding
 * a step that has not ended and whose stepType is not "0". The first returns the stages up to and
 * including that stage, and the second reports whether such a stage exists and its number.
 * appendMsgContent turns stages into a multi-line prompt, and the list-returning methods give null
 * instead of an empty list for null or empty input.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolClass;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentStep;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.OrderContentWoObjsStep;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.OptionState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 处理步骤的工具类
 */

public class OptionsUtils {

    /**
     * 获取未完成的操作
     * @param opt
     * @return
     */
    public static ArrayList<OptionBean> getUnOkData(ArrayList<OptionBean> opt){
        // Example: with stages A (all ended), B (one open step) and C, the result is [A, B]; when
        // no step is open, every stage is returned.
        ArrayList<OptionBean> result = null;
        if(opt != null && opt.size()>0){
            result = new ArrayList<>();
            boolean isFirstUndo = false;
            for (int i = 0; i < opt.size(); i++) {
                if(isFirstUndo){//当第一次未完成的输入过後，后面的就不用再验证了
                    break;
                }
                OptionBean bean = opt.get(i);
                if(bean.optiones != null){
                    for (int j = 0; j < bean.optiones.size(); j++) {
                        OrderContentStep step = bean.optiones.get(j);
                        // Steps whose stepType is "0" never count as unfinished, even when
                        // PeiEn_isEnd is false.
                        if(!step.PeiEn_isEnd && !"0".equals(step.stepType)){//未完成并且不是提示类的
                            isFirstUndo = true;
                            break;
                        }
                    }
                }
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 判断数据是否都做完了
     * @param opt
     * @return
     */
    public static OptionState isAllDone(ArrayList<OptionBean> opt){
        // isDone starts true, so null or empty input reports done and numIndex is left at its
        // default.
        OptionState result = new OptionState();
        result.isDone = true;
        /**
         * result.isDone: true都做完了，（false未做完）
         * result.numIndex: 是未结束的阶段编号
         */
        if(opt != null && opt.size()>0){
            boolean isFirstUndo = false;
            for (int i = 0; i < opt.size(); i++) {
                if(isFirstUndo){
                    break;
                }
                OptionBean bean = opt.get(i);
                // numIndex is set before the stage is checked. When the loop stops it holds the
                // stage with the open step; after a full pass it holds the last stage's num.
                result.numIndex = bean.num;
                if(bean.optiones != null){
                    for (OrderContentStep step:bean.optiones) {
                        LogUtils.e("该阶段状态："+step.PeiEn_isEnd);
                        if(!step.PeiEn_isEnd && !"0".equals(step.stepType)){//未完成并且不是提示类的
                            isFirstUndo = true;
                            result.isDone = false;
                            break;
                        }
                    }
                }
            }
        }
        LogUtils.e("=======都做完了吗==========="+result.isDone);
        return result;
    }



    /**
     * 拆分出bean
     * @param stepArr
     * @return
     */
    public static ArrayList<OptionBean> spilteData(ArrayList<OrderContentStep> stepArr){
        ArrayList<OptionBean> result = null;
        if(stepArr != null && stepArr.size()>0){
            // A HashSet removes duplicate seqNum values, so stage order follows the set's
            // iteration order, not the order of steps in stepArr. For example, seqNum values 2, 1,
            // 2 give two stages, with stage 2 holding two steps.
            Set<Integer> mySet = new HashSet<>();
            for (int i=0;i<stepArr.size();i++){
                OrderContentStep step = stepArr.get(i);
                try {
                    mySet.add(step.seqNum);
                }catch (Exception e){
                    //这里不作任何输出
                }
            }
            result = new ArrayList<>();
            for(Integer v : mySet){
                int seq = v;
                OptionBean bean = new OptionBean();
                bean.num = seq;
                bean.optiones = new ArrayList<>();
                // Each stage rescans the whole list, so steps keep their original relative order
                // within a stage.
                for (int i=0;i<stepArr.size();i++){
                    OrderContentStep step = stepArr.get(i);
                    if(step.seqNum == seq){
                        bean.optiones.add(step);
                    }
                }
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * 返回包含全部阶段的新列表
     * @param opt
     * @return
     */
    public static ArrayList<OptionBean> getFilterOptionBean(ArrayList<OptionBean> opt){
        // The returned list is new, but it holds the same OptionBean objects as the input, so
        // changes to a stage show in both.
        ArrayList<OptionBean> result = null;
        if(opt != null && opt.size()>0){
            result = new ArrayList<>();
            for (int i = 0; i < opt.size(); i++) {
                OptionBean bean = opt.get(i);
                if(bean.optiones != null){
                    for (int j = 0; j < bean.optiones.size(); j++) {
                        "0".equals(bean.optiones.get(j).stepType);
                    }
                }
                result.add(bean);
            }
        }

        return result;
    }

    /**
     * 由数据源选出指定的数据
     * @param rawArr
     * @param objId
     * @return
     */
    public static ArrayList<OptionBean> getObjOptions(ArrayList<OrderContentWoObjsStep> rawArr, String objId){
        ArrayList<OptionBean> result = null;
        if(rawArr != null){
            for (int i = 0; i < rawArr.size(); i++) {
                OrderContentWoObjsStep woObjs = rawArr.get(i);
                // objId must be non-null. The first entry with a matching ID is used, and the
                // result is null when none matches.
                if(objId.equals(woObjs.ID)){
                    result = spilteData(woObjs.steps);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取提示语
     * @param opt
     * @param objName
     * @return
     */
    public static String appendMsgContent(ArrayList<OptionBean> opt,String objName){
        String result = null;
        if(opt != null && opt.size()>0){
            // Example: for object X and stage 1 with contents "a" and "b", the text after the
            // heading is "\n1:\t\ta\tb".
            StringBuffer msg = new StringBuffer("对于"+objName+"您当前需要做：");
            for (int i = 0; i < opt.size(); i++) {
                OptionBean optionBean = opt.get(i);
                msg.append( "\n"+optionBean.num +":\t");
                if(optionBean.optiones != null){
                    Iterator<OrderContentStep> iterator = optionBean.optiones.iterator();
                    while (iterator.hasNext()) {
                        msg.append("\t"+iterator.next().content);
                    }
                }
            }
            result = msg.toString();
        }
        return result;
    }

}
