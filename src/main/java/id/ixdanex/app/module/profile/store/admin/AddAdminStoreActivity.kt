/*
 * Collects the email and name for a new store admin. onCreate inflates the binding and calls
 * initConfig, which opens a Realm instance, gets the API helper and token, and reads the remaining
 * slot count from the "sisa" extra. initConfig then calls initUI, which fills in the texts and
 * calls setListener to wire the buttons. The send button checks the input through isReady before
 * closing the screen. onDestroy cancels any pending Retrofit calls and closes the Realm opened in
 * initConfig.
 */
package id.ixdanex.app.module.profile.store.admin

import android.content.Intent
import android.os.Bundle
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityAddAdminStoreBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call

class AddAdminStoreActivity : BaseActivity() {

    lateinit var binding : ActivityAddAdminStoreBinding
    lateinit var service : APIHelper
    lateinit var token : Token
    lateinit var realm : Realm
    /**
     * Remaining admin slots, taken from the "sisa" extra; it stays 0 when the caller leaves the
     * extra out.
     */
    var sisa = 0

    /**
     * Kept as fields so onDestroy can cancel them; both stay null until a request is assigned.
     */
    var callbackCheckEmail: Call<GeneralSchema>? = null
    var callbackAddAdmin : Call<GeneralSchema>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAdminStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        callbackCheckEmail?.cancel()
        callbackAddAdmin?.cancel()
        // Safe to call because onCreate always runs initConfig, which assigns realm before any
        // destroy.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        // The !! operators throw NullPointerException during onCreate if no helper or token is
        // available.
        service =  Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        sisa = intent.getIntExtra("sisa",0)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tambah Admin Kios"

        val txt = "Kamu punya <strong>$sisa</strong> slot admin kios dari Premium Kios."
        binding.layoutInfo.text = Util.loadHtmlView(txt,binding.layoutInfo)

        // Numbers the new admin out of three slots: sisa 3 gives "Admin 1", and sisa 1 gives
        // "Admin 3".
        binding.label.text = "Admin ${3-sisa+1}"

        binding.showTypeAccess.visibility = View.GONE
        binding.showTypeAccess.text = "Kelola Kios, Balas Pesan Pembeli, Kelola Pesanan Kios"

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        binding.selectTypeAccess.setOnClickListener {
            startActivity(Intent(this,TypeAccessAdminStoreActivity::class.java))
        }

        binding.buttonSendAccess.setOnClickListener {
            if(isReady()) {
                val email = binding.inputEmail.text.toString()
                val name = binding.inputName.text.toString()
                finish()

            }
        }
    }

    /**
     * Stops at the first failing rule, shows that rule's snackbar, and returns false. The email
     * emptiness check trims the text, but isEmailValid gets the untrimmed text. The name must be
     * at least 6 characters after trimming, so "  Budi  " trims to 4 and is rejected.
     */
    fun isReady() : Boolean {
        val email = binding.inputEmail.text.toString()
        val name = binding.inputName.text.toString()
        if(email.trim().isEmpty()) {
            showCustomSnackbar(
                this@AddAdminStoreActivity,
                binding.root,
                "Masukkan Email Admin",
                true, 10)
            return false
        }
        if(!Util.isEmailValid(email)) {
            showCustomSnackbar(
                this@AddAdminStoreActivity,
                binding.root,
                getString(R.string.text_email_not_valid),
                true, 10)
            return false
        }

        if(name.trim().isEmpty()) {
            showCustomSnackbar(
                this@AddAdminStoreActivity,
                binding.root,
                "Masukkan Nama Admin",
                true, 10)
            return false
        }
        if(name.trim().length < 6) {
            showCustomSnackbar(
                this@AddAdminStoreActivity,
                binding.root,
                "Nama Admin minimal 6 karakter",
                true, 10)
            return false
        }

        return true
    }

    fun addAdmin() {

        showLoading()

        fun retry() {
            dialog!!.dismiss()
            addAdmin()
        }

        fun cancel() {
            dialog!!.dismiss()
        }


    }



}
