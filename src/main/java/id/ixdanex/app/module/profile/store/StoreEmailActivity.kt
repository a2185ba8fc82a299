/*
 * Shows the store's e-mail address and, when the change button is pressed, opens a bottom sheet
 * that offers one verification route leading to CheckStoreOtpVerificationActivity. onCreate
 * inflates the binding and then calls initConfig, initUI and setListener in that order. The order
 * matters because initUI and the dialog read storeUser, which initConfig sets. Whether the sheet
 * shows the e-mail row or the SMS row depends on isNotValidPhone. Picking the route dismisses the
 * sheet, starts the OTP screen with type 2 and finishes this activity.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityStoreEmailBinding
import id.ixdanex.app.databinding.CustomDialogChooseMethodVerificationBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class StoreEmailActivity : BaseActivity() {

    /**
     * Both flags are set in initConfig by Util checks on storeUser, and isNotValidPhone picks the
     * dialog variant.
     */
    var isNotValidEmail = false
    var isNotValidPhone = false
    lateinit var token: Token
    lateinit var service: APIHelper
    /**
     * This is read once from the application instance and may be null, but the code below
     * dereferences it with !!, so a missing store, e-mail or phone throws NullPointerException.
     */
    var storeUser: Store? = null

    lateinit var binding: ActivityStoreEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        // The API helper and token are force-unwrapped, so if either is missing the activity fails
        // here before any view is filled.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        isNotValidEmail = Util.checkEmailStoreNotValid(storeUser)
        isNotValidPhone = Util.checkPhoneStoreNotValid(storeUser)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_email)
        binding.email.setText(storeUser?.email!!)
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        // Verify by e-mail when the phone number is not valid, else by SMS
        binding.buttonChange.setOnClickListener {
            showDialogChooseMethodVerification(isNotValidPhone)
        }
    }

    /**
     * When isMail is true only the e-mail row is visible and wired, and when it is false only the
     * SMS row is; the hidden row gets no click listener.
     */
    fun showDialogChooseMethodVerification(isMail: Boolean) {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogChooseMethodVerificationBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)
        // This runs once the sheet is shown. It opens fully expanded, skips the collapsed state
        // and sets the peek height to the full display height.
        bottomDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            val display = Util.getDisplay(this@StoreEmailActivity)
            behaviour.peekHeight = display!!.heightPixels
        }
        if (isMail){
            // The e-mail is captured when the dialog is built, so the click passes exactly the
            // address shown in the label.
            val email = storeUser?.email!!
            binding.labelEmail.setText(email)
            binding.layoutEMailTo.visibility = View.VISIBLE
            binding.layoutSMSTo.visibility = View.GONE
            binding.layoutEMailTo.setOnClickListener {
                bottomDialog.dismiss()
                val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                // Both routes send type 2 and an empty data extra, while StorePhoneActivity sends
                // type 1.
                intent.putExtra("type",2)
                intent.putExtra("email",email)
                intent.putExtra("isMail",true)
                intent.putExtra("data","")
                startActivity(intent)
                // Finishing removes this screen from the back stack, so going back from the OTP
                // screen skips it.
                finish()
            }
        }else{
            val phone = storeUser?.phone!!
            // The label uses the trimmed number passed through sensorPhone. The extra below
            // re-reads storeUser.phone at click time, untrimmed, through changeFormatPhone.
            val sensorPhone = Util.sensorPhone(phone.trim())
            binding.labelPhone.text = sensorPhone
            binding.layoutEMailTo.visibility = View.GONE
            binding.layoutSMSTo.visibility = View.VISIBLE
            binding.layoutSMSTo.setOnClickListener {
                bottomDialog.dismiss()
                val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                intent.putExtra("phone",Util.changeFormatPhone(storeUser?.phone!!))
                intent.putExtra("type",2)
                intent.putExtra("isMail",false)
                intent.putExtra("data","")
                startActivity(intent)
                finish()
            }
        }
        binding.buttonClose.setOnClickListener{
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        // The window background is made transparent after show(), so only the sheet layout's own
        // background is drawn.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
