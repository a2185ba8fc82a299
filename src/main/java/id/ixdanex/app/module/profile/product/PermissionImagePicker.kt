/*
 * Wraps a call to imagePicker on the given activity as a no-argument function, so it can be passed
 * where a Function0 is expected.
 */
package id.ixdanex.app.module.profile.product

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PermissionImagePicker(
    receiver: UpdateProductNewActivity
) : FunctionReferenceImpl(0, receiver, UpdateProductNewActivity::class.java, "imagePicker", "imagePicker()V", 0), Function0<Any?> {
    override fun invoke(): Any? {
        return (receiver as UpdateProductNewActivity).imagePicker()
    }

}
