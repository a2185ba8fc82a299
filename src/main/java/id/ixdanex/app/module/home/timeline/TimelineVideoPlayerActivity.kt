/*
 * Plays the video at the "url" extra from the "seek_time" extra, and returns the playback position
 * when the user leaves through the exit-fullscreen button. initConfig reads both extras and runs
 * initUI and setListener only when url is non-empty; otherwise the screen closes at once. The
 * result intent carries isFinish and seek_time so the caller can resume from the same point.
 */
package id.ixdanex.app.module.home.timeline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityTimelineVideoPlayerBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class TimelineVideoPlayerActivity : BaseActivity() {

    lateinit var binding: ActivityTimelineVideoPlayerBinding
    var url: String? = null
    var seek_time: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimelineVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding!!.getRoot())

        initConfig()
    }

    override fun initConfig() {
        url = intent.getStringExtra("url")
        // getLongExtra falls back to 0, so seek_time is never null here, and playback starts at
        // the beginning when the extra is absent.
        seek_time = intent.getLongExtra("seek_time", 0)

        if (!Util.isTextEmpty(url)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding!!.andExoPlayerView.setSource(url)
        binding!!.andExoPlayerView.getPlayer().seekTo(seek_time!!)
        binding!!.andExoPlayerView.getPlayer().setPlayWhenReady(true)

        // The enter-fullscreen button is hidden and the exit button shown, because this screen is
        // already fullscreen and only offers a way out.
        val fullScreen = binding!!.andExoPlayerView.findViewById<ImageView>(R.id.exo_enter_fullscreen)
        val minScreen = binding!!.andExoPlayerView.findViewById<ImageView>(R.id.exo_exit_fullscreen)
        minScreen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent()
                intent.putExtra("isFinish", true)
                // The position read at the moment of the tap becomes the caller's seek point for
                // resuming.
                intent.putExtra("seek_time", binding!!.andExoPlayerView.getPlayer().getCurrentPosition())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        fullScreen.setVisibility(View.GONE)
        minScreen.setVisibility(View.VISIBLE)
    }

    override fun setListener() {
    }
}
