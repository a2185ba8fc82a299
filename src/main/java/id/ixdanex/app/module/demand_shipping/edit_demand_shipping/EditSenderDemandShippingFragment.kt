/*
 * Lets the user edit the sender part of a demand shipping record. It prefills the form from the
 * host activity's data_demand_shipping. The user picks a district through a debounced server
 * search and a village from a list fetched for that district. On Next, the trimmed values are
 * written back to the host before nextPage is called. The selected_* fields hold the picks; the
 * pickers and loaders set them, and checkNextableButton reads them on every text change or pick to
 * recolor the Next button. Each request type keeps its Call in a field, so a new request cancels
 * the previous one, and onDestroyView cancels both.
 */
package id.ixdanex.app.module.demand_shipping.edit_demand_shipping

import android.content.Context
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
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.adapters.FastItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterCustomDialogDemandShipping
import id.ixdanex.app.adapter.AdapterSearchDistrict
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.CustomDialogBottomDemandShippingBinding
import id.ixdanex.app.databinding.CustomDialogSearchDistrictShippingBinding
import id.ixdanex.app.databinding.FragmentEditSenderDemandShippingBinding
import id.ixdanex.app.model.Village
import id.ixdanex.app.model.schema.DistrictSchema
import id.ixdanex.app.model.schema.VillageSchema
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.Timer
import java.util.TimerTask

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditSenderDemandShippingFragment : Fragment(), InitializerUi {

	/**
	 * Non-null only between onCreateView and onDestroyView; reading binding outside that window
	 * throws on the !! in the getter.
	 */
	private var _binding: FragmentEditSenderDemandShippingBinding? = null
	private val binding get() = _binding!!

	/**
	 * Assigned by casting the host activity in onCreateView, so the fragment only works inside
	 * EditDemandShippingActivity; any other host makes the cast throw.
	 */
	lateinit var editActivity: EditDemandShippingActivity

	lateinit var service: APIHelper
	var token: String? = null

	lateinit var adapter_search: FastItemAdapter<AdapterSearchDistrict>

	/**
	 * The in-flight district search; searchDistrict cancels it before starting a new one, so only
	 * the latest query fills the list.
	 */
	var callbackGetDistrict: Call<DistrictSchema>? = null
	var searchDistrict = ""
	/**
	 * Set together with the district pick and handed to the activity on Next, although
	 * checkNextableButton never checks it.
	 */
	var selected_regency_id: String? = null
	var selected_district_id: String? = null
	var selected_district: String? = null
	var callbackGetVillage: Call<VillageSchema>? = null
	/**
	 * Village choices for the current district; textVillage opens the picker only when this list
	 * is non-empty, and getVillage replaces it only with a non-empty result.
	 */
	var array_village = ArrayList<Village>()
	var selected_viilage_id: String? = null
	var selected_viilage: String? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FragmentEditSenderDemandShippingBinding.inflate(inflater, container, false)
		val root: View = binding.root

		// Must run before initConfig, which reads editActivity to build the service and token.
		editActivity = activity as EditDemandShippingActivity

		// initConfig must precede initUI because loadCurrentData may call getVillage, which needs
		// service. Listeners are added last, so the setText calls in loadCurrentData fire no
		// watchers; that is why loadCurrentData runs checkNextableButton itself.
		initConfig()
		initUI()
		setListener()

		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onDestroyView() {
		// Pending requests are cancelled before the binding is dropped. A cancelled Retrofit call
		// reports through onFailure, where the isCanceled check keeps it from touching the view.
		callbackGetDistrict?.cancel()
		callbackGetVillage?.cancel()
		_binding = null
		super.onDestroyView()
	}

	companion object {
		fun newInstance(): EditSenderDemandShippingFragment {
			return EditSenderDemandShippingFragment()
		}
	}

	override fun initConfig() {
		// Fails with a NullPointerException if Util.getAPIHelper returns null.
		service = Util.getAPIHelper(editActivity)!!
		token = IxdanexApplication.getInstance(editActivity).token?.data
		adapter_search = FastItemAdapter()
	}

	override fun initUI() {
		loadCurrentData()
	}

	override fun setListener() {
		// toolbar is passed as null; only rootLayout is padded.
		checkKeyboardHeight(editActivity, binding.root, null)

		binding.inputSenderName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				checkNextableButton()
			}
		})

		binding.textDistrict.setOnClickListener(object : OnSingleClickListener() {
			override fun onSingleClick(v: View?) {
				showDialogSearchDistrict()
			}
		})

		binding.textVillage.setOnClickListener(object : OnSingleClickListener() {
			override fun onSingleClick(v: View?) {
				if (array_village.size != 0) {
					showDialogPickVillage()
				}
			}
		})

		binding.inputPostalCode.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				checkNextableButton()
			}
		})

		binding.inputAddress.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable?) {
				checkNextableButton()
			}
		})

		binding.buttonNext.setOnClickListener {
			// Passing true makes the check show a snackbar for the first failing field and stop
			// there.
			if (checkNextableButton(true)) {
				// Copies the trimmed form values and the selected ids onto the activity before it
				// moves to the next page.
				editActivity.param_sender = binding.inputSenderName.text.toString().trim()
				editActivity.param_regency_id = selected_regency_id
				editActivity.param_district_id = selected_district_id
				editActivity.param_village_id = selected_viilage_id
				editActivity.param_postal_code = binding.inputPostalCode.text.toString().trim()
				editActivity.param_origin = binding.inputAddress.text.toString().trim()
				editActivity.param_note = binding.inputNote.text.toString().trim()
				editActivity.nextPage()
			}
		}

		binding.buttonCancel.setOnClickListener {
			editActivity.onBackPressed()
		}
	}

	fun loadCurrentData() {
		// Does nothing when the activity has no record to edit, leaving the form empty and the
		// button grey.
		editActivity.data_demand_shipping?.let {
			binding.inputSenderName.setText(it.sender_name)
			if (it.regency != null) {
				selected_regency_id = it.regency!!.id
			}
			if (it.district != null) {
				binding.textDistrict.text = it.district?.name
				selected_district_id = it.district!!.id
				// Loads the preloaded district's villages so the village picker can open without a
				// new district search.
				getVillage("" + selected_district_id)
			}
			if (it.village != null) {
				binding.textVillage.text = it.village?.name
				selected_viilage_id = it.village!!.id
			}
			binding.inputPostalCode.setText(it.postal_code)
			binding.inputAddress.setText(it.origin)
			binding.inputNote.setText(it.note)
			checkNextableButton()
		}
	}

	/**
	 * Keeps the form above the soft keyboard by padding rootLayout on every global layout pass.
	 * The attach listener removes the layout listener before adding it again, so re-attaching
	 * never registers it twice; detaching removes it.
	 */
	fun checkKeyboardHeight(context: Context, rootLayout: View, toolbar: View?) {
		var previousHeightDiffrence = 0
		try {
			val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
				override fun onGlobalLayout() {
					val r = Rect()
					rootLayout.getWindowVisibleDisplayFrame(r)
					val screenHeight = rootLayout.rootView.height
					// Height covered below the visible frame. For example, with a root view height
					// of 2000 and r.bottom of 1200, keypadHeight is 800.
					val keypadHeight = screenHeight - r.bottom
					previousHeightDiffrence = keypadHeight
					val m = Util.convertDpToPx(12, context)
					// Pad the root above the soft keyboard when it is shown
					if (keypadHeight > 100) {
						// Continuing the example, if m came to 24 the bottom padding would be 776;
						// heights of 100 or less reset the padding to zero.
						rootLayout .setPadding(0, 0, 0, keypadHeight - m);
					} else {
						rootLayout.setPadding(0, 0, 0, 0)
					}
				}
			}
			rootLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)
			rootLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
				override fun onViewAttachedToWindow(v: View) {
					v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
					v.viewTreeObserver.addOnGlobalLayoutListener(listener)
				}

				override fun onViewDetachedFromWindow(v: View) {
					v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
				}
			})
		} catch (e: Exception) {
		}
	}

	/**
	 * With isLog false every check runs and the button turns primary only if all pass, e.g. a
	 * four-character postal code leaves it grey. With isLog true the method returns false at the
	 * first failure without recoloring, and returns true only when all checks pass.
	 */
	fun checkNextableButton(isLog: Boolean = false): Boolean {
		var goNext = true

		if (Util.isTextEmpty(binding.inputSenderName.text.toString())) {
			goNext = false
			if (isLog) {
				editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis nama pengirim", true, 10)
				return false
			}
		}

		if (selected_district_id == null) {
			goNext = false
			if (isLog) {
				editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon pilih kecamatan", true, 10)
				return false
			}
		}

		if (selected_viilage_id == null) {
			goNext = false
			if (isLog) {
				editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon pilih kelurahan", true, 10)
				return false
			}
		}

		if (Util.isTextEmpty(binding.inputPostalCode.text.toString())) {
			goNext = false
			if (isLog) {
				editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis kode pos", true, 10)
				return false
			}
		} else {
			// Empty postal codes are caught above; this branch rejects non-empty codes shorter
			// than 5 characters, e.g. "1234" has length 4 and fails.
			if (binding.inputPostalCode.length() < 5) {
				goNext = false
				if (isLog) {
					editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis 5 digit kode pos", true, 10)
					return false
				}
			}
		}

		if (Util.isTextEmpty(binding.inputAddress.text.toString())) {
			goNext = false
			if (isLog) {
				editActivity.showCustomSnackbar(editActivity, binding.root, "Mohon tulis alamat lengkap", true, 10)
				return false
			}
		}

		if (goNext) {
			binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
		} else {
			binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_grey)
		}

		return goNext
	}

	fun showDialogSearchDistrict() {
		Util.hideKeyboard(editActivity)
		// adapter_search is shared by every opening of this dialog, so results from an earlier
		// search are cleared first.
		adapter_search.clear()

		val dialog = BottomSheetDialog(editActivity, R.style.DialogStyle)
		val dialogBinding = CustomDialogSearchDistrictShippingBinding.inflate(layoutInflater)
		val dialogView = dialogBinding.root
		dialog.setContentView(dialogView)
		dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
		dialogBinding.search.requestFocus()

		dialogBinding.revList.layoutManager = LinearLayoutManager(editActivity)
		dialogBinding.revList.adapter = adapter_search
		dialogBinding.revList.isNestedScrollingEnabled = false

		// Debounce typing before starting a search
		var timer = Timer()
		dialogBinding.search.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
			}

			override fun afterTextChanged(s: Editable) {
				timer.cancel()
				timer = Timer()
				timer.schedule(object : TimerTask() {
					override fun run() {
						// TimerTask runs on the Timer's own thread, so the search and adapter
						// changes are posted back to the UI thread.
						editActivity.runOnUiThread(Runnable {
							// Only queries longer than 2 trimmed characters are sent: "ab" clears
							// any shown results, while "abc" triggers a search.
							if (s.toString().trim().length > 2) {
								searchDistrict(s.toString().trim(), dialogBinding)
							} else if (adapter_search.adapterItemCount > 0) adapter_search.clear()
						})
					}
				}, 1000)
			}
		})

		// The IME search action skips the debounce and searches at once, after cancelling the
		// pending timer.
		dialogBinding.search.setOnEditorActionListener { _, actionId, e ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				timer.cancel()
				if (dialogBinding.search.text.toString().trim().length > 2) {
					searchDistrict(dialogBinding.search.text.toString().trim(), dialogBinding)
				} else if (adapter_search.adapterItemCount > 0) adapter_search.clear()
				return@setOnEditorActionListener false
			}
			false
		}

		// Reassigned on each opening so the listener closes over this dialog. gantiAlamat is true
		// only when the picked district id differs from the current one. Only then are villages
		// refetched and the village choice cleared, so re-picking the same district keeps the
		// village.
		adapter_search.onClickListener = { _, _, item, _ ->
			dialog.dismiss()
			val gantiAlamat = item.district?.id != selected_district_id
			selected_regency_id = item.regency?.id
			selected_district_id = item.district?.id
			selected_district = item.district?.name
			binding.textDistrict.text = selected_district
			checkNextableButton()
			if (gantiAlamat) {
				if (selected_district_id != null) {
					// getVillage only enqueues the request. resetStatsVillage runs right after and
					// empties array_village, and the later response then fills the fresh list.
					getVillage("" + selected_district_id)
				}
				resetStatsVillage()
			}
			false
		}

		// Stops a pending debounced search from firing after the dialog closes.
		dialog.setOnDismissListener { timer.cancel() }

		dialogBinding.buttonClose.setOnClickListener {
			dialog.dismiss()
		}

		dialog.show()
		dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}

	/**
	 * Clears the village choice and its list, then re-runs the check so the Next button turns
	 * grey.
	 */
	fun resetStatsVillage() {
		selected_viilage_id = null
		selected_viilage = null
		array_village = ArrayList()
		binding.textVillage.text = ""
		checkNextableButton()
	}

	fun showDialogPickVillage() {
		val dialog = BottomSheetDialog(editActivity)
		val dialogBinding = CustomDialogBottomDemandShippingBinding.inflate(layoutInflater)
		val dialogView = dialogBinding.root
		dialog.setContentView(dialogView)

		// A new adapter is built on each opening from the current array_village, so it reflects
		// the latest getVillage result.
		val adapter = FastItemAdapter<AdapterCustomDialogDemandShipping>()
		adapter.clear()
		for (data in array_village) {
			val item = AdapterCustomDialogDemandShipping(editActivity)
			// Villages without an id keep the item's default id_string; tapping such an item only
			// dismisses the dialog.
			if (data.id != null) {
				item.id_string = data.id!!
			}
			item.title = data.name
			adapter.add(item)
		}

		dialogBinding.textDefault.text = "Pilih Kelurahan"
		dialogBinding.revList.layoutManager = LinearLayoutManager(editActivity)
		dialogBinding.revList.adapter = adapter
		dialogBinding.revList.isNestedScrollingEnabled = true

		adapter.onClickListener = { _, _, item, _ ->
			if (item.id_string != null) {
				selected_viilage_id = item.id_string
				selected_viilage = item.title
				try {
					binding.textVillage .setText(selected_viilage)
				} catch (e: Exception) {
				}
			}
			dialog.dismiss()
			checkNextableButton()
			true
		}

		dialogBinding.buttonClose.setOnClickListener {
			dialog.dismiss()
		}

		dialog.show()
		dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
	}

	fun searchDistrict(search: String, dialogBinding: CustomDialogSearchDistrictShippingBinding) {
		Util.hideKeyboard(editActivity)
		// Records the last query sent to the server.
		searchDistrict = search
		// Hides the list and shows progress until the response arrives; both paths below hide the
		// progress bar again.
		dialogBinding.revList.visibility = View.GONE
		dialogBinding.progressBar.visibility = View.VISIBLE

		callbackGetDistrict?.cancel()
		callbackGetDistrict = service.searchDistrict(search)
		callbackGetDistrict?.enqueue(object : Callback<DistrictSchema> {
			override fun onResponse(call: Call<DistrictSchema>, response: Response<DistrictSchema>) {
				if (response.isSuccessful) {
					val poResponse = response.body()!!
					if (poResponse.statusCode == 200) {
						if (poResponse.data != null) {
							// Old results are cleared only when a non-null data list arrives;
							// error responses leave the adapter as it was.
							adapter_search.clear()
							if (poResponse.data!!.size != 0) {
								for (data in poResponse.data!!) {
									val item = AdapterSearchDistrict(editActivity)
									item.id = data.id
									// Each row's label joins the district, regency and province
									// names, and the item keeps the district and regency objects
									// that the click listener in showDialogSearchDistrict reads.
									item.name = "${data.name}, ${data.regency?.name}, ${data.regency?.province?.name}"
									item.district = data
									item.regency = data.regency
									item.province = data.regency?.province
									adapter_search.add(item)
								}
							}
						} else {
							Toast.makeText(editActivity, "" + resources.getString(R.string.text_failed_get_data), Toast.LENGTH_SHORT).show()
						}
					} else {
						Toast.makeText(editActivity, "" + poResponse.message, Toast.LENGTH_SHORT).show()
					}
				} else {
					Toast.makeText(editActivity, "" + Util.parseError(response), Toast.LENGTH_SHORT).show()
				}

				// Progress is hidden in every case, and the list is made visible only when the
				// adapter holds at least one item.
				if (adapter_search.adapterItemCount == 0) {
					dialogBinding.progressBar.visibility = View.GONE
				} else {
					dialogBinding.progressBar.visibility = View.GONE
					dialogBinding.revList.visibility = View.VISIBLE
				}
			}

			override fun onFailure(call: Call<DistrictSchema>, t: Throwable) {
				// Cancellation comes from a newer search or from onDestroyView, so it is not
				// reported to the user.
				if (!call.isCanceled) {
					dialogBinding.progressBar.visibility = View.GONE
					Toast.makeText(editActivity, "" + Util.parseFailure(editActivity, t), Toast.LENGTH_SHORT).show()
				}
			}
		})
	}

	/**
	 * Cancels any earlier village request so a slower response for a previous district cannot
	 * overwrite the list.
	 */
	fun getVillage(id: String) {
		callbackGetVillage?.cancel()
		callbackGetVillage = service.getVillageByDistrict(id)
		callbackGetVillage?.enqueue(object : Callback<VillageSchema> {
			override fun onResponse(call: Call<VillageSchema>, response: Response<VillageSchema>) {
				if (response.isSuccessful) {
					val poResponse = response.body()!!
					if (poResponse.statusCode == 200) {
						// An empty or null result leaves array_village unchanged; after a district
						// change that means the cleared list, so the village picker stays closed.
						if (poResponse.data != null && poResponse.data!!.size != 0) {
							array_village = poResponse.data!!
						}
					} else {
						editActivity.showCustomSnackbar(editActivity, binding.root, "" + poResponse.message, true, 10)
					}
				} else {
					editActivity.showCustomSnackbar(editActivity, binding.root, "" + Util.parseError(response), true, 10)
				}
			}

			override fun onFailure(call: Call<VillageSchema>, t: Throwable) {
				if (!call.isCanceled) {
					editActivity.showCustomSnackbar(editActivity, binding.root, "" + Util.parseFailure(editActivity, t), true, 10)
				}
			}
		})
	}
}
