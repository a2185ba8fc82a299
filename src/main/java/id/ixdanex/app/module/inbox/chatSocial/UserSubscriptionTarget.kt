/*
 * Glide target that puts the loaded bitmap at the end of the toolbar name, at its intrinsic size,
 * ignoring exceptions from the views.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class UserSubscriptionTarget(val activity: DetailChatSocialRevActivity) : CustomTarget<Bitmap>() {
    /**
     * Clearing the load does nothing, so a drawable already set stays on the name.
     */
    override fun onLoadCleared(placeholder: Drawable?) {

    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            activity.binding.toolbar.name.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,  BitmapDrawable(activity.binding.toolbar.name.resources, resource), null);

        } catch (e : Exception) {

        }

    }
}
