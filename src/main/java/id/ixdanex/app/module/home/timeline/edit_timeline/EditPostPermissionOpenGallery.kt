/*
 * A no-argument callback that calls openGallery on the TimelineEditPostActivity it was given.
 */
package id.ixdanex.app.module.home.timeline.edit_timeline

internal class EditPostPermissionOpenGallery(private val activity: TimelineEditPostActivity) : () -> Unit {
    override fun invoke() {
        activity.openGallery()
    }
}
