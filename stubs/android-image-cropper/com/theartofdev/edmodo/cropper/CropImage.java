// Stand-in for Android-Image-Cropper's CropImage (com.theartofdev.edmodo, not served): builds the
// intent of CropImageActivity, which lets the user pick an image, crops it to the aspect ratio (no
// larger than the maximum result size) and returns RESULT_OK with the cropped JPEG's Uri in the
// result intent's extra, which getActivityResult reads.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    static final String CROP_IMAGE_EXTRA_RESULT = "cropper.result";

    static final String EXTRA_GUIDELINES = "cropper.guidelines";
    static final String EXTRA_ASPECT_RATIO_X = "cropper.aspect_ratio_x";
    static final String EXTRA_ASPECT_RATIO_Y = "cropper.aspect_ratio_y";
    static final String EXTRA_MAX_WIDTH = "cropper.max_width";
    static final String EXTRA_MAX_HEIGHT = "cropper.max_height";

    private CropImage() { }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The crop's result in the intent that CropImageActivity returned, or null when there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        return uri == null ? null : new ActivityResult(uri);
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image's file. */
        public Uri getUri() {
            return uri;
        }
    }

    public static final class ActivityBuilder {
        private final Intent extras = new Intent();

        private ActivityBuilder() { }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            extras.putExtra(EXTRA_GUIDELINES, guidelines == CropImageView.Guidelines.ON);
            return this;
        }

        /** The frame is always a rectangle here. */
        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        /** The crop screen has no zoom here, so there is nothing to switch. */
        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            extras.putExtra(EXTRA_ASPECT_RATIO_X, x);
            extras.putExtra(EXTRA_ASPECT_RATIO_Y, y);
            return this;
        }

        public ActivityBuilder setMaxCropResultSize(int width, int height) {
            extras.putExtra(EXTRA_MAX_WIDTH, width);
            extras.putExtra(EXTRA_MAX_HEIGHT, height);
            return this;
        }

        public Intent getIntent(Context context) {
            return new Intent(context, CropImageActivity.class).putExtras(extras);
        }
    }
}
