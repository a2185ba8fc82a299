/*
 * Drives the group info screen: initConfig reads the extras and stops early without a group id,
 * and initUI draws the cached group through loadData, then starts separate requests for the member
 * list, the admin count, the join request count and the rating allowance. loadData recomputes
 * isMeAdmin from group_info, and the admin-only requests and controls depend on it, so it must run
 * before them. Sub-screens come back through onActivityResult, which either sends an edit or
 * member change to the server and then reloads, or reloads at once. getDetailGroupChat replaces
 * group_info and repeats the same draw-and-fetch sequence. Each request is kept in a field so
 * onDestroy can cancel it, and isDataUpdated records any change for the result sent on back.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.adapter.AdapterParticipantGroupExist
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityNewGroupDetailBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.databinding.CustomDialogMoreGroupParticipantBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.User
import id.ixdanex.app.model.message.social.HistoryMessageSocial
import id.ixdanex.app.model.message.social.MemberMessageSocial
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.GetGroupChatMemberSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.DetailHistoryMessageSocialSchema
import id.ixdanex.app.model.schema.message.social.EditMessageSocialGroupSchema
import id.ixdanex.app.model.schema.message.social.GeneralLongSchema
import id.ixdanex.app.model.schema.message.social.RateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.ResponseRateGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.UpdateGroupMemberSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util
import io.realm.Realm
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Info screen of a group chat, opened from the group and escrow chats with the group in the
 * "group_info" extra (its member list emptied) and "isForceRequest" (open the join requests at
 * once, as a join-request notification does).
 *
 * It shows the photo, name, description, type, category and the first members, and lets every
 * member see profiles, message and rate members, invite by link, report or leave the group. An
 * admin also edits the photo, name and description, changes category and type, adds members,
 * manages admins and answers join requests; those sub-screens answer with "isFinish" and this
 * screen then reloads the group.
 *
 * Back returns RESULT_OK with "isUpdated" once anything changed, and leaving the group returns
 * "isDeleted".
 */
class NewGroupDetailActivity : BaseActivity() {
    /**
     * Inflated in onCreate before initConfig runs, because even initConfig's failure path shows
     * its snackbar on binding.root; every network callback also writes into it.
     */
    lateinit var binding: ActivityNewGroupDetailBinding
    /**
     * Taken from Util.getAPIHelper with a non-null assertion, so a null helper throws here during
     * initConfig instead of failing later at the first request.
     */
    lateinit var service: APIHelper
    /**
     * Asserted non-null at start-up; its id is compared with a member's user id to hide the admin,
     * message and rate actions on the user's own row.
     */
    lateinit var loginUser: User
    /**
     * Opened in initConfig and closed in onDestroy; on this screen it is only read, to pick up the
     * image left by the photo picker.
     */
    lateinit var realm: Realm
    /**
     * Sent as "bearer $token" on every request. The field is nullable, and a Kotlin string
     * template turns null into the text "null", so a missing token still produces a header value.
     */
    var token: String? = null

    /**
     * Replaced as a whole by getDetailGroupChat after each reload; the group requests read the
     * group id from it, and loadData draws every view from it.
     */
    var group_info: HistoryMessageSocial? = null
    /**
     * Only honoured when loadData has made this user an admin; for other members the extra is read
     * but ignored.
     */
    var isForceRequest = false
    /**
     * Recomputed on every loadData, so it follows the latest group data. It stays false in escrow
     * and admin chats even when the server marks the user as an admin there.
     */
    var isMeAdmin = false
    /**
     * Set to true by any successful change and never reset on this screen, so once anything
     * changes, back always returns the "isUpdated" result.
     */
    var isDataUpdated = false

    /**
     * Set from the member's own message count in the group (more than 10 messages), as the other
     * member screens do. Read through isAllowedRate() when a rate button is tapped.
     */
    var allowedRate = false

    /**
     * Wraps adapter_participant; its click listener opens the option sheet for the tapped member.
     */
    lateinit var fastAdapter: FastAdapter<AdapterParticipantGroupExist>
    /**
     * Rebuilt by loadParticipant from each member list response. goToAddParticipant reads its
     * items, and updateGroupMember addresses a row by its position here.
     */
    lateinit var adapter_participant: ItemAdapter<AdapterParticipantGroupExist>

    /**
     * Only the first members are listed here; the rest are reached through "see all" and search.
     */
    var limit_participant = 10
    /**
     * Holds the last count given to setMemberCounter, which comes either from group_info or from
     * the member list response, whichever arrives last.
     */
    var member_count: Long = 0
    /**
     * Last pending join request count from getGroupChatMemberRequest; it is zero until that
     * admin-only request answers.
     */
    var request_count: Long = 0

    /**
     * Copied from the first Realm row after the picker returns; the same text is both shown as the
     * preview and uploaded.
     */
    var base64_photo: String? = null
    /**
     * Stored without a leading dot; onActivityResult adds the dot when building the upload.
     */
    var extension: String? = null

    /**
     * Request codes for startActivityForResult; onActivityResult routes on them, so each value
     * must stay distinct from the others.
     */
    var CODE_PHOTO_GROUP = 100
    var CODE_EDIT_NAME = 101
    var CODE_EDIT_DESCRIPTION = 102
    var CODE_GROUP_CATEGORY = 103
    var CODE_GROUP_TYPE = 104
    var CODE_MEMBER_REQUEST = 105
    var CODE_ADD_PARTICIPANT = 106
    /**
     * Shared by the manage admin screen, the full member list and the member search, so a change
     * made in any of them triggers the same reload.
     */
    var CODE_MANAGE_MEMBER = 107

    /**
     * Each call is stored in its field just before it is enqueued, so onDestroy can cancel
     * whatever is still running when the screen closes.
     */
    var callbackGetDetailGroupChat: Call<DetailHistoryMessageSocialSchema>? = null
    var callbackGetGroupChatMember: Call<GetGroupChatMemberSchema>? = null
    var callbackGetGroupChatAdmin: Call<GetGroupChatMemberSchema>? = null
    var callbackGetGroupChatMemberRequest: Call<GetGroupChatMemberSchema>? = null
    var callbackEditMessageSocialGroup: Call<GeneralSchema>? = null
    var callbackAddGroupMember: Call<GeneralSchema>? = null
    var callbackUpdateGroupMember: Call<GeneralSchema>? = null
    var callbackRemoveGroupMember: Call<GeneralSchema>? = null
    var callbackRateGroupMember: Call<ResponseRateGroupMemberSchema>? = null
    var callbackCreateMessageSocial: Call<GeneralSchema>? = null
    var callbackExitGroupMessageSocial: Call<GeneralSchema>? = null
    var callbackGetMyMessageCount: Call<GeneralLongSchema>? = null

    /**
     * Order matters here: binding must exist and be set as the content view before initConfig,
     * since initConfig may already show a snackbar on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    /**
     * Without changes this is the plain back, which finishes the screen with the default cancelled
     * result; after a change it returns RESULT_OK carrying "isUpdated".
     */
    override fun onBackPressed() {
        if (!isDataUpdated) {
            super.onBackPressed()
        } else {
            val intent = Intent()
            intent.putExtra("isUpdated", true)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Retrofit reports a cancelled call to onFailure with isCanceled set, so the isCanceled checks
     * in the callbacks keep these cancels from showing error snackbars. Realm is closed after all
     * calls, just before the superclass teardown.
     */
    override fun onDestroy() {
        callbackGetDetailGroupChat?.cancel()
        callbackGetGroupChatMember?.cancel()
        callbackGetGroupChatAdmin?.cancel()
        callbackGetGroupChatMemberRequest?.cancel()
        callbackEditMessageSocialGroup?.cancel()
        callbackAddGroupMember?.cancel()
        callbackUpdateGroupMember?.cancel()
        callbackRemoveGroupMember?.cancel()
        callbackRateGroupMember?.cancel()
        callbackCreateMessageSocial?.cancel()
        callbackExitGroupMessageSocial?.cancel()
        callbackGetMyMessageCount?.cancel()
        realm.close()
        super.onDestroy()
    }

    /**
     * Reads the extras and singletons, then either closes the screen or builds it; initUI and
     * setListener run only when a group id is present.
     */
    override fun initConfig() {
        // A missing extra casts to null here, and the id check below then handles it the same way
        // as a group without an id.
        group_info = intent.getSerializableExtra("group_info") as HistoryMessageSocial?
        isForceRequest = intent.getBooleanExtra("isForceRequest", false)
        // Retrieved before the group id check, so the services are in place even on the path that
        // closes the screen.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        realm = Realm.getDefaultInstance()
        adapter_participant = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter_participant)

        // A null group or a group without an id starts no request at all; the screen only shows
        // the error and closes itself after one second.
        if (group_info?.id == null) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_failed_get_data), true, 10)
            // The snackbar stays a moment before the screen closes.
            Handler().postDelayed({
                // The default Handler constructor binds to the current thread's looper, so finish
                // runs on the main thread after the delay.
                finish()
            }, 1000)
        } else {
            initUI()
            setListener()
        }
    }

    /**
     * The group extra arrives with its member list emptied, so the visible list always comes from
     * getGroupChatMember, not from the extra.
     */
    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)
        binding.revListParticipantExist.layoutManager = LinearLayoutManager(this)
        binding.revListParticipantExist.adapter = fastAdapter
        binding.revListParticipantExist.isNestedScrollingEnabled = false

        // Must come first: it computes isMeAdmin, which decides below whether the admin count and
        // join request requests are sent at all.
        loadData()
        getGroupChatMember()
        if (isMeAdmin) {
            getGroupChatAdmin()
            getGroupChatMemberRequest()
            // The request screen opens at once, while the counts are still loading; its "isFinish"
            // answer comes back through CODE_MEMBER_REQUEST and reloads the group.
            if (isForceRequest) {
                goToMemberRequest()
            }
        }
        // Rating is offered only in public groups, as in the group chat's message menu.
        if (isVisibleButtonMore()) {
            getMyMessageCount()
        }
    }

    override fun setListener() {
        // Routed through onBackPressed so the back button in the layout returns the same
        // "isUpdated" result as the system back.
        binding.buttonBack.setOnClickListener { onBackPressed() }

        binding.buttonMoreOption.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDialogMoreOption()
            }
        })

        // Tapping the photo itself does nothing for non-admins. buttonEditPhoto has no such check
        // because loadData hides that button for them.
        binding.photo.setOnClickListener {
            if (isMeAdmin) getPermissions()
        }
        binding.buttonEditPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                getPermissions()
            }
        })

        // Non-admins open both editors read-only.
        binding.buttonEditName.setOnClickListener(object : OnSingleClickListener() {
            // The editor answers with "group_name"; onActivityResult sends the name to the server
            // only when it is non-empty.
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@NewGroupDetailActivity, EditGroupNameActivity::class.java)
                intent.putExtra("group_name", group_info?.title)
                intent.putExtra("isMeAdmin", isMeAdmin)
                startActivityForResult(intent, CODE_EDIT_NAME)
            }
        })
        binding.buttonEditDescription.setOnClickListener(object : OnSingleClickListener() {
            // The editor answers with "group_description"; an empty description coming back is
            // ignored, so it cannot be cleared through this path.
            override fun onSingleClick(v: View?) {
                val intent = Intent(this@NewGroupDetailActivity, EditGroupDescriptionActivity::class.java)
                intent.putExtra("group_description", group_info?.description)
                intent.putExtra("isMeAdmin", isMeAdmin)
                startActivityForResult(intent, CODE_EDIT_DESCRIPTION)
            }
        })

        binding.buttonGroupCategory.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A group without a category sends -1 as "group_category_id".
                val intent = Intent(this@NewGroupDetailActivity, ChangeGroupCategoryActivity::class.java)
                intent.putExtra("message_id", group_info?.id)
                intent.putExtra("group_category_id", group_info?.group_category?.id ?: -1L)
                startActivityForResult(intent, CODE_GROUP_CATEGORY)
            }
        })

        binding.buttonGroupType.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // "isPublic" is true only for type 2; private, escrow and admin chats all open the
                // type screen as not public.
                val intent = Intent(this@NewGroupDetailActivity, ChangeGroupChatTypeActivity::class.java)
                intent.putExtra("message_id", group_info?.id)
                intent.putExtra("isPublic", getGroupTypeId() == 2)
                startActivityForResult(intent, CODE_GROUP_TYPE)
            }
        })

        binding.buttonAdmin.setOnClickListener(object : OnSingleClickListener() {
            // Opens the shared member screen in admin mode; its result comes back through
            // CODE_MANAGE_MEMBER.
            override fun onSingleClick(v: View?) {
                goToManageMember(true)
            }
        })

        binding.layoutAnotherParticipant.setOnClickListener(object : OnSingleClickListener() {
            // Opens the same screen as the admin button, but as the full member list.
            override fun onSingleClick(v: View?) {
                goToManageMember(false)
            }
        })

        binding.buttonSearchParticipant.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Passes the same extras as goToManageMember and uses its request code, so a
                // change made from search reloads this screen as well.
                val intent = Intent(this@NewGroupDetailActivity, SearchGroupChatMemberActivity::class.java)
                intent.putExtra("message_id", group_info?.id)
                intent.putExtra("isMeAdmin", isMeAdmin)
                intent.putExtra("isManageAdmin", false)
                intent.putExtra("isVisibleButtonMore", isVisibleButtonMore())
                startActivityForResult(intent, CODE_MANAGE_MEMBER)
            }
        })

        binding.buttonRequest.setOnClickListener(object : OnSingleClickListener() {
            // Also reached automatically from initUI when "isForceRequest" is set for an admin.
            override fun onSingleClick(v: View?) {
                goToMemberRequest()
            }
        })

        binding.buttonAddParticipants.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToAddParticipant()
            }
        })

        binding.buttonInvite.setOnClickListener(object : OnSingleClickListener() {
            // Both invite buttons lead to the same invite link screen.
            override fun onSingleClick(v: View?) {
                goToInviteLink()
            }
        })
        binding.buttonInviteLink.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                goToInviteLink()
            }
        })

        binding.buttonExitGroup.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The prompt names the group through SensorChatSocialUtil.checkSensored, as the
                // title view does. Confirming first dismisses the prompt's dialog, and only then
                // starts the exit request, which shows its own loading.
                showPrompt(
                    "Keluar Grup",
                    "Kamu tidak akan menerima pesan dari grup ${SensorChatSocialUtil.checkSensored(group_info?.title)} lagi. Keluar dari grup?",
                    OnClickListener {
                        dialog?.dismiss()
                        exitGroupMessageSocial()
                    }
                )
            }
        })

        // Any row opens the member's option sheet.
        fastAdapter.onClickListener =
            { _: View?, _: IAdapter<AdapterParticipantGroupExist>, item: AdapterParticipantGroupExist, position: Int ->
                if (item.user_id != null) {
                    // Rows without a user id ignore the tap. Name and username pass through string
                    // templates, so a null value reaches the sheet as the text "null". Returning
                    // true tells FastAdapter the click was handled.
                    showDialogMoreOptionParticipant(item.user_id!!, "${item.name}", "${item.username}", item.isAdmin, position)
                }
                true
            }
    }

    /**
     * Group types: 1 private, 2 public, 3 escrow chat, 4 admin chat. The id comes from
     * group_type_id or, when only the nested type is sent, from group_type.
     */
    fun getGroupTypeId(): Int? {
        // Example: with group_type_id null and a nested group_type whose id is 2L, the second
        // branch yields 2 and the group counts as public. With neither set, the result is null and
        // matches none of the types.
        return group_info?.group_type_id ?: group_info?.group_type?.id?.toInt()
    }

    /**
     * Gates three things: the rating allowance request, the rate button in the member sheet, and
     * the "isVisibleButtonMore" extra handed to the member screens and list items.
     */
    fun isVisibleButtonMore(): Boolean {
        return getGroupTypeId() == 2
    }

    fun isAllowedRate(): Boolean {
        return allowedRate
    }

    /**
     * Fills the views from group_info. Escrow and admin chats (types 3 and 4) are closed groups:
     * nobody manages, invites to or changes them here.
     */
    fun loadData() {
        // Returns quietly when there is no group, leaving every view as it was.
        val data = group_info ?: return
        val groupTypeId = getGroupTypeId()
        val isClosedGroup = groupTypeId == 3 || groupTypeId == 4
        // Example: a user whose self.admin is 1 in an escrow chat (type 3) gets false here, so the
        // admin controls stay hidden.
        isMeAdmin = data.self?.admin == 1 && !isClosedGroup

        // The last argument carries the group's updated_at, which a null value turns into the text
        // "null".
        if (!Util.isTextEmpty(data.image)) {
            binding.emptyPhoto.visibility = View.GONE
            binding.photo.visibility = View.VISIBLE
            // An empty image only shows the placeholder; the photo view's own visibility is not
            // changed in that branch.
            Util.loadCircleImage(this, Constants.IMG_URL + data.image, binding.photo, "${data.updated_at}")
        } else {
            binding.emptyPhoto.visibility = View.VISIBLE
        }

        // Title and description go through checkSensored before display, the same filter the exit
        // prompt uses.
        binding.buttonEditName.text = SensorChatSocialUtil.checkSensored(data.title)
        if (!Util.isTextEmpty(data.description)) {
            binding.buttonEditDescription.text = SensorChatSocialUtil.checkSensored(data.description)
        } else if (isMeAdmin) {
            binding.buttonEditDescription.text = "Tambahkan deskripsi grup"
        } else {
            binding.buttonEditDescription.text = "-"
        }

        // The created date is converted between two formats; when conversion gives empty text, the
        // whole line is hidden.
        val created = Util.convertDate(data.created_at, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF2)
        if (!Util.isTextEmpty(created)) {
            binding.groupCreated.visibility = View.VISIBLE
            binding.groupCreated.text = "Dibuat pada $created"
        } else {
            binding.groupCreated.visibility = View.GONE
        }

        // The server's type name wins. Without it, only types 1 and 2 get a built-in label, so
        // escrow and admin chats without a name show "-".
        val typeName = data.group_type?.name ?: when (groupTypeId) {
            1 -> "Privat"
            2 -> "Publik"
            else -> "-"
        }
        binding.groupType.text = typeName
        binding.groupTypeParticipant.text = typeName

        // Category visibility set here is for members. The admin block below runs afterwards and
        // hides the same row, because admins see the category in their own controls, and
        // groupCategoryAdmin is filled in both cases.
        if (data.group_category != null && !Util.isTextEmpty(data.group_category?.name)) {
            binding.layoutGroupCategory.visibility = View.VISIBLE
            binding.separatorGroupCategory.visibility = View.VISIBLE
            binding.groupCategory.text = data.group_category?.name
            binding.groupCategoryAdmin.text = data.group_category?.name
        } else {
            binding.layoutGroupCategory.visibility = View.GONE
            binding.separatorGroupCategory.visibility = View.GONE
            binding.groupCategoryAdmin.text = "-"
        }

        // Admins get the edit controls and the add-members button in place of the read-only type
        // row.
        if (isMeAdmin) {
            binding.layoutAdminControl.visibility = View.VISIBLE
            binding.buttonEditPhoto.visibility = View.VISIBLE
            binding.buttonAddParticipants.visibility = View.VISIBLE
            binding.buttonGroupTypeParticipant.visibility = View.GONE
            binding.layoutGroupCategory.visibility = View.GONE
            binding.separatorGroupCategory.visibility = View.GONE
        } else {
            binding.layoutAdminControl.visibility = View.GONE
            binding.buttonEditPhoto.visibility = View.GONE
            binding.buttonAddParticipants.visibility = View.GONE
            // Non-admins see the type row except in escrow and admin chats.
            binding.buttonGroupTypeParticipant.visibility = if (isClosedGroup) View.GONE else View.VISIBLE
        }

        // Escrow and admin chats hide invite, search and the report menu for everyone, admins
        // included.
        binding.layoutInviteLink.visibility = if (isClosedGroup) View.GONE else View.VISIBLE
        binding.buttonSearchParticipant.visibility = if (isClosedGroup) View.GONE else View.VISIBLE
        binding.buttonMoreOption.visibility = if (isClosedGroup) View.GONE else View.VISIBLE

        // A group without member_count keeps the previous counter until the member list response
        // supplies a count.
        if (data.member_count != null) {
            setMemberCounter(data.member_count!!)
        }
    }

    /**
     * Example: with 25 members and a limit of 10, the counter shows 25 and the "see all" row shows
     * 15 others. With exactly 10 members, the row is hidden.
     */
    fun setMemberCounter(count: Long) {
        member_count = count
        binding.counterParticipant.text = "${Util.amountAdapterBig(count.toString())} Anggota"
        // Members beyond the listed ones are reached through the full list.
        if (count > limit_participant) {
            binding.layoutAnotherParticipant.visibility = View.VISIBLE
            binding.anotherParticipantCounter.text =
                "Lihat semua (${Util.amountAdapterBig((count - limit_participant).toString())} lainnya)"
        } else {
            binding.layoutAnotherParticipant.visibility = View.GONE
        }
    }

    /**
     * One screen serves both the admin list and the full member list; "isManageAdmin" tells it
     * which, and both come back through CODE_MANAGE_MEMBER.
     */
    fun goToManageMember(isManageAdmin: Boolean) {
        val intent = Intent(this@NewGroupDetailActivity, GroupChatManageAdminActivity::class.java)
        intent.putExtra("message_id", group_info?.id)
        intent.putExtra("isMeAdmin", isMeAdmin)
        intent.putExtra("isManageAdmin", isManageAdmin)
        intent.putExtra("isVisibleButtonMore", isVisibleButtonMore())
        startActivityForResult(intent, CODE_MANAGE_MEMBER)
    }

    fun goToMemberRequest() {
        val intent = Intent(this@NewGroupDetailActivity, NewGroupChatMemberRequestActivity::class.java)
        intent.putExtra("message_id", group_info?.id)
        startActivityForResult(intent, CODE_MEMBER_REQUEST)
    }

    /**
     * Only the members currently in the list are sent, that is at most limit_participant of them,
     * each with just its id and user id. The picker answers with "arr_participant".
     */
    fun goToAddParticipant() {
        val members = ArrayList<MemberMessageSocial>()
        for (item in adapter_participant.adapterItems) {
            val member = MemberMessageSocial()
            member.id = item.id
            member.user_id = item.user_id
            members.add(member)
        }
        val intent = Intent(this@NewGroupDetailActivity, AddGroupParticipantActivity::class.java)
        intent.putExtra("isFromNewGroup", false)
        intent.putExtra("group_member", members)
        intent.putExtra("group_id", group_info?.id)
        startActivityForResult(intent, CODE_ADD_PARTICIPANT)
    }

    /**
     * Hands over the whole cached group; no result is expected back from this screen.
     */
    fun goToInviteLink() {
        val intent = Intent(this@NewGroupDetailActivity, InviteLinkGroupChatActivity::class.java)
        intent.putExtra("group_info", group_info)
        startActivity(intent)
    }

    /**
     * Camera is always asked for. From API 33 the image permission replaces the two storage
     * permissions, which only older versions request. An action object built on this activity is
     * passed along with the rationale text.
     */
    fun getPermissions() {
        val permissions = ArrayList<String>()
        permissions.add("android.permission.CAMERA")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add("android.permission.READ_MEDIA_IMAGES")
        } else {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
            permissions.add("android.permission.READ_EXTERNAL_STORAGE")
        }
        Util.getPermissionManifest(
            this@NewGroupDetailActivity,
            permissions,
            GoToImagePickerAction(this@NewGroupDetailActivity),
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Single selection only; the picked image comes back through Realm under CODE_PHOTO_GROUP, not
     * in the result intent.
     */
    fun goToImagePicker() {
        val intent = Intent(this@NewGroupDetailActivity, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("directory", Constants.LOCATION_PHOTO_GROUP)
        startActivityForResult(intent, CODE_PHOTO_GROUP)
    }

    /**
     * Any result other than RESULT_OK is dropped before routing, including a cancelled picker or
     * editor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            CODE_PHOTO_GROUP -> {
                // The picker hands its image back through Realm, as for a new group.
                val results = realm.where(BitmapTempBase64::class.java).findAll()
                // Only the first stored row is read. The preview is drawn before the upload
                // starts, and a failed upload redraws from group_info through loadData.
                if (results.size != 0) {
                    base64_photo = results.get(0)!!.base64
                    extension = results.get(0)!!.extention
                    if (!Util.isTextEmpty(base64_photo)) {
                        Util.loadCircleImage(this, ImagePickerHelper.convertBitmapFromBase64(base64_photo!!), binding.photo, "")
                        // Only id and image are set, so the server receives a photo change alone.
                        val schema = EditMessageSocialGroupSchema()
                        schema.id = group_info?.id
                        val image = CreatePhoto()
                        image.src = base64_photo
                        image.extension = ".$extension"
                        schema.image = image
                        editMessageSocialGroup(schema)
                    }
                }
            }
            CODE_EDIT_NAME -> {
                // A null or empty name sends nothing; otherwise only the title is set on the edit.
                val name = data?.getStringExtra("group_name")
                if (!Util.isTextEmpty(name)) {
                    val schema = EditMessageSocialGroupSchema()
                    schema.id = group_info?.id
                    schema.title = name
                    editMessageSocialGroup(schema)
                }
            }
            CODE_EDIT_DESCRIPTION -> {
                // Same rule as the name: only a non-empty description is sent.
                val description = data?.getStringExtra("group_description")
                if (!Util.isTextEmpty(description)) {
                    val schema = EditMessageSocialGroupSchema()
                    schema.id = group_info?.id
                    schema.description = description
                    editMessageSocialGroup(schema)
                }
            }
            CODE_GROUP_CATEGORY, CODE_GROUP_TYPE -> {
                // This screen sends nothing for these changes; it only marks the data as changed
                // and reloads the group.
                if (data?.getBooleanExtra("isFinish", false) == true) {
                    isDataUpdated = true
                    getDetailGroupChat()
                }
            }
            CODE_MEMBER_REQUEST, CODE_MANAGE_MEMBER -> {
                // Join request and member screens report changes with "isFinish"; a result without
                // it, even with RESULT_OK, does not reload.
                if (data?.getBooleanExtra("isFinish", false) == true) {
                    isDataUpdated = true
                    getDetailGroupChat()
                }
            }
            CODE_ADD_PARTICIPANT -> {
                // The extra is cast to a list of Long without a check; a null or empty list starts
                // no request.
                @Suppress("UNCHECKED_CAST")
                val ids = data?.getSerializableExtra("arr_participant") as ArrayList<Long>?
                if (ids != null && ids.size != 0) {
                    addGroupMember(ids)
                }
            }
        }
    }

    /**
     * The sheet is held in a Ref.ObjectRef so the report action object receives a holder for it.
     * The only entry has id 1 and offers reporting.
     */
    fun showDialogMoreOption() {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this@NewGroupDetailActivity)
        val bindingDialog = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomDialog.element.setContentView(bindingDialog.root)

        val adapterData = ItemAdapter<AdapterMoreOption>()
        val fastAdapterData = FastAdapter.with(adapterData)
        bindingDialog.revListData.layoutManager = LinearLayoutManager(this@NewGroupDetailActivity)
        bindingDialog.revListData.adapter = fastAdapterData
        bindingDialog.revListData.isNestedScrollingEnabled = false

        val bodyMore1 = AdapterMoreOption(this@NewGroupDetailActivity)
        bodyMore1.id = 1
        bodyMore1.icon = R.drawable.ic_info
        bodyMore1.title = "Laporkan"
        adapterData.add(bodyMore1)

        fastAdapterData.onClickListener = ReportGroupOptionAction(bottomDialog, this@NewGroupDetailActivity)

        bottomDialog.element.show()
        // The window exists once the dialog is shown, so the non-null assertion holds here; the
        // transparent background leaves only the inflated layout's own background visible.
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the report fragment for this group, with the reasons passed in, under the tag
     * "report_group_chat".
     */
    fun showDialogReportTimeline(message_id: Long, report_desc: ArrayList<String>) {
        val dialog = NewGroupChatInfoDialogReportFragment.newInstance(message_id, report_desc)
        dialog.show(supportFragmentManager, "report_group_chat")
    }

    /**
     * Builds the per-member sheet. Example: an admin opening another admin's row sees profile,
     * message, rate (in public groups), demote and kick. Any user opening their own row sees only
     * the profile.
     */
    fun showDialogMoreOptionParticipant(
        id_user: Long,
        fullname: String,
        username: String,
        isAdmin: Boolean,
        position: Int
    ) {
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        bottomDialog.element = BottomSheetDialog(this)
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val bindingDialog = CustomDialogMoreGroupParticipantBinding.inflate(inflater)
        bottomDialog.element.setContentView(bindingDialog.root)

        // Promote, demote and kick are for admins, and never on their own row.
        if (isMeAdmin && loginUser.id != id_user) {
            bindingDialog.buttonSetAsAdmin.visibility = View.VISIBLE
            bindingDialog.separatorAdmin.visibility = View.VISIBLE
            bindingDialog.buttonKickFromGroup.visibility = View.VISIBLE
        } else {
            bindingDialog.buttonSetAsAdmin.visibility = View.GONE
            bindingDialog.separatorAdmin.visibility = View.GONE
            bindingDialog.buttonKickFromGroup.visibility = View.GONE
        }
        // The toggle text follows the row's current role even when the button is hidden, so the
        // promote or demote choice always matches what the click object receives.
        if (isAdmin) {
            bindingDialog.buttonSetAsAdmin.text = "Batalkan Sebagai Admin"
        } else {
            bindingDialog.buttonSetAsAdmin.text = "Jadikan Admin Grup"
        }

        // Messaging oneself is hidden; for other rows the message button keeps its layout
        // visibility.
        if (loginUser.id == id_user) {
            bindingDialog.buttonSendMessage.visibility = View.GONE
            bindingDialog.separatorSendMessage.visibility = View.GONE
        }

        // Rating others is offered only in public groups; whether the rating is actually allowed
        // is decided later, when the dialog opens.
        if (isVisibleButtonMore() && loginUser.id != id_user) {
            bindingDialog.buttonRateMember.visibility = View.VISIBLE
            bindingDialog.separatorRateMember.visibility = View.VISIBLE
        } else {
            bindingDialog.buttonRateMember.visibility = View.GONE
            bindingDialog.separatorRateMember.visibility = View.GONE
        }

        // Every action gets the same sheet holder so it can close the sheet. Toggle and remove
        // also get the row position, which updateGroupMember and removeGroupMember receive.
        bindingDialog.buttonSeeProfile.setOnClickListener(
            ParticipantProfileClick(bottomDialog, this, id_user, username)
        )
        bindingDialog.buttonRateMember.setOnClickListener(
            ParticipantRateClick(bottomDialog, this, id_user, fullname)
        )
        bindingDialog.buttonSendMessage.setOnClickListener(
            ParticipantMessageClick(bottomDialog, this, id_user)
        )
        bindingDialog.buttonSetAsAdmin.setOnClickListener(
            ParticipantAdminToggleClick(bottomDialog, isAdmin, this, id_user, position)
        )
        bindingDialog.buttonKickFromGroup.setOnClickListener(
            ParticipantRemoveClick(bottomDialog, this, id_user, position)
        )

        bottomDialog.element.show()
        bottomDialog.element.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * All parameters have defaults, so a call without arguments opens a dialog that cannot rate.
     * Like and dislike do nothing unless isAllowedRate is true; close always works.
     */
    fun showDialogRateMember(
        user_id: Long? = null,
        fullname: String? = null,
        isAllowedRate: Boolean = false
    ) {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_rate_member, null)
        builder.setView(dialogView)

        val name: TextView = dialogView.findViewById(R.id.name)
        val buttonLike: LinearLayout = dialogView.findViewById(R.id.buttonLike)
        val buttonDislike: LinearLayout = dialogView.findViewById(R.id.buttonDislike)
        val iconLike: ImageView = dialogView.findViewById(R.id.iconLike)
        val iconDislike: ImageView = dialogView.findViewById(R.id.iconDislike)
        val buttonClose: ImageView = dialogView.findViewById(R.id.buttonClose)
        val description: TextView = dialogView.findViewById(R.id.description)

        // The dialog is created before the listeners are set, because the like, dislike and close
        // listeners all dismiss this instance.
        val rateDialog = builder.create()

        // Without a name, the layout's own text stays in place.
        if (!Util.isTextEmpty(fullname)) {
            name.text = fullname
        }

        // Until the member has written enough in the group, the buttons are greyed and say why.
        if (isAllowedRate) {
            // When rating is allowed, only the like icon has its filter cleared; the dislike icon
            // is left untouched in this branch.
            iconLike.colorFilter = null
            description.visibility = View.GONE
        } else {
            iconLike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
            iconDislike.setColorFilter(resources.getColor(R.color.grey3), PorterDuff.Mode.SRC_IN)
            description.visibility = View.VISIBLE
        }

        buttonLike.setOnClickListener {
            if (isAllowedRate) {
                rateDialog.dismiss()
                rateGroupMember(user_id, true)
            }
        }
        buttonDislike.setOnClickListener {
            if (isAllowedRate) {
                rateDialog.dismiss()
                rateGroupMember(user_id, false)
            }
        }
        buttonClose.setOnClickListener {
            rateDialog.dismiss()
        }

        rateDialog.setCancelable(true)
        rateDialog.show()
        rateDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Replaces the whole list with the given page. Rows are built in response order, so a row's
     * position matches its index in the result.
     */
    fun loadParticipant(result: ArrayList<MemberMessageSocial>) {
        adapter_participant.clear()
        for (item in result) {
            val viewItem = AdapterParticipantGroupExist(this@NewGroupDetailActivity)
            viewItem.id = item.id
            viewItem.user_id = item.user_id
            viewItem.name = item.user?.name
            viewItem.username = item.user?.username
            viewItem.url = item.user?.photo?.url
            viewItem.signature = item.user?.photo?.updated_at
            // Only an admin value of exactly 1 marks the row as admin; null or any other value
            // leaves the default.
            if (item.admin != null && item.admin == 1L) {
                viewItem.isAdmin = true
            }
            viewItem.user_type_id = item.user?.type?.id
            val transactionSubs = item.user?.transaction_subscription
            // The plan badge comes from the first subscription only; a missing plan tier leaves
            // the badge fields empty.
            if (transactionSubs != null && transactionSubs.size != 0) {
                val planTier = transactionSubs[0].subscriptions?.plan_tier
                if (planTier != null) {
                    viewItem.plan_tier_id = planTier.id
                    viewItem.plan_tier_name = planTier.name
                    viewItem.image_badge = planTier.image_badge
                }
            }
            viewItem.location = item.user?.address?.regency?.name
            viewItem.counter_like = item.like_count
            viewItem.counter_dislike = item.dislike_count
            // Each row learns whether rating applies, so its like and dislike counters follow the
            // same public-group rule.
            viewItem.isVisibleButtonMore = isVisibleButtonMore()
            adapter_participant.add(viewItem)
        }
    }

    /**
     * Reloads the group after a change, then its members and counters.
     */
    fun getDetailGroupChat() {
        // Asserts both the group and its id; initConfig only builds the screen when both exist.
        callbackGetDetailGroupChat = service.getDetailGroupChat("bearer $token", group_info!!.id!!)
        callbackGetDetailGroupChat!!.enqueue(object : Callback<DetailHistoryMessageSocialSchema> {
            override fun onResponse(
                call: Call<DetailHistoryMessageSocialSchema>,
                response: Response<DetailHistoryMessageSocialSchema>
            ) {
                // Order matters: loadData recomputes isMeAdmin before it is checked below. A user
                // who lost admin rights therefore stops fetching admin counts, and one who gained
                // them starts.
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // A 200 status without data is treated as a failure and shows the server
                    // message; group_info is then left as it was.
                    if (body.statusCode == 200 && body.data != null) {
                        group_info = body.data
                        loadData()
                        getGroupChatMember()
                        if (isVisibleButtonMore()) {
                            getMyMessageCount()
                        }
                        if (isMeAdmin) {
                            getGroupChatAdmin()
                            getGroupChatMemberRequest()
                        }
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<DetailHistoryMessageSocialSchema>, t: Throwable) {
                // Cancelled calls, as in onDestroy, stay silent; any other failure shows the
                // parsed reason.
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@NewGroupDetailActivity, binding.root,
                        "${Util.parseFailure(this@NewGroupDetailActivity, t)}", true, 10
                    )
                }
            }
        })
    }

    /**
     * Asks for the first page of size limit_participant, starting at 0; the fourth argument is 1
     * here, where the join request count uses 3.
     */
    fun getGroupChatMember() {
        callbackGetGroupChatMember = service.getGroupChatMember(
            "bearer $token", group_info?.id, null, 1, null, 0, limit_participant
        )
        callbackGetGroupChatMember!!.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(call: Call<GetGroupChatMemberSchema>, response: Response<GetGroupChatMemberSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()!!
                    // The count updates the counter first, then the page replaces the listed rows;
                    // a missing count leaves the counter unchanged.
                    if (body.statusCode == 200 && body.data != null) {
                        if (body.data?.count != null) {
                            setMemberCounter(body.data?.count!!)
                        }
                        loadParticipant(body.data!!.result)
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@NewGroupDetailActivity, binding.root,
                        "${Util.parseFailure(this@NewGroupDetailActivity, t)}", true, 10
                    )
                }
            }
        })
    }

    /**
     * Only the count of admins is needed, so one row is asked for.
     */
    fun getGroupChatAdmin() {
        // Differs from the member list request only in the fifth argument, 1 instead of null, and
        // in the page size.
        callbackGetGroupChatAdmin = service.getGroupChatMember(
            "bearer $token", group_info?.id, null, 1, 1, 0, 1
        )
        callbackGetGroupChatAdmin!!.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(call: Call<GetGroupChatMemberSchema>, response: Response<GetGroupChatMemberSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // Errors are silent here: a failed or incomplete answer keeps the previous
                    // admin count on screen.
                    if (body?.statusCode == 200 && body.data?.count != null) {
                        binding.adminCounter.text = Util.amountAdapterBig(body.data?.count.toString())
                    }
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {}
        })
    }

    /**
     * Counts the pending join requests (status 3); the counter hides when there are none.
     */
    fun getGroupChatMemberRequest() {
        // Sent only for admins, from initUI and after each reload. Like the admin count, it fails
        // silently and leaves the counter as it was.
        callbackGetGroupChatMemberRequest = service.getGroupChatMember(
            "bearer $token", group_info?.id, null, 3, null, 0, 1
        )
        callbackGetGroupChatMemberRequest!!.enqueue(object : Callback<GetGroupChatMemberSchema> {
            override fun onResponse(call: Call<GetGroupChatMemberSchema>, response: Response<GetGroupChatMemberSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body?.statusCode == 200 && body.data != null) {
                        // Falls back to the page size when the server omits count; with a page of
                        // one row, that fallback can only give 0 or 1.
                        request_count = body.data?.count ?: body.data!!.result.size.toLong()
                        if (request_count > 0) {
                            binding.requestCounter.visibility = View.VISIBLE
                            binding.requestCounter.text = Util.amountAdapterBig(request_count.toString())
                        } else {
                            binding.requestCounter.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFailure(call: Call<GetGroupChatMemberSchema>, t: Throwable) {}
        })
    }

    /**
     * Shared by the photo, name and description edits; the schema carries only the field being
     * changed. On success the group is reloaded; on refusal, loadData redraws from the unchanged
     * group_info, which drops the unsent photo preview.
     */
    fun editMessageSocialGroup(schema: EditMessageSocialGroupSchema) {
        showLoading()
        // The retry reuses the same schema object, so a retried edit sends exactly the same
        // fields.
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            editMessageSocialGroup(schema)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        callbackEditMessageSocialGroup = service.editMessageSocialGroup("bearer $token", schema)
        callbackEditMessageSocialGroup!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                // The loading dialog is settled first, before any snackbar or follow-up request.
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        isDataUpdated = true
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", false, 10)
                        getDetailGroupChat()
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                        loadData()
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                    loadData()
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    // Network failures offer retry and dismiss through handleLoadFailure, while
                    // server refusals above only show a snackbar.
                    handleLoadFailure(t, tryAgainRequest, normalize)
                }
            }
        })
    }

    /**
     * Sends all chosen user ids in one request; on success the full group reload refreshes the
     * members and counters.
     */
    fun addGroupMember(ids: ArrayList<Long>) {
        showLoading()
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            addGroupMember(ids)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val param = AddGroupMemberSchema()
        param.message_id = group_info?.id
        // The ids are appended to the list the schema already holds, not assigned to it.
        param.user_id.addAll(ids)

        callbackAddGroupMember = service.addGroupMember("bearer $token", param)
        callbackAddGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        isDataUpdated = true
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", false, 10)
                        getDetailGroupChat()
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, tryAgainRequest, normalize)
                }
            }
        })
    }

    /**
     * Starts or finds a direct chat with the member and opens it. The returned data is converted
     * to a Long for "id_chat"; a null value is passed on as null.
     */
    fun createMessageSocial(id_user: Long) {
        showLoading()
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            createMessageSocial(id_user)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val createMessageSocialSchema = CreateMessageSocialSchema()
        // Only the receiver is set; the group plays no part in this request.
        createMessageSocialSchema.receiver_id = id_user
        callbackCreateMessageSocial = service.createMessageSocial("bearer $token", createMessageSocialSchema)
        callbackCreateMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val intent = Intent(this@NewGroupDetailActivity, DetailChatSocialRevActivity::class.java)
                        intent.putExtra("id_chat", body.data?.toLong())
                        startActivity(intent)
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, tryAgainRequest, normalize)
                }
            }
        })
    }

    /**
     * isAdmin is the new role, not the current one; the request sends admin as 1 to promote and 0
     * to demote.
     */
    fun updateGroupMember(user_id: Long, isAdmin: Boolean, position: Int) {
        showLoading()
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            updateGroupMember(user_id, isAdmin, position)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val rq = UpdateGroupMemberSchema()
        rq.message_id = group_info?.id
        rq.user_id = user_id
        rq.admin = if (isAdmin) 1L else 0L

        callbackUpdateGroupMember = service.updateGroupMember("bearer $token", rq)
        callbackUpdateGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        // On success only the row at position changes in place and the admin count
                        // is fetched again; the member list itself is not reloaded, so this relies
                        // on the position still pointing at the member the sheet was opened for.
                        adapter_participant.getAdapterItem(position).setAsAdmin(isAdmin)
                        isDataUpdated = true
                        getGroupChatAdmin()
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, tryAgainRequest, normalize)
                }
            }
        })
    }

    /**
     * Reuses the member update schema with only the group and user set, so no admin value is sent.
     */
    fun removeGroupMember(user_id: Long, position: Int) {
        showLoading()
        val tryAgainRequest = OnClickListener {
            dialog!!.dismiss()
            removeGroupMember(user_id, position)
        }
        val normalize = OnClickListener {
            dialog!!.dismiss()
        }

        val rq = UpdateGroupMemberSchema()
        rq.message_id = group_info?.id
        rq.user_id = user_id

        callbackRemoveGroupMember = service.removeGroupMember("bearer $token", rq)
        callbackRemoveGroupMember!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        isDataUpdated = true
                        // The list is reloaded so that it still shows the first members.
                        getGroupChatMember()
                        // The admin count is refreshed too, since the removed member may have been
                        // an admin.
                        getGroupChatAdmin()
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, tryAgainRequest, normalize)
                }
            }
        })
    }

    /**
     * Unlike the other changes, a failure offers no retry, only a snackbar. is_like is 1 for like
     * and 0 for dislike.
     */
    fun rateGroupMember(user_id: Long? = null, isLike: Boolean) {
        showLoading()
        val requestSchema = RateGroupMemberSchema()
        requestSchema.message_id = group_info?.id
        requestSchema.user_id = user_id
        requestSchema.is_like = if (isLike) 1 else 0

        callbackRateGroupMember = service.rateGroupMember("bearer $token", requestSchema)
        callbackRateGroupMember!!.enqueue(object : Callback<ResponseRateGroupMemberSchema> {
            override fun onResponse(
                call: Call<ResponseRateGroupMemberSchema>,
                response: Response<ResponseRateGroupMemberSchema>
            ) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", false, 10)
                        val result = body.data
                        // The server returns fresh totals, and every listed row of that user gets
                        // them; isDataUpdated is set only when such a row is found.
                        if (result != null) {
                            for (item in adapter_participant.adapterItems) {
                                if (item.user_id != null && item.user_id == user_id) {
                                    item.setStatsCounter(result.like_count, result.dislike_count)
                                    isDataUpdated = true
                                }
                            }
                        }
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseRateGroupMemberSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    showCustomSnackbar(
                        this@NewGroupDetailActivity, binding.root,
                        "${Util.parseFailure(this@NewGroupDetailActivity, t)}", true, 10
                    )
                }
            }
        })
    }

    /**
     * Rating needs more than 10 of one's own messages in the group; any failure keeps it off.
     */
    fun getMyMessageCount() {
        // Reset before asking, so a reload never keeps an earlier permission while the new answer
        // is pending. Example: a count of 10 keeps rating off, while 11 turns it on.
        allowedRate = false
        callbackGetMyMessageCount = service.getMyMessageCount("bearer $token", group_info?.id)
        callbackGetMyMessageCount!!.enqueue(object : Callback<GeneralLongSchema> {
            override fun onResponse(call: Call<GeneralLongSchema>, response: Response<GeneralLongSchema>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A failed response, a missing count or a non-200 status all leave the rating
                    // off.
                    if (body?.statusCode == 200 && body.data != null && body.data!! > 10) {
                        allowedRate = true
                    }
                }
            }

            override fun onFailure(call: Call<GeneralLongSchema>, t: Throwable) {}
        })
    }

    /**
     * Only the group id is sent. Success returns "isDeleted" and closes the screen without
     * "isUpdated", even when other changes were made before.
     */
    fun exitGroupMessageSocial() {
        showLoading()
        val tryAgain = OnClickListener {
            dialog!!.dismiss()
            exitGroupMessageSocial()
        }
        val cancel = OnClickListener {
            dialog!!.dismiss()
        }

        val schema = UpdateGroupMemberSchema()
        schema.message_id = group_info?.id
        callbackExitGroupMessageSocial = service.exitGroupMessageSocial("bearer $token", schema)
        callbackExitGroupMessageSocial!!.enqueue(object : Callback<GeneralSchema> {
            override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
                checkDialogDismissable(dialog)
                if (response.isSuccessful) {
                    val body = response.body()!!
                    if (body.statusCode == 200) {
                        val intent = Intent()
                        intent.putExtra("isDeleted", true)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${body.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@NewGroupDetailActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                if (!call.isCanceled) {
                    handleLoadFailure(t, tryAgain, cancel)
                }
            }
        })
    }
}
