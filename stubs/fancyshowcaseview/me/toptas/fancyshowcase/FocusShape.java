// Stand-in for FancyShowCaseView (not served): the shape of the clear hole a guide leaves over the
// view it explains.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
