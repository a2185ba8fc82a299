// Stand-in for MPAndroidChart (not served): the type the app collects its bar data sets under.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
