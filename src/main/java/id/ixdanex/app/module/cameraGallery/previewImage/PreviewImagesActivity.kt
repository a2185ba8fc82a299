/*
 * Shows a full-screen pager of images passed in the launching Intent, either as strings under
 * "image_array" or as Base64 strings under "base64_array". onCreate inflates the binding,
 * initConfig reads the extras, initUI builds a MyPagerAdapter over whichever list holds entries,
 * and setListener wires the close button. This order matters because initUI reads the lists that
 * initConfig fills. Every page is a SlidePreviewImageFragment that is told whether its string is
 * Base64.
 */
package id.ixdanex.app.module.cameraGallery.previewImage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import id.ixdanex.app.databinding.ActivityPreviewImagesBinding
import id.ixdanex.app.util.BaseActivity

class PreviewImagesActivity : BaseActivity() {

    lateinit var binding : ActivityPreviewImagesBinding
    /**
     * Stays empty when the extra is absent, which sends initUI on to base64_array.
     */
    var image_array = arrayListOf<String>()
    var base64_array = arrayListOf<String>()
    var indexPreview : Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()

    }

    override fun initConfig() {
        if(intent.getStringArrayListExtra("image_array") != null){
            image_array = intent.getStringArrayListExtra("image_array") as ArrayList<String>
        }
        if(intent.getStringArrayListExtra("base64_array") != null){
            base64_array = intent.getStringArrayListExtra("base64_array") as ArrayList<String>
        }
        intent.getIntExtra("index", 0)

        // Page to open first, defaulting to 0, which is the pager's own starting page.
        indexPreview = intent.getIntExtra("index", 0)
    }

    override fun initUI() {
        // image_array wins when both lists are filled; if both are empty, no adapter is set and
        // the pager shows nothing.
        if(image_array.size != 0){
            val adapter = MyPagerAdapter(supportFragmentManager,image_array)
            binding.viewPager.adapter = adapter
        }else{
            if(base64_array.size != 0){
                val adapter = MyPagerAdapter(supportFragmentManager,base64_array, true)
                binding.viewPager.adapter = adapter
            }
        }

        // Index 0 is skipped because the pager already starts there.
        if(indexPreview > 0){
            binding.viewPager.currentItem = indexPreview
        }
    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            finish()
        }
    }

    /**
     * Creates one fragment per list entry when the pager asks for it, passing the same isBase64
     * flag to every page.
     */
    class MyPagerAdapter(fragmentManager: FragmentManager, var banners: ArrayList<String>, var isBase64 : Boolean = false) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            return SlidePreviewImageFragment.newInstance(banners[position], isBase64)!!
        }

        override fun getCount(): Int {
            return banners.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return "Page $position"
        }
    }
}
