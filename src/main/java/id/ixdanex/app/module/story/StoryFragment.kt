/*
 * Shows one story entry as a looping video with its one-based position. newInstance stores the
 * index in the arguments, and onCreate reads it back. onCreateView casts the host to
 * StoryActivity, builds and starts a player for the arr_story entry at that index, and attaches a
 * listener that only logs. onViewCreated then keeps playback running only when the activity's
 * currentPage equals this index. playVideo and stopVideo seek and resume or pause that player, and
 * onDestroyView releases it and clears the binding.
 */
package id.ixdanex.app.module.story

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import id.ixdanex.app.databinding.FragmentStoryBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

class StoryFragment : Fragment(), InitializerUi {

	/**
	 * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
	 * that span.
	 */
	private val binding get() = _binding!!
	private var _binding: FragmentStoryBinding? = null
	private lateinit var storyActivity: StoryActivity

	/**
	 * Position in storyActivity.arr_story, restored from the arguments in onCreate with 0 as the
	 * default.
	 */
	var index = 0
	/**
	 * Null before initPlayer and after onDestroyView; every call goes through ?., so calls in
	 * those spans do nothing.
	 */
	var exoPlayer: ExoPlayer? = null

	companion object {
		/**
		 * Putting the index in the arguments lets it survive fragment recreation, since onCreate
		 * rereads it from there.
		 */
		fun newInstance(index: Int): StoryFragment {
			val storyFragment = StoryFragment()

			val bundle: Bundle = Bundle()
			bundle.putInt("index", index)

			storyFragment.arguments = bundle
			return storyFragment
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		index = requireArguments().getInt("index",0)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		_binding = FragmentStoryBinding.inflate(inflater, container, false)
		val root: View = binding.root
		// Must come before initUI, which reads arr_story from this reference; the cast throws if
		// the host is another activity.
		storyActivity = activity as StoryActivity

		initConfig()
		// initUI creates the player, so it must run before setListener, which otherwise finds
		// exoPlayer null and adds no listener.
		initUI()
		setListener()
		return root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		try{
			// initPlayer has already called play, so this pause is what silences pages that are
			// not current; any exception here is swallowed.
			if (storyActivity.currentPage == index) {
				exoPlayer?.play()
			} else {
				exoPlayer?.pause()
			}
		}catch (ex: Exception){}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		try {
			// Nulling after release turns later playVideo or stopVideo calls into no-ops instead
			// of calls on a released player.
			exoPlayer?.let {
				it.release()
				exoPlayer = null
			}
			Log.e("DestroyExo", " 1 => " + index)
		} catch (ex: Exception) {
		}
		_binding = null
	}

	override fun onDestroy() {
		super.onDestroy()
		Log.e("DestroyExo", " 2 => " + index)
	}

	override fun onPause() {
		super.onPause()
		Log.e("PauseExo", " 1 => " + index)
	}

	override fun initConfig() {
	}

	override fun initUI() {
		val story = storyActivity.arr_story[index] as String
		val durationProgress = storyActivity.seek_time

		initPlayer()

		// Shows a one-based number, so index 0 displays "1".
		binding.textIndex.text = (index + 1).toString()
	}

	override fun setListener() {
		// The callbacks only log, so player state changes and errors do not change the UI or
		// playback.
		exoPlayer?.addListener(object : Player.Listener {
			override fun onLoadingChanged(isLoading: Boolean) {
			}

			override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
				Log.e("ListenerExo", " => 3")
			}

			override fun onPlaybackStateChanged(playbackState: Int) {
				Log.e("StateEnded", " => 0 "+ playbackState)
				super.onPlaybackStateChanged(playbackState)
			}

			override fun onPlayerError(error: PlaybackException) {
				Log.e("ListenerExo", " => 4 " + error.message)
				super.onPlayerError(error)
			}
		})
	}

	fun initPlayer() {
		exoPlayer = ExoPlayer.Builder(requireContext()).build()
		binding.simpleExoPlayer.setPlayer(exoPlayer)
		binding.simpleExoPlayer.setKeepContentOnPlayerReset(true)
		binding.simpleExoPlayer.setShutterBackgroundColor(Color.TRANSPARENT)

		val mediaItem: MediaItem = MediaItem.fromUri(storyActivity.arr_story[index] as String)

		// With a single media item, REPEAT_MODE_ALL restarts the same video each time it ends.
		exoPlayer?.repeatMode = Player.REPEAT_MODE_ALL
		exoPlayer?.addMediaItem(mediaItem, )
		exoPlayer?.prepare()
		exoPlayer?.play()
	}

	/**
	 * seek_time is in milliseconds, and the default of 0 restarts the video from the beginning
	 * before resuming.
	 */
	fun playVideo(seek_time: Long = 0){
		try {
			Log.e("PlayPlayer", " => Playing " + index)
			exoPlayer?.seekTo(seek_time)
			exoPlayer?.play()
		} catch (ex: Exception) {
			Log.e("PlayPlayer", " => " + ex.message)
		}
	}

	/**
	 * Pausing keeps the current position, but a later playVideo without an argument seeks back to
	 * 0.
	 */
	fun stopVideo(){
		try {
			Log.e("StopPlayer", " => Stop " + index)
			exoPlayer?.pause()
		} catch (ex: Exception) {
			Log.e("StopPlayer", " => " + ex.message)
		}
	}

	/**
	 * Decodes the frame at 1000 microseconds of the video as a bitmap, shows it in introScreen on
	 * success and hides that view on failure.
	 */
	fun getIntroScreen(){
		Glide.with(requireContext())
			.asBitmap()
			.load(storyActivity.arr_story[index] as String)
			.apply(RequestOptions().frame(1000))
			.into(object : SimpleTarget<Bitmap?>() {
				override fun onResourceReady(@NonNull resource: Bitmap, @Nullable transition: Transition<in Bitmap?>?) {
					binding.introScreen.visibility = View.VISIBLE
					Util.loadImage(requireContext(), resource, binding.introScreen, 1, "")
					Log.e("LoadIntroScreen", " => 1")
				}

				override fun onLoadFailed(@Nullable errorDrawable: Drawable?) {
					super.onLoadFailed(errorDrawable)
					binding.introScreen.visibility = View.GONE
					Log.e("LoadIntroScreen", " => 2 " + errorDrawable)
				}
			})
	}
}
