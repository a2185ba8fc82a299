// Stand-in for MPAndroidChart (not served): a vertical axis, drawn on the left or right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
