/*
 * Shows the store's phone number with a fixed +62 prefix and, when the change button is pressed,
 * opens a bottom sheet whose SMS row starts CheckStoreOtpVerificationActivity with type 1.
 * onCreate runs initConfig, initUI and setListener in order, and initUI depends on storeUser
 * loaded by initConfig. Unlike the e-mail screen, the sheet here has no variant flag. Row
 * visibility is left as the layout sets it, and tapping the e-mail row only closes the sheet.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityStorePhoneBinding
import id.ixdanex.app.databinding.CustomDialogChooseMethodVerificationBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class StorePhoneActivity : BaseActivity() {

    var isNotValidEmail = false
    var isNotValidPhone = false
    lateinit var token: Token
    lateinit var service: APIHelper
    var storeUser: Store? = null

    lateinit var binding: ActivityStorePhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStorePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        // A missing API helper or token throws at these force-unwraps before the UI is built.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser
        isNotValidEmail = Util.checkEmailStoreNotValid(storeUser)
        isNotValidPhone = Util.checkPhoneStoreNotValid(storeUser)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_phone_number)
        // The formatted number is appended after the literal "+62 " prefix, and !! throws if the
        // store or its phone is null.
        binding.phone.text = "+62 ${Util.changeFormatInputPhone(storeUser?.phone!!)}"
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonChange.setOnClickListener {
            showDialogChooseMethodVerification()
        }
    }

    /**
     * The SMS row always leads to verification, whatever isNotValidPhone holds. The e-mail row and
     * the close button only dismiss the sheet.
     */
    fun showDialogChooseMethodVerification() {
        val bottomDialog = BottomSheetDialog(this)
        val binding = CustomDialogChooseMethodVerificationBinding.inflate(layoutInflater)
        bottomDialog.setContentView(binding.root)
        // When the sheet appears it is forced fully expanded with collapse skipped, and its peek
        // height is set to the display height.
        bottomDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(parentLayout!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
            behaviour.isHideable = true
            val display = Util.getDisplay(this@StorePhoneActivity)
            behaviour.peekHeight = display!!.heightPixels
        }
        val phone = storeUser?.phone!!
        // The masked label comes from the trimmed number. The intent re-reads storeUser.phone
        // untrimmed when the row is tapped.
        val sensorPhone = Util.sensorPhone(phone.trim())
        binding.labelPhone.text = sensorPhone
        binding.layoutSMSTo.setOnClickListener {
            bottomDialog.dismiss()
            val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
            intent.putExtra("phone",Util.changeFormatPhone(storeUser?.phone!!))
            // Type 1 is sent here, while StoreEmailActivity sends type 2; data is always an empty
            // string.
            intent.putExtra("type",1)
            intent.putExtra("isMail",false)
            intent.putExtra("data","")
            startActivity(intent)
            // Finishing drops this screen, so going back from the OTP screen returns to the
            // activity that opened it.
            finish()
        }
        binding.layoutEMailTo.setOnClickListener{
            bottomDialog.dismiss()
        }
        binding.buttonClose.setOnClickListener{
            bottomDialog.dismiss()
        }
        bottomDialog.show()
        // This is applied after show(), when the dialog window exists, so the transparent
        // background lets the layout's own shape show.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
