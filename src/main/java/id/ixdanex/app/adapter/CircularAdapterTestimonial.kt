/*
 * Wraps a FastAdapter around one ItemAdapter of testimonial items so that the list repeats without
 * end. With a non-empty list, getItemCount reports Integer.MAX_VALUE and getItem maps each
 * position onto the list by remainder.
 */
package id.ixdanex.app.adapter

import android.content.Context

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

class CircularAdapterTestimonial(
    context: Context,
    array_testimonial: ArrayList<AdapterTestimonial>
) : FastAdapter<AdapterTestimonial>() {

    private val array_testimonial: ArrayList<AdapterTestimonial>
    val itemAdapter: ItemAdapter<AdapterTestimonial>
    var arr_testimonial: ArrayList<AdapterTestimonial>

    init {
        this.array_testimonial = array_testimonial
        itemAdapter = ItemAdapter()
        arr_testimonial = array_testimonial
        setHasStableIds(true)
        addAdapter(0, itemAdapter)
        if (arr_testimonial.size != 0) {
            itemAdapter.set(arr_testimonial)
        }
    }

    // Wraps positions around the list so it scrolls endlessly
    override fun getItem(position: Int): AdapterTestimonial? {
        // With 3 items, position 7 gives index 1, and an empty list falls back to FastAdapter's
        // own lookup and count.
        return if (arr_testimonial.size != 0) arr_testimonial[position % arr_testimonial.size] else super.getItem(
            position
        )
    }

    override fun getItemCount(): Int {
        return if (arr_testimonial.size != 0) Integer.MAX_VALUE else super.getItemCount()
    }

    /**
     * The ItemAdapter and arr_testimonial must change together, because getItem and getItemCount
     * read arr_testimonial; array_testimonial keeps the constructor's list.
     */
    fun setItems(new_item: ArrayList<AdapterTestimonial>) {
        itemAdapter.set(new_item)
        arr_testimonial = new_item
    }
}
