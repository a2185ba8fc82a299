/*
 * Shows the invite link for one group chat and lets the user copy it or share it through WhatsApp.
 * onCreate inflates the layout and calls initConfig, which reads the group from the intent and,
 * only if it is present, runs initUI and then setListener. initUI fills in the header and an
 * initial link, then getGroupChatLink asks the server for the real link. When the reply arrives it
 * overwrites the shared `link` field, which the copy and share handlers read at click time. The
 * pending call is kept so onDestroy can cancel it.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityInviteLinkGroupChatBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteLinkGroupChatActivity : BaseActivity() {

    lateinit var binding: ActivityInviteLinkGroupChatBinding
    lateinit var service: APIHelper
    lateinit var token: Token
    /**
     * Stays null when the "group_info" extra is missing; initConfig then closes the screen instead
     * of building the UI.
     */
    var group_info: HistoryMessageSocial? = null
    /**
     * Read by every copy and share handler when it is clicked, so they always use the latest
     * value: first the initial link, then the server's link.
     */
    var link: String? = null

    // CALLBACK
    var callbackGetGroupChatLink: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteLinkGroupChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onDestroy() {
        // Cancelling before teardown stops a late reply from updating the binding of a destroyed
        // activity.
        callbackGetGroupChatLink?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        group_info = intent.getSerializableExtra("group_info") as HistoryMessageSocial?
        service = Util.getAPIHelper(this)!!
        // The `!!` throws if the application holds no token, so this screen assumes the user is
        // logged in.
        token = IxdanexApplication.getInstance(this).token!!
        if (group_info == null) {
            showCustomSnackbar(
                this,
                binding.root,
                "Gagal mendapat data grup. Mohon hubungi CS",
                true,
                10
            )
            // The 500 ms delay lets the error snackbar show briefly before the activity finishes.
            Handler().postDelayed(
                {
                    this.finish()
                },
                500
            )
        } else {
            // initUI runs first because it sets `link` and starts the request that the listeners
            // depend on.
            initUI()
            setListener()
        }
    }

    override fun initUI() {
        // -----------------------------------
        // Set Status Bar Color
        // -----------------------------------
        Util.setStatusBarColor(
            activity = this,
            color = "#ffffff",
            view = binding.root
        )

        // -----------------------------------
        // Group Chat
        // -----------------------------------
        val photoUrl = "${Constants.IMG_URL}${group_info?.image}"
        Util.loadCircleImage(
            this,
            photoUrl,
            binding.photo,
            "${group_info?.updated_at}"
        )
        binding.title.text = group_info?.title

        // This text is what copy and share use until getGroupChatLink replaces it with the
        // server's link.
        link = "https://ixdanex.id"
        binding.link.text = link
        getGroupChatLink()
    }

    override fun setListener() {
        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }

        binding.link.setOnLongClickListener {
            Util.copyToClipboard(this, link.toString())
            showCustomSnackbar(
                this,
                binding.root,
                "Tautan tersalin di Clipboard",
                false,
                10
            )
            // Returning true consumes the long press, so no ordinary click is sent after it.
            return@setOnLongClickListener true
        }

        binding.buttonCopyLink.setOnClickListener {
            Util.copyToClipboard(this, link.toString())
            showCustomSnackbar(
                this,
                binding.root,
                "Tautan tersalin di Clipboard",
                false,
                10
            )
        }

        binding.buttonShareWA.setOnClickListener {
            // The current link is appended to the share text in the WhatsApp send URL and opened
            // with ACTION_VIEW.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://api.whatsapp.com/send?text=Yuk, gabung bersama saya di grup Ixdanex. Kita kolaborasi bersama pelaku usaha agribisnis se-Indonesia! Klik di sini: \n\n" + link
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // When no app can open the share URL, the WhatsApp page on the Play Store is
                // opened instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")
                    )
                )
            }
        }
    }

    // Get Group Chat Link
    fun getGroupChatLink() {
        showLoading()

        // Retry dismisses the failure dialog and calls this method again, which shows the loading
        // indicator and sends a new request.
        val tryAgain = View.OnClickListener {
            getDialog()!!.dismiss()
            this.getGroupChatLink()
        }

        val cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        // The token is sent in the header with a "bearer " prefix.
        val text = "bearer ${token.data}"

        // The call is stored before it is enqueued so onDestroy can cancel it.
        callbackGetGroupChatLink = service.getGroupChatLink(text, group_info?.id)
        callbackGetGroupChatLink?.enqueue(
            object : Callback<GeneralSchema> {
                override fun onResponse(
                    call: Call<GeneralSchema>,
                    response: Response<GeneralSchema>
                ) {
                    // The loading dialog is dismissed in both callbacks before any result is
                    // shown.
                    checkDialogDismissable(getDialog())
                    if (response.isSuccessful) {
                        val data = response.body()!!
                        val isSuccess = data.statusCode
                        // A successful HTTP reply can still carry an error in its body. For
                        // example, HTTP 200 with statusCode 404, or with no statusCode, shows the
                        // body's message and leaves the link unchanged.
                        if (isSuccess == null || isSuccess != 200) {
                            showCustomSnackbar(
                                activity = this@InviteLinkGroupChatActivity,
                                view = binding.root,
                                message = data.message.toString(),
                                isError = true,
                                duration = 10
                            )
                        } else {
                            // Only a body statusCode of exactly 200 replaces the link. This
                            // updates the label and what later copy and share clicks use.
                            link = data.data
                            binding.link.text = link
                        }
                    } else {
                        // For non-2xx replies, the error is parsed from the response and shown as
                        // a snackbar, with no retry offered.
                        showCustomSnackbar(
                            activity = this@InviteLinkGroupChatActivity,
                            view = binding.root,
                            message = Util.parseError(response).toString(),
                            isError = true,
                            duration = 10
                        )
                    }
                }

                override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                    checkDialogDismissable(getDialog())
                    // Network or parsing failures go to the shared failure handler with the retry
                    // and cancel actions defined above.
                    handleLoadFailure(
                        t,
                        tryAgain,
                        cancel
                    )
                }
            }
        )
    }

}
