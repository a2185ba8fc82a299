/*
 * Lets the user pick at most one commodity role, one category and one province as directory
 * filters, shown as three chip lists, and returns the picks to the caller as result extras.
 * Starting selections arrive as intent extras. Roles and categories come from the API, and
 * provinces come from Realm, or from the API when the table is empty; each arrival rebuilds its
 * chip list with the chosen entry first. Picker screens opened for a full list report their pick
 * back through onActivityResult. When opened from home, the user's address and product or role
 * data are fetched to preselect a province and a category, and two already-loaded flags stop those
 * lookups from repeating.
 */
package id.ixdanex.app.module.directory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterListDirectoryFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityFilterDirectoryBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.ProvinceSerializable
import id.ixdanex.app.model.User
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.model.schema.CategorySchema
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.model.schema.UserAddressSchema
import id.ixdanex.app.model.schema.role.CommodityRoleSchema
import id.ixdanex.app.model.schema.role.UserRoleSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import io.realm.Realm

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterDirectoryActivity : BaseActivity() {

    lateinit var binding: ActivityFilterDirectoryBinding
    lateinit var service: APIHelper
    /**
     * Opened in initConfig and closed in onDestroy; initProvince and getProvince read and write
     * Province rows through it.
     */
    lateinit var realm: Realm

    /**
     * Each section has an ItemAdapter holding its chip items and a FastAdapter wrapping it for a
     * RecyclerView. All six are created in initConfig before any load method can run, because
     * checkButtonFilter reads all three item counts.
     */
    lateinit var adapter_role: ItemAdapter<AdapterListDirectoryFilter>
    lateinit var fastAdapterRole: FastAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_category: ItemAdapter<AdapterListDirectoryFilter>
    lateinit var fastAdapterCategory: FastAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_location: ItemAdapter<AdapterListDirectoryFilter>
    lateinit var fastAdapterLocation: FastAdapter<AdapterListDirectoryFilter>

    /**
     * Pending Retrofit calls are kept so onDestroy can cancel them, and so chip clicks can cancel
     * the preset lookups whose callbacks would otherwise overwrite the user's choice.
     */
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetCommodityRole: Call<CommodityRoleSchema>? = null
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetUserAddress: Call<UserAddressSchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null

    /**
     * Sent as a bearer header with every authenticated request below.
     */
    var token: String? = null
    /**
     * True when the caller passes isFromHome; it turns on the analytics events and the category
     * and province preset lookups.
     */
    var isFromHome = false
    /**
     * Set once a category has been preset from the user's data or picked by a click.
     * loadFilterCategory then stops starting getMyProduct, which would otherwise run again each
     * time the category list is rebuilt.
     */
    var isAlreadyLoadedCategoryUser = false
    /**
     * Set once a province has been preset from the user's address or picked by a click;
     * loadFilterProvince then stops starting getUserAddress again.
     */
    var isAlreadyLoadedProvinceUser = false
    var loginUser: User? = null

    /**
     * Request codes for the three full-list picker screens, matched in onActivityResult.
     */
    var CODE_FILTER_ROLE: Int = 100
    var CODE_FILTER_CATEGORY: Int = 101
    var CODE_FILTER_PROVINCE: Int = 102

    /**
     * Current selection per section. An id of -1 means nothing is selected, and the matching name
     * is used for the chip when the id is missing from the fetched list.
     */
    var newrole_id: Long = -1L
    var newrole_name: String? = null
    var category_id: Long = -1L
    var category_name: String? = null
    var province_id: Long = -1L
    var province_name: String? = null

    /**
     * Full lists as last loaded. They stay null until data arrives, and each loadFilter method
     * leaves its chips untouched while its list is null or empty.
     */
    var arr_category: ArrayList<Category>? = null
    var arr_role: ArrayList<CommodityRole>? = null
    var arr_province: ArrayList<id.ixdanex.app.model.Province>? = null
    /**
     * Received under arr_role and handed back on confirm; within this class only resetFilter
     * changes it.
     */
    var selected_arr_role: ArrayList<CommodityRole> = ArrayList()

    /**
     * initConfig must run before initUI. It creates the adapters that initUI attaches to the
     * RecyclerViews, and it starts the loads whose callbacks write to binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterDirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /**
     * When opened from home, records the on_back_directory_from_home event before closing. No
     * result is set on this path, so the caller gets no filter values.
     */
    override fun onBackPressed() {
        if (isFromHome) {
            Util.sendDataToInsider(this, "on_back_directory_from_home")
        }
        super.onBackPressed()
    }

    /**
     * Cancels every pending request before closing Realm. No callback is then left to rebuild
     * chips on a destroyed screen or, for provinces, to open a transaction on the closed Realm.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (callbackGetProvince != null) callbackGetProvince!!.cancel()
        if (callbackGetCommodity != null) callbackGetCommodity!!.cancel()
        if (callbackGetCommodityRole != null) callbackGetCommodityRole!!.cancel()
        if (callbackGetUserAddress != null) callbackGetUserAddress!!.cancel()
        if (callbackGetProducts != null) callbackGetProducts!!.cancel()
        if (callbackGetUserRole != null) callbackGetUserRole!!.cancel()
        realm.close()
    }

    /**
     * Reads the starting selection from the intent, sets up the shared state, then starts loading
     * all three sections. Role, category and province ids default to -1 when their extra is
     * absent.
     */
    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        newrole_id = intent.getLongExtra("newrole_id", -1)
        newrole_name = intent.getStringExtra("newrole_name")
        category_id = intent.getLongExtra("category_id", -1)
        category_name = intent.getStringExtra("category_name")
        province_id = intent.getLongExtra("province_id", -1)
        province_name = intent.getStringExtra("province_name")

        // The role list extra is used only when present, and a failed cast leaves the empty list
        // in place instead of crashing.
        try {
            if (intent.getSerializableExtra("arr_role") != null) {
                selected_arr_role = intent.getSerializableExtra("arr_role") as ArrayList<CommodityRole>
            }
        }  catch (e: Exception) { }

        isFromHome = intent.getBooleanExtra("isFromHome", false)

        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        // Realm must be open before initProvince below, which queries it synchronously.
        realm = Realm.getDefaultInstance()

        // All adapters exist before any load starts. initProvince may call loadFilterProvince at
        // once, and that reaches checkButtonFilter, which reads every adapter.
        adapter_location = ItemAdapter<AdapterListDirectoryFilter>()
        fastAdapterLocation = FastAdapter.with(adapter_location)

        adapter_role = ItemAdapter<AdapterListDirectoryFilter>()
        fastAdapterRole = FastAdapter.with(adapter_role)

        adapter_category = ItemAdapter<AdapterListDirectoryFilter>()
        fastAdapterCategory = FastAdapter.with(adapter_category)

        // Provinces may load synchronously from Realm. Categories and roles always come from the
        // network and fill in later through their callbacks.
        initProvince()
        getCommodity()
        getRole()
    }

    /**
     * Each list lays its chips out left to right and wraps them onto new rows through its own
     * flexbox layout manager. With item animators off, the clear-and-rebuild done by the
     * loadFilter methods redraws without change animations.
     */
    override fun initUI() {
        val flexboxLayoutManagerRole = FlexboxLayoutManager(this)
        flexboxLayoutManagerRole.flexDirection = FlexDirection.ROW
        flexboxLayoutManagerRole.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManagerRole.alignItems = AlignItems.STRETCH

        val flexboxLayoutManagerCategory = FlexboxLayoutManager(this)
        flexboxLayoutManagerCategory.flexDirection = FlexDirection.ROW
        flexboxLayoutManagerCategory.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManagerCategory.alignItems = AlignItems.STRETCH

        val flexboxLayoutManagerLocation = FlexboxLayoutManager(this)
        flexboxLayoutManagerLocation.flexDirection = FlexDirection.ROW
        flexboxLayoutManagerLocation.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManagerLocation.alignItems = AlignItems.STRETCH

        binding.revListRole.layoutManager = flexboxLayoutManagerRole
        binding.revListRole.adapter = fastAdapterRole
        binding.revListRole.itemAnimator = null
        binding.revListCategory.layoutManager = flexboxLayoutManagerCategory
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.itemAnimator = null
        binding.revListLocation.layoutManager = flexboxLayoutManagerLocation
        binding.revListLocation.adapter = fastAdapterLocation
        binding.revListLocation.itemAnimator = null
    }

    override fun setListener() {
        binding.buttonBack.setOnClickListener { onBackPressed() }

        // Clicking a role chip toggles it. A selected chip sets the role back to -1; any other
        // chip becomes the single selected role. loadFilterRole then rebuilds the list with the
        // selection first. Returning true tells FastAdapter the click was handled.
        fastAdapterRole.onClickListener = { _, _, item, position ->
            if (item.isSelect) {
                newrole_id = -1
                newrole_name = null
            } else {
                newrole_id = item.id!!
                newrole_name = item.title
            }
            loadFilterRole()
            true
        }

        // Same toggle for categories. It also marks the category as user-set and cancels the
        // pending product and user-role lookups, whose callbacks would otherwise replace the pick
        // with a preset.
        fastAdapterCategory.onClickListener = { _, _, item, position ->
            if (item.isSelect) {
                category_id = -1
                category_name = null
            } else {
                category_id = item.id!!
                category_name = item.title
            }
            isAlreadyLoadedCategoryUser = true
            callbackGetProducts?.cancel()
            callbackGetUserRole?.cancel()
            loadFilterCategory()
            true
        }

        // Same toggle for provinces; marking the province as user-set and cancelling the address
        // lookup keeps a late preset from replacing the pick.
        fastAdapterLocation.onClickListener = { _, _, item, position ->
            if (item.isSelect) {
                province_id = -1
                province_name = null
            } else {
                province_id = item.id!!
                province_name = item.title
            }
            isAlreadyLoadedProvinceUser = true
            callbackGetUserAddress?.cancel()
            loadFilterProvince()
            true
        }

        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                resetFilter()
            }
        })

        // Opens the full role picker with the current role id; the pick comes back through
        // onActivityResult under CODE_FILTER_ROLE.
        binding.buttonShowRole.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                val intent = Intent(this@FilterDirectoryActivity, FilterDirectoryRoleActivity::class.java)
                intent.putExtra("newrole_id", newrole_id)
                startActivityForResult(intent, CODE_FILTER_ROLE)
            }
        })

        // Opens the category picker with the current id; the result arrives under
        // CODE_FILTER_CATEGORY.
        binding.buttonShowCategory.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                val intent = Intent(this@FilterDirectoryActivity, FilterDirectoryCategoryActivity::class.java)
                intent.putExtra("category_id", category_id)
                startActivityForResult(intent, CODE_FILTER_CATEGORY)
            }
        })

        // Opens the province picker with the current id; the result arrives under
        // CODE_FILTER_PROVINCE.
        binding.buttonShowLocation.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                val intent = Intent(this@FilterDirectoryActivity, FilterDirectoryProvinceActivity::class.java)
                intent.putExtra("province_id", province_id)
                startActivityForResult(intent, CODE_FILTER_PROVINCE)
            }
        })

        // Confirms the filter by returning every id and name, plus the role list, with RESULT_OK,
        // then closes. An id of -1 means no filter in that section, and a name may be null.
        binding.buttonShow.setOnClickListener(object : OnSingleClickListener() {
            public override fun onSingleClick(view: View) {
                if (isFromHome) {
                    Util.sendDataToInsider(this@FilterDirectoryActivity, "filter_directory_from_home")
                }
                val output = Intent()
                output.putExtra("newrole_id", newrole_id)
                output.putExtra("newrole_name", newrole_name)
                output.putExtra("category_id", category_id)
                output.putExtra("category_name", category_name)
                output.putExtra("province_id", province_id)
                output.putExtra("province_name", province_name)
                output.putExtra("arr_role", (selected_arr_role as Serializable))

                setResult(RESULT_OK, output)
                finish()
            }
        })
    }

    /**
     * Clears the three ids and the role list, then unchecks every chip in place through setStatus,
     * without rebuilding or reloading any list.
     */
    fun resetFilter() {
        newrole_id = -1
        category_id = -1
        province_id = -1
        selected_arr_role.clear()

        for (item in adapter_role.adapterItems) {
            try {
                item.setStatus(false)
            } catch (e: Exception) {}
        }
        for (item in adapter_category.adapterItems) {
            try {
                item.setStatus(false)
            } catch (e: Exception) {}
        }
        for (item in adapter_location.adapterItems) {
            try {
                item.setStatus(false)
            } catch (e: Exception) {}
        }
    }

    /**
     * Rebuilds the role chips from arr_role. With a role selected, its chip is added first as
     * selected, followed by every other role not already present. With none selected, all roles
     * are added unselected. The unselected passes skip ids 1 and 9, but a selected role with
     * either id still appears first. Example: roles 2, 5 and 7 with newrole_id 5 give chips 5
     * (selected), 2, 7.
     */
    fun loadFilterRole() {
        try {
            if (arr_role != null && arr_role!!.size != 0) {
                adapter_role.clear()
                if (newrole_id != -1L) {
                    for (item in arr_role!!) {
                        if (item.id != null && newrole_id == item.id) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id
                            filter.title = item.name
                            filter.isSelect = true
                            adapter_role.add(filter)
                            break
                        }
                    }
                    // The inner loop compares each role with the chips already added, so the
                    // selected role placed above is not added twice.
                    for (item in arr_role!!) {
                        var isExists = false
                        for (existing in adapter_role.adapterItems) {
                            if (existing.id ==  item.id) {
                                isExists = true
                                break
                            }
                        }
                        if (!isExists && item.id != 1L && item.id != 9L) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id
                            filter.title = item.name
                            filter.isSelect = false
                            adapter_role.add(filter)
                        }
                    }
                } else {
                    for (item in arr_role!!) {
                        if (item.id != 1L && item.id != 9L) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id
                            filter.title = item.name
                            filter.isSelect = false
                            adapter_role.add(filter)
                        }
                    }
                }
            }
            // The section shows only when it has chips; checkButtonFilter then updates the bottom
            // buttons.
            if (adapter_role.adapterItemCount > 0) {
                binding.layoutFilterRole.visibility = View.VISIBLE
            } else {
                binding.layoutFilterRole.visibility = View.GONE
            }
            checkButtonFilter()
        } catch (e: Exception) {}
    }

    /**
     * Rebuilds the category chips from arr_category in the same way as loadFilterRole, with the
     * selected category first, but no ids are excluded. Ids are converted with toLong before
     * comparing with category_id. If chips exist, the screen came from home and no category has
     * been preset or clicked yet, it starts getMyProduct to preselect one.
     */
    fun loadFilterCategory() {
        try {
            if (arr_category != null && arr_category!!.size != 0) {
                adapter_category.clear()
                if (category_id != -1L) {
                    for (item in arr_category!!) {
                        if (item.id != null && item.id!!.toLong() == category_id) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id?.toLong()
                            filter.title = item.name
                            filter.isSelect = true
                            adapter_category.add(filter)
                            break
                        }
                    }
                    // Whenever chips already exist, the inner check is true for the category equal
                    // to category_id. The selected category placed above is therefore not added a
                    // second time.
                    for (item in arr_category!!) {
                        var isExists = false
                        for (existing in adapter_category.adapterItems) {
                            if (item.id != null && item.id!!.toLong() == category_id) {
                                isExists = true
                                break
                            }
                        }
                        if (!isExists) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id?.toLong()
                            filter.title = item.name
                            filter.isSelect = false
                            adapter_category.add(filter)
                        }
                    }
                } else {
                    for (item in arr_category!!) {
                        val filter = AdapterListDirectoryFilter(this)
                        filter.id = item.id?.toLong()
                        filter.title = item.name
                        filter.isSelect = false
                        adapter_category.add(filter)
                    }
                }
            }
            if (adapter_category.adapterItemCount > 0) {
                binding.layoutFilterCategory.visibility = View.VISIBLE
                // The flag stops a loop: getMyProduct and getUserRole set
                // isAlreadyLoadedCategoryUser before calling back into this method.
                if (isFromHome && !isAlreadyLoadedCategoryUser) {
                    getMyProduct()
                }
            } else {
                binding.layoutFilterCategory.visibility = View.GONE
            }
            checkButtonFilter()
        } catch (e: Exception) {}
    }

    /**
     * Rebuilds the province chips from arr_province, with the selected province first, and adds at
     * most 100 unselected chips. The counter keeps counting past the cap but nothing more is
     * added. Example: 150 provinces where province_id matches the 30th give 101 chips: that one,
     * then the first 100 of the other 149. With no selection, the first 100 appear.
     */
    fun loadFilterProvince() {
        // load filter province data
        try {
            if (arr_province != null && arr_province!!.size != 0) {
                adapter_location.clear()
                if (province_id != -1L) {
                    for (item in arr_province!!) {
                        if (item.id != null && item.id!!.toLong() == province_id) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id?.toLong()
                            filter.title = item.name
                            filter.isSelect = true
                            adapter_location.add(filter)
                            break
                        }
                    }
                    // The counter increases only for provinces that pass the duplicate check, so
                    // the selected province does not use up one of the 100 places.
                    var counter = 0
                    for (item in arr_province!!) {
                        var isExists = false
                        for (existing in adapter_location.adapterItems) {
                            if (item.id != null && item.id!!.toLong() == province_id) {
                                isExists = true
                                break
                            }
                        }
                        if (!isExists) {
                            if (counter < 100) {
                                val filter = AdapterListDirectoryFilter(this)
                                filter.id = item.id?.toLong()
                                filter.title = item.name
                                filter.isSelect = false
                                adapter_location.add(filter)
                            }
                            counter += 1
                        }
                    }
                } else {
                    var counter = 0
                    for (item in arr_province!!) {
                        if (counter < 100) {
                            val filter = AdapterListDirectoryFilter(this)
                            filter.id = item.id?.toLong()
                            filter.title = item.name
                            filter.isSelect = false
                            adapter_location.add(filter)
                        }
                        counter += 1
                    }
                }
            }
        } catch (e: Exception) { }

        // Unlike the role and category versions, this block sits outside the try, so visibility
        // and buttons update even if building the chips threw.
        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
            // Preselects the user's province from their address. getUserAddress sets
            // isAlreadyLoadedProvinceUser before calling back here, which stops a second request.
            if (isFromHome && !isAlreadyLoadedProvinceUser) {
                getUserAddress()
            }
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * Hides the location section, then copies the Province rows stored in Realm into arr_province
     * and builds the chips at once. If the table is empty, it fetches provinces from the API
     * instead. Each row becomes a new Province with only id and name copied, so arr_province holds
     * plain objects rather than Realm results.
     */
    fun initProvince() {
        binding.layoutFilterLocation.visibility = View.GONE
        val provinces = realm.where(id.ixdanex.app.model.Province::class.java).findAll()
        if (provinces.size != 0) {
            if (arr_province == null) arr_province = ArrayList()
            for (province in provinces) {
                val prov = id.ixdanex.app.model.Province()
                prov.id = province.id
                prov.name = province.name
                arr_province!!.add(prov)
            }
            loadFilterProvince()
        } else {
            getProvince()
        }
    }

    /**
     * Appends up to five province chips to adapter_location without clearing it. The source is
     * Realm when isFromDb is true, otherwise arr_provinces, and in both cases the full list ends
     * up in arr_province. If the selected province is not among those five, a selected chip built
     * from province_id and province_name goes to the front. Example: province_id matches the
     * eighth province, so five unselected chips are added, then the selected chip at index 0,
     * giving six.
     */
    fun loadProvince(isFromDb: Boolean = false, arr_provinces: ArrayList<id.ixdanex.app.model.Province>?) {
        var flag = 0
        var count = 0
        if (isFromDb) {
            if (arr_province == null) arr_province = ArrayList()
            val provinces = realm.where(id.ixdanex.app.model.Province::class.java).findAll()
            for (province in provinces) {
                val prov = id.ixdanex.app.model.Province()
                prov.id = province.id
                prov.name = province.name
                arr_province!!.add(prov)

                // count covers every row, so only the first five become chips while arr_province
                // still receives them all.
                if (count < 5) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = province.id?.toLong()
                    filter.title = province.name
                    filter.isSelect = false
                    if (province_id != -1L && province.id != null) {
                        if (province.id?.toLong() == province_id) {
                            filter.isSelect = true
                            flag = 1
                        }
                    }
                    adapter_location.add(filter)
                }
                count += 1
            }
        } else {
            // The !! requires arr_provinces to be non-null whenever isFromDb is false.
            arr_province = arr_provinces!!
            count = 0
            for (item in arr_provinces) {
                if (count < 5) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = item.id?.toLong()
                    filter.title = item.name
                    filter.isSelect = false
                    if (province_id != -1L && item.id != null) {
                        if (item.id?.toLong() == province_id) {
                            filter.isSelect = true
                            flag = 1
                        }
                    }
                    adapter_location.add(filter)
                }
                count += 1
            }
        }
        if (flag == 0 && province_id != -1L) {
            val filter = AdapterListDirectoryFilter(this)
            filter.id = province_id
            filter.title = province_name
            filter.isSelect = true
            adapter_location.add(0, filter)
        }

        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
            // From home, this always requests the user's address, without checking
            // isAlreadyLoadedProvinceUser.
            if (isFromHome) {
                getUserAddress()
            }
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * Appends one chip for each category in the given list and marks the one equal to category_id.
     * If none matches and a category is set, a selected chip built from category_id and
     * category_name is put first. The list is not stored in arr_category, and adapter_category is
     * not cleared first.
     */
    fun loadCategory(arr_category: ArrayList<Category>?) {
        var flag = 0
        if (arr_category != null) {
            for (item in arr_category) {
                val filter = AdapterListDirectoryFilter(this)
                filter.id = item.id?.toLong()
                filter.title = item.name
                filter.isSelect = false
                if (category_id != -1L && item.id != null) {
                    if (item.id?.toLong() == category_id) {
                        filter.isSelect = true
                        flag = 1
                    }
                }
                adapter_category.add(filter)
            }
        }

        if (flag == 0 && category_id != -1L) {
            val filter = AdapterListDirectoryFilter(this)
            filter.id = category_id
            filter.title = category_name
            filter.isSelect = true
            adapter_category.add(0, filter)
        }

        if (adapter_category.adapterItemCount > 0) {
            binding.layoutFilterCategory.visibility = View.VISIBLE
            // From home, this calls getMyProduct whenever chips exist, without checking
            // isAlreadyLoadedCategoryUser.
            if (isFromHome) {
                getMyProduct()
            }
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * Appends role chips from the given list, skipping ids 1 and 9, and marks the one equal to
     * newrole_id. If none matches and a role is set, a selected chip built from newrole_id and
     * newrole_name is put first. The list is not stored in arr_role.
     */
    fun loadRole(arr_role: ArrayList<CommodityRole>?) {
        var flag = 0
        if (arr_role != null) {
            for (item in arr_role) {
                if (item.id != 1L && item.id != 9L) {
                    val filter = AdapterListDirectoryFilter(this)
                    filter.id = item.id
                    filter.title = item.name
                    filter.isSelect = false
                    if (newrole_id != -1L && item.id != null) {
                        if (item.id == newrole_id) {
                            filter.isSelect = true
                            flag = 1
                        }
                    }
                    adapter_role.add(filter)
                }
            }
        }

        if (flag == 0 && newrole_id != -1L) {
            val filter = AdapterListDirectoryFilter(this)
            filter.id = newrole_id
            filter.title = newrole_name
            filter.isSelect = true
            adapter_role.add(0, filter)
        }

        if (adapter_role.adapterItemCount > 0) {
            binding.layoutFilterRole.visibility = View.VISIBLE
        } else {
            binding.layoutFilterRole.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * When all three lists are empty, the confirm button is removed from the layout and reset
     * becomes INVISIBLE, which hides it but keeps its space. Otherwise both are shown.
     */
    fun checkButtonFilter() {
        if (adapter_role.adapterItemCount <= 0 && adapter_category.adapterItemCount <= 0 && adapter_location.adapterItemCount <= 0) {
            binding.buttonShow.visibility = View.GONE
            binding.buttonReset.visibility = View.INVISIBLE
        } else {
            binding.buttonShow.visibility = View.VISIBLE
            binding.buttonReset.visibility = View.VISIBLE
        }
    }

    /**
     * Applies a pick from a picker screen. Each branch first resets its id to -1 and sets it only
     * when the result carries a real id, so a returned -1 clears that section. Each chip in the
     * matching list is then checked or unchecked in place, depending on whether its id equals the
     * returned id. If no chip matches a real id, a selected chip is inserted at the front. Results
     * other than RESULT_OK, and null data, change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_FILTER_ROLE) {
                if (data != null) {
                    newrole_id = -1
                    val role_id = data.getLongExtra("newrole_id", -1)
                    val role_name = data.getStringExtra("newrole_name")
                    if (role_id != -1L) {
                        newrole_id = role_id
                        newrole_name = role_name
                    }
                    var isExists = false
                    for (item in adapter_role.adapterItems) {
                        if (item.id != null && role_id == item.id) {
                            try {
                                item.setStatus(true)
                            } catch (e: Exception) {}
                            isExists = true
                        } else {
                            try {
                                item.setStatus(false)
                            } catch (e: Exception) {}
                        }
                    }
                    // A picked role with no chip, say id 42, gets a new selected chip at index 0,
                    // built from the returned name.
                    if (!isExists && role_id != -1L) {
                        val filter = AdapterListDirectoryFilter(this)
                        filter.id = role_id
                        filter.title = role_name
                        filter.isSelect = true
                        adapter_role.add(0, filter)
                    }
                }
            } else if (requestCode == CODE_FILTER_CATEGORY) {
                if (data != null) {
                    category_id = -1
                    val cat_id = data.getLongExtra("category_id", -1)
                    val cat_name = data.getStringExtra("category_name")
                    if (cat_id != -1L) {
                        category_id = cat_id
                        category_name = cat_name
                    }
                    var isExists = false
                    for (item in adapter_category.adapterItems) {
                        if (item.id != null && cat_id == item.id) {
                            try {
                                item.setStatus(true)
                            } catch (e: Exception) {}
                            isExists = true
                        } else {
                            try {
                                item.setStatus(false)
                            } catch (e: Exception) {}
                        }
                    }
                    if (!isExists && cat_id != -1L) {
                        val filter = AdapterListDirectoryFilter(this)
                        filter.id = cat_id
                        filter.title = cat_name
                        filter.isSelect = true
                        adapter_category.add(0, filter)
                    }
                }
            } else if (requestCode == CODE_FILTER_PROVINCE) {
                if (data != null) {
                    province_id = -1
                    val prov_id = data.getLongExtra("province_id", -1)
                    val prov_name = data.getStringExtra("province_name")
                    if (prov_id != -1L) {
                        province_id = prov_id
                        province_name = prov_name
                    }
                    var isExists = false
                    // Unlike the role and category branches, the matching province chip is also
                    // moved to the front. Example: chips A, B and C with C returned become C, A,
                    // B, and only C is checked.
                    if (adapter_location.adapterItemCount != 0) {
                        try {
                            val iterator = adapter_location.adapterItems.iterator()
                            var matched: AdapterListDirectoryFilter? = null
                            while (iterator.hasNext()) {
                                val item = iterator.next()
                                if (item.id != null && prov_id == item.id) {
                                    isExists = true
                                    item.setStatus(true)
                                    matched = item
                                } else {
                                    item.setStatus(false)
                                }
                            }
                            if (matched != null) {
                                // The chip is removed by its current index and reinserted at 0;
                                // this runs after the loop so the list is not changed while being
                                // iterated.
                                adapter_location.remove(adapter_location.adapterItems.indexOf(matched))
                                adapter_location.add(0, matched)
                            }
                        } catch (e: Exception) {}
                    }
                    if (!isExists && prov_id != -1L) {
                        val filter = AdapterListDirectoryFilter(this)
                        filter.id = prov_id
                        filter.title = prov_name
                        filter.isSelect = true
                        adapter_location.add(0, filter)
                    }
                }
            }
        }
    }

    /**
     * Fetches all provinces. On HTTP success with statusCode 200 and non-null data, it keeps the
     * list in arr_province, replaces the stored Province rows and rebuilds the chips. Failures and
     * other status codes leave the section hidden, as initProvince left it.
     */
    fun getProvince() {
        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        val provinces = schema.data
                        if (provinces != null) {
                            // save to db
                            arr_province = provinces
                            // open db transaction, save, close transaction
                            realm.beginTransaction()
                            // Deleting before inserting drops stored provinces the server no
                            // longer returns. Both steps sit inside one transaction, so they
                            // commit together.
                            realm.delete(id.ixdanex.app.model.Province::class.java)
                            realm.insertOrUpdate(provinces)
                            realm.commitTransaction()

                            loadFilterProvince()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {}
        })
    }

    /**
     * Hides the category section, then requests categories with the arguments top, false and 1. A
     * 200 response with a non-empty list becomes arr_category and is turned into chips; any
     * failure leaves the section hidden.
     */
    fun getCommodity() {
        binding.layoutFilterCategory.visibility = View.GONE

        callbackGetCommodity = service.getCategory("top", false, 1)
        callbackGetCommodity!!.enqueue(object : Callback<CategorySchema> {
            override fun onResponse(call: Call<CategorySchema>, response: Response<CategorySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!
                    if (schema.statusCode != null && schema.statusCode == 200) {
                        if (schema.data.size != 0) {
                            arr_category = schema.data
                            loadFilterCategory()
                        }
                    }
                }
            }
            override fun onFailure(call: Call<CategorySchema>, t: Throwable) {}
        })
    }

    /**
     * Hides the role section and requests commodity roles with the bearer token. A 200 response
     * with a non-empty list fills arr_role and rebuilds the chips; failures leave the section
     * hidden.
     */
    fun getRole() {
        binding.layoutFilterRole.visibility = View.GONE

        callbackGetCommodityRole = service.getCommodityRole("bearer $token")
        if (callbackGetCommodityRole != null) {
            callbackGetCommodityRole!!.enqueue(object : retrofit2.Callback<CommodityRoleSchema> {
                override fun onResponse(call: Call<CommodityRoleSchema>, response: Response<CommodityRoleSchema>) {
                    if (response.isSuccessful) {
                        val schema: CommodityRoleSchema = response.body()!!
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            if (schema.data.size != 0) {
                                arr_role = schema.data
                                loadFilterRole()
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<CommodityRoleSchema>, t: Throwable) {}
            })
        }
    }

    /**
     * Reads the logged-in user's address. When it has a province id, that province becomes the
     * selection and the chips are rebuilt with it first. isAlreadyLoadedProvinceUser is set before
     * loadFilterProvince, so the rebuild does not start this request again. If converting the id
     * to a number throws, province_id and province_name stay as they were.
     */
    fun getUserAddress() {
        callbackGetUserAddress = service.getUserAddress("bearer $token", loginUser?.username.toString())
        if (callbackGetUserAddress != null) {
            callbackGetUserAddress!!.enqueue(object : Callback<UserAddressSchema> {
                override fun onResponse(call: Call<UserAddressSchema>, response: Response<UserAddressSchema>) {
                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            if (schema.data != null) {
                                val address_district = schema.data!!.regency?.name
                                val address_state = schema.data!!.province?.name
                                val id_address_state = schema.data!!.province?.id

                                val province = ProvinceSerializable()
                                province.id = id_address_state
                                province.name = address_state

                                if (!Util.isTextEmpty(id_address_state)) {
                                    try {
                                        province_id = id_address_state!!.toLong()
                                        province_name = address_state
                                        isAlreadyLoadedProvinceUser = true
                                        loadFilterProvince()
                                    } catch (e: Exception) {}
                                }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<UserAddressSchema>, t: Throwable) {}
            })
        }
    }

    /**
     * Requests the user's products with the bearer token to preselect a category. It collects each
     * distinct parent category by id, in the order found, makes the first one the selection and
     * rebuilds the category chips. A non-200 status, an empty result, an HTTP error or a network
     * failure falls back to getUserRole. Example: products with parent categories 4, 4 and 7 give
     * the list 4, 7, and category 4 is selected.
     */
    fun getMyProduct() {
        callbackGetProducts = service.getMyProductTimeline("bearer $token", null, 1, null, 0, 5)
        if (callbackGetProducts != null) {
            callbackGetProducts!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
                override fun onResponse(call: Call<ResponseGetListProductQuerySchema>, response: Response<ResponseGetListProductQuerySchema>) {
                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode == null || schema.statusCode != 200) {
                            // load category if status code not 200
                            getUserRole()
                        } else {
                            // load category from product
                            if (schema.data == null || schema.data!!.result == null || schema.data!!.result!!.size == 0) {
                                // load category user if empty
                                getUserRole()
                            } else {
                                try {
                                    val arrCategory: ArrayList<Category> = ArrayList()
                                    for (product in schema.data!!.result!!) {
                                        // Products with no category, or whose category has no
                                        // parent id, are skipped.
                                        if (product.category != null && product.category!!.parent != null && product.category!!.parent!!.id != null) {
                                            var isExists = false
                                            for (item in arrCategory) {
                                                if (item.id == product.category!!.parent!!.id) {
                                                    isExists = true
                                                    break
                                                }
                                            }
                                            if (!isExists) {
                                                val cat = product.category!!.parent!!
                                                arrCategory.add(cat)
                                            }
                                        }
                                    }
                                    // Only the first collected category is used; the subList loop
                                    // runs once.
                                    if (arrCategory.size != 0) {
                                        // load 1 category
                                        for (cat in arrCategory.subList(0, 1)) {
                                            category_id = cat.id!!.toLong()
                                            category_name = cat.name
                                        }
                                        // The flag is set before loadFilterCategory so that call
                                        // does not start this request again.
                                        isAlreadyLoadedCategoryUser = true
                                        loadFilterCategory()
                                    }
                                } catch (e: Exception) { }
                            }
                        }
                    } else {
                        // load user category if failed
                        getUserRole()
                    }
                }

                override fun onFailure(call: Call<ResponseGetListProductQuerySchema>, t: Throwable) {
                    // A chip click cancels this call; skipping the fallback then keeps getUserRole
                    // from replacing the user's pick.
                    if (!call.isCanceled) {
                        // load user category if failed
                        getUserRole()
                    }
                }
            })
        }
    }

    /**
     * Fallback preset that fetches the user's roles and gathers their newcommodity entries,
     * keeping the first entry for each detail id. The first entry's detail becomes the selected
     * category, and the category chips are rebuilt. Entries with no detail are skipped, and an
     * empty result or a failure leaves the selection unchanged. Example: details 3, 3 and 8 across
     * roles reduce to 3 and 8, and category 3 is chosen.
     */
    fun getUserRole() {
        callbackGetUserRole = service.getUserRole("bearer $token")
        if (callbackGetUserRole != null) {
            callbackGetUserRole!!.enqueue(object : Callback<UserRoleSchema> {
                override fun onResponse(call: Call<UserRoleSchema>, response: Response<UserRoleSchema>) {
                    if (response.isSuccessful) {
                        val schema = response.body()!!
                        if (schema.statusCode != null && schema.statusCode == 200) {
                            if (schema.data.size != 0) {
                                val allUserRole = schema.data
                                val arrUserRole: ArrayList<CommodityProfileUser> = ArrayList()
                                try {
                                    for (userRole in allUserRole) {
                                        if (userRole.newcommodity.size != 0) {
                                            for (item in userRole.newcommodity) {
                                                if (item.detail != null) {
                                                    var isExists = false
                                                    for (prod in arrUserRole) {
                                                        if (prod.detail?.id == item.detail?.id) {
                                                            isExists = true
                                                            break
                                                        }
                                                    }
                                                    if (!isExists) {
                                                        arrUserRole.add(item)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) { }

                                try {
                                    if (arrUserRole.size != 0) {
                                        // load 1 category only
                                        for (detail in arrUserRole.subList(0, 1)) {
                                            category_id = detail.detail!!.id!!.toLong()
                                            category_name = detail.detail!!.name
                                        }
                                        // Setting the flag first stops loadFilterCategory from
                                        // starting getMyProduct again.
                                        isAlreadyLoadedCategoryUser = true
                                        loadFilterCategory()
                                    }
                                } catch (e: Exception) { }
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<UserRoleSchema>, t: Throwable) { }
            })
        }
    }

}
