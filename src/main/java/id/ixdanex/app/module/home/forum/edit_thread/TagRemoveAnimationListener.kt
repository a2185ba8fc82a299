/*
 * Removes a tag view from the category fragment's chipTag group once that view's animation ends.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.view.View
import android.view.animation.Animation

class TagRemoveAnimationListener(private val fragment: EditCategoryThreadFragment, private val tagView: View) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Requires the fragment's binding to still exist when the animation finishes.
        fragment.binding.chipTag.removeView(tagView)
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
