package id.ixdanex.app.util

/**
 * A list row that shows when it is picked up and put down by a drag.
 */
interface IDraggableViewHolder {
    fun onDragged()

    fun onDropped()
}
