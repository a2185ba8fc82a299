/*
 * Notification settings screen that inflates its layout and wires up its toolbar. onCreate calls
 * initConfig, which only forwards to initUI. initUI sets the toolbar title and then calls
 * setListener to attach click handlers, so the binding must be inflated before initConfig runs.
 * The toolbar's back button and the system Back both end the activity through finish.
 */
package id.ixdanex.app.module.profile.setting

import android.os.Bundle
import id.ixdanex.app.databinding.ActivitySettingNotificationBinding
import id.ixdanex.app.util.BaseActivity

class SettingNotificationActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
    }

    override fun initConfig() {
        initUI()
    }

    override fun initUI() {
        binding.toolbar.title.text = "Pengaturan"
        setListener()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonPostLikeComment.setOnClickListener {

        }

        binding.buttonFollow.setOnClickListener {

        }

        binding.buttonPushNotif.setOnClickListener {

        }

        binding.buttonEmail.setOnClickListener {

        }

        binding.buttonSMS.setOnClickListener {

        }
    }
}
