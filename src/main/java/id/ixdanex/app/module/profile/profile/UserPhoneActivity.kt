/*
 * Shows the logged-in user's phone number and, on the change button, opens a bottom sheet whose
 * SMS row leads to CheckUserOtpVerificationActivity. onCreate inflates the binding before
 * initConfig. initConfig loads the API helper, token and user, then calls initUI and setListener,
 * so the views and the user are set before any listener can fire. Unlike the email screen, this
 * sheet always wires the SMS row and does not choose between routes.
 */
package id.ixdanex.app.module.profile.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUserPhoneBinding
import id.ixdanex.app.databinding.CustomDialogChooseMethodVerificationBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class UserPhoneActivity : BaseActivity() {

    lateinit var binding: ActivityUserPhoneBinding
    lateinit var service: APIHelper
    lateinit var token: Token

    /**
     * This is non-null after initConfig, because a missing user in the application instance throws
     * there. Later code therefore reads it without null checks.
     */
    lateinit var loginUser: User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!

        loginUser = IxdanexApplication.getInstance(this).loginUser!!

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_phone_number)
        // The displayed number is "+62 " followed by Util.changeFormatInputPhone of the stored
        // phone, and a null phone throws.
        binding.phone.text = "+62 " + Util.changeFormatInputPhone(loginUser.phone!!)
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.buttonChange.setOnClickListener {
            showDialogChooseMethodVerification()
        }
    }

    fun showDialogChooseMethodVerification() {
        val bottomDialog = BottomSheetDialog(this)
        val dialogBinding = CustomDialogChooseMethodVerificationBinding.inflate(layoutInflater)
        bottomDialog.setContentView(dialogBinding.root)
        // This is the same sheet setup as the email screen: fully expanded, hidden without a
        // collapsed stop, and a peek height equal to the screen height.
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

        val phone = Util.sensorPhone(loginUser.phone!!.trim())
        dialogBinding.labelPhone.text = phone
        dialogBinding.layoutSMSTo.setOnClickListener {
            bottomDialog.dismiss()
            val intent = Intent(this, CheckUserOtpVerificationActivity::class.java)
            // The extra is "0" plus the same changeFormatInputPhone result used for the display,
            // sent with type 1 and isMail false. finish drops this screen from the back stack.
            intent.putExtra("phone", "0" + Util.changeFormatInputPhone(loginUser.phone!!))
            intent.putExtra("type", 1)
            intent.putExtra("isMail", false)
            intent.putExtra("data", "")
            startActivity(intent)
            finish()
        }

        dialogBinding.layoutEMailTo.setOnClickListener {
            bottomDialog.dismiss()
        }

        dialogBinding.buttonClose.setOnClickListener {
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        // As on the email screen, the window background is set transparent after show.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

}
