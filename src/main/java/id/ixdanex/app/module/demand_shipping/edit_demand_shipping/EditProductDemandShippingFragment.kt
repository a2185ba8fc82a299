/*
 * Runs the product step of editing a shipping request. On creation it opens a Realm instance and
 * the API helper, shows the request's current values, and starts lookups for categories, units and
 * expiry options, while the transport options are filled locally. Text watchers and bottom-sheet
 * pickers keep the selected_* fields and the Next button colour in step with the form, and edits
 * to the three dimension fields are debounced through per-field Timers. A new photo goes from the
 * picker activity to UCrop and then into the horizontal list, ahead of a trailing add tile. Next
 * validates every field and copies the values into the host EditDemandShippingActivity's param
 * fields before moving on, and onDestroyView cancels the calls and timers and closes Realm.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.yalantis.ucrop.UCrop
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping
import id.ixdanex.app.adapter.AdapterPhotoUploadDemandShipping
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.CustomDialogBottomDemandShippingBinding
import id.ixdanex.app.databinding.FragmentEditProductDemandShippingBinding
import id.ixdanex.app.databinding.ItemAdapterPhotoUploadDemandShippingBinding
import id.ixdanex.app.model.BitmapTempBase64
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.RequestFile
import id.ixdanex.app.model.ShippingPacket
import id.ixdanex.app.model.Unit
import id.ixdanex.app.model.demand_shipping.DemandShippingDetail
import id.ixdanex.app.model.demand_shipping.ExpiryDateDemandShipping
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.UnitSchema
import id.ixdanex.app.model.schema.demand_shipping.GetExpiryDateDemandShippingSchema
import id.ixdanex.app.module.cameraGallery.NewImagePickerActivity
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import io.realm.Realm
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Timer
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Product step of the edit form (step 0 of EditDemandShippingActivity): the create form's product
 * step, filled from the request being edited. Photos already on the server stay unless deleted;
 * a deleted one is sent back flagged isDelete, and only newly picked photos are uploaded.
 */
class EditProductDemandShippingFragment : Fragment(), InitializerUi {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the binding getter's !! throws if it is
     * read outside that window.
     */
    private var _binding: FragmentEditProductDemandShippingBinding? = null
    internal val binding get() = _binding!!

    /**
     * Set from the cast in onCreateView. Its data_demand_shipping supplies the request that
     * loadCurrentData shows, and its tmp_deleted_photo collects server photos the user removes.
     */
    private lateinit var editActivity: EditDemandShippingActivity
    lateinit var service: APIHelper
    /**
     * Opened in initConfig with Realm.getDefaultInstance and closed in onDestroyView.
     * onActivityResult reads the picker's BitmapTempBase64 rows from it.
     */
    lateinit var realm : Realm
    /**
     * Read from the application in initConfig. Only getExpiryDateDemandShipping uses it, as the
     * bearer header value.
     */
    var token: String? = null
    /**
     * Holds three kinds of tile: server photos (isEditable), newly cropped photos (neither flag
     * set), and the add tile (isNew), which checkAdapterCount keeps at the end.
     */
    lateinit var adapter_photo: FastItemAdapter<AdapterPhotoUploadDemandShipping>

    /**
     * These three are kept so onDestroyView can cancel any lookup still in flight.
     */
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetUnit: Call<UnitSchema>? = null
    var callbackGetExpiryDateDemandShipping: Call<GetExpiryDateDemandShippingSchema>? = null
    /**
     * Holds the current Timer of each of the three dimension watchers. A watcher swaps its own
     * entry on every edit, so onDestroyView can cancel whatever task is still pending.
     */
    private val dimensionTimers: ArrayList<Timer> = ArrayList()

    /**
     * Request codes that let onActivityResult tell the picker result (100) from the UCrop result
     * (101).
     */
    var PHOTO_PRODUCT = 100
    var UCROP_PHOTO_PRODUCT = 101

    /**
     * Picker sources. Each stays empty until its lookup succeeds, and the picker click handlers
     * show a refresh snackbar while their list is empty.
     */
    var arr_category: ArrayList<Category> = ArrayList()
    var array_unit: ArrayList<Unit> = ArrayList()

    /**
     * The ids are what Next sends and what checkNextableButton tests for null; the names are only
     * displayed. selected_unit_id starts at 1 and keeps that value when neither the loaded request
     * nor the unit lookup sets it.
     */
    var selected_category_id: Long? = null
    var selected_category: String? = null
    var selected_unit: String? = null
    var selected_unit_id: Long? = 1
    var selected_expiry_day_id: Long? = null
    var selected_expiry_day: String? = null
    var array_expiry_date: ArrayList<ExpiryDateDemandShipping> = ArrayList()
    var selected_shipping_packet_id: Long? = null
    var selected_shipping_packet: String? = null
    var array_shipping_packet: ArrayList<ShippingPacket> = ArrayList()

    /**
     * Insurance is sent as 0 or 1, but the fast-request flag is 1 when on and null when off. The
     * switch listeners and loadCurrentData both keep to this mapping.
     */
    var isCheckInsurance: Int? = 0
    var isCheckNeedFast: Int? = null

    companion object {
        /**
         * Takes no arguments; initUI reads the request to edit from the host activity.
         */
        fun newInstance(): EditProductDemandShippingFragment {
            val fragment = EditProductDemandShippingFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProductDemandShippingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The fragment must be hosted by EditDemandShippingActivity, otherwise this cast throws.
        // All collected values are written into that activity's param fields.
        editActivity = activity as EditDemandShippingActivity

        // Order matters. initConfig creates the adapter, API helper and Realm that initUI uses.
        // initUI loads the current request before setListener attaches the watchers, so the
        // setText calls in loadCurrentData trigger none of them.
        initConfig()
        initUI()
        setListener()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Cancels the lookups and pending dimension Timers before the binding is dropped, because
     * getUnit's callback writes to binding. It also closes the Realm opened in initConfig.
     */
    override fun onDestroyView() {
        callbackGetCommodity?.cancel()
        callbackGetUnit?.cancel()
        callbackGetExpiryDateDemandShipping?.cancel()
        for (t in dimensionTimers) t.cancel()
        dimensionTimers.clear()
        realm.close()
        _binding = null
        super.onDestroyView()
    }

    /**
     * The result of Util.getAPIHelper is asserted non-null, so a null helper throws here.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(editActivity)!!
        token = IxdanexApplication.getInstance(editActivity).token?.data
        adapter_photo = FastItemAdapter()

        realm = Realm.getDefaultInstance()
    }

    override fun initUI() {
        binding.revListPhoto.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListPhoto.adapter = adapter_photo
        binding.revListPhoto.isNestedScrollingEnabled = false

        initAdapterPhoto()

        // These three lookups answer asynchronously, while loadShippingPacket fills its list at
        // once. loadCurrentData does not wait for them; it shows the names stored on the request
        // itself.
        getCommodity()
        getUnit()
        getExpiryDateDemandShipping()
        loadShippingPacket()

        // Runs only when the host holds a request; otherwise the form starts empty with just the
        // add tile.
        editActivity.data_demand_shipping?.let { loadCurrentData(it) }
    }

    override fun setListener() {
        checkKeyboardHeight(editActivity, binding.root, null)

        // Only the add tile starts the permission and picker flow. Tapping a photo tile just
        // consumes the click.
        adapter_photo.onClickListener = { v, adapter, item, position ->
            if(item.isNew)
                permission()

            true
        }

        // Attaches the hook to each row's delete button; a row whose binding is of another type
        // gets no hook.
        adapter_photo.addEventHook(object : ClickEventHook<AdapterPhotoUploadDemandShipping>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                if(viewHolder is BindingViewHolder<*>){
                    if(viewHolder.binding is ItemAdapterPhotoUploadDemandShippingBinding){
                        val binding : ItemAdapterPhotoUploadDemandShippingBinding = viewHolder.binding as ItemAdapterPhotoUploadDemandShippingBinding
                        return binding.buttonDelete
                    }
                }

                return null
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<AdapterPhotoUploadDemandShipping>,
                item: AdapterPhotoUploadDemandShipping
            ) {
                // A photo already on the server is sent back flagged for deletion. A freshly
                // picked one was never uploaded and is just dropped.
                if (item.isEditable) {
                    // Only url and isDelete are filled in. The entry waits in the activity's
                    // tmp_deleted_photo list.
                    val requestFile = RequestFile()
                    requestFile.url = item.url
                    requestFile.isDelete = true
                    editActivity.tmp_deleted_photo.add(requestFile)
                }

                adapter_photo.remove(position)

                // After a removal, checkAdapterCount brings back the add tile if it had been
                // dropped at five items, and the Next colour is refreshed.
                checkAdapterCount()
                checkNextableButton()
            }
        })

        // The title, description and weight watchers only refresh the Next colour. Validation
        // messages appear only when Next is pressed.
        binding.inputTitle.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkNextableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.inputDescription.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkNextableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // A picker opens only once its list has loaded. An empty list means the lookup failed or
        // has not answered yet, so a refresh hint is shown instead.
        binding.productCategory.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if(arr_category.size != 0) {
                    showDialogBottom(1)
                }else{
                    editActivity.showCustomSnackbar(editActivity, binding.root, resources.getString(R.string.text_failed_get_data_please_refresh), true, 10);
                }
            }

        })

        binding.inputWeight.addTextChangedListener(Util.amountTW(binding.inputWeight, false))
        binding.inputWeight.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                checkNextableButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.textUnitWeight.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if(array_unit.size != 0) {
                    showDialogBottom(2)
                }else{
                    editActivity.showCustomSnackbar(editActivity, binding.root, resources.getString(R.string.text_failed_get_data_please_refresh), true, 10);
                }
            }

        })

        binding.inputLength.addTextChangedListener(Util.amountTW(binding.inputLength, false))
        binding.inputLength.addTextChangedListener(object : TextWatcher{

            var timer: Timer = Timer().also { dimensionTimers.add(it) }
            val DELAY: Long = 800

            // Debounces edits. Each non-empty edit cancels the current Timer and schedules
            // LengthCheckTask on a fresh one after 800 ms, because a cancelled java.util.Timer
            // cannot take new tasks. Typing 1, 2, 0 within 800 ms leaves only the task for "120",
            // which runs on the Timer's own thread. Clearing the field schedules nothing and
            // leaves any earlier task pending.
            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    dimensionTimers.remove(timer)
                    timer = Timer()
                    dimensionTimers.add(timer)
                    timer.schedule(LengthCheckTask(this@EditProductDemandShippingFragment, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.inputWidth.addTextChangedListener(Util.amountTW(binding.inputWidth, false))
        binding.inputWidth.addTextChangedListener(object : TextWatcher{

            var timer: Timer = Timer().also { dimensionTimers.add(it) }
            val DELAY: Long = 800

            // Uses the same 800 ms debounce and Timer swap as the length field, but schedules
            // WidthCheckTask.
            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    dimensionTimers.remove(timer)
                    timer = Timer()
                    dimensionTimers.add(timer)
                    timer.schedule(WidthCheckTask(this@EditProductDemandShippingFragment, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.inputHeight.addTextChangedListener(Util.amountTW(binding.inputHeight, false))
        binding.inputHeight.addTextChangedListener(object : TextWatcher{

            var timer: Timer = Timer().also { dimensionTimers.add(it) }
            val DELAY: Long = 800

            // Uses the same 800 ms debounce and Timer swap as the length field, but schedules
            // HeightCheckTask.
            override fun afterTextChanged(s: Editable?) {
                if(!Util.isTextEmpty(s.toString())) {
                    timer.cancel()
                    dimensionTimers.remove(timer)
                    timer = Timer()
                    dimensionTimers.add(timer)
                    timer.schedule(HeightCheckTask(this@EditProductDemandShippingFragment, s), DELAY)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.expiryDate.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if(array_expiry_date.size != 0) {
                    showDialogBottom(3)
                }else{
                    editActivity.showCustomSnackbar(editActivity, binding.root, resources.getString(R.string.text_failed_get_data_please_refresh), true, 10);
                }
            }

        })

        binding.shippingType.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                if(array_shipping_packet.size != 0) {
                    showDialogBottom(4)
                }else{
                    editActivity.showCustomSnackbar(editActivity, binding.root, resources.getString(R.string.text_failed_get_data_please_refresh), true, 10);
                }
            }

        })

        // Insurance maps to 0/1, while the fast-request switch below maps to 1/null. Next copies
        // both values unchanged.
        binding.switchInsurance.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheckInsurance = if(isChecked) 1 else 0
        }

        binding.switchNeedFast.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheckNeedFast = if(isChecked) 1 else null
        }

        binding.buttonNext.setOnClickListener {
            // With isLog set, the check stops at the first missing field and shows that field's
            // message, so the user sees one hint at a time.
            if(!checkNextableButton(isLog = true)){
                return@setOnClickListener
            }

            // param_photos is rebuilt on each press, so pressing again does not duplicate entries.
            // Only newly cropped photos are sent, each with its base64 data and a dotted
            // extension, so "jpg" becomes ".jpg". The add tile and server photos are skipped;
            // server-photo deletions travel through tmp_deleted_photo instead.
            editActivity.param_photos.clear()
            for(item in adapter_photo.adapterItems){
                if(!item.isNew && !item.isEditable){
                    val requestFile = RequestFile()
                    requestFile.extension = ".${item.extension}"
                    requestFile.src = item.base_64_image

                    editActivity.param_photos.add(requestFile)
                }
            }

            editActivity.param_product_name = binding.inputTitle.text.toString().trim()
            editActivity.param_category_id = selected_category_id
            // Weight and dimensions are converted through Util.getNominal to Long. The check above
            // has already ensured these fields are not empty.
            editActivity.param_weight = Util.getNominal(binding.inputWeight.text.toString()).toLong()
            editActivity.param_unit_id = selected_unit_id

            editActivity.param_length = Util.getNominal(binding.inputLength.text.toString()).toLong()
            editActivity.param_width = Util.getNominal(binding.inputWidth.text.toString()).toLong()
            editActivity.param_height = Util.getNominal(binding.inputHeight.text.toString()).toLong()
            editActivity.param_shipping_expiry_day_id = selected_expiry_day_id

            // The activity keeps a list, but this step puts at most one packet id into it.
            editActivity.param_shipping_packet_id.clear()
            if(selected_shipping_packet_id != null){
                editActivity.param_shipping_packet_id.add(selected_shipping_packet_id!!)
            }

            editActivity.param_is_insurance = isCheckInsurance
            editActivity.param_request_priority_id = isCheckNeedFast
            editActivity.param_description = binding.inputDescription.text.toString().trim()

            editActivity.nextPage()
        }


        binding.buttonCancel.setOnClickListener {
            editActivity.onBackPressed()
        }
    }

    /**
     * Fills every field from the request being edited. Its photos are shown as server photos
     * (isEditable) before the "add" tile.
     */
    fun loadCurrentData(data: DemandShippingDetail) {
        binding.inputTitle.setText(data.product_name)

        // Each block runs only when the request has that value. A missing value keeps its default
        // and leaves the field empty for checkNextableButton to flag.
        if (data.category != null) {
            selected_category_id = data.category!!.id?.toLong()
            selected_category = data.category!!.name
            binding.productCategory.setText(selected_category)
        }

        if (data.weight != null) {
            // Weight and the three dimensions are written as whole numbers through toLong().
            binding.inputWeight.setText(data.weight!!.toLong().toString())
        }
        if (data.unit != null) {
            // Setting selected_unit here stops getUnit, whose callback arrives later, from
            // replacing it with the ton default.
            selected_unit_id = data.unit!!.id.toLong()
            selected_unit = Util.capitalizedFirstLetter(data.unit!!.name)
            binding.textUnitWeight.setText(selected_unit)
        }
        if (data.length != null) {
            binding.inputLength.setText(data.length!!.toLong().toString())
        }
        if (data.width != null) {
            binding.inputWidth.setText(data.width!!.toLong().toString())
        }
        if (data.height != null) {
            binding.inputHeight.setText(data.height!!.toLong().toString())
        }

        if (data.expiry_day != null) {
            selected_expiry_day_id = data.expiry_day!!.id
            // Uses the same " Hari" suffix as the expiry picker titles, so loaded and picked
            // values read alike.
            selected_expiry_day = data.expiry_day!!.value.toString() + " Hari"
            binding.expiryDate.setText(selected_expiry_day)
        }

        // Only the first shipping_detail entry is used, which matches Next sending at most one
        // packet id. The id falls back to shipping_packet_id when the nested packet or its id is
        // missing.
        if (data.shipping_detail != null && data.shipping_detail!!.size != 0) {
            val packet = data.shipping_detail!![0]
            selected_shipping_packet_id = packet.shipping_packet?.getId()?.toLong() ?: packet.shipping_packet_id
            selected_shipping_packet = packet.shipping_packet?.getName()
            binding.shippingType.setText(selected_shipping_packet)
        }

        // The switch listeners are not attached yet, so both flags are set here directly with the
        // same 1/0 and 1/null mapping.
        binding.switchInsurance.isChecked = data.is_insurance == 1
        isCheckInsurance = if (data.is_insurance == 1) 1 else 0
        binding.switchNeedFast.isChecked = data.request_priority_id == 1
        isCheckNeedFast = if (data.request_priority_id == 1) 1 else null

        binding.inputDescription.setText(data.description)

        // Without server photos, the list stays as initAdapterPhoto left it, holding only the add
        // tile. With photos, clear drops that tile, each photo gets id count+1 (1, 2, 3 …), and
        // checkAdapterCount appends the tile after them.
        if (data.shipping_photos != null && data.shipping_photos!!.size != 0) {
            adapter_photo.clear()
            for (photo in data.shipping_photos!!) {
                val item = AdapterPhotoUploadDemandShipping(editActivity)
                item.id = adapter_photo.adapterItemCount.toLong() + 1
                item.isEditable = true
                item.url = photo.url
                item.signature = photo.updated_at
                adapter_photo.add(item)
            }
            checkAdapterCount()
        }

        // Called explicitly because setText above ran before setListener attached any watcher, so
        // neither the volume nor the button colour has been refreshed yet.
        checkCubicationProduct()
        checkNextableButton()
    }

    /**
     * Registers a global-layout listener on the root that recomputes the keyboard height into a
     * local holder on every layout pass. Any exception while registering is ignored.
     */
    fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View?) {
        try {
            var keyboardHeight = Ref.IntRef()

            // tinggi keyboard = tinggi root view dikurangi area layar yang masih terlihat
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    rootLayout.getWindowVisibleDisplayFrame(rect)
                    keyboardHeight.element = rootLayout.rootView.height - rect.bottom
                }
            })
        } catch (e: Exception) {

        }
    }

    /**
     * Works in two modes. Without isLog, it checks every field, colours Next primary if all pass
     * and grey otherwise, and returns the result. With isLog, it returns false at the first
     * failure after showing that field's message and leaves the colour unchanged. Only a full pass
     * reaches the colouring.
     */
    fun checkNextableButton(isLog: Boolean = false) : Boolean{
        var isNext = true
        // The add tile alone counts as one item, so at least one real photo needs a count above 1.
        if(adapter_photo.adapterItemCount <= 1){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon pilih foto produk",
                    true,
                    10
                )
                return false
            }
            isNext = false
        }

        if(Util.isTextEmpty(binding.inputTitle.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis nama produk", true, 10)
                return false
            }

            isNext = false
        }

        if(selected_category_id == null){
            if (isLog){
                editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon pilih kategori produk", true, 10)
                return false
            }

            isNext = false
        }

        if(Util.isTextEmpty(binding.inputWeight.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon masukkan berat produk", true, 10)
                return false
            }

            isNext = false
        }

        if(Util.isTextEmpty(binding.inputLength.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon masukkan panjang produk",
                    true,
                    10
                )
                return false
            }

            isNext = false
        }

        if(Util.isTextEmpty(binding.inputWidth.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon masukkan lebar produk",
                    true,
                    10
                )
                return false
            }

            isNext = false
        }

        if(Util.isTextEmpty(binding.inputHeight.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon masukkan tinggi produk",
                    true,
                    10
                )
                return false
            }

            isNext = false
        }

        if(selected_expiry_day_id == null){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon pilih masa berlaku permintaan",
                    true,
                    10
                )
                return false
            }

            isNext = false
        }

        if(selected_shipping_packet_id == null){
            if (isLog){
                editActivity.showCustomSnackbar(
                    editActivity,
                    binding.root,
                    "Mohon pilih moda transportasi",
                    true,
                    10
                )
                return false
            }

            isNext = false
        }

        if(Util.isTextEmpty(binding.inputDescription.text.toString())){
            if (isLog){
                editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis deskripsi produk", true, 10)
                return false
            }

            isNext = false
        }

        if(isNext){
            binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
        }else{
            binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
        }

        return isNext
    }

    /**
     * Fills the transport picker locally with three fixed packets and hard-coded ids. Clearing
     * first keeps repeated calls from duplicating them.
     */
    fun loadShippingPacket(){
        array_shipping_packet.clear()

        var shipping_packet = ShippingPacket()
        shipping_packet.id = 65
        shipping_packet.name = "Darat"
        array_shipping_packet.add(shipping_packet)

        shipping_packet = ShippingPacket()
        shipping_packet.id = 66
        shipping_packet.name = "Laut"
        array_shipping_packet.add(shipping_packet)

        shipping_packet = ShippingPacket()
        shipping_packet.id = 67
        shipping_packet.name = "Udara"
        array_shipping_packet.add(shipping_packet)
    }

    /**
     * Keeps the add tile in place. When the count is anything but five and no tile exists, it
     * appends one; at exactly five, it drops the tile if that tile is last. Example: three photos
     * plus the tile (4 items) gain a photo, making 5, so the tile is removed and four photos
     * remain. An empty adapter is left untouched, and exceptions are caught and ignored.
     */
    fun checkAdapterCount() {
        try {
            if (adapter_photo.adapterItemCount > 0) {
                if (adapter_photo.adapterItemCount != 5) {

                    var isExist = false
                    for (item in adapter_photo.adapterItems) {
                        if (item.isNew) {
                            isExist = true
                            break
                        }
                    }

                    if (!isExist) {
                        val adapter_new = AdapterPhotoUploadDemandShipping(editActivity)
                        adapter_new.id = 999
                        adapter_new.isNew = true
                        adapter_photo.add(adapter_new)
                    }
                } else {
                    if ((adapter_photo.getAdapterItem(adapter_photo.adapterItemCount - 1) as AdapterPhotoUploadDemandShipping).isNew) {
                        adapter_photo.remove(adapter_photo.adapterItemCount - 1)
                    }
                }
            }
        }catch (e : Exception){

        }
    }

    /**
     * Starts the list with only the add tile, using the same id 999 and isNew flag that
     * checkAdapterCount uses.
     */
    fun initAdapterPhoto(){
        adapter_photo.clear()
        val adapter = AdapterPhotoUploadDemandShipping(editActivity)
        adapter.id = 999
        adapter.isNew = true
        adapter_photo.add(adapter)
    }

    /**
     * Multiplies the three dimensions as BigDecimal, with empty fields counting as 0. Example: 200
     * × 150 × 100 = 3,000,000 gives 3.0, shown as 3; 120 × 80 × 50 = 480,000 gives 0.48, rounded
     * half-up to 0.5. A null from Util.getNominal or any parse error shows 0 instead.
     */
    fun checkCubicationProduct(){

        var length = BigDecimal((0L).toString())
        var width = BigDecimal((0L).toString())
        var height = BigDecimal((0L).toString())

        try {
            if (!Util.isTextEmpty(binding.inputLength.text.toString())) {
                length = BigDecimal(
                    Util.getNominal(binding.inputLength)!!.toLong().toString()
                )
            }

            if (!Util.isTextEmpty(binding.inputWidth.text.toString())) {
                width = BigDecimal(
                    Util.getNominal(binding.inputWidth)!!.toLong().toString()
                )
            }

            if (!Util.isTextEmpty(binding.inputHeight.text.toString())) {
                height = BigDecimal(
                    Util.getNominal(binding.inputHeight)!!.toLong().toString()
                )
            }

            val volume_product = length.multiply(width).multiply(height)

            // volume dibagi 1000000, dibulatkan satu angka desimal
            var tmp = length.multiply(width).multiply(height)
                .divide(BigDecimal("1000000"), 1, RoundingMode.HALF_UP)
                .setScale(1, RoundingMode.HALF_UP).toString()

            if (tmp.lastIndexOf(".0") != -1) {
                //menghilangkan .0 dari volume (jika ada)
                tmp = tmp.substring(0, tmp.lastIndexOf(".0"))
            }

            binding.volumeProduct.setText(Util.amountAdapterBig(tmp))
        }catch (e : Exception){
            binding.volumeProduct.setText(Util.amountAdapterBig("0"))
        }
    }

    /**
     * Asks for the camera, plus image-read access on Android 13 (TIRAMISU) and later or external
     * storage read and write on older versions. It then passes the list, a GoToImagePickerAction
     * for this fragment, and a rationale text to Util.getPermissionManifest.
     */
    fun permission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        Util.getPermissionManifest(requireContext(), permissions, GoToImagePickerAction(this), getString(R.string.text_for_accessing_your_camera))
    }

    /**
     * Requests a single image into the product photo directory; the answer arrives in
     * onActivityResult under PHOTO_PRODUCT.
     */
    fun goToImagePicker(){
        val intent = Intent(requireContext(), NewImagePickerActivity::class.java)
        intent.putExtra("isMultiple", false)
        intent.putExtra("directory", Constants.LOCATION_PHOTO_PRODUCT)
        startActivityForResult(intent, PHOTO_PRODUCT)
    }

    /**
     * Builds one bottom-sheet picker from the matching loaded list: type 1 for categories, 2 for
     * units, 3 for expiry days, 4 for transport. Any other type gives an empty list with an empty
     * title. The keyboard is hidden before the sheet is built.
     */
    fun showDialogBottom(type: Int){
        Util.hideKeyboard(editActivity)

        val dialog: BottomSheetDialog = BottomSheetDialog(editActivity)
        val dialogBinding = CustomDialogBottomDemandShippingBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // On show, the sheet is forced fully expanded, and dragging it down to hidden or collapsed
        // dismisses it rather than leaving it half open.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            bottomSheet.parent.parent.requestLayout()

            bottomSheetBehavior.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dialog.dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        val adapter = FastItemAdapter<AdapterCustomDialogDemandShipping>()
        var type_title = ""
        when(type){
            1 -> {
                type_title = "Pilih Kategori"
                adapter.clear()

                for (category in arr_category){
                    val adapterItem = AdapterCustomDialogDemandShipping(editActivity)
                    // An entry without an id leaves the item's own default id in place.
                    if (category.id != null) {
                        adapterItem.id = category.id!!.toLong()
                    }
                    adapterItem.title = category.name

                    adapter.add(adapterItem)
                }
            }

            2 -> {
                type_title = "Pilih Satuan"
                adapter.clear()

                for (unit in array_unit){
                    val adapterItem = AdapterCustomDialogDemandShipping(editActivity)
                    // Capitalised the same way as the unit that loadCurrentData and getUnit
                    // display.
                    adapterItem.id = unit.id?.toLong()
                    adapterItem.title = Util.capitalizedFirstLetter(unit.name)

                    adapter.add(adapterItem)
                }
            }

            3 -> {
                type_title = "Pilih Masa Berlaku"
                adapter.clear()

                for (expiry_day in array_expiry_date){
                    val adapterItem = AdapterCustomDialogDemandShipping(editActivity)
                    if (expiry_day.id != null) {
                        adapterItem.id = expiry_day.id!!
                    }
                    // Uses the same " Hari" suffix that loadCurrentData writes, so a picked value
                    // matches a loaded one.
                    adapterItem.title = expiry_day.value.toString() + " Hari"

                    adapter.add(adapterItem)
                }
            }

            4 -> {
                type_title = "Pilih Moda Transportasi"
                adapter.clear()

                for (packet in array_shipping_packet){
                    val adapterItem = AdapterCustomDialogDemandShipping(editActivity)
                    if (packet.id != null) {
                        adapterItem.id = packet.id!!.toLong()
                    }
                    adapterItem.title = packet.name

                    adapter.add(adapterItem)
                }
            }
        }

        dialogBinding.textDefault.text = type_title

        dialogBinding.revList.layoutManager = LinearLayoutManager(editActivity)
        dialogBinding.revList.adapter = adapter
        dialogBinding.revList.isNestedScrollingEnabled = true

        // simpan pilihan sesuai jenis dialog lalu tutup dialog
        val bottomDialog = Ref.ObjectRef<BottomSheetDialog>()
        // The dialog reaches DialogItemSelectedHandler through a Ref.ObjectRef holder, together
        // with the picker type and this fragment.
        bottomDialog.element = dialog
        adapter.onClickListener = DialogItemSelectedHandler(type, this, bottomDialog)

        dialogBinding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
        // The window is styled after show: a transparent background behind the sheet's own layout,
        // and resize when the keyboard opens.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles two steps. The picker result reads the picked image's path from the first
        // BitmapTempBase64 row and sends it to UCrop; the crop result becomes a new photo tile. A
        // cancelled result or an empty Realm query ends the flow without any message.
        if(requestCode == PHOTO_PRODUCT){
            if (resultCode == AppCompatActivity.RESULT_OK) {
                val realImages = realm.where(BitmapTempBase64::class.java).findAll()
                if (realImages.size != 0) {
                    val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm")
                    // The crop file name carries the current time to the minute, so two crops in
                    // the same minute get the same name.
                    val filename: String = "Crop_".plus(sdf.format(Date()) ?: 0) + ".jpg"
                    ImagePickerHelper.uCrop(
                        requireContext(),
                        realImages[0]!!.realPath!!,
                        Constants.LOCATION_PHOTO_COVER, filename, UCROP_PHOTO_PRODUCT, this
                    )
                }
            }

        }else if(requestCode == UCROP_PHOTO_PRODUCT){
            Log.e("CheckImage", " => 1")
            if (resultCode == AppCompatActivity.RESULT_OK) {
                // data is asserted non-null on an OK result. A null output Uri shows the
                // failed-image snackbar instead.
                val resultUri = UCrop.getOutput(data!!)
                Log.e("CheckImage", " => 2")
                if (resultUri != null) {
                    Log.e("CheckImage", " => 3")
                    // The tile keeps the resized bitmap for display, and its base64 text and
                    // extension for the Next step.
                    val bitmap_image = ImagePickerHelper.resizeImage(requireContext(), resultUri)!!
                    val adapter = AdapterPhotoUploadDemandShipping(editActivity)
                    adapter.id = adapter_photo.adapterItemCount.toLong() + 1
                    adapter.bitmap_image = bitmap_image
                    adapter.base_64_image = ImagePickerHelper.convertBase64(bitmap_image)
                    adapter.extension = ImagePickerHelper.getExtensionFile(requireContext(), resultUri)

                    // Inserted at count-1, just before the add tile, which sits last because only
                    // that tile starts the picker. The id is count+1, taken before the insert.
                    adapter_photo.add(adapter_photo.adapterItemCount - 1, adapter)
                    binding.revListPhoto.smoothScrollToPosition(adapter_photo.adapterItemCount - 1)

                    // With a fifth item, checkAdapterCount now drops the add tile.
                    checkAdapterCount()
                    checkNextableButton()
                } else {
                    Log.e("CheckImage", " => 4")
                    editActivity.showCustomSnackbar(editActivity, binding.root, getString(R.string.text_failed_get_image), true, 10);
                }
            }
        }
    }

    /**
     * Loads categories asynchronously. The field is replaced only on an HTTP success with
     * statusCode 200 and a non-empty list; failures and empty lists leave arr_category as it was.
     */
    fun getCommodity(){
        callbackGetCommodity = service.getCategory("register", false, 1)
        callbackGetCommodity?.enqueue(object : Callback<CategorySchema>{
            override fun onResponse(
                call: Call<CategorySchema>,
                response: Response<CategorySchema>
            ) {
                if(response.isSuccessful){
                    val schema = response.body()!!
                    if(schema.statusCode != null && schema.statusCode == 200){

                        if(schema.data.size != 0) {
                            arr_category.clear()
                            // arr_category now refers to the response's own list; the clear above
                            // empties only the previous list object.
                            arr_category = schema.data
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {

            }

        })
    }

    /**
     * Loads units asynchronously. Only an HTTP success with statusCode 200 changes array_unit or
     * the default unit.
     */
    fun getUnit(){
        callbackGetUnit = service.getUnit()

        callbackGetUnit?.enqueue(object : Callback<UnitSchema>{
            override fun onResponse(call: Call<UnitSchema>, response: Response<UnitSchema>) {
                if(response.isSuccessful){
                    val schema = response.body()!!

                    if(schema.statusCode != null && schema.statusCode == 200){
                        val temp_array_unit = ArrayList<Unit>()

                        for (unit in schema.data!!){

                            // While no unit is chosen yet, the unit named "ton" (case-insensitive)
                            // becomes the default and is shown. This check runs before the id
                            // filter below, so the default does not depend on it.
                            if (selected_unit == null && unit.name.equals("ton", ignoreCase = true)){
                                selected_unit = Util.capitalizedFirstLetter(unit.name)
                                selected_unit_id = unit.id?.toLong()

                                binding.textUnitWeight.setText(selected_unit)
                            }

                            // Only units whose id is below 4 reach the picker list.
                            if (unit.id!! < 4)
                                temp_array_unit.add(unit)
                        }

                        // The list is refilled in place only after the whole response has been
                        // filtered, so the picker never sees a partly built list.
                        array_unit.clear()
                        array_unit.addAll(temp_array_unit)
                    }
                }
            }

            override fun onFailure(call: Call<UnitSchema>, t: Throwable) {

            }

        })
    }

    /**
     * Loads expiry options, passing the token as a bearer header. It follows the same rule as
     * getCommodity: the list is replaced only on statusCode 200 with non-empty data, and while the
     * list is empty the expiry picker shows the refresh hint.
     */
    fun getExpiryDateDemandShipping(){
        callbackGetExpiryDateDemandShipping = service.getExpiryDateDemandShipping("bearer $token")
        callbackGetExpiryDateDemandShipping?.enqueue(object : Callback<GetExpiryDateDemandShippingSchema>{
            override fun onResponse(
                call: Call<GetExpiryDateDemandShippingSchema>,
                response: Response<GetExpiryDateDemandShippingSchema>
            ) {
                if(response.isSuccessful){
                    val schema = response.body()!!
                    // A null or empty data list is skipped, so any earlier list stays in place.
                    if(schema.statusCode == 200 && schema.data != null && schema.data!!.size != 0){
                        array_expiry_date.clear()
                        array_expiry_date = schema.data!!
                    }
                }
            }

            override fun onFailure(call: Call<GetExpiryDateDemandShippingSchema>, t: Throwable) {

            }

        })
    }

}
