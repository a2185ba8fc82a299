package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterTimelineCategoryPopup
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

/**
 * Hosts the friend-action confirmation dialogs and the category popup for the user shown on this
 * screen.
 */
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {

    /**
     * Defaults to 0. The three friend dialogs pass it unchanged, so it must hold the viewed user's
     * id before any of them is shown.
     */
    private var id_friend: Long = 0

    /**
     * Confirms moving into a shared group chat. Only the upgrade button goes on to create it.
     */
    fun showDialogConfirmation() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_premium_timeline, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonLater = dialogView.findViewById<TextView>(R.id.buttonLater)
        val buttonUpgrade = dialogView.findViewById<TextView>(R.id.buttonUpgrade)
        val alertDialog = dialogBuilder.create()

        textTitle.text = "Gunakan Rekening Bersama"
        textDesc.text = "Kamu dan temanmu akan diarahkan ke grup private bersama Tokoria CS, agar kamu dapat bertransaksi dengan aman menggunakan Rekening Bersama"
        buttonLater.text = getString(R.string.text_cancel)
        buttonUpgrade.text = "Ya, Buat Grup"

        buttonLater.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonUpgrade.setOnClickListener {
            // The dialog is dismissed first, so it is already closed when the group creation step
            // begins.
            alertDialog.dismiss()
            createMessageSocialGroupRekber()
        }

        // Back press and outside touches cannot close the dialog, so only the two buttons end it.
        alertDialog.setCancelable(false)
        alertDialog.show()
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogCancelFriendRequest() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = "Batalkan Permintaan Teman"
        textDesc.text = "Apakah kamu yakin ingin membatalkan permintaan teman?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes_cancel_it)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            // The three friend dialogs differ only in their text and in the code passed to
            // removeFriend: 0 here, 1 for rejecting a request, 2 for removing a friend.
            removeFriend(id_friend, 0)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogRemoveFriend() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = getString(R.string.text_confirmation)
        textDesc.text = "Apakah kamu yakin ingin menghapus teman ini?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            removeFriend(id_friend, 2)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showDialogRejectFriend() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_alert_button_1, null)
        dialogBuilder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textDesc = dialogView.findViewById<TextView>(R.id.textDesc)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)
        val buttonAction = dialogView.findViewById<TextView>(R.id.buttonAction)

        textTitle.text = getString(R.string.text_confirmation)
        textDesc.text = "Apakah kamu yakin ingin menolak permintaan teman ini?"
        buttonCancel.text = getString(R.string.text_close)
        buttonAction.text = getString(R.string.text_yes)

        val alertDialog = dialogBuilder.create()
        buttonCancel.setOnClickListener {
            alertDialog.dismiss()
        }
        buttonAction.setOnClickListener {
            alertDialog.dismiss()
            removeFriend(id_friend, 1)
        }
        alertDialog.setCancelable(false)
        alertDialog.show()
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun loadCategoryPopupLayout(data: UserProfile?) {
        // Any exception stops the update silently, and the views stay as far as they had got.
        try {
            // Everything starts hidden, so a profile with no categories, or a null profile, leaves
            // the whole popup hidden.
            binding.layoutCategoryPopup.visibility = View.GONE
            binding.buttonSellerCategoryPopup.visibility = View.GONE
            binding.buttonBuyerCategoryPopup.visibility = View.GONE

            var user_name = data?.name ?: ""
            // Keeps only the text before the first space, e.g. "Ana Putri" becomes "Ana". A name
            // that starts with a space yields an empty string.
            if (user_name.contains(" ")) user_name = user_name.substring(0, user_name.indexOf(" "))

            // Labels are rewritten only for a non-empty first name. Otherwise they keep whatever
            // text they already had.
            if (!Util.isTextEmpty(user_name)) {
                binding.textCategoryPopupUser.text = "Tentang Produk $user_name"
                binding.buttonSellerCategoryPopup.text = "$user_name jual"
                binding.buttonBuyerCategoryPopup.text = "$user_name beli"
            }

            // Set when at least one category list is non-empty. The popup layout is shown only in
            // that case.
            var visible = false

            //kategori jual menimpa kategori beli jika keduanya ada
            if (data?.buyer_categories != null) {
                // An empty list is treated the same as a null one: the button stays hidden and the
                // adapter is left untouched.
                if (data.buyer_categories!!.isNotEmpty()) {
                    visible = true
                    binding.buttonBuyerCategoryPopup.visibility = View.VISIBLE
                    //tampilkan data category
                    adapter_category_popup.clear()
                    // Each category becomes one popup item. photo and signature both take
                    // image_alt, and any missing detail leaves the title and image null.
                    for (cat in data.buyer_categories!!) {
                        var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                            id = cat.category_id
                            title = cat.detail?.name
                            photo = cat.detail?.image_alt
                            signature = cat.detail?.image_alt
                            arr_sub_category = cat.child
                        }
                        adapter_category_popup.add(adapter_category)
                    }
                    // Styling has its own try, so a failure here does not undo the list already
                    // loaded or the visibility already set.
                    try { //ubah warna tombol
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                    } catch (e: Exception) { }
                }
            }

            // This block runs after the buyer block, so its clear() discards the buyer list. It
            // also greys the buyer button, which leaves the seller button as the highlighted one
            // whenever both lists are present.
            if (data?.seller_categories != null) {
                if (data.seller_categories!!.isNotEmpty()) {
                    visible = true
                    binding.buttonSellerCategoryPopup.visibility = View.VISIBLE
                    //tampilkan data category
                    adapter_category_popup.clear()
                    for (cat in data.seller_categories!!) {
                        var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                            id = cat.category_id
                            title = cat.detail?.name
                            photo = cat.detail?.image_alt
                            signature = cat.detail?.image_alt
                            arr_sub_category = cat.child
                        }
                        adapter_category_popup.add(adapter_category)
                    }
                    try { //ubah warna tombol
                        binding.buttonSellerCategoryPopup.setTextColor(resources.getColor(R.color.colorPrimary))
                        binding.buttonSellerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_transparent2)
                        binding.buttonBuyerCategoryPopup.setTextColor(resources.getColor(R.color.grey_darker))
                        binding.buttonBuyerCategoryPopup.setBackgroundResource(R.drawable.rounded_bg_25dp_grey11)
                    } catch (e: Exception) { }
                }
            }
            if (visible) {
                binding.layoutCategoryPopup.visibility = View.VISIBLE
            }
        } catch (e: Exception) { }
    }

    /**
     * selected 1 loads seller categories, and any other value loads buyer categories. A null or
     * empty list skips clear(), so the adapter keeps its previous items.
     */
    fun loadCategoryPopup(data: UserProfile?, selected: Int = 1) {
        try {
            var user_name = data?.name ?: ""
            if (user_name.contains(" ")) user_name = user_name.substring(0, user_name.indexOf(" "))

            if (!Util.isTextEmpty(user_name)) {
                binding.textCategoryPopupUser.text = "Tentang Produk $user_name"
                binding.buttonSellerCategoryPopup.text = "$user_name jual"
                binding.buttonBuyerCategoryPopup.text = "$user_name beli"
            }

            if (selected == 1) { //jual
                if (data?.seller_categories != null) {
                    if (data.seller_categories!!.isNotEmpty()) {
                        //tampilkan data category
                        adapter_category_popup.clear()
                        for (cat in data.seller_categories!!) {
                            var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                                id = cat.category_id
                                title = cat.detail?.name
                                photo = cat.detail?.image_alt
                                signature = cat.detail?.image_alt
                                arr_sub_category = cat.child
                            }
                            adapter_category_popup.add(adapter_category)
                        }
                    }
                }
            } else { //beli
                if (data?.buyer_categories != null) {
                    if (data.buyer_categories!!.isNotEmpty()) {
                        //tampilkan data category
                        adapter_category_popup.clear()
                        for (cat in data.buyer_categories!!) {
                            var adapter_category = AdapterTimelineCategoryPopup(this).apply {
                                id = cat.category_id
                                title = cat.detail?.name
                                photo = cat.detail?.image_alt
                                signature = cat.detail?.image_alt
                                arr_sub_category = cat.child
                            }
                            adapter_category_popup.add(adapter_category)
                        }
                    }
                }
            }
        } catch (e: Exception) { }
    }

}
