package id.ixdanex.app.module.inbox.chat

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.databinding.CustomDialogProductNegotiationBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.model.Transaction.ResponseTransaction
import id.ixdanex.app.module.cameraGallery.previewImage.PreviewImagesActivity
import id.ixdanex.app.module.marketplace.DetailProductActivity
import id.ixdanex.app.module.profile.transaction.TransactionDetailStoreActivity
import id.ixdanex.app.module.profile.transaction.TransactionDetailUserActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import java.math.BigDecimal

class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailChatMarketplaceBinding

    private var selectedProduct: ResponseProduct? = null
    private var selectedTransaction: ResponseTransaction? = null

    // Temp Image
    private var base64_photo: String? = null
    private var file_name_photo: String? = null
    private var file_type_photo: String? = null
    private var file_size_photo: String? = null

    // Others
    private var isStore = false
    private var idTransactionInvoice: String? = null

    // Show Dialog
    fun showDialogProductNegotiation(product: ResponseProduct) {
        // Any NumberFormatException below, such as a non-numeric price or a fractional
        // min_purchase reaching toInt, ends the method silently, and the dialog is never shown.
        try {
            scrollDown()
            // Bottom Sheet
            val mBottomSheetDialog = BottomSheetDialog(this@DetailChatMarketplaceActivity)

            val bindingDialog = CustomDialogProductNegotiationBinding.inflate(layoutInflater)
            mBottomSheetDialog.setContentView(bindingDialog.root)

            mBottomSheetDialog.setCanceledOnTouchOutside(false)

            val price = BigDecimal(product.price)
            val altPrice = BigDecimal(product.alt_price)
            val perUnit: String?
            val labelPerUnit: String
            if (product.unit != null) {
                perUnit = " / " + product.unit!!.name!!
                labelPerUnit = product.unit!!.name!!
            } else {
                perUnit = ""
                labelPerUnit = ""
            }

            val productString = "Rp " + id.ixdanex.app.util.Util.amountAdapterBig(product.price) +
                "- Rp " + id.ixdanex.app.util.Util.amountAdapterBig(product.alt_price) + perUnit
            val image = if (product.photo != null) {
                "${Constants.IMG_URL}${product.photo!!.url}"
            } else {
                "${Constants.IMG_URL}${product.photos!![0].url}"
            }

            // Set Value
            var countInt = 1
            var minPurchaseStr = "1"
            var minPrice = "0"
            if (product.price != null) {
                minPrice = product.price!!
            }
            // The upper bound falls back to minPrice when alt_price is missing or lower. With
            // price "50000" and alt_price "40000", maxPrice becomes "50000".
            var maxPrice = "0"
            if (product.alt_price != null) {
                maxPrice = product.alt_price!!
                if (BigDecimal(maxPrice) < BigDecimal(minPrice)) {
                    maxPrice = minPrice
                }
            } else {
                maxPrice = minPrice
            }

            // Min Purchase
            if (product.min_purchase != null) {
                // A minimum below 1, such as "0", is raised to "1" so the quantity can never start
                // at zero.
                if (BigDecimal(product.min_purchase!!) < BigDecimal("1")) {
                    minPurchaseStr = "1"
                } else {
                    minPurchaseStr = product.min_purchase!!
                }
            }

            val minPurchase = minPurchaseStr.toInt()
            // The quantity always starts at the minimum purchase, so the minus button starts
            // disabled.
            countInt = if (minPurchase == 1) 1 else minPurchase

            // Disable Minus Button if Equal MinPurchase
            if (countInt == minPurchase) {
                bindingDialog.btnMinus.background.setColorFilter(
                    this.resources.getColor(R.color.grey_btn_disable_cart),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                bindingDialog.btnMinus.background.setColorFilter(
                    this.resources.getColor(R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }

            bindingDialog.labelPerUnitQty.text = labelPerUnit
            bindingDialog.labelPerUnit.text = perUnit
            bindingDialog.titleProduct.text = product.title
            bindingDialog.priceProduct.text = productString
            bindingDialog.inputCount.setText(countInt.toString())

            id.ixdanex.app.util.Util.loadRoundedImageWithScale(
                this,
                image,
                bindingDialog.imageProduct,
                8,
                1,
                "",
                false,
                bindingDialog.imageProduct.width
            )

            bindingDialog.inputCount.addTextChangedListener(
                id.ixdanex.app.util.Util.amountTWWithComma(
                    bindingDialog.inputCount
                )
            )
            // The count is set again after the comma formatter is attached, so the initial value
            // is shown formatted.
            bindingDialog.inputCount.setText(countInt.toString())

            // Keeps the typed quantity at or above the minimum purchase
            bindingDialog.inputCount.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Empty text is left alone and countInt keeps its last value. Resetting the text
                // to minPurchase re-enters this method, but it then takes the else branch, so it
                // does not loop.
                override fun afterTextChanged(p0: Editable?) {
                    if (!TextUtils.isEmpty(bindingDialog.inputCount.text.toString())) {
                        val mValue = id.ixdanex.app.util.Util.getNominalIntNonDecimal(
                            bindingDialog.inputCount.text.toString()
                        )

                        if (mValue < minPurchase) {
                            showCustomSnackbar(
                                this@DetailChatMarketplaceActivity,
                                bindingDialog.root,
                                "Minimal Pembelian $minPurchaseStr",
                                true,
                                10
                            )
                            countInt = minPurchase
                            bindingDialog.inputCount.setText("$minPurchase")
                            bindingDialog.btnMinus.background.setColorFilter(
                                resources.getColor(R.color.grey_btn_disable_cart),
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            countInt = mValue
                            bindingDialog.btnMinus.background.setColorFilter(
                                resources.getColor(R.color.colorPrimary),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }
                }
            })

            bindingDialog.btnPlus.setOnClickListener {
                // setText re-runs the quantity watcher, which syncs countInt and re-enables the
                // minus button.
                countInt += 1
                bindingDialog.inputCount.setText(countInt.toString())
            }

            bindingDialog.btnMinus.setOnClickListener {
                // The minus button never takes the quantity below minPurchase.
                if (countInt > minPurchase) {
                    countInt -= 1
                    bindingDialog.inputCount.setText(countInt.toString())
                }
            }

            bindingDialog.inputPrice.addTextChangedListener(
                id.ixdanex.app.util.Util.amountTWWithComma(
                    bindingDialog.inputPrice
                )
            )
            // The offered price starts at the lowest allowed price.
            bindingDialog.inputPrice.setText(minPrice)

            bindingDialog.buttonCancel.setOnClickListener {
                mBottomSheetDialog.dismiss()
                // This clears the pending product so the next send does not attach it.
                selectedProduct = null
            }

            bindingDialog.buttonSend.setOnClickListener {
                var passVal = false
                var messageVal = ""
                // The accepted range is inclusive at both ends and is checked against price and
                // altPrice. With price 10000 and alt_price 15000, 9999 is rejected and 15000 is
                // sent.
                var sendNominal =
                    BigDecimal(id.ixdanex.app.util.Util.getNominal(bindingDialog.inputPrice.text.toString()))

                when {
                    sendNominal < price -> {
                        messageVal =
                            "Harga nego tidak boleh kurang dari Rp ${id.ixdanex.app.util.Util.amountAdapterBig(minPrice)}"
                    }
                    sendNominal > altPrice -> {
                        messageVal =
                            "Harga nego tidak boleh lebih dari Rp ${id.ixdanex.app.util.Util.amountAdapterBig(maxPrice)}"
                    }
                    else -> {
                        passVal = true
                    }
                }

                if (passVal) {
                    // Price and quantity are read back through getNominal to strip the display
                    // formatting before sending.
                    sendProductNegoMessage(
                        id.ixdanex.app.util.Util.getNominal(bindingDialog.inputPrice.text.toString()),
                        id.ixdanex.app.util.Util.getNominal(bindingDialog.inputCount.text.toString())
                            .toInt(),
                        product.id.toInt(),
                        mBottomSheetDialog
                    )
                    mBottomSheetDialog.dismiss()
                } else {
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        bindingDialog
                            .root,
                        messageVal,
                        true,
                        10
                    )
                }
            }
            mBottomSheetDialog.show()
            // The window exists only once the dialog is shown, so the transparent background is
            // set after show().
            mBottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: NumberFormatException) {
        }
    }

    fun openDetailProduct(messageId: Long) {
        val listItem = getAdapter().adapterItems
        val lastIndex = getAdapter().adapterItemCount - 1
        var index = 0

        // If no message id matches, index stays 0 and the first item is used.
        for (i in 0..lastIndex) {
            val comparedIds = listItem[i].id
            if (comparedIds != null && comparedIds == messageId) {
                index = i
                break
            }
        }
        val selectedMessage: AdapterMessageChat = listItem[index]

        // Only message types 5 and 6 open a product page. The slug is null when the message
        // carries no product.
        if (selectedMessage.typeMessage == 5 || selectedMessage.typeMessage == 6) {
            val resProduct = selectedMessage.product
            val resProductSlug = resProduct?.slug
            val intent = Intent(this, DetailProductActivity::class.java)
            intent.putExtra("slug", resProductSlug)
            startActivity(intent)
        }
    }

    fun viewInvoice(messageId: Long) {
        val listItem = getAdapter().adapterItems
        val lastIndex = getAdapter().adapterItemCount - 1
        var index = 0

        for (i in 0..lastIndex) {
            val comparedIds = listItem[i].id
            if (comparedIds != null && comparedIds == messageId) {
                index = i
                break
            }
        }
        val selectedMessage: AdapterMessageChat = listItem[index]

        Log.d("OkPositionType", "$index")
        Log.d("OkPositionType", "$index:${selectedMessage.typeMessage}")

        val placeActive = id.ixdanex.app.config.Constants.LOCATION_INVOICE

        // Type 7 messages must carry a transaction, or the !! throws. isStore picks the store-side
        // or buyer-side detail screen.
        if (selectedMessage.typeMessage != null && selectedMessage.typeMessage == 7) {
            idTransactionInvoice = selectedMessage.transaction!!.id.toString()
            if (!isStore) {
                val intent = Intent(this, TransactionDetailUserActivity::class.java)
                intent.putExtra("idTransaction", idTransactionInvoice)
                startActivity(intent)
            } else {
                val intent = Intent(this, TransactionDetailStoreActivity::class.java)
                intent.putExtra("idTransaction", idTransactionInvoice)
                startActivity(intent)
            }
        }
    }

    /**
     * Type 1 asks for camera access, and type 2 opens the file picker. Any other type does
     * nothing.
     */
    fun permission(type: Int) {
        val list = ArrayList<String>()
        when (type) {
            1 -> {
                list.add(Manifest.permission.CAMERA)
                // From Android 13, media reads use READ_MEDIA_IMAGES instead of the storage
                // permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                id.ixdanex.app.util.Util.getPermissionManifest(
                    this, list, {
                        // The denied notice is hidden only after every listed permission is
                        // granted through the callback.
                        binding.permissionDenied.visibility = View.GONE
                    },
                    resources.getString(R.string.text_for_accessing_your_camera)
                )
            }
            2 -> {
                // On Android 13 and later the SAF picker opens with no runtime permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Android 13
                    filePickerSaf()
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    id.ixdanex.app.util.Util.getPermissionManifest(
                        this, list, {
                            filePickerSaf()
                        },
                        resources.getString(R.string.text_for_accessing_your_file)
                    )
                }
            }
        }
    }

    // Sends the pending image, product or invoice; otherwise the typed text
    private fun onSendMessageClicked(view: View) {
        // Images take priority over product, invoice and text. file_name_photo and file_type_photo
        // must be set whenever base64_photo is, or the !! throws.
        if (base64_photo != null) {
            sendImageFileMessage(
                2,
                file_name_photo!!,
                file_type_photo!!,
                file_size_photo
            )
        } else if (selectedProduct != null) {
            sendProductMessage()
        } else if (selectedTransaction != null) {
            sendInvoiceMessage()
        } else {
            // Posting to the scroll view defers the send to the next UI pass. Blank or
            // whitespace-only input is never sent.
            binding.nestedScrollView.post {
                if (binding.inputMessage.getText().toString().trim().length > 0) {
                    sendTextMessage()
                }
            }
        }
    }

    /**
     * This may only run while a temp image is pending, since base64_photo is read with !!.
     */
    private fun onTempImageClicked(view: View) {
        var base64Array = ArrayList<String>()
        base64Array.add(base64_photo!!)

        // Preview the selected image
        val intent = Intent(this, PreviewImagesActivity::class.java)
        // The preview screen takes a list, so the single image is wrapped in one.
        intent.putExtra("base64_array", base64Array as java.io.Serializable)
        startActivity(intent)
    }

    private fun onCloseReplyClicked(view: View) {
        closeReply()
    }

    private fun onCloseTempImageClicked(view: View) {
        closeTempSelectedImage()
    }

    private fun onCloseTempProductClicked(view: View) {
        closeTempSelectedProduct()
    }

    private fun onCloseTempInvoiceClicked(view: View) {
        closeTempSelectedInvoice()
    }
}
