// Stand-in for MPAndroidChart's chart part base (early v3 API, com.github.mikephil.charting.components.ComponentBase):
// whether the part (legend, axis) is on.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
