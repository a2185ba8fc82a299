/*
 * Runs a trainer registration form that collects a name, phone number, training type, reference
 * text and supporting images, then posts them to the server. Both add buttons run permission(),
 * which hands imagePicker to Util.getPermissionManifest. onActivityResult then reads the picked
 * image from a Realm BitmapTempBase64 record and passes it to addPhoto, which puts it in the
 * shared ItemAdapter. The send button runs isReady and then registerTrainer, which builds the
 * request from the inputs and the adapter's items. A successful post opens
 * RegisterTrainerOnProcessActivity, and an isFinish result from it is passed back to this
 * activity's caller.
 */
package id.ixdanex.app.module.home.training

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterImageRegisterTrainer
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ActivityRegisterTrainerBinding
import id.ixdanex.app.databinding.ItemAdapterImageRegisterTrainerBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.CreatePhoto
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.model.schema.training.RegisterTrainerSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import io.realm.RealmResults
import java.util.ArrayList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterTrainerActivity : BaseActivity() {

    /**
     * Request code for RegisterTrainerOnProcessActivity; onActivityResult uses it to tell that
     * screen's result apart from the Constants.IMAGE_PICKER result.
     */
    var CODE_SUCCESS : Int = 200
    var token           : String? = null
    lateinit var service       : APIHelper
    lateinit var realm         : Realm
    lateinit var binding  : ActivityRegisterTrainerBinding
    lateinit var adapter  : ItemAdapter<AdapterImageRegisterTrainer>
    lateinit var fastAdapter : FastAdapter<AdapterImageRegisterTrainer>
    /**
     * Holds the pending registration call; onFailure checks its cancelled state before showing an
     * error.
     */
    var callbackRegisterTrainer: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterTrainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initConfig assigns fastAdapter, which initUI attaches to the list and
        // setListener adds an event hook to.
        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Closes the Realm instance that initConfig opened with Realm.getDefaultInstance.
        realm.close()
        super.onDestroy()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.layoutButtonMessage.visibility      = View.GONE
        binding.toolbar.layoutButtonNotification.visibility = View.GONE
        binding.toolbar.buttonProfile.visibility            = View.GONE
        Util.checkKeyboardHeight(this, binding.root, binding.toolbar.root)
        // The !! throws if Util returns no API helper, so the screen cannot start without one.
        service    = Util.getAPIHelper(this)!!
        // The token is read once here and later prefixed with "bearer " in registerTrainer.
        token      = IxdanexApplication.getInstance(this).token?.data
        realm      = Realm.getDefaultInstance()
        adapter    = ItemAdapter()
        // FastAdapter wraps the ItemAdapter, so items added to or removed from adapter show up in
        // the list through fastAdapter.
        fastAdapter = FastAdapter.with(adapter)
    }

    override fun initUI() {
        binding.toolbar.title.setText("Form Pendaftaran")
        val color                  = resources.getColor(R.color.red_dark)
        // A red asterisk is appended to every label to mark the field as required; the labels are
        // rendered as HTML by Util.loadHtmlView.
        val bintang                = "<span style='color : $color'>*</span>"
        val labelName              = "Nama Lengkap $bintang"
        val labelPhone             = "Nomor Telepon $bintang"
        val labelTraining          = "Jenis Pelatihan $bintang"
        val labelPoint             = "Refrensi (Bukti/Sumber/Sertifikat keahlian yang kamu miliki $bintang"
        binding.textName.setText(Util.loadHtmlView(labelName, binding.textName))
        binding.textPhone.setText(Util.loadHtmlView(labelPhone, binding.textPhone))
        binding.textTraining.setText(Util.loadHtmlView(labelTraining, binding.textTraining))
        binding.textReference.setText(Util.loadHtmlView(labelPoint, binding.textReference))
        // The selected images scroll sideways in a single row.
        binding.revListPhoto.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.revListPhoto.adapter       = fastAdapter
        binding.revListPhoto.isNestedScrollingEnabled = false
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }
        // buttonAddImage is shown while no image is listed, and addPhoto is shown next to a
        // non-empty list; both start the same permission and picker flow.
        binding.buttonAddImage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }
        })
        binding.addPhoto.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                permission()
            }

        })

        // Attaches the click hook to each item's remove button; onBind returns null for any other
        // holder type, so those rows get no listener.
        fastAdapter.addEventHook(object : ClickEventHook<AdapterImageRegisterTrainer>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is BindingViewHolder<*>) {
                    if (viewHolder.binding is ItemAdapterImageRegisterTrainerBinding) {
                        (viewHolder.binding as ItemAdapterImageRegisterTrainerBinding).buttonRemove
                    } else null
                } else null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterImageRegisterTrainer>,
                item: AdapterImageRegisterTrainer
            ) {
                // Removes the row by its adapter position and then resets the buttons: an empty
                // list leaves only buttonAddImage visible, and any other count shows the list and
                // addPhoto again, so adding works again after a fifth image is removed.
                adapter.remove(position)
                if (adapter.adapterItemCount == 0) {
                    binding.addPhoto.visibility = View.GONE
                    binding.revListPhoto.visibility = View.GONE
                    binding.buttonAddImage.visibility = View.VISIBLE
                } else {
                    binding.buttonAddImage.visibility = View.GONE
                    binding.revListPhoto.visibility = View.VISIBLE
                    binding.addPhoto.visibility = View.VISIBLE
                }
            }
        })

        binding.buttonSend.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (isReady()) {
                    registerTrainer()
                }
            }

        })

    }

    /**
     * Checks run in order and stop at the first failure, so only one snackbar shows at a time; for
     * the phone, the empty check comes before the format check.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(binding.inputName.text.toString())){
            showCustomSnackbar(this, binding.root,
                "Tulis Nama Lengkap", true, 10)
            return false
        }

        if (Util.isTextEmpty(binding.inputPhone.text.toString())){
            showCustomSnackbar(this, binding.root,
                "Tulis Nomor Telepon", true, 10)
            return false
        }

        if (!Util.checkPhoneValidityGeneral(binding.inputPhone.text.toString())){
            showCustomSnackbar(this, binding.root,
                getString(R.string.text_phone_number_not_valid),
                true, 10)
            return false
        }

        if (Util.isTextEmpty(binding.inputTraining.text.toString())){
            showCustomSnackbar(this, binding.root,
                "Tulis Jenis Pelatihan", true, 10)
            return false
        }

        if (Util.isTextEmpty(binding.inputReference.text.toString())){
            showCustomSnackbar(this, binding.root,
                "Tulis Referensi kamu", true, 10)
            return false
        }

        // At least one supporting image is required, which is why registerTrainer always has
        // certificate_proof to send.
        if (adapter.adapterItemCount == 0 ) {
            showCustomSnackbar(this, binding.root,
                "Minimal 1 dokumen pendukung dibutuhkan", true, 10)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Result of RegisterTrainerOnProcessActivity; every other request code falls to the
            // image picker branch.
            if (requestCode == CODE_SUCCESS) {
                if (data != null) {
                    // If the on-process screen asks to finish, isFinish is passed on to this
                    // activity's caller and this screen closes too.
                    if (data.getBooleanExtra("isFinish", false)) {
                        val intent = Intent()
                        intent.putExtra("isFinish", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            } else {

                // The picker returns its image through a Realm record, not through intent extras;
                // only the first BitmapTempBase64 record is read, and an empty result does
                // nothing.
                if (requestCode == Constants.IMAGE_PICKER) {
                    val data: RealmResults<BitmapTempBase64> =
                        realm
                            .where(BitmapTempBase64::class.java)
                            .findAll()
                    if (data.size != 0) {
                        val base64 = data[0]!!.base64
                        val extention = data[0]!!.extention
                        // A record with no base64 shows a failure snackbar, and nothing is added.
                        if (base64 != null) {
                            addPhoto(base64, extention)
                        } else {
                            showCustomSnackbar(
                                this,
                                binding.root,
                                getString(R.string.text_failed_get_data),
                                true,
                                10
                            )
                        }
                    }
                }
            }
        }
    }

    fun addPhoto(base64_photo: String, extension: String?) {
        val trainer = AdapterImageRegisterTrainer(this)
        // The id is the item count before adding plus one; for example, with two images listed the
        // new item gets id 3.
        trainer.id = (adapter.adapterItemCount + 1).toLong()
        trainer.base64 = base64_photo
        // The extension is stored with a leading dot, for example "png" becomes ".png"; a null
        // extension falls back to ".jpg".
        if (extension != null) {
            trainer.extension = ".$extension"
        } else {
            trainer.extension = ".jpg"
        }
        Log.e("ExtensionEko", " => $extension")
        adapter.add(
            trainer
        )
        // Scrolls to the last index so the newly added image is visible.
        binding.revListPhoto.smoothScrollToPosition(adapter.adapterItemCount - 1)
        if (adapter.adapterItemCount > 0) {
            // A count above four, that is the fifth image, hides both add buttons; from one to
            // four images, addPhoto stays available beside the list.
            if (adapter.adapterItemCount > 4){
                binding.buttonAddImage.visibility = View.GONE
                binding.revListPhoto.visibility   = View.VISIBLE
                binding.addPhoto.visibility       = View.GONE
            } else {
                binding.buttonAddImage.visibility = View.GONE
                binding.revListPhoto.visibility   = View.VISIBLE
                binding.addPhoto.visibility       = View.VISIBLE
            }

        }
    }

    /**
     * The camera permission is always requested; on API 33 and above READ_MEDIA_IMAGES is added,
     * and below that the external storage read and write permissions are added. imagePicker is
     * passed as the callback to run once access is granted.
     */
    fun permission() {
        val perms: MutableList<String> = ArrayList<String>()
        perms.add(Manifest.permission.CAMERA)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        Util.getPermissionManifest(
            this,
            perms, ::imagePicker,
            getString(R.string.text_for_accessing_your_camera)
        )

    }

    fun imagePicker() {
        val i = Intent(this, NewImagePickerActivity::class.java)
        // Asks the picker for a single image, so each pick adds at most one item.
        i.putExtra("isMultiple", false)
        startActivityForResult(i, Constants.IMAGE_PICKER)
    }

    fun registerTrainer() {
        // The loading dialog opened here is dismissed in both onResponse and onFailure through
        // checkDialogDismissable.
        showLoading()
        val param       = RegisterTrainerSchema()
        param.full_name = binding.inputName.text.toString().trim()
        // The phone number is sent as typed, while the other text fields are trimmed.
        param.phone     = binding.inputPhone.text.toString()
        param.training_detail = binding.inputTraining.text.toString().trim()
        param.reference       = binding.inputReference.text.toString().trim()
        val images            : MutableList<CreatePhoto?> = ArrayList<CreatePhoto?>()
        // Each listed item becomes one CreatePhoto carrying its dotted extension and base64 data,
        // in list order.
        if (adapter.adapterItemCount != 0 ){
            for (item in adapter.adapterItems){
                val image           = CreatePhoto()
                image.extension     = item.extension
                image.src           = item.base64
                images.add(image)
            }
            param.certificate_proof = images
        }

        // The token is sent with a "bearer " prefix; the call is enqueued, so the callbacks run
        // after the request completes.
        callbackRegisterTrainer = service.registerTrainer("bearer $token", param)
        callbackRegisterTrainer?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                checkDialogDismissable(dialog)
                // Success needs both an HTTP success response and a statusCode of 200 in the body;
                // otherwise the body's message is shown, and a non-success HTTP response shows the
                // text from Util.parseError.
                if (response.isSuccessful) {
                    // The !! throws if a successful response has no body.
                    val responseServer = response.body()!!
                    if (responseServer.statusCode != null && responseServer.statusCode==200) {
                        val intent = Intent(this@RegisterTrainerActivity,
                            RegisterTrainerOnProcessActivity::class.java)
                        // Started for a result under CODE_SUCCESS so that onActivityResult can
                        // react when that screen returns isFinish.
                        startActivityForResult(intent, CODE_SUCCESS)
                    }
                    else {
                        showCustomSnackbar(this@RegisterTrainerActivity, binding.root,
                            responseServer.message.toString(), true, 10)
                    }
                }
                else {
                    showCustomSnackbar(this@RegisterTrainerActivity, binding.root,
                        Util.parseError(response)
                            .toString(), true, 10)
                }
            }


            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                checkDialogDismissable(dialog)
                // A cancelled call shows no error; any other failure shows the text produced by
                // Util.parseFailure.
                if (!call.isCanceled) {
                    showCustomSnackbar(this@RegisterTrainerActivity, binding.root,
                        Util.parseFailure(this@RegisterTrainerActivity, t)
                            .toString(), true, 10)
                }
            }
        })
    }
}
