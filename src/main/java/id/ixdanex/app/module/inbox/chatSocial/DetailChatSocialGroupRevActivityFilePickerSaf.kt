/*
 * Wraps the activity's filePickerSaf reference as a Function0, so invoking it runs that method.
 */
package id.ixdanex.app.module.inbox.chatSocial

private class DetailChatSocialGroupRevActivityFilePickerSaf(receiver: DetailChatSocialGroupRevActivity) : Function0<Unit> {
    val function = receiver::filePickerSaf

    override fun invoke() = function.invoke()
}
