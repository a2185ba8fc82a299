/*
 * Shows the store settings screen and sends each button to the matching store-editing screen.
 * initUI reads the store from the application instance, works out whether its email and phone fail
 * the Util checks, then wires the listeners. Those two flags decide where the email and phone
 * buttons lead. If the tapped contact is invalid but the other one is valid, verification goes
 * through the valid one and this screen closes. If both are invalid, only an alert is shown. The
 * location and shipping screens are started for a result under one shared request code.
 */
package id.ixdanex.app.module.profile.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivitySettingStoreBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.module.profile.bank.BankAccountActivity
import id.ixdanex.app.module.profile.store.CheckStoreOtpVerificationActivity
import id.ixdanex.app.module.profile.store.ChooseShippingActivity
import id.ixdanex.app.module.profile.store.DetailStoreInformationActivity
import id.ixdanex.app.module.profile.store.StoreEmailActivity
import id.ixdanex.app.module.profile.store.StorePhoneActivity
import id.ixdanex.app.module.profile.store.UpdateStoreLocationActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class SettingStoreActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingStoreBinding

    /**
     * Both flags are set only once, in initUI, so they reflect the store as read when the screen
     * opened, not edits made later in other screens.
     */
    var isNotValidEmail = false
    var isNotValidPhone = false

    var storeUser : Store? = null

    /**
     * The same request code is used for both the location and the shipping screens, so
     * onActivityResult cannot tell which of them returned.
     */
    var UPDATE_ADDRESS = 11111

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingStoreBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Atur Kios"

        // storeUser may be null here; the two Util checks below receive it as is.
        storeUser = IxdanexApplication.getInstance(this).storeUser

        isNotValidEmail = Util.checkEmailStoreNotValid(storeUser)
        isNotValidPhone = Util.checkPhoneStoreNotValid(storeUser)

        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonInfoStore.setOnClickListener {
            startActivity(Intent(this, DetailStoreInformationActivity::class.java))
        }

        binding.buttonEmailStore.setOnClickListener {
            // Three outcomes: if email and phone are both invalid, an alert is shown; if only the
            // email is invalid, an OTP check by phone starts (type 2, isMail false); if the email
            // is valid, the email editor opens directly.
            if (isNotValidEmail){
                if(isNotValidPhone){
                    showAlert(getString(R.string.text_attention), getString(R.string.text_your_store_phone_email_not_valid2)) {
                        checkDialogDismissable(dialog)
                    }
                } else {
                    val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                    // The !! throws if storeUser or its phone is null.
                    intent.putExtra("phone", Util.changeFormatPhone(storeUser?.phone!!))
                    intent.putExtra("type", 2)
                    intent.putExtra("isMail", false)
                    intent.putExtra("data", "")
                    startActivity(intent)

                    // Closing here means returning from the OTP screen does not land back on this
                    // settings screen.
                    finish()
                }
            } else {
                startActivity(Intent(this, StoreEmailActivity::class.java))
            }
        }

        binding.buttonPhoneStore.setOnClickListener {
            // This mirrors the email button: an invalid phone is verified through the store email
            // instead (type 1, isMail true).
            if (isNotValidPhone){
                if(isNotValidEmail){
                    showAlert(getString(R.string.text_attention), getString(R.string.text_your_store_phone_email_not_valid2)) {
                        checkDialogDismissable(dialog)
                    }
                } else {
                    val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                    intent.putExtra("type", 1)
                    intent.putExtra("email", storeUser?.email!!)
                    intent.putExtra("isMail", true)
                    intent.putExtra("data", "")
                    startActivity(intent)

                    finish()
                }
            } else {
                startActivity(Intent(this, StorePhoneActivity::class.java))
            }
        }

        binding.buttonBankAccount.setOnClickListener {
            val intent = Intent(this, BankAccountActivity::class.java)
            intent.putExtra("isStore", true)
            startActivity(intent)
        }

        binding.buttonNote.setOnClickListener {

        }

        binding.buttonLocation.setOnClickListener {
            startActivityForResult(Intent(this, UpdateStoreLocationActivity::class.java), UPDATE_ADDRESS)
        }

        binding.buttonShipping.setOnClickListener {
            startActivityForResult(Intent(this, ChooseShippingActivity::class.java), UPDATE_ADDRESS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the shared request code is handled; data!! throws if that result
        // carries no intent.
        if (requestCode == UPDATE_ADDRESS && resultCode == Activity.RESULT_OK){
            data!!.getBooleanExtra("isFinish", false)
        }
    }
}
