/*
 * Pairs a picture value with its description; the only constructor takes both, though the public
 * fields stay writable afterwards.
 */
package com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent;

import java.io.Serializable;

public class PictureBean implements Serializable {
    public PictureBean(String picture, String description) {
        this.picture = picture;
        this.description = description;
    }

    public String picture;
    public String description;
}
