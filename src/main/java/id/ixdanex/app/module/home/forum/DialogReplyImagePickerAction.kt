/*
 * No-argument callback object that opens the fragment's image picker when invoked.
 */
package id.ixdanex.app.module.home.forum

internal class DialogReplyImagePickerAction(val receiver: DialogReplyCommentFragment) : () -> Unit {
    override fun invoke() {
        receiver.imagePicker()
    }
}
