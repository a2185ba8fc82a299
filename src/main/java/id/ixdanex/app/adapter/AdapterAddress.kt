/*
 * Builds one row in the saved-address list: the caller fills the public fields and sets activity
 * before the row is bound. bindView keeps the binding and runs initConfig, which calls initUI.
 * That method writes the texts, using Indonesian placeholder text for empty ones, sets the
 * visibility of the pin, label and buttons, picks the selected background, and then attaches click
 * listeners that call back into UserAddressesActivity.
 */
package id.ixdanex.app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterAddressBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.module.profile.address.UserAddressesActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterAddress(context: Context): AbstractBindingItem<ItemAdapterAddressBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterAddressBinding
    var context: Context = context

    var activity: UserAddressesActivity? = null

    var id: Int? = null
    var title: String? = null
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    /**
     * initUI force-unwraps lat, so setting it to null makes binding throw; the pin is shown only
     * for a value above 0.0, and the default 0.0 hides it.
     */
    var lat: Double? = 0.0
    var lng: Double? = 0.0

    /**
     * isPrimary shows the label and hides the more button, isSelect hides both action buttons, and
     * isChoosed switches to the highlighted background.
     */
    var isPrimary = false
    var isSelect = false
    var isChoosed = false

    var addressData: Address? = null

    override fun bindView(binding: ItemAdapterAddressBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterAddressBinding = ItemAdapterAddressBinding.inflate(inflater, parent, false)

    /**
     * A distinct view type id keeps FastAdapter from reusing this row's views for other item
     * types.
     */
    override val type: Int get() = R.id.item_adapter_address
    override fun initConfig() {
        initUI()
    }

    @SuppressLint("SetTextI18n")
    override fun initUI() {
        if (!Util.isTextEmpty(title)) {
            binding.title.text = title
        } else {
            binding.title.text = "Alamat belum lengkap"
        }
        if (!Util.isTextEmpty(name)) {
            binding.name.text = name
        } else {
            binding.name.text = "Mohon lengkapi alamatmu"
        }
        if (!Util.isTextEmpty(phone)) {
            binding.phone.text = phone
        } else {
            binding.phone.text = "-"
        }
        if (!Util.isTextEmpty(address)) {
            binding.address.text = address
        } else {
            binding.address.text = "-"
        }

        if (lat!! > 0.0) {
            binding.layoutPin.visibility = View.VISIBLE
        } else {
            binding.layoutPin.visibility = View.GONE
        }

        if (isPrimary) {
            binding.layoutLabel.visibility = View.VISIBLE
            binding.btnMore.visibility = View.GONE
        } else {
            binding.layoutLabel.visibility = View.GONE
            binding.btnMore.visibility = View.VISIBLE
        }

        // Checked after isPrimary so that in selection mode both buttons stay hidden even for a
        // non-primary address.
        if (isSelect) {
            binding.btnMore.visibility = View.GONE
            binding.btnEdit.visibility = View.GONE
        }

        if (isChoosed) {
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_soft_with_line_primary)
        } else {
            binding.layout.setBackgroundResource(R.drawable.rounded_bg_4dp_with_line_grey)
        }

        setListener()
    }

    /**
     * Listeners are set again on each bind, so a recycled view calls back with this item's id and
     * addressData.
     */
    override fun setListener() {
        binding.btnMore.setOnClickListener {
            // A primary address opens no options dialog; for other rows, activity and id must be
            // set or the click throws NullPointerException.
            if (!isPrimary) activity!!.showDialogMoreOption(id!!)
        }
        binding.btnEdit.setOnClickListener {
            // Requires activity and addressData to be set; a null value throws on click.
            activity!!.openEditAddress(addressData!!)
        }
    }
}
