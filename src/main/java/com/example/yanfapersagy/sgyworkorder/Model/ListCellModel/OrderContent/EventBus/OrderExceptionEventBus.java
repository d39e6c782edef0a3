/*
 * Groups two nested flag holders, one for creation and one for pause, each with a setter that
 * records a boolean.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.EventBus;

import java.io.Serializable;

public class OrderExceptionEventBus implements Serializable {
    public  static  class  CreateException{
        public   boolean isException;
        /**
         * Returns this, so an instance can be created and flagged in one chained expression.
         */
        public  CreateException setException(boolean flag){
            isException=flag;
            return this;
        }
    }
    public static class PauseException{
        public   boolean isException;
        public  PauseException setException(boolean flag){
            isException=flag;
            return this;
        }
    }
}
