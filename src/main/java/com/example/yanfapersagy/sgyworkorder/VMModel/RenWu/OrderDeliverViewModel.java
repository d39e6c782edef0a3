/*
 * Turns a list of recommended routing controls into selectable rows and, once people are picked
 * for them, into an AddRoutingControl request. initUIData stores the list and adds rows grouped by
 * code prefix. The view then reads and clears each control's chosen persons by row index, and
 * getRoutingControls turns those persons into insert and update records. The other methods pass on
 * to inherited server calls, and verifyRoutingControl reports its outcome through the
 * ROUTING_SUCCESS and ROUTING_FALI directives.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.RenWu;

import android.text.TextUtils;
import android.util.Log;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChuanZhiBean;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Interface.InternetDelegate;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonByPositionModel.PersonByPosition;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.RecommendControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RoutingControlModel.Request.AddRoutingControl;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;

public class OrderDeliverViewModel extends Base_ViewModel {

   /**
    * Directive names sent to the view by verifyRoutingControl; the view must match these exact
    * strings.
    */
   public final static String ROUTING_SUCCESS="ROUTING_SUCCESS";
   public final static String ROUTING_FALI="ROUTING_FALI";

    /**
     * List from the last initUIData call; the same objects are the cell values of the cell1 rows,
     * so persons changed through data_Array show up here.
     */
    private ArrayList<RecommendControl> recommendControls;
    public OrderDeliverViewModel(BaseViewModelInterface faSheQi, FatherActivity activity) {
        super(faSheQi, activity);
    }


    /**
     * 初始化界面
     */
    public void initUIData(ArrayList<RecommendControl> recommendControl){
        // Rows are grouped by prefix in the fixed order execute, audit, approval, assign; a
        // control whose code starts with none of these gets no row. The list must be non-null, as
        // toString and size are called on it.
        data_Array.clear();
        Log.e("tag",recommendControl.toString());
        recommendControls=recommendControl;
        setData("execute");
        setData("audit");
        setData("approval");
        setData("assign");



        //删除最后一个
        if(data_Array.size()>0){
            // Drops the trailing cell3 row so separators sit only between controls. Example: two
            // matching controls give cell1, cell3, cell1, cell3, trimmed to three rows.
            data_Array.remove(data_Array.size()-1);
        }



    }

    private void setData(String keyWord){
        for (int i=0;i<recommendControls.size();i++){
            // Each cell1 row holds the RecommendControl itself and is selectable; the cell3 row
            // after it holds no value. Within one prefix the rows keep the input order.
            if(recommendControls.get(i).recommend_control_code.startsWith(keyWord)){
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Value(recommendControls.get(i))
                        .set_Cell_Type("cell1")
                        .set_Is_Select(true));
                data_Array.add(new Universal_Cell_Class()
                        .set_Cell_Type("cell3")
                        .set_Is_Select(false));
            }
        }

    }
    /**
     * 获取选中人员的路由列表
     */
    public AddRoutingControl getRoutingControls(){
        // Returns null when no control has chosen persons, so a caller must treat null as nothing
        // to send.
        if(isChanged()){
            AddRoutingControl addRoutingControl  =new AddRoutingControl();
            // The operation type and the flag strings below are fixed values, copied as they stand
            // into every record.
            addRoutingControl.operation_type="5";
            if(!CommonUtils.IsNull(recommendControls)){
                for (int i=0;i<recommendControls.size();i++){
                    if(!CommonUtils.IsNull(recommendControls.get(i).persons)){
                        RecommendControl recommendControl  =recommendControls.get(i);
                        for(int j=0;j<recommendControl.persons.size();j++){
                                //判断是否有重复的
                               if(!isSame(i,j)){
                                   PersonByPosition.Persons control  =recommendControl.persons.get(j);
                                   AddRoutingControl.InsertRecords insert_records  =new AddRoutingControl.InsertRecords();
                                   insert_records.order_id=recommendControl.order_id;
                                   insert_records.person_id=control.person_id;
                                   insert_records.recommend_control_code=recommendControl.recommend_control_code;
                                   insert_records.control_code=recommendControl.control_code;
                                   insert_records.last_routing_control_id=recommendControl.last_routing_control_id;
                                   insert_records.receipt_ignore_flag="2";
                                   insert_records.operation_flag="1";
                                   insert_records.receipt_count="";

                                   insert_records.robbing_visual_flag="0";
                                   insert_records.force_flag="0";
                                   insert_records.robbing_flag="0";
                                   // Time, position and creator come from the control, not from
                                   // the person, so all inserts of one control share them.
                                   insert_records.create_time=recommendControl.create_time;
                                   insert_records.position_id=recommendControl.position_id;
                                   insert_records.creator_person_id=recommendControl.creator_person_id;
                                   addRoutingControl.insert_records.add(insert_records);
                               }



                        }
                        // One update record per control that has persons, keyed by its
                        // routing_control_id, even when all of its persons were skipped as
                        // duplicates.
                        AddRoutingControl.UpdateRecords update_records  =new AddRoutingControl.UpdateRecords();
                        update_records.order_id=recommendControl.order_id;
                        update_records.routing_control_id=recommendControl.routing_control_id;
                        update_records.operation_flag="0";
                        update_records.robbing_visual_flag="0";
                        update_records.force_flag="0";
                        update_records.receipt_flag=false;
                        addRoutingControl.update_records.add(update_records);
                    }

                }
                return addRoutingControl;
            }
        }

        return null;
    }

    /**
     * Only later controls with the same code are compared. When person k of this control is also
     * in one of them, the person is skipped here and the last control keeps the insert. Example:
     * controls 0 and 2 with one code both holding person p leads to p being skipped in 0.
     */
    private boolean isSame(int pos, int k){
        RecommendControl recommendControl=recommendControls.get(pos);

        if(CommonUtils.IsNull(recommendControl.persons)){
            return false;
        }

        for (int i=pos;i<recommendControls.size();i++){
            if(i!=pos){
                if(getRecommendControlCode(pos).equals(getRecommendControlCode(i))){

                    RecommendControl recommendControl1=recommendControls.get(i);
                    for (int j=0;j<recommendControl1.persons.size();j++){
                        if(recommendControl.persons.get(k).person_id
                                .equals(recommendControl1.persons.get(j).person_id)){
                            Log.e("tag","isSame了！！！");
                            return true;
                        }

                    }



                }
            }

        }


        return false;
    }


    /**
     * 查看是否有改变过senders
     * @return
     */
    private boolean isChanged(){
        // True as soon as any control has persons; this is the only condition getRoutingControls
        // checks before it builds a request.
        if( CommonUtils.IsNull(recommendControls)){
            return false;
        }

        for (int i=0;i<recommendControls.size();i++){
            if(!CommonUtils.IsNull(recommendControls.get(i).persons)){
                return true;
            }
        }
        return false;
    }

    /**
     * 清空该项已选人员
     * @param pos
     */
    public void clearPersons(int pos){
        ((RecommendControl)data_Array.get(pos).cell_Value).persons.clear();
    }
    /**
     * 获取已经选择了的那个人的信息
     * @param position
     * @return
     */
    public ArrayList<ChuanZhiBean> getSelectedList(int position ){
        ArrayList<ChuanZhiBean> list  =new ArrayList<>();
        // position is an index into data_Array and must point at a cell1 row, since only those
        // rows hold a RecommendControl.
        RecommendControl recommendControl  =(RecommendControl)data_Array.get(position).cell_Value ;

        for(int i=0;i<recommendControl.persons.size();i++){
            ChuanZhiBean bean  =new ChuanZhiBean();
            bean.obj_id=recommendControl.persons.get(i).person_id;
            bean.obj_name=recommendControl.persons.get(i).name;
            bean.multiplePositionId=recommendControl.persons.get(i).position_id;
            list.add(bean);
        }
        return list;

    }

    private String getRecommendControlCode(int pos){
        return recommendControls.get(pos).recommend_control_code;
    }
    /**
     * 判断是否有岗位id
     * @return
     */
    public boolean hasPositionId(){
        // False for a missing list or for any control with an empty position_id; true only when
        // every control has one.
        if(CommonUtils.IsNull(recommendControls)){
            return false;
        }else{
            for (int i = 0; i<recommendControls.size(); i++){
                if(TextUtils.isEmpty(recommendControls.get(i).position_id)){
                    return false;
                }
            }
            return true;
        }
    }


    public void verifyRoutingControl(ArrayList<String> personIdNotInRecommend){

        // Only success and faile produce directives; Error, invalid and timeOut do nothing, so the
        // view gets no directive in those cases.
        verifyRoutingControl(personIdNotInRecommend, new InternetDelegate() {
            @Override
            public void success(Object Json) {
                my_FaSheQi.SendDircetive(ROUTING_SUCCESS,null);

            }

            @Override
            public void faile(Object Json) {
                my_FaSheQi.SendDircetive(ROUTING_FALI,null);
            }

            @Override
            public void Error(Object Json) {

            }

            @Override
            public void invalid(Object Json) {

            }

            @Override
            public void timeOut(Object Json) {

            }
        });
    }


    /**
     * 将路由信息的json拿回来
     * @param orDerid
     */
    public void queryRoutingControlId(String orDerid){

        // Passes on to the inherited overload with the three extra arguments set to null.
        queryRoutingControlId( orDerid, null, null,null);
    }


}
