// Stand-in for MPAndroidChart (not served): the horizontal axis, drawn along the bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
