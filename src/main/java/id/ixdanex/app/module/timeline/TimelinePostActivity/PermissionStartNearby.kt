/*
 * Zero-argument callback that runs startNearbyActivity on the TimelineCreatePostActivity it holds.
 */
package id.ixdanex.app.module.timeline.TimelinePostActivity

internal class PermissionStartNearby(private val receiver: TimelineCreatePostActivity) : () -> Unit {
	override fun invoke() {
        receiver.startNearbyActivity()
    }
}
