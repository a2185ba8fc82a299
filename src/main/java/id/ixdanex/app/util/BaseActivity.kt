package id.ixdanex.app.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import id.ixdanex.app.R
import id.ixdanex.app.databinding.CustomDialogAlertBinding
import id.ixdanex.app.databinding.CustomDialogAlertFailureBinding
import id.ixdanex.app.databinding.CustomDialogAlertInfoBinding
import id.ixdanex.app.databinding.CustomDialogProgressBinding
import id.ixdanex.app.databinding.CustomSnackbarLayoutBinding
import id.ixdanex.app.databinding.CustomToastBinding

/**
 * The superclass of the app's screens. Each screen sets itself up through the three
 * [InitializerUi] hooks, which it calls from its own onCreate.
 *
 * A screen shows at most one of its own dialogs at a time: the loading dialog, a failure dialog,
 * an alert or a prompt. That dialog is kept in [dialog] (also reachable as getDialog()), so the
 * listeners a screen hands to these dialogs can dismiss it with checkDialogDismissable(dialog).
 * Showing a new one first dismisses the one before it.
 */
abstract class BaseActivity : AppCompatActivity(), InitializerUi {

    var dialog: Dialog? = null
        @JvmName("currentDialog") get
        @JvmName("currentDialog") set

    fun getDialog(): Dialog? {
        return dialog
    }

    /**
     * Dismisses the dialog if it is showing and this screen can still show windows.
     */
    fun checkDialogDismissable(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing && !isFinishing && !isDestroyed) {
            dialog.dismiss()
        }
    }

    @JvmName("checkDialogDismissableOf")
    fun Dialog?.checkDialogDismissable() = checkDialogDismissable(this)

    /**
     * Shows the loading dialog, which the user cannot dismiss: the screen dismisses it with
     * checkDialogDismissable(dialog) once its work ends.
     */
    fun showLoading() {
        val binding = CustomDialogProgressBinding.inflate(LayoutInflater.from(this))
        binding.textDesc.text = getString(R.string.text_please_wait)
        val loading = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        showDialog(loading)
    }

    /**
     * Tells the user that a request failed (a time-out or no answer from the server) and offers to
     * try again. The screen's listeners run on "try again" and on "cancel"; both usually start by
     * dismissing [dialog].
     */
    fun handleLoadFailure(t: Throwable, callbackReload: View.OnClickListener?, callbackDismiss: View.OnClickListener?) {
        val binding = CustomDialogAlertFailureBinding.inflate(LayoutInflater.from(this))
        binding.textTitle.text = getString(R.string.text_failed_get_data)
        binding.textDesc.text = Util.parseFailure(this, t)
        binding.buttonSend.setOnClickListener(callbackReload ?: View.OnClickListener { checkDialogDismissable(dialog) })
        binding.buttonCancel.setOnClickListener(callbackDismiss ?: View.OnClickListener { checkDialogDismissable(dialog) })
        val failure = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        showDialog(failure)
    }

    /**
     * A failure the user acknowledges with one action: [buttonText] runs [positiveAction], the
     * close button runs [closeAction].
     */
    fun showPromptFailure(
        title: String,
        message: String,
        buttonText: String,
        positiveAction: View.OnClickListener,
        closeAction: View.OnClickListener
    ) {
        val binding = CustomDialogAlertFailureBinding.inflate(LayoutInflater.from(this))
        binding.textTitle.text = title
        binding.textDesc.text = message
        binding.buttonSend.text = buttonText
        binding.buttonSend.setOnClickListener(positiveAction)
        binding.buttonCancel.setOnClickListener(closeAction)
        val failure = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        showDialog(failure)
    }

    /**
     * A message with a single button, which runs [positiveAction].
     */
    fun showAlert(title: String, message: String, positiveAction: View.OnClickListener) {
        val binding = CustomDialogAlertInfoBinding.inflate(LayoutInflater.from(this))
        binding.textTitle.text = title
        binding.desc.text = message
        binding.buttonAction.text = getString(R.string.text_ok)
        binding.buttonAction.setOnClickListener(positiveAction)
        val alert = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        showDialog(alert)
    }

    /**
     * A question: "yes" runs [positiveAction], "cancel" only dismisses the prompt.
     */
    fun showPrompt(title: String, message: String, positiveAction: View.OnClickListener) {
        val binding = CustomDialogAlertBinding.inflate(LayoutInflater.from(this))
        binding.textTitle.text = title
        binding.textDesc.text = message
        binding.buttonSend.text = getString(R.string.text_yes)
        binding.buttonCancel.text = getString(R.string.text_cancel)
        binding.buttonSend.setOnClickListener(positiveAction)
        binding.buttonCancel.setOnClickListener { checkDialogDismissable(dialog) }
        val prompt = AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .create()
        showDialog(prompt)
    }

    /**
     * Shows [message] at the bottom of [view] for [duration] seconds, red for an error and in the
     * app's colour otherwise.
     */
    fun showCustomSnackbar(activity: Context?, view: View, message: String?, isError: Boolean, duration: Int) {
        makeCustomSnackbar(activity ?: this, view, message, isError, duration * 1000, 0).show()
    }

    /**
     * As [showCustomSnackbar], for short confirmations: [duration] counts tenths of a second.
     */
    fun showCustomSnackbarFaster(activity: Context?, view: View, message: String?, isError: Boolean, duration: Int) {
        makeCustomSnackbar(activity ?: this, view, message, isError, duration * 100, 0).show()
    }

    /**
     * As [showCustomSnackbar], raised [offset] dp above the bottom, for screens whose bottom bar
     * would hide it. It stays for Snackbar's long duration.
     */
    fun showCustomSnackbarWithOffset(activity: Context?, view: View, message: String?, isError: Boolean, offset: Int) {
        val context = activity ?: this
        makeCustomSnackbar(context, view, message, isError, Snackbar.LENGTH_LONG, Util.convertDpToPx(offset, context)).show()
    }

    /**
     * As [showCustomSnackbar], for a confirmation in the app's colour that stays for Snackbar's
     * long duration.
     */
    fun showCustomSnackbarColor(activity: Context?, view: View, message: String?) {
        makeCustomSnackbar(activity ?: this, view, message, false, Snackbar.LENGTH_LONG, 0).show()
    }

    /**
     * Shows [message] as a toast, red for an error and in the app's colour otherwise. A toast lasts
     * either a short or a long time: [duration] seconds above 2 give the long one.
     */
    fun showCustomToast(context: Context?, message: String?, isError: Boolean, duration: Int) {
        val toastContext = context ?: this
        val custom = CustomToastBinding.inflate(LayoutInflater.from(toastContext))
        custom.text.text = message ?: ""
        custom.root.setBackgroundColor(
            ContextCompat.getColor(toastContext, if (isError) R.color.red_dark else R.color.colorPrimary)
        )
        val toast = Toast(toastContext)
        toast.view = custom.root
        toast.duration = if (duration > 2) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        toast.show()
    }

    private fun makeCustomSnackbar(context: Context, view: View, message: String?, isError: Boolean, duration: Int, offsetPx: Int): Snackbar {
        val snackbar = Snackbar.make(view, "", duration)
        val snackbarView = snackbar.view as ViewGroup
        snackbarView.removeAllViews()
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        snackbarView.setPadding(0, 0, 0, 0)
        val custom = CustomSnackbarLayoutBinding.inflate(LayoutInflater.from(context))
        custom.snackbarText.text = message ?: ""
        custom.layoutRoot.setBackgroundColor(
            ContextCompat.getColor(context, if (isError) R.color.red_dark else R.color.colorPrimary)
        )
        snackbarView.addView(custom.root)
        if (offsetPx > 0) {
            snackbarView.translationY = -offsetPx.toFloat()
        }
        return snackbar
    }

    private fun showDialog(newDialog: Dialog) {
        checkDialogDismissable(dialog)
        dialog = newDialog
        if (!isFinishing && !isDestroyed) {
            newDialog.show()
            newDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
