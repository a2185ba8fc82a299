package id.ixdanex.app.module.inbox.chat

import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterMessageChat
import id.ixdanex.app.databinding.ActivityDetailChatMarketplaceBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.ResponseGetProfileUserSchema
import id.ixdanex.app.model.schema.ResponseGetStoreDBSchema
import id.ixdanex.app.model.schema.ResponseGetStoreSchema
import id.ixdanex.app.model.schema.message.StoreMessageIdSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.StoreExistPreference
import java.util.ArrayList
import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatMarketplaceActivity : BaseActivity() {

    lateinit var binding: ActivityDetailChatMarketplaceBinding

    /**
     * Starts at -1 and is sent as a Long when marking messages read.
     */
    private var idChat: Int = -1
    private var callbackGetStoreMe: Call<ResponseGetStoreDBSchema>? = null
    private var callbackGetDetailUser: Call<ResponseGetProfileUserSchema>? = null
    private var callbackGetDetailStore: Call<ResponseGetStoreSchema>? = null
    private var callbackReadAllMessageMarketplace: Call<GeneralSchema>? = null



    // Scrolls to the last loaded message, then waits until it can take a long click
    private fun scrollToLastMessage(
        listChat: Ref.ObjectRef<*>,
    ) {
        val countItem = (listChat.element as ArrayList<*>).size
        Log.d("OkCheck", "${adapter.adapterItemCount}:$countItem")
        // Uses the list's own size, not the adapter's count, so both are logged above to compare
        // when they differ.
        val lastPosition = adapter.getAdapterItem(countItem - 1)
        binding.nestedScrollView.scrollTo(
            0,
            binding.revListDetailChat.layoutManager?.findViewByPosition(countItem - 1)?.top!!
        )

        checkReadyLongClick(lastPosition)

    }

    /**
     * Polls every 500 ms until the message's inner adapter has items, then marks it for long click
     * and clears that mark 500 ms later. It keeps polling for as long as the list stays empty.
     */
    fun checkReadyLongClick(message: AdapterMessageChat) {

        // The inner adapter is lateinit, so reading it before it is set throws. That case counts
        // as not ready and triggers another poll.
        val isReadyList = try {
            if (message.isMe) {
                message.adapter_chat_me.adapterItemCount > 0
            } else {
                message.adapter_chat_you.adapterItemCount > 0
            }
        } catch (e: UninitializedPropertyAccessException) {
            false
        }

        if (isReadyList) {
            setChatLongClick(message.id!!, true)
            object : CountDownTimer(500, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    setChatLongClick()
                }
            }.start()
        } else
            object : CountDownTimer(500, 1) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    checkReadyLongClick(message)
                }

            }.start()
    }

    //region get data user
    fun getDetailUser(username: String) {
        // Retry closes the dialog and re-issues the same request, which replaces the stored Call.
        val onRetry1 = View.OnClickListener { dialog!!.dismiss()
            getDetailUser(username)}
        val onExit1 = View.OnClickListener { dialog!!.dismiss() }

        callbackGetDetailUser = service.getProfileUser("bearer ${token!!}", username)
        callbackGetDetailUser!!.enqueue(object : Callback<ResponseGetProfileUserSchema> {
            override fun onResponse(
                call: Call<ResponseGetProfileUserSchema>,
                response: Response<ResponseGetProfileUserSchema>
            ) {

                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    // An HTTP success is not enough. The body's own statusCode must also be 200,
                    // otherwise its message is shown.
                    if (data.statusCode != null && data.statusCode == 200) {
                        val userStats = data.data!!

                        // Without stats, only lastOnline is reset to "-". statusOnline keeps its
                        // previous value.
                        if (userStats.stats == null) {
                            lastOnline = "-"
                        } else {
                            statusOnline = userStats.stats!!.online!!
                            lastOnline = userStats.stats!!.last_active!!
                        }
                        setToolbarStatusChat()

                    } else {
                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            data.message!!,
                            true,
                             10
                        )
                    }
                } else { //response is failure
                    val errorMsg = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        errorMsg!!,
                        true,
                         10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetProfileUserSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry1, onExit1)
            }
        })

    }

    //region get data store
    fun getDetailStore(slug: String) {

        val onRetry1 = View.OnClickListener { dialog!!.dismiss()
            getDetailStore(slug)}
        val onExit1 = View.OnClickListener { dialog!!.dismiss() }

        callbackGetDetailStore = service.getDetailStore("bearer ${token!!}", slug)
        callbackGetDetailStore!!.enqueue(object : Callback<ResponseGetStoreSchema> {
            override fun onResponse(call: Call<ResponseGetStoreSchema>, response: Response<ResponseGetStoreSchema>) {

                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        val stats = data.data
                        // The store is passed on before stats is checked, so a null data here
                        // reaches setResponseStore and only then fails on the !! below.
                        setResponseStore(stats)

                        if (stats!!.stats == null) {
                            lastOnline = "-"
                        } else {
                            statusOnline = stats.stats!!.online!!
                            lastOnline = stats.stats!!.last_active!!
                        }
                        setToolbarStatusChat()
                    } else {

                        showCustomSnackbar(
                            this@DetailChatMarketplaceActivity,
                            binding.root,
                            data.message!!,
                            true,
                             10
                        )
                    }
                } else { //response is failure
                    val errorMsg = Util.parseError(response)
                    showCustomSnackbar(
                        this@DetailChatMarketplaceActivity,
                        binding.root,
                        errorMsg!!,
                        true,
                         10
                    )
                }
            }

            override fun onFailure(call: Call<ResponseGetStoreSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry1, onExit1)
            }
        })

    }

    //region get info toko user ini
        fun getStoreMe() {
        val onRetry4 = View.OnClickListener {
            dialog!!.dismiss()
            getStoreMe()
        }
        val onExit4 = View.OnClickListener {
            dialog!!.dismiss()
        }

        // The token is not forced with !! here, so a null token is sent as the text "null".
        callbackGetStoreMe = service.getStoreMe("bearer $token")
        callbackGetStoreMe!!.enqueue(object : Callback<ResponseGetStoreDBSchema> {
            override fun onResponse(call: Call<ResponseGetStoreDBSchema>, response: retrofit2.Response<ResponseGetStoreDBSchema>) {
                if (response.isSuccessful) {
                    //get data response
                    val data = response.body()!!
                    if (data.statusCode != null && data.statusCode == 200) {
                        // The store flag is 1 only when the request succeeds with statusCode 200
                        // and non-null data. Every other response clears the cached store and sets
                        // the flag to 0.
                        if (data.data == null){
                            StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                        }else{
                            StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(1)
                        }
                        storeUser = data.data
                        // Realm is written only when a store exists, so a missing store leaves any
                        // earlier cached row in place.
                        storeUser?.let { modelStore ->
                            realm.beginTransaction()
                            realm.insertOrUpdate(modelStore)
                            realm.commitTransaction()
                        }
                        IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).setStoreUser(storeUser)
                    } else {
                        IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).setStoreUser(null)
                        StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                        storeUser = null
                    }
                } else {
                    IxdanexApplication.getInstance(this@DetailChatMarketplaceActivity).setStoreUser(null)
                    StoreExistPreference(this@DetailChatMarketplaceActivity).updateStoreExist(0)
                    storeUser = null
                }
                // initConfig runs 500 ms after every response, whether or not a store was found.
                // On a network failure it waits until a retry gets a response.
                Handler().postDelayed({
                    initConfig()
                }, 500)
            }

            override fun onFailure(call: Call<ResponseGetStoreDBSchema>, t: Throwable) {
                //handle failure cause
                handleLoadFailure(t, onRetry4, onExit4)

            }
        })

    }

    /**
     * Fire-and-forget: the result is handled by ReadAllMessageMarketplaceCallback, not here.
     */
    fun readAllMessageMarketplace() {
        val body = StoreMessageIdSchema()
        body.store_message_id = idChat.toLong()
        callbackReadAllMessageMarketplace =
            service.readAllMessageStore("bearer $token", body)
        callbackReadAllMessageMarketplace?.enqueue(ReadAllMessageMarketplaceCallback())
    }
}
