/*
 * Shows the logged-in user's store (photo, name, regency and an optional type badge) next to a
 * switch bound to the user's attach_store flag. onCreate runs initConfig, initUI and setListener
 * in that order. Toggling the switch sends updateProfile with 1 or 0. When that reply carries
 * status 200, getProfile runs next, stores the refreshed user in Realm and in the application
 * object, and shows the first call's message. Both pending calls are kept in fields so that
 * onDestroy can cancel them before it closes Realm.
 */
package id.ixdanex.app.module.home.timeline.detail_user

import android.os.Bundle
import android.os.Handler
import android.view.View

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAttachStoreTimelineBinding
import id.ixdanex.app.model.Store
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProfileSchema
import id.ixdanex.app.model.schema.UpdateProfileSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

import io.realm.Realm

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttachStoreTimelineActivity : BaseActivity() {

    lateinit var binding: ActivityAttachStoreTimelineBinding

    lateinit var loginUser: User
    lateinit var token: Token
    lateinit var service: APIHelper
    lateinit var realm: Realm

    var storeUser: Store? = null

    var callbackUpdateProfile: Call<GeneralSchema>? = null
    var callbackGetProfileLocal: Call<ResponseGetProfileSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAttachStoreTimelineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: initUI reads the fields filled here, and the switch's listener is
        // only attached after initUI has set its starting state, so that state does not send a
        // request.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Pending calls are cancelled before Realm is closed, because getProfile's success path
        // writes to realm.
        callbackUpdateProfile?.cancel()
        callbackGetProfileLocal?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        realm = Realm.getDefaultInstance()

        // The !! means the screen throws if the application object has no logged-in user or token.
        // storeUser may be null, and then initUI leaves the store views as laid out.
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        token = IxdanexApplication.getInstance(this).token!!
        storeUser = IxdanexApplication.getInstance(this).storeUser

        service = Util.getAPIHelper(this)!!
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        binding.toolbar.title.text = getString(R.string.text_store)

        loginUser.let {
            // An attach_store of 1 checks the switch and any other non-null value unchecks it.
            // Null leaves the layout's default state.
            if (it.attach_store != null) {
                it.attach_store.let { attachStore ->
                    if (attachStore != null && attachStore == 1) {
                        binding.switchAttachStore.isChecked = true
                    } else {
                        binding.switchAttachStore.isChecked = false
                    }
                }
            }
        }

        storeUser.let {
            if (it != null) {
                if (it.store_type != null) {
                    it.store_type.let { storeType ->
                        if (storeType?.id != null && storeType.id == 1) {
                            binding.storeBadge.visibility = View.GONE
                        } else {
                            binding.storeBadge.visibility = View.VISIBLE

                            Util.loadCircleImage(
                                this,
                                Constants.IMG_URL + storeType?.image,
                                binding.storeBadge,
                                ""
                            )
                        }
                    }
                }

                // The fourth argument is the photo's updated_at as text, which becomes "null" when
                // the photo or its date is absent.
                Util.loadCircleImage(
                    this,
                    Constants.IMG_URL + it.photo?.url,
                    binding.storePhoto,
                    "${it.photo?.updated_at}"
                )
                binding.storeName.text = it.name
                // This is null when the store has no address or the address has no regency.
                binding.storeLocation.text = it.store_address?.getRegency()?.name
            }
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }

        // A checked switch maps to 1 and an unchecked one to 0. Each user toggle sends its own
        // request at once.
        binding.switchAttachStore.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                setAttachStore(1)
            } else {
                setAttachStore(0)
            }
        }
    }

    /**
     * The loading dialog shown here stays open across both this call and the getProfile call that
     * follows a success.
     */
    fun setAttachStore(attachStore: Int) {
        showLoading()

        // Retry dismisses the error dialog and sends the same value again, which replaces
        // callbackUpdateProfile with a new call.
        val listenerRetry = View.OnClickListener {
            getDialog()!!.dismiss()

            setAttachStore(attachStore)
        }

        val listenerClose = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val params = UpdateProfileSchema()
        params.attach_store = attachStore

        callbackUpdateProfile =
            service.updateProfile("bearer " + token.data, params)
        callbackUpdateProfile!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(
                call: Call<GeneralSchema>,
                response: Response<GeneralSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // An HTTP success is not enough: a body statusCode that is null or not 200
                    // counts as an error, and the body's message is shown.
                    if (data.statusCode == null || data.statusCode != 200) {
                        checkDialogDismissable(getDialog())

                        showCustomSnackbar(
                            this@AttachStoreTimelineActivity,
                            binding.root,
                            data.message.toString(),
                            true,
                            10
                        )
                    } else {
                        // Loading is not dismissed here. getProfile dismisses it once the
                        // refreshed user is saved, and shows this message then.
                        getProfile(data.message)
                    }
                } else {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(
                        this@AttachStoreTimelineActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                // On a network failure, handleLoadFailure gets listeners that either repeat
                // setAttachStore with the same value or just close the dialog.
                handleLoadFailure(t, listenerRetry, listenerClose)
            }
        })
    }

    /**
     * Reloads the profile so that the cached user carries the new attach_store. The message is
     * only shown after the reload succeeds.
     */
    fun getProfile(message: String?) {
        val listenerRetry = (View.OnClickListener {
            getDialog()!!.dismiss()

            getProfile(message)
        })

        val listenerClose = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        callbackGetProfileLocal =
            service.getProfile("bearer " + token.data)
        callbackGetProfileLocal!!.enqueue(object : Callback<ResponseGetProfileSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileSchema>,
                response: Response<ResponseGetProfileSchema>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!
                    // Uses the same rule as updateProfile: a status in the body other than 200
                    // shows the body's message, and nothing is saved.
                    if (data.statusCode == null || data.statusCode != 200) {
                        checkDialogDismissable(getDialog())

                        showCustomSnackbar(
                            this@AttachStoreTimelineActivity,
                            binding.root,
                            data.message.toString(),
                            true,
                            10
                        )
                    } else {
                        val user = data.data

                        realm.beginTransaction()
                        // insertOrUpdate replaces any stored user with the same primary key, so
                        // the local copy matches the server.
                        realm.insertOrUpdate(user)
                        realm.commitTransaction()

                        // Replacing the application's loginUser lets later initConfig calls on any
                        // screen read the updated flag.
                        IxdanexApplication.getInstance(this@AttachStoreTimelineActivity).loginUser =
                            user

                        val handler = Handler()
                        // Dismissing the dialog and showing the success snackbar wait 500 ms after
                        // the save. Handler() binds to the current thread's looper, which is the
                        // one running this callback.
                        handler.postDelayed({
                            checkDialogDismissable(getDialog())

                            showCustomSnackbar(
                                this@AttachStoreTimelineActivity,
                                binding.root,
                                message.toString(),
                                false,
                                10
                            )
                        }, 500)
                    }
                } else {
                    checkDialogDismissable(getDialog())

                    showCustomSnackbar(
                        this@AttachStoreTimelineActivity,
                        binding.root,
                        Util.parseError(response).toString(),
                        true,
                        10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                handleLoadFailure(t, listenerRetry, listenerClose)
            }
        })
    }

}
