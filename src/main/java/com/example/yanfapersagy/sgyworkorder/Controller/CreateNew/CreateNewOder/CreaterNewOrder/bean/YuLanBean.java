/*
 * Wraps a nested chain of item, wo_body and next_route, each reached only through getters. Any
 * link in that chain can be null, so callers must check each step.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewOder.CreaterNewOrder.bean;

import java.io.Serializable;
import java.util.List;

public class YuLanBean implements Serializable {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean implements Serializable {
        private WoBodyBean wo_body;

        public WoBodyBean getWo_body() {
            return wo_body;
        }

        public static class WoBodyBean implements Serializable {
            private List<NextRouteBean> next_route;

            public List<NextRouteBean> getNext_route() {
                return next_route;
            }

            public static class NextRouteBean implements Serializable {
                /**
                 * A boxed Boolean that starts at false; setSelected accepts null, and unboxing a
                 * null result in a condition throws NullPointerException.
                 */
                private Boolean selected = false;

                public Boolean getSelected() {
                    return selected;
                }

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }
            }
        }
    }
}
