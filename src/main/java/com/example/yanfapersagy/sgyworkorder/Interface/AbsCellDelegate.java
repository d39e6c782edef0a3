/*
 * Gives both cell-click callbacks empty bodies, so subclasses override only the overload they
 * need.
 */
package com.example.yanfapersagy.sgyworkorder.Interface;

public abstract  class AbsCellDelegate implements CellDelegate {


    @Override
    public void cellClickFunction(String title, Object object) {

    }

    @Override
    public void cellClickFunction(String title, Object object, int type) {

    }
}
