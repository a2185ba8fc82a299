/*
 * Shows a full-screen pager over image strings passed in the Intent under "image_array", opening
 * at the page given by "index". onCreate runs initConfig, initUI and setListener in that order, so
 * the adapter sees the list read from the extras. Each page is a SlideImageFragment, which casts
 * its host back to this activity.
 */
package id.ixdanex.app.module.cameraGallery.previewImage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.databinding.ActivityPreviewMultipleImageBinding
import id.ixdanex.app.util.BaseActivity

class PreviewMultipleImageActivity : BaseActivity() {

    lateinit var binding : ActivityPreviewMultipleImageBinding
    var image_array = arrayListOf<String>()
    /**
     * -1 means no start page was requested; initUI then leaves the pager on its first page.
     */
    var index : Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewMultipleImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()

    }

    override fun initConfig() {
        // The cast requires the "image_array" extra to hold an ArrayList of strings.
        image_array = intent.getSerializableExtra("image_array") as ArrayList<String>
        index = intent.getIntExtra("index", -1)
    }

    override fun initUI() {
        if(image_array.size != 0){
            val adapter = MyPagerAdapter(supportFragmentManager,image_array)
            binding.viewPager.adapter = adapter
        }

        if(index != -1){
            binding.viewPager.currentItem = index
        }
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Builds a SlideImageFragment from the string at each position, and getCount ties the number
     * of pages to the list size.
     */
    class MyPagerAdapter(fragmentManager: FragmentManager, var banners: ArrayList<String>) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return SlideImageFragment.newInstance(banners[position])
        }

        override fun getCount(): Int {
            return banners.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return "Page $position"
        }
    }
}
