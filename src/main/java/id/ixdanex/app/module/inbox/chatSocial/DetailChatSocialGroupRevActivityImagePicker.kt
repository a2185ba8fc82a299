package id.ixdanex.app.module.inbox.chatSocial

/**
 * Holds the activity's imagePicker reference and calls it each time the object is invoked.
 */
private class DetailChatSocialGroupRevActivityImagePicker(receiver: DetailChatSocialGroupRevActivity) : Function0<Unit> {
    val function = receiver::imagePicker

    override fun invoke() = function.invoke()
}
