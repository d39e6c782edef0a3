/*
 * Holds the pairing of positions with domains for the position-and-domain picker, in two layouts
 * that different methods read. The getData, getMajors and initData path fills data_Array with one
 * PostChoseMajorBean row per position, and fills data_Arrays with a parallel list of Major rows
 * per position, all copied from one domain response. dealSelected then ticks Majors from incoming
 * PITs, and getPit_Position turns the ticks back into PITs. dealData builds another data_Array
 * layout: a leading "cell1" row holding the whole domain list, then one "cell2" PostChoseMajorBean
 * row per position. upDateUI, getParams_choiceMajor, sendParams and getParams read that layout by
 * index or by type. Neither builder clears the lists first, so both assume they start empty.
 */
package com.example.yanfapersagy.sgyworkorder.VMModel.CreateNew.CreateNewOder;

import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.ChoseSBSXTopBean;
import com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean.PIT;
import com.example.yanfapersagy.sgyworkorder.FatherActivity;
import com.example.yanfapersagy.sgyworkorder.Interface.BaseViewModelInterface;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.ChoseMajorBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.PostChoseMajorBean;
import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Universal_Cell_Class;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.CommonUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.Constant;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.BaseObserver;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.http.RetrofitFactory;
import com.example.yanfapersagy.sgyworkorder.VMModel.Base_ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostChoseMajorViewModel extends Base_ViewModel {
    /**
     * These position names are set by getData; if getData is never called the list stays empty and
     * initData adds nothing.
     */
    private ArrayList<String> parents = new ArrayList<>();

    public PostChoseMajorViewModel(BaseViewModelInterface object, FatherActivity activity) {
        super(object, activity);
    }

    public void getData(ArrayList<String> parent) {
        // The caller's list is kept by reference, not copied, and a null here makes initData
        // throw.
        this.parents = parent;
    }

    //获取领域所需的系统设备类型
    public void getMajors() {
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", Constant.user_id);
            // dict_type "domain_require" selects the domain dictionary, and no project_id is sent.
            params.put("dict_type", "domain_require");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(RetrofitFactory.getInstance().queryDomainSystemEquipType(getRequestBody(params, 1)), new BaseObserver<List<ChoseSBSXTopBean.ContentBean>>(mActivity) {
            @Override
            protected void onSuccess(List<ChoseSBSXTopBean.ContentBean> contentBeans) {
                // The rows are built before the directive and the payload is null, so the listener
                // must read data_Array and data_Arrays itself.
                initData(contentBeans);
                my_FaSheQi.SendDircetive("load_success",null);
            }
        }, true);
    }

    //一个选择岗位 对应 多个 领域列表
    public void initData(List<ChoseSBSXTopBean.ContentBean> contentBeans) {
        // For 2 positions and 3 domains this adds 2 rows to data_Array and 2 lists of 3 Major rows
        // to data_Arrays, and index i in both refers to the same position.
        for (int i = 0; i < parents.size(); i++) {
            Universal_Cell_Class temp = new Universal_Cell_Class().set_Cell_Value(new PostChoseMajorBean(parents.get(i)));
            data_Array.add(temp);
        }
        for (int i = 0; i < parents.size(); i++) {
            List<Universal_Cell_Class> item_List = new ArrayList<>();
            for (int j = 0; j < contentBeans.size(); j++) {
                ChoseSBSXTopBean.ContentBean major = contentBeans.get(j);
                // A new Major is made for each position, so ticking a domain under one position
                // leaves the same domain under another position untouched.
                Major m = new Major(major.getName(), major.getCode());
                Universal_Cell_Class temp = new Universal_Cell_Class().set_Cell_Value(m);
                item_List.add(temp);
            }
            data_Arrays.add(item_List);
        }
    }

    //处理上一个页面传递过来的 已有的 数据
    public void dealSelected(ArrayList<PIT> pits) {
        // PITs are matched by index, with pits.get(i) applied to position i, and only when the
        // counts agree; a null list or a different count changes nothing. Each Major's flag is
        // overwritten, so a domain absent from the PIT becomes unselected.
        if (!CommonUtils.IsNull(pits) && pits.size() == data_Array.size()) {
            for (int i = 0; i < data_Arrays.size(); i++) {
                PIT pit = pits.get(i);
                List<Universal_Cell_Class> items = data_Arrays.get(i);     //每条 岗位中 的 领域列表
                for (int j = 0; j < items.size(); j++) {
                    Major m = (Major) items.get(j).cell_Value;
                    m.isSelected = isSelected(m.domain_code, pit);
                }
            }
        }
    }

    //判断某个 领域 对应的 岗位 是否被选中
    private boolean isSelected(String majorCode, PIT pit) {

        // This is a linear scan using equals on the domain code; majorCode must not be null when
        // the list has entries.
        for (int i = 0; i < pit.pit_position_asks.size(); i++) {

            if (majorCode.equals(pit.pit_position_asks.get(i))) {
                return true;
            }
        }
        return false;
    }


    //1：处理传输过来的数据：ArrayList<String> posts, ArrayList<Major> majors
    public void dealData(ArrayList<String> posts, ArrayList<Major> majors) {

        // A null list counts as empty. For example, 3 posts and 1 major give mixcase 1, and the
        // rows become cell1, P1 with M1, then P2 and P3 with no domain.
        int a_size = posts == null ? 0 : posts.size();  //岗位
        int b_size = majors == null ? 0 : majors.size();//领域
        int mixcase = Math.min(a_size, b_size);

        //1 把 领域座位整体的数据塞进去；
        Universal_Cell_Class temp = new Universal_Cell_Class().set_Cell_Value(majors).set_Cell_Type("cell1");
        data_Array.add(temp);
        //2  操作 单个 的 部；
        for (int i = 0; i < mixcase; i++) {
            //存 （岗位 ） 用PostChoseMajorBean 将 位置 对应领域添加进去
            Universal_Cell_Class temp2 = new Universal_Cell_Class().set_Cell_Value(new PostChoseMajorBean(posts.get(i)).addMajor(majors.get(i))).set_Cell_Type("cell2");
            data_Array.add(temp2);
        }

        //a 分类  ,a_size > 0
        if (a_size > 0) {
            //① a > b ;
            if (a_size > b_size) {
                //a有数据 b没有数据
                for (int i = mixcase; i < a_size; i++) {
                    Universal_Cell_Class temp2 = new Universal_Cell_Class().set_Cell_Value(new PostChoseMajorBean(posts.get(i))).set_Cell_Type("cell2");
                    data_Array.add(temp2);
                }
            } else {
                //② a < b
                if (a_size < b_size) {
                    // If data_Array was empty beforehand, index mixcase is the last position row,
                    // because row 0 is the cell1 row. For example, posts P1, P2 and majors M1 to
                    // M4 give P1 with M1 and P2 with M2, M3 and M4.
                    PostChoseMajorBean bean = (PostChoseMajorBean) data_Array.get(mixcase).cell_Value;     //获取到 部
                    List<Major> item_List = new ArrayList<>();
                    //a没有数据 b有数据
                    for (int i = mixcase; i < b_size; i++) {
                        item_List.add(majors.get(i));
                    }
                    bean.addMajors(item_List);
                }
            }
        } else {
            try {
                // With no posts, only the cell1 row is added; the exception is thrown and caught
                // at once just to print its trace, and the method returns normally.
                throw new Exception("这种情况不存在，岗位不可能为0");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //替换某个 部 的 已选领域
    public void upDateUI(int pos, List<Major> majors) {
        ((PostChoseMajorBean) data_Array.get(pos).cell_Value).clearMajors().addMajors(majors);
    }

    //获取到 初始 岗位和 对应 已选领域 列表  ， 在 选择 页面中， 已选项  显示选中
    public List<Major> getParams_choiceMajor(int i) {
        // Row i must hold a PostChoseMajorBean; in the dealData layout row 0 holds the list, and
        // the cast there throws ClassCastException. The bean's own majors list is returned, so
        // edits by the caller change the row.
        PostChoseMajorBean mPostChoseMajorBean = (PostChoseMajorBean) data_Array.get(i).cell_Value;      //某一个 部 所有的 领域；
        return mPostChoseMajorBean.majors;
    }

    //传到下一个 页面的参数
    public ArrayList<ChoseMajorBean> sendParams(ArrayList<Major> majors_all, int position) {
        ArrayList<ChoseMajorBean> beans = new ArrayList<>();
        PostChoseMajorBean mPostChoseMajorBean = (PostChoseMajorBean) data_Array.get(position).cell_Value;      //某一个 部 所有的 领域；
        // Each domain in majors_all becomes a ChoseMajorBean, kept in majors_all order, and is
        // flagged when its domain_code matches one of the row's majors. For example, with A, B and
        // C in majors_all and B in the row, only B gets isSelected set here.
        for (int i = 0; i < majors_all.size(); i++) {
            ChoseMajorBean temp = new ChoseMajorBean(majors_all.get(i));
            if (!CommonUtils.IsNull(mPostChoseMajorBean.majors)) {
                for (int j = 0; j < mPostChoseMajorBean.majors.size(); j++) {
                    if (majors_all.get(i).domain_code.equals(mPostChoseMajorBean.majors.get(j).domain_code)) {
                        temp.isSelected = true;
                        break;
                    }
                }
            }
            beans.add(temp);
        }
        return beans;
    }

    //  获取  岗位 和 领域 信息
    public ArrayList<PostChoseMajorBean> getParams() {
        ArrayList<PostChoseMajorBean> list = new ArrayList<>();
        for (int i = 0; i < data_Array.size(); i++) {

//通过判断类型获取到 cell_Value 值
            if (data_Array.get(i).cell_Value instanceof PostChoseMajorBean) {
                list.add((PostChoseMajorBean) data_Array.get(i).cell_Value);
            }
        }
        return list;
    }


    //获得列表
    public ArrayList<PIT> getPit_Position() {
        ArrayList<PIT> pit = new ArrayList<>();
        //外层循环 上一页面 岗位数量
        for (int i = 0; i < data_Arrays.size(); i++) {
            PIT mPit = new PIT();
            for (int j = 0; j < data_Arrays.get(i).size(); j++) {
                Major mMajor = (Major) data_Arrays.get(i).get(j).cell_Value;
                // Codes and names are added in pairs, so pit_position_asks and
                // pit_position_ask_names keep the same length and order.
                if (mMajor.isSelected) {
                    mPit.pit_position_asks.add(mMajor.domain_code);
                    mPit.pit_position_ask_names.add(mMajor.domain_name);
                }
            }
            // Each PIT is returned with state "0" and an empty person id and name, whatever the
            // incoming PITs held.
            mPit.pit_position_state = "0";
            //默认传空
            mPit.pit_position_person_id = "";
            mPit.pit_position_person_name = "";
            pit.add(mPit);
        }
        return pit;
    }

}
