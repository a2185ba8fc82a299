/*
 * Sets up the review screen. onCreate inflates the binding, then initConfig runs initUI, which
 * sets the toolbar title and status bar colour. initUI then attaches the pager adapter, calls
 * setPagingEnabled(false) on the pager, binds the tab strip to the pager and finally wires the
 * back button. returnData ends the screen with RESULT_OK and two boolean extras set to true for
 * the caller to read.
 */
package id.ixdanex.app.module.inbox.review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.databinding.ActivityReviewBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class ReviewActivity : BaseActivity() {

    private lateinit var binding: ActivityReviewBinding
    var REQUEST_CREATE_REVIEW = 11111
    var REQUEST_DETAIL_REVIEW = 11112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Ulasan"

        Util.setStatusBarColor(this, "#1E67C5", binding.root)

        binding.viewPager.adapter =
            MyPagerAdapter(
                supportFragmentManager,
                this
            )
        binding.viewPager.setPagingEnabled(false)

        binding.tabLayout.setViewPager(binding.viewPager)

        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Back closes the activity without setting any result, unlike returnData.
     */
    override fun onBackPressed() {
        finish()
    }

    fun returnData() {
        val returnIntent = Intent()
        returnIntent.putExtra("isFinish", true)
        returnIntent.putExtra("openIxdanexMart", true)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
