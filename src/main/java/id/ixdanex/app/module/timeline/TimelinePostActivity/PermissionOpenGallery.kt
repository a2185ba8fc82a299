/*
 * Zero-argument callback that calls openGallery on the TimelineCreatePostActivity it holds.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

internal class PermissionOpenGallery(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.openGallery()
    }
}
