// Stand-in for the support RenderScript (androidx.renderscript): hands on to
// android.renderscript.Element.
package androidx.renderscript;

public class Element {

    final android.renderscript.Element framework;

    private Element(android.renderscript.Element framework) {
        this.framework = framework;
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.framework));
    }
}
