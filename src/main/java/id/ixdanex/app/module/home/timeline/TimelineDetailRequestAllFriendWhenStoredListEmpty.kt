/*
 * Zero-argument callable wrapping requestAllFriendServer() on a receiver; invoke casts it to
 * TimelineDetailActivity, throwing ClassCastException for any other object.
 */
package id.ixdanex.app.module.home.timeline

import kotlin.jvm.functions.Function0

internal class TimelineDetailRequestAllFriendWhenStoredListEmpty(receiver: Any?) : kotlin.jvm.internal.FunctionReferenceImpl(
    0,
    receiver,
    TimelineDetailActivity::class.java,
    "requestAllFriendServer",
    "requestAllFriendServer()V",
    0) , Function0<Any?> {
    override fun invoke() {
        (this.receiver as TimelineDetailActivity).requestAllFriendServer()
    }
}
