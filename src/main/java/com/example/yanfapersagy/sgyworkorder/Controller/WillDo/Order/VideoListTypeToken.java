/*
 * Gson type token that keeps the List of Video generic type so JSON arrays can be parsed into
 * typed lists; it holds a reference to an OrderInfoActivity.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.WillDo.Order;

import com.example.yanfapersagy.sgyworkorder.Model.ListCellModel.OrderContent.Video;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class VideoListTypeToken extends TypeToken<List<Video>> {
    final OrderInfoActivity outer;
    VideoListTypeToken(final OrderInfoActivity outer) {
        this.outer = outer;
    }
}
