/*
 * Plays one video, whose id comes from the launching intent's "videoId" extra, in an embedded
 * player that switches to full screen once ready. onCreate inflates the binding and calls
 * initConfig, which stores the id and calls initUI. initUI ties the player view to the activity
 * lifecycle, initializes it by hand with controls shown, and then calls setListener, which is
 * empty. Back finishes the activity with no other step.
 */
package id.ixdanex.app.module.main

import android.os.Bundle

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

import id.ixdanex.app.databinding.ActivityYoutubePlayerBinding
import id.ixdanex.app.util.BaseActivity

class YoutubePlayerActivity : BaseActivity() {
    private lateinit var binding: ActivityYoutubePlayerBinding
    var videoId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initConfig() {
        videoId =  intent.getStringExtra("videoId")
        initUI()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initUI() {
        val lifecycle = lifecycle
        // Registering the view as a lifecycle observer lets it react to this activity's lifecycle
        // events without extra calls here.
        lifecycle.addObserver(binding.youtubePlayerView)
        // Automatic initialization is turned off so the explicit initialize call below, which
        // carries the custom options, is the one that sets up the player.
        binding.youtubePlayerView.enableAutomaticInitialization = false
        val listener:YouTubePlayerListener = object : YouTubePlayerListener {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The non-null assertion throws if the intent had no "videoId" extra; playback
                // starts at second 0.
                youTubePlayer.loadVideo(videoId!!, 0f)
                binding.youtubePlayerView.enterFullScreen()
            }
            // The listener interface requires every callback, so the unused ones are left empty.
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {}
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}
            override fun onVideoLoadedFraction(
                youTubePlayer: YouTubePlayer,
                loadedFraction: Float
            ) {}
            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}
            override fun onApiChange(youTubePlayer: YouTubePlayer) {}
            override fun onPlaybackQualityChange(
                youTubePlayer: YouTubePlayer,
                playbackQuality: PlayerConstants.PlaybackQuality
            ) {}

            override fun onPlaybackRateChange(
                youTubePlayer: YouTubePlayer,
                playbackRate: PlayerConstants.PlaybackRate
            ) {}

            override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}
        }
        // controls(1) shows the player's own controls; false is passed for the library's
        // network-event handling flag.
        binding.youtubePlayerView.initialize(listener, false, IFramePlayerOptions.Builder().controls(1).build())
        setListener()
    }


    override fun setListener() {

    }
}
