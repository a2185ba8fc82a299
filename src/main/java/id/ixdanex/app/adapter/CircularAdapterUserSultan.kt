/*
 * Makes a FastAdapter of user items scroll without end. A non-empty list makes the count
 * Integer.MAX_VALUE, and each position is folded onto arr_user by remainder.
 */
package id.ixdanex.app.adapter

import android.content.Context

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class CircularAdapterUserSultan(
    context: Context,
    array_user: ArrayList<AdapterUserSultan>
) : FastAdapter<AdapterUserSultan>() {

    private val array_user: ArrayList<AdapterUserSultan>
    val itemAdapter: ItemAdapter<AdapterUserSultan>
    var arr_user: ArrayList<AdapterUserSultan>

    init {
        this.array_user = array_user
        itemAdapter = ItemAdapter()
        arr_user = array_user
        setHasStableIds(true)
        addAdapter(0, itemAdapter)
        if (arr_user.size != 0) {
            itemAdapter.set(arr_user)
        }
    }

    // Wraps positions around the list so it scrolls endlessly
    override fun getItem(position: Int): AdapterUserSultan? {
        return if (arr_user.size != 0) arr_user[position % arr_user.size] else super.getItem(
            position
        )
    }

    override fun getItemCount(): Int {
        // An empty list restores FastAdapter's normal count, so nothing repeats until setItems
        // supplies items.
        return if (arr_user.size != 0) Integer.MAX_VALUE else super.getItemCount()
    }

    fun setItems(new_item: ArrayList<AdapterUserSultan>) {
        // arr_user is replaced along with the ItemAdapter because the count and the position
        // lookup read it, while array_user stays as given to the constructor.
        itemAdapter.set(new_item)
        arr_user = new_item
    }
}
