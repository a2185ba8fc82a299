/*
 * A callback that opens the fragment's image picker by calling imagePicker when invoked.
 */
package id.ixdanex.app.module.home.timeline

class TimelineImagePickerPermission(
	private val receiver: TimelineDialogReplyCommentFragment,
) : () -> Unit {
	override fun invoke() {
		receiver.imagePicker()
	}
}
