package id.ixdanex.app.module.profile.product

import android.annotation.SuppressLint
import android.view.View
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImageCreateProduct
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.ResponseStoreAddress
import id.ixdanex.app.model.supplier.ResponseSupplier
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.YoutubeHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

class UpdateProductNewActivity : BaseActivity() {
    private var product: ResponseProduct? = null
    private var commodityId = -1
    private var subCommodityId = -1
    private var harvestDateBefore: String? = null
    lateinit var youtubeHelper: YoutubeHelper
    private var isAgent = false

    private var selectSupplier: ResponseSupplier? = null
    private var selectSupplierAddress: ResponseStoreAddress? = null

    @SuppressLint("ResourceAsColor")
    fun loadData() {
        binding.inputName.setText(product!!.title)
        binding.inputDescription.setText(product!!.description)
        
        // An exact "0" is treated as unset and leaves the field empty. "0.0" would still be shown.
        if (product!!.length != null && product!!.length != "0") {
            binding.inputLength.setText(product!!.length)
        }

        if (product!!.width != null && product!!.width != "0") {
            binding.inputWidth.setText(product!!.width)

        }

        if (product!!.height != null && product!!.height != "0") {
            binding.inputHeight.setText(product!!.height)
        }

        // A video that is not an accepted YouTube URL hides its detail layout. A null video leaves
        // the layout as it is.
        if (product!!.video != null) {
            if (youtubeHelper.isYoutubeUrl(product!!.video!!) && youtubeHelper.checkVideoURL(
                    product!!.video!!
                )
            ) {
                binding.inputVideoLink.setText(product!!.video)
                youtubeHelper.getYoutubeInfo(product!!.video!!)
            } else {
                binding.layoutDetailVideoLink.visibility = View.GONE
            }
        }

        // category and sub_category and their ids must be non-null. Their ids are kept for later
        // use in this activity.
        val nameCategory = product!!.category!!.name
        commodityId = product!!.category!!.id!!
        val nameSubCategory = product!!.sub_category!!.name
        subCommodityId = product!!.sub_category!!.id!!

        binding.inputCategory.setTextColor(resources.getColor(R.color.grey_darker))
        binding.inputCategory.setText("$nameCategory / $nameSubCategory")

        // product_type_id 2 loads the grosir layout: a min/max price range and min purchase
        // instead of stock, discount and insurance.
        val isGrassProduct = product!!.product_type_id == 2
        var isInsurance = false
        
        if (product!!.insurance != null) {
            // Only 1 enables insurance; null or any other value leaves it off.
            isInsurance = product!!.insurance!! == 1
        }

        // Per-unit labels get a leading "/ ", e.g. "/ kg". unitMultiple alone takes the bare unit
        // name.
        val unit = "<span><b>/ " + product!!.unit?.name + "</b></span>"
        val unitRangePrice = "<span><b>" + product!!.unit?.name + "</b></span>"

        binding.selectUnit.text = Util.loadHtmlView(unit, binding.selectUnit)
        binding.selectPurchaseUnit.text = Util.loadHtmlView(unit, binding.selectPurchaseUnit)
        binding.unitMultiple.text = Util.loadHtmlView(unitRangePrice, binding.unitMultiple)
        binding.selectGrosirPurchaseUnit.text = Util.loadHtmlView(unit, binding.selectGrosirPurchaseUnit)
        binding.unitRangePrice.text = Util.loadHtmlView(unit, binding.unitRangePrice)
        binding.selectUnitDiscount.text = Util.loadHtmlView(unit, binding.selectUnitDiscount)
        binding.selectUnitMinPurchase.text = Util.loadHtmlView(unit, binding.selectUnitMinPurchase)

        if (!isGrassProduct) {
            binding.inputStock.setText(product!!.stock)
            binding.switchToGrosir.isChecked = false

            // The weight field is shown only for unit ids above 5.
            if (product!!.unit!!.id > 5) {
                binding.layoutWeight.visibility = View.VISIBLE
                val labelWeight = "<span><b> Berat </b></span> <span style='color : " + resources.getColor(R.color.grey) + "'>(Per " + product!!.unit!!.name + ")</span>"
                binding.labelWeight.text = Util.loadHtmlView(labelWeight, binding.labelWeight)
                Log.d("OkWeight", product!!.weight)
                val weight = product!!.weight
                // Converts the stored weight by a factor of 1000 and rounds half up to a whole
                // number, e.g. "1.2345" gives 1234.5, shown as "1235". A weight that is not
                // numeric makes BigDecimal throw.
                val weightConvertBig =
                    BigDecimal(weight).multiply(BigDecimal("1000")).setScale(0, RoundingMode.HALF_UP).toString()
                Log.d("OkWeightBig", weightConvertBig)
                binding.inputWeight.setText(weightConvertBig)
            }

            // Any discount other than exactly 0.0 takes the discounted path. There, normal_price
            // fills the price field and price is the discounted result.
            if (product!!.discount == 0.0) {
                binding.switchToDiscount.isChecked = false
                binding.inputPrice.setText(product!!.price)
            } else {
                binding.switchToDiscount.isChecked = true
                binding.inputPrice.setText(product!!.normal_price)
                binding.inputDiscount.setText(Util.getNominalWithScale(product!!.discount!!.toString()))
                binding.inputPriceDiscount.setText(product!!.price)
            }

            binding.switchToInsurance.isChecked = isInsurance
        } else {
            binding.switchToDiscount.isChecked = false
            binding.switchToGrosir.isChecked = true
            binding.inputMinPurchase.setText(product!!.min_purchase!!)
            if (product!!.unit!!.id > 5) {
                binding.layoutWeightGrosir.visibility = View.VISIBLE
                val labelWeight = "<span><b> Berat </b></span> <span style='color : " + resources.getColor(R.color.grey) + "'>(Per " + product!!.unit!!.name + ")</span>"
                binding.labelWeightGrosir.text = Util.loadHtmlView(labelWeight, binding.labelWeightGrosir)
                Log.d("OkWeight", product!!.weight)
                val weight = product!!.weight
                // Same conversion as the non-grosir branch, e.g. "0.5" gives "500".
                val weightConvertBig =
                    BigDecimal(weight).multiply(BigDecimal("1000")).setScale(0, RoundingMode.HALF_UP).toString()
                Log.d("OkWeightBig", weightConvertBig)
                binding.inputWeightGrosir.setText(weightConvertBig)
            }

            val minPrice = product!!.price!!
            val altPrice = product!!.alt_price!!
            // The upper bound is never below the base price
            val maxPrice = if (BigDecimal(altPrice) < BigDecimal(minPrice)) minPrice else altPrice
            binding.inputPriceMin.setText(minPrice)
            binding.inputPriceMax.setText(maxPrice)
        }

        var findLocation = false
        // The is_alive options are used only when the store has a shipping entry with id 5.
        // Otherwise the switch is forced off whatever the product holds.
        if (storeUser?.store_shipping != null) {
            for (data in storeUser?.store_shipping!!) {
                if (data.shipping_id != null && data.shipping_id!! == 5L) {
                    findLocation = true
                    break
                }
            }
        }

        if (findLocation) {
            // A value of 1 selects land and 2 selects water. Any other positive value turns the
            // switch on with neither radio checked.
            if (product?.is_alive()!! > 0) {
                binding.switchToIsAlive.isChecked = true

                if (product?.is_alive()!! == 1) {
                    binding.radioLand.isChecked = true
                } else if (product?.is_alive()!! == 2) {
                    binding.radioWater.isChecked = true
                }
            }
        } else {
            binding.switchToIsAlive.isChecked = false
        }

        //LOAD PHOTO
        for (data in product!!.photos!!) {
            val image = AdapterImageCreateProduct(this)
            image.id = data.id
            image.url = data.url
            image.primary = data.primary
            // updated_at is used as the signature, so a photo that changes on the server gets a
            // new signature.
            image.signature = data.updated_at
            adapter.add(image)
        }


        // SHOW LAYOUT
        if (adapter.adapterItemCount > 0) {
            binding.revListPhoto.visibility = View.VISIBLE
            binding.addPhoto.visibility = View.VISIBLE
            binding.btnAddPhoto.visibility = View.GONE
        }

        // The supplier section is filled only for store type id 3. A supplier present without an
        // address throws.
        if (storeUser.store_type != null && storeUser.store_type!!.id!! == 3) {
            if (product!!.supplier != null) {
                var listDataSelectSupplier = product!!.supplier!!
                selectSupplier = listDataSelectSupplier.detail
                val listAddressSupplier = ArrayList<ResponseStoreAddress>()
                listAddressSupplier.add(listDataSelectSupplier.address!!)
                selectSupplierAddress = listDataSelectSupplier.address

                binding.inputSupplier.setText(selectSupplier!!.name)
                binding.layoutSupplierAddress.visibility = View.VISIBLE
                binding.labelAddress.text = selectSupplierAddress!!.name
                // Parts are joined with ", " and null ones are skipped, e.g. street, district,
                // regency, province.
                var dataAddress: String? = selectSupplierAddress?.street
                if (selectSupplierAddress?.district != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.district?.name}"
                }
                if (selectSupplierAddress?.regency != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.regency?.name}"
                }
                if (selectSupplierAddress?.province != null){
                    dataAddress = "${dataAddress}, ${selectSupplierAddress?.province?.name}"
                }
                binding.supplierAddress.text = dataAddress

                if (isGrassProduct) {
                    binding.inputGrosirPurchasePrice.setText(listDataSelectSupplier.price)
                } else {
                    binding.inputPurchasePrice.setText(listDataSelectSupplier.price)
                }
            }

        }

        if (isAgent){
            val traceabilityUser = product?.user_traceability
            val logProduct = product?.log_product

            if (!Util.isTextEmpty(traceabilityUser?.user?.name)){
                binding.selectNameUser.setText(traceabilityUser?.user?.name)
                binding.selectNameUser.setTextColor(resources.getColor(R.color.grey_darker))
            }

            if (!Util.isTextEmpty(traceabilityUser?.name)){
                binding.selectDetailProduction.setText(traceabilityUser?.name)
                binding.selectDetailProduction.setTextColor(resources.getColor(R.color.grey_darker))
            }

            if (!Util.isTextEmpty(logProduct?.harvest_date)){
                // The raw server value is kept before it is reformatted for display.
                harvestDateBefore = logProduct?.harvest_date
                val dateHarvest = Util.convertDate(logProduct?.harvest_date, Constants.DATE_OUT_FORMAT_DEF5, Constants.DATE_OUT_FORMAT_DEF2)
                binding.selectDateProductHarvest.setText(dateHarvest)
                binding.selectDateProductHarvest.setTextColor(resources.getColor(R.color.grey_darker))
            }
        }

    }

}
