package id.ixdanex.app.util

import android.widget.ImageView

/**
 * The target for a GIF loaded with a cache signature; it shows the GIF the same way.
 */
class TouchGifSignedTarget(view: ImageView) : TouchGifTarget(view)
