/*
 * Shows the logged-in user's email and, when the change button is pressed, opens a bottom sheet
 * that leads to CheckUserOtpVerificationActivity. onCreate inflates the binding and then calls
 * initConfig. initConfig loads the API helper, token and user from the application instance, then
 * initUI fills the views and setListener wires the buttons; each step reads what the one before it
 * set. The sheet offers the email route when the stored phone is judged not valid, and the SMS
 * route otherwise.
 */
package id.ixdanex.app.module.profile.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUserEmailBinding
import id.ixdanex.app.databinding.CustomDialogChooseMethodVerificationBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class UserEmailActivity : BaseActivity() {

    lateinit var binding: ActivityUserEmailBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    var loginUser: User? = null

    /**
     * Set from Util.checkPhoneUserNotValid in initConfig; true makes the change button offer the
     * email route instead of SMS.
     */
    var isNotValidPhone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {
        // Both calls throw if the helper or token is null, so the activity cannot start unless
        // both are available.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        loginUser = IxdanexApplication.getInstance(this).loginUser
        isNotValidPhone = Util.checkPhoneUserNotValid(loginUser)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_email)
        // The user and the email must be non-null here, or this line throws.
        binding.email.text = loginUser?.email!!
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonChange.setOnClickListener {
            showDialogChooseMethodVerification(isNotValidPhone)
        }
    }

    /**
     * isMail decides which of the two rows in the shared dialog layout is visible and which click
     * route is wired, so only one route is live per call.
     */
    fun showDialogChooseMethodVerification(isMail: Boolean) {
        val bottomDialog = BottomSheetDialog(this)
        val dialogBinding = CustomDialogChooseMethodVerificationBinding.inflate(layoutInflater)
        bottomDialog.setContentView(dialogBinding.root)
        // Runs once the sheet is shown. The sheet opens fully expanded, a drag down hides it
        // without stopping at a collapsed state, and the peek height equals the screen height.
        bottomDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            behaviour.peekHeight = Util.getDisplay(this)!!.heightPixels
        }

        if (isMail) {
            val email = loginUser?.email!!
            dialogBinding.labelEmail.text = email
            dialogBinding.layoutEMailTo.visibility = View.VISIBLE
            dialogBinding.layoutSMSTo.visibility = View.GONE
            dialogBinding.layoutEMailTo.setOnClickListener {
                bottomDialog.dismiss()
                val intent = Intent(this, CheckUserOtpVerificationActivity::class.java)
                // The OTP screen gets type 2 with the email and isMail true. finish removes this
                // screen, so going back from verification skips it.
                intent.putExtra("type", 2)
                intent.putExtra("email", email)
                intent.putExtra("isMail", true)
                intent.putExtra("data", "")
                startActivity(intent)
                finish()
            }
        } else {
            // The label shows the trimmed phone passed through Util.sensorPhone, while the extra
            // below sends the untrimmed phone through Util.changeFormatPhone.
            val phone = Util.sensorPhone(loginUser?.phone!!.trim())
            dialogBinding.labelPhone.text = phone
            dialogBinding.layoutEMailTo.visibility = View.GONE
            dialogBinding.layoutSMSTo.visibility = View.VISIBLE
            dialogBinding.layoutSMSTo.setOnClickListener {
                bottomDialog.dismiss()
                val intent = Intent(this, CheckUserOtpVerificationActivity::class.java)
                intent.putExtra("phone", Util.changeFormatPhone(loginUser?.phone!!))
                intent.putExtra("type", 2)
                intent.putExtra("isMail", false)
                intent.putExtra("data", "")
                startActivity(intent)
                finish()
            }
        }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        // The window background is made transparent after show, so only the inflated dialog layout
        // is drawn.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

}
