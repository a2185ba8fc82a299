/*
 * Single callback for showing the reply interface of the item at the given position.
 */
package id.ixdanex.app.util

interface SwipeControllerActions {
    fun showReplyUI(position: Int)
}
