/*
 * Binds one editable supplier address row in a FastAdapter list and sends its clicks to whichever
 * of the create or update supplier screens is set. bindView stores the binding and calls
 * initConfig, which calls initUI. initUI sets the delete button, fills the fields from addressData
 * through loadData, and only then attaches listeners. The two text watchers write the typed postal
 * code and street back into addressData, creating it on first input. They are kept in fields so
 * the same instances can be detached on unbind or rebind. The row id names this address in each
 * callback to the screen.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFormSupplierAddressBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.module.profile.supplier.CreateSupplierActivity
import id.ixdanex.app.module.profile.supplier.UpdateSupplierActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFormSupplierAddress(var context: Context) : AbstractBindingItem<ItemAdapterFormSupplierAddressBinding>(),
    InitializerUi {
    /**
     * Set on each bind, and every method below reads it, so none of them may run before bindView.
     */
    lateinit var binding: ItemAdapterFormSupplierAddressBinding
    var createActivity: CreateSupplierActivity? = null
    var updateActivity: UpdateSupplierActivity? = null
    var id: Long? = null

    /**
     * loadData copies this into the views, and the text watchers update it as the user types.
     */
    var addressData: Address? = null

    /**
     * Held so the watcher attached in one bind can be removed later. Without removal, a recycled
     * view would keep an earlier item's watcher and write its edits into that item's addressData.
     */
    private var postalCodeWatcher: TextWatcher? = null
    private var addressDetailWatcher: TextWatcher? = null

    var isNew = false
    override fun bindView(
        binding: ItemAdapterFormSupplierAddressBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
    }

    /**
     * Detaches this item's watchers when its view is released, so text later set on the recycled
     * view cannot reach this item's addressData.
     */
    override fun unbindView(binding: ItemAdapterFormSupplierAddressBinding) {
        binding.inputPostalCode.removeTextChangedListener(postalCodeWatcher)
        binding.inputAddressDetail.removeTextChangedListener(addressDetailWatcher)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterFormSupplierAddressBinding {
        val binding = ItemAdapterFormSupplierAddressBinding.inflate(
            inflater,
            parent,
            false
        )
        return binding
    }

    override fun initConfig() {
        initUI()
    }

    /**
     * Resets the fields and sections to an empty state first and then fills them from addressData,
     * so a recycled view does not keep another item's values. Example: an address with a district
     * but no coordinate_detail shows the district text and the pin-point row. In that case the map
     * image and the update link stay hidden and the next icon stays visible.
     */
    fun loadData(){
        binding!!.inputLabel.setText("")
        binding!!.inputDistrict.setText("")
        // loadData also runs with this item's own watchers attached, and "" would clear its postal code and street.
        binding!!.inputPostalCode.setText(addressData?.postal_code)
        binding!!.inputAddressDetail.setText(addressData?.street)
        binding!!.detailAddressPoint.setText("")
        binding!!.layoutPinPoint.visibility = View.GONE
        binding!!.mapImage.visibility = View.GONE
        binding!!.updateDetailPoint.visibility = View.GONE
        binding!!.iconNext.visibility = View.VISIBLE
        if (addressData!=null){
            binding!!.inputLabel.setText(addressData!!.name)
            if (addressData!!.district!=null){
                // Shows the location as "district, regency, province", so district A, regency B
                // and province C give "A, B, C". It also switches the text to the darker grey.
                binding!!.inputDistrict.setText(addressData!!.district!!.name+", "+addressData!!.regency!!.name+", "+
                        addressData!!.province!!.name)
                binding!!.inputDistrict.setTextColor(context.getResources().getColor(R.color.grey_darker))
                binding!!.layoutPinPoint.visibility= View.VISIBLE
            }
            binding!!.inputPostalCode.setText(addressData!!.postal_code)
            if (addressData!!.street!=null){
                binding!!.inputAddressDetail.setText(addressData!!.street)
            }
            // A non-null coordinate_detail decides that a pin exists. lat and lng are then read as
            // its position, the map thumbnail is shown, and the next icon is swapped for the
            // update link.
            if (addressData!!.coordinate_detail!=null){
                binding!!.detailAddressPoint.setText(addressData!!.coordinate_detail)
                var location = LatLng(addressData!!.lat!!,addressData!!.lng!!)
                Util.loadImageThumbnailGoogelMap(context,location,binding!!.mapImage,"blue",25.0,100,100,2)
                binding!!.mapImage.visibility = View.VISIBLE
                binding!!.updateDetailPoint.visibility = View.VISIBLE
                binding!!.iconNext.visibility = View.GONE
            }

        }
    }

    override fun initUI() {
        // isFirst hides the delete button for this row, and every other row shows it.
        if (isFirst){
            binding!!.delete.visibility = View.GONE
        }else {
            binding!!.delete.visibility = View.VISIBLE
        }
        loadData()
        setListener()
    }

    override fun setListener() {
        // Each click goes to every screen that is set, so if both are set, both receive it. id
        // must be non-null by the time the user clicks.
        binding!!.label5.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.showDialogSearchDistrict(id!!)
            }
            if (updateActivity!=null){
                updateActivity!!.showDialogSearchDistrict(id!!)
            }
        }
        binding!!.inputDistrict.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.showDialogSearchDistrict(id!!)
            }
            if (updateActivity!=null){
                updateActivity!!.showDialogSearchDistrict(id!!)
            }
        }
        // Removing the previous instance before adding a new one keeps one watcher per field when
        // initUI runs again on the same view.
        binding!!.inputPostalCode.removeTextChangedListener(postalCodeWatcher)
        binding!!.inputPostalCode.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Whitespace-only input sets the field to null, and only if addressData exists.
                // Any other input is stored untrimmed, so " 40111 " keeps its spaces. When no
                // Address exists yet, non-blank input creates an empty one first.
                if (s.toString().trim().length != 0) {
                    if (addressData==null){
                        addressData = Address()
                    }
                    addressData?.postal_code=s.toString()
                } else {
                    addressData?.postal_code=null
                }
            }
        }.also { postalCodeWatcher = it })
        binding!!.inputAddressDetail.removeTextChangedListener(addressDetailWatcher)
        binding!!.inputAddressDetail.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim().length != 0) {
                    if (addressData==null){
                        addressData = Address()
                    }
                    addressData?.street=s.toString()
                } else {
                    addressData?.street=null
                }
            }
        }.also { addressDetailWatcher = it })
        // Both the pin-point row and the update link open pin placement with the district text as
        // displayed. That text is "" when no district has been chosen.
        binding!!.layoutPinPoint.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.addPinPoint(id!!,binding!!.inputDistrict.text.toString())
            }
            if (updateActivity!=null){
                updateActivity!!.addPinPoint(id!!,binding!!.inputDistrict.text.toString())
            }
        }
        binding!!.updateDetailPoint.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.addPinPoint(id!!,binding!!.inputDistrict.text.toString())
            }
            if (updateActivity!=null){
                updateActivity!!.addPinPoint(id!!,binding!!.inputDistrict.text.toString())
            }
        }
        // Unlike the other callbacks, adding an address passes no row id.
        binding!!.btnAddAddress.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.addAddress()
            }
            if (updateActivity!=null){
                updateActivity!!.addAddress()
            }
        }
        // Passes this row's id to the screen's delete handler.
        binding!!.delete.setOnClickListener {
            if (createActivity!=null){
                createActivity!!.deleteAddress(id!!)
            }
            if (updateActivity!=null){
                updateActivity!!.deleteAddress(id!!)
            }
        }
    }

    /**
     * Read by initUI on each bind, so it must be set before the item is bound for the delete
     * button to match.
     */
    var isFirst = false
    override val type: Int get() {
        return R.id.item_adapter_form_supplier_address
    }
}
