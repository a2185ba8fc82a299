/*
 * Shows the current store's profile, taken from the application-wide store user, and lets the
 * owner copy the store link, edit details or start re-verifying email or phone. Each onResume runs
 * initConfig, then initUI, then setListener. initConfig reloads storeUser and the two validity
 * flags, initUI fills the views from them, and setListener attaches handlers that read the same
 * fields. Changing email or phone goes through a bottom sheet that launches
 * CheckStoreOtpVerificationActivity and closes this screen.
 */
package id.ixdanex.app.module.profile.store

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityDetailStoreInformationBinding
import id.ixdanex.app.databinding.CustomDialogChooseMethodVerificationBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.module.marketplace.DetailStoreNewActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class DetailStoreInformationActivity : BaseActivity() {
    private lateinit var binding: ActivityDetailStoreInformationBinding
    /**
     * Stays null until initConfig runs; initUI and the dialog dereference it with !!, so they must
     * only run after initConfig.
     */
    var storeUser: Store? = null
    /**
     * Set by initConfig; when true the phone shows "-", and it also steers verification to the
     * email channel.
     */
    var isNotValidPhone: Boolean = false
    var isNotValidEmail: Boolean = false
    /**
     * Built in initUI from the slug and read by the copy button, so it holds the same link that is
     * shown on screen.
     */
    var domain_store: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailStoreInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Loading here rather than in onCreate re-reads storeUser each time the screen returns, for
     * example after UpdateStoreInformationActivity, so edits appear without restarting; listeners
     * are reattached each time.
     */
    override fun onResume() {
        super.onResume()

        initConfig()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        storeUser = IxdanexApplication.getInstance(this).storeUser
        isNotValidEmail = Util.checkEmailStoreNotValid(storeUser)
        isNotValidPhone = Util.checkPhoneStoreNotValid(storeUser)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Informasi Kios"

        binding.nameStore.setText(
            storeUser!!.name,
        )

        binding.domainStore.setText(
            "https://shop.example/s/" + storeUser!!.slug,
        )

        domain_store = "https://shop.example/s/" + storeUser!!.slug

        if (isNotValidEmail) {
            binding.email.setText("-")
        } else {
            binding.email.setText(
                storeUser!!.email,
            )
        }

        if (isNotValidPhone) {
            binding.phone.setText("-")
        } else {
            binding.phone.setText(
                "+62 " + Util.changeFormatInputPhone(storeUser!!.phone!!),
            )
        }

        binding.description.setText(Util.checkSensored(storeUser!!.description!!))

        // The photo is optional, but when present its url and updated_at are required non-null.
        if (storeUser!!.photo != null) {
            Util.loadCircleImage(
                this,
                Constants.IMG_URL + storeUser!!.photo!!.url!!,
                binding.photoStore,
                storeUser!!.photo!!.updated_at!!,
            )
        }

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.editEmail.setOnClickListener {
            // Both invalid means neither channel can receive a code, so only an alert is shown.
            if (isNotValidPhone && isNotValidEmail) {
                showAlert(
                    getString(R.string.text_attention),
                    getString(R.string.text_your_store_phone_email_not_valid2),
                ) { view2 -> dialog!!.dismiss() }
            } else {
                // Type 2 marks an email change and type 1 a phone change; the channel follows
                // isNotValidPhone. For example, with the phone invalid and the email valid,
                // tapping editPhone passes type 1 and true, so the sheet offers email.
                showDialogChooseMethodVerification(2, isNotValidPhone)
            }
        }

        binding.editPhone.setOnClickListener {
            if (isNotValidPhone && isNotValidEmail) {
                showAlert(
                    getString(R.string.text_attention),
                    getString(R.string.text_your_store_phone_email_not_valid2),
                ) { view2 -> dialog!!.dismiss() }
            } else {
                showDialogChooseMethodVerification(1, isNotValidPhone)
            }
        }

        binding.btnEdit.setOnClickListener {
            startActivity(
                Intent(this, UpdateStoreInformationActivity::class.java),
            )
        }

        binding.btnStatus.setOnClickListener {        }

        binding.btnMember.setOnClickListener {        }

        binding.layoutStallAccount.setOnClickListener {
            startActivity(
                Intent(this, DetailStoreNewActivity::class.java)
                    .putExtra("slug", storeUser?.slug),
            )
        }

        binding.buttonCopy.setOnClickListener {
            Util.copyToClipboard(this, domain_store.toString())
            showCustomSnackbar(this, binding.root, "Tautan tersalin di Clipboard", false, 10)
        }
    }

    fun checkPhone() {
    }

    /**
     * type is forwarded to the OTP screen unchanged; isMail decides which single option row is
     * visible, email or SMS.
     */
    fun showDialogChooseMethodVerification(type: Int, isMail: Boolean) {
        val modalBottomSheet = BottomSheetDialog(this)
        val layoutBottomSheetBankAccountBinding =
            CustomDialogChooseMethodVerificationBinding.inflate(
                layoutInflater,
            )
        modalBottomSheet.setContentView(layoutBottomSheetBankAccountBinding.getRoot())

        modalBottomSheet.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded, skips the collapsed state, and uses the full display height as
            // the peek height so the sheet never rests half-open.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isHideable = true

            bottomSheetBehavior.peekHeight = Util.getDisplay(this)!!.heightPixels
        }

        if (isMail) {
            val email = storeUser!!.email!!

            layoutBottomSheetBankAccountBinding.labelEmail.text = email
            layoutBottomSheetBankAccountBinding.layoutEMailTo.visibility = View.VISIBLE
            layoutBottomSheetBankAccountBinding.layoutSMSTo.visibility = View.GONE

            layoutBottomSheetBankAccountBinding.layoutEMailTo.setOnClickListener {
                modalBottomSheet.dismiss()
                val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                intent.putExtra("type", type)
                intent.putExtra("email", email)
                intent.putExtra("isMail", true)
                intent.putExtra("data", "")
                startActivity(intent)
                // Finishing here means the OTP flow replaces this screen instead of returning to
                // it.
                finish()
            }
        } else {
            val phone = storeUser!!.phone!!

            // The label shows the trimmed phone passed through Util.sensorPhone, while the intent
            // built below sends Util.changeFormatPhone of the raw phone.
            val sensorPhone = Util.sensorPhone(phone.trim())
            layoutBottomSheetBankAccountBinding.labelPhone.setText(sensorPhone)
            layoutBottomSheetBankAccountBinding.layoutEMailTo.visibility = View.GONE
            layoutBottomSheetBankAccountBinding.layoutSMSTo.visibility = View.VISIBLE

            layoutBottomSheetBankAccountBinding.layoutSMSTo.setOnClickListener {
                modalBottomSheet.dismiss()
                val intent = Intent(this, CheckStoreOtpVerificationActivity::class.java)
                intent.putExtra("phone", Util.changeFormatPhone(storeUser!!.phone!!))
                intent.putExtra("type", type)
                intent.putExtra("isMail", false)
                intent.putExtra("data", "")
                startActivity(intent)
                finish()
            }
        }

        layoutBottomSheetBankAccountBinding.buttonClose.setOnClickListener {
            modalBottomSheet.dismiss()
        }

        modalBottomSheet.show()
        // Runs after show() and sets the dialog window's background to a ColorDrawable of color 0.
        modalBottomSheet.window!!.setBackgroundDrawable(ColorDrawable(0))
    }
}
