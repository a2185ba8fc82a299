/*
 * Renders one row of a shipping-tracking timeline as a FastAdapter binding item. The caller fills
 * the public fields, and bindView then stores the binding and runs initConfig, initUI and
 * setListener in that order. initUI reformats the date and sets the connector line and the
 * primary-color highlight from isLast. It then shows either the driver block or a city line, plus
 * an optional cancel reason and one user name. Most views are set on both branches, so a recycled
 * row does not keep state from the item it showed before.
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
import id.ixdanex.app.databinding.ItemAdapterTransactionShippingTrackingBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTransactionShippingTracking (var context: Context) : AbstractBindingItem<ItemAdapterTransactionShippingTrackingBinding>(), InitializerUi{
    /**
     * Assigned only in bindView, so initUI and setListener must not run before the first bind.
     */
    lateinit var binding: ItemAdapterTransactionShippingTrackingBinding

    var time: String? = null
    var date: String? = null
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

    var id: Int? = null

    override fun bindView(binding: ItemAdapterTransactionShippingTrackingBinding, payloads: List<Any>) {
        this.binding = binding

        // config up
        initConfig()
    }

    /**
     * FastAdapter uses this id to tell item view types apart.
     */
    override val type: Int
        get() = R.id.item_adapter_transaction_shipping_tracking

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTransactionShippingTrackingBinding {
        // Passing false leaves attaching the row to the RecyclerView.
        return ItemAdapterTransactionShippingTrackingBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {
        // ui initialize
        initUI()
    }

    override fun initUI() {
        // convertDate reads date in the DATE_OUT_FORMAT_DEF7 pattern and rewrites it in
        // DATE_OUT_FORMAT_DEF2, while time is shown unchanged.
        binding.date.text = Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF7, Constants.DATE_OUT_FORMAT_DEF2)
        binding.time.text = time
        binding.description.text = description

        // The last entry has no following step, so its connector line is hidden.
        if (isLast){
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

        // On the first bind of a view, its original text colors are cached under the R.id.date tag
        // key. Later binds of the same recycled view restore the date color from that cache, so
        // this must run before the else branch casts the tag.
        if (binding.date.getTag(R.id.date) == null) binding.date.setTag(R.id.date, binding.date.textColors)
        if (isLast){
            // The dot is tinted with MULTIPLY and the line background with SRC_IN. Both tints are
            // cleared again in the else branch.
            binding.point.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY)
            binding.line.background.setColorFilter(context.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            binding.date.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            binding.point.clearColorFilter()
            binding.line.background.clearColorFilter()
            binding.date.setTextColor(binding.date.getTag(R.id.date) as ColorStateList)
        }

        // The driver block and the city line are exclusive: a non-null nameDriver shows the driver
        // details and hides the city.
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

            // Both null and the empty string hide the city line.
            if (city != null && city != ""){
                binding.city.visibility = View.VISIBLE
                binding.city.text = city
            } else {
                binding.city.visibility = View.GONE
            }
        }

        if (cancelReason != null){
            binding.cancelReason.visibility = View.VISIBLE
            binding.cancelReason.text = cancelReason
        } else {
            binding.cancelReason.visibility = View.GONE
        }

        // userBy is hidden first so a recycled row does not keep an earlier name. When both
        // cancelBy and receiveBy are set, receiveBy wins because it is written last.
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
