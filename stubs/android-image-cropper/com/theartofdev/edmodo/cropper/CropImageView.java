// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo, not served): the options of the crop
// screen that the app sets.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() { }

    /** Whether rule-of-thirds lines are drawn inside the crop frame. */
    public enum Guidelines {
        ON
    }

    /** The shape of the crop frame. */
    public enum CropShape {
        RECTANGLE
    }
}
