package id.ixdanex.app.module.home.timeline.edit_timeline

/**
 * Zero-argument callback that calls startNearbyActivity on the given activity.
 */
internal class `TimelineEditPostActivity$permission$3`(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.startNearbyActivity()
    }
}
