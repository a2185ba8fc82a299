package id.ixdanex.app.module.inbox.chatSocial

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the loaded bitmap at the end of the toolbar name; failures are swallowed. Clearing replaces
 * the drawable with the placeholder.
 */
class ToolbarNameDrawableTarget(
  private val activity: DetailChatSocialActivity
) : CustomTarget<Bitmap>() {

  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    try {
      activity.binding.toolbar.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        BitmapDrawable(activity.binding.toolbar.name.resources, resource),
        null
      )
    } catch (ignored: Exception) {
    }
  }

  override fun onLoadCleared(placeholder: Drawable?) {
    try {
      activity.binding.toolbar.name.setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        placeholder,
        null
      )
    } catch (ignored: Exception) {
    }
  }
}
