/*
 * Lets the user edit a thread's cover image, title and content inside EditThreadActivity. Initial
 * values are read from fields on that activity, and every change is written back to it, followed
 * by a call to its checkCondition. Content is not typed here: tapping the field opens
 * EditWriteThreadActivity, and on RESULT_OK the fragment reads the saved ContentThreadDB record
 * from Realm and shows it as converted HTML after a 500 ms delay. A cover tap requests the storage
 * or media permissions for the API level, then launches NewImagePickerActivity through the host
 * activity; the chosen Bitmap enters through checkImageResult.
 */
package id.ixdanex.app.module.home.forum.edit_thread

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentEditThreadBinding
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpyDb
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util.Companion.convertSpannedStyle
import id.ixdanex.app.util.Util.Companion.convertTagtoHtml
import id.ixdanex.app.util.Util.Companion.getPermissionManifest
import id.ixdanex.app.util.Util.Companion.hideKeyboard
import id.ixdanex.app.util.Util.Companion.isTextEmpty
import id.ixdanex.app.util.Util.Companion.loadHtmlView
import id.ixdanex.app.util.Util.Companion.loadImage

import io.realm.Realm
import io.realm.RealmList

import java.util.ArrayList

class EditThreadFragment : Fragment(), InitializerUi {

    private var _binding: FragmentEditThreadBinding? = null
    /**
     * Throws if used when _binding is null, so it is only valid from onCreateView until onDestroy.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): EditThreadFragment {
            return EditThreadFragment()
        }
    }

    /**
     * Assigned in onCreateView by a cast, so hosting this fragment in any other activity fails
     * with a ClassCastException.
     */
    lateinit var activity: EditThreadActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditThreadBinding.inflate(inflater, container, false)
        val view = binding.root
        // Must run before initConfig, initUI and setListener, because all three read activity.
        activity = getActivity() as EditThreadActivity

        initConfig()
        initUI()
        setListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initUI() {
        // An existing cover path is loaded from Constants.IMG_URL plus that path, and the
        // add-cover placeholder is hidden.
        if (!isTextEmpty(activity.current_photos)) {
            loadImage(
                activity,
                Constants.IMG_URL + activity.current_photos,
                binding.imageCover,
                1,
                "" + activity.current_photos_signature
            )
            binding.layoutAddImageCover.visibility = View.GONE
            binding.imageCover.visibility = View.VISIBLE
        }

        // Set Title Thread
        if (!isTextEmpty(activity.param_title)) {
            binding.inputTitle.setText(activity.param_title)
        }

        // Set Content Thread
        if (!isTextEmpty(activity.param_content)) {
            // The stored content passes through convertSpannedStyle, then convertTagtoHtml, and
            // the result is rendered by loadHtmlView; context!! requires the fragment to be
            // attached.
            val mention: String = convertTagtoHtml(convertSpannedStyle(activity.param_content!!, context!!))

            binding.inputContent.setText(
                loadHtmlView(
                    mention, binding.inputContent
                )
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setListener() {

        // Returning true consumes the touch after the keyboard is hidden.
        binding.root.setOnTouchListener { _, _ ->
            hideKeyboard(activity)
            true
        }

        binding.imageCover.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                permission()
            }
        })

        binding.inputTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit stores the trimmed title, so "  Hi " becomes "Hi", and asks the activity
            // to recheck its state.
            override fun afterTextChanged(s: Editable?) {
                activity.param_title = s.toString().trim()
                activity.checkCondition()
            }
        })

        // The picker is started from the fragment, so its result arrives in this fragment's
        // onActivityResult under CREATE_CODE.
        binding.inputContent.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(activity, EditWriteThreadActivity::class.java)
                startActivityForResult(intent, EditWriteThreadActivity.CREATE_CODE)
            }
        })
    }

    /**
     * Shows or hides the add-cover placeholder depending on whether base64_photo is set;
     * imageCover is made visible in both branches.
     */
    fun checkBase64Photo() {
        if (!isTextEmpty(activity.base64_photo)) {
            binding.layoutAddImageCover.visibility = View.GONE
            binding.imageCover.visibility = View.VISIBLE
        } else {
            binding.layoutAddImageCover.visibility = View.VISIBLE
            binding.imageCover.visibility = View.VISIBLE
        }
        activity.checkCondition()
    }

    /**
     * Needs a live binding, so it can only be called while the view exists.
     */
    fun checkImageResult(bitmap: Bitmap) {

        // Using the current time as the signature gives each newly picked bitmap a distinct value.
        activity.base64_photo = ImagePickerHelper.convertBase64(bitmap)
        loadImage(
            activity,
            bitmap,
            binding.imageCover,
            1,
            "" + System.currentTimeMillis()
        )
        activity.isImageCoverChanged = true
        checkBase64Photo()
    }

    fun permission() {
        val permissions: MutableList<String> = ArrayList()

        // API 33 and above use READ_MEDIA_IMAGES; older versions request both external storage
        // permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // imagePicker is passed as the callback, together with a string resource used for the
        // permission text.
        getPermissionManifest(activity, permissions, {
            imagePicker()
        }, getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker() {
        val i = Intent(
            activity, NewImagePickerActivity::class.java
        )

        // Requests a single image.
        i.putExtra("isMultiple", false)
        // Started from the host activity rather than the fragment, so the picker result is
        // delivered to the activity's onActivityResult.
        activity.startActivityForResult(i, Constants.IMAGE_PICKER)
    }

    /**
     * Empty text does nothing, and the current content stays. Otherwise a loading dialog is shown,
     * and after 500 ms it is dismissed and the field is updated.
     */
    fun setContentThread(text: String, mention: RealmList<MentionUserSpyDb>) {
        if (!isTextEmpty(text)) {
            activity.showLoading()
            val newText: String =
                convertTagtoHtml(convertSpannedStyle(text, context!!))

            Handler().postDelayed({
                activity.checkDialogDismissable(activity.dialog)
                // The delayed callback can run after onDestroy, so it uses the nullable _binding
                // instead of binding.
                _binding?.let {
                    it.inputContent.setText(
                        loadHtmlView(newText, it.inputContent)
                    )
                }
                // The activity keeps the unconverted text, while the field shows the converted
                // HTML.
                activity.htmlText = text
                activity.mention = mention
                activity.checkCondition()
            }, 500L)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == EditWriteThreadActivity.CREATE_CODE && resultCode == Activity.RESULT_OK) {
            // Takes the first ContentThreadDB with no filter; if there is none, nothing changes.
            val realm = Realm.getDefaultInstance()
            val db = realm.where(ContentThreadDB::class.java).findFirst()

            if (db != null) {
                val mention = RealmList<MentionUserSpyDb>()
                // copyFromRealm makes unmanaged copies, so the mentions stay usable after
                // realm.close below.
                mention.addAll(realm.copyFromRealm(db.mention_user))
                setContentThread(db.content.toString(), mention)
            }
            realm.close()
        }
    }

    /**
     * Empty, but it is still invoked first from onCreateView.
     */
    override fun initConfig() {
    }
}
