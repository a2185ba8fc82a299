package id.ixdanex.app.util

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * Moves pages vertically: the outgoing page slides up with the scroll,
 * the incoming page stays in place and scales up from MIN_SCALE.
 */
class VerticalPageTransformer : ViewPager.PageTransformer {
	override fun transformPage(view: View, position: Float) {

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the top.
			view.alpha = 0f
		} else if (position <= 0) { // [-1,0]
			// Use the default scroll of translating it in the y axis
			view.alpha = 1f
			// Cancels ViewPager's horizontal offset so the page stays in place; e.g. at position
			// -0.5 on a 400px-wide page, translationX is 200.
			view.translationX = view.width * -position
			// The page then moves up by the same fraction of its height.
			val yPosition: Float = position * view.height
			view.translationY = yPosition
			view.scaleX = 1f
			view.scaleY = 1f
		} else if (position <= 1) { // (0,1]
			// This page will become new bottom
			view.alpha = 1f

			// Counteract the default ViewPager behavior
			view.translationX = view.width * -position
			// The scale is 0.75 at position 1 and 0.875 at 0.5, reaching 1 when the page is fully
			// in place.
			val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
			view.scaleX = scaleFactor
			view.scaleY = scaleFactor
		} else { // (1,+Infinity]
			// This page is off-screen to the bottom.
			view.alpha = 0f
		}
	}

	companion object {
		private const val MIN_SCALE = 0.75f
	}
}
