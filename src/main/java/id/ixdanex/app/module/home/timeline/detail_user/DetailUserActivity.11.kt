package id.ixdanex.app.module.home.timeline.detail_user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.IdSchema
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserIdSchema
import id.ixdanex.app.model.UserProfile.UserProfile
import id.ixdanex.app.model.schema.GeneralAnySchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialGroupRevActivity
import id.ixdanex.app.module.inbox.chatSocial.DetailChatSocialRevActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import java.io.Serializable
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each action calls showLoading, keeps its in-flight call in a field, and dismisses the dialog
 * through checkDialogDismissable before it handles the result.
 */
class DetailUserActivity : BaseActivity(), AdapterCallbackInterface {
    private var token: String? = null
    private var loginUser: User? = null
    private var userProfile: UserProfile? = null
    private var callbackConfirmFriend: Call<GeneralSchema>? = null
    private var callbackRemoveFriend: Call<GeneralAnySchema>? = null
    private var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    private var callbackBlockUser: Call<GeneralSchema>? = null
    private var callbackCreateMessageSocialGroupRekber: Call<GeneralSchema>? = null







    /**
     * Accepts a friend request from id_user. On success it turns the layout into two equal
     * buttons, send message and remove friend, and marks the data as updated.
     */
    fun confirmFriend(id_user: Long) {
        showLoading()

        val schema = IdSchema()
        schema.setId(id_user)
        // A null token is sent as "bearer null".
        callbackConfirmFriend = service.confirmFriend("bearer $token", schema)
        callbackConfirmFriend!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    // A successful response with an empty body throws here, inside the callback.
                    val schema = response.body()!!
                    // The body's own statusCode is checked apart from the HTTP status. A 2xx
                    // response whose statusCode is missing or not 200 shows the server message as
                    // an error.
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // if confirm success
                        friend_confirmed = 3
                        binding.buttonAddPartner.text = getString(R.string.text_send_message)
                        binding.buttonSendMessage.visibility = View.GONE
                        binding.buttonCall.visibility = View.VISIBLE
                        isDataUpdated = true
                        // The profile is reloaded after the local button changes, so data from the
                        // server can replace them.
                        getProfileUser(username, true)
                        binding.buttonCall.visibility = View.GONE
                        try {
                            // Any exception in this block is swallowed, including one from a null
                            // dp conversion. The relation state above is already set and the
                            // success snackbar still shows.
                            val height = Util.convertDpToPx(45, this@DetailUserActivity)!!
                            val margins = Util.convertDpToPx(10, this@DetailUserActivity)!!

                            // The two children have width 0 and weight 1 each, so each takes half
                            // the row. On a 360dp-wide row that is 180dp each, less a 10dp right
                            // margin.
                            binding.layoutActionUser.weightSum = 2f
                            var params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.weight = 1f
                            params.height = height
                            params.setMargins(0, 0, margins, 0)
                            binding.layoutButtonAddPartner.layoutParams = params
                            binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                            binding.buttonAddPartner.setTextColor(resources.getColor(R.color.white))

                            params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                            params.weight = 1f
                            params.height = height
                            params.setMargins(0, 0, margins, 0)
                            binding.buttonRemoveFriend.visibility = View.VISIBLE
                            binding.buttonRemoveFriend.layoutParams = params
                        } catch (e : Exception){}
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Ends a friend relation or pending request. typeRemove picks only the analytics event; every
     * value resets the layout to a single full-width add button.
     */
    fun removeFriend(id_friend: Long, typeRemove:Int = 0) {
        showLoading()
        val schema = IdSchema()
        schema.setId(id_friend)
        callbackRemoveFriend = service.removeFriend("bearer $token", schema)
        callbackRemoveFriend!!.enqueue(object : Callback<GeneralAnySchema?> {
            override fun onFailure(call: Call<GeneralAnySchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralAnySchema?>, response: Response<GeneralAnySchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // if  remove Friend success
                        try {
                            var list = ArrayList<Any>()
                            list.add(
                                Util.generateInsiderData(
                                    "double",
                                    "user_id",
                                    "${userProfile?.id}"
                                )
                            )
                            // 0 (the default) logs a cancelled request, 1 a rejected request and 2
                            // a removed friend. Any other value logs nothing, but the UI below is
                            // still reset.
                            when (typeRemove) {
                                0 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "cancel_request_friend", list)
                                }
                                1 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "reject_request_friend", list)
                                }
                                2 -> {
                                    Util.sendDataToInsider( this@DetailUserActivity, "remove_friend", list)
                                }
                            }
                        } catch (e: Exception){}
                        friend_confirmed = 0
                        binding.buttonAddPartner.text = getString(R.string.text_add_partner_plus)
                        binding.buttonSendMessage.visibility = View.VISIBLE
                        binding.buttonCall.visibility = View.GONE
                        isDataUpdated = true
                        binding.buttonSendMessage.text = getString(R.string.text_send_message)
                        // Cleared together with friend_confirmed so none of these keeps the
                        // previous relation.
                        initiator_id = null
                        confirmed = null

                        binding.iconClose.visibility = View.GONE
                        binding.buttonSendMessage.visibility = View.GONE
                        try {
                            val height = Util.convertDpToPx(45, this@DetailUserActivity)!!
                            // The remove button is hidden just below, so the add button spans the
                            // whole row with full width and weight 1.
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.weight = 1f
                            params.height = height
                            binding.layoutButtonAddPartner.layoutParams = params
                            binding.layoutButtonAddPartner.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                            binding.buttonAddPartner.setTextColor(resources.getColor(R.color.white))
                            binding.buttonRemoveFriend.visibility = View.GONE
                        }catch (e : Exception){}
                        getMySubscription()
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Opens a one-to-one chat with id_user and navigates to it using the chat id the server
     * returns in data.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        // Retry reruns the whole method, so loading is shown again and a fresh request is
        // enqueued. Both listeners assume dialog is non-null when clicked.
        val listener1 = View.OnClickListener {
            // dismiss dialog
            dialog!!.dismiss()
            // jika klik retry, lanjut kirim data
            createMessageSocial(id_user)
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialSchema()
        schema.setReceiver_id(id_user)
        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", schema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener1, listener2)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // success message schema
                        if (Constants.IS_PRODUCTION) {
                            // Global Data
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, bundle, "SendChat_view_profile")
                        }

                        // navigate to chat user
                        val intent = Intent(this@DetailUserActivity, DetailChatSocialRevActivity::class.java)
                        // A null data value is still put as the "id_chat" extra, as a null
                        // Serializable, instead of skipping navigation the way the group flow
                        // does.
                        intent.putExtra("id_chat", schema.data?.toLong() as Serializable?)
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    /**
     * Blocks user_id. It changes no local state and only reports the server message.
     */
    fun blockUser(user_id:Long){
        showLoading()
        val schema = UserIdSchema()
        schema.setUser_id(user_id)
        callbackBlockUser = service.blockUser("bearer $token", schema)

        callbackBlockUser?.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                // Only this request ignores cancellation: a cancelled call returns before the
                // loading dialog is dismissed and shows no snackbar.
                if (call.isCanceled)return

                checkDialogDismissable(dialog)
                showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseFailure(this@DetailUserActivity, t), true, 10)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // server returned 200 if blocking is success
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, false, 10)
                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }

    fun createMessageSocialGroupRekber() {
        showLoading()
        // Retry rebuilds the schema from the current loginUser and userProfile before sending
        // again.
        val listener1 = View.OnClickListener {
            // dismiss dialog
            dialog!!.dismiss()
            // jika klik retry, lanjut kirim data
            createMessageSocialGroupRekber()
        }
        val listener2 = View.OnClickListener {
            dialog!!.dismiss()
        }

        val schema = CreateMessageSocialGroupSchema()
        schema.setGroup_type_id(3)
        // With names A and B the title is "A, B" and the description "Transaksi : A, B". A null
        // user or profile name appears as "null".
        schema.setTitle(loginUser?.name + ", " + userProfile?.name)
        schema.setDescription("Transaksi : " + loginUser?.name+ ", " + userProfile?.name)
        schema.setAdmin_id(1)
        // userProfile?.id may be passed as null when the profile is not loaded.
        schema.setUser_profile_id(userProfile?.id)
        callbackCreateMessageSocialGroupRekber = service.createMessageSocialGroupRekber("bearer $token", schema)
        callbackCreateMessageSocialGroupRekber!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                handleLoadFailure(t, listener1, listener2)
            }

            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode?.toInt() == 200) {
                        // success message schema
                        if (Constants.IS_PRODUCTION) {
                            // Global Data
                            val bundle = Bundle()
                            Util.sendDataToFirebase(this@DetailUserActivity, bundle, "create_group_rekber")
                        }


                        // A 200 with no chat id returns here without navigating. The dialog is
                        // already dismissed and the production analytics event already sent by
                        // this point.
                        val id_chat = schema.data ?: return
                        // navigate to chat user
                        val intent = Intent(this@DetailUserActivity, DetailChatSocialGroupRevActivity::class.java)
                        intent.putExtra("id_chat", id_chat.toLong())
                        startActivity(intent)

                    } else {
                        showCustomSnackbar(this@DetailUserActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    showCustomSnackbar(this@DetailUserActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
            }
        })
    }
}
