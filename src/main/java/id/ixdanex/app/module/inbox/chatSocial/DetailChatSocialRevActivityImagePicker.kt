/*
 * Adapts the activity's imagePicker to a Function0 that calls it on invoke.
 */
package id.ixdanex.app.module.inbox.chatSocial

private class DetailChatSocialRevActivityImagePicker(receiver: DetailChatSocialRevActivity) : Function0<Unit> {
    val function = receiver::imagePicker

    override fun invoke() = function.invoke()
}
