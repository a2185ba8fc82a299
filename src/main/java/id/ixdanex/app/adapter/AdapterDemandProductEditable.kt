/*
 * Binds one of the user's own demand entries into a list row, or an informational row in its
 * place, through FastAdapter's binding item. bindView stores the binding and calls initConfig,
 * which picks the layout by type_adapter and then attaches the click listener. initUIDemand fills
 * the card from the public fields and maps status_id to a label, a colour and the edit button's
 * visibility. unbindView resets those views to defaults so that a reused row starts clean. Taps on
 * the more button are passed back to the owner through the optional AdapterCallbackInterface.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterDemandProductEditableBinding
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AdapterDemandProductEditable(context: Context, adapterCallbackInterface: AdapterCallbackInterface?) :
    AbstractBindingItem<ItemAdapterDemandProductEditableBinding>() {

    lateinit var binding: ItemAdapterDemandProductEditableBinding
    var context: Context = context
    /**
     * May be null; the more button then does nothing when tapped.
     */
    var adapterCallbackInterface: AdapterCallbackInterface? = adapterCallbackInterface
    var photo: String? = null
    var title: String? = null
    var signature: String? = null
    var start_price: Long? = 0
    var end_price: Long? = 0
    var requirement: Double? = null
    var unit: String? = null
    var description: String? = null
    var slug: String? = null
    var id: Long? = null
    /**
     * Compared as text in initUIDemand: 1, 0 or 2, 3 and 4 each set a label, and any other value
     * leaves the label empty.
     */
    var status_id: Int? = 1
    var reject_reason: String? = null
    /**
     * A value of 1 shows the demand card; any other value shows only the info layout.
     */
    var type_adapter: Int = 1
    var isForeign: Boolean = false

    override fun bindView(binding: ItemAdapterDemandProductEditableBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDemandProductEditableBinding {
        return ItemAdapterDemandProductEditableBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_demand_product_editable


    /**
     * Resets each view that initUIDemand may change, so a reused row does not keep a previous
     * item's status, reject reason or edit button.
     */
    override fun unbindView(binding: ItemAdapterDemandProductEditableBinding) {
        super.unbindView(binding)

        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.GONE

        binding.title.text = ""
        binding.budget.text = "Rp -"
        binding.requirement.text = "- Kg"

        binding.status.text = "Aktif"
        binding.reasonReject.visibility = View.GONE
        binding.reasonReject.text = ""

        binding.buttonEdit.visibility = View.GONE
        binding.buttonDelete.visibility = View.VISIBLE

        // Any exception from setting the background is caught and ignored, so the other reset
        // values still stay in place.
        try {
            binding.status.setBackgroundResource(R.color.green4)
        } catch (ex: Exception) {
        }
    }

    /**
     * A null identifier keeps the current one; returning this lets the call be chained after
     * construction.
     */
    fun withIdentifier(identifier: Long?): AdapterDemandProductEditable {
        if (identifier != null) {
            this.identifier = identifier
        }
        return this
    }

    fun initConfig() {
        // setListener runs for both layouts, after the chosen UI has been set up.
        if (type_adapter == 1) {
            initUIDemand()
        } else {
            initUiDemandInfo()
        }
        setListener()
    }

    fun initUIDemand() {
        binding.layoutInfoAddDemand.visibility = View.GONE
        binding.layoutCardParent.visibility = View.VISIBLE

        Util.loadRoundedImage(
            context,
            Constants.IMG_URL + "" + photo,
            binding.photo,
            8,
            1,
            "" + signature
        )

        binding.title.text = title
        val start = if (start_price != null) start_price else 0L
        val end = if (end_price != null) end_price else 0L
        binding.budget.text =
            context.getString(R.string.text_idr) + " " + Util.amountAdapterBig(start.toString()) + " - " + Util.amountAdapterBig(
                end.toString()
            )

        val requirement = if (requirement != null) requirement else null
        // Without a requirement, no branch here writes the requirement text, so it keeps the value
        // set by unbindView or the layout.
        if (requirement != null && unit != null) {
            binding.requirement.text = Util.amountAdapterBig(requirement.toString()) + " " + unit

                binding.budget.text = context.getString(R.string.text_idr) + " " +  Util.amountAdapterBig(start.toString()) + " - " + Util.amountAdapterBig(
                    end.toString()
                )+ "/" + unit
        } else if (requirement != null) {
            binding.requirement.text = Util.amountAdapterBig(requirement.toString())
        }


        // is foreign
        if (isForeign) {
            binding.layoutDemandForeignBuyer.visibility = View.VISIBLE
            binding.layoutDemandBuyer.visibility = View.GONE
        } else {
            binding.layoutDemandForeignBuyer.visibility = View.GONE
            binding.layoutDemandBuyer.visibility = View.VISIBLE
        }

        // Status label and background colour
        var status_demand = ""
        var status_background = 0

        // A null status_id skips the mapping; the label stays empty and a background resource of 0
        // removes the background.
        status_id?.also {
            val status: String = status_id.toString()
            // The Int is turned to text before matching. For example, status_id 2 becomes "2",
            // which shows the inactive label on grey with the edit button hidden.
            when (status) {
                "1" -> {
                    binding.status.visibility = View.VISIBLE
                    binding.buttonEdit.visibility = View.VISIBLE

                    status_demand = "Aktif"
                    status_background = R.color.green4
                }
                "0", "2" -> {
                    binding.status.visibility = View.VISIBLE
                    binding.buttonEdit.visibility = View.GONE

                    status_demand = "Tidak Aktif"
                    status_background = R.color.grey
                }
                "3" -> {
                    binding.status.visibility = View.VISIBLE
                    binding.buttonEdit.visibility = View.VISIBLE

                    status_demand = "Menunggu konfirmasi"
                    status_background = R.color.yellow6
                }
                "4" -> {
                    binding.status.visibility = View.VISIBLE
                    binding.buttonEdit.visibility = View.GONE

                    // The reject reason is shown only for status 4 and only when it is not empty.
                    // It is rendered through Util.loadHtmlView with a prefix.
                    if (!Util.isTextEmpty(reject_reason)) {
                        binding.reasonReject.visibility = View.VISIBLE
                        binding.reasonReject.text = Util.loadHtmlView("Alasan ditolak: $reject_reason", binding.reasonReject)
                    } else {
                        binding.reasonReject.visibility = View.GONE
                    }

                    status_demand = "Ditolak"
                    status_background = R.color.red
                }
            }
        }

        binding.status.text = status_demand
        binding.status.setBackgroundResource(status_background)
    }

    fun initUiDemandInfo() {
        binding.layoutInfoAddDemand.visibility = View.VISIBLE
        binding.layoutCardParent.visibility = View.GONE
    }

    fun setListener() {
        // Sends "more_option" together with this item's id, which may be null, to the callback.
        binding.buttonMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (adapterCallbackInterface != null) {
                    adapterCallbackInterface?.onMethodCallback("more_option", id)
                }
            }
        })
    }
}
