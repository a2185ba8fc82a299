/*
 * Exposes the activity's downloadFile as a no-argument function object that forwards each call.
 */
package id.ixdanex.app.module.inbox.chatSocial

private class DetailChatSocialRevActivityDownloadFile(receiver: DetailChatSocialRevActivity) : Function0<Unit> {
    val function = receiver::downloadFile

    override fun invoke() = function.invoke()
}
