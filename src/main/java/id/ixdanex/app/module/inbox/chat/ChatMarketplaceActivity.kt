package id.ixdanex.app.module.inbox.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.viewpager.widget.ViewPager
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityChatMarketplaceBinding
import id.ixdanex.app.model.schema.GeneralSchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The store chats: a pager of two ChatMarketplaceFragment lists, page 0 the chats the user began
 * as a buyer and page 1 those with the user's store (a user without a store has only page 0).
 *
 * Extras: "isStore" opens the store page, and "slug" opens the chat with that user or store once
 * the list holds it (as the chat_marketplace links do). The search bar filters both lists, and
 * each tab shows its unread count.
 */
class ChatMarketplaceActivity : BaseActivity() {
    lateinit var binding: ActivityChatMarketplaceBinding
    lateinit var service: APIHelper
    lateinit var pagerAdapter: MyPagerAdapter
    var token: String? = null

    var isStore = false
    var slug: String? = null

    var callbackGetCountAsBuyer: Call<GeneralSchema>? = null
    var callbackGetCountAsStore: Call<GeneralSchema>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatMarketplaceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        getUnreadCount()
    }

    override fun onDestroy() {
        callbackGetCountAsBuyer?.cancel()
        callbackGetCountAsStore?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // An open search bar closes first.
        if (binding.toolbarSearch.visibility == View.VISIBLE) {
            closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun initConfig() {
        isStore = intent.getBooleanExtra("isStore", false)
        slug = intent.getStringExtra("slug")
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token?.data
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#1E67C5", binding.root)
        binding.toolbar.title.text = "Chat"
        binding.toolbarSearch.visibility = View.GONE
        binding.buttonClear.visibility = View.GONE

        pagerAdapter = MyPagerAdapter(supportFragmentManager, this)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // Without a store there is no store page, and its counter stays hidden.
        if (pagerAdapter.count < 2) {
            binding.layoutCountAsStore.visibility = View.GONE
            isStore = false
        }
        if (isStore) {
            binding.viewPager.currentItem = 1
        }

        // The pages are built during the first layout; the chat is looked up after that.
        if (!Util.isTextEmpty(slug)) {
            binding.viewPager.post {
                getCurrentFragment()?.checkCondition(slug!!)
            }
        }
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }

        binding.toolbar.btnSearch.setOnClickListener {
            binding.toolbarSearch.visibility = View.VISIBLE
            binding.inputSearch.requestFocus()
        }

        binding.buttonCancel.setOnClickListener { closeSearch() }

        binding.buttonClear.setOnClickListener {
            binding.inputSearch.setText("")
        }

        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Util.hideKeyboard(this)
                search(binding.inputSearch.text.toString().trim())
            }
            false
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            private val DELAY = 500L
            private var timer = java.util.Timer()

            override fun afterTextChanged(s: Editable?) {
                binding.buttonClear.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // The lists are searched 500 ms after the last change.
                timer.cancel()
                timer = java.util.Timer()
                timer.schedule(object : java.util.TimerTask() {
                    override fun run() {
                        runOnUiThread {
                            if (binding.toolbarSearch.visibility == View.VISIBLE) {
                                search(s.toString().trim())
                            }
                        }
                    }
                }, DELAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                isStore = position == 1
            }
        })
    }

    fun getCurrentFragment(): ChatMarketplaceFragment? {
        return if (binding.viewPager.currentItem == 1) pagerAdapter.myShopFragment else pagerAdapter.myAccountFragment
    }

    fun search(search: String) {
        for (fragment in arrayOf(pagerAdapter.myAccountFragment, pagerAdapter.myShopFragment)) {
            if (fragment != null && fragment.view != null) {
                fragment.setSearch(search)
            }
        }
    }

    fun closeSearch() {
        Util.hideKeyboard(this)
        binding.toolbarSearch.visibility = View.GONE
        if (binding.inputSearch.text.toString().isNotEmpty()) {
            binding.inputSearch.setText("")
        }
        search("")
    }

    fun getUnreadCount() {
        if (token == null) return
        callbackGetCountAsBuyer = service.getMessageMarketplaceUnreadCountUser("bearer $token")
        callbackGetCountAsBuyer!!.enqueue(UnreadCountCallback(true))
        if (pagerAdapter.count > 1) {
            callbackGetCountAsStore = service.getMessageMarketplaceUnreadCountStore("bearer $token")
            callbackGetCountAsStore!!.enqueue(UnreadCountCallback(false))
        }
    }

    /**
     * Shows one tab's unread count; a missing or zero count hides its badge.
     */
    inner class UnreadCountCallback(private val isBuyer: Boolean) : Callback<GeneralSchema> {
        override fun onResponse(call: Call<GeneralSchema>, response: Response<GeneralSchema>) {
            var unread = 0
            if (response.isSuccessful) {
                unread = response.body()?.data?.toIntOrNull() ?: 0
            }
            val layout = if (isBuyer) binding.layoutCountAsBuyer else binding.layoutCountAsStore
            val counter = if (isBuyer) binding.countAsBuyer else binding.countAsStore
            if (unread > 0) {
                layout.visibility = View.VISIBLE
                counter.text = if (unread > 99) "99+" else unread.toString()
            } else {
                layout.visibility = View.GONE
            }
        }

        override fun onFailure(call: Call<GeneralSchema>, t: Throwable) {}
    }
}
