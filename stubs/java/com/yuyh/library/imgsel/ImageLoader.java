// Stand-in for com.yuyh.library.imgsel (ImageSelector, not served): how the picker screen loads a picture into an ImageView.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
