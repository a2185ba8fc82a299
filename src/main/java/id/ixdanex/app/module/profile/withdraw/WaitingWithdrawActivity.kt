/*
 * Shows the screen displayed after a withdrawal OTP is confirmed. initConfig, initUI and
 * setListener run in a chain with no data loaded. Both back controls simply finish the activity.
 */
package id.ixdanex.app.module.profile.withdraw

import android.os.Bundle
import android.view.View
import id.ixdanex.app.databinding.ActivityWaitingWithdrawBinding
import id.ixdanex.app.util.BaseActivity

class WaitingWithdrawActivity : BaseActivity() {

    lateinit var binding: ActivityWaitingWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityWaitingWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        setListener()
    }

    override fun setListener() {
        // The toolbar button and the page button both go through onBackPressed, which only calls
        // finish.
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }
}
