/*
 * Shows the outcome of a store upgrade request passed in through the intent, and offers two
 * actions: leaving or resubmitting, and opening a chat with customer service. onCreate inflates
 * the binding first. Then initConfig reads the status and sets the description text, its colour
 * and the rejection panel, and setListener wires the buttons. The contact button calls
 * createMessageSocial, which posts a create-chat request and, when the body reports status 200,
 * opens the chat screen with the returned id. The pending call is kept in a field so onDestroy can
 * cancel it.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityUpgradeStoreStatusBinding
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.store.ResponseGetUpgradeStatus
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpgradeStoreStatusActivity : BaseActivity() {

    lateinit var binding: ActivityUpgradeStoreStatusBinding
    lateinit var service: APIHelper

    var token: Token? = null
    var upgradeStatus: ResponseGetUpgradeStatus? = null

    /**
     * Holds the in-flight create-chat request so onDestroy can cancel it; each call to
     * createMessageSocial replaces it.
     */
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeStoreStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The binding must be set before initConfig, which writes to its views and uses its root
        // for the snackbar.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        callbackCreateMessageSocial?.cancel()
        super.onDestroy()
    }

    override fun initConfig() {
        // A missing extra gives null here, which the branch below handles.
        upgradeStatus = intent.getSerializableExtra("upgradeStatus") as ResponseGetUpgradeStatus?

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        if (upgradeStatus == null) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            // The short delay lets the snackbar appear before the screen closes; the remaining
            // setup still runs meanwhile, so later code must tolerate a null status.
            Handler().postDelayed({ finish() }, 500)
        } else {
            // 1 = in process, 2 = accepted, 3 = rejected
            when (upgradeStatus!!.upgrade_status_id) {
                1 -> {
                    binding.descriptionStatus.text = "Top Kios kamu sedang diproses oleh tim Ixdanex\nTunggu Beberapa saat.."
                    binding.descriptionStatus.setTextColor(resources.getColor(R.color.orange))
                    binding.layoutFailedProcessing.visibility = View.GONE
                }
                2 -> {
                    binding.descriptionStatus.text = "Selamat kamu Sudah Menjadi Top Kios"
                    binding.descriptionStatus.setTextColor(resources.getColor(R.color.green))
                    binding.layoutFailedProcessing.visibility = View.GONE
                }
                // Only the rejected state shows the reason panel and relabels the action button;
                // any id outside 1 to 3 leaves the layout at its defaults.
                3 -> {
                    binding.descriptionStatus.text = "Top Kios kamu Gagal diproses oleh tim Ixdanex"
                    binding.descriptionStatus.setTextColor(resources.getColor(R.color.red_trash))
                    binding.layoutFailedProcessing.visibility = View.VISIBLE
                    binding.reason.text = "" + upgradeStatus!!.reason
                    binding.buttonAction.text = "Kirim Ulang"
                }
            }
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Top Kios"
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonAction.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Checked for null again because the button is wired even when the status was
                // missing and the screen is about to close.
                val isFailed = upgradeStatus != null && upgradeStatus!!.upgrade_status_id == 3
                if (isFailed) {
                    finish()
                    // For a rejected request this screen closes and TopStoreActivity opens so the
                    // user can resubmit; every other state only closes.
                    val intent = Intent(this@UpgradeStoreStatusActivity, TopStoreActivity::class.java)
                    startActivity(intent)
                } else {
                    finish()
                }
            }
        })

        binding.buttonContactCS.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // customer service account
                createMessageSocial(1L)
            }
        })
    }

    fun createMessageSocial(id_user: Long) {
        showLoading()

        // Retry handler for load failures: dismisses the error dialog and repeats the request with
        // the same receiver id.
        val listener1 = View.OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }

        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialSchema()
        schema.receiver_id = id_user

        // The token is sent with a bearer prefix, and the call is stored before enqueue so
        // onDestroy can cancel it.
        callbackCreateMessageSocial = service.createMessageSocial("bearer " + token?.data, schema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is cleared before branching, so every response outcome
                // removes it.
                checkDialogDismissable(dialog)

                if (response.isSuccessful) {
                    val schema = response.body()!!
                    // HTTP success alone is not enough: the body's statusCode must also be 200,
                    // otherwise the body's message is shown.
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (Constants.IS_PRODUCTION) {
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@UpgradeStoreStatusActivity, bundle, "create_chat_cs")
                        }

                        val intent = Intent(this@UpgradeStoreStatusActivity, DetailChatSocialRevActivity::class.java)
                        // The new chat's id comes from the body's data; when data is null the
                        // extra is null.
                        intent.putExtra("id_chat", schema.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@UpgradeStoreStatusActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@UpgradeStoreStatusActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                // Network failures go to handleLoadFailure with the retry and dismiss handlers
                // defined above.
                handleLoadFailure(t, listener1, listener2)
            }
        })
    }
}
