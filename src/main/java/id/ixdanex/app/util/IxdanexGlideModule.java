package id.ixdanex.app.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest from it, in this package.
 */
@GlideModule
public final class IxdanexGlideModule extends AppGlideModule {
}
