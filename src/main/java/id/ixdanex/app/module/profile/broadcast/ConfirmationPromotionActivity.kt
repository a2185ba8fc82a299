/*
 * Shows a summary of a promotion before it is submitted and, on confirmation, posts it to the
 * server as a broadcast. initConfig reads the promotion details from the launching Intent and the
 * token and store from the application object, then either builds the screen through initUI and
 * setListener or shows an error and closes. initUI fills the text fields and calls checkCondition,
 * which picks the store, product or demand card by promotion_type_id. The confirm button runs
 * createBroadcast, which sends a CreateBroadcastSchema built from the same fields, clears the
 * cached BitmapTempBase64 records in Realm on success and returns RESULT_OK with "isFinish" set.
 */
package id.ixdanex.app.module.profile.broadcast

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityConfirmationPromotionBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.model.EditPhoto
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.broadcast.CreateBroadcastSchema
import id.ixdanex.app.model.subscription.SubscriptionPackage
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmationPromotionActivity : BaseActivity() {
    var title: String? = null
    var description: String? = null
    /**
     * -1 means the Intent carried no type, and initConfig then closes the screen; 1, 2 and 3
     * select the store, product and demand paths in checkCondition and createBroadcast.
     */
    var promotion_type_id = -1
    /**
     * Each entry's subscriptions_packet_id picks a label in initUI, and the whole list is sent
     * unchanged in the request.
     */
    var subscriptions_package: ArrayList<SubscriptionPackage>? = null

    var storeUser: Store? = null
    var product: ResponseProduct? = null
    var demand: DemandProduct? = null

    var token: String? = null
    /**
     * Opened in initConfig and closed in onDestroy; the same instance is used for the delete after
     * a successful request.
     */
    lateinit var realm: Realm
    lateinit var service: APIHelper

    var link: String? = null
    lateinit var binding: ActivityConfirmationPromotionBinding

    /**
     * Attached to the request only when non-empty; extension_document gets a leading dot, so "pdf"
     * is sent as ".pdf".
     */
    var src_document: String? = null
    var extension_document: String? = null

    /**
     * Only decides whether the Insider analytics events are sent on display and on success.
     */
    var isInstagram = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmationPromotionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels a request still in flight so it is not left running after the screen is gone.
        if (callbackCreateBroadcast != null)
            callbackCreateBroadcast?.cancel()

        // The isInitialized check is needed because reading a lateinit property before assignment
        // throws, which happens if onDestroy runs before initConfig reaches the Realm line.
        if (this::realm.isInitialized && !realm.isClosed)
            realm.close()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        promotion_type_id = intent.getIntExtra("promotion_type_id", -1)
        title = intent.getStringExtra("title")
        description = intent.getStringExtra("description")
        isInstagram = intent.getBooleanExtra("isInstagram", false)
        // Both this list and promotion_type_id must be read before the check below, which decides
        // whether the screen is built at all.
        subscriptions_package = intent.getSerializableExtra("subscriptions_package") as ArrayList<SubscriptionPackage>?

        service = Util.getAPIHelper(this@ConfirmationPromotionActivity)!!
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this@ConfirmationPromotionActivity).token?.data

        product = intent.getSerializableExtra("product") as ResponseProduct?
        demand = intent.getSerializableExtra("demand") as DemandProduct?
        link = intent.getStringExtra("link")
        storeUser = IxdanexApplication.getInstance(this@ConfirmationPromotionActivity).storeUser

        // Both a type and a package list are required; otherwise an error snackbar is shown and
        // finish runs 500 ms later so the message is briefly visible.
        if (promotion_type_id != -1) {
            if (subscriptions_package != null) {
                initUI()
                setListener()
            } else {
                showCustomSnackbar(this@ConfirmationPromotionActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
                Handler().postDelayed({
                                          finish()
                                      }, 500)
            }
        } else {
            showCustomSnackbar(this@ConfirmationPromotionActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)
            Handler().postDelayed({
                                      finish()
                                  }, 500)
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Konfirmasi Promosi"

        binding.titlePromotion.text = title
        binding.descriptionPromotion.text = description

        var promotionPlace = ""
        // Labels are appended in list order, e.g. ids [6, 9] give "Push Notifikasi, Forum Ixdanex,
        // "; an id with no matching branch adds nothing.
        for (i in 0 until subscriptions_package!!.size) {
            when (subscriptions_package!![i].subscriptions_packet_id) {
                6L -> {
                    promotionPlace = promotionPlace + "Push Notifikasi, "
                }
                7L -> {
                    promotionPlace = promotionPlace + "Timeline Ixdanex, "
                }
                8L -> {
                    promotionPlace = promotionPlace + "Sosial Media (Facebook/Instagram), "
                }
                9L -> {
                    promotionPlace = promotionPlace + "Forum Ixdanex, "
                }
                31L -> {
                    promotionPlace = promotionPlace + "Instagram Ixdanex, "
                }
            }
        }

        // The trailing ", " is cut off, so "Push Notifikasi, Forum Ixdanex, " becomes "Push
        // Notifikasi, Forum Ixdanex". If no id matched, the field keeps its layout text.
        if (promotionPlace.lastIndexOf(", ") != -1) {
            promotionPlace = promotionPlace.substring(0, promotionPlace.lastIndexOf(", "))

            binding.promotionPlace.text = promotionPlace
        }

        // An empty or missing link is shown as "-" so the field is never left with layout text.
        if (!Util.isTextEmpty(link))
            binding.descriptionLinkProduct.text = link
        else
            binding.descriptionLinkProduct.text = "-"

        // Must run after the Intent and application fields are loaded in initConfig, since it
        // reads storeUser, product and demand.
        checkCondition()

        if (isInstagram)
            Util.sendDataToInsider(this, "confirmation_create_promotion_ads_instagram")
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        // Each tap runs createBroadcast, which disables this button until a response or failure
        // arrives.
        binding.buttonConfirm.setOnClickListener {
            createBroadcast()
        }
    }

    /**
     * Type 1 shows the store card, 2 the product card, and any other value the demand card; each
     * branch fills its card only when its object is non-null, otherwise the layout keeps its
     * default visibility.
     */
    fun checkCondition() {
        var subtotal = ""
        when (promotion_type_id) {
            1 -> {
                if (storeUser != null) {
                    if (storeUser!!.store_type != null) {
                        // Store type id 1 hides the store type row; any other type shows its name
                        // and badge image.
                        if (storeUser!!.store_type!!.id == 1) {
                            binding.storeInfo.visibility = View.GONE
                        } else {
                            binding.storeInfo.visibility = View.VISIBLE

                            binding.storeType.text = storeUser?.store_type?.name
                            Util.loadCircleImage(this@ConfirmationPromotionActivity, "${Constants.IMG_URL}${storeUser?.store_type?.image}", binding.storeBadge, "")
                        }
                    }

                    // Image URLs are Constants.IMG_URL plus the relative path; the photo's
                    // updated_at goes in as the last argument to loadCircleImage.
                    Util.loadCircleImage(this@ConfirmationPromotionActivity, "${Constants.IMG_URL}${storeUser?.photo?.url}", binding.storePhoto, "${storeUser?.photo?.updated_at}")
                    binding.storeName.text = storeUser?.name
                    binding.storeDesc.text = storeUser?.description
                    binding.layoutStore.visibility = View.VISIBLE
                    binding.layoutProduct.visibility = View.GONE
                    binding.layoutDemand.visibility = View.GONE
                }
            }
            2 -> {
                if (product != null) {
                    binding.layoutStore.visibility = View.GONE
                    binding.layoutProduct.visibility = View.VISIBLE
                    binding.layoutDemand.visibility = View.GONE

                    binding.layoutProduct.visibility = View.VISIBLE

                    binding.labelGrosir.visibility = View.GONE
                    binding.priceNormal.visibility = View.GONE
                    binding.discount.visibility = View.GONE

                    binding.nameProduct.text = Util.checkSensored(product?.title)
                    // Any product type other than 2 shows a single price; type 2 shows the grosir
                    // label and a price range instead.
                    if (product?.product_type_id != 2) {
                        binding.labelGrosir.visibility = View.GONE

                        // The discount is force-unwrapped, so a null discount throws; only a value
                        // above zero takes the discounted branch.
                        val nominalDiscount = product?.discount!! > 0
                        var nominalPrice = if (nominalDiscount) {
                            "${getString(R.string.text_idr)}${Util.amountAdapterBig(product?.price)}"
                        } else {
                            "${getString(R.string.text_idr)}${Util.amountAdapterBig(product?.price)}"
                        }

                        var unit = ""
                        if (product?.unit != null)
                            unit = " / ${product?.unit?.name}"

                        // With packet 1 the shown price is for min_purchase units, e.g. price
                        // "15000" and min_purchase "3" give 45000 and the unit " /3 <unit name>";
                        // a null or "0" min_purchase keeps the multiplier at 1.
                        var minPurchase = "1"
                        // check with value packet
                        if (product?.packet == 1) {
                            if (product?.min_purchase != null && !product?.min_purchase.equals("0"))
                                minPurchase = product?.min_purchase!!

                            // BigDecimal parses the price and min_purchase strings, so a
                            // non-numeric value throws NumberFormatException.
                            val finalPrice = BigDecimal(product?.price!!).multiply(BigDecimal(minPurchase))
                            nominalPrice = "${getString(R.string.text_idr)}${Util.amountAdapterBig(finalPrice.toString())}"
                            if (product?.unit != null)
                                unit = " /${Util.amountAdapterBig(minPurchase)} ${product?.unit?.name}"
                        }

                        // The struck-through normal price is scaled the same way, e.g.
                        // normal_price 20000 with min_purchase 3 shows 60000, next to the
                        // discounted subtotal.
                        if (nominalDiscount) {
                            subtotal = "$nominalPrice$unit"
                            val normalPrice = if (product?.packet == 1) {
                                BigDecimal(product?.normal_price!!).multiply(BigDecimal(minPurchase)).toString()
                            } else {
                                product?.normal_price
                            }
                            binding.priceNormal.visibility = View.VISIBLE
                            binding.discount.visibility = View.VISIBLE
                            // discount.toInt() drops the fraction, so a discount of 12.5 is shown
                            // as 12.
                            binding.discount.text = "Diskon  ${Util.getNominal("${product?.discount?.toInt()!!}")}%"
                            binding.priceNormal.text = "Rp ${Util.amountAdapterBig(normalPrice)}${unit}"
                            // OR-ing the flag adds strike-through while keeping any paint flags
                            // already set.
                            binding.priceNormal.paintFlags = binding.priceNormal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            binding.priceNormal.visibility = View.GONE
                            binding.discount.visibility = View.GONE

                            subtotal = "$nominalPrice$unit"
                        }

                        binding.priceProduct.text = subtotal
                    } else {
                        binding.labelGrosir.visibility = View.VISIBLE

                        // Both prices set gives "min - max/unit", one zero shows only the other,
                        // and both zero shows "-".
                        var unit = product?.unit?.name
                        val minPrice = product!!.price!!.toLong()
                        val maxPrice = product!!.alt_price!!.toLong()

                        if (minPrice != 0L && maxPrice != 0L)
                            binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("" + minPrice)} " +
                                    "- ${Util.amountAdapterBig("" + maxPrice)}/$unit"
                        else if (minPrice != 0L)
                            binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("" + minPrice)}" +
                                    "/$unit"
                        else if (maxPrice != 0L)
                            binding.priceProduct.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("" + maxPrice)}" +
                                    "/$unit"
                        else
                            binding.priceProduct.text = "${getString(R.string.text_idr)} - /$unit"
                    }

                    // With no photo the path stays empty, so the loader gets Constants.IMG_URL
                    // alone.
                    var imagePath = ""
                    var titleImagePath = ""
                    if (product?.photo != null) {
                        imagePath = "${product?.photo?.url}"
                        titleImagePath = "${product?.photo?.updated_at}"
                    }

                    Util.loadRoundedImage(this@ConfirmationPromotionActivity,
                                          Constants.IMG_URL + imagePath,
                                          binding.photoProduct, 4, 1, titleImagePath)
                }
            }
            else -> {
                if (demand != null) {
                    binding.layoutStore.visibility = View.GONE
                    binding.layoutProduct.visibility = View.GONE
                    binding.layoutDemand.visibility = View.VISIBLE

                    binding.nameDemand.text = Util.checkSensored(demand?.title)
                    // Start and end prices are force-unwrapped and follow the same four-way range
                    // rule as the grosir product price, without a unit.
                    val minPrice = demand?.start_price!!
                    val maxPrice = demand?.end_price!!

                    if (minPrice != 0L && maxPrice != 0L)
                        binding.demandPrice.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(
                            "" + minPrice)} " +
                                "- ${Util.amountAdapterBig("" + maxPrice)}"
                    else if (minPrice != 0L)
                        binding.demandPrice.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig("" + minPrice)}"
                    else if (maxPrice != 0L)
                        binding.demandPrice.text = "${getString(R.string.text_idr)} ${Util.amountAdapterBig(
                            "" + maxPrice)}"
                    else
                        binding.demandPrice.text = "${getString(R.string.text_idr)} - "


                    var imagePath = ""
                    var titleImagePath = ""
                    if (demand?.photo != null) {
                        imagePath = "${demand?.photo!!.url}"
                        titleImagePath = "${demand?.photo!!.updated_at}"
                    }

                    Util.loadRoundedImage(this@ConfirmationPromotionActivity,
                                          Constants.IMG_URL + imagePath,
                                          binding.photoDemand, 4, 1, titleImagePath)
                }
            }
        }
    }

    /**
     * Holds the latest request so onDestroy can cancel it; it is replaced on every call, including
     * retries.
     */
    var callbackCreateBroadcast: Call<GeneralSchema>? = null
    fun createBroadcast(){
        // Disabling the button blocks duplicate submissions; it is re-enabled on an error
        // response, on failure, or just before finishing after success.
        binding.buttonConfirm.isEnabled = false

        showLoading()

        // Retry dismisses the error dialog and runs the whole method again, rebuilding the schema
        // from the current fields.
        val onRetry = View.OnClickListener {
            getDialog()?.dismiss()

            createBroadcast()
        }

        val onCancel = View.OnClickListener {
            getDialog()?.dismiss()
        }

        val schema = CreateBroadcastSchema()
        schema.title = title
        schema.description = description
        // Only the id for the chosen type is set; a type other than 1, 2 or 3 sends none of the
        // three ids.
        when(promotion_type_id){
            1-> {
                schema.store_id = storeUser?.id
            }
            2-> {
                schema.product_id = product?.id
            }
            3-> {
                schema.request_id = demand?.id
            }
        }

        if (!Util.isTextEmpty(src_document)){
            val image = EditPhoto()
            image.extension = ".$extension_document"
            image.src = src_document
            schema.document = image
        }

        schema.link = link
        if (subscriptions_package != null)
            schema.subscriptions_package = subscriptions_package!!

        // The call is enqueued asynchronously; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the views can be touched directly.
        callbackCreateBroadcast = service.createBroadcast("bearer ${token}", schema)
        callbackCreateBroadcast?.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // Closes the loading dialog opened by showLoading before either result path runs.
                checkDialogDismissable(getDialog())

                if(response.isSuccessful){
                    if (isInstagram)
                        Util.sendDataToInsider(this@ConfirmationPromotionActivity, "success_create_promotion_ads_instagram")

                    showCustomSnackbar(this@ConfirmationPromotionActivity, binding.root, "${response.body()?.message}", false, 10)

                    // All BitmapTempBase64 records are deleted in one transaction, on the Realm
                    // instance opened in initConfig.
                    realm.beginTransaction()
                    realm.delete(BitmapTempBase64::class.java)
                    realm.commitTransaction()

                    // The 500 ms delay lets the success snackbar appear before the screen closes;
                    // the caller receives RESULT_OK with "isFinish" true.
                    Handler().postDelayed({
                                              binding.buttonConfirm.isEnabled = true

                                              val callback = Intent()
                                              callback.putExtra("isFinish", true)
                                              setResult(Activity.RESULT_OK, callback)
                                              finish()
                                          }, 500)
                }else{
                    // On a non-2xx response the screen stays open with the parsed error shown so
                    // the user can tap confirm again.
                    binding.buttonConfirm.isEnabled = true

                    showCustomSnackbar(this@ConfirmationPromotionActivity,
                                       binding.root,
                                       "${Util.parseError(response)}",
                                       true,
                                       10)
                }
            }

            // Network or conversion failures go to handleLoadFailure with the retry and cancel
            // listeners built above.
            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                binding.buttonConfirm.isEnabled = true

                checkDialogDismissable(getDialog())

                handleLoadFailure(t, onRetry, onCancel)
            }
        })
    }
}
