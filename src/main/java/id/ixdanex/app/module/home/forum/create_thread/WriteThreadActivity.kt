/*
 * Lets the user write thread content in a mentions-aware editor, with bracket markup for bold,
 * italic, centre, justify, links and images, and saves the draft to Realm before returning to the
 * caller. onCreate runs initConfig, initUI and setListener in that order; initUI rebuilds a saved
 * draft by turning "[MENTION]name:username[/MENTION]" tokens back into mention spans. Typing "@"
 * makes the tokenizer call onQueryReceived, which filters all_friend_mention and passes matches
 * through onReceiveSuggestionsResult to displaySuggestions; a tap in the list comes back through
 * onMethodCallback and inserts a mention span. The mention watcher keeps all_friend_mention in
 * step with the text, removing friends once mentioned and restoring them from
 * all_friend_mention_origin. Friends come from a cached preference or the server, and picked
 * photos are read from the BitmapTempBase64 table, uploaded, and inserted as [IMG] tags.
 */
package id.ixdanex.app.module.home.forum.create_thread

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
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
import id.ixdanex.app.databinding.ActivityWriteThreadBinding
import id.ixdanex.app.model.AllFriend
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.model.MentionUserSpyDb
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
 * Acts as its own Spyglass query receiver, suggestion-result listener and suggestion-visibility
 * manager, and implements AdapterMentionInterface so CustomAdapterMention can hand a picked friend
 * to onMethodCallback.
 */
class WriteThreadActivity : BaseActivity(), QueryTokenReceiver, SuggestionsResultListener,
    SuggestionsVisibilityManager, AdapterMentionInterface {

    lateinit var binding : ActivityWriteThreadBinding

    //User
    lateinit var service : APIHelper
    /**
     * token.data is sent as the bearer value on both network calls, and loginUser.username selects
     * whose friends are fetched.
     */
    lateinit var token: Token
    lateinit var loginUser: User
    /**
     * Opened in initConfig and closed in onDestroy; it reads and writes the ContentThreadDB draft
     * and reads BitmapTempBase64.
     */
    lateinit var realm: Realm

    //Object
    var base64_photo: String? = ""
    /**
     * base64_photo and extension hold the picked image between onActivityResult and
     * uploadPhotoThread, and are reset to "" after an upload returns status 200.
     */
    var extension: String? = ""

    //Cursor
    var cursor_position = 0

    //Layout Suggestion
    var adapter_mention: CustomAdapterMention? = null

    //ArrayList
    var all_friend_mention = ArrayList<MentionUserSpy>()
    /**
     * all_friend_mention is the pool offered as suggestions, minus friends already mentioned in
     * the text; all_friend_mention_origin keeps the full list so a deleted mention can be restored
     * by id.
     */
    var all_friend_mention_origin = ArrayList<MentionUserSpy>()

    //Callback
    var callbackUploadPhotoThread: Call<ResponseUploadPhotoThreadSchema>? = null
    /**
     * Both calls are kept so onDestroy can cancel whichever request is still in flight.
     */
    var callbackGetAllFriend: Call<AllFriendSchema>? = null

    //Boolean
    var isKeyboardOpen = false

    /**
     * The binding must be inflated first, because initConfig and initUI both reach views through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWriteThreadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    /**
     * The isInitialized check lets onDestroy run even when initConfig stopped before assigning
     * realm, for example when one of its !! lookups threw.
     */
    override fun onDestroy() {
        callbackUploadPhotoThread?.cancel()
        callbackGetAllFriend?.cancel()
        if (::realm.isInitialized) realm.close()
        super.onDestroy()
    }

    /**
     * Each !! throws if the API helper, token or logged-in user is missing, so the screen assumes
     * a signed-in session.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token!!
        loginUser = IxdanexApplication.getInstance(this).loginUser!!
        realm = Realm.getDefaultInstance()

        //Layout Suggestion
        binding.revListMention.layoutManager = LinearLayoutManager(this)
        binding.revListMention.adapter = adapter_mention
        // This empty adapter is later replaced by onReceiveSuggestionsResult, which swaps in a new
        // adapter for every query.
        adapter_mention = CustomAdapterMention(this, ArrayList(), this)
    }

    /**
     * The mention watcher is registered and requestAllFriend runs before the draft is rebuilt, so
     * mentions reinserted from the draft fire onMentionAdded against a pool the cache path has
     * already filled.
     */
    override fun initUI() {
        binding.toolbar.buttonCancel.text = getString(R.string.text_back)
        binding.toolbar.title.text = getString(R.string.text_write_thread)
        binding.toolbar.buttonNext.text = getString(R.string.text_next_simple)

        setMentionListener()

        //Mention Listener
        binding.inputText.addMentionWatcher(object : MentionsEditText.MentionWatcher {
            // Takes the friend out of the suggestion pool so the same person is not offered twice.
            override fun onMentionAdded(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                deleteSuggestionFromArray(mention as MentionUserSpy)
            }

            // Puts the friend back into the pool once the whole mention span is removed.
            override fun onMentionDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                addSuggestionToArray(mention as MentionUserSpy)
            }

            // Restores the friend only when the trimmed name has no space; for example "Budi" goes
            // back to the pool but "Budi Santoso" does not.
            override fun onMentionPartiallyDeleted(
                mention: Mentionable,
                text: String,
                start: Int,
                end: Int
            ) {
                mention as MentionUserSpy

                if (!Util.isTextEmpty(mention.name)) {
                    if (mention.name?.trim()?.indexOf(" ") == -1) {
                        addSuggestionToArray(mention)
                    }
                }
            }
        })

        //Mention User
        requestAllFriend()

        // The draft is one row, since saving deletes the table before inserting id 1, so findFirst
        // reads it.
        val data = realm.where(ContentThreadDB::class.java).findFirst()

        if (data != null) {
            if (!Util.isTextEmpty(data.content)) {
                var content = data.content!!

                Log.e("Content"," => "+content)

                // These four replaces give every mention token exactly one space before it and one
                // after; for example "hi[MENTION]Ana:ana[/MENTION]!" becomes "hi
                // [MENTION]Ana:ana[/MENTION] !", so the split on spaces below isolates each token.
                content = content.replace(" [MENTION]","[MENTION]")
                content = content.replace("[MENTION]"," [MENTION]")
                content = content.replace("[/MENTION] ","[/MENTION]")
                content = content.replace("[/MENTION]","[/MENTION] ")

                // Splitting on single spaces turns runs of spaces into empty parts, and each of
                // those is appended back as one space in the else branch below.
                val context = content.split(" ")

                for (i in 0 until context.size) {
                    // A word holding "[MENTION]" is split on that tag, so
                    // "[MENTION]Ana_Putri:ana[/MENTION]" gives the two parts "" and
                    // "Ana_Putri:ana[/MENTION]", handled by the loop in the else branch.
                    if (context[i].contains("[MENTION]")) {
                        val content = context[i].split("[MENTION]")

                        Log.e("Content 2 "," => size : "+content.size)

                        if (content.size == 1) {
                            Log.e("Content 2 "," => "+content[0])

                            var nameStr = content[0].replace("[MENTION]","")
                                    .replace("[/MENTION]", "")
                                    .replace("_", " ")

                            val position = nameStr.indexOf(":")

                            var nameFull = ""

                            if (position != -1) {
                                nameFull = nameStr.substring(position+1)
                                nameStr = nameStr.substring(0, position)
                            }

                            binding.inputText.requestFocus()

                            if (!Util.isTextEmpty(nameFull)) {
                                for (i in data.mention_user) {
                                    if (i.getUsername() == nameFull) {
                                        val mentionSpan = MentionUserSpy(
                                            i.getId().toString(),
                                            nameStr,
                                            i.getUsername(),
                                            null,
                                            null)

                                        binding.inputText.text.append("* ")
                                        binding.inputText.insertMention(mentionSpan)
                                        binding.inputText.requestFocus()

                                        break
                                    }
                                }
                            } else {
                                binding.inputText.text.append(nameStr+" ")
                                binding.inputText.requestFocus()
                            }
                        } else {
                            // Tracing the parts above: "" becomes " ", has no colon, and is
                            // skipped at the check for " "; "Ana_Putri:ana[/MENTION] " gives
                            // nameStr "Ana Putri:ana ", colon at 9, nameFull "ana" and display
                            // name "Ana Putri".
                            for (i in content.indices) {
                                val item = content[i]+" "

                                Log.e("Content 3 "," => "+item)

                                var nameStr = item.replace("[MENTION]","")
                                    .replace("[/MENTION]", "")
                                    .replace("_", " ")

                                val position = nameStr.indexOf(":")

                                var nameFull = ""

                                if (position != -1) {
                                    // Reads the username from item rather than nameStr; the
                                    // indices still line up because the "_" to " " replace is one
                                    // character for one.
                                    nameFull = item.replace("[MENTION]","").replace("[/MENTION]", "").substring(position+1).trim()
                                    nameStr = nameStr.substring(0, position)
                                }

                                binding.inputText.requestFocus()

                                // Rebuilds the span from the saved MentionUserSpyDb whose username
                                // matches; when no saved user matches, nothing is appended for
                                // this part.
                                if (!Util.isTextEmpty(nameFull)) {
                                    for (person in data.mention_user) {
                                        if (person.getUsername() == nameFull) {
                                            // Image and signature are null here, so
                                            // deleteSuggestionFromArray and addSuggestionToArray
                                            // match this mention by id rather than by object.
                                            val mentionSpan = MentionUserSpy(
                                                person.getId().toString(),
                                                nameStr,
                                                person.getUsername(),
                                                null,
                                                null
                                            )

                                            binding.inputText.text.append("* ")
                                            binding.inputText.insertMention(mentionSpan)
                                            binding.inputText.requestFocus()

                                            break
                                        }
                                    }
                                } else {
                                    // Skips the lone space produced by the empty part before
                                    // "[MENTION]".
                                    if (nameStr != " ") {
                                        binding.inputText.text.append("$nameStr ")
                                        binding.inputText.requestFocus()
                                    }
                                }
                            }
                        }
                    } else {
                        // Plain words are appended with a trailing space, so the rebuilt text ends
                        // with one extra space.
                        binding.inputText.requestFocus()
                        binding.inputText.text.append(context[i]+" ")
                    }
                }

                // Needed here because the text watcher that calls calculateLength is only added
                // later, in setListener, so the appends above do not update the counter.
                calculateLength()
            }
        }
    }

    override fun setListener() {
        binding.toolbar.buttonCancel.setOnClickListener { onBackPressed()  }

        // isKeyboardOpen is read by the keyboard and font buttons to decide whether to show or
        // hide the keyboard; the keyboard icon is tinted while it is open.
        KeyboardVisibilityEvent.setEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (isOpen) {
                    isKeyboardOpen = true
                    binding.buttonKeyboard.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                } else {
                    isKeyboardOpen = false
                    binding.buttonKeyboard.setColorFilter(resources.getColor(R.color.black), PorterDuff.Mode.SRC_IN)
                }
            }
        })

        // Serialises the editor into the stored draft format: each mention span becomes
        // "[MENTION]name:username[/MENTION]" and the mentioned users are saved alongside, which is
        // the format initUI parses back.
        binding.toolbar.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isReady()) {
                    realm.beginTransaction()

                    val mention_user = RealmList<MentionUserSpyDb>()

                    // Works on a new MentionsEditable built from the editor text, so the
                    // replacements below change the saved string and not what the user sees.
                    val editable = MentionsEditable(binding.inputText.mentionsText)
                    val result = editable.mentionSpans
                    for (mentionSpan in result) {
                        val spanStart = editable.getSpanStart(mentionSpan)
                        val spanEnd = editable.getSpanEnd(mentionSpan)

                        // Spaces in the shown name become underscores so the token survives
                        // initUI's split on spaces; "Ana Putri" with username "ana" is saved as
                        // "[MENTION]Ana_Putri:ana[/MENTION]".
                        val name = editable.subSequence(spanStart, spanEnd).toString().replace(" ","_")

                        editable.replace(spanStart, spanEnd, "[MENTION]$name:"+(mentionSpan.mention as MentionUserSpy).username+"[/MENTION]")

                        // Each mentioned user is stored with the draft so initUI can look them up
                        // by username when rebuilding spans.
                        val user = MentionUserSpyDb()
                        user.setId((mentionSpan.mention as MentionUserSpy).id.toString())
                        user.setName((mentionSpan.mention as MentionUserSpy).name)
                        user.setUsername((mentionSpan.mention as MentionUserSpy).username)
                        user.setImage((mentionSpan.mention as MentionUserSpy).image)
                        user.setSignature((mentionSpan.mention as MentionUserSpy).signature)

                        mention_user.add(user)
                    }

                    // A fixed id of 1 together with the delete below leaves at most one draft row
                    // in ContentThreadDB.
                    val data = ContentThreadDB()
                    data.id = 1
                    data.content = editable.toString()
                    data.mention_user = mention_user

                    realm.delete(ContentThreadDB::class.java)
                    realm.insertOrUpdate(data)

                    realm.commitTransaction()

                    // The result intent carries only isFinish=true; the content itself is passed
                    // on through the Realm row written above.
                    showLoading()

                    // Closes the loading dialog after a one-second delay, then sets RESULT_OK and
                    // finishes.
                    Handler().postDelayed({
                        checkDialogDismissable(getDialog())

                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }, 1000)
                }
            }
        })

        // Closes the font panel and clears its button tint, then toggles the keyboard from the
        // tracked isKeyboardOpen state.
        binding.buttonKeyboard.setOnClickListener {
            binding.layoutFontSettings.root.visibility = View.GONE
            binding.buttonFont.colorFilter = null

            if (isKeyboardOpen) {
                Util.hideKeyboard(this)
            } else {
                Util.showKeyboard(this, binding.inputText)
            }
        }

        // Hides the keyboard if open, tints the font button and starts the slide-up animation on
        // the font panel.
        binding.buttonFont.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (isKeyboardOpen) {
                    Util.hideKeyboard(this@WriteThreadActivity)
                }

                binding.buttonFont.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

                val animIn: Animation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
                binding.layoutFontSettings.root.startAnimation(animIn)

                // The panel is made visible 100 ms after the animation starts.
                Handler().postDelayed({ binding.layoutFontSettings.root.visibility = View.VISIBLE }, 100)
            }
        })

        // With a selection, the tags wrap it: the selection start moves forward past the inserted
        // "[B]", so selectionEnd then points just after the selected text, and "hello" becomes
        // "[B]hello[/B]".
        binding.layoutFontSettings.buttonBold.setOnClickListener {
            val start: Int = binding.inputText.selectionStart
            val stop : Int = binding.inputText.selectionEnd

            val selectedText = binding.inputText.text.toString()
                .substring(start, stop)

            if (!Util.isTextEmpty(checkSelectedText())) {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[B]")

                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/B]")

                binding.buttonKeyboard.performClick()
            } else {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[B][/B]")
                // With no selection, an empty tag pair is inserted and the cursor placed 3
                // characters in, between "[B]" and "[/B]".
                binding.inputText.setSelection(cursor_position+3)

                binding.buttonKeyboard.performClick()
            }
        }

        binding.layoutFontSettings.buttonItalic.setOnClickListener {
            if (!Util.isTextEmpty(checkSelectedText())) {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[I]")

                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/I]")

                binding.buttonKeyboard.performClick()
            } else {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[I][/I]")
                // Same as bold: "[I]" is 3 characters, so the cursor lands inside the empty pair.
                binding.inputText.setSelection(cursor_position + 3)

                binding.buttonKeyboard.performClick()
            }
        }

        binding.layoutFontSettings.buttonCenter.setOnClickListener {
            if (!Util.isTextEmpty(checkSelectedText())) {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[CENTER]")

                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/CENTER]")

                binding.buttonKeyboard.performClick()
            } else {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[CENTER][/CENTER]")

                // "[CENTER]" is 8 characters long, so the cursor lands between the opening and
                // closing tags.
                binding.inputText.setSelection(cursor_position+8)

                binding.buttonKeyboard.performClick()
            }
        }

        binding.layoutFontSettings.buttonJustify.setOnClickListener {
            if (!Util.isTextEmpty(checkSelectedText())) {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[JUSTIFY]")

                cursor_position = binding.inputText.selectionEnd
                binding.inputText.text.insert(cursor_position, "[/JUSTIFY]")

                binding.buttonKeyboard.performClick()
            } else {
                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[JUSTIFY][/JUSTIFY]")
                // "[JUSTIFY]" is 9 characters long, so the cursor lands between the tags;
                // performClick then closes the panel and toggles the keyboard.
                binding.inputText.setSelection(cursor_position+9)

                binding.buttonKeyboard.performClick()
            }
        }

        binding.buttonHyperlink.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.layoutFontSettings.root.visibility = View.GONE

                showDialogHyperlink()
            }
        })

        binding.buttonAddPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                binding.layoutFontSettings.root.visibility = View.GONE

                permission()
            }
        })

        // Keeps the counter current on each edit and records the text length in current_cursor
        // whenever the text is not empty.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) { }
            override fun afterTextChanged(editable: Editable?) {
                calculateLength()

                if (!Util.isTextEmpty(editable.toString())) {
                    current_cursor = editable.toString().length
                }
            }
        })

        // Hides the suggestion panel when the tapped cursor position differs from current_cursor;
        // for example, with 12 characters of text, a tap at offset 5 hides an open list.
        binding.inputText.setOnClickListener {
            val current_cursor = binding.inputText.selectionStart
            var cursor_end_position = binding.inputText.selectionEnd

            if (this.current_cursor == null || this.current_cursor != current_cursor) {
                if (isDisplayingSuggestions()) {
                    binding.layoutSuggestion.visibility = View.GONE
                    binding.revListMention.visibility =View.GONE
                }
            }
        }
    }

    /**
     * Holds the text length from the last non-empty edit; compared against the tapped position in
     * the editor's click listener.
     */
    var current_cursor: Int? = 0

    /**
     * Queries start at an explicit "@" and may span up to two words; the editor reports them to
     * onQueryReceived and asks this activity to show or hide suggestions.
     */
    fun setMentionListener() {
        val config: WordTokenizerConfig = WordTokenizerConfig.Builder()
            .setExplicitChars("@")
            .setMaxNumKeywords(2)
            .setThreshold(1)
            .build()

        binding.inputText.setTokenizer(WordTokenizer(config))
        binding.inputText.setQueryTokenReceiver(this)
        binding.inputText.setSuggestionsVisibilityManager(this)
    }

    /**
     * Mentions rebuilt from a draft carry a null image and are separate objects, so they are
     * matched by id; the return comes right after the removal, so forEach never resumes over the
     * changed list.
     */
    fun deleteSuggestionFromArray(data: MentionUserSpy) {
        if (data.image == null) {
            all_friend_mention.forEach {
                if (it.id == data.id) {
                    all_friend_mention.remove(it)

                    return
                }
            }
        } else {
            all_friend_mention.remove(data)
        }
    }

    /**
     * For a null-image mention, the full entry, with its photo, is taken from
     * all_friend_mention_origin by id; any other mention is added back as is.
     */
    fun addSuggestionToArray(data: MentionUserSpy) {
        if (data.image == null) {
            all_friend_mention_origin.forEach {
                if (it.id == data.id) {
                    all_friend_mention.add(it)

                    return
                }
            }
        } else {
            all_friend_mention.add(data)
        }
    }

    /**
     * Blocks saving and shows a snackbar when Util.isTextEmpty reports the editor text as empty.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(binding.inputText.text.toString())) {
            showCustomSnackbar(this, binding.root, getString(R.string.text_write_content_of_thread), true, 10)
            return false
        }

        return true
    }

    /**
     * Returns the selected substring, which is empty when the selection is collapsed to a cursor.
     */
    fun checkSelectedText() : String {

        val start: Int = binding.inputText.selectionStart
        val stop : Int = binding.inputText.selectionEnd

        val selectedText = binding.inputText.text.toString()
            .substring(start, stop)

        return selectedText
    }

    /**
     * Inserts a MediaStore image row named "New image.jpg" and returns its content Uri, which is
     * null if the resolver insert fails.
     */
    fun createNewImageFile(): Uri? {
        val contentResolver = contentResolver
        var contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            contentUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        }

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "New image.jpg")
        return contentResolver.insert(contentUri, contentValues)
    }

    /**
     * Builds a custom dialog that asks for link text and URL and inserts a [URL=...]...[/URL] tag
     * at the cursor; an empty field shows a toast and keeps the dialog open.
     */
    fun showDialogHyperlink() {
        val mBuilder = AlertDialog.Builder(this)
        val li = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = li.inflate(R.layout.custom_dialog_hyperlink, null)
        mBuilder.setView(view)

        val textTitle = view.findViewById(R.id.textTitle) as TextView
        val inputText = view.findViewById(R.id.inputText) as EditText
        val inputLink = view.findViewById(R.id.inputLink) as TextView
        val buttonOk = view.findViewById(R.id.buttonOk) as TextView
        val buttonCancel = view.findViewById(R.id.buttonCancel) as TextView

        val dialog: AlertDialog = mBuilder.create()

        textTitle.text = getString(R.string.text_add_hyperlink)
        buttonOk.text = getString(R.string.text_done)

        buttonCancel.setOnClickListener { dialog.dismiss() }
        buttonOk.setOnClickListener {
            val textSite = inputText.text.toString().trim()
            val linkSite = inputLink.text.toString().trim()

            if (Util.isTextEmpty(textSite)) {
                Toast.makeText(this, getString(R.string.text_input_text), Toast.LENGTH_SHORT).show()
            } else if (Util.isTextEmpty(linkSite)) {
                Toast.makeText(this, getString(R.string.text_input_url), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()

                cursor_position = binding.inputText.selectionStart
                binding.inputText.text.insert(cursor_position, "[URL=${linkSite}]${textSite}[/URL]")

                // The offset 6 covers "[URL=" and "]", so the cursor stops just before "[/URL]";
                // with link "a.id" and text "Home" it lands at start + 14.
                binding.inputText.setSelection(cursor_position + 6 + linkSite.length + textSite.length)
            }
        }

        // Not cancellable, so the dialog closes only through the Ok or Cancel buttons.
        dialog.setCancelable(false)
        dialog.show()

        val window: Window? = dialog.window

        // A transparent window background lets only the inflated layout's own background show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The limit is 20,000 characters. 20,050 characters shows "-50" in red, and 19,900 shows "100"
     * in black. Empty text greys out Next and shows the full limit in the counter.
     */
    fun calculateLength() {
        val thread_cal = 20_000


        // The count is of raw editor text, so markup such as "[B]" tags and whole "[IMG]url[/IMG]"
        // tags count towards the limit.
        val result_cal = binding.inputText.text.length

        if (result_cal != 0) {
            binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.colorPrimary))

            if (result_cal > thread_cal) {
                binding.counterText.setTextColor(resources.getColor(R.color.red_dark))

                binding.counterText.text = "-${result_cal-thread_cal}"
            } else {
                binding.counterText.setTextColor(resources.getColor(R.color.black))

                binding.counterText.text = "${thread_cal-result_cal}"
            }
        } else {
            binding.toolbar.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            binding.counterText.setTextColor(resources.getColor(R.color.black))
            binding.counterText.text = "$thread_cal"
        }
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; older versions ask for both
     * external storage permissions.
     */
    fun permission() {
        val permissions: MutableList<String> = java.util.ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // imagePicker is handed to Util.getPermissionManifest as the action to run, together with
        // the explanation string.
        Util.getPermissionManifest(
            this,
            permissions,
            this::imagePicker,
            getString(R.string.text_for_accessing_your_camera)
        )
    }

    /**
     * Opens the picker for one image; the request code matches the check in onActivityResult.
     */
    fun imagePicker() {
        val nextFrag = Intent(this, NewImagePickerActivity::class.java).apply {
            putExtra("isMultiple",false)
        }
        startActivityForResult(nextFrag,Constants.IMAGE_PICKER)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker hands its image over through the BitmapTempBase64 table; only the first row
        // is used, and nothing is uploaded if the table is empty.
        if (requestCode == Constants.IMAGE_PICKER && resultCode == RESULT_OK) {
            val data = realm.where(BitmapTempBase64::class.java).findAll()

            if (data.size != 0) {
                base64_photo = data[0]!!.base64
                extension = data[0]!!.extention

                uploadPhotoThread()
            }
        }
    }

    /**
     * Sends the held image as a one-item list with photo type id 3 and, on success, inserts an
     * [IMG] tag on a new line at the cursor.
     */
    fun uploadPhotoThread() {
        showLoading()

        val request_schema = ArrayList<RequestUploadPhotoThreadSchema>()

        val request = RequestUploadPhotoThreadSchema()
        request.src = base64_photo
        // The stored extension has no dot, so "jpg" is sent as ".jpg".
        request.extension = ".$extension"
        request.user_photo_type_id = 3

        request_schema.add(request)

        callbackUploadPhotoThread = service.uploadPhotoThread("bearer "+token.data, request_schema)
        callbackUploadPhotoThread!!.enqueue(object : Callback<ResponseUploadPhotoThreadSchema> {
            override fun onResponse(
                call: Call<ResponseUploadPhotoThreadSchema>,
                response: Response<ResponseUploadPhotoThreadSchema>
            ) {
                // The loading dialog is dismissed before the outcome is handled, in both the
                // response and failure paths.
                checkDialogDismissable(getDialog())

                if (response.isSuccessful) {
                    val schema = response.body()!!

                    // HTTP success alone is not enough; the body's statusCode must be 200,
                    // otherwise its message is shown.
                    if (schema.statusCode == 200) {
                        base64_photo = ""
                        extension = ""

                        val data = schema.data!!

                        if (data.size != 0) {
                            val url = "${Constants.IMG_URL}${data[0].url}"

                            // The newline goes in first, and selectionStart is read again so the
                            // image tag starts after it.
                            cursor_position = binding.inputText.selectionStart
                            binding.inputText.text.insert(cursor_position, "\n")

                            cursor_position = binding.inputText.selectionStart
                            binding.inputText.text.insert(cursor_position, "[IMG]${url}[/IMG]")

                            // 5 and 6 are the lengths of "[IMG]" and "[/IMG]", so with a
                            // 30-character URL the cursor ends 41 characters after the tag start.
                            binding.inputText.setSelection(cursor_position+5+url.length+6)
                            binding.inputText.requestFocus()
                        }
                    } else {
                        showCustomSnackbar(this@WriteThreadActivity, binding.root, "${schema.message}", true, 10)
                    }
                } else {
                    showCustomSnackbar(this@WriteThreadActivity, binding.root, "${Util.parseError(response)}", true, 10)
                }
            }

            override fun onFailure(call: Call<ResponseUploadPhotoThreadSchema>, t: Throwable) {
                checkDialogDismissable(getDialog())

                showCustomSnackbar(this@WriteThreadActivity, binding.root, "${Util.parseFailure(this@WriteThreadActivity, t)}", true, 10)
            }
        })
    }

    /**
     * Loads friends from the cached preference; a missing cache, an empty list or any exception
     * while decoding or parsing falls back to Util.checkLastSyncDate with requestAllFriendServer
     * as the callback.
     */
    fun requestAllFriend() {
        //Mention User
        val myAllFriendPreference = MyAllFriendPreference(this)
        val temp = myAllFriendPreference.getData()

        if (!Util.isTextEmpty(temp)) {
            try {
                // The cached string goes through Util.decodeString twice before Gson parses it as
                // a list of AllFriend.
                val decodeContent = Util.decodeString("$temp")
                val result = Util.decodeString(decodeContent)

                val typeDataLog = object : TypeToken<ArrayList<AllFriend>>() {
                }.type

                val listAllFriendSchema: ArrayList<AllFriend> = GsonBuilder().create().fromJson(result, typeDataLog)

                if (listAllFriendSchema.size != 0) {
                    all_friend_mention.clear()

                    listAllFriendSchema.forEach {
                        // The avatar is the first photo with type id 1; a friend without one keeps
                        // a null image, which makes the add and delete helpers match them by id.
                        var image: String?  = null
                        var updated_at: String? = null

                        it.user?.let { user ->
                            val photo = user.photos.firstOrNull { user_photo_type -> user_photo_type.user_photo_type_id.toInt() == 1 }

                            if (photo != null) {
                                image = photo.url
                                updated_at = photo.updated_at
                            }
                        }

                        // The same object goes into both lists, so equality removal in
                        // deleteSuggestionFromArray finds it.
                        val mentionSpan = MentionUserSpy(
                            it.user?.id.toString(),
                            it.user?.name,
                            it.user?.username,
                            image,
                            updated_at)

                        all_friend_mention.add(mentionSpan)
                        all_friend_mention_origin.add(mentionSpan)
                    }
                } else {
                    // The cache path clears all_friend_mention but not all_friend_mention_origin
                    // before adding.
                    Util.checkLastSyncDate(this, 1, 1, this::requestAllFriendServer)
                }
            } catch (e : Exception) {
                Util.checkLastSyncDate(this, 1, 1, this::requestAllFriendServer)
            }
        } else {
            Util.checkLastSyncDate(this, 1, 1, this::requestAllFriendServer)
        }
    }

    /**
     * Fetches the user's friends with the arguments null, 0 and 1000, caches them under
     * "my_all_friend" and rebuilds both suggestion lists; a failure leaves the lists as they were.
     */
    fun requestAllFriendServer() {
        //Mention User
        callbackGetAllFriend = service.getAllFriend("bearer "+token.data, "${loginUser.username}", null, 0, 1000)
        callbackGetAllFriend!!.enqueue(object : Callback<AllFriendSchema> {
            override fun onResponse(
                call: Call<AllFriendSchema>,
                response: Response<AllFriendSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    if (schema.statusCode == 200) {
                        if (schema.data.size != 0) {
                            SharedUtil.saveToDb(this@WriteThreadActivity, "my_all_friend", schema.data)

                            try {
                                val c = Date()
                                // Errors while formatting or saving the sync date are swallowed so
                                // the lists below are still rebuilt.
                                val f = SimpleDateFormat(Constants.DATE_OUT_FORMAT_DEF23)
                                val formattedDate = f.format(c)

                                Log.e("CheckUserFriend", " => Updating $formattedDate")

                                val writePreference = LastSyncDatePreference(this@WriteThreadActivity)
                                writePreference.updateData("$formattedDate", 1)
                            } catch (e : Exception) { }

                            all_friend_mention.clear()
                            all_friend_mention_origin.clear()
                            // Ids already mentioned in the editor are gathered before the rebuild,
                            // so those friends land in all_friend_mention_origin but not back in
                            // the suggestion pool.
                            val mentionedIds = binding.inputText.mentionsText.mentionSpans.map { span -> (span.mention as MentionUserSpy).id }

                            schema.data.forEach {
                                var image: String?  = null
                                var updated_at: String? = null

                                it.user?.let { user ->
                                    val photo = user.photos.firstOrNull { user_photo_type -> user_photo_type.user_photo_type_id.toInt() == 1 }

                                    if (photo != null) {
                                        image = photo.url
                                        updated_at = photo.updated_at
                                    }
                                }

                                val mention = MentionUserSpy(
                                    it.user?.id.toString(),
                                    it.user?.name,
                                    it.user?.username,
                                    image,
                                    updated_at)

                                all_friend_mention_origin.add(mention)
                                if (!mentionedIds.contains(mention.id)) all_friend_mention.add(mention)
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
     * Returns the top of the cursor's line inside the editor's layout, as baseline plus the
     * negative ascent; a baseline of 120 and ascent of -30 give 90.
     */
    fun getCursorPositionOnScreen() : Float {
        val y = binding.inputText.y
        val startSelection: Int = binding.inputText.selectionStart
        val cursorLayout = binding.inputText.layout
        val line = cursorLayout.getLineForOffset(startSelection)
        val startHeight = cursorLayout.getLineBaseline(line) + cursorLayout.getLineAscent(line)
        val startLeft = cursorLayout.getPrimaryHorizontal(startSelection).toInt()

        return startHeight.toFloat()
    }

    //Mention Cursor
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets = java.util.ArrayList<String>()

        val data = MentionUtil.getSuggestionFromData(queryToken, all_friend_mention)?: ArrayList()

        val searchResults: List<MentionUserSpy> = data
        val result: SuggestionsResult = SuggestionsResult(queryToken, searchResults)

        onReceiveSuggestionsResult(result, queryToken.tokenString)

        return buckets
    }

    /**
     * The bucket is the query's token string; one character or fewer hides the list, otherwise a
     * fresh adapter replaces the old one and the list shows only when there are matches.
     */
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        if (bucket.length > 1) {
            val list = result.suggestions
            adapter_mention = CustomAdapterMention(this, result.suggestions, this)

            binding.revListMention.swapAdapter(adapter_mention, true)

            displaySuggestions(list.size > 0)
        } else {
            displaySuggestions(false)
        }
    }

    /**
     * Places the panel 35 dp below the top of the cursor's line, offset by the editor's own y,
     * after a 200 ms delay.
     */
    override fun displaySuggestions(display: Boolean) {
        if (display) {
            binding.layoutSuggestion.visibility = View.VISIBLE
            binding.revListMention.visibility = View.VISIBLE

            val disp = Util.getDisplay(this)
            val height: Int = disp!!.heightPixels
            val pos = getCursorPositionOnScreen()
            val others = Util.convertDpToPx(10, this)
            val margin35 = Util.convertDpToPx(35, this)
            val size50 = Util.convertDpToPx(50, this)
            val current_pos = binding.inputText.y

            binding.layoutSuggestion.postDelayed({
                binding.layoutSuggestion.setY(pos+margin35+current_pos)
            }, 200)
        } else {
            binding.layoutSuggestion.visibility = View.GONE
            binding.revListMention.visibility = View.GONE
        }
    }

    /**
     * Visibility of the mention list is the only state used to answer this.
     */
    override fun isDisplayingSuggestions(): Boolean {
        return binding.revListMention.visibility == View.VISIBLE
    }

    //Object Interface
    override fun onMethodCallback(mention: MentionUserSpy) {
        binding.inputText.insertMention(mention)

        // An empty adapter replaces the list and the panel is hidden, then a space is appended
        // after the new mention.
        binding.revListMention.swapAdapter(CustomAdapterMention(this, ArrayList(), this), true)
        displaySuggestions(false)

        binding.inputText.text.append(" ")
        binding.inputText.requestFocus()
    }

    //Static
    companion object {
        var CREATE_CODE = 100
    }
}
