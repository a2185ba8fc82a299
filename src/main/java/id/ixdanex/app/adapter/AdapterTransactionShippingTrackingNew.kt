/*
 * Renders one row of the newer shipping-tracking timeline as a FastAdapter binding item, filled
 * through public fields before bindView runs initConfig, initUI and setListener in turn. The date
 * and time come from dateTime when present, honouring isLocalTime. Otherwise they come from the
 * separate date and time fields. The primary-color highlight follows isNow, while isLast only
 * hides the connector line. Driver or city, cancel reason and user-name rows are shown or hidden
 * as in the older tracking row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTransactionShippingTrackingNewBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionShippingTrackingNew (var context: Context) : AbstractBindingItem<ItemAdapterTransactionShippingTrackingNewBinding>(), InitializerUi{
    /**
     * Set only by bindView, so initUI must not run before the first bind.
     */
    lateinit var binding: ItemAdapterTransactionShippingTrackingNewBinding

    var time: String? = null
    var date: String? = null
    var dateTime: String? = null
    var description: String? = null
    var isLast: Boolean = false
    var isNow: Boolean = false
    var nameDriver: String? = null
    var phoneDriver: String? = null
    var photoDriver: String? = null
    var city: String? = null
    var hasDriver: Boolean = false
    var cancelReason: String? = null
    var cancelBy: String? = null
    var receiveBy: String? = null
    var isLocalTime: Boolean = false

    var id: Int? = null

    override fun bindView(binding: ItemAdapterTransactionShippingTrackingNewBinding, payloads: List<Any>) {
        this.binding = binding

        // config up
        initConfig()
    }

    override val type: Int
        get() = R.id.item_adapter_transaction_shipping_tracking_new

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionShippingTrackingNewBinding {
        // The row is inflated without attaching it to the parent.
        return ItemAdapterTransactionShippingTrackingNewBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        // ui initialize
        initUI()
    }

    override fun initUI() {

        // With dateTime set, one DATE_OUT_FORMAT_DEF1 value yields both texts:
        // DATE_OUT_FORMAT_DEF2 for the date and DATE_OUT_FORMAT_DEF3 for the time, each converted
        // with isLocalTime.
        if (dateTime != null){
            binding.date.text = Util.convertDate(dateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2, isLocalTime)
            binding.time.text = Util.convertDate(dateTime, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF3, isLocalTime)
        }
        else{
            binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
            // Only the first two colon-separated parts are kept, so "14:05:33" becomes "14:05".
            // This branch therefore needs time to be non-null and to contain at least one colon.
            val part = time!!.split(":")
            binding.time.text = part[0]+":"+part[1]
        }

        binding.description.text = description

        if (isLast){
            binding.line.visibility = View.GONE
        }
        else{
            binding.line.visibility = View.VISIBLE
        }

        // The untinted date colors are cached in the view's plain tag on the first bind. The else
        // branch below depends on that cache when it restores the color on a recycled view.
        if (binding.date.tag == null){
            binding.date.tag = binding.date.textColors
        }

        // Unlike the older tracking row, the highlight marks the current step (isNow) rather than
        // the last one.
        if (isNow){
            binding.point.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
            binding.line.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            binding.date.setTextColor(context.resources.getColor(R.color.colorPrimary))
        }
        else{
            binding.point.clearColorFilter()
            binding.line.background.clearColorFilter()
            binding.date.setTextColor(binding.date.tag as ColorStateList)
        }

        if (nameDriver != null){
            binding.layoutDriver.visibility = View.VISIBLE
            binding.city.visibility = View.GONE
            binding.nameDriver.text = "Nama : "+nameDriver
            binding.phoneDriver.text = "Telp : "+phoneDriver

            // A null or empty string skips loading the photo.
            if (!photoDriver.isNullOrEmpty()){
                Util.loadCircleImage(context, photoDriver!!, binding.photoDriver, "")
            }
        }
        else{
            binding.layoutDriver.visibility = View.GONE

            // Both null and empty hide the city line.
            if (city != null && city != ""){
                binding.city.visibility = View.VISIBLE
                binding.city.text = city
            }
            else{
                binding.city.visibility = View.GONE
            }
        }

        if (cancelReason != null){
            binding.cancelReason.visibility = View.VISIBLE
            binding.cancelReason.text = cancelReason
        }
        else{
            binding.cancelReason.visibility = View.GONE
        }

        // The view is reset to hidden first, so a recycled row shows a name only when this item
        // has one. receiveBy overrides cancelBy when both are set.
        binding.userBy.visibility = View.GONE

        if (cancelBy != null){
            binding.userBy.visibility = View.VISIBLE
            binding.userBy.text = cancelBy
        }

        if (receiveBy != null){
            binding.userBy.visibility = View.VISIBLE
            binding.userBy.text = receiveBy
        }

        // bind it
        setListener()
    }

    override fun setListener() {

    }
}
