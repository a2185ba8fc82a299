/*
 * Builds the first page of thread creation, where the user sets a title, a cover image and the
 * body text, and stores each value in fields of the host CreateThreadActivity. Every change calls
 * activity.checkCondition() so the host can re-check the form. The cover path runs from a tap
 * through permission() to imagePicker(). The picker is started by the activity, so the activity
 * receives that result and checkImageResult() stores it. The body is written in
 * WriteThreadActivity, which returns to onActivityResult here. That method reads the saved
 * ContentThreadDB from the activity's Realm and passes it to setContentThread().
 */
package id.ixdanex.app.module.home.forum.create_thread

import android.Manifest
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
import android.widget.Toast

import androidx.fragment.app.Fragment

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentCreateThreadBinding
import id.ixdanex.app.model.ContentThreadDB
import id.ixdanex.app.model.MentionUserSpyDb
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.RealmList

class CreateThreadFragment : Fragment(), InitializerUi {

                                                                                                                                                                                                                                                                                                                     private var _binding: FragmentCreateThreadBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because _binding is null outside that
     * window.
     */
    private val binding get() = _binding!!

    private lateinit var activity: CreateThreadActivity

    companion object {
        fun newInstance(): CreateThreadFragment {
            return CreateThreadFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentCreateThreadBinding.inflate(inflater, container, false)
        val view = binding.root

        // The host must be a CreateThreadActivity or this cast throws; it is set before
        // setListener() because every listener uses it.
        activity = getActivity() as CreateThreadActivity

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

    override fun initConfig() {

    }

    override fun initUI() {

    }

    override fun setListener() {

        // Returning true consumes the touch after hiding the keyboard.
        binding.root.setOnTouchListener { _, _ -> Util.hideKeyboard(activity);true }

        binding.imageCover.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                permission()
            }
        })

        binding.inputTitle.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(pS: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(pS: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(pS: Editable?) {
                // Trims before storing, so "  Hi " becomes "Hi"; runs on every edit.
                activity.title = pS.toString().trim()
                activity.checkCondition()
            }
        })


        binding.inputContent.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // Started from the fragment, not the activity, so the result comes back to this
                // fragment's onActivityResult with CREATE_CODE.
                startActivityForResult(Intent(activity, WriteThreadActivity::class.java), WriteThreadActivity.CREATE_CODE)
            }
        })

    }

    /**
     * The add-cover prompt is shown only while no photo is stored; imageCover stays visible in
     * both cases.
     */
    fun checkBase64Photo() {
        if (Util.isTextEmpty(activity.base64_photo)) {
            binding.layoutAddImageCover.visibility = View.VISIBLE
            binding.imageCover.visibility = View.VISIBLE
        } else {
            binding.layoutAddImageCover.visibility = View.GONE
            binding.imageCover.visibility = View.VISIBLE
        }
        activity.checkCondition()
    }

    fun checkImageResult(bitmap: Bitmap) {
        // Kept so that if conversion or loading throws, the activity's photo goes back to its
        // earlier value instead of a partial one.
        val previousPhoto = activity.base64_photo
        try {
            activity.base64_photo = ImagePickerHelper.convertBase64(bitmap)
            Util.loadImage(activity, bitmap , binding.imageCover, 1, "")
            checkBase64Photo()
        } catch (e: Exception) {
            e.printStackTrace()
            activity.base64_photo = previousPhoto
            Toast.makeText(activity, getString(R.string.text_failed_to_load_image), Toast.LENGTH_SHORT).show()
        }
    }

    fun permission() {
        val manifest: MutableList<String> = ArrayList()
        // On API 33 and above only READ_MEDIA_IMAGES is requested; older versions request both
        // external-storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            manifest.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            manifest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            manifest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        // imagePicker is passed as the callback to run once the permissions are handled.
        Util.getPermissionManifest(activity, manifest, ::imagePicker, getString(R.string.text_for_accessing_your_camera))
    }

    fun imagePicker() {
        val intent = Intent(activity, NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        // Started through the activity with Constants.IMAGE_PICKER, so this fragment's
        // onActivityResult never sees the picked image.
        activity.startActivityForResult(intent, Constants.IMAGE_PICKER)
    }

    fun setContentThread(text: String, mention: RealmList<MentionUserSpyDb>) {
        // Empty text returns at once, leaving earlier content and activity fields unchanged.
        if (!Util.isTextEmpty(text)) {
            activity.showLoading()

            // Two passes: spanned styles are converted first, then tags become HTML; the !! throws
            // if the first pass returns null.
            var html_render = Util.convertSpannedStyle(text, requireContext())
                html_render = Util.convertTagtoHtml(html_render!!)

            Handler().postDelayed({
                // The loading dialog is dismissed before the binding check, so it closes even if
                // the view was destroyed during the 500 ms delay.
                activity.checkDialogDismissable(activity.dialog)
                if (_binding == null) return@postDelayed
                binding.inputContent.setText(Util.loadHtmlView(html_render, binding.inputContent))

                // The activity keeps the raw input text, not the rendered HTML shown in
                // inputContent.
                activity.htmlText = text
                activity.mention = mention

                Util.stripUnderlines(binding.inputContent)

                activity.checkCondition()
            }, 500)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WriteThreadActivity.CREATE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val realm = activity.realm
                // Only the first ContentThreadDB row is read, and its mention_user must be
                // non-null or the !! below throws.
                val findContent = realm.where(ContentThreadDB::class.java).findFirst()
                if (findContent != null) {
                    setContentThread(findContent.content.toString(), findContent.mention_user!!)
                }
            }
        }
    }

}
