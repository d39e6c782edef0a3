/*
 * Carries an int position for a bulletin-removal event; the no-argument constructor leaves it at
 * 0.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.PersonalModel.eventbus;

public class BulletinRemoveEventBus {
    public int position;

    public BulletinRemoveEventBus() {

    }

    public BulletinRemoveEventBus(int position) {
        this.position = position;
    }
}
