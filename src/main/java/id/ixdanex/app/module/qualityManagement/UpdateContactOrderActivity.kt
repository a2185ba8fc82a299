/*
 * Lets the user edit an order's contact name, phone and email, prefilled from the launching
 * intent's "name", "phone" and "email" extras, and returns the edited values as an activity result
 * under the same keys. onCreate inflates the binding, then initConfig reads the extras, initUI
 * fills the fields and setListener wires the status bar, keyboard padding, phone reformatting and
 * save button, in that order. Saving passes through isReady, so a result is set only when every
 * field validates.
 */
package id.ixdanex.app.module.qualityManagement

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityUpdateContactOrderBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class UpdateContactOrderActivity : BaseActivity() {
    /**
     * Set in onCreate before initConfig runs; every other method reads it, so none may be called
     * earlier.
     */
    lateinit var binding: ActivityUpdateContactOrderBinding
    /**
     * These stay null when the launching intent lacks the extra, and initUI then leaves the
     * matching field as laid out.
     */
    var name: String? = null
    var phone: String? = null
    var email: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateContactOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        name = intent.getStringExtra("name")
        phone = intent.getStringExtra("phone")
        email = intent.getStringExtra("email")

        initUI()
    }

    override fun initUI() {
        binding.apply {
            toolbar.title.text = "Data Pemesan"

            if (name != null) {
                inputName.setText(name)
            }

            if (phone != null) {
                // The stored phone passes through the same Util formatter that the text watcher
                // applies on each edit, so prefilled and typed numbers take the same shape.
                val formattedPhone = Util.changeFormatInputPhone(phone!!)
                inputPhone.setText(formattedPhone)
            }

            if (email != null) {
                inputEmail.setText(email)
            }

            // Called last, so the phone watcher is attached only after the prefilled text is set
            // and the setText calls above do not trigger it.
            setListener()
        }
    }

    override fun setListener() {
        binding.apply {

            Util.setStatusBarColor(this@UpdateContactOrderActivity, "#FFFFFF", root)

            // Passes the root and the toolbar's root so the toolbar gets a status-bar top margin
            // and the root is padded above the soft keyboard.
            checkKeyboardHeight(this@UpdateContactOrderActivity, root, toolbar.root)

            toolbar.buttonBack.setOnClickListener {
                onBackPressed()
            }

            inputPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val editPhone = s.toString().trim()
                    // An empty formatter result leaves the typed text untouched; otherwise the
                    // field is replaced and the cursor is put at its end.
                    val originalPhone = Util.changeFormatInputPhone(editPhone)

                    if (originalPhone.isNotEmpty()) {
                        // Detach the watcher while rewriting the text so it does not fire again
                        inputPhone.removeTextChangedListener(this)
                        inputPhone.setText(originalPhone)
                        inputPhone.setSelection(originalPhone.length)
                        inputPhone.addTextChangedListener(this)
                    }
                }
            })

            buttonSave.setOnClickListener {
                if (isReady()) {
                    val data = Intent()
                    data.putExtra("name", binding.inputName.text.toString())
                    // The field holds the number without a country prefix, so "+62" is prepended
                    // here, while isReady validates it with a leading "0" instead.
                    data.putExtra("phone", "+62" + binding.inputPhone.text.toString())
                    data.putExtra("email", binding.inputEmail.text.toString())
                    setResult(RESULT_OK, data)
                    finish()
                }
            }
        }
    }

    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View) {
        try {
            // Written by the insets listener and read by the layout listener; it stays 0 below
            // Android Q or until insets are dispatched, so nothing is deducted from the padding
            // then.
            var getGesturesBar = 0

            try {
                rootLayout.setOnApplyWindowInsetsListener { v, insets ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getGesturesBar = insets.systemGestureInsets.bottom
                    }

                    Log.e("CheckHeight", " => $getGesturesBar")

                    insets
                }
            } catch (e: Exception) {

            }

            // The toolbar must sit in a RelativeLayout; otherwise the cast throws, the outer catch
            // swallows it and the keyboard listener below is never added.
            var params: ViewGroup.LayoutParams = toolbar.layoutParams
            (params as RelativeLayout.LayoutParams).topMargin = Util.getStatusBarHeight(context)

            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every layout pass, so the bottom padding follows the keyboard as it
                // opens and closes.
                override fun onGlobalLayout() {
                    try {
                        val rect = Rect()
                        rootLayout.getWindowVisibleDisplayFrame(rect)
                        val screenHeight: Int = rootLayout.rootView.height

                        // Calculate the keyboard height
                        val keyboardHeight: Int = screenHeight - rect.bottom

                        if (keyboardHeight > 100) { // Assuming a threshold of 100 pixels
                            rootLayout.setPadding(0, 0, 0, keyboardHeight - getGesturesBar)
                        } else {
                            // Gaps of 100 px or less count as no keyboard.
                            rootLayout.setPadding(0, 0, 0, 0)
                        }

                    } catch (e: Exception) {

                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one snackbar for it:
     * empty name, empty phone, phone under 9 characters after trimming, phone failing the general
     * check, empty email, then invalid email.
     */
    fun isReady(): Boolean {
        if (binding.inputName.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this,
                binding.root,
                "Tulis Nama Lengkap",
                true,
                10
            )

            return false
        } else if (binding.inputPhone.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this,
                binding.root,
                "Tulis Nomor Telepon",
                true,
                10
            )

            return false
        } else if (binding.inputPhone.text.toString().trim().length < 9) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_phone_number_not_valid),
                true,
                10
            )

            return false
        } else if (!Util.checkPhoneValidityGeneral("0${binding.inputPhone.text}")) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_phone_number_not_valid),
                true,
                10
            )

            return false
        } else if (binding.inputEmail.text.toString().trim().isEmpty()) {
            showCustomSnackbar(
                this,
                binding.root,
                "Tulis E-mail",
                true,
                10
            )

            return false
        } else if (!Util.isEmailValid(binding.inputEmail.text.toString())) {
            showCustomSnackbar(
                this,
                binding.root,
                getString(R.string.text_email_not_valid),
                true,
                10
            )

            return false
        }

        return true
    }
}
