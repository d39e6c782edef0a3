// Stand-in for BlurView (eightbitlab.com.blurview, not served): the RenderScript blur; nothing is blurred here.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
