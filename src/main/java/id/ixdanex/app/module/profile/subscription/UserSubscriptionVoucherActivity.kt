/*
 * Shows the signed-in user's vouchers for a subscription purchase and lets them pick one, redeem a
 * new code, or drop the current choice, returning the result to the caller. initConfig reads the
 * purchase total and any preselected voucher from the intent, then initUI wires two lists and
 * calls getVouchers. getVouchers sorts each returned voucher into a usable or unusable list using
 * canUseVoucher and beforeNow. Clicking a usable row updates the chosen flags and the discount
 * preview in setDataVoucher. The two bottom buttons end the screen with RESULT_OK, and
 * claimVoucher reloads both lists after a successful redemption.
 */
package id.ixdanex.app.module.profile.subscription

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterUserVoucher
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityUserSubscriptionVoucherBinding
import id.ixdanex.app.databinding.CustomDialogDescriptionBinding
import id.ixdanex.app.databinding.ItemAdapterUserVoucherBinding
import id.ixdanex.app.model.ResponseVoucher
import id.ixdanex.app.model.ResponseVoucherProduct
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseDetailVoucherSchema
import id.ixdanex.app.model.schema.ResponseGetListVoucherSchema
import id.ixdanex.app.module.profile.voucher.DetailVoucherActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class UserSubscriptionVoucherActivity : BaseActivity() {

    private lateinit var binding: ActivityUserSubscriptionVoucherBinding

    /**
     * Set in initConfig only when totalTransaction is present, so every request method depends on
     * initConfig having taken that branch.
     */
    lateinit var service: APIHelper
    var token: Token? = null

    /**
     * Each in-flight request is kept in one of these fields so onDestroy can cancel it.
     * getVouchers and getStaticVoucher share callbackGetVoucher, so only the most recently started
     * list request can be cancelled.
     */
    var callbackDetailVoucher: Call<ResponseDetailVoucherSchema>? = null
    var callbackGetVoucher: Call<ResponseGetListVoucherSchema>? = null
    var callbackClaimVoucher: Call<GeneralSchema>? = null

    /**
     * Rows for vouchers that canUseVoucher accepted. They are the only rows the usable-list click
     * handler and the "use" button inspect for the chosen flag.
     */
    lateinit var adapter: ItemAdapter<AdapterUserVoucher>
    lateinit var fastAdapter: FastAdapter<AdapterUserVoucher>

    /**
     * Rows for vouchers that failed canUseVoucher. Clicking one only opens the detail sheet and
     * never changes the chosen voucher.
     */
    lateinit var adapterCantUse: ItemAdapter<AdapterUserVoucher>
    lateinit var fastAdapterCantUse: FastAdapter<AdapterUserVoucher>

    /**
     * Starts as the voucher passed in by the caller and stays that value until a bottom button is
     * pressed. setDataVoucher(null) uses it to choose between showing the "don't use" button and
     * hiding the bottom bar.
     */
    var selectVoucher: ResponseVoucher? = null

    /**
     * Expanded state of the usable section, which starts open. Each tap on layoutVoucher flips it
     * and swaps the arrow icons.
     */
    var isExpanse = true
    /**
     * Expanded state of the unusable section, which starts closed. getVouchers forces it open when
     * no usable voucher exists, so the next tap closes it.
     */
    var isExpanse2 = false
    /**
     * The purchase amount as a decimal string from the intent. It is parsed with BigDecimal in
     * setDataVoucher and canUseVoucher.
     */
    var totalTransaction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSubscriptionVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Cancels the pending requests before the activity is torn down, so their callbacks do not
     * touch the destroyed views.
     */
    override fun onDestroy() {
        callbackGetVoucher?.cancel()
        callbackClaimVoucher?.cancel()
        callbackDetailVoucher?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // totalTransaction is required. Without it the activity finishes before any adapter or
        // listener exists, and the lateinit fields are never read.
        totalTransaction = intent?.getStringExtra("totalTransaction")
        selectVoucher = intent?.getSerializableExtra("selectVoucher") as ResponseVoucher?

        if (totalTransaction != null) {
            service = Util.getAPIHelper(this@UserSubscriptionVoucherActivity)!!
            token = IxdanexApplication.getInstance(this@UserSubscriptionVoucherActivity).token

            adapter = ItemAdapter()
            fastAdapter = FastAdapter.with(adapter)

            adapterCantUse = ItemAdapter()
            fastAdapterCantUse = FastAdapter.with(adapterCantUse)
            initUI()
        } else {
            finish()
        }
    }

    /**
     * The lists are bound before getVouchers starts, so rows added by its callback show up in
     * place. setDataVoucher runs right away with the caller's voucher, so its discount appears
     * before the list arrives.
     */
    override fun initUI() {
        binding.toolbar.title.text = "Pakai Promo"
        binding.revListVoucher.layoutManager =
            LinearLayoutManager(this@UserSubscriptionVoucherActivity)
        binding.revListVoucher.adapter = fastAdapter
        binding.revListVoucher.isNestedScrollingEnabled = false

        binding.revListVoucherCantUse.layoutManager =
            LinearLayoutManager(this@UserSubscriptionVoucherActivity)
        binding.revListVoucherCantUse.adapter = fastAdapterCantUse
        binding.revListVoucherCantUse.isNestedScrollingEnabled = false
        getVouchers()
        setDataVoucher(selectVoucher)

        setListener()
    }

    /**
     * Fills the bottom bar with the discount a voucher gives on totalTransaction. A nonzero value
     * is a percentage capped at max. For example, value 10 on a total of 150000 gives 15000, which
     * is under a max of 20000 and so is shown; on a total of 300000 it gives 30000, so the max of
     * 20000 is shown instead. When value is 0, max is used as a flat amount.
     */
    fun setDataVoucher(voucher: ResponseVoucher?) {
        if (voucher != null) {
            var discountVal = voucher.max
            if (voucher.value != 0) {
                val discount = "${voucher.value}"
                val percentage = BigDecimal(discount)
                    .multiply(BigDecimal(totalTransaction))
                    .divide(BigDecimal("100"))
                    .toString()

                // The cap is kept only when the percentage is strictly larger. An equal result
                // shows the percentage figure, which has the same value.
                discountVal = if (BigDecimal(percentage) > BigDecimal((discountVal))) {
                    discountVal!!
                } else {
                    percentage
                }
            } else {
                discountVal = voucher.max!!
            }

            binding.label3.visibility = View.VISIBLE
            binding.label3.text = "Potongan diskon sebesar "
            binding.price.text = "Rp ${Util.amountAdapterBig(discountVal)}"
            binding.price.visibility = View.VISIBLE
            binding.buttonUseVoucher.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
            binding.buttonNotUseVoucher.visibility = View.GONE
        } else {
            binding.price.text = "0"
            if (selectVoucher != null) {
                binding.label3.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.buttonUseVoucher.visibility = View.GONE
                binding.buttonNotUseVoucher.visibility = View.VISIBLE
            } else {
                binding.layoutBottom.visibility = View.GONE
                binding.buttonNotUseVoucher.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Reads the chosen voucher from the usable rows at click time. If no row is chosen, the
        // result carries no selectVoucher extra, which matches the "don't use" button. Both paths
        // set isFinish to true.
        binding.buttonUseVoucher.setOnClickListener {

            selectVoucher = null

            for (itemAdapter in adapter.adapterItems) {
                if (itemAdapter.isChoosed) {
                    selectVoucher = itemAdapter.voucherData
                    break
                }
            }

            val data = Intent()
            data.putExtra("isFinish", true)
            if (selectVoucher != null) {
                data.putExtra("selectVoucher", selectVoucher!!)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        binding.buttonNotUseVoucher.setOnClickListener {
            selectVoucher = null
            val data = Intent()
            data.putExtra("isFinish", true)
            setResult(Activity.RESULT_OK, data)
            finish()
        }


        // Only restyles the claim button to show whether the trimmed input is empty. Claiming
        // itself is guarded separately in the click handler.
        binding.inputVoucher.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var sVoucher = s.toString()
                if (sVoucher.trim().isNotEmpty()) {
                    binding.buttonClaimVoucher.setTextColor(resources.getColor(R.color.white))
                    binding.buttonClaimVoucher.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                } else {
                    binding.buttonClaimVoucher.setTextColor(resources.getColor(R.color.grey4))
                    binding.buttonClaimVoucher.setBackgroundResource(R.drawable.rounded_bg_8dp_grey_super_soft3)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Whitespace-only input sends no request, but the keyboard is hidden in every case.
        binding.buttonClaimVoucher.setOnClickListener {

            val sVoucher = binding.inputVoucher.text.toString()
            if (sVoucher.trim().isNotEmpty()) {
                claimVoucher(sVoucher)
            }
            Util.hideKeyboard(this)
        }

        binding.layoutVoucher.setOnClickListener {
            if (isExpanse) {
                isExpanse = false
                binding.iconDown.visibility = View.VISIBLE
                binding.iconUp.visibility = View.INVISIBLE
                binding.revListVoucher.visibility = View.GONE

            } else {
                isExpanse = true
                binding.iconDown.visibility = View.INVISIBLE
                binding.iconUp.visibility = View.VISIBLE
                binding.revListVoucher.visibility = View.VISIBLE
            }
        }

        binding.layoutVoucherCantUse.setOnClickListener {
            if (isExpanse2) {
                isExpanse2 = false
                binding.iconDown11.visibility = View.VISIBLE
                binding.iconUp11.visibility = View.INVISIBLE
                binding.revListVoucherCantUse.visibility = View.GONE

            } else {
                isExpanse2 = true
                binding.iconDown11.visibility = View.INVISIBLE
                binding.iconUp11.visibility = View.VISIBLE
                binding.revListVoucherCantUse.visibility = View.VISIBLE
            }
        }

        // Selection is single-choice. The clicked row's flag is toggled and every other usable row
        // is cleared, so clicking a chosen row again leaves nothing chosen and setDataVoucher
        // receives null. Rows marked as not usable open the detail sheet instead. The handler
        // returns false, reporting the click as not consumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->

            if (item.canUse) {
                var tempVoucher: ResponseVoucher? = null
                for (voucher in this@UserSubscriptionVoucherActivity.adapter.adapterItems) {
                    if (item.id == voucher.id) {
                        voucher.isChoosed = !voucher.isChoosed
                    } else {
                        voucher.isChoosed = false
                    }

                    if (voucher.isChoosed) tempVoucher = voucher.voucherData
                }
                fastAdapter.notifyAdapterDataSetChanged()
                setDataVoucher(tempVoucher)
            } else {
                showDialogDetailVoucher(item.voucherData!!)
            }

            false
        }

        // Binds to the seeDetail view inside each usable row, so tapping it opens the detail sheet
        // without changing the selection. Views whose binding is not ItemAdapterUserVoucherBinding
        // get no hook.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterUserVoucher>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*> && ((viewHolder as BindingViewHolder<*>).binding is ItemAdapterUserVoucherBinding)) {
                    val binding =
                        (viewHolder as BindingViewHolder<*>).binding as ItemAdapterUserVoucherBinding
                    binding.seeDetail
                } else {
                    null
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterUserVoucher>,
                item: AdapterUserVoucher
            ) {
                showDialogDetailVoucher(item.voucherData!!)
            }
        })

        fastAdapterCantUse.onClickListener = { v, adapter, item, position ->
            if (!item.canUse) {
                showDialogDetailVoucher(item.voucherData!!)
            }
            false
        }

    }

    /**
     * Builds the Indonesian description from voucher_type_id: 1 is cashback points, 2 is shipping
     * discount, 3 is purchase discount and 7 is subscription discount. Any other type gets only
     * the title and an empty body. The amount is max in rupiah when value is 0, and otherwise
     * value followed by a percent sign, so value 15 reads "15%".
     */
    fun showDialogDetailVoucher(voucher: ResponseVoucher) {
        val bDialog = BottomSheetDialog(this@UserSubscriptionVoucherActivity)
        val dialogBinding = CustomDialogDescriptionBinding.inflate(layoutInflater)
        bDialog.setContentView(dialogBinding.root)
        dialogBinding.buttonClose.setOnClickListener {
            bDialog.dismiss()
        }

        dialogBinding.textDesc.text = voucher.title
        val nominal = "${voucher.value}%"

        var descFull = ""
        if (voucher.voucher_type_id != null && voucher.voucher_type_id == 1) { // cashback
            val amount = if (voucher.value == 0) Util.amountAdapterBig(voucher.max) else nominal
            descFull = "Voucher ${voucher.title} untuk mendapatkan cashback poin sebesar $amount dari total belanja"

            descFull += "\n\nSyarat Penggunaan : \n"
            // min and max are compared as strings, so only the exact text "0" counts as "no
            // limit"; any other text adds a condition line.
            if (voucher.min != "0") {
                descFull += "\n- Minimal belanja Rp ${Util.amountAdapterBig(voucher.min)}"
            }
            if (voucher.max != "0") {
                descFull += "\n- Maksimal poin diperoleh ${Util.amountAdapterBig(voucher.max)}"
            }
        } else if (voucher.voucher_type_id != null && voucher.voucher_type_id == 2) { // promo shipping
            val amount = if (voucher.value == 0) "Rp ${Util.amountAdapterBig(voucher.max)}" else nominal
            descFull = "Voucher ${voucher.title} untuk mendapatkan potongan ongkos kirim sebesar $amount dari ongkos kirim."

            descFull += "\n\nSyarat Penggunaan : \n"
            if (voucher.min != "0") {
                descFull += "\n- Minimal belanja Rp ${Util.amountAdapterBig(voucher.min)}"
            } else {
                descFull += "\n- Tanpa minimal belanja"
            }

            if (voucher.max != "0") {
                descFull += "\n -Maksimal potongan diperoleh Rp ${Util.amountAdapterBig(voucher.max)}"
            }
        } else if (voucher.voucher_type_id != null && voucher.voucher_type_id == 3) { // promo purchase
            val amount = if (voucher.value == 0) "Rp ${Util.amountAdapterBig(voucher.max)}" else nominal
            descFull = "Voucher ${voucher.title} untuk mendapatkan potongan belanja sebesar $amount dari total belanja"

            descFull += "\n\nSyarat Penggunaan : \n"
            if (voucher.min != "0") {
                descFull += "\n- Minimal belanja Rp ${Util.amountAdapterBig(voucher.min)}"
            }
            if (voucher.max != "0") {
                descFull += "\n- Maksimal potongan diperoleh Rp ${Util.amountAdapterBig(voucher.max)}"
            }
        } else if (voucher.voucher_type_id != null && voucher.voucher_type_id == 7) { // promo subscribe
            val amount = if (voucher.value == 0) "Rp ${Util.amountAdapterBig(voucher.max)}" else nominal
            descFull = "Voucher ${voucher.title} untuk mendapatkan potongan pembelian paket berlangganan sebesar $amount dari total pembelian"

            descFull += "\n\nSyarat Penggunaan : \n"
            if (voucher.min != "0") {
                descFull += "\n- Minimal pembelian Rp ${Util.amountAdapterBig(voucher.min)}"
            }
            if (voucher.max != "0") {
                descFull += "\n- Maksimal potongan diperoleh Rp ${Util.amountAdapterBig(voucher.max)}"
            }
        }

        descFull += "\n"

        dialogBinding.description.text = descFull

        bDialog.show()

        // The sheet's window background is made transparent after show.
        bDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Loads the general voucher list, not the user's own vouchers. Unlike getVouchers, it applies
     * no type filter, no duplicate check and no preselection, and it uses voucher.id as the row
     * id. It fills the same two adapters and section views.
     */
    fun getStaticVoucher() {
        showLoading()
        // Retry handler: it closes the error dialog and repeats this same request. listener2 only
        // closes the dialog. Both are handed to handleLoadFailure.
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getStaticVoucher()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetVoucher = service.getListVoucher("bearer ${token!!.data}")
        callbackGetVoucher!!.enqueue(object : Callback<ResponseGetListVoucherSchema> {
            override fun onResponse(
                call: Call<ResponseGetListVoucherSchema>,
                response: Response<ResponseGetListVoucherSchema>
            ) {
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        val data = schema.data!!
                        for (voucher in data) {
                            // Vouchers whose end date has already passed are dropped before a row
                            // is built.
                            if (beforeNow(voucher.end_date!!)) continue

                            val dataAdapter = AdapterUserVoucher(this@UserSubscriptionVoucherActivity)
                            dataAdapter.id = voucher.id!!.toLong()
                            dataAdapter.idVoucher = voucher.id
                            dataAdapter.title = voucher.title
                            dataAdapter.expiredDate = voucher.end_date
                            dataAdapter.voucherData = voucher

                            var voucherProducts: ArrayList<ResponseVoucherProduct> = ArrayList()
                            if (voucher.voucher_product != null) voucherProducts =
                                voucher.voucher_product!!

                            Log.d("OkVoucher", "id:" + voucher.id!!)
                            Log.d("OkVoucher", "title:" + voucher.title!!)
                            Log.d("OkVoucher", "code:" + voucher.code!!)
                            dataAdapter.canUse = canUseVoucher(
                                voucher.min!!,
                                voucher.start_date!!,
                                voucher.voucher_type_id!!,
                                voucherProducts
                            )

                            if (dataAdapter.canUse) adapter.add(dataAdapter)
                            else adapterCantUse.add(dataAdapter)
                        }

                        if (adapter.adapterItemCount > 0) {
                            binding.layoutVoucher.visibility = View.VISIBLE
                            binding.revListVoucher.visibility = View.VISIBLE
                        }

                        if (adapterCantUse.adapterItemCount > 0) {
                            binding.layoutVoucherCantUse.visibility = View.VISIBLE
                            binding.layoutVoucherCantUse2.visibility = View.VISIBLE
                            binding.revListVoucherCantUse.visibility = View.VISIBLE
                        }

                    } else {
                        showCustomSnackbar(
                            this@UserSubscriptionVoucherActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@UserSubscriptionVoucherActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Loads the user's own vouchers and appends the ones that qualify to the two lists. It never
     * clears the lists, so callers that reload must clear them first, as claimVoucher does. A
     * voucher is skipped when its type is 8, when its end date has passed, when its id already
     * appears in either list, or when its type is not 7.
     */
    fun getVouchers() {
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getVouchers()
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Sends the token's data prefixed with "bearer " as the authorization value, the same way
        // every request in this class does.
        callbackGetVoucher = service.getUserVoucher("bearer ${token!!.data}")
        callbackGetVoucher!!.enqueue(object : Callback<ResponseGetListVoucherSchema> {
            override fun onResponse(
                call: Call<ResponseGetListVoucherSchema>,
                response: Response<ResponseGetListVoucherSchema>
            ) {
                // The loading dialog is closed before the response is checked, so it goes away on
                // success, on an error status, and on an HTTP error.
                getDialog()!!.dismiss()
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        val data = schema.data!!
                        for (voucher in data) {

                            if (voucher.voucher_type_id != null && voucher.voucher_type_id == 8) continue

                            if (beforeNow(voucher.end_date!!)) continue

                            // temp stays true only if no existing row in either list has this
                            // voucher id. Together with the type check below, it decides whether a
                            // row is created.
                            var temp = true
                            for (i in adapter.adapterItems) {
                                if (voucher.id == i.idVoucher) {
                                    temp = false
                                    break
                                }
                            }

                            for (i in adapterCantUse.adapterItems) {
                                if (voucher.id == i.idVoucher) {
                                    temp = false
                                    break
                                }
                            }

                            // only subscription vouchers are listed here
                            if (voucher.voucher_type_id != 7) temp =
                                false

                            if (temp) {
                                val dataAdapter =
                                    AdapterUserVoucher(this@UserSubscriptionVoucherActivity)
                                // The row id comes from the user_voucher record, not the voucher,
                                // so the click handler's id comparison matches rows by that
                                // record. Duplicate detection uses idVoucher instead.
                                dataAdapter.id = voucher.user_voucher!!.id
                                dataAdapter.idVoucher = voucher.id
                                dataAdapter.title = voucher.title
                                dataAdapter.expiredDate = voucher.end_date
                                dataAdapter.voucherData = voucher

                                var voucherProducts: ArrayList<ResponseVoucherProduct> =
                                    ArrayList()
                                if (voucher.voucher_product != null) voucherProducts =
                                    voucher.voucher_product!!

                                dataAdapter.canUse = canUseVoucher(
                                    voucher.min!!,
                                    voucher.start_date!!,
                                    voucher.voucher_type_id!!,
                                    voucherProducts
                                )

                                // Re-marks the voucher the caller passed in as chosen. Because
                                // selectVoucher keeps that value, the mark survives the reload
                                // after a claim.
                                if (selectVoucher != null && selectVoucher!!.id == voucher.id) {
                                    dataAdapter.isChoosed = true
                                }

                                if (dataAdapter.canUse) {
                                    adapter.add(dataAdapter)
                                } else adapterCantUse.add(dataAdapter)
                            }
                        }

                        if (adapter.adapterItemCount > 0) {
                            binding.layoutVoucher.visibility = View.VISIBLE
                            binding.revListVoucher.visibility = View.VISIBLE
                        }

                        // The unusable section header always appears when it has rows, but its
                        // list is expanded automatically only when no usable voucher exists, so
                        // the user does not face an empty screen.
                        if (adapterCantUse.adapterItemCount > 0) {
                            binding.layoutVoucherCantUse.visibility = View.VISIBLE

                            if (adapter.adapterItemCount == 0) {
                                isExpanse2 = true
                                binding.layoutVoucherCantUse2.visibility = View.VISIBLE
                                binding.iconUp11.visibility = View.VISIBLE
                                binding.iconDown11.visibility = View.INVISIBLE
                                binding.revListVoucherCantUse.visibility = View.VISIBLE
                            }
                        }

                    } else {
                        showCustomSnackbar(
                            this@UserSubscriptionVoucherActivity,
                            binding.root,
                            schema.message!!,
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@UserSubscriptionVoucherActivity,
                        binding.root,
                        Util.parseError(response)!!,
                        true,
                        10
                    )
                }

            }

            override fun onFailure(call: Call<ResponseGetListVoucherSchema>, t: Throwable) {
                getDialog()!!.dismiss()
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Fetches one voucher's details by id and opens DetailVoucherActivity with the result under
     * the "voucher" extra. The dialog is closed through checkDialogDismissable rather than a
     * direct dismiss.
     */
    fun getDetailVoucher(id_voucher: Long) {
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            getDetailVoucher(id_voucher)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackDetailVoucher =
            service.getDetailVoucher("bearer ${token!!.data}", id_voucher)
        callbackDetailVoucher!!.enqueue(object : Callback<ResponseDetailVoucherSchema> {
            override fun onResponse(
                call: Call<ResponseDetailVoucherSchema>,
                response: Response<ResponseDetailVoucherSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        val data = schema.data!!
                        val intent =
                            Intent(this@UserSubscriptionVoucherActivity, DetailVoucherActivity::class.java)
                        intent.putExtra("voucher", data)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(
                            this@UserSubscriptionVoucherActivity,
                            binding.root,
                            "${schema.message}",
                            true,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@UserSubscriptionVoucherActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }


            }

            override fun onFailure(call: Call<ResponseDetailVoucherSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Redeems a typed voucher code by sending a ResponseVoucher that carries only the code.
     */
    fun claimVoucher(code: String) {
        showLoading()
        val listener = View.OnClickListener {
            getDialog()!!.dismiss()
            claimVoucher(code)
        }
        val listener2 = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val data: ResponseVoucher = ResponseVoucher()
        data.code = code

        callbackClaimVoucher = service.voucherClaim("bearer ${token!!.data}", data)
        callbackClaimVoucher!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                checkDialogDismissable(getDialog())
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // After a successful claim, both lists are emptied and refilled by getVouchers
                    // so the new voucher appears without duplicates. The bottom bar is reset to
                    // the current selectVoucher because the list rows, and their chosen flags, are
                    // rebuilt.
                    if (schema.statusCode == 200) {
                        adapter.clear()
                        adapterCantUse.clear()
                        setDataVoucher(selectVoucher)
                        binding.inputVoucher.setText("")
                        showCustomSnackbar(
                            this@UserSubscriptionVoucherActivity,
                            binding.root,
                            "${schema.message}",
                            false,
                            10
                        )

                        getVouchers()
                    } else {
                        showCustomSnackbar(
                            this@UserSubscriptionVoucherActivity,
                            binding.root,
                            "${schema.message}",
                            true,
                            10
                        )
                    }

                } else {
                    showCustomSnackbar(
                        this@UserSubscriptionVoucherActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                handleLoadFailure(t, listener, listener2)
            }

        })
    }

    /**
     * Returns true only for type 7 vouchers whose minimum purchase does not exceed
     * totalTransaction and whose start date has already passed. For example, with a min of 50000
     * and a total of 45000 the result is false; with a total of 50000 the date check then decides.
     * voucherProducts is accepted but never read.
     */
    fun canUseVoucher(
        minPurchase: String,
        startDate: String,
        type: Int,
        voucherProducts: ArrayList<ResponseVoucherProduct>
    ): Boolean {
        val deliveryRound = totalTransaction

        Log.d("OkVoucher type", "$type")
        var m = type == 7
        if (m) {
            val min = BigDecimal(minPurchase)
            val deliveryRoundBig = BigDecimal(deliveryRound)
            Log.d("OkVoucher", "$deliveryRoundBig:$min")
            // The comparison is inclusive, so a total exactly equal to the minimum qualifies.
            m = deliveryRoundBig >= min
            Log.d("OkVoucher min", "$m")
        }

        if (m) {
            Log.d("OkVoucher exp", startDate)
            m = beforeNow(startDate)
        }

        Log.d("OkVoucher can", "$m")

        return m
    }

    /**
     * Parses a date string with Constants.DATE_OUT_FORMAT_DEF1 after passing it through
     * Util.convertDate with that same format as both source and target. Returns true when the
     * parsed moment is strictly before the current device time. It serves as the expiry check on
     * end dates and the already-started check on start dates.
     */
    fun beforeNow(date: String): Boolean {
        val now = Date()
        val dateNextVoucher: Date =
            SimpleDateFormat(
                Constants.DATE_OUT_FORMAT_DEF1,
                Locale.getDefault()
            ).parse(
                Util.convertDate(
                    date,
                    Constants.DATE_OUT_FORMAT_DEF1,
                    Constants.DATE_OUT_FORMAT_DEF1
                )
            )
        dateNextVoucher!!.before(now)
        val m = dateNextVoucher!!.before(now)
        Log.d("OkVoucher", "$m")
        return m
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
