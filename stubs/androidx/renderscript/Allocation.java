// Stand-in for the support RenderScript (androidx.renderscript): hands on to
// android.renderscript.Allocation.
package androidx.renderscript;

import android.graphics.Bitmap;

public class Allocation {

    public static final int USAGE_SCRIPT = android.renderscript.Allocation.USAGE_SCRIPT;

    public enum MipmapControl {
        MIPMAP_NONE(android.renderscript.Allocation.MipmapControl.MIPMAP_NONE);

        final android.renderscript.Allocation.MipmapControl framework;

        MipmapControl(android.renderscript.Allocation.MipmapControl framework) {
            this.framework = framework;
        }
    }

    final android.renderscript.Allocation framework;

    private Allocation(android.renderscript.Allocation framework) {
        this.framework = framework;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.framework, bitmap, mips.framework, usage));
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(android.renderscript.Allocation.createTyped(rs.framework, type.framework));
    }

    public Type getType() {
        return new Type(framework.getType());
    }

    public void copyTo(Bitmap bitmap) {
        framework.copyTo(bitmap);
    }

    public void destroy() {
        framework.destroy();
    }
}
