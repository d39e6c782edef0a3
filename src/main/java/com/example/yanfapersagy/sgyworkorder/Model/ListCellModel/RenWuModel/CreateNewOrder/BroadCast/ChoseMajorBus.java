/*
 * Message object that carries a list of Major selections. The constructor stores the caller's list
 * itself, not a copy, so later edits to that list show through.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.BroadCast;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.RenWuModel.CreateNewOrder.Major;

import java.util.List;

public class ChoseMajorBus {

    public List<Major> majors;

    public ChoseMajorBus(List<Major> major) {
        this.majors = major;
    }

    /**
     * Prints only the list size, for example majors='3' for three entries, and throws
     * NullPointerException if majors is null.
     */
    @Override
    public String toString() {
        return "ChoseMajorBus{" +
                "majors='" + majors.size() + '\'' +
                '}';
    }
}
