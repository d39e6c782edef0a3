/*
 * Maps a gravity value and a show-or-hide flag to an animation resource id, choosing by vertical
 * position only.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.MyPopWindow;

import android.view.Gravity;

import com.example.yanfapersagy.sgyworkorder.R;

/**
 * Picks the show/hide animation for a toast or popup from where it sits: sliding from the bottom
 * edge, out through the top edge, or fading in place.
 */
public class AnimateUtil {

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Masking keeps only the vertical bits, so horizontal flags never change the pick. For
        // example, BOTTOM | CENTER_HORIZONTAL still counts as BOTTOM, while CENTER falls to the
        // default fade.
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
            case Gravity.TOP:
                return isInAnimation ? R.anim.pop_in : R.anim.push_top_out;
            default:
                return isInAnimation ? R.anim.pop_in : R.anim.pop_out;
        }
    }
}
