/*
 * Shows the timeline notification settings screen. onCreate inflates its view binding, sets it as
 * the content, then calls initConfig, initUI and setListener in that order, each of which has an
 * empty body.
 */
package id.ixdanex.app.module.profile.setting

import android.os.Bundle
import id.ixdanex.app.databinding.ActivityTimelineSettingNotificationBinding
import id.ixdanex.app.util.BaseActivity

class TimelineSettingNotificationActivity : BaseActivity() {
    lateinit var binding : ActivityTimelineSettingNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineSettingNotificationBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {

    }

    override fun initUI() {

    }

    override fun setListener() {

    }
}
