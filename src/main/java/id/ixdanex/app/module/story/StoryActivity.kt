/*
 * Shows a vertical ViewPager2 of story pages, one for each entry of a fixed list of four video
 * URLs. initConfig reads the url and seek_time extras and fills arr_story. It finishes the
 * activity when url is empty; otherwise initUI builds the Adapter over a copy of arr_story and
 * setListener registers the page callback. On each page change after the first, the previous
 * page's StoryFragment is stopped and the newly selected one is played.
 */
package id.ixdanex.app.module.story

import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import id.ixdanex.app.databinding.ActivityStoryBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

import java.util.ArrayList

class StoryActivity : BaseActivity() {

    lateinit var binding: ActivityStoryBinding
    var currentPage = 0
    var seek_time: Long? = null
    var url: String? = null
    var arr_story = ArrayList<String>()
    /**
     * The first onPageSelected only records the position, with no video stopped or started. After
     * that, this flag stays false.
     */
    var isInit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        url = intent.getStringExtra("url")
        // If the extra is absent, seek_time defaults to 0.
        seek_time = intent.getLongExtra("seek_time", 0)
        arr_story.add("https://stories.example/larva.mp4")
        arr_story.add("https://stories.example/rabbit.mp4")
        arr_story.add("https://stories.example/tekotok.mp4")
        arr_story.add("https://stories.example/aquascape.mp4")
        // Without a non-empty url, no pager is set up and the activity closes at once.
        if (!Util.isTextEmpty(url)) {
            initUI()
            setListener()
        } else {
            finish()
        }
    }

    override fun initUI() {
        binding.viewPager.adapter = Adapter(supportFragmentManager, this , getTitelTab() , lifecycle);
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    override fun setListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            }

            override fun onPageSelected(position: Int) {
                if (isInit) {
                    currentPage = position
                    isInit = false
                } else {
                    try {
                        // FragmentStateAdapter tags each page fragment with "f" followed by its
                        // item id, which defaults to the position. The tag "f$currentPage"
                        // therefore finds the page being left, before currentPage is updated.
                        val lastFragment =
                            supportFragmentManager.findFragmentByTag("f$currentPage") as StoryFragment?
                        lastFragment?.stopVideo()
                    } catch (ignored: Exception) {
                    }
                    currentPage = position
                    val currentFragment =
                        supportFragmentManager.findFragmentByTag("f$currentPage") as StoryFragment?
                    try {
                        // A failure to start playback is logged and does not undo the page change.
                        currentFragment?.playVideo()
                    } catch (e: Exception) {
                        Log.e("ErrorVid", " => ${e.message}")
                    }
                }
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Returns a new list copied from arr_story, giving the adapter one title per story URL.
     */
    fun getTitelTab(): ArrayList<String> {
        val list = ArrayList<String>();
        for(i in arr_story){
            list.add(i)
        }
        return list;
    }

}
