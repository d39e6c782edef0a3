/*
 * Inflates each of the app's own layouts into a throwaway FrameLayout of one themed AppCompat
 * activity. Every failure is collected, so a single run reports all broken layouts instead of
 * stopping at the first. Layout ids come from R.layout's fields by reflection, and any id with no
 * XML under src/main/res/layout is skipped as a library layout. Because a merge root can only be
 * inflated while attaching to a parent, firstTag reads each layout's root tag before inflating it.
 */
package com.example.yanfapersagy.sgyworkorder.views;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.example.yanfapersagy.sgyworkorder.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app in R.layout inflates in an activity with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        // an AppCompat screen of the app's theme, created, so its inflater swaps in AppCompat views as the screens' do
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so the theme is in force when the
        // views are inflated.
        screen.get().setTheme(R.style.AppTheme);
        Activity a = screen.setup().get();
        LayoutInflater inflater = a.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        int n = 0;
        for (Field f : R.layout.class.getFields()) {
            // Paths resolve against the basedir system property, or the working directory when it
            // is unset.
            if (!new java.io.File(System.getProperty("basedir", "."), "src/main/res/layout/" + f.getName() + ".xml").exists()) continue;    // the libraries' own
            n++;
            FrameLayout parent = new FrameLayout(a);
            try {
                boolean merge = firstTag(a, f.getInt(null)).equals("merge");
                // A merge root needs attachToRoot true, and every other layout is inflated without
                // attaching.
                inflater.inflate(f.getInt(null), parent, merge);
            } catch (Throwable e) {
                // Reports the innermost cause, which names the real failure inside wrapper
                // exceptions; the loop also stops at a cause that refers to itself.
                Throwable c = e;
                while (c.getCause() != null && c.getCause() != c) c = c.getCause();
                failed.add(f.getName() + ": " + c);
            }
        }
        // The message gives the count and one line per failed layout with its root cause.
        assertTrue(failed.size() + " of " + n + " layouts don't inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }

    private static String firstTag(Activity a, int id) throws Exception {
        android.content.res.XmlResourceParser p = a.getResources().getLayout(id);
        int t;
        // Advances to the first start tag; if none exists the parser ends at END_DOCUMENT, getName
        // is null, and the method returns "".
        while ((t = p.next()) != org.xmlpull.v1.XmlPullParser.START_TAG && t != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) { }
        String name = p.getName();
        p.close();
        return name == null ? "" : name;
    }
}
