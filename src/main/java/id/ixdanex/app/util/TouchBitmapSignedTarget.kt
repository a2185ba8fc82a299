package id.ixdanex.app.util

import android.widget.ImageView

/**
 * The target for a still image loaded with a cache signature; it shows the image the same way.
 */
class TouchBitmapSignedTarget(view: ImageView) : TouchBitmapTarget(view)
