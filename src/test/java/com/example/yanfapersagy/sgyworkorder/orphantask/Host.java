/*
 * Two shared steps for this package's tests: open starts a screen from the current one and
 * settles, and tapText taps a text that is already shown.
 */
package com.example.yanfapersagy.sgyworkorder.orphantask;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.yanfapersagy.sgyworkorder.start.Driver;

/** Steps of this package: start a screen nothing in the app opens, tap a shown text. */
class Host {
    /** Starts the screen from the current one with a plain Intent, as the app starts its screens without extras. */
    static Activity open(Driver d, Class<?> c) throws Exception {
        // The started intent is only recorded; settle opens it and returns it as the new top
        // screen.
        d.current().startActivity(new Intent(d.current(), c));
        return d.settle();
    }

    /** Taps the shown text through its nearest clickable view (the text or its row). */
    static void tapText(Driver d, String text) throws Exception {
        // Unlike a polling find, this fails at once when the text is not shown now.
        View v = d.withText(text);
        assertTrue(text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        d.tap(v);
    }
}
