/*
 * Browses a category tree one level at a time, with `page` as the current depth and the two
 * parentBefore lists working as a stack of parent id and name for each depth. initUI shows depth 1
 * under parent 0 and seeds both lists at index 0. changeFragment swaps in a new CategoryFragment
 * and pushes a parent only when the stack is shorter than the new depth. Back pops one level, or
 * finishes at depth 1.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle

import androidx.fragment.app.Fragment

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityCategoryBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class CategoryActivity : BaseActivity() {
    private lateinit var binding: ActivityCategoryBinding
    var fragmentMain : Fragment? = null
    var partnerId: String? = null
    /**
     * Starts at 1 to match the depth that initUI shows first.
     */
    private var page : Int = 1
    var max : Int = 2
    var parentBeforeId : ArrayList<Int> = arrayListOf()
    var parentBeforeName : ArrayList<String> = arrayListOf()
    var search : String = ""
    var isChoose : Boolean = true
    var isPartnerAgent: Boolean = true
    var listCategory : ArrayList<Category> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initConfig() {
        isChoose =  intent.getBooleanExtra("isChoose",false)
        isPartnerAgent = intent.getBooleanExtra("isPartnerAgent",false)
        partnerId = intent.getStringExtra("partnerId")
        Log.d("OkCheck","isPartnerAgent:"+isPartnerAgent)
        initUI()
    }

    override fun onBackPressed() {
        if (page == 1){
            finish()
        } else {
            // Trace from page 3 with stack size 3: index 2 is removed, leaving size 2, then depth
            // 2 is shown with the entries at index 1. The size check in changeFragment stops that
            // parent from being pushed again.
            parentBeforeId.removeAt(page-1)
            parentBeforeName.removeAt(page-1)
            changeFragment(page-1,parentBeforeId[page-2],parentBeforeName[page-2],search)
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = "Semua Kategori"

        Util.setStatusBarColor(this, "#ffffff", binding.root)

        fragmentMain = getCategoryFragment(1,0,"")
        parentBeforeId.add(0)
        parentBeforeName.add("")

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentLayout, fragmentMain!!)
        transaction.commit()

        setListener()
    }

    override fun setListener() {
        // The toolbar button runs the same stack logic as the system back press.
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

    }

    fun getCategoryFragment(type : Int, parentId : Int, parentName : String) : Fragment {
        // The fragment gets the activity's current search field, not a parameter.
        return CategoryFragment.newInstance(type, parentId, parentName, search)
    }

    fun changeFragment(type : Int, parentId : Int, parentName : String, search: String) {
        fragmentMain = getCategoryFragment(type, parentId, parentName)

        this.search = search
        // From page 1 with stack size 1, changeFragment(2, 5, "X") pushes 5 and "X", giving size
        // 2. A later call at the same depth leaves the stack unchanged.
        if (parentBeforeId.size < type) {
            parentBeforeId.add(parentId)
            parentBeforeName.add(parentName)
        }

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentLayout, fragmentMain!!)
        transaction.commit()
        // page is updated last, so the next back press pops from this depth.
        page = type
    }

}
