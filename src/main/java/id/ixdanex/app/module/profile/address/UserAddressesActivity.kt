/*
 * Shows the signed-in user's saved addresses in a searchable list, and in picker mode lets one
 * address be chosen and returned to the caller. onCreate runs initConfig, which reads the intent
 * extras and builds the adapters, then initUI, which binds the list, starts the address fetch and
 * installs the listeners. The fetch response feeds loadData, which fills the list and may open the
 * create or update screen. The primary and delete actions call the server, then either update the
 * rows in place or fetch the list again. Create and update screens return through
 * onActivityResult, which fetches the list again.
 */
package id.ixdanex.app.module.profile.address

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterAddress
import id.ixdanex.app.adapter.AdapterMoreOption
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityUserAddressesBinding
import id.ixdanex.app.databinding.CustomDialogMoreBinding
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.AddressSchema
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserAddressesActivity : BaseActivity() {
    /**
     * Each field holds only the most recent request of its kind, so that onDestroy can cancel
     * whatever is still in flight.
     */
    var callbackGetAddresses: Call<AddressSchema>? = null
    var callbackSetPrimaryUserAddress: Call<GeneralSchema>? = null
    var callbackDeleteUserAddress: Call<GeneralSchema>? = null

    private lateinit var binding: ActivityUserAddressesBinding

    lateinit var service: APIHelper
    lateinit var fastAdapter: FastAdapter<AdapterAddress>
    lateinit var adapter: ItemAdapter<AdapterAddress>

    /**
     * Request code shared by every create and update launch; onActivityResult reacts only to
     * results carrying this code.
     */
    var REFRESH = 123
    var token: Token? = null
    /**
     * Starts as the address passed in the intent, if any. Row taps and the single-address
     * auto-pick replace it, and the choose button returns it to the caller.
     */
    var selectAddress: Address? = null
    /**
     * Picker mode, read from the intent. It shows the add button, gives rows the isSelect flag,
     * and installs row-tap selection and the choose button in setListener.
     */
    var isSelect = false
    /**
     * Read from the intent and passed unchanged to the update screen.
     */
    var fromSetting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onDestroy() {
        // Cancels any request still in flight.
        callbackGetAddresses?.cancel()
        callbackDeleteUserAddress?.cancel()
        callbackSetPrimaryUserAddress?.cancel()

        super.onDestroy()
    }

    override fun initConfig() {
        // The !! throws at startup if Util returns no API helper.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token
        isSelect = intent.getBooleanExtra("isSelect", false)
        fromSetting = intent.getBooleanExtra("fromSetting", false)
        // Only set when the extra is present; otherwise it stays null and no row starts chosen.
        if (intent.getSerializableExtra("selectAddress") != null) {
            selectAddress = intent.getSerializableExtra("selectAddress") as Address
        }

        // The adapters must exist before initUI, which binds fastAdapter to the list and whose
        // later steps filter and fill adapter.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Daftar Alamat"
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.adapter = fastAdapter
        binding.revList.isNestedScrollingEnabled = false

        if (isSelect) {
            binding.toolbar.btnAdd.visibility = View.VISIBLE
        }

        // The fetch is asynchronous, so setListener runs before any response reaches loadData.
        getAddress()
        setListener()
    }

    fun loadData(list: ArrayList<Address>) {
        // Removes the old rows so that a reload after a delete or edit does not append duplicates.
        if (adapter.adapterItemCount > 0) adapter.clear()

        for (item in list) {
            val mData: AdapterAddress = AdapterAddress(this)
            mData.activity = this
            // Throws if the address id is null or not numeric.
            mData.id = item.id!!.toInt()
            mData.title = item.title
            mData.name = item.name
            mData.isSelect = isSelect
            mData.phone = item.phone
            mData.address = item.street
            mData.addressData = item

            // Marks the row that matches the preselected id, comparing the raw id values. In
            // picker mode it also reveals the choose button.
            if (selectAddress != null) {
                if (selectAddress!!.id == item.id) {
                    mData.isChoosed = true
                    if (isSelect) binding.buttonChooseAddress.visibility =
                        View.VISIBLE
                }
            }

            val isPrimary = item.primary == 1
            // A primary address (primary == 1) with no district opens the update screen straight
            // away, while the loop goes on adding rows.
            if (isPrimary && item.district == null) {
                openEditAddress(item)
            }
            mData.isPrimary = isPrimary
            adapter.add(mData)
        }

        // With no addresses, the create screen opens at once. The count sent is the adapter size,
        // which is 0 here because the list was cleared and nothing was added.
        if (list.size == 0) {
            val i = Intent(this, CreateAddressDetailActivity::class.java)
            i.putExtra("count", adapter.adapterItemCount)
            startActivityForResult(i, REFRESH)
        } else if (list.size == 1 && isSelect) {
            if (selectAddress == null || (selectAddress != null && selectAddress!!.district == null)) {
                val adapterItem = adapter.getAdapterItem(0)
                adapterItem.isChoosed = true
                selectAddress = adapterItem.addressData

                if (isSelect) binding.buttonChooseAddress.visibility =
                    View.VISIBLE

                fastAdapter.notifyAdapterDataSetChanged()
            }
        }
    }

    override fun setListener() {
        // With a non-blank constraint, an item is kept when the lowercased constraint is a
        // substring of its lowercased title, name, phone or address. For example, "Home" keeps a
        // row titled "my home". A blank constraint keeps every row. The !! calls throw if any of
        // these four fields is null.
        adapter.itemFilter.filterPredicate =
            { item: AdapterAddress, constraint: CharSequence? ->
                var shouldByIncludeItem = false
                if (constraint.toString().trim().isNotEmpty()) {
                    // case insensitive search
                    val newConstraint = constraint.toString().toLowerCase()
                    shouldByIncludeItem =
                        item.title!!.toLowerCase().contains(newConstraint)
                                || item.name!!.toLowerCase().contains(newConstraint)
                                || item.phone!!.toLowerCase().contains(newConstraint)
                                || item.address!!.toLowerCase().contains(newConstraint)
                } else {
                    shouldByIncludeItem = true
                }
                shouldByIncludeItem
            }

        // The keyboard search action filters by the current text and hides the keyboard. The
        // listener returns false on both paths, so the action is never reported as consumed.
        binding.search.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            // Filter when the keyboard search action is pressed
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                adapter.filter(binding.search.text.toString())
                Util.hideKeyboard(this)
                return@OnEditorActionListener false
            }
            false
        })

        // Filters on every edit. Text that trims to empty is filtered as "", which the predicate
        // treats as blank, so every row shows again.
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().trim { it <= ' ' }.length > 0) {
                    adapter.filter(s.toString())
                } else {
                    adapter.filter("")
                }
            }
        })

        binding.toolbar.buttonBack.setOnClickListener { finish() }

        // Opens the create screen with the current row count, and uses REFRESH so that a finished
        // create reloads the list.
        binding.toolbar.btnAdd.setOnClickListener {
            val i = Intent(this, CreateAddressDetailActivity::class.java)
            i.putExtra("count", adapter.adapterItemCount)
            startActivityForResult(i, REFRESH)
        }

        if (isSelect) {
            // Single choice: every row's isChoosed becomes true only when its id equals the tapped
            // item's id, and the matching row's data becomes selectAddress. The choose button is
            // shown only when some row matched. Returning false leaves the click unconsumed.
            fastAdapter.onClickListener = { v, adapter, item, position ->
                var isChoosed = false
                for (data in this.adapter.adapterItems) {
                    if (item.id == data.id) {
                        data.isChoosed = true
                    } else {
                        data.isChoosed = false
                    }
                    if (data.isChoosed) {
                        selectAddress = data.addressData
                        isChoosed = true
                    }
                }
                fastAdapter.notifyAdapterDataSetChanged()
                if (isChoosed) {
                    binding.buttonChooseAddress.visibility = View.VISIBLE
                } else {
                    binding.buttonChooseAddress.visibility = View.GONE
                }
                false
            }

            binding.buttonChooseAddress.setOnClickListener {
                // An address with no district cannot be returned. The prompt's confirm action
                // dismisses the dialog and opens that address in the update screen instead.
                if (selectAddress?.district == null) {
                    this@UserAddressesActivity.showPrompt(
                        getString(R.string.text_confirmation),
                        "Alamat yang dipilih tidak lengkap. Mohon lengkapi terlebih dahulu."
                    ) {
                        getDialog()?.dismiss()
                        openEditAddress(selectAddress!!)
                    }
                } else {
                    // The caller receives RESULT_OK with isFinish = true and the chosen Address as
                    // a Serializable extra.
                    val intent = Intent()
                    intent.putExtra("isFinish", true)
                    intent.putExtra("selectAddress", selectAddress)
                    this.setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    fun openEditAddress(addressData: Address) {
        // Sends the address and the fromSetting flag. The REFRESH code makes a finished edit
        // reload the list.
        val i = Intent(this, UpdateAddressDetailActivity::class.java)
        i.putExtra("address", addressData)
        i.putExtra("fromSetting", fromSetting)
        startActivityForResult(i, REFRESH)
    }

    /**
     * Builds a two-row bottom sheet for one address. The rows are told apart only by position: 0
     * asks to make the address primary and 1 asks to delete it.
     */
    fun showDialogMoreOption(id_address: Int) {
        val bottomDialog = BottomSheetDialog(this)
        val v = CustomDialogMoreBinding.inflate(layoutInflater)
        bottomDialog.setContentView(v.root)

        val adapter = ItemAdapter<AdapterMoreOption>()
        val fastAdapter = FastAdapter.with(adapter)

        v.revListData.layoutManager = LinearLayoutManager(this)
        v.revListData.adapter = fastAdapter
        v.revListData.isNestedScrollingEnabled = false

        val mData = AdapterMoreOption(this)
        // The id is taken from the count before each add: 0 + 1 = 1 here, then 1 + 1 = 2 for the
        // delete row.
        mData.id = (adapter.adapterItemCount + 1).toLong()
        mData.icon = null
        mData.title = "Jadikan Utama"

        adapter.add(mData)

        val mDataDelete = AdapterMoreOption(this)
        mDataDelete.id = (adapter.adapterItemCount + 1).toLong()
        mDataDelete.icon = null
        mDataDelete.title = "Hapus Alamat"

        adapter.add(mDataDelete)

        // The sheet closes first. The chosen action runs only after the user confirms the prompt,
        // whose callback dismisses that prompt through getDialog.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            bottomDialog.dismiss()
            when (position) {
                0 -> {
                    this.showPrompt(getString(R.string.text_confirmation), "Jadikan alamat ini sebagai alamat utama") {
                        getDialog()!!.dismiss()
                        setPrimaryAddress(id_address)
                    }
                }
                1 -> {
                    this.showPrompt(getString(R.string.text_confirmation), "Apakah kamu yakin menghapus alamat ini") {
                        getDialog()!!.dismiss()
                        deleteAddress(id_address)
                    }
                }
            }
            false
        }

        bottomDialog.show()
        // The transparent background is applied after show; the !! throws if the dialog has no
        // window.
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Fetches all addresses. The retry listener passed to handleLoadFailure calls this method
     * again, and cancel only closes the dialog.
     */
    fun getAddress() {
        showLoading()
        val listenerRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            getAddress()
        }

        val listenerCancel = View.OnClickListener { getDialog()!!.dismiss() }

        // The token is sent with a "bearer " prefix; token!! throws if no token was stored.
        callbackGetAddresses = service.getAddresses(
            "bearer " + token!!.data
        )
        callbackGetAddresses!!.enqueue(object : Callback<AddressSchema?> {
            override fun onResponse(call: Call<AddressSchema?>, response: Response<AddressSchema?>) {
                // The dialog from getDialog is dismissed before any branch, so both success and
                // error paths run without it.
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val data = response.body()!!
                    // A 2xx HTTP reply still carries its own statusCode. Only 200 fills the list;
                    // any other code shows the server message.
                    when (data.statusCode) {
                        200 -> {
                            loadData(data.data!!)
                        }
                        else -> {
                            showCustomSnackbar(this@UserAddressesActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                } else {
                    // For non-2xx replies, the text shown comes from Util.parseError.
                    showCustomSnackbar(this@UserAddressesActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<AddressSchema?>, t: Throwable) {
                getDialog()!!.dismiss()
                // Network or cancellation failures go to handleLoadFailure with the retry and
                // cancel listeners.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    /**
     * Sends an Address with only its id set. On success the rows are updated in place, with no new
     * fetch.
     */
    fun setPrimaryAddress(id_address: Int) {
        showLoading()
        val listenerRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            setPrimaryAddress(id_address)
        }

        val listenerCancel = View.OnClickListener { getDialog()!!.dismiss() }

        val address = Address()
        address.id = id_address.toString()

        callbackSetPrimaryUserAddress = service.setUserPrimaryAddress(
            "bearer " + token!!.data,
                address
        )
        callbackSetPrimaryUserAddress?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val data = response.body()!!
                    when (data.statusCode) {
                        200 -> {
                            for (i in 0 until adapter.adapterItemCount) {
                                val mData = adapter.getAdapterItem(i)
                                // Only the row whose id equals id_address becomes primary. For
                                // example, id_address 7 gives row 7 true and all others false.
                                if (mData.id != null && mData.id!! == id_address) mData.isPrimary = true else mData.isPrimary = false
                            }

                            fastAdapter.notifyAdapterDataSetChanged()
                        }
                        else -> {
                            showCustomSnackbar(this@UserAddressesActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@UserAddressesActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                getDialog()!!.dismiss()
                // The retry listener repeats the same request with the same id.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    /**
     * Sends an Address with only its id set. On a 200 status the whole list is fetched again, and
     * loadData clears the old rows first.
     */
    fun deleteAddress(id_address: Int) {
        showLoading()
        val listenerRetry = View.OnClickListener {
            getDialog()!!.dismiss()
            deleteAddress(id_address)
        }

        val listenerCancel = View.OnClickListener { getDialog()!!.dismiss() }

        val address = Address()
        address.id = id_address.toString()

        callbackDeleteUserAddress =  service.deleteUserAddress(
            "bearer " + token!!.data,
            address
        )
        callbackDeleteUserAddress?.enqueue(object : Callback<GeneralSchema?> {
            override fun onResponse(call: Call<GeneralSchema?>, response: Response<GeneralSchema?>) {
                getDialog()!!.dismiss()

                if (response.isSuccessful) {
                    val data = response.body()!!
                    when (data.statusCode) {
                        200 -> {
                          // A reload, rather than removing one row, keeps the list matched to the
                          // server, including the primary flag and the empty-list redirect.
                          getAddress()
                        }
                        else -> {
                            showCustomSnackbar(this@UserAddressesActivity, binding.root, data.message!!, true, 10)
                        }
                    }
                } else {
                    showCustomSnackbar(this@UserAddressesActivity, binding.root, Util.parseError(response)!!, true, 10)
                }
            }

            override fun onFailure(call: Call<GeneralSchema?>, t: Throwable) {
                getDialog()!!.dismiss()
                // The retry listener repeats the delete for the same id.
                handleLoadFailure(t, listenerRetry, listenerCancel)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is fetched again only for REFRESH results that are RESULT_OK and carry isFinish
        // = true. The data!! throws if an OK result arrives without an intent.
        if (requestCode == REFRESH && resultCode == Activity.RESULT_OK) {
            val isFinish = data!!.getBooleanExtra("isFinish", false)
            if (isFinish) getAddress()
        }
    }
}
