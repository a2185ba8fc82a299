/*
 * Shows one image as a preview slide, taking its source string and a base64 flag from the fragment
 * arguments that newInstance builds. onCreate copies those arguments into fields. onCreateView
 * then inflates the binding, stores the hosting PreviewImagesActivity and runs initConfig, initUI
 * and setListener in that order. initUI turns the source into something Glide can load, and Glide
 * delivers a bitmap to the touchImage view.
 */
package id.ixdanex.app.module.cameraGallery.previewImage

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentSlidePreveiwImageBinding
import id.ixdanex.app.util.ImagePickerHelper
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log

class SlidePreviewImageFragment : Fragment(), InitializerUi {

    private var _binding: FragmentSlidePreveiwImageBinding? = null
    private val binding get() = _binding!!
    private lateinit var activity: PreviewImagesActivity
    var img_src: String? = null
    var isBase64 = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        img_src = arguments?.getString("url_image")
        // newInstance always writes this key, with false as its default.
        isBase64 = arguments?.getBoolean("isBase64")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSlidePreveiwImageBinding.inflate(inflater, container, false)
        val view = binding.root
        // The host must be a PreviewImagesActivity, and it is stored before initUI runs because
        // initUI uses it as the Glide context.
        activity = getActivity() as PreviewImagesActivity
        initConfig()
        initUI()
        setListener()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding reference, so any later access through binding throws.
        _binding = null

    }

    companion object {
        //bisa dipanggil tanpa instance object
        fun newInstance(url_image: String, isBase64: Boolean = false): SlidePreviewImageFragment {
            val fragment = SlidePreviewImageFragment()
            val bundle = Bundle()
            bundle.putString("url_image", url_image)
            bundle.putBoolean("isBase64", isBase64)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initConfig() {

    }

    override fun initUI() {
        if (isBase64) {
            // In this mode img_src holds encoded image data rather than a path, and it is decoded
            // to a Bitmap before being handed to Glide.
            val myBitmap: Bitmap = ImagePickerHelper.convertBitmapFromBase64(img_src!!)
            Glide.with(activity)
                .asBitmap()
                .load(myBitmap)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // Glide calls this back once the load finishes, after initUI has already
                        // returned.
                        binding.touchImage.setImageBitmap(resource)
                    }
                })
        } else {
            val imgUrl = if (img_src!!.contains("http")) "" else Constants.IMG_URL
            Log.e("ImageSlider", " => $img_src")
            Glide.with(activity)
                .asBitmap()
                .load(imgUrl + img_src)
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        binding.touchImage.setImageBitmap(resource)
                    }
                })
        }
    }

    override fun setListener() {
    }

}
