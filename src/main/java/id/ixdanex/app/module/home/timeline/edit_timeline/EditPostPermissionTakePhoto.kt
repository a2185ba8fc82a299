/*
 * A no-argument callback that calls takePhoto on the TimelineEditPostActivity it was given.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

internal class EditPostPermissionTakePhoto(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.takePhoto()
    }
}
