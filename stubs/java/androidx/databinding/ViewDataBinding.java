// Stand-in for androidx.databinding's runtime (databinding-runtime, not served): the base of a generated binding, holding its root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    /** The form generated bindings call: (binding component, root, number of observed fields). */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // bindingComponent and localFieldCount are ignored here, while the library keeps them.
        this(root);
    }

    public View getRoot() {
        return mRoot;
    }
}
