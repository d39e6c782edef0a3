/*
 * Generic list row: a type string that picks the row style, a typed value, a selection flag, an
 * untyped parameter, a sort position and a time. The chained setters return the same cell, so a
 * row can be built and added in one expression.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel;

import java.io.Serializable;

/**
 * 通用列表单元：cell_Type 决定行样式，cell_Value 携带该行的数据（类型 T，多数地方用原始类型）。
 */
public class Universal_Cell_Class<T> implements Serializable {
    public String cell_Type;
    public T cell_Value;
    public boolean is_Select;
    /**
     * Untyped extra data; a reader has to cast it back to whatever was stored.
     */
    public Object parameter;
    /**
     * Defaults to 0, like time below, until set through its chained setter.
     */
    private int sortPosition;
    private long time;

    /**
     * Returns this for chaining, unlike the void setCell_Type further down, which writes the same
     * field.
     */
    public Universal_Cell_Class<T> set_Cell_Type(String cell_Type) {
        this.cell_Type = cell_Type;
        return this;
    }

    public Universal_Cell_Class<T> set_Cell_Value(T cell_Value) {
        this.cell_Value = cell_Value;
        return this;
    }

    public Universal_Cell_Class<T> set_Is_Select(boolean is_Select) {
        this.is_Select = is_Select;
        return this;
    }

    public Universal_Cell_Class<T> set_Parameter(Object parameter) {
        this.parameter = parameter;
        return this;
    }

    public Universal_Cell_Class<T> setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
        return this;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public Universal_Cell_Class<T> setTime(long time) {
        this.time = time;
        return this;
    }

    public long getTime() {
        return time;
    }

    public String getCell_Type() {
        return cell_Type;
    }

    public void setCell_Type(String cell_Type) {
        this.cell_Type = cell_Type;
    }

    public T getCell_Value() {
        return cell_Value;
    }
}
