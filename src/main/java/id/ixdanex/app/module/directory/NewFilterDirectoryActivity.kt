/*
 * Lets the user pick at most one role, one category and one province as directory filters and
 * hands the choices back to the screen that opened it. onCreate runs initConfig, which reads the
 * current choices from the launching intent and starts loading data (provinces from the Realm
 * cache or the API, two fixed roles, the category tree from the API); initUI then attaches the
 * adapters to the lists, and setListener wires the taps. Each loader stores its data in an array
 * field and calls a matching loadFilter* method, which rebuilds one adapter with the chosen entry
 * marked as selected and then updates section and button visibility. Choices live in the id and
 * name fields, where -1 means none, and the Show button copies them into the result intent.
 * Pending Retrofit calls are kept in fields so that onDestroy can cancel them before it closes the
 * Realm instance.
 */
package id.ixdanex.app.module.directory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.adapter.AdapterCategoryL1Filter
import id.ixdanex.app.adapter.AdapterListDirectoryFilter
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityNewFilterDirectoryBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.Province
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
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements AdapterCallbackInterface so that the category rows it builds, which are given this
 * activity, can report check changes through onMethodCallback.
 */
class NewFilterDirectoryActivity : BaseActivity(), AdapterCallbackInterface {
    /**
     * Chosen role id, or -1 when none. The id 0 belongs to one of the fixed roles from
     * addStaticRole, so every check compares against -1 only.
     */
    var newrole_id:Long= -1
    var newrole_name:String? = null
    /**
     * Chosen category id, or -1 when none. It is set from the intent, from tree checkboxes through
     * onMethodCallback, or from the user's own products or roles when those lookups run.
     */
    var category_id:Long= -1
    var category_name:String? = null
    /**
     * Chosen province id, or -1 when none. It is set from the intent, from a location tap, or from
     * the user's address in getUserAddress.
     */
    var province_id:Long= -1
    var province_name:String? = null
    /**
     * Gates the events sent through Util.sendDataToInsider and the lookups of the user's own
     * products and address; see initConfig for how it gets its value.
     */
    var isFromHome = false
    /**
     * Sent as "bearer " plus this value on the authorized calls; it can be null when the
     * application holds no token.
     */
    var token:String? = null

    /**
     * Flat category list from getCommodity, rendered by loadFilterCategory into adapter_category.
     */
    var arr_category: ArrayList<Category>? = null
    /**
     * Three-level tree (top level, sub_category, sub_category_detail) from getCategoryAll,
     * rendered by loadFilterCategoryPopup.
     */
    var arr_category_popup: ArrayList<Category>? = null
    /**
     * Role options, filled by addStaticRole and replaced by getRole's response if that runs.
     */
    var arr_role: ArrayList<CommodityRole>? = null
    /**
     * Province options, taken from the Realm cache in initProvince or from getProvince.
     */
    var arr_province: ArrayList<Province>? = null
    /**
     * Roles received through the arr_role extra. They go back in the result unchanged unless
     * resetFilter empties the list.
     */
    var selected_arr_role: ArrayList<CommodityRole> = ArrayList()
    /**
     * Every adapter is created in initConfig before any loader runs, because the loaders and
     * checkButtonFilter read these lateinit fields.
     */
    lateinit var adapter_role: FastItemAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_location: FastItemAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_category: FastItemAdapter<AdapterListDirectoryFilter>
    lateinit var adapter_category_popup: FastItemAdapter<AdapterCategoryL1Filter>
    lateinit var service: APIHelper
    /**
     * Each pending call is stored so onDestroy can cancel it; calling the same loader again
     * overwrites the field.
     */
    var callbackGetProvince: Call<ProvinceSchema>? = null
    var callbackGetCommodity: Call<CategorySchema>? = null
    var callbackGetCommodityRole : Call<CommodityRoleSchema>? = null
    /**
     * Opened in initConfig and closed in onDestroy. getProvince writes to it from Retrofit's
     * callback, which on Android runs on the main thread that opened it.
     */
    lateinit var realm: io.realm.Realm
    lateinit var binding: ActivityNewFilterDirectoryBinding
    var callbackGetUserAddress: Call<UserAddressSchema>? = null
    var callbackGetProducts: Call<ResponseGetListProductQuerySchema>? = null
    var callbackGetUserRole: Call<UserRoleSchema>? = null
    var callbackGetCategoryAll: Call<CategorySchema>? = null
    var loginUser: User?= null
    /**
     * Set once the user's own category has been applied, so loadFilterCategory does not start
     * getMyProduct again and loop.
     */
    var isAlreadyLoadedCategoryUser = false
    /**
     * Set before getUserAddress calls loadFilterProvince, which would otherwise call
     * getUserAddress again.
     */
    var isAlreadyLoadedProvinceUser = false

    override fun onBackPressed() {
        if (isFromHome) {
            // The event is sent only on the home entry path.
            Util.sendDataToInsider(this, "on_back_directory_from_home")
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Cancelling stops callbacks that would touch the binding and the Realm after the screen
        // is gone. Retrofit reports a cancelled call through onFailure, which getMyProduct checks
        // with isCanceled.
        super.onDestroy()
        if (callbackGetProvince != null) {
            callbackGetProvince!!.cancel()
        }
        if (callbackGetCommodity != null) {
            callbackGetCommodity!!.cancel()
        }
        if (callbackGetCommodityRole != null) {
            callbackGetCommodityRole!!.cancel()
        }
        if (callbackGetUserAddress != null) {
            callbackGetUserAddress!!.cancel()
        }
        if (callbackGetProducts != null) {
            callbackGetProducts!!.cancel()
        }
        if (callbackGetUserRole != null) {
            callbackGetUserRole!!.cancel()
        }
        if (callbackGetCategoryAll != null) {
            callbackGetCategoryAll!!.cancel()
        }
        // The isInitialized check covers a destroy that happens before initConfig reaches
        // Realm.getDefaultInstance.
        if (::realm.isInitialized && !realm.isClosed) {
            realm.close()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: initConfig needs binding for the status bar and the loaders, it
        // creates the adapters that initUI attaches, and setListener sets click handlers on those
        // same adapters.
        binding = ActivityNewFilterDirectoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    /*
         * Setup All UI Realted Operation
         */
    override fun initUI() {
        // Role and location lists use flexbox rows so their items wrap onto new lines. The
        // category list uses a vertical LinearLayoutManager because each of its rows holds a
        // top-level category that can expand.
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

        binding.revListRole.layoutManager =  flexboxLayoutManagerRole
        binding.revListRole.adapter = adapter_role
        // Animations are off because every selection rebuilds the whole adapter with clear() and
        // add(). Disabling nested scrolling leaves scrolling to the parent layout.
        binding.revListRole.itemAnimator = null
        binding.revListRole.setNestedScrollingEnabled(false)

        binding.revListCategory.layoutManager =  LinearLayoutManager(this)
        binding.revListCategory.adapter = adapter_category_popup
        binding.revListCategory.itemAnimator = null
        binding.revListCategory.setNestedScrollingEnabled(false)

        binding.revListLocation.layoutManager =  flexboxLayoutManagerLocation
        binding.revListLocation.adapter = adapter_location
        binding.revListLocation.itemAnimator = null
        binding.revListLocation.setNestedScrollingEnabled(false)
    }

    /*
         * Init or Add all event listener from UI Compnents
         */
    override fun setListener() {
        // The back button reuses onBackPressed, so the back event is sent on both paths.
        binding.buttonBack.setOnClickListener { this.onBackPressed() }

        // Tapping the selected role clears the choice and tapping any other role selects it.
        // loadFilterRole then rebuilds the list, which moves the new choice to the front.
        // Returning true marks the click as handled.
        adapter_role.onClickListener = { v, adapter, item: AdapterListDirectoryFilter, position ->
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

        // Same toggle as for roles, applied to the province fields. The rebuild in
        // loadFilterProvince keeps the chosen province first and shows at most 100 others.
        adapter_location.onClickListener = { v, adapter, item: AdapterListDirectoryFilter, position ->
            if (item.isSelect) {
                province_id = -1
                province_name = null
            } else {
                province_id = item.id!!
                province_name = item.title
            }
            loadFilterProvince()
            true
        }

        // Reset changes only this screen's state; nothing goes back to the caller until Show is
        // pressed.
        binding.buttonReset.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                resetFilter()
            }
        })

        binding.buttonShow.setOnClickListener(object : OnSingleClickListener() {
            // Returns every choice as RESULT_OK extras, including -1 ids and null names for the
            // empty ones. arr_role goes back as a serializable ArrayList.
            override fun onSingleClick(v: View?) {
                if(isFromHome) {
                    Util.sendDataToInsider(this@NewFilterDirectoryActivity, "filter_directory_from_home")
                }
                val intent= Intent()
                intent.putExtra("newrole_id", newrole_id)
                intent.putExtra("newrole_name", newrole_name)
                intent.putExtra("category_id", category_id)
                intent.putExtra("category_name", category_name)
                intent.putExtra("province_id", province_id)
                intent.putExtra("province_name", province_name)
                intent.putExtra("arr_role", selected_arr_role)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /*
         * Init or Override everything need to configuration, for instance create instance of object etc.
         */
    override fun initConfig() {
        // Missing extras give -1 ids and null names, which match the "none" values the loaders
        // test for.
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        newrole_id = intent.getLongExtra("newrole_id", -1)
        newrole_name = intent.getStringExtra("newrole_name")
        category_id = intent.getLongExtra("category_id", -1)
        category_name = intent.getStringExtra("category_name")
        province_id = intent.getLongExtra("province_id", -1)
        province_name = intent.getStringExtra("province_name")
        try {
            // An arr_role extra of the wrong type would fail the cast. The catch then keeps the
            // empty default list.
            if (intent.getSerializableExtra("arr_role") != null) {
                selected_arr_role = intent.getSerializableExtra("arr_role") as ArrayList<CommodityRole>
            }
        } catch (e: java.lang.Exception) {

        }
        isFromHome = intent.getBooleanExtra("isFromHome", false)
        // This overrides the value read just above, so the home-only events and the getMyProduct
        // and getUserAddress lookups stay off whatever the caller passed.
        isFromHome = false

        // getAPIHelper is asserted non-null, so a null result stops here before any loader runs.
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
        loginUser = IxdanexApplication.getInstance(this).loginUser
        realm = io.realm.Realm.getDefaultInstance()

        // The adapters must exist before the three loaders below, which fill them and call
        // checkButtonFilter.
        adapter_location = FastItemAdapter<AdapterListDirectoryFilter>()
        adapter_role = FastItemAdapter<AdapterListDirectoryFilter>()
        adapter_category = FastItemAdapter<AdapterListDirectoryFilter>()
        adapter_category_popup = FastItemAdapter<AdapterCategoryL1Filter>()

        // Provinces can fill synchronously from the Realm cache and roles always do, while the
        // category tree arrives later from getCategoryAll.
        initProvince()
        addStaticRole()
        getCategoryAll()
    }

    /**
     * Fills the role options with two fixed entries, ids 0 and 1, and renders them at once without
     * any request.
     */
    fun addStaticRole() {
        arr_role = ArrayList()
        val commodityRole = CommodityRole()
        commodityRole.id = 0
        commodityRole.name = "Penjual"
        arr_role!!.add(commodityRole)

        val commodityRole2 = CommodityRole()
        commodityRole2.id = 1
        commodityRole2.name = "Pembeli"
        arr_role!!.add(commodityRole2)

        loadFilterRole()
    }

    /**
     * Clears the chosen ids and the passed-in role list, then unticks the visible rows in place
     * instead of rebuilding the lists. The nested loops go from each top-level row to its
     * sub-category adapter and then to each child adapter, skipping any nested adapter that is
     * null. A try around each row keeps one failing row from stopping the others.
     */
    fun resetFilter() {
        newrole_id = -1
        category_id = -1
        province_id = -1
        selected_arr_role!!.clear()

        for (item in adapter_role.adapterItems) {
            try {
                item.setStatus(false)
            } catch (e: java.lang.Exception) {

            }
        }

        for (item in adapter_category_popup.adapterItems) {
            try {
                if (item.adapter_sub_category != null) {
                    val sub_category = item.adapter_sub_category!!
                    for (subItem in sub_category.adapterItems) {
                        if (subItem.adapter_child_category != null) {
                            val child_category = subItem.adapter_child_category!!
                            for (childItem in child_category.adapterItems) {
                                childItem.setChecked(false)
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {

            }
        }

        for (item in adapter_location.adapterItems) {
            try {
                item.setStatus(false)
            } catch (e: java.lang.Exception) {

            }
        }
    }

    /**
     * Rebuilds adapter_role from arr_role. When a role is chosen, the matching role is added first
     * and selected, then every other role follows unselected, checked by id against the rows
     * already present. Example: roles 0 and 1 with newrole_id 1 give the order 1 (selected), then
     * 0. With no choice, all roles are added unselected in list order. A null or empty arr_role
     * leaves the adapter unchanged.
     */
    fun loadFilterRole() {
        try {
            if (arr_role != null && arr_role!!.size != 0) {
                adapter_role.clear()
                if (newrole_id != -1.toLong()) {
                    for (item in arr_role!!) {
                        if (newrole_id == item.id) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id
                            list.title = item.name
                            list.isSelect = true
                            adapter_role.add(list)
                            break
                        }
                    }

                    for (item in arr_role!!) {
                        var isAlreadyExists = false
                        for (old in adapter_role.adapterItems) {
                            if (old.id == item.id) {
                                isAlreadyExists = true
                                break
                            }
                        }

                        if (!isAlreadyExists) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id
                            list.title = item.name
                            list.isSelect = false
                            adapter_role.add(list)
                        }
                    }
                } else {
                    for (item in arr_role!!) {
                        val list = AdapterListDirectoryFilter(this)
                        list.id = item.id
                        list.title = item.name
                        list.isSelect = false
                        adapter_role.add(list)
                    }
                }
            }

            // The section is hidden when no roles are shown, and checkButtonFilter then decides
            // whether the buttons appear.
            if (adapter_role.adapterItemCount > 0) {
                binding.layoutFilterRole.visibility = View.VISIBLE
            } else {
                binding.layoutFilterRole.visibility = View.GONE
            }
            checkButtonFilter()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds adapter_category from the flat arr_category in the same way as loadFilterRole, with
     * the chosen category first. When isFromHome is set and the user's own category has not been
     * applied yet, shown rows trigger getMyProduct, which sets category_id and calls back here
     * with the flag set.
     */
    fun loadFilterCategory() {
        try {
            if (arr_category != null && arr_category!!.size != 0) {
                adapter_category.clear()
                if (category_id != -1.toLong()) {
                    for (item in arr_category!!) {
                        if (item.id != null && item.id!!.toLong() == category_id) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id?.toLong()
                            list.title = item.name
                            list.isSelect = true
                            adapter_category.add(list)
                            break
                        }
                    }

                    for (item in arr_category!!) {
                        var isAlreadyExists = false
                        // The loop over existing rows acts only as a non-empty test. Once any row
                        // exists, the entry whose id equals category_id is skipped and every other
                        // entry is added unselected.
                        for (old in adapter_category.adapterItems) {
                            if (item.id != null && item.id!!.toLong() == category_id) {
                                isAlreadyExists = true
                                break
                            }
                        }

                        if (!isAlreadyExists) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id?.toLong()
                            list.title = item.name
                            list.isSelect = false
                            adapter_category.add(list)
                        }
                    }
                } else {
                    for (item in arr_category!!) {
                        val list = AdapterListDirectoryFilter(this)
                        list.id = item.id?.toLong()
                        list.title = item.name
                        list.isSelect = false
                        adapter_category.add(list)
                    }
                }
            }
            if (adapter_category.adapterItemCount > 0) {
                binding.layoutFilterCategory.visibility = View.VISIBLE
                if (isFromHome && !isAlreadyLoadedCategoryUser) {
                    getMyProduct()
                }
            } else {
                binding.layoutFilterCategory.visibility = View.GONE
            }
            checkButtonFilter()
        } catch (e: java.lang.Exception){

        }
    }

    /**
     * Rebuilds the category tree rows. When a category is chosen, it first searches every
     * sub-category's details for a child whose id matches and keeps that sub-category's parent_id,
     * its id and the child id; a later match under another top-level entry replaces an earlier
     * one. The top-level row whose id equals parent_id is then expanded with that sub-category and
     * child preselected. Example: category_id 42 found under sub-category 5 with parent_id 2
     * expands row 2 and marks sub-category 5 and child 42.
     */
    fun loadFilterCategoryPopup() {
        try {
            if (arr_category_popup != null && arr_category_popup!!.size != 0) {
                adapter_category_popup.clear()
                if (category_id != -1.toLong()) {
                    var parent_id: Int? = null
                    var sub_id: Int? = null
                    var child_id: Int? = null
                    for (item in arr_category_popup!!) {
                        // A top-level entry without sub-categories cannot hold the chosen child.
                        if (item.sub_category.size == 0) continue
                        // a match ends the search within this top-level category only
                        var isExists = false
                        for (sub in item.sub_category) {
                            if (sub.sub_category_detail.size == 0) continue
                            for (child in sub.sub_category_detail) {
                                // category_id is converted to Int because the tree's ids are
                                // compared as Int values.
                                if (child.id != null && child.id == category_id.toInt()) {
                                    isExists = true
                                    parent_id = sub.parent_id
                                    sub_id = sub.id
                                    child_id = child.id
                                    break
                                }
                            }

                            if (isExists) break
                        }
                    }

                    for (item in arr_category_popup!!) {
                        val popup = AdapterCategoryL1Filter(this, this)
                        popup.id = item.id
                        popup.title = item.name
                        popup.arr_sub_category = item.sub_category
                        // parent_id comes from the sub-category, so a row expands only when that
                        // value equals the top-level entry's own id.
                        if (parent_id == item.id) {
                            popup.isExpanded = true
                            popup.selected_sub_category_id = sub_id
                            popup.selected_child_category_id = child_id
                        }

                        adapter_category_popup.add(popup)
                    }
                } else {
                    for (item in arr_category_popup!!) {
                        val popup = AdapterCategoryL1Filter(this, this)
                        popup.id = item.id
                        popup.title = item.name
                        popup.arr_sub_category = item.sub_category

                        adapter_category_popup.add(popup)
                    }
                }
            }

            // This shares layoutFilterCategory with loadFilterCategory and loadCategory, so
            // whichever runs last sets its visibility.
            if (adapter_category_popup.adapterItemCount > 0) {
                binding.layoutFilterCategory.visibility = View.VISIBLE
            } else {
                binding.layoutFilterCategory.visibility = View.GONE
            }
            checkButtonFilter()
        } catch (e: Exception) {
        }
    }

    /**
     * Rebuilds adapter_location from arr_province in the same way as loadFilterRole, but adds at
     * most 100 unselected rows after the optional selected one; index_province counts only rows
     * actually added. When isFromHome is set and the user's address has not been applied yet,
     * shown rows trigger getUserAddress, which sets province_id and calls back here with the flag
     * set.
     */
    fun loadFilterProvince() {
        try {
            if (arr_province != null && arr_province!!.size != 0) {
                adapter_location.clear()
                if (province_id != -1.toLong()) {
                    for (item in arr_province!!) {
                        if (item.id != null && item.id!!.toLong() == province_id) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id?.toLong()
                            list.title = item.name
                            list.isSelect = true
                            adapter_location.add(list)
                            break
                        }
                    }
                    var index_province = 0
                    for (item in arr_province!!) {
                        var isAlreadyExists = false
                        for (old in adapter_location.adapterItems) {
                            // As in loadFilterCategory, this skips the entry matching province_id
                            // once any row exists, and it passes every other entry on to the cap
                            // check.
                            if (item.id != null && item.id!!.toLong() == province_id) {
                                isAlreadyExists = true
                                break
                            }
                        }

                        // The cap counts unselected rows only, so with a chosen province up to 101
                        // rows appear.
                        if (!isAlreadyExists && index_province < 100) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id?.toLong()
                            list.title = item.name
                            list.isSelect = false
                            adapter_location.add(list)
                            index_province++
                        }
                    }
                } else {
                    var index_province = 0
                    for (item in arr_province!!) {
                        if (index_province < 100) {
                            val list = AdapterListDirectoryFilter(this)
                            list.id = item.id?.toLong()
                            list.title = item.name
                            list.isSelect = false
                            adapter_location.add(list)
                            index_province++
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Unlike the other loaders, this block sits outside the try, so visibility and buttons
        // still update if the rebuild threw.
        if (adapter_location.adapterItemCount > 0) {
            binding.layoutFilterLocation.visibility = View.VISIBLE
            if (isFromHome && !isAlreadyLoadedProvinceUser) {
                getUserAddress()
            }
        } else {
            binding.layoutFilterLocation.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * Hides the location section until data is ready. Cached provinces are rendered at once; with
     * an empty cache getProvince fetches them, and its response refills the cache.
     */
    fun initProvince() {
        binding.layoutFilterLocation.visibility = View.GONE

        val provinces = realm.where(Province::class.java).findAll()
        if (provinces.size != 0) {
            if (arr_province==null) {
                arr_province= ArrayList()
            }
            for (object_province in provinces) {
                // Copies id and name into a new object, so the list holds no managed Realm
                // objects, which become invalid once realm.close() runs in onDestroy.
                val province = Province()
                province.id = object_province.id
                province.name = object_province.name

                arr_province!!.add(province)
            }
            loadFilterProvince()
        } else {
            getProvince()
        }
    }

    /**
     * Appends rows from the given list to adapter_category without clearing it and selects the row
     * matching category_id. If a category is chosen but none matches, a selected row built from
     * category_id and category_name is inserted at the top so the choice still shows. Example:
     * list [3, 9] with category_id 7 gives rows 7 (selected), 3, 9. Unlike loadFilterCategory, it
     * calls getMyProduct whenever isFromHome is set, without checking isAlreadyLoadedCategoryUser.
     */
    fun loadCategory(arr_category: ArrayList<Category>?) {
        var isAssignExists = false
        if (arr_category != null) {
            for (item in arr_category) {
                val list = AdapterListDirectoryFilter(this)
                list.id = item.id?.toLong()
                list.title = item.name
                list.isSelect = false

                if (category_id != -1.toLong()) {
                    if (item.id != null && item.id!!.toLong() == category_id) {
                        list.isSelect = true
                        isAssignExists = true
                    }
                }

                adapter_category.add(list)
            }
        }
        if (!isAssignExists && category_id != -1.toLong()) {
            val list = AdapterListDirectoryFilter(this)
            list.id = category_id
            list.title = category_name
            list.isSelect = true

            adapter_category.add(0, list)
        }

        if (adapter_category.adapterItemCount > 0) {
            binding.layoutFilterCategory.visibility = View.VISIBLE

            if (isFromHome) {
                getMyProduct()
            }
        } else {
            binding.layoutFilterCategory.visibility = View.GONE
        }
        checkButtonFilter()
    }

    /**
     * Shows both buttons when the role, tree-category or location adapter has rows. When all three
     * are empty, Show is removed from the layout while Reset is only made invisible and keeps its
     * space. adapter_category is not counted.
     */
    fun checkButtonFilter() {
        if(adapter_role.adapterItemCount <= 0 && adapter_category_popup.adapterItemCount <= 0 && adapter_location.adapterItemCount <= 0) {
            binding.buttonShow.visibility = View.GONE
            binding.buttonReset.visibility = View.INVISIBLE
        } else {
            binding.buttonShow.visibility = View.VISIBLE
            binding.buttonReset.visibility = View.VISIBLE
        }
    }

    /**
     * Fetches provinces, replaces the whole cached Province table, then renders. An HTTP error, a
     * statusCode other than 200, null data or a failure is ignored, which leaves the section
     * hidden as initProvince set it.
     */
    fun getProvince() {
        //region LOAD PROVINCE
        val callback= service.getProvince()
        callbackGetProvince = callback
        callback!!.enqueue(object : Callback<ProvinceSchema?> {
            override fun onResponse(call: Call<ProvinceSchema?>, response: Response<ProvinceSchema?>) {
                if (response.isSuccessful) {
                    val result= response.body()!!
                    if (result.statusCode==200) {
                        if (result.data!=null) {
                            val arr= result.data
                            arr_province = arr!!

                            // Delete and insert share one transaction, so a failure cannot leave
                            // the cache half replaced.
                            realm.beginTransaction()
                            realm.delete(Province::class.java)
                            realm.insertOrUpdate(arr)
                            realm.commitTransaction()

                            loadFilterProvince()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ProvinceSchema?>, t: Throwable) {
            }
        })
        //endregion
    }

    /**
     * Hides the category section, requests the flat list with the arguments shown, and on a
     * non-empty 200 result stores it and renders it through loadFilterCategory. Errors are
     * ignored.
     */
    fun getCommodity() {
        //region GET ALL COMMODITIES
        binding.layoutFilterCategory.visibility = View.GONE

        val callback = service.getCategory("top", false, 1)
        callbackGetCommodity = callback
        callback!!.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        if (result.statusCode == 200 && result.data.size != 0) {
                            arr_category = result.data;
                            loadFilterCategory()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {

            }
        })
        //endregion
    }

    /**
     * Hides the role section and requests roles with the bearer token. A non-empty 200 result
     * replaces the fixed roles in arr_role and rebuilds the list; any other outcome leaves the
     * section hidden.
     */
    fun getRole() {
        //region GET ALL ROLE
        binding.layoutFilterRole.visibility = View.GONE

        val callback = service.getCommodityRole("bearer $token")

        callbackGetCommodityRole = callback
        callback?.enqueue(object : Callback<CommodityRoleSchema?> {
            override fun onResponse(call: Call<CommodityRoleSchema?>, response: Response<CommodityRoleSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        if (result.statusCode == 200 && result.data.size != 0) {
                            arr_role = result.data
                            loadFilterRole()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CommodityRoleSchema?>, t: Throwable) {
            }
        })
        //endregion
    }

    /**
     * Looks up the user's address and, if it has a province id, makes that province the chosen
     * one. The id must parse as a Long, and a parse failure is caught, leaving the choice
     * unchanged. The username goes through toString(), so a missing user sends the text "null".
     */
    fun getUserAddress() {
        //region GET USER ADDRESS
        val callback = service.getUserAddress("bearer $token", loginUser?.username.toString())
        callbackGetUserAddress = callback
        callback?.enqueue(object : Callback<UserAddressSchema?> {
            override fun onResponse(call: Call<UserAddressSchema?>, response: Response<UserAddressSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        if (result.data != null) {
                            val data = result.data
                            var regencyname: String? = ""
                            if (data!!.regency != null) {
                                regencyname = data.regency!!.name
                            }
                            val provinceid = data.province?.id
                            val provincename = data.province?.name

                            //LOAD PROVINCE
                            val province = ProvinceSerializable()
                            province.id = provinceid
                            province.name = provincename

                            if (!Util.isTextEmpty(provinceid)) {
                                try {
                                    province_id = provinceid!!.toLong()
                                    province_name = provincename
                                    // The flag is set before loadFilterProvince so that call does
                                    // not start this lookup again.
                                    isAlreadyLoadedProvinceUser = true

                                    loadFilterProvince()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserAddressSchema?>, t: Throwable) {
            }
        })
        //endregion
    }

    /**
     * Derives a category from the user's own products. It collects the distinct parent categories
     * of the returned products in order and takes the first. Example: parents 7, 7, 3 give [7, 3],
     * so category_id becomes 7. An empty result, a statusCode other than 200, an HTTP error or a
     * failure that is not a cancellation falls back to getUserRole.
     */
    fun getMyProduct() {
        //region GET MY PRODUCT
        val callback = service.getMyProductTimeline("bearer $token", null, 1, null, 0, 5)
        callbackGetProducts = callback
        callback?.enqueue(object : Callback<ResponseGetListProductQuerySchema?> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode != null && result.statusCode == 200) {
                        if (result.data != null && result.data!!.result != null && result.data!!.result!!.size != 0) {
                            try {
                                val arr_category = ArrayList<Category>()
                                for (item in result.data!!.result!!) {
                                    // Products without a category, a parent or a parent id are
                                    // skipped. A result made only of such products ends with no
                                    // choice and no fallback.
                                    if (item.category != null && item.category!!.parent != null && item.category!!.parent!!.id != null) {
                                        var isExists = false
                                        for (old in arr_category) {
                                            if (old.id == item.category!!.parent!!.id) {
                                                isExists = true
                                                break
                                            }
                                        }
                                        if (!isExists) {
                                            arr_category.add(item.category!!.parent!!)
                                        }
                                    }
                                }

                                if (arr_category.size != 0) {
                                    // subList(0, 1) visits only the first collected category.
                                    for (item in arr_category.subList(0, 1)) {
                                        category_id = item.id!!.toLong()
                                        category_name = item.name
                                    }
                                    isAlreadyLoadedCategoryUser = true
                                    loadFilterCategory()
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            getUserRole()
                        }
                    } else {
                        getUserRole()
                    }
                } else {
                    getUserRole()
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
                // The cancel from onDestroy arrives here too, and the isCanceled check keeps a
                // closed screen from starting another request.
                if (!call.isCanceled) {
                    getUserRole()
                }
            }
        })
        //endregion
    }

    /**
     * Second source for the user's category. It walks every role's newcommodity entries, keeps
     * those that have a detail, drops later ones whose detail id was already seen, and applies the
     * first entry's detail id and name as the chosen category. Example: detail ids 12, 12, 8 keep
     * [12, 8] and choose 12. Anything other than a non-empty 200 result is ignored.
     */
    fun getUserRole() {
        //region GET USER ROLE
        val callback = service.getUserRole("bearer $token")
        callbackGetUserRole = callback
        callback?.enqueue(object : Callback<UserRoleSchema?> {
            override fun onResponse(call: Call<UserRoleSchema?>, response: Response<UserRoleSchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        if (result.data.size != 0) {
                            val arr = result.data
                            val newcommodities = ArrayList<CommodityProfileUser>()
                            try {
                                for (item in arr) {
                                    if (item.newcommodity.size != 0) {
                                        for (item1 in item.newcommodity) {
                                            if (item1.detail != null) {
                                                var isExists = false
                                                run {
                                                    for (old in newcommodities) {
                                                        if (old.detail?.id == item1.detail?.id) {
                                                            isExists = true
                                                            break
                                                        }
                                                    }
                                                }
                                                if (!isExists) {
                                                    newcommodities.add(item1)
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {

                            }
                            try {
                                if (newcommodities.size != 0) {
                                    for (item in newcommodities.subList(0, 1)) {
                                        // A detail without an id makes !! throw. The catch then
                                        // leaves category_id unchanged and the flag unset.
                                        category_id = item.detail!!.id!!.toLong()
                                        category_name = item.detail!!.name
                                    }

                                    isAlreadyLoadedCategoryUser = true
                                    loadFilterCategory()
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<UserRoleSchema?>, t: Throwable) {
            }
        })
        //endregion
    }

    /**
     * Loads the full category tree for the expandable list. A non-empty 200 result goes into
     * arr_category_popup and is rendered by loadFilterCategoryPopup, which also finds and expands
     * the row of the chosen category. Errors are ignored.
     */
    fun getCategoryAll() {
        //region GET CATEGORY ALL
        val callback = service.getCategoryAll(1)
        callbackGetCategoryAll = callback
        callback?.enqueue(object : Callback<CategorySchema?> {
            override fun onResponse(call: Call<CategorySchema?>, response: Response<CategorySchema?>) {
                if (response.isSuccessful) {
                    val result = response.body()!!
                    if (result.statusCode == 200) {
                        if (result.statusCode == 200 && result.data.size != 0) {
                            arr_category_popup = result.data;
                            loadFilterCategoryPopup()
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CategorySchema?>, t: Throwable) {
            }
        })
        //endregion
    }

    /**
     * Only the three-argument overload reacts; this one and the next do nothing.
     */
    override fun onMethodCallback(type: String) {

    }

    override fun onMethodCallback(type: String, id: Long?) {

    }

    /**
     * Keeps at most one category checked across the whole tree. On "onChecked" it stores the id
     * and name, then unchecks every child row whose id differs, in every sub-category that has a
     * child adapter. "onUnChecked" resets the choice to -1 and a null name.
     */
    override fun onMethodCallback(type: String, id: Long?, name: String?) {
        if (type == "onChecked") {
            if(id!=null) {
                try {
                    category_id= id
                    category_name= name
                    for (item in adapter_category_popup.adapterItems) {
                        if (item.adapter_sub_category!=null) {
                            val sub_category= item.adapter_sub_category!!
                            for (subItem in sub_category.adapterItems) {
                                if (subItem.adapter_child_category!=null) {
                                    val child_category= subItem.adapter_child_category!!
                                    for (childItem in child_category.adapterItems) {
                                        // Rows with a null id are unchecked too, since they cannot
                                        // be the chosen one.
                                        if (childItem.id==null || childItem.id!=id.toInt()) {
                                            childItem.setChecked(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
        } else if (type=="onUnChecked") {
            // A null id leaves the current choice in place.
            if (id!=null) {
                try {
                    category_id= -1
                    category_name=null
                } catch (e: Exception) {

                }
            }
        }
    }
}
