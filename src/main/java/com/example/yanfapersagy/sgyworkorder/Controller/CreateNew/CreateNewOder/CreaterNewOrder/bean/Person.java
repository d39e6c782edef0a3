/*
 * Exposes one name through a getter; with no setter, it stays null unless filled by other means.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;

public class Person implements Serializable {
    private String person_name;

    public String getPerson_name() {
        return person_name;
    }
}
