/*
 * Shows the admin form, prefilled for the position passed in the index extra, and lets the user
 * open the access-type picker. The screen closes once the email and name pass validation.
 * initConfig opens Realm, gets the API helper and token, and reads the index. initUI then hides
 * the info layout, fills the fields through loadData and attaches the listeners. Two nullable
 * Retrofit calls are held so that onDestroy can cancel them. addAdmin shows the loading state and
 * builds retry and cancel actions that work on the shared dialog.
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

class UpdateAdminStoreActivity : BaseActivity() {

    lateinit var binding: ActivityAddAdminStoreBinding
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Both calls stay null unless a request is stored in them, and onDestroy cancels whichever is
     * non-null.
     */
    var callbackAddAdmin : Call<GeneralSchema>? = null
    var callbackCheckEmail : Call<GeneralSchema>? = null
    /**
     * Zero-based position from the index extra, which defaults to 0; loadData shows it one-based.
     */
    var index : Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddAdminStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        callbackCheckEmail?.cancel()
        callbackAddAdmin?.cancel()
        // Realm is closed only if initConfig assigned it and it is still open. Both requests are
        // cancelled before super.onDestroy runs.
        if (::realm.isInitialized && !realm.isClosed) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        index = intent.getIntExtra("index", 0)
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Edit Admin Kios"
        binding.layoutInfo.visibility = View.GONE
        binding.showTypeAccess.text = "Kelola Kios, Balas Pesan Pembeli, Kelola Pesanan Kios"
        loadData()
        setListener()
    }

    fun loadData(){
        // Index 2 gives the label "Admin 3" and the name "Budiman03". Index 9 gives "Budiman010",
        // because the leading 0 is literal text.
        binding.label.text = "Admin ${index+1}"
        binding.inputName.setText("Budiman0${index+1}")
        binding.inputEmail.setText("adminkios0${index+1}@mail.example")
        binding.typeAccess.text = "3 Akses dipilih"
        binding.typeAccess.setTextColor(resources.getColor(R.color.grey_darker))
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
        // Opens the picker with a plain startActivity and no extras, so nothing chosen there is
        // read back by this screen.
        binding.selectTypeAccess.setOnClickListener { startActivity(Intent(this, TypeAccessAdminStoreActivity::class.java)) }
        binding.buttonSendAccess.setOnClickListener {
            // Only valid input closes the screen; on invalid input, isReady has already shown a
            // snackbar.
            if(isReady()){
                val email = binding.inputEmail.text.toString()
                val fullName = binding.inputName.text.toString()
                finish()
            }
        }
    }

    /**
     * The checks run in order, and the first failure shows its snackbar and returns false: blank
     * email, an email rejected by Util.isEmailValid, blank name, then a trimmed name under 6
     * characters. For example, "  Budi  " trims to 4 characters and fails. The blank checks use
     * the trimmed text, while the format check receives the raw email.
     */
    fun isReady():Boolean{
        val email = binding.inputEmail.text.toString()
        val fullName = binding.inputName.text.toString()
        if (email.trim().isEmpty()) {
            showCustomSnackbar(this, binding.root, "Masukkan Email Admin", true, 10)
            return false
        } else if (!Util.isEmailValid(email)) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_email_not_valid), true, 10)
            return false
        }else if(fullName.trim().isEmpty()){
            showCustomSnackbar(this, binding.root, "Masukkan Nama Admin", true, 10)
            return false
        }else if(fullName.trim().length < 6){
            showCustomSnackbar(this, binding.root, "Nama Admin minimal 6 karakter", true, 10)
            return  false
        }
        return true
    }

    /**
     * Retry dismisses the dialog and calls addAdmin again, which shows the loading state anew.
     * Both listeners use dialog!!, so they throw if dialog is null when clicked.
     */
    fun addAdmin(){
        showLoading()
        // Dialog actions: retry the request, or just close the dialog
        val retryListener = View.OnClickListener {
            dialog!!.dismiss()
            addAdmin()
        }
        val cancelListener = View.OnClickListener {
            dialog!!.dismiss()
        }
    }

}
