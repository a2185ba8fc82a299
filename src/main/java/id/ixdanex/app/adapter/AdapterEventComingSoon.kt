/*
 * A FastAdapter binding item that draws an upcoming-event card sized to half the screen width,
 * with a square photo, a title and a formatted date. bindView stores the binding and runs
 * initConfig, initUI and setListener, and only initUI does any work, reading fields the caller set
 * beforehand.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterEventComingSoonBinding
import id.ixdanex.app.model.Event
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterEventComingSoon(var context: Context) : AbstractBindingItem<ItemAdapterEventComingSoonBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterEventComingSoonBinding
    var id: Long? = null
    var photo: String? = null
    var title: String? = null
    var date: String? = null
    var source: String? = null
    var signature: String? = null
    var event_detail: Event? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterEventComingSoonBinding {
        return ItemAdapterEventComingSoonBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterEventComingSoonBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override val type: Int get() {
        return R.id.item_adapter_event_coming_soon
    }

    override fun setListener() {

    }

    override fun initConfig() {

    }

    override fun initUI() {
        val padding = Util.convertDpToPx(20, context)
        // Example: if 20 dp converts to 60 px, a 1080 px wide display gives 540 - 60 = 480 px. The
        // context must be a BaseActivity or the cast throws, and the !! throws if no display
        // metrics come back.
        val width = (Util.getDisplay((context as BaseActivity))!!.widthPixels / 2.0) - padding

        binding.card.layoutParams.also {
            it as LinearLayout.LayoutParams
            it.width = width.toInt()
        }

        // The photo's height matches the card width, which makes the image square.
        binding.photo.layoutParams.also {
            it as LinearLayout.LayoutParams
            it.width = LinearLayout.LayoutParams.MATCH_PARENT
            it.height = width.toInt()
        }

        binding.title.text = title
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        // The photo is passed as given, without the IMG_URL prefix, and the !! throws when photo
        // is null.
        Util.loadTopRoundedImage(context, photo!!, binding.photo, 8, 1, "$signature")
    }
}
