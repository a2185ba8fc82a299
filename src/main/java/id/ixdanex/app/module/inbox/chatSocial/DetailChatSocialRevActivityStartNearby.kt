package id.ixdanex.app.module.inbox.chatSocial

/**
 * Wraps the activity's startNearbyActivity reference as a no-argument callback.
 */
private class DetailChatSocialRevActivityStartNearby(receiver: DetailChatSocialRevActivity) : Function0<Unit> {
    val function = receiver::startNearbyActivity

    override fun invoke() = function.invoke()
}
