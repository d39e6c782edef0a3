package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.Application.ConsumablesManage.Result;

/**
 * 耗材详情
 */
public class ConsumableDetailsModel {

    public String consumable_material_id; //耗材ID
    public String name; //名称
    public String code; //编号
    public String type;  //类别编号
    public String type_name; //类别名称
    public String brand;  //品牌
    public String template_id; //模板ID
    public String specification; //规格
    public String supplier; //供应商
    public String unit; //单位编号
    public String unit_price;  //单价
    public String qr_code; //二维码
    /**
     * Typed Object rather than String, so check the runtime type before reading it as text or a
     * list.
     */
    public Object picture; //图片
    public String limit_storage; //限制库存
    public String warehouse_id; //仓库ID
    public String warehouse_name; //仓库名称
    /**
     * Counts, price and stock limit are strings; parse them before any arithmetic and expect empty
     * or non-numeric text.
     */
    public String physical_count; //数量
    public String frozen_count; //冻结数量
    public String goods_shelf; //货架ID
    public String project_template_id; //项目模板ID
    public String project_id; //项目ID

}
