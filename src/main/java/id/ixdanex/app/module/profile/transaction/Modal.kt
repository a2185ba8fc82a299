package id.ixdanex.app.module.profile.transaction

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import id.ixdanex.app.databinding.CustomDialogProgressBinding

/**
 * The seller's progress modal: a loading dialog with a message (e.g. "waiting for the order
 * confirmation") shown while one of the transaction tasks starts. It cannot be cancelled by the
 * user; the screen dismisses it when the task has handed over.
 */
class Modal : DialogFragment() {

    var message: String? = null

    companion object {
        const val TAG = "ModalProgressLoading"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CustomDialogProgressBinding.inflate(layoutInflater)
        if (message != null) binding.textDesc.text = message
        isCancelable = false
        val dialog = AlertDialog.Builder(requireContext()).setView(binding.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
