/*
 * Zero-argument callback that calls pickLocation on the TimelineCreatePostActivity it holds.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

internal class PermissionPickLocation(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.pickLocation()
    }
}
