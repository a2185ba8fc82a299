// Stand-in for uCrop (com.yalantis:ucrop; the only served build is for the old support library):
// starts UCropActivity for a result. It crops the source image to the asked aspect ratio, writes the
// crop as JPEG to the destination Uri, and returns RESULT_OK with that Uri, which getOutput reads.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class UCrop {
    /**
     * Real uCrop also defines UCrop.RESULT_ERROR and UCrop.getError for a crop that failed; this
     * stub has neither, so a failure reaches the caller as Activity.RESULT_FIRST_USER with no
     * error attached.
     */
    public static final int REQUEST_CROP = 69;

    static final String EXTRA_INPUT_URI = "ucrop.input_uri";
    static final String EXTRA_OUTPUT_URI = "ucrop.output_uri";
    static final String EXTRA_ASPECT_RATIO_X = "ucrop.aspect_ratio_x";
    static final String EXTRA_ASPECT_RATIO_Y = "ucrop.aspect_ratio_y";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        start(activity, REQUEST_CROP);
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent(activity), requestCode);
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(context), requestCode);
    }

    private Intent intent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The look of the crop screen. */
    public static class Options {
        static final String TOOLBAR_COLOR = "ucrop.toolbar_color";
        static final String STATUS_BAR_COLOR = "ucrop.status_bar_color";
        static final String ACTIVE_CONTROLS_WIDGET_COLOR = "ucrop.active_controls_widget_color";
        static final String TOOLBAR_WIDGET_COLOR = "ucrop.toolbar_widget_color";
        static final String DIMMED_LAYER_COLOR = "ucrop.dimmed_layer_color";
        static final String HIDE_BOTTOM_CONTROLS = "ucrop.hide_bottom_controls";
        static final String ROOT_VIEW_BACKGROUND_COLOR = "ucrop.root_view_background_color";

        final Bundle bundle = new Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt(TOOLBAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setActiveControlsWidgetColor(int color) {
            bundle.putInt(ACTIVE_CONTROLS_WIDGET_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setDimmedLayerColor(int color) {
            bundle.putInt(DIMMED_LAYER_COLOR, color);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean(HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setRootViewBackgroundColor(int color) {
            bundle.putInt(ROOT_VIEW_BACKGROUND_COLOR, color);
        }
    }
}
