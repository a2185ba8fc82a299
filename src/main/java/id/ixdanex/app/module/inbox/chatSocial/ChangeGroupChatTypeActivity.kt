/*
 * Lets the user switch a social group chat between public and private and saves the choice to the
 * server. initConfig reads the message id and current type from the launching intent, and initUI
 * shows the matching selection. The two option layouts then change isPublic, and the save button
 * sends it through editGroupType. A 200 status in the body finishes the screen with RESULT_OK and
 * an isFinish extra, while any other outcome shows an error snackbar. The pending call is stored
 * so onDestroy can cancel it.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.os.Bundle
import android.content.Intent
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChangeGroupChatTypeBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.EditMessageSocialGroupSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeGroupChatTypeActivity : BaseActivity() {

    lateinit var binding: ActivityChangeGroupChatTypeBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Replaced on every save or retry, so only the latest request is cancelled in onDestroy.
     */
    var callbackEditMessageSocialGroup: Call<GeneralSchema>? = null

    /**
     * Declared nullable, but initConfig always assigns it, using 0 when the intent has no
     * message_id extra.
     */
    var message_id: Long? = 0L
    /**
     * Starts from the intent value, changes only when an option layout is tapped, and is read when
     * save is pressed.
     */
    var isPublic: Boolean = false
    /**
     * Set to true only after a 200 response, which also finishes the activity itself.
     */
    var isDataUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeGroupChatTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * Without a saved change, back behaves normally and sets no result. After a save, it returns
     * RESULT_OK with isFinish true, the same result the success path sends.
     */
    override fun onBackPressed() {
        if (!isDataUpdated) {
            super.onBackPressed()
        }
        else {
            val intent = Intent()
            intent.putExtra("isFinish", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        callbackEditMessageSocialGroup?.cancel()
        super.onDestroy()
    }

    /**
     * Must run before initUI, which reads isPublic. The !! calls throw if the API helper or the
     * token is null.
     */
    override fun initConfig() {
        message_id = intent.getLongExtra("message_id", 0)
        isPublic = intent.getBooleanExtra("isPublic", false)
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        // Applies the same drawable and text swap as the option listeners, using the value passed
        // in the intent.
        if (isPublic) {
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_circle_outline)
            isPublic = true
            binding.info.text = "Grup publik dapat ditemukan dalam fitur pencarian"
        }
        else {
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_check_circle)
            isPublic = false
            binding.info.text = "Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"
        }
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.layoutPublic.setOnClickListener {
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_check_circle)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_circle_outline)
            isPublic = true
            binding.info.text = "Grup publik dapat ditemukan dalam fitur pencarian"
        }

        binding.layoutPrivate.setOnClickListener {
            binding.checkboxPublic.setBackgroundResource(R.drawable.ic_circle_outline)
            binding.checkboxPrivate.setBackgroundResource(R.drawable.ic_check_circle)
            isPublic = false
            binding.info.text = "Grup privat hanya dapat dimasuki jika kamu diundang atau mendapat undangan"
        }

        binding.buttonSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Sends the current selection rather than the intent value, so the last tapped
                // option wins.
                editGroupType(isPublic)
            }
        })
    }

    fun editGroupType(isPublic: Boolean) {
        showLoading()

        // Retry re-enters editGroupType with the same captured value, which shows loading again
        // and stores a new call.
        val retryListener = View.OnClickListener {
            getDialog()!!
            editGroupType(isPublic)
        }

        val dismissListener = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }

        val item = EditMessageSocialGroupSchema().apply {
            id = message_id

            // 2 = public group, 1 = private group
            if (isPublic) {
                group_type_id = 2
            }
            else {
                group_type_id = 1
            }
        }

        // The token is sent with a lowercase "bearer " prefix in front of token.data.
        callbackEditMessageSocialGroup = service.editMessageSocialGroup("bearer " + token.data, item)
        callbackEditMessageSocialGroup!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is handled before either branch, so both success and error
                // paths clear it first.
                checkDialogDismissable(getDialog())
                // A successful HTTP response can still carry a non-200 statusCode in its body, and
                // that message is shown as an error. body()!! throws if the body is empty.
                if (response.isSuccessful) {
                    val item = response.body()!!
                    when (item.statusCode) {
                        200 -> {
                            showCustomSnackbar(this@ChangeGroupChatTypeActivity, binding.root, item.message.toString(), false, 10)
                            isDataUpdated = true
                            val intent = Intent()
                            intent.putExtra("isFinish", true)
                            setResult(RESULT_OK, intent)
                            finish()
                        }
                        else -> {
                            showCustomSnackbar(this@ChangeGroupChatTypeActivity, binding.root, item.message.toString(), true, 10)
                        }
                    }
                }
                else {
                    // For non-2xx responses, the snackbar text comes from Util.parseError rather
                    // than the body.
                    showCustomSnackbar(this@ChangeGroupChatTypeActivity, binding.root, Util.parseError(response).toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())
                // Network or conversion failures go to handleLoadFailure, which receives the retry
                // and dismiss actions built above.
                handleLoadFailure(t, retryListener, dismissListener)
            }
        })
    }
}
