// Stand-in for androidx.databinding's runtime (databinding-runtime, not served): bind(View) finds the generated binding class for the view's layout and calls its static bind(View). The layout is read from a data-binding root tag ("layout/<name>_0") when the view has one; otherwise the layouts listed in BINDINGS are tried in turn.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DataBindingUtil {

    private static final String BINDING_PACKAGE = "com.example.yanfapersagy.sgyworkorder.databinding.";

    /** The app's data-binding layouts: layout name, generated class (in BINDING_PACKAGE). */
    private static final String[][] BINDINGS = {
            {"item_historicarpairrecord_view", "ItemHistoricarpairrecordViewBinding"},
    };

    private DataBindingUtil() {
    }

    /**
     * Unlike the library, which first returns a binding already attached to the view and throws
     * when the tag is not a String, this stub always builds a new binding and, with no layout tag,
     * tries each entry of BINDINGS.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String layout = ((String) tag).substring("layout/".length()).replaceAll("_\\d+$", "");
            for (String[] b : BINDINGS) {
                if (b[0].equals(layout)) {
                    return (T) invokeBind(b[1], root);
                }
            }
            throw new IllegalArgumentException("View is not a binding layout: " + tag);
        }
        RuntimeException last = null;
        for (String[] b : BINDINGS) {
            try {
                return (T) invokeBind(b[1], root);
            } catch (RuntimeException e) {
                last = e;
            }
        }
        throw last != null ? last : new IllegalArgumentException("View is not a binding layout");
    }

    private static Object invokeBind(String className, View root) {
        try {
            Method bind = Class.forName(BINDING_PACKAGE + className).getMethod("bind", View.class);
            return bind.invoke(null, root);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No generated binding " + className, e);
        }
    }
}
