// Stand-in for MPAndroidChart (not served): the part of a chart that can be switched off (axes,
// legend, description).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
