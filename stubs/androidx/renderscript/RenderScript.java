// Stand-in for the support RenderScript (androidx.renderscript, shipped with the SDK build tools and
// never on a registry): hands on to the framework's android.renderscript.RenderScript.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    final android.renderscript.RenderScript framework;

    private RenderScript(android.renderscript.RenderScript framework) {
        this.framework = framework;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        framework.destroy();
    }
}
