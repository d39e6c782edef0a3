/*
 * One material line: a name and a quantity, with the quantity kept as text.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class MaterielModel implements Serializable {
    public String material_name;//物料名
    public String number_amount;//数量
}
