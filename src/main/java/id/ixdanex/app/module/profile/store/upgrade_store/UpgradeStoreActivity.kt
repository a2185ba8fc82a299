/*
 * Upgrade Kios screen offering two options. The premium button only shows a "Segera Hadir"
 * snackbar, and the top store button opens TopStoreActivity. initUI calls showDataNotFound, so
 * both the progress bar and the testimonial layout start hidden. The three show helpers each set
 * those two views in a different combination.
 */
package id.ixdanex.app.module.profile.store.upgrade_store

import android.content.Intent
import android.os.Bundle
import android.view.View
import id.ixdanex.app.databinding.ActivityUpgradeStoreBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener

class UpgradeStoreActivity : BaseActivity() {

    lateinit var binding: ActivityUpgradeStoreBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpgradeStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()

        initUI()

        setListener()
    }

    /**
     * Empty because this screen loads no services or adapters.
     */
    override fun initConfig() {

    }

    override fun initUI() {
        binding.toolbar.title.text = "Upgrade Kios"
        showDataNotFound()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        binding.buttonPremiumStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showCustomSnackbar(this@UpgradeStoreActivity, binding.root, "Segera Hadir", false, 10)
            }
        })

        binding.buttonTopStore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Started with startActivity, not for a result, so this screen never receives the
                // isFinish result that TopStoreActivity sets.
                var intent = Intent(this@UpgradeStoreActivity, TopStoreActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Progress bar shown, testimonials hidden.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutTestimoni.visibility = View.GONE
    }

    /**
     * Opposite of showProgress: testimonials shown, progress bar hidden.
     */
    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutTestimoni.visibility = View.VISIBLE
    }

    /**
     * Both views hidden, which is the state initUI sets.
     */
    fun showDataNotFound() {
        binding.progressBar.visibility = View.GONE
        binding.layoutTestimoni.visibility = View.GONE
    }
}
