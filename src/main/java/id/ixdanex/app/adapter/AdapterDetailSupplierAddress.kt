/*
 * A FastAdapter row that shows one supplier address with its region line, postal code, street, a
 * map thumbnail and a link to open more addresses. bindView calls only initConfig, which chains to
 * initUI, which ends by calling setListener, so every bind redraws and re-attaches the listeners.
 * Tapping the count row calls expandAddress on the owning DetailSupplierActivity. Tapping the
 * point text sends a geo: URI to an external map app.
 */
package id.ixdanex.app.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDetailSupplierAddressBinding
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.module.profile.supplier.DetailSupplierActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterDetailSupplierAddress(var context: Context) : AbstractBindingItem<ItemAdapterDetailSupplierAddressBinding>(), InitializerUi {

    /**
     * The number of further addresses. Any value above zero shows the count row.
     */
    var count: Int = 0
    var id: Long? = null
    var addressData: ResponseStoreAddress? = null

    /**
     * Set by the caller. While it is null, taps on the count row do nothing.
     */
    var activity: DetailSupplierActivity? = null

    lateinit var binding: ItemAdapterDetailSupplierAddressBinding

    override val type: Int
        get() = R.id.item_adapter_detail_supplier_address

    override fun bindView(binding: ItemAdapterDetailSupplierAddressBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterDetailSupplierAddressBinding {
        return ItemAdapterDetailSupplierAddressBinding.inflate(inflater, parent, false);
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        if (addressData != null) {
            binding.label0.text = addressData?.name

            if (addressData?.district != null) {
                // A non-null district also requires regency and province, because both are
                // unwrapped with !! and a null one throws. The pin-point layout is shown only in
                // this branch.
                binding.district.text = "" + addressData?.district?.name + ", " + addressData?.regency!!.name + ", " + addressData?.province!!.name

                binding.layoutPinPoint.visibility = View.VISIBLE
            } else {
                binding.district.text = ""
                binding.layoutPinPoint.visibility = View.GONE
            }

            binding.postalCode.text = addressData?.postal_code

            if (addressData?.street != null) {
                binding.addressDetail.text = addressData?.street
            } else {
                binding.addressDetail.text = ""
            }

            // A non-null coordinate_detail also requires lat and lng, because both are unwrapped
            // with !! to build the LatLng for the thumbnail.
            if (addressData?.coordinate_detail != null) {
                binding.detailAddressPoint.text = addressData?.coordinate_detail

                val mapLatLng = LatLng(addressData?.lat!!.toDouble(), addressData?.lng!!.toDouble())
                Util.loadImageThumbnailGoogelMap(context, mapLatLng, binding.mapImage, "blue", 25.0, 100, 100, 2)

                binding.mapImage.visibility = View.VISIBLE
            } else {
                binding.detailAddressPoint.text = ""
                binding.mapImage.visibility = View.GONE
            }
        }

        if (count > 0) {
            binding.layoutCount.visibility = View.VISIBLE
            // With count 3, the row is visible and the label embeds the number 3. With count 0,
            // the row is hidden.
            binding.labelCountAddress.text = "Lihat " + count + " Alamat lainnya"
        } else {
            binding.layoutCount.visibility = View.GONE
        }
        setListener()
    }

    override fun setListener() {
        binding.layoutCount.setOnClickListener { view ->
            if (activity != null) {
                activity?.expandAddress()
            }
        }

        binding.detailAddressPoint.setOnClickListener { view ->
            try {
                val lat = "" + addressData?.lat
                val lng = "" + addressData?.lng
                val intentUri = Uri.parse("geo:" + lat.toDouble() + "," + lng.toDouble() + "?q=" + lat.toDouble() + "," + lng.toDouble() + "(Lokasi)")
                val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
                // When no app handles the geo URI, ActivityNotFoundException triggers a snackbar
                // through BaseActivity, so context has to be a BaseActivity here.
                context.startActivity(mapIntent)
            } catch (x: ActivityNotFoundException) {
                (context as BaseActivity).showCustomSnackbar(context, binding.root, "Mohon pasang aplikasi map terlebih dahulu.", true, 10)
            } catch (ex: Exception) {

            }
        }
    }
}
