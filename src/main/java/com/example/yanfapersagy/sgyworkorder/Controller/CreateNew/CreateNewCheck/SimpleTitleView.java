/*
 * A pager title for a MagicIndicator navigator that swaps its background drawable whenever its tab
 * gains or loses selection. The base class's own selection handling runs first in both cases.
 */
package com.example.yanfapersagy.sgyworkorder.Controller.CreateNew.CreateNewCheck;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SimpleTitleView extends SimplePagerTitleView {

    /**
     * Both start null, so until the setters are called, a selection change sets a null background
     * on the title.
     */
    private Drawable selectedbackDrawable, noSelectedbackDrawable;

    public SimpleTitleView(Context context) {
        super(context);
    }


    public void setSelectedbackDrawable(Drawable selectedbackDrawable) {
        this.selectedbackDrawable = selectedbackDrawable;
    }

    public void setNoSelectedbackDrawable(Drawable noSelectedbackDrawable) {
        this.noSelectedbackDrawable = noSelectedbackDrawable;

    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Calling super first keeps the base class's selected-state behavior; the background is
        // replaced afterwards.
        super.onSelected(index, totalCount);
        setBackground(selectedbackDrawable);

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setBackground(noSelectedbackDrawable);
    }
}
