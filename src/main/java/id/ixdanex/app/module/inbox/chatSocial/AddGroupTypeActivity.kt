/*
 * Lets the user pick whether a new social chat group is public or private, then creates the group
 * on the server and adds its members. The create and member schemas arrive as serializable intent
 * extras. initConfig checks both before it calls initUI and setListener. The Create button runs
 * createMessageSocialGroup only while the agree box is checked. On a 200 status that call hands
 * the returned id to addGroupMember, which then opens the group detail screen for a result. A
 * positive result is forwarded to this screen's caller, and onDestroy cancels both pending calls
 * and closes Realm.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAddGroupTypeBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Response

class AddGroupTypeActivity : BaseActivity() {
    lateinit var binding : ActivityAddGroupTypeBinding
    lateinit var service: APIHelper

    /**
     * Pending requests are kept so onDestroy can cancel them; each stays null until its request is
     * first built.
     */
    var callbackAddGroupMember: retrofit2.Call<GeneralSchema>? = null
    var callbackCreateMessageSocialGroup: retrofit2.Call<GeneralSchema>? = null

    /**
     * Both are read from intent extras in initConfig. param_create later gets group_type_id and an
     * optional image, and param_member gets message_id once the group exists.
     */
    var param_create: CreateMessageSocialGroupSchema? = null
    var param_member: AddGroupMemberSchema? = null

    lateinit var realm: Realm
    lateinit var token: Token
    /**
     * Request code for the detail screen; onActivityResult reacts to no other code.
     */
    var CODE_CREATE_GROUP = 101

    /**
     * Starts true, so the screen opens with the public option selected. The two layout listeners
     * toggle it, and createMessageSocialGroup reads it.
     */
    var isPublic : Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddGroupTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        if(callbackCreateMessageSocialGroup != null) callbackCreateMessageSocialGroup?.cancel()
        if(callbackAddGroupMember != null) callbackAddGroupMember?.cancel()
        // realm is lateinit and is assigned partway through initConfig, so the check keeps close
        // from running when that assignment was never reached.
        if(::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        //Memuat data dan services/request HTTP
        param_create = intent.getSerializableExtra("param_create") as CreateMessageSocialGroupSchema?
        param_member = intent.getSerializableExtra("param_member") as AddGroupMemberSchema?

        service = Util.getAPIHelper(this)!!
        // This instance supplies the cached image that createMessageSocialGroup reads, and it
        // stays open until onDestroy.
        realm = Realm.getDefaultInstance()
        token = IxdanexApplication.getInstance(this).token!!

        // Both extras are required. If either is missing, a snackbar shows and the screen finishes
        // after 1000 ms without listeners being set, so the later non-null assertions on
        // param_create and param_member are only reached when both exist.
        if(param_create != null){
            if(param_member != null){
                initUI()
                setListener()
            } else {
                showCustomSnackbar(this, binding.root, "Gagal mendapat data. Mohon lengkapi data kembali", true, 10)
                Handler().postDelayed({ this.finish() }, 1000L)
            }
        } else {
            showCustomSnackbar(this, binding.root, "Gagal mendapat data. Mohon lengkapi data kembali", true, 10)
            Handler().postDelayed({ this.finish() }, 1000L)
        }
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        binding.textInfoPublic.text = "Grup publik dapat ditemukan dalam fitur pencarian"
        binding.textInfoPrivate.text = "Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"
        // Because isPublic starts true, the first branch is what a fresh screen shows. Both
        // branches mirror the layoutPublic and layoutPrivate listeners.
        if(isPublic){
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_circle_outline)
            isPublic = true
            binding.info.text = "Grup publik dapat ditemukan dalam fitur pencarian"

            binding.textInfoPublic.visibility = View.VISIBLE
            binding.textInfoPrivate.visibility = View.GONE
        } else {
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_check_circle)
            isPublic = false
            binding.info.text = "Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"

            binding.textInfoPublic.visibility = View.GONE
            binding.textInfoPrivate.visibility = View.VISIBLE
        }

        //Check Status
        binding.checkBoxAgree.isChecked = false
        // The grey text only looks disabled; the click stays enabled, and onSingleClick checks the
        // box itself.
        binding.buttonCreate.setTextColor(resources.getColor(R.color.grey_dark))
    }

    override fun setListener() {
        //Back
        binding.buttonBack.setOnClickListener{
            onBackPressed()
        }

        //Public
        binding.layoutPublic.setOnClickListener{
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_circle_outline)
            isPublic = true
            binding.info.text = "Grup publik dapat ditemukan dalam fitur pencarian"

            binding.textInfoPublic.visibility = View.VISIBLE
            binding.textInfoPrivate.visibility = View.GONE
        }

        //Private
        binding.layoutPrivate.setOnClickListener{
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_check_circle)
            isPublic = false
            binding.info.text = "Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"

            binding.textInfoPublic.visibility = View.GONE
            binding.textInfoPrivate.visibility = View.VISIBLE
        }

        //agree
        binding.checkBoxAgree.setOnCheckedChangeListener{ _, b ->
            if(b){
                binding.buttonCreate.setTextColor(resources.getColor(R.color.colorPrimary))
            } else {
                binding.buttonCreate.setTextColor(resources.getColor(R.color.grey_dark))
            }
        }

        //Create
        binding.buttonCreate.setOnClickListener( object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // With the agree box unchecked, a click does nothing and shows no message.
                if(binding.checkBoxAgree.isChecked){
                    createMessageSocialGroup()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // The screen finishes only when the detail screen returns RESULT_OK with isNewGroupCreated
        // true, passing that flag on to its own caller; any other result leaves the user here.
        if(requestCode == CODE_CREATE_GROUP){
            if(resultCode == RESULT_OK){
                val isNewGroupCreated = data?.getBooleanExtra("isNewGroupCreated", false)!!
                if(isNewGroupCreated){
                    val intent = Intent()
                    intent.putExtra("isNewGroupCreated", isNewGroupCreated)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * The retry listener calls this method again, which rebuilds group_type_id and the image from
     * current state before sending a new request.
     */
    fun createMessageSocialGroup(){
        showLoading()

        val reloadRequest = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocialGroup()
        }

        val exitRequest = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Public maps to 2 and private to 1; for example, choosing private gives group_type_id =
        // 1.
        param_create!!.apply {
            if(isPublic){
                group_type_id = 2
            } else {
                group_type_id = 1
            }
        }

        // Only the first cached BitmapTempBase64 row is used. With no rows, image is not assigned
        // here and keeps whatever param_create already held. The stored extension gets a leading
        // dot, so "png" becomes ".png".
        val result = realm.where(BitmapTempBase64::class.java).findAll()
        if(result.size != 0){
            val base64 = result[0]!!.base64!!
            val extension = result[0]!!.extention

            val createPhoto = CreatePhoto().apply {
                src = base64
                this.extension = ".$extension"
            }

            param_create!!.image = createPhoto
        }

        // The token is sent with a "bearer " prefix. The call is stored so onDestroy can cancel
        // it.
        callbackCreateMessageSocialGroup = service.createMessageSocialGroup("bearer ${token.data}", param_create!!)
        callbackCreateMessageSocialGroup!!.enqueue(object : retrofit2.Callback<GeneralSchema>{
            override fun onResponse(call: retrofit2.Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled before branching, so each outcome below starts
                // with no loader blocking the screen.
                checkDialogDismissable(getDialog())

                if(response.isSuccessful){
                    val responseBody = response.body()!!

                    // An HTTP success alone is not enough; the body's statusCode must also equal
                    // 200. Otherwise the body's message is shown in a snackbar.
                    if(responseBody.statusCode != null && responseBody.statusCode == 200){
                        if(Constants.IS_PRODUCTION){
                            Util.sendDataToFirebase(this@AddGroupTypeActivity, Bundle(), "create_group")
                        }

                        // The body's data becomes the new group id. Members are therefore added
                        // only after the group exists on the server.
                        val groupId = responseBody.data!!.toLong()
                        addGroupMember(groupId)
                    } else {
                        showCustomSnackbar(this@AddGroupTypeActivity, binding.root, "${responseBody.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@AddGroupTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: retrofit2.Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                // Retry repeats the whole creation request. Exit only closes the dialog and leaves
                // the user on this screen.
                handleLoadFailure(t, reloadRequest, exitRequest)
            }
        })
    }

    /**
     * This step can be retried on its own: its retry listener reuses the same groupId, so a failed
     * member request does not create the group a second time.
     */
    fun addGroupMember(groupId : Long){
        showLoading()

        val reloadRequest = View.OnClickListener {
            getDialog()!!.dismiss()
            addGroupMember(groupId)
        }

        val exitRequest = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // Setting message_id ties the member list to the group the server just created.
        param_member!!.apply {
            message_id = groupId
        }

        callbackAddGroupMember = service.addGroupMember("bearer ${token.data}", param_member!!)
        callbackAddGroupMember!!.enqueue(object : retrofit2.Callback<GeneralSchema>{
            override fun onResponse(call: retrofit2.Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(getDialog())

                if(response.isSuccessful){
                    val responseBody = response.body()!!

                    if(responseBody.statusCode != null && responseBody.statusCode == 200){
                        // The detail screen gets the group id and the new-group flag. Its answer
                        // comes back through onActivityResult under CODE_CREATE_GROUP.
                        val intentTarget = Intent(this@AddGroupTypeActivity, DetailChatSocialGroupRevActivity::class.java)
                        intentTarget.apply {
                            putExtra("id_chat", groupId)
                            putExtra("isNewGroupCreated", true)
                        }
                        startActivityForResult(intentTarget, CODE_CREATE_GROUP)
                    } else {
                        showCustomSnackbar(this@AddGroupTypeActivity, binding.root, "${responseBody.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@AddGroupTypeActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: retrofit2.Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Retry resends only the member request for the same groupId. Exit closes the
                // dialog, and the created group stays on the server.
                handleLoadFailure(t, reloadRequest, exitRequest)
            }
        })
    }
}
