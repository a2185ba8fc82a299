/*
 * A FastAdapter binding item for an event in the current month, showing a title, an optional "via"
 * source, a date, a time and a top-rounded photo. bindView stores the binding and runs initConfig,
 * initUI and setListener, and only initUI fills the views from fields the caller set beforehand.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterEventThisMonthBinding
import id.ixdanex.app.model.Event
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterEventThisMonth(var context: Context) : AbstractBindingItem<ItemAdapterEventThisMonthBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterEventThisMonthBinding
    var id: Long? = null
    var photo: String? = null
    var title: String? = null
    var date: String? = null
    var source: String? = null
    var signature: String? = null
    var event_detail: Event? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterEventThisMonthBinding {
        return ItemAdapterEventThisMonthBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterEventThisMonthBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int get() {
        return R.id.item_adapter_event_this_month
    }

    override fun setListener() {

    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        // INVISIBLE rather than GONE keeps the source line's space, so rows with and without a
        // source line up.
        if (!Util.isTextEmpty(source)) {
            binding.source.text = "${context.getString(R.string.text_via)} $source"
            binding.source.visibility = View.VISIBLE
        } else {
            binding.source.visibility = View.INVISIBLE
        }
        // The same date string is converted twice, with a different output format for the date and
        // for the time.
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        binding.time.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF19)
        // The photo address is the IMG_URL prefix plus the relative path, and the !! throws when
        // photo is null.
        Util.loadTopRoundedImage(context, Constants.IMG_URL + photo!!, binding.photo, 8, 1, "$signature")
    }
}
