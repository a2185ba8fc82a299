/*
 * Lets the user write or continue a forum thread body as plain text with bracket tags, and keeps
 * one draft in Realm. onCreate runs initConfig, initUI and setListener in that order. initUI
 * restores the saved draft, turning [MENTION]name:username[/MENTION] markers back into mention
 * spans, and loads the friend list that feeds '@' suggestions. While the user types, the mentions
 * library calls onQueryReceived, which filters all_friend_mention and shows a suggestion adapter;
 * a MentionWatcher keeps that list in step with all_friend_mention_origin as mentions come and go.
 * Toolbar buttons wrap text in format, link or image tags, and Next writes the draft back to Realm
 * and finishes with RESULT_OK.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.MentionsEditable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.CustomAdapterMention
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityEditWriteThreadBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.MentionUserSpyDb
import id.ixdanex.app.model.Thread.ThreadPhoto
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.User
import id.ixdanex.app.model.schema.AllFriendSchema
import id.ixdanex.app.model.schema.thread.RequestUploadPhotoThreadSchema
import id.ixdanex.app.model.schema.thread.ResponseUploadPhotoThreadSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.MentionUtil
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import id.ixdanex.app.util.shared.LastSyncDatePreference
import id.ixdanex.app.util.shared.MyAllFriendPreference
import id.ixdanex.app.util.shared.SharedUtil

import io.realm.Realm
import io.realm.RealmList

import java.text.SimpleDateFormat
import java.util.Date

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the mentions library's query and suggestion-visibility interfaces itself, and
 * AdapterMentionInterface so the suggestion adapter can report a chosen friend through
 * onMethodCallback.
 */
class EditWriteThreadActivity : BaseActivity(), QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    /**
     * Replaced by a new CustomAdapterMention for every suggestion result in
     * onReceiveSuggestionsResult.
     */
    var adapter_mention: CustomAdapterMention? = null
    /**
     * Held so onDestroy can cancel the friend-list and photo-upload requests while they are still
     * in flight.
     */
    var callbackGetAllFriend: Call<AllFriendSchema>? = null
    var callbackUploadPhotoThread: Call<ResponseUploadPhotoThreadSchema>? = null
    /**
     * Scratch insertion offset, re-read from the EditText selection before each tag insert;
     * nothing depends on its value between calls.
     */
    var cursor_position : Int = 0
    lateinit var binding: ActivityEditWriteThreadBinding

    /**
     * Set only by the keyboard visibility listener in setListener; the keyboard and font buttons
     * read it to decide whether to hide or show the keyboard.
     */
    var isKeyboardOpen = false
    /**
     * Filled in onActivityResult from the picker's Realm row and reset to empty after an upload
     * that returns status 200.
     */
    var base64_photo: String? = ""
    var extension: String? = ""

    /**
     * Friends currently offered as mention suggestions: an entry is removed when that user is
     * mentioned and put back when the mention is deleted.
     */
    var all_friend_mention : ArrayList<MentionUserSpy> = ArrayList()
    /**
     * Full friend list that mentions never shrink; addSuggestionToArray looks entries up here to
     * restore a complete suggestion, photo included.
     */
    var all_friend_mention_origin : ArrayList<MentionUserSpy> = ArrayList()
    var current_cursor : Int? = 0

    /**
     * Opened in initConfig and closed in onDestroy; holds the draft and the picked image's
     * temporary row.
     */
    lateinit var realm: Realm
    lateinit var service: APIHelper
    lateinit var token: Token
    lateinit var loginUser: User

    companion object {
        var CREATE_CODE : Int = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditWriteThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig has to run first, because initUI reads the draft through realm and the
        // handlers added in setListener use service and token.
        initConfig()
        initUI()
        setListener()

    }

    override fun onDestroy() {
       // Both pending calls are cancelled before realm is closed and super.onDestroy runs.
       callbackUploadPhotoThread?.cancel()
        callbackGetAllFriend?.cancel()
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        // Each !! throws when the helper, token or logged-in user is missing, so the screen cannot
        // start without them.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        realm = Realm.getDefaultInstance()

        binding.revListMention.layoutManager = LinearLayoutManager(this)
        binding.revListMention.adapter = adapter_mention
        adapter_mention = CustomAdapterMention(this, ArrayList(), this)
    }

    override fun initUI() {
        binding.toolbar.buttonCancel.text = getString(R.string.text_back)
        binding.toolbar.title.text = getString(R.string.text_write_thread)
        binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)

        setMentionListener()

        // Mentions added in the editor drop the user from the suggestions, and deleted ones put
        // the user back, so a friend is never suggested twice.
        binding.inputText.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            override fun onMentionAdded(mention: Mentionable, text: String, start: Int, end: Int) {
               deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            override fun onMentionDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            // A partly deleted mention re-enters the suggestions only when its trimmed name has no
            // space, that is, a one-word name.
            override fun onMentionPartiallyDeleted(mention: Mentionable, text: String, start: Int, end: Int) {
                val mention_ = mention as MentionUserSpy
                if(!Util.isTextEmpty(mention_.name)){
                    if(mention_.name?.trim()?.indexOf(" ") == -1){
                        addSuggestionToArray(mention_)
                    }
                }
            }
        })

      requestAllFriend()

        // Next deletes every row and writes only id 1, so findFirst returns that single draft or
        // null.
        val results_ = realm.where(ContentThreadDB::class.java).findFirst()
        if(results_ != null){
            if(!Util.isTextEmpty(results_.content)){
                val is_mention_tx = "[MENTION]"
                val h_is_mention_tx = "[/MENTION]"

                val content = results_.content!!
                Log.e("Content", " => " + content)

                // Normalises each marker to exactly one space before [MENTION] and one after
                // [/MENTION], so splitting on spaces leaves every mention as its own token; spaces
                // inside names were saved as underscores. Example:
                // 'hi[MENTION]John_Doe:jdoe[/MENTION]there' becomes 'hi
                // [MENTION]John_Doe:jdoe[/MENTION] there', split into 'hi',
                // '[MENTION]John_Doe:jdoe[/MENTION]' and 'there'.
                val splits = content
                    .replace(" $is_mention_tx", is_mention_tx)
                    .replace(is_mention_tx, " $is_mention_tx")
                    .replace("$h_is_mention_tx ", h_is_mention_tx)
                    .replace(h_is_mention_tx, "$h_is_mention_tx ")
                    .split(" ")

                // Rebuilds the editor token by token, appending each plain word with a trailing
                // space; an empty token from two spaces in a row appends a lone space, so runs of
                // spaces survive.
                for (i in splits.indices) {
                    val get_split = splits[i]

                    if (get_split.contains(is_mention_tx)) {
                        // A token containing the marker splits into at least two parts: the text
                        // before it, often empty, and the part after it.
                        val split_mentions = get_split.split(is_mention_tx)
                        Log.e("Content 2 ", " => size : " + split_mentions.size)
                        if(split_mentions.size == 1){
                            val get_mention_split = split_mentions[0]
                            Log.e("Content 2 ", " => " + get_mention_split)
                            var display_mention = get_mention_split
                                .replace(is_mention_tx, "")
                                .replace(h_is_mention_tx, "")
                                .replace("_", " ")

                            var username_mention = ""

                            val username_index_mention = display_mention.indexOf(":")
                            if(username_index_mention != -1){
                                username_mention = display_mention.substring(username_index_mention + 1)
                                display_mention = display_mention.substring(0,username_index_mention)
                            }

                            binding.inputText.requestFocus()

                            if(!Util.isTextEmpty(username_mention)){
                                val get_spy = results_.mention_user.firstOrNull{ it.getUsername() == username_mention }
                                if(get_spy != null){
                                    val spy = MentionUserSpy(
                                        get_spy.getId().toString(),
                                        display_mention,
                                        get_spy.getUsername(),
                                        null,
                                        null
                                    )
                                    binding.inputText.text.append("* ")
                                    binding.inputText.insertMention(spy)
                                    binding.inputText.requestFocus()
                                }
                            }else{
                                binding.inputText.text.append("$display_mention ")
                                binding.inputText.requestFocus()
                            }
                        }else{
                            // Trace for '[MENTION]John_Doe:jdoe[/MENTION]': part '' becomes ' ',
                            // has no colon and is skipped by the display_mention check; part
                            // 'John_Doe:jdoe[/MENTION]' yields display 'John Doe' and username
                            // 'jdoe', which is then looked up in the draft's stored mention_user
                            // list.
                            for ( i in split_mentions.indices){
                                val split_mentions = split_mentions[i] + " "
                                Log.e("Content 3 ", " => " + split_mentions)
                                var display_mention = split_mentions
                                    .replace(is_mention_tx, "")
                                    .replace(h_is_mention_tx, "")
                                    .replace("_", " ")

                                var username_mention = ""

                                val username_index_mention = display_mention.indexOf(":")
                                if(username_index_mention != -1){
                                    // The colon index taken from display_mention is valid here
                                    // because replacing '_' with ' ' keeps the length; the
                                    // username is cut from the underscored text, so underscores in
                                    // usernames stay intact.
                                    username_mention = split_mentions.replace(is_mention_tx, "").replace(h_is_mention_tx, "").substring(username_index_mention + 1)
                                    username_mention = username_mention.trim()
                                    display_mention = display_mention.substring(0,username_index_mention)
                                }

                                Log.e("Content 4 ", " => " + username_mention+ " " +results_.mention_user.size)

                                binding.inputText.requestFocus()

                                // When the username is not found in mention_user, the mention is
                                // dropped along with its display text.
                                if(!Util.isTextEmpty(username_mention)){
                                    val get_spy = results_.mention_user.firstOrNull{ it.getUsername() == username_mention }
                                    if(get_spy != null){
                                        val spy = MentionUserSpy(
                                            get_spy.getId().toString(),
                                            display_mention,
                                            get_spy.getUsername(),
                                            null,
                                            null
                                        )
                                        // '* ' is appended before insertMention; the span carries
                                        // the display name with spaces restored and a null image,
                                        // which deleteSuggestionFromArray handles by matching on
                                        // id.
                                        binding.inputText.text.append("* ")
                                        binding.inputText.insertMention(spy)
                                        binding.inputText.requestFocus()
                                    }
                                }else{
                                    // Skips the ' ' that comes from an empty part, so a marker at
                                    // the start of a token adds no extra space.
                                    if(display_mention != " "){
                                        binding.inputText.text.append("$display_mention ")
                                        binding.inputText.requestFocus()
                                    }
                                }
                            }
                        }
                    } else {
                        binding.inputText.requestFocus()
                        binding.inputText.text.append("${splits[i]} ")
                    }
                }

                // The TextWatcher is added only later, in setListener, so the appends above do not
                // update the counter; this call updates it once for the whole draft.
                calculateLength()
            }
        }

    }

    override fun setListener() {
        binding.toolbar.buttonCancel.setOnClickListener { onBackPressed() }

        // Tints the keyboard button primary while the keyboard is open and black when it closes,
        // and records the state in isKeyboardOpen.
        KeyboardVisibilityEvent.setEventListener(this@EditWriteThreadActivity,  object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    isKeyboardOpen = true
                    binding.buttonKeyboard.setColorFilter(
                        resources.getColor(R.color.colorPrimary),
                        PorterDuff.Mode.SRC_IN
                    )
                } else {
                    isKeyboardOpen = false
                    binding.buttonKeyboard.setColorFilter(
                        resources.getColor(R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        })

        binding.toolbar.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isReady()) {
                    realm.beginTransaction()

                    // Every mention span becomes [MENTION]name:username[/MENTION], with spaces in
                    // the name turned into underscores. For example, span 'John Doe' for user jdoe
                    // becomes '[MENTION]John_Doe:jdoe[/MENTION]'. The mentioned users are stored
                    // beside the text so initUI can rebuild the spans.
                    val mention_user = RealmList<MentionUserSpyDb>()
                    val content = MentionsEditable(binding.inputText.mentionsText)
                    val spans: MutableList<MentionSpan> = content.mentionSpans
                    for (span in spans) {
                        val start: Int = content.getSpanStart(span)
                        val end: Int = content.getSpanEnd(span)
                        val text = content.subSequence(start, end).toString()
                            .replace(" ", "_")
                        // The span text is the visible name, and only the username comes from the
                        // MentionUserSpy; the other fields go into the stored MentionUserSpyDb
                        // copy.
                        val spy_get = span.mention as MentionUserSpy
                        content.replace(start, end, "[MENTION]${text}:${spy_get.username}[/MENTION]")
                        val new_spy = MentionUserSpyDb()
                        new_spy.setId(spy_get.id.toString())
                        new_spy.setName(spy_get.name)
                        new_spy.setUsername(spy_get.username)
                        new_spy.setImage(spy_get.image)
                        new_spy.setSignature(spy_get.signature)
                        mention_user.add(new_spy)
                    }

                    val obj = ContentThreadDB()
                    obj.id = 1
                    obj.content = content.toString()
                    obj.mention_user = mention_user

                    // Deleting all rows before inserting id 1 keeps a single draft, the one initUI
                    // reads with findFirst.
                    realm.delete(ContentThreadDB::class.java)
                    realm.insertOrUpdate(obj)

                    realm.commitTransaction()

                    // Shows the loading dialog for one second, then dismisses it and returns
                    // RESULT_OK with isFinish=true to the calling screen.
                    showLoading()
                    android.os.Handler().postDelayed({
                        checkDialogDismissable(dialog)
                        val n = Intent()
                        n.putExtra("isFinish", true)
                        setResult(RESULT_OK, n)
                        finish()
                    }, 1000)
                }
            }
        })

        // Closes the font panel and clears the font button's tint, then toggles the keyboard
        // according to isKeyboardOpen.
        binding.buttonKeyboard.setOnClickListener{
            binding.layoutFontSettings.root.visibility = View.GONE
            binding.buttonFont.colorFilter = null
            if (isKeyboardOpen) {
                Util.hideKeyboard(this)
            } else {
                Util.showKeyboard(this, binding.inputText as EditText)
            }
        }

        // Hides the keyboard if open and highlights the font button, then slides the panel up; the
        // panel becomes visible 100 ms after the animation starts.
        binding.buttonFont.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isKeyboardOpen) {
                    Util.hideKeyboard(this@EditWriteThreadActivity)
                }
                binding.buttonFont.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                val mLoadAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
                binding.layoutFontSettings.root.startAnimation(mLoadAnimation)

                android.os.Handler().postDelayed({
                    binding.layoutFontSettings.root.visibility = View.VISIBLE
                }, 100)
            }
        })

        // With a selection, [B] goes in at the selection start and [/B] at the selection end as
        // read after that first insert. With no selection, an empty [B][/B] pair is inserted and
        // the cursor is set 3 characters in, between the tags. Both paths then click the keyboard
        // button, which closes the font panel and toggles the keyboard.
        binding.layoutFontSettings.buttonBold.setOnClickListener{
            val selectionText = checkSelectedText()
            if(!Util.isTextEmpty(selectionText)){
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[B]")
                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/B]")

                binding.buttonKeyboard.performClick()
            }else{
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[B][/B]")
                binding.inputText.setSelection(cursor_position + 3)

                binding.buttonKeyboard.performClick()
            }

        }

        // Same steps as bold with [I]; the offset 3 is the length of '[I]', so the cursor lands
        // between the tags.
        binding.layoutFontSettings.buttonItalic.setOnClickListener{
            val selectionText = checkSelectedText()
            if(!Util.isTextEmpty(selectionText)){
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[I]")
                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/I]")

                binding.buttonKeyboard.performClick()
            }else{
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[I][/I]")
                binding.inputText.setSelection(cursor_position + 3)

                binding.buttonKeyboard.performClick()
            }

        }

        // '[CENTER]' is 8 characters, so an empty pair leaves the cursor between the opening and
        // closing tags.
        binding.layoutFontSettings.buttonCenter.setOnClickListener{

            val selectionText = checkSelectedText()
            if(!Util.isTextEmpty(selectionText)){
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[CENTER]")
                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/CENTER]")

                binding.buttonKeyboard.performClick()
            }else{
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[CENTER][/CENTER]")
                binding.inputText.setSelection(cursor_position + 8)

                binding.buttonKeyboard.performClick()
            }

        }

        // '[JUSTIFY]' is 9 characters, hence the offset of 9 for the empty pair.
        binding.layoutFontSettings.buttonJustify.setOnClickListener{

            val selectionText = checkSelectedText()
            if(!Util.isTextEmpty(selectionText)){
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[JUSTIFY]")
                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/JUSTIFY]")

                binding.buttonKeyboard.performClick()
            }else{
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[JUSTIFY][/JUSTIFY]")
                binding.inputText.setSelection(cursor_position + 9)

                binding.buttonKeyboard.performClick()
            }

        }

        // Closes the font panel before opening the link dialog.
        binding.buttonHyperlink.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                binding.layoutFontSettings.root.visibility = View.GONE
                showDialogHyperlink()
            }
        })

        // Closes the font panel, then asks for storage or media permission before picking an
        // image.
        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.layoutFontSettings.root.visibility = View.GONE
                permission()
            }
        })

        // Recomputes the counter after every edit, including mention, tag and image inserts.
        binding.inputText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
             calculateLength()
            }
        })

    }

    fun setMentionListener(){
        // Queries start at '@' and may run to two keywords; the library then calls onQueryReceived
        // and asks this activity to show or hide the suggestions.
        val tokenizerConfig: WordTokenizerConfig = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()
        binding.inputText.setTokenizer(WordTokenizer(tokenizerConfig))

        binding.inputText.setQueryTokenReceiver(this)
        binding.inputText.setSuggestionsVisibilityManager(this)
    }

    /**
     * Mentions rebuilt from the draft carry a null image and are new objects, so they are matched
     * by id, e.g. id "42" removes the friend whose id is "42". Mentions picked from the list are
     * removed by equality, and an unknown id is ignored.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            val get = all_friend_mention.firstOrNull{
                it.id == data.id
            } ?: return
            all_friend_mention.remove(get)
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * For a mention with a null image, the full entry with photo is taken from
     * all_friend_mention_origin by id, and nothing is added when no entry matches. Otherwise the
     * mention object itself goes back in.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            val get = all_friend_mention_origin.firstOrNull {
                it.id == data.id
            } ?: return


            all_friend_mention.add(get)
        } else {
            all_friend_mention.add(data)
        }
    }

    /**
     * Blocks Next, with a snackbar, when Util.isTextEmpty reports the editor text empty.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(binding.inputText?.text?.toString())) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_write_content_of_thread), true, 10)
            return false
        }
        return true
    }

    /**
     * Returns '' when nothing is selected, because start equals end; the format buttons use this
     * to choose between wrapping a selection and inserting an empty tag pair.
     */
    fun checkSelectedText(): String {
        val startPos = binding.inputText.selectionStart
        val endPos = binding.inputText.selectionEnd
        return binding.inputText.text.toString().substring(startPos, endPos)
    }

    fun showDialogHyperlink() {
        val builder = AlertDialog.Builder(this)
        val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.custom_dialog_hyperlink, null)
        builder.setView(dialogView)

        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val inputText = dialogView.findViewById<EditText>(R.id.inputText)
        val inputLink = dialogView.findViewById<TextView>(R.id.inputLink)
        val buttonOk = dialogView.findViewById<TextView>(R.id.buttonOk)
        val buttonCancel = dialogView.findViewById<TextView>(R.id.buttonCancel)

        val dialog = builder.create()
        textTitle.text = getString(R.string.text_add_hyperlink)
        buttonOk.text = getString(R.string.text_done)

        buttonCancel.setOnClickListener { dialog.dismiss() }
        // Both fields are trimmed and required; each missing one gets its own toast and the dialog
        // stays open.
        buttonOk.setOnClickListener {
            val inputText = inputText.text.toString().trim()
            val inputLink = inputLink.text.toString().trim()

            if (Util.isTextEmpty(inputText)) {
                Toast.makeText(this, getString(R.string.text_input_text), Toast.LENGTH_SHORT).show()
            } else if (Util.isTextEmpty(inputLink)) {
                Toast.makeText(this, getString(R.string.text_input_url), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[URL=$inputLink]$inputText[/URL]")
                // '[URL=' and ']' add 6 characters, so the cursor lands right after the text,
                // before '[/URL]'. For example, link 'a.b' and text 'hi' inserted at 0 put the
                // cursor at 11.
                binding.inputText.setSelection(cursor_position + 6 + inputLink.length + inputText.length)
            }
        }
        // Not cancelable, so only Cancel or Done with both fields filled closes it.
        dialog.setCancelable(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The limit is 20000 characters. The counter shows what remains, or a red negative overflow:
     * 19950 characters show "50", and 20150 show "-150". Empty text greys out Next and shows the
     * full limit in the counter.
     */
    fun calculateLength() {
        val len = binding.inputText.text.length
        if (len != 0) {
            binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))
            if (len > 20000) {
                binding.counterText.setTextColor(resources.getColor(R.color.red_dark))
                binding.counterText.text = "-" + (len - 20000)
            } else {
                binding.counterText.setTextColor(resources.getColor(R.color.black));
                binding.counterText.text = "" + (20000 - len)
            }
        } else {
            binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            binding.counterText.setTextColor(resources.getColor(R.color.black))
            binding.counterText.text = "" + 20000
        }
    }

    /**
     * On TIRAMISU and later only READ_MEDIA_IMAGES is requested; earlier releases request both
     * storage permissions. imagePicker is passed as the callback to Util.getPermissionManifest.
     */
    fun permission(){
        val list_permission: ArrayList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list_permission.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            list_permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            list_permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(this, list_permission, {
            imagePicker()
        }, getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Opens the picker in single-image mode; its result comes back to onActivityResult under
     * Constants.IMAGE_PICKER.
     */
    fun imagePicker(){
        val intent = Intent(this, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picked image is read from Realm's BitmapTempBase64 rows, not from the Intent. Only
        // the first row is used, and nothing happens when there are none.
        if (requestCode == Constants.IMAGE_PICKER && resultCode == Activity.RESULT_OK) {

            val get_ = realm.where(BitmapTempBase64::class.java).findAll()
            if(get_.size != 0){
                base64_photo = get_[0]!!.base64
                extension = get_[0]!!.extention

                uploadPhotoThread()
            }
        }
    }

    /**
     * Sends the image as a one-element list with a dot-prefixed extension ('jpg' becomes '.jpg')
     * and photo type 3, under a 'bearer' header built from the stored token.
     */
    fun uploadPhotoThread(){
        showLoading()
        val obj = ArrayList<RequestUploadPhotoThreadSchema>()
        val obj2 = RequestUploadPhotoThreadSchema()
        obj2.src = base64_photo
        obj2.extension = ".$extension"
        obj2.user_photo_type_id = 3
        obj.add(obj2)

        val call = service.uploadPhotoThread("bearer ${token.data}", obj)
        callbackUploadPhotoThread = call
        call.enqueue(object : Callback<ResponseUploadPhotoThreadSchema> {
            override fun onResponse(call: Call<ResponseUploadPhotoThreadSchema>, response: Response<ResponseUploadPhotoThreadSchema>) {
                // The loading dialog is dismissed before any outcome is handled.
                checkDialogDismissable(dialog)
                if (response.isSuccessful){
                    val body = response.body()!!
                    // Only status 200 counts as success; any other status shows the body's
                    // message, and an HTTP error shows the parsed error.
                    if(body.statusCode != null && body.statusCode == 200){

                        base64_photo = ""
                        extension = ""

                        if(body.data!!.size != 0){

                            // The first returned photo's url is joined to Constants.IMG_URL, a
                            // newline goes in at the cursor, and [IMG]url[/IMG] goes in after it.
                            val urlPhoto = Constants.IMG_URL + body.data!![0].url

                            cursor_position = binding.inputText.selectionStart
                            binding.inputText.text.insert(cursor_position, "\n")

                            // Re-read after the newline insert so the tag lands after the newline.
                            cursor_position = binding.inputText.selectionStart
                            binding.inputText.text.insert(cursor_position, "[IMG]$urlPhoto[/IMG]")
                            // Adds 5 for '[IMG]' and 6 for '[/IMG]' to put the cursor after the
                            // whole tag. For example, a 20-character URL inserted at offset 10
                            // moves the cursor to 41.
                            binding.inputText.setSelection(cursor_position + 5 + urlPhoto.length + 6)
                            binding.inputText.requestFocus()

                        }

                    }else{
                        showCustomSnackbar(this@EditWriteThreadActivity, binding.root, "${body.message}", true, 10)
                    }
                }else{
                    showCustomSnackbar(this@EditWriteThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUploadPhotoThreadSchema>, t: Throwable) {
                checkDialogDismissable(dialog)
                showCustomSnackbar(this@EditWriteThreadActivity, binding.root, "${Util.parseFailure(this@EditWriteThreadActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Prefers the cached friend list in MyAllFriendPreference, decoded twice with
     * Util.decodeString and parsed by Gson into AllFriend objects. No cache, an empty list or any
     * exception falls back to requestAllFriendServer, passed as the callback of
     * Util.checkLastSyncDate.
     */
    fun requestAllFriend(){
        val data = MyAllFriendPreference(this).data

        if (!Util.isTextEmpty(data)){
            try {
                val json = "$data"
                val plain = Util.decodeString(json)
                val plain_ = Util.decodeString(plain)
                val type =  object  : TypeToken<ArrayList<AllFriend>>() {}.type

                val gson = GsonBuilder().create()
                val obj =  gson.fromJson<ArrayList<AllFriend>>(plain_, type) as ArrayList<AllFriend>

                if(obj.size != 0){
                    all_friend_mention.clear()
                    for(friend in obj){
                        // The suggestion photo is the first photo with user_photo_type_id 1; users
                        // without one get a null image and updated_at.
                        val image = friend.user?.photos?.firstOrNull{ it.user_photo_type_id.toInt() ==  1}?.url
                        val updated_at = friend.user?.photos?.firstOrNull{ it.user_photo_type_id.toInt() ==  1}?.updated_at

                        val spy = MentionUserSpy(
                            friend.user?.id.toString(),
                            friend.user?.name,
                            friend.user?.username,
                            image,
                            updated_at
                        )
                        // The same object goes into both lists, so lookups by id and removal by
                        // equality find the same entry.
                        all_friend_mention.add(spy)
                        all_friend_mention_origin.add(spy)
                    }

                }else{
                    Util.checkLastSyncDate(this, 1, 1) {
                        requestAllFriendServer()
                    }
                }
            }catch (e : Exception){
                Util.checkLastSyncDate(this, 1, 1) {
                    requestAllFriendServer()
                }
            }
        }else{
            Util.checkLastSyncDate(this, 1, 1) {
                requestAllFriendServer()
            }
        }
    }

    /**
     * Asks for the logged-in user's friends with the arguments 0 and 1000. The lists change only
     * on status 200 with a non-empty list; HTTP errors and failures leave them as they are.
     */
    fun requestAllFriendServer(){
        val call = service.getAllFriend("bearer ${token.data}", "${loginUser.username}", null, 0, 1000)
        callbackGetAllFriend = call
        call.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(call: Call<AllFriendSchema>, response: Response<AllFriendSchema>) {
                if (response.isSuccessful){
                    val body = response.body()!!
                    if(body.statusCode != null && body.statusCode == 200){
                       if(body.data.size != 0){
                           // The raw list is saved under 'my_all_friend' and the sync time stored
                           // through LastSyncDatePreference; a failure while formatting or storing
                           // the date is ignored.
                           SharedUtil.saveToDb(this@EditWriteThreadActivity, "my_all_friend", body.data)

                           try {
                               val date = Date()
                               val current_date_string = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23).format(date)
                               Log.e("CheckUserFriend", " => Updating $current_date_string")
                               LastSyncDatePreference(this@EditWriteThreadActivity).updateData(current_date_string, 1)

                           }catch (e: Exception){

                           }
                           all_friend_mention.clear()
                           all_friend_mention_origin.clear()
                           // Users already mentioned in the editor stay out of all_friend_mention
                           // while the full list goes into all_friend_mention_origin, so the
                           // refreshed suggestions match what the MentionWatcher would have left.
                           val mentionedIds = binding.inputText.mentionsText.mentionSpans.map { span -> (span.mention as MentionUserSpy).id }
                           for (friend in body.data){
                               val image = friend.user?.photos?.firstOrNull{ it.user_photo_type_id.toInt() ==  1}?.url
                               val updated_at = friend.user?.photos?.firstOrNull{ it.user_photo_type_id.toInt() ==  1}?.updated_at
                               val spy = MentionUserSpy(
                                   friend.user?.id.toString(),
                                   friend.user?.name,
                                   friend.user?.username,
                                   image,
                                   updated_at
                               )
                               all_friend_mention_origin.add(spy)
                               if (!mentionedIds.contains(spy.id)) all_friend_mention.add(spy)
                           }
                       }
                    }
                }
            }

            override fun onFailure(call: Call<AllFriendSchema>, t: Throwable) {

            }
        })
    }

    /**
     * Returns the top of the cursor's line in the EditText's own layout, not screen coordinates.
     * The ascent is negative, so baseline 120 and ascent -30 give 90; displaySuggestions adds the
     * EditText's y itself.
     */
    fun getCursorPositionOnScreen(): Float {
        val positionEditorView = binding.inputText.y
        val offset: Int = binding.inputText.selectionStart
        val layout: Layout = binding.inputText.layout
        val line: Int = layout.getLineForOffset(offset)
        val baseline: Int = layout.getLineBaseline(line)
        val ascent: Int = layout.getLineAscent(line)
        val x = layout.getPrimaryHorizontal(offset)
        val y = baseline + ascent

        return (y).toFloat()
    }

    /**
     * Filters all_friend_mention for the token through MentionUtil.getSuggestionFromData, treats a
     * null result as no matches, and passes the result on directly with the token string as
     * bucket. The list returned is always empty.
     */
    override fun onQueryReceived(queryToken: QueryToken): MutableList<String> {
        val tokenStrings: MutableList<String> = mutableListOf()
        val searchQuery: String = queryToken.getTokenString().toString()

        val mentionResults: List<MentionUserSpy?>? = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)

        val suggestions: List<MentionUserSpy?> = mentionResults ?: ArrayList()
        onReceiveSuggestionsResult(SuggestionsResult(queryToken, suggestions), searchQuery)

        return tokenStrings
    }

    /**
     * A token string of one character or fewer hides the list. Longer ones get a fresh adapter
     * over the matches, and the list is shown only when there is at least one match.
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if(bucket.length > 1){
            val suggestions = result.getSuggestions()
            adapter_mention = CustomAdapterMention(this, result.getSuggestions(), this)
            binding.revListMention.swapAdapter(adapter_mention, true)
            displaySuggestions(suggestions.size > 0)
        }else{
            displaySuggestions(false)
        }

    }

    /**
     * Shows the panel and, 200 ms later, moves it to the cursor line's top plus a 35dp margin plus
     * the EditText's y. For example, line top 90, a 70px margin and an EditText y of 200 give 360.
     */
    override fun displaySuggestions(display: Boolean) {
        if(display){
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE

            val screenSize = Util.getDisplay(this)!!.heightPixels
            val cPos = getCursorPositionOnScreen()
            val keyboard = Util.convertDpToPx(10, this)
            val margin = Util.convertDpToPx(35, this)
            val layout = Util.convertDpToPx(50, this)
            val editText = binding.inputText.y

            binding.layoutSuggestion.postDelayed({
                binding.layoutSuggestion.y = cPos + margin + editText
            }, 200)

        }else{
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * The visibility of the list itself is the state reported to the library.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    /**
     * Runs when the adapter reports a picked friend. insertMention adds the span, and the
     * MentionWatcher in initUI reacts to that by removing the user from all_friend_mention. The
     * adapter is then emptied, the panel hidden and a space appended at the end of the text.
     */
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputText.insertMention(mention)
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)
        binding.inputText.text.append(" ")
        binding.inputText.requestFocus()
    }
}
