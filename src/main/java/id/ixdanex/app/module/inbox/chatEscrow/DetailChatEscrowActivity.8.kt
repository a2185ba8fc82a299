package id.ixdanex.app.module.inbox.chatEscrow

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterBankEscrow
import id.ixdanex.app.adapter.AdapterEscrowBankDetail
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.BankAccount
import id.ixdanex.app.model.escrowBank.EscrowBank
import id.ixdanex.app.module.profile.bank.CreateBankAccountActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface,
    QueryTokenReceiver,
    SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    // MESSAGE TOOLBAR
    private var isLongClick = false
    /**
     * -1 means no message is selected. Copy and delete do nothing while it holds this value.
     */
    private var position_adapter = -1

    /**
     * These are escrow codes checked against copied messages, only for the analytics event.
     */
    private var escrow_list: ArrayList<String>? = null
    private var escrow_fee_text: String? = null

    @SuppressLint("NotifyDataSetChanged", "RestrictedApi")
    fun setListenerToolbar() {
        // Sembunyikan dulu button reply
        binding.buttonReplyMessage.visibility = View.GONE

        // Klik tombol silang untuk tutup toolbar
        binding.buttonCloseMenuoption.setOnClickListener {
            cancelMoreOption()
        }

        // Klik tombol copy
        binding.buttonCopyMessage.setOnClickListener {
            if (position_adapter != -1) {
                // Bold tags are removed before the text goes through checkSensored with the
                // creator's id, so the clipboard never receives the markup.
                Util.copyToClipboard(
                    this,
                    SensorChatSocialUtil.checkSensored(
                        "${adapter.getAdapterItem(position_adapter).message_text}".replace(
                            "<b>",
                            ""
                        ).replace("</b>", ""), adapter.getAdapterItem(position_adapter)
                            .creator_user_id
                    )
                )
                showCustomSnackbarFaster(this, binding.root, "Pesan disalin", false, 10)

                try {
                    // escrow_list is force-unwrapped inside the try, so a null list throws, the
                    // catch ends the loop, and copying and closing still happen. The event is sent
                    // only in production, once for each entry equal to the message.
                    for (code_escrow in escrow_list!!) {
                        // This compares the raw message text, including any <b> tags, not the
                        // stripped text that was copied.
                        if (code_escrow == "${adapter.getAdapterItem(position_adapter).message_text}") {
                            if (Constants.IS_PRODUCTION) {
                                val bundle = Bundle()
                                Util.sendDataToFirebase(
                                    this,
                                    bundle,
                                    "escrow_copied"
                                )
                            }
                        }
                    }
                } catch (ex: Exception) {

                }

                // This resets position_adapter to -1, so it must stay after every read of the
                // selected item above.
                cancelMoreOption()
            }
        }

        // Klik tombol delete
        binding.buttonDeleteMessage.setOnClickListener {
            if (position_adapter != -1) {
                showPrompt(
                    getString(R.string.text_confirmation),
                    "Apakah kamu yakin ingin menghapus pesan ini?"
                ) {
                    getDialog()!!.dismiss()
                    // position_adapter is read when the prompt is confirmed, not when it opened.
                    deleteMessageSocial(
                        adapter.getAdapterItem(position_adapter).id!! as Long,
                        position_adapter
                    )
                }
            }
        }

        // Klik tombol reply
        binding.buttonReplyMessage.setOnClickListener {
            showSwipeReply()
        }

        // Klik tombol close reply
        binding.buttonCloseReply.setOnClickListener {
            binding.layoutReply.visibility = View.GONE
        }
    }

    @SuppressLint("RestrictedApi")
    fun cancelMoreOption() {
        isLongClick = false
        position_adapter = -1
        binding.menuOptionMessage.visibility = View.GONE
        for (item in adapter.adapterItems) {
            try {
                // Each item is reset inside its own try, so one failure does not stop the rest
                // from clearing.
                item.isLongClickGeneral = false
            } catch (ex: Exception) {

            }
        }
    }

    /**
     * Builds a picker with one row per EscrowBank in data, then sends the picked id as the escrow
     * bank.
     */
    fun showDialogPopUp(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
        data: ArrayList<EscrowBank>
    ) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_escrow, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonSend = dialogView.findViewById<TextView>(R.id.buttonSend)

        // Rec view
        val recyclerViewList = dialogView.findViewById<RecyclerView>(R.id.revListData)

        // Value
        var bank_id: Int? = -1
        var adapterData = ItemAdapter<AdapterEscrowBankDetail>()
        var fastAdapter = FastAdapter.with(adapterData)

        for (detail in data) {
            val adapterItem = AdapterEscrowBankDetail(this)
            adapterItem.id = detail.id
            adapterItem.account_bank = detail.bank

            adapterData.add(adapterItem)
        }


        recyclerViewList.layoutManager = LinearLayoutManager(this)
        recyclerViewList.adapter = fastAdapter
        recyclerViewList.isNestedScrollingEnabled = false
        // The grey filter only marks send as unavailable. The click guard on the id is what
        // actually blocks sending.
        buttonSend.background.setColorFilter(resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)

        // Set listener
        val alertDialog = dialogBuilder.create()

        // Pick a bank: remember its id, mark it selected and enable the send button
        fastAdapter.onClickListener = { _, _, item, _ ->
            bank_id = item.id
            for (adapterItem in adapterData.adapterItems) {
                // Selection is single-choice by id, so every row sharing the tapped id is marked.
                adapterItem.isSelected = adapterItem.id == item.id
            }
            adapterData.fastAdapter?.notifyAdapterDataSetChanged()
            buttonSend.background.clearColorFilter()
            false
        }

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonSend.setOnClickListener {
            // -1 means no row has been tapped, so send does nothing until a pick is made. A null
            // id still passes.
            if (bank_id == null || bank_id != -1) {
                alertDialog.dismiss()
                sendEscrowConfirmation(message_history_id, escrow_negotiation_id, escrow_confirmation, bank_id)
            }
        }


        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Builds a picker of the user's bank accounts, then sends the picked account id.
     */
    fun showDialogPickSellerBank(
        message_history_id: Long?,
        escrow_negotiation_id: Long? = null,
        escrow_confirmation: Int? = 0,
        data: ArrayList<BankAccount>?
    ) {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_seller_bank, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonSend = dialogView.findViewById<TextView>(R.id.buttonSend)
        val buttonAddBank = dialogView.findViewById<TextView>(R.id.buttonAddBank)

        // Text info escrow
        val tvFeeEscrow = dialogView.findViewById<TextView>(R.id.textFee)

        // Rec view
        val recyclerViewList = dialogView.findViewById<RecyclerView>(R.id.revListData)

        // Set isi label fee escrow
        if (!Util.isTextEmpty(escrow_fee_text)) {
            // Fee text is rendered as HTML only when it is non-empty. Otherwise the layout's own
            // text stays.
            tvFeeEscrow.text = Util.loadHtmlView("$escrow_fee_text", tvFeeEscrow)
        }

        // Value
        var user_bank_id: Long? = -1
        var adapterData = ItemAdapter<AdapterBankEscrow>()
        var fastAdapter = FastAdapter.with(adapterData)

        // A null or empty list leaves the picker empty, and send stays inert because no id can be
        // picked.
        if (data != null && data.size != 0) {
            for (detail in data) {
                val adapterItem = AdapterBankEscrow(this)
                adapterItem.id = detail.id
                adapterItem.name = detail.account
                adapterItem.number = detail.number
                // The !! throws if an account has no bank detail, which aborts building the whole
                // dialog.
                adapterItem.bank = detail.detail!!.name
                adapterData.add(adapterItem)
            }
        }

        // Exactly three listed accounts hide the add button. Any other count, including zero,
        // shows it.
        if (adapterData.adapterItemCount == 3) {
            buttonAddBank.visibility = View.GONE
        } else {
            buttonAddBank.visibility = View.VISIBLE
        }


        recyclerViewList.layoutManager = LinearLayoutManager(this)
        recyclerViewList.adapter = fastAdapter
        recyclerViewList.isNestedScrollingEnabled = false
        buttonSend.background.setColorFilter(resources.getColor(R.color.grey), PorterDuff.Mode.SRC_IN)

        // Set listener
        val alertDialog = dialogBuilder.create()

        // Pick an account: remember its id, mark it selected and enable the send button
        fastAdapter.onClickListener = { _, _, item, _ ->
            user_bank_id = item.id
            for (adapterItem in adapterData.adapterItems) {
                adapterItem.isSelected = adapterItem.id == item.id
            }
            adapterData.fastAdapter?.notifyAdapterDataSetChanged()
            buttonSend.background.clearColorFilter()
            false
        }

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonAddBank.setOnClickListener {
            // This dialog is dismissed before the new account is created. Showing that account
            // needs a fresh call to this method.
            alertDialog.dismiss()
            startActivity(
                Intent(this, CreateBankAccountActivity::class.java)
            )
        }

        buttonSend.setOnClickListener {
            // The Long sentinel is -1L. Comparing against the Int -1 would not match a Long.
            if (user_bank_id == null || user_bank_id != -1L) {
                alertDialog.dismiss()
                // The seller path passes null for the escrow bank id and sends the account id as
                // the fifth argument instead.
                sendEscrowConfirmation(message_history_id, escrow_negotiation_id, escrow_confirmation, null, user_bank_id)
            }
        }


        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shown when there is no account to pick. Its only action opens account creation.
     */
    fun showDialogPickSellerBankNotFound() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_pick_seller_bank_not_found, null)
        dialogBuilder.setView(dialogView)

        // Button
        val buttonClose = dialogView.findViewById<ImageView>(R.id.buttonClose)
        val buttonCreateBank = dialogView.findViewById<TextView>(R.id.buttonCreateBank)

        // Set listener
        val alertDialog = dialogBuilder.create()

        buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }

        buttonCreateBank.setOnClickListener {
            alertDialog.dismiss()
            startActivity(
                Intent(this, CreateBankAccountActivity::class.java)
            )
        }

        // Show the dialog
        alertDialog.setCancelable(false)
        alertDialog.show()

        // Transparent window background behind the custom layout
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
