// Stand-in for MPAndroidChart (not served): the chart's description. The app sets no text, so there
// is nothing to draw; it only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
