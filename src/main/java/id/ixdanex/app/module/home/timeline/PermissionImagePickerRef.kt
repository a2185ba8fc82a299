/*
 * Bound function reference to imagePicker(): invoke casts the stored receiver to
 * TimelineDetailActivity, so any other receiver throws ClassCastException.
 */
package id.ixdanex.app.module.home.timeline

import kotlin.jvm.functions.Function0

internal class PermissionImagePickerRef(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(
    0,
    receiver,
    TimelineDetailActivity::class.java,
    "imagePicker",
    "imagePicker()V",
    0) , Function0<Any?> {
    override fun invoke() {
        (this.receiver as TimelineDetailActivity).imagePicker()
    }
}
