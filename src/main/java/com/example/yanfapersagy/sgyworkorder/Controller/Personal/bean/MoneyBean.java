/*
 * A Serializable holder whose nested ItemBean carries a balance as a String with a getter only;
 * the outer class has no fields.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.Personal.bean;

import java.io.Serializable;

public class MoneyBean implements Serializable {

    public static class ItemBean implements Serializable {
        private String balance;

        public String getBalance() {
            return balance;
        }
    }
}
