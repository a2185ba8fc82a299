/*
 * Receives the decoded first photo of a forum post and works out a size that fits it inside a
 * square half the display wide. It widens the photo container to the full display width, then
 * loads the same bitmap again through GlideApp into that view at the computed size. A shimmer
 * placeholder shows while it loads, and the cache key comes from the first photo's signature. If
 * loading fails, the photo view is hidden. Sizes and the binding are read through Refs at callback
 * time.
 */
package id.ixdanex.app.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.facebook.shimmer.ShimmerDrawable

import id.ixdanex.app.databinding.ItemAdapterForumBinding
import id.ixdanex.app.util.GlideApp

import kotlin.jvm.internal.Ref
import kotlin.math.min

class LoadPhotoTarget(private val halfWidthDisplay : Ref.IntRef, private val binding: Ref.ObjectRef<ItemAdapterForumBinding>, private val widthDisplay : Ref.IntRef,
                      private val rev: AdapterForumGeneralRev, private val shimmerDrawable: ShimmerDrawable) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val widthImage = resource.getWidth()
        val heightImage = resource.getHeight()
        // scale the image to fit inside a square of half the display width
        val ratio = min(halfWidthDisplay.element.toFloat() / widthImage, halfWidthDisplay.element.toFloat() / heightImage)
        val newWidthImage = Math.round(widthImage * ratio)
        val newHeightImage = Math.round(heightImage * ratio)
        // The cast requires the photo view's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        val layoutParams = binding.element.layoutPhoto.getLayoutParams() as RelativeLayout.LayoutParams
        // Only the width changes, and it is set to the full display width, not to newWidthImage.
        layoutParams.width = widthDisplay.element
        binding.element.layoutPhoto.setLayoutParams(layoutParams)
        // arr_photo must not be empty, because get(0) throws on an empty list. The "" + prefix
        // turns a null signature into the string "null".
        GlideApp.with(rev.context).load(resource).placeholder(shimmerDrawable)
                .apply(RequestOptions()
                        .override(newWidthImage, newHeightImage))
                .signature(ObjectKey("" + rev.arr_photo.get(0).signature))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .into(binding.element.layoutPhoto)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        // GONE removes the photo area from the row's layout.
        binding.element.layoutPhoto.visibility = View.GONE
    }
}
