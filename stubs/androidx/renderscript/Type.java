// Stand-in for the support RenderScript (androidx.renderscript): hands on to
// android.renderscript.Type.
package androidx.renderscript;

public class Type {

    final android.renderscript.Type framework;

    Type(android.renderscript.Type framework) {
        this.framework = framework;
    }
}
