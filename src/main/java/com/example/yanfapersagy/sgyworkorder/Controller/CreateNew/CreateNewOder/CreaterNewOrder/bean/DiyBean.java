/*
 * Holds a reply made of a Result text and an Item wrapping one obj_id, read and written through
 * plain getters and setters.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

public class DiyBean {

    /**
     * Item : {"obj_id":"016b3d27-4c0b-0a7a-8a01-640b25254460"}
     * Result : Succes
     */

    private ItemBean Item;
    private String Result;

    public ItemBean getItem() {
        return Item;
    }

    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Nested holder for the single obj_id string inside Item.
     */
    public static class ItemBean {
        /**
         * obj_id : 016b3d27-4c0b-0a7a-8a01-640b25254460
         */

        private String obj_id;

        public String getObj_id() {
            return obj_id;
        }

        public void setObj_id(String obj_id) {
            this.obj_id = obj_id;
        }
    }
}
