// Stand-in for MPAndroidChart (not served): one point of a data set, x and y in data units.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
