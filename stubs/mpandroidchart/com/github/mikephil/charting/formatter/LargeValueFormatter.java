// Stand-in for MPAndroidChart (not served): shortens large values with a suffix, e.g. 1500 -> "1.5k",
// 2000000 -> "2m".
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class LargeValueFormatter extends ValueFormatter {
    private static final String[] SUFFIXES = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        double shown = value;
        int step = 0;
        while (Math.abs(shown) >= 1000 && step < SUFFIXES.length - 1) {
            shown /= 1000;
            step++;
        }
        String number = shown == Math.rint(shown) ? String.valueOf((long) shown) : String.format(Locale.ROOT, "%.1f", shown);
        return number + SUFFIXES[step];
    }
}
