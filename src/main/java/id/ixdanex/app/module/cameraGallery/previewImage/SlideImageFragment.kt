/*
 * Displays one pager page for PreviewMultipleImageActivity, showing a single image chosen by a
 * string argument. newInstance puts the string in the fragment arguments, onCreate reads it back
 * into url_image, and onCreateView inflates the binding, captures the host activity and runs
 * initUI. initUI treats "photo_profile" and "photo_cover" as layout selectors that size a square
 * panel to the screen width. Any other string is turned into a full URL under Constants.IMG_URL
 * and loaded with Glide as a bitmap into touchImage.
 */
package id.ixdanex.app.module.cameraGallery.previewImage

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentSlideImageBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class SlideImageFragment : Fragment(), InitializerUi {

    private var _binding: FragmentSlideImageBinding? = null
    /**
     * Non-null view access, valid from onCreateView until onDestroy clears _binding; any access
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set in onCreateView; it supplies the display metrics and the Glide context.
     */
    private lateinit var activity: PreviewMultipleImageActivity
    /**
     * Raw argument string, which initUI may rewrite into a full URL before loading.
     */
    var url_image: String? = null

    companion object {
        /**
         * Stores the string under "url_image" in the arguments Bundle, which the FragmentManager
         * keeps when it re-creates the fragment, so onCreate can always read it back.
         */
        fun newInstance(url_image : String): SlideImageFragment {
            val fragmentFirst = SlideImageFragment()
            val args = Bundle()
            args.putString("url_image", url_image)
            fragmentFirst.arguments = args

            return fragmentFirst
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Can be null when the fragment was created without arguments.
        url_image = arguments?.getString("url_image")

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSlideImageBinding.inflate(inflater, container, false)
        val view = binding.root
        // The cast requires this fragment to be hosted by PreviewMultipleImageActivity, whose
        // pager adapter creates it.
        activity = getActivity() as PreviewMultipleImageActivity
        // initUI needs both binding and activity, so it runs only after both are assigned.
        initConfig()
        initUI()
        setListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Drops the binding reference; any later access through binding throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initUI() {
        if(!Util.isTextEmpty(url_image)){
            // These two sentinel strings select a layout instead of an image to load.
            if(url_image == "photo_profile"){
                binding.layoutProfile.visibility = View.VISIBLE
                binding.layoutCover.visibility = View.GONE
                binding.touchImage.visibility = View.VISIBLE

                val display = Util.getDisplay(activity)

                val width = display!!.widthPixels
                // Makes a square as wide as the screen, for example 1080 by 1080 pixels on a
                // display 1080 pixels wide, centred in the parent.
                val params =
                    RelativeLayout.LayoutParams(width, width)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.layoutProfile.layoutParams = params
                binding.layoutProfile.requestLayout()

            }else if(url_image == "photo_cover"){
                binding.layoutProfile.visibility = View.GONE
                binding.layoutCover.visibility = View.VISIBLE
                // Unlike the profile layout, the cover layout hides touchImage.
                binding.touchImage.visibility = View.GONE

                val display = Util.getDisplay(activity)

                val width = display!!.widthPixels
                //Todo Sementara cover masih 1:1
                val params =
                    RelativeLayout.LayoutParams(width, width)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                binding.layoutCover.layoutParams = params
                binding.layoutCover.requestLayout()

            }else{
                binding.layoutProfile.visibility = View.GONE
                binding.layoutCover.visibility = View.GONE
                binding.touchImage.visibility = View.VISIBLE

                // Relative paths get the image host prefix; strings that already start with it are
                // left as they are, so the prefix is never added twice.
                if (!url_image.toString().startsWith(Constants.IMG_URL)) url_image = Constants.IMG_URL + url_image
                // Becomes true when the URL contains any entry of Constants.listExtentionImage
                // anywhere in it, not only at the end; the scan stops at the first match.
                var exist = false
                for(ex in Constants.listExtentionImage){
                    if(url_image.toString().contains(ex)){
                        exist = true
                        break
                    }
                }
                if(url_image.toString().contains(Constants.IMG_URL)){
                    if(exist){
                        // try the .webp variant first, fall back to the original url
                        val png = "$url_image.webp"
                        // With a URL such as host/x.jpg, if ".jpg" is a listed extension, the
                        // first request goes to host/x.jpg.webp.
                        Glide.with(activity)
                            .asBitmap()
                            .load(png)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    binding.touchImage.setImageBitmap(resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    // This fallback has no onLoadFailed of its own, so if it fails
                                    // too, touchImage keeps whatever it showed before.
                                    Glide.with(activity)
                                        .asBitmap()
                                        .load(url_image)
                                        .into(object : SimpleTarget<Bitmap?>() {
                                            override fun onResourceReady(
                                                resource: Bitmap,
                                                transition: Transition<in Bitmap?>?
                                            ) {
                                                binding.touchImage.setImageBitmap(resource)
                                            }

                                        })
                                }
                            })
                    }else{

                        // URLs without a listed extension are loaded directly, with no .webp
                        // attempt.
                        Glide.with(activity)
                            .asBitmap()
                            .load(url_image)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap?>?
                                ) {
                                    binding.touchImage.setImageBitmap(resource)
                                }

                            })
                    }
                }else{

                    Glide.with(activity)
                        .asBitmap()
                        .load(url_image)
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
        }else{
            // Reached when Util.isTextEmpty reports url_image as empty; the request still goes to
            // Constants.IMG_URL with url_image appended.
            binding.layoutProfile.visibility = View.GONE
            binding.layoutCover.visibility = View.GONE
            binding.touchImage.visibility = View.VISIBLE

            Glide.with(activity)
                .asBitmap()
                .load(Constants.IMG_URL + url_image)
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

    /**
     * Nothing to configure here, since url_image is already read in onCreate.
     */
    override fun initConfig() {

    }

    /**
     * The page has no controls of its own, so no listeners are set.
     */
    override fun setListener() {
    }
}
