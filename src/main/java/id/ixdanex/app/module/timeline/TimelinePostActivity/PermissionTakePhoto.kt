/*
 * Zero-argument callback that calls takePhoto on the TimelineCreatePostActivity it holds.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

internal class PermissionTakePhoto(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.takePhoto()
    }
}
