package id.ixdanex.app.module.inbox.chatEscrow

import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMessageChatSocial
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.message.social.MessageSocial
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailChatEscrowActivity : BaseActivity(), AdapterCallbackInterface, QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager, AdapterMentionInterface {

    private var token: String? = null

    private var id_chat: Long = -1

    var offset = 0
    var isLoading = false
    var isMax = false
    var limit = 10

    private var callbackGetDetailMessageSocial: Call<DetailHistoryMessageSocialSchema>? = null
    var isForceDetail = false

    var isGroupMemberExist = false

    // Size column of a content URI; 0 when the URI is not a content URI or no cursor is returned.
    fun getFileSizeFromDefaultFileChooser(uri: Uri): Long {
        val size: Long? = if (uri.scheme == "content") {
            val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val columnIndex = it.getColumnIndex("_size")
                it.moveToFirst()
                it.getLong(columnIndex)
            }
        } else {
            null
        }
        return size ?: 0L
    }

    fun getDetailMessageSocial(isLoadMore: Boolean = false) {
        // Set before the request is sent so overlapping loads can see one is in flight. Both
        // callbacks clear it.
        isLoading = true
        // A fresh load restarts from offset 0 and clears isMax; load-more keeps both and shows
        // only the bottom spinner.
        if (!isLoadMore) {
            offset = 0
            isMax = false
            showLoading()
            binding.progressBarLoadMore.visibility = View.GONE
        } else {
            binding.progressBarLoadMore.visibility = View.VISIBLE
        }
        // Retry always reloads from the first page, even when the failed call was a load-more.
        val clickListener = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
            getDetailMessageSocial()
        }
        val dismissListener = View.OnClickListener {
            val dialog = getDialog()!!
            dialog.dismiss()
        }
        callbackGetDetailMessageSocial = service.DetailMessageSocial(
            "bearer $token",
            id_chat,
            offset,
            limit
        )
        callbackGetDetailMessageSocial!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                binding.progressBarLoadMore.visibility = View.GONE
                isLoading = false
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode == 200) {
                        if (schema.data != null) {
                            val data = schema.data!!
                            val details: List<MessageSocial> = data.messages
                            group_info = data
                            binding.name.text = SensorChatSocialUtil.checkSensored(data.title)
                            loadCircleImage(
                                this@DetailChatEscrowActivity,
                                Constants.IMG_URL + data.image,
                                binding.photo,
                                "" + data.updated_at
                            )
                            // Members are fetched only while isGroupMemberExist is false.
                            if (!isGroupMemberExist) {
                                getGroupChatMember()
                            }
                            // An empty page never clears the adapter, even on a fresh load, so the
                            // old items stay visible.
                            if (details.isNotEmpty()) {
                                if (!isLoadMore) {
                                    // A fresh load replaces the list; load-more pages are appended
                                    // after the existing items.
                                    adapter.clear()
                                }
                                // Index of the last item before this page is appended. The
                                // load-more branch scrolls back to it.
                                current_last_item = adapter.getAdapterItemCount() - 1
                                for (i in details.indices) {
                                    val datum = details[i]
                                    val item = AdapterMessageChatSocial(this@DetailChatEscrowActivity, this@DetailChatEscrowActivity)
                                    item.id = datum.id
                                    item.group = true
                                    item.login_user_id = loginUser.id
                                    val uid2: Long = loginUser.id
                                    // Marks the message as the user's own only when its sender
                                    // matches the logged-in user.
                                    if (uid2 == datum.user_id) {
                                        item.me = true
                                    }
                                    item.creator_user_id = datum.user_id
                                    // Reply messages also carry the quoted sender's name and
                                    // colour.
                                    if (datum.parent != null) {
                                        item.receiver_name_reply = datum.parent?.user?.name
                                        item.color_name_reply = datum.parent?.user?.member_detail?.color
                                        item.receiver_name = datum.user?.name
                                        item.color_name = datum.user?.member_detail?.color
                                        item.username_social = datum.user?.username
                                    } else {
                                        item.receiver_name = datum.user?.name
                                        item.color_name = datum.user?.member_detail?.color
                                        item.username_social = datum.user?.username
                                    }
                                    // Read only when the server sends 1; any other value leaves
                                    // the default.
                                    if (datum.read == 1) {
                                        item.read = true
                                    }
                                    item.message_date = datum.created_at
                                    item.message_status_id = datum.message_status_id

                                    // Date header flag. Within the page it is set when the next
                                    // message falls on a different day, comparing both dates in
                                    // the DEF7 format and ignoring case. The last message of the
                                    // page gets it only when the page came back shorter than
                                    // limit, so a full page leaves that decision open.
                                    item.date = if (i + 1 < details.size) {
                                        val dateNow = Util.convertDate(details[i].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                        val dateAfter = Util.convertDate(details[i + 1].created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF7)
                                        !dateNow.equals(dateAfter, true)
                                    } else { details.size < limit }
                                    // Message types not listed here leave type_message and
                                    // message_text unset.
                                    when (datum.message_type_id) {
                                        1 -> {
                                            item.type_message = 1
                                            item.message_text = datum.content
                                            // Text messages also get link metadata extracted from
                                            // their content.
                                            item.linkMeta = Util.checkUrlValidation(datum.content)
                                        }
                                        2 -> {
                                            item.type_message = 2
                                            item.message_text = datum.content
                                            item.photo = datum.url
                                        }
                                        3 -> {
                                            item.type_message = 3
                                            item.message_text = datum.content
                                            item.fileSize = datum.size
                                            item.fileType = datum.file_type
                                            item.url = datum.url
                                        }
                                        6 -> {
                                            item.type_message = 6
                                            item.message_text = datum.content
                                            item.responseProduct = datum.product
                                        }
                                        8 -> {
                                            item.type_message = 8
                                            item.message_text = datum.content
                                        }
                                        10 -> {
                                            item.type_message = 10
                                            item.message_text = datum.content
                                        }
                                        12 -> {
                                            item.type_message = 12
                                            item.message_text = datum.content
                                        }
                                        13 -> {
                                            item.type_message = 13
                                            item.message_text = datum.content
                                        }
                                        4 -> {
                                            item.type_message = 4
                                            item.message_text = datum.content
                                        }
                                    }
                                    item.store = datum.store
                                    item.parent = datum.parent
                                    item.escrow_negotiation = datum.escrow_negotiation

                                    adapter.add(item)

                                }
                            }
                            // Read this before offset advances, because it tells the first page
                            // apart from a load-more page.
                            val isFirstLoad: Boolean = offset == 0
                            // Offset advances by the number of messages actually received, not by
                            // limit. For example, a first page of 10 moves offset to 10, and the
                            // next request starts from 10 with limit 25.
                            offset += details.size
                            Log.e("MessageSize", " => ${details.size}")
                            // A page shorter than limit, including an empty one, marks the history
                            // as exhausted. This check uses limit before it is raised below.
                            if (details.size < limit) {
                                Log.d("OkIsMax", details.size.toString() + ":" + limit)
                                isMax = true
                            }
                            if (isFirstLoad) {
                                // Only the first page uses the initial limit of 10; later pages
                                // ask for 25. A refresh resets offset and isMax but keeps this
                                // larger limit.
                                limit = 25
                                scrollDown()
                            } else {
                                // Keep the item that was last before this page in view.
                                val handler = Handler()
                                // The delay lets the RecyclerView lay out the appended items
                                // before findViewByPosition. If the view is still not laid out,
                                // the null assertion throws, the exception is swallowed, and the
                                // scroll is skipped.
                                handler.postDelayed({
                                    try {
                                        val layoutManager: RecyclerView.LayoutManager =
                                            binding.revListDetailChat.layoutManager!!
                                        val view: View = layoutManager.findViewByPosition(current_last_item)!!
                                        val top: Int = view.top
                                        binding.nestedScrollView.scrollTo(0, top)
                                        binding.buttonGoBottom.visibility = View.GONE
                                    } catch (ignored: Exception) {
                                    }
                                }, 200)
                            }
                            checkDialogDismissable(getDialog())
                        } else {
                            checkDialogDismissable(getDialog())
                            showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, getString(R.string.text_failed_get_data), true, 10)

                        }
                    } else {
                        checkDialogDismissable(getDialog())
                        showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + schema.message, true, 10)
                    }
                } else {
                    checkDialogDismissable(getDialog())
                    showCustomSnackbar(this@DetailChatEscrowActivity, binding.root, "" + Util.parseError(response), true, 10)
                }
                // Runs after every response, successful or not, but not after a network failure.
                if (isForceDetail) {
                    getNewestInfoGroupSocial()
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                isLoading = false
                binding.progressBarLoadMore.visibility = View.GONE
                checkDialogDismissable(getDialog())
                // Failures hand both listeners to the shared handler: one retries from the first
                // page, the other only dismisses the dialog.
                handleLoadFailure(t,clickListener,dismissListener)
            }
        })
    }

}
