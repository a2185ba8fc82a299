/*
 * Lets the user give a chat group a name, a description and a photo, starting from participants
 * stored as AddedParticipantGroupDb rows in Realm. onCreate runs initConfig, which closes the
 * screen when no participants are stored and otherwise fills the list through initUI; setListener
 * then wires the inputs, photo picking and participant removal. checkNexable requires a photo, a
 * name and a description before Next works, and Next hands the title, description and remaining
 * member ids to AddGroupCategoryActivity. createMessageSocialGroup and addGroupMember chain two
 * API calls, the second using the chat id returned by the first. A CODE_CREATE_GROUP result
 * carrying "isNewGroupCreated" is passed back to the caller before this screen finishes.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterParticipantGroup
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityAddGroupBinding
import id.ixdanex.app.databinding.ItemAdapterParticipantGroupBinding
import id.ixdanex.app.model.AddedParticipantGroupDb
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.message.social.AddGroupMemberSchema
import id.ixdanex.app.model.schema.message.social.CreateMessageSocialGroupSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm
import io.realm.RealmResults

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddGroupActivity : BaseActivity() {

        // Binding
    lateinit var binding: ActivityAddGroupBinding

    /**
     * These are kept so onDestroy can cancel a request still in flight. Each call reassigns its
     * field, so only the most recent request of each kind is cancelled.
     */
    var callbackCreateMessageSocialGroup : Call<GeneralSchema>? = null
    var callbackAddGroupMember : Call<GeneralSchema>? = null

    // API
    lateinit var service: APIHelper

    // Realm
    lateinit var realm : Realm

    // token
    lateinit var token : Token

    // list param
    lateinit var adapter_participant : ItemAdapter<AdapterParticipantGroup>
    lateinit var fastAdapterParticipant : FastAdapter<AdapterParticipantGroup>
    /**
     * This stays null until initConfig queries Realm. initUI dereferences it with !!, so initUI
     * must only run after the non-empty check in initConfig.
     */
    var added_participant: RealmResults<AddedParticipantGroupDb>?=null

    // request codes
    var PHOTO_GROUP: Int = 100
    /**
     * The same code launches both AddGroupCategoryActivity and DetailChatSocialGroupRevActivity,
     * so onActivityResult handles a result from either screen the same way.
     */
    var CODE_CREATE_GROUP: Int = 101
    //only to create group
    var base64_photo: String? = null
    /**
     * Both values are filled from the first BitmapTempBase64 row after the picker returns. A
     * non-empty base64_photo is the first condition checkNexable tests, and extension is sent with
     * a dot prepended.
     */
    var extension: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init untuk apps
        binding = ActivityAddGroupBinding.inflate (layoutInflater)
        setContentView (binding.root)

        // initConfig must come before setListener, because the listeners use binding,
        // adapter_participant and fastAdapterParticipant, which initConfig assigns.
        initConfig()
        setListener()
    }

    override fun onDestroy() {
        // Pending requests are cancelled before the Realm instance is closed. realm is always
        // assigned here, because onCreate always runs initConfig.
        callbackCreateMessageSocialGroup?.cancel()
        callbackAddGroupMember?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig(){
        // Koneksi ke API
        service = Util.getAPIHelper(this)!!

        // Koneksi ke Realm
        realm = Realm.getDefaultInstance()

        // Token
        val mContextWrapper = IxdanexApplication.getInstance(this)
        // The !! makes a missing token throw here, before the participant query runs.
        token = mContextWrapper.token!!

        // Adapter
        adapter_participant = ItemAdapter()
        fastAdapterParticipant = FastAdapter.with(adapter_participant)

        // Participant
            // Added Participant
        added_participant = realm.where(AddedParticipantGroupDb::class.java).findAll()
        // When no participants are stored, the message is shown and the activity finishes 500 ms
        // later so the snackbar is briefly visible. initUI is skipped, so the list stays empty.
        if (added_participant.isNullOrEmpty()) {
            showCustomSnackbar(this, binding.root, "Mohon pilih anggota kembali", true, 10)

            // Next Step
            Handler().postDelayed({
                finish()
            }, 500)
        }else{
            initUI()
        }
    }

    override fun initUI(){
        // Status Bar
        Util.setStatusBarColor(this@AddGroupActivity, "#ffffff", binding.root)

        // List Participant
        binding.revListParticipantAdded.layoutManager = LinearLayoutManager (this)
        binding.revListParticipantAdded.adapter = fastAdapterParticipant
        binding.revListParticipantAdded.isNestedScrollingEnabled = false
        // The first count comes from the Realm results. After a deletion, the delete hook rewrites
        // it from the adapter's item count instead.
        binding.counterParticipant.text = added_participant?.size.toString()

        // Add Participant
        for (i in added_participant!!) {
            // Inisialisasi
            val adapterParticipantGroup = AdapterParticipantGroup(this@AddGroupActivity)
            // The user_id stored here is read back with getId()!! whenever the member id lists are
            // built, so every row needs a non-null id.
            adapterParticipantGroup.setId(i.user_id)
            adapterParticipantGroup.name = i.name
            adapterParticipantGroup.location = i.location
            adapterParticipantGroup.url = i.photo
            adapterParticipantGroup.signature = i.signature
            adapterParticipantGroup.isDeletable = true

            // Add To List
            adapter_participant.add(adapterParticipantGroup)
        }
    }

    override fun setListener() {
        // Back
        binding.buttonBack.setOnClickListener {

            finish()

        }

        // Next
        binding.buttonNext.setOnClickListener {

            // Passing true makes checkNexable show a snackbar for the first missing field, checked
            // in the order photo, name, description. Nothing is launched unless all three are
            // present.
            if(checkNexable(true)){

                // Param Create
                val param_create = CreateMessageSocialGroupSchema()
                param_create.title = binding.inputName.text.toString().trim()
                param_create.description = binding.inputDescription.text.toString().trim()

                // Param Participant
                val param_participant = AddGroupMemberSchema()
                // Ids come from the adapter rather than from Realm, so removed participants are
                // left out. For example, with 3 stored participants and one deleted, 2 ids are
                // sent.
                for (i in adapter_participant.adapterItems){
                    param_participant.user_id.add(i.getId()!!)
                }

                val intent = Intent(this@AddGroupActivity, AddGroupCategoryActivity::class.java)
                intent.putExtra("param_create", param_create)
                intent.putExtra("param_member", param_participant)
                // Only the title, description and member ids go in the extras; the chosen photo is
                // not among them.
                startActivityForResult(intent, CODE_CREATE_GROUP)

            }

        }

        // Settext Change
        binding.inputName.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit re-runs the check without logging, so the Next colour follows validity
                // without showing snackbars while the user types.
                checkNexable()
            }
        })
        binding.inputDescription.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                checkNexable()
            }
        })

        // Add photo
        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                // The add-photo button and the photo itself both go through the same permission
                // request before the picker opens.
                getPermissions()

            }
        })
        binding.photo.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                getPermissions()
            }
        })

        // Participant adapter: delete button
        fastAdapterParticipant.addEventHook(object :
            ClickEventHook<AdapterParticipantGroup>() {
            // This returns the delete button only for rows bound with
            // ItemAdapterParticipantGroupBinding, so the click hook attaches there. Any other view
            // holder gets null and therefore no hook.
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return when (viewHolder) {
                    is BindingViewHolder<*> -> {
                        when {
                            viewHolder.binding is ItemAdapterParticipantGroupBinding -> {
                                (viewHolder.binding as ItemAdapterParticipantGroupBinding).buttonDelete
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterParticipantGroup>,
                item: AdapterParticipantGroup
            ) {
                // At least one member is always kept. With 2 items, a delete leaves 1; with 1
                // item, the snackbar appears and nothing is removed.
                if(adapter_participant.adapterItemCount>1){
                    adapter_participant.remove(position)
                    binding.counterParticipant.text = adapter_participant.adapterItemCount.toString()
                }else{
                    showCustomSnackbar(this@AddGroupActivity, binding.root, "Minimum 1 anggota", true, 10)
                }
            }

        })
    }

    fun getPermissions(){
        var permissions = ArrayList<String> ()

        permissions.add ("android.permission.CAMERA")

        // From API 33 (TIRAMISU) onward, READ_MEDIA_IMAGES is requested in place of the two
        // external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add ("android.permission.READ_MEDIA_IMAGES")
        }else{
            permissions.add ("android.permission.WRITE_EXTERNAL_STORAGE")
            permissions.add ("android.permission.READ_EXTERNAL_STORAGE")
        }

        // goToImagePicker is passed as a lambda together with the rationale string, and this
        // method reaches the picker only through that lambda.
        Util.getPermissionManifest(
            this@AddGroupActivity,
            permissions,
            { goToImagePicker() },
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    fun goToImagePicker() {
        val intent = Intent(this@AddGroupActivity, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("directory", Constants.LOCATION_PHOTO_GROUP)
        // The picker allows a single selection. Its result returns under PHOTO_GROUP, and the
        // image itself is read from Realm, not from the intent.
        startActivityForResult(intent, PHOTO_GROUP)
    }

    // Utilization
    fun checkNexable(isLog:Boolean = false):Boolean{
        // The colour is reset to grey first, so any early false return leaves the button grey;
        // only the branch where all three fields are set turns it to the primary colour.
        binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
        if(Util.isTextEmpty(base64_photo)){
            if(isLog){
                showCustomSnackbar(this, binding.root, "Mohon pilih gambar grup", true, 10)
            }
            return false
        }
        else if(Util.isTextEmpty(binding.inputName.text.toString())){
            if(isLog){
                showCustomSnackbar(this, binding.root, "Mohon masukkan nama grup", true, 10)
            }
            return false
        }
        else if(Util.isTextEmpty(binding.inputDescription.text.toString())){
            if(isLog){
                showCustomSnackbar(this, binding.root, "Mohon masukkan deskripsi grup", true, 10)
            }
            return false
        }else
            if(
                !Util.isTextEmpty(base64_photo)
                && !Util.isTextEmpty(binding.inputName.text.toString())
                && !Util.isTextEmpty(binding.inputDescription.text.toString())
            ){

            // button
            binding.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))

            return true
        }
        // button
        binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))

        return false
    }

    // onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_GROUP) {
            if (resultCode == RESULT_OK) {

                // The picker's output is read from Realm and only the first row is used. With no
                // rows, the photo stays unset and Next stays disabled.
                val results = realm.where(BitmapTempBase64::class.java).findAll()
                if (results.size != 0) {
                    base64_photo = results.get(0)!!.base64!!
                    extension = results.get(0)!!.extention

                    var bitmap = ImagePickerHelper.convertBitmapFromBase64(base64_photo!!)

                    Util.loadCircleImage(
                        this,
                        bitmap,
                        binding.photo,
                        ""
                    )
                    // Once the add-photo button is hidden, binding.photo is the only way left to
                    // change the picture.
                    binding.buttonAddPhoto.setVisibility(View.GONE)

                    // The colour is refreshed here because the photo is the first condition
                    // checkNexable tests.
                    checkNexable()

                }
            }
        }
        else if (requestCode == CODE_CREATE_GROUP) {
            if (resultCode == RESULT_OK) {
                // The !! makes a RESULT_OK returned without an intent throw. When the flag is
                // false, this screen stays open and sets no result.
                val isCreated = data!!.getBooleanExtra("isNewGroupCreated", false)

                if(isCreated){
                    val intent = Intent()
                    intent.putExtra("isNewGroupCreated", isCreated)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    fun createMessageSocialGroup() {
        showLoading()

        // Retry dismisses the dialog and re-runs the whole method, so the parameters are rebuilt
        // from the current inputs and photo.
        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
            createMessageSocialGroup()
        }

        val cancel = View.OnClickListener {
            getDialog()!!.dismiss()
         }

        val param = CreateMessageSocialGroupSchema()
        param.title = binding.inputName.text.toString().trim()
        param.description = binding.inputDescription.text.toString().trim()

        val image = CreatePhoto()
        image.src = base64_photo
        // The extension is sent with a leading dot; for example, "jpg" becomes ".jpg".
        image.extension = "."+extension

        param.image = image

        // The token is sent as "bearer " followed by token.data.
        callbackCreateMessageSocialGroup = service.createMessageSocialGroup("bearer " + token.data, param)
        callbackCreateMessageSocialGroup!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!
                    val responseData = data.data
                    // Even a successful HTTP response counts as a failure unless the body's
                    // statusCode is exactly 200. In that case the body's message is shown and no
                    // members are added.
                    if (data.statusCode == null || data.statusCode != 200) {
                        showCustomSnackbar(this@AddGroupActivity, binding.root, "" + data.message, true, 10)
                    } else {

                        // The analytics event is sent only when Constants.IS_PRODUCTION is set,
                        // and it carries an empty bundle.
                        if (Constants.IS_PRODUCTION) {
                            val firebaseParam = Bundle()
                            Util.sendDataToFirebase(
                                this@AddGroupActivity,
                                firebaseParam,
                                "create_group"
                            )
                        }

                        // The body's data is converted to the new chat id. Members are therefore
                        // added only after the group has been created.
                        val id_chat = responseData!!.toLong()
                        addGroupMember(id_chat)
                    }
                }
                else {
                    showCustomSnackbar(this@AddGroupActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

            }

            // After a transport failure, the loading dialog is handled first, and then
            // handleLoadFailure receives the retry and cancel listeners.
            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())

                handleLoadFailure(t, retry, cancel)

            }
        })
    }

    fun addGroupMember(id_chat:Long) {
        showLoading()

        val retry = View.OnClickListener {
            getDialog()!!.dismiss()
            addGroupMember(id_chat)
        }

        val cancel = View.OnClickListener {
            getDialog()!!.dismiss()
        }

        val param = AddGroupMemberSchema()
        // message_id ties the members to the chat created by the previous call. Ids are read from
        // the adapter at call time, so a retry sends the current list.
        param.message_id = id_chat
        for (i in adapter_participant.adapterItems){
            param.user_id.add(i.getId()!!)
        }

        callbackAddGroupMember = service.addGroupMember("bearer " + token.data, param)
        callbackAddGroupMember!!.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(
                call: Call<GeneralSchema?>,
                response: Response<GeneralSchema?>
            ) {
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val data = response.body()!!
                    if (data.statusCode == null || data.statusCode != 200) {
                        showCustomSnackbar(this@AddGroupActivity, binding.root, "" + data.message, true, 10)
                    } else {
                        // The detail screen is opened under CODE_CREATE_GROUP. If it returns
                        // RESULT_OK with isNewGroupCreated set, onActivityResult forwards that
                        // result and closes this screen as well.
                        val intent = Intent(this@AddGroupActivity, DetailChatSocialGroupRevActivity::class.java)
                        intent.putExtra("id_chat", id_chat)
                        intent.putExtra("isNewGroupCreated", true)
                        startActivityForResult(intent, CODE_CREATE_GROUP)
                    }
                }
                else {
                    showCustomSnackbar(this@AddGroupActivity, binding.root, "" + Util.parseError(response), true, 10)
                }

            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(getDialog())

                handleLoadFailure(t, retry, cancel)

            }
        })
    }

}
