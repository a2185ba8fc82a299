package id.ixdanex.app.module.inbox.chatEscrow

import android.content.Intent
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.model.escrowBank.ResponseCreateTransactionEscrow
import id.ixdanex.app.model.message.social.EscrowNegotiationFeeOther
import id.ixdanex.app.model.schema.ResponseGetListBankAccountSchema
import id.ixdanex.app.model.schema.escrow.CreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.escrow.EscrowBankSchema
import id.ixdanex.app.model.schema.escrow.ResponseCreateTransactionEscrowSchema
import id.ixdanex.app.model.schema.message.social.GetEscrowFeeOtherSchema
import id.ixdanex.app.module.profile.transaction.PaymentStatusOtherActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// This file shows part of the class DetailChatEscrowActivity: it requests the escrow bank list,
// the transaction escrow creation, the user's bank accounts and the escrow fee details, and
// handles their responses. The members it uses from other parts of the class are:
//   val binding: ActivityDetailChatEscrowBinding
//   val service: APIHelper
//   fun setEscrow_bank(escrow_bank: ArrayList<EscrowBank>)
//   fun setBankExist(isBankExist: Boolean)
//   fun setEscrow_fee_text(escrow_fee_text: String)
//   fun showDialogPickSellerBank(message_history_id: Long?, escrow_negotiation_id: Long?, escrow_confirmation: Int?, data: ArrayList<BankAccount>)
//   fun showDialogPickSellerBankNotFound()
class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver, SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * This is sent as the bearer credential by getBankAccount and createTransactionEscrow. The
     * escrow bank and fee requests send no token.
     */
    private var token: String? = null
    /**
     * Each field keeps only the latest call of its kind. Starting a request again replaces the
     * reference to the earlier one.
     */
    private var callbackGetEscrowBank: Call<EscrowBankSchema>? = null
    private var callbackCreateTransactionEscrow: Call<ResponseCreateTransactionEscrowSchema>? = null
    private var callbackGetBankAccount: Call<ResponseGetListBankAccountSchema>? = null
    private var callbackGetEscrowFeeOther: Call<GetEscrowFeeOtherSchema>? = null

    var isBankExist = false

    fun getEscrowBank() {
        // list bank escrow
        isBankExist = false
        callbackGetEscrowBank = service.getEscrowBank()
        callbackGetEscrowBank?.enqueue(object : Callback<EscrowBankSchema> {
            override fun onResponse(
                call: Call<EscrowBankSchema>,
                response: Response<EscrowBankSchema>
            ) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        // A null or empty list leaves escrow_bank as it was.
                        if (responseSchema.data != null && responseSchema.data!!.size != 0) {
                            isBankExist = true
                            escrow_bank = responseSchema.data!!
                        }
                    }
                }
            }

            // Failures are dropped without notice, and isBankExist stays false.
            override fun onFailure(call: Call<EscrowBankSchema>, t: Throwable) {

            }
        })
    }

    /**
     * escrow_negotiation_id and escrow_confirmation are only passed on to the picker dialog. They
     * are not sent with the request.
     */
    fun getBankAccount(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
    ) {
        // get bank account list
        this.showLoading()
        callbackGetBankAccount =
            service.getUserBankAccount("bearer $token")
        callbackGetBankAccount!!.enqueue(object : Callback<ResponseGetListBankAccountSchema> {
            override fun onResponse(
                call: Call<ResponseGetListBankAccountSchema>,
                response: Response<ResponseGetListBankAccountSchema>
            ) {
                // The loading dialog is dismissed before any branch, so every response path hides
                // it.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseSchema: ResponseGetListBankAccountSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        val data = responseSchema.data

                        data?.also { data_bank_account ->
                            if (data_bank_account.isNotEmpty()) {
                                // show dialog bank account
                                showDialogPickSellerBank(
                                    message_history_id,
                                    escrow_negotiation_id,
                                    escrow_confirmation,
                                    data_bank_account
                                )
                            } else {
                                // An empty list and a null list, on the next branch, both lead to
                                // the not-found dialog.
                                showDialogPickSellerBankNotFound()
                            }
                        } ?: run {
                            showDialogPickSellerBankNotFound()
                        }
                    } else {
                        // message
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "${responseSchema.message}",
                            true,
                            10
                        )
                    }
                } else {
                    // For a non-2xx reply, the error is read from the response rather than from
                    // the body schema.
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetListBankAccountSchema>, t: Throwable) {
                // A cancelled call touches no UI, so neither the dialog nor the snackbar is
                // handled here.
                if (!call.isCanceled) {
                    // dismiss loading indicator
                    checkDialogDismissable(dialog)

                    // show snackbar failure
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseFailure(this@DetailChatEscrowActivity, t)}",
                        true,
                        10
                    )
                }
            }
        })
    }

    fun createTransactionEscrow(
        escrow_negotiation_id: Long,
        payment_method_id: Int,
        group_id: Long,
    ) {
        // create escrow transaction
        this.showLoading()

        val schema = CreateTransactionEscrowSchema()
        // This is a fixed value, not one taken from the caller, and it is sent with every escrow
        // transaction.
        schema.setStore_id(3)
        schema.setEscrow_negotiation_id(escrow_negotiation_id)
        schema.setPayment_method_id(payment_method_id)
        schema.setGroup_id(group_id)
        // Every request from this screen is marked with the "android" source.
        schema.setSource("android")

        callbackCreateTransactionEscrow =
            service.createTransactionEscrow(
                "bearer $token",
                schema
            )
        callbackCreateTransactionEscrow?.enqueue(object :
            Callback<ResponseCreateTransactionEscrowSchema> {
            override fun onResponse(
                call: Call<ResponseCreateTransactionEscrowSchema>,
                response: Response<ResponseCreateTransactionEscrowSchema>
            ) {
                // The loading dialog is dismissed first, so the outcomes below, including the
                // silent one, leave no spinner.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            val data: ResponseCreateTransactionEscrow? = responseSchema.data
                            val payment_id: String? = data?.payment_id

                            // With no payment id, nothing opens and no message is shown.
                            if (!Util.isTextEmpty(payment_id)) {
                                val intent =
                                    Intent(
                                        this@DetailChatEscrowActivity,
                                        PaymentStatusOtherActivity::class.java
                                    )
                                // These extra names are plain string keys. Renaming one here needs
                                // the same change where it is read.
                                intent.putExtra("paymentId", payment_id)
                                intent.putExtra("isNotProduct", true)
                                intent.putExtra("isEscrow", true)
                                startActivity(intent)
                            }
                        } else {
                            // The reply succeeded but carried no data, so a generic failure text
                            // is shown instead of the server message.
                            showCustomSnackbar(
                                this@DetailChatEscrowActivity,
                                binding.root,
                                "${getString(R.string.text_failed_get_data)}",
                                true,
                                10
                            )
                        }
                    } else {
                        // message
                        showCustomSnackbar(
                            this@DetailChatEscrowActivity,
                            binding.root,
                            "${responseSchema.message}",
                            true,
                            10
                        )
                    }
                } else {
                    showCustomSnackbar(
                        this@DetailChatEscrowActivity,
                        binding.root,
                        "${Util.parseError(response)}",
                        true,
                        10
                    )
                }
            }

            // Unlike the bank account request, this shows the failure snackbar even when the call
            // was cancelled.
            override fun onFailure(
                call: Call<ResponseCreateTransactionEscrowSchema>,
                t: Throwable
            ) {
                // dismiss loading indicator
                checkDialogDismissable(dialog)

                // show snackbar failure
                showCustomSnackbar(
                    this@DetailChatEscrowActivity,
                    binding.root,
                    "${Util.parseFailure(this@DetailChatEscrowActivity, t)}",
                    true,
                    10
                )
            }
        })
    }

    fun getEscrowFeeOther() {
        // get escrow fee other
        callbackGetEscrowFeeOther = service.getEscrowFeeOther()
        callbackGetEscrowFeeOther?.enqueue(object : Callback<GetEscrowFeeOtherSchema> {
            override fun onResponse(
                call: Call<GetEscrowFeeOtherSchema>,
                response: Response<GetEscrowFeeOtherSchema>
            ) {
                if (response.isSuccessful) {
                    val responseSchema = response.body()!!

                    if (responseSchema.statusCode == 200) {
                        if (responseSchema.data != null) {
                            val escrowNegotiationFeeOther = responseSchema.data!!
                            // the first item is skipped
                            if (escrowNegotiationFeeOther.size > 1) {
                                var desc_text =
                                    "Biaya Layanan Transaksi dibebankan kepada Pembeli:\n\n"

                                var item: EscrowNegotiationFeeOther
                                for (index in 1 until escrowNegotiationFeeOther.size) {
                                    try {
                                        item = escrowNegotiationFeeOther[index]
                                        var text =
                                            "${resources.getString(R.string.character_bullet)} Nilai Transaksi "

                                        // A missing value shows as "Rp - ". For minimum m, maximum
                                        // M and fee f, each line reads "• Nilai Transaksi
                                        // <b>Rp{m}</b><b> - </b><b>Rp{M}</b>, Terkena biaya
                                        // layanan <b>Rp{f}</b>", with each value formatted by
                                        // amountAdapterBig.
                                        text += if (!Util.isTextEmpty(item.minimum)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.minimum
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += "<b> - </b>"
                                        text += if (!Util.isTextEmpty(item.maximum)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.maximum
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += ", Terkena biaya layanan "
                                        text += if (!Util.isTextEmpty(item.fee_cost)) "<b>Rp${
                                            Util.amountAdapterBig(
                                                item.fee_cost
                                            )
                                        }</b>" else "<b>Rp - </b>"
                                        text += "\n\n"

                                        desc_text += text
                                        // The replace runs over the whole text on every pass, but
                                        // earlier newlines are already gone by then, so each
                                        // newline becomes a break exactly once. The heading's
                                        // "\n\n" ends up as " <br>  <br> ".
                                        desc_text = desc_text.replace("\n", " <br> ")

                                        // This is set on every pass, so if a later item throws,
                                        // the text still holds every item built before it. A
                                        // failing item is only skipped.
                                        escrow_fee_text = desc_text
                                    } catch (ignore: Exception) {
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures are ignored, and escrow_fee_text keeps any earlier value.
            override fun onFailure(call: Call<GetEscrowFeeOtherSchema>, t: Throwable) {
            }
        })
    }
}
