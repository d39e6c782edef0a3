/*
 * Carries every field of one building record returned by the building-archive query. Numeric
 * measures such as areas, heights, loads and floor counts are all kept as strings, so any
 * arithmetic on them needs parsing first. Attachments sit in four lists at the end, which reuse
 * Picture and the Drawing and Archive types nested in EquipPublicInfoModel, and each list starts
 * empty rather than null. The class does not implement Serializable, unlike Picture, so it cannot
 * be written out with Java serialization.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.AssetManage;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.AssetManageMentModel.result.EquipPublicInfoModel;

import java.util.ArrayList;
import java.util.List;

/*
 * @describe 建筑档案下所有数据返回
 */

public class QueryBuildInfoModel {
    //项目名称
    public String projectName;
    public String BIMID;
    //年代
    public String build_age;
    public String build_code;
    //建筑朝向
    public String build_direct;
    public String build_direct_name;
    //绿色建筑等级
    public String green_build_lev;
    public String green_build_lev_name;
    //保温材料类型
    public String insulate_type;
    public String insulate_type_name;
    //简介
    public String intro;
    //标准层面积(平方米)
    public String cover_area;
    //建筑高度(米)
    public String height;
    //地上面积(平方米)
    public String abovegroundArea;
    //使用类型
    public String build_func_type;
    public String build_func_type_name;
    public String build_local_id ;
    public String build_local_name ;
    public String airConditioningArea;
    public String commercialArea;
    public String diningArea;
    public String GFA;
    public String SFI;
    public String SFI_name;
    public String ac_type;
    public String ac_type_name;
    public String build_id;
    public String coolType ;
    public String design_cool_load_index;
    public String design_elec_load_index;
    public String design_heat_load_index;
    public String heatType;
    public String lightType;
    public String officeArea;
    public String permanent_people_num;
    public String publicArea;
    public String rentedArea;
    public String shape_coeff;
    public String struct_type;
    public String struct_type_name;
    public String supermarketArea;
    /**
     * Not computed from the other area fields; every area value is stored exactly as received, and
     * nothing here checks that they add up.
     */
    public String totalArea;
    public String undergroundArea;
    //占地面积(平方米)
    public String coveredArea;
    public String heat_type;
    public String heat_type_name;
    /**
     * Sits beside height as a separate string; nothing here relates or converts one to the other.
     */
    public String tot_height;
    public String undergroundGarageArea;
    //地上楼层数
    public String abovegroundFloorsNumber;
    //地下楼层数
    public String undergroundFloorsNumber;
    //总楼层数
    public String totalFloorsNumber;
    //图片
    public List<Picture> picture = new ArrayList<>();
    //图纸
    public List<EquipPublicInfoModel.Drawing> drawing = new ArrayList<>();
    //竣工档案
    public List<EquipPublicInfoModel.Archive> archive = new ArrayList<>();
    //采购档案
    public List<EquipPublicInfoModel.Archive> consum_model = new ArrayList<>();
}
