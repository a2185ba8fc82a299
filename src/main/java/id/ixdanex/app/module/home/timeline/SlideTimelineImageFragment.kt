/*
 * Displays a single image, or a profile or cover layout, inside a TimelineImageActivity.
 * newInstance stores url_image in the arguments and onCreate reads it back. onCreateView inflates
 * the binding, takes the host activity, and then runs initConfig, initUI and setListener in that
 * order. initUI decides from url_image: the exact values "photo_profile" and "photo_cover" show
 * square layouts as wide as the screen, while any other value is treated as an image path under
 * Constants.IMG_URL and loaded with Glide into touchImage. onDestroy clears the binding, and the
 * Glide callbacks reach the view through _binding, so a late result is dropped.
 */
package id.ixdanex.app.module.home.timeline

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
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

class SlideTimelineImageFragment : Fragment(), InitializerUi {

    /**
     * Set in onCreateView before initUI needs it for Util.getDisplay and Glide.with; a host that
     * is not a TimelineImageActivity makes that cast throw.
     */
    private lateinit var activity: TimelineImageActivity

    /**
     * Null before onCreateView and after onDestroy; the binding getter throws in those windows.
     */
    private var _binding: FragmentSlideImageBinding? = null
    val binding: FragmentSlideImageBinding
        get() = _binding!!

    /**
     * Holds either a keyword or an image path; initUI may rewrite it by adding the
     * Constants.IMG_URL prefix.
     */
    var url_image: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, as when not built through newInstance, url_image stays null.
        arguments?.let { arg ->
            url_image = arg.getString("url_image")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        _binding = FragmentSlideImageBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Must come before initUI, which uses activity for the display metrics and for every Glide
        // request.
        activity = getActivity() as TimelineImageActivity

        initConfig()
        initUI()
        setListener()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, late Glide callbacks find _binding null and skip setting the bitmap.
        _binding = null
    }

    companion object {
        fun newInstance(url_image: String): SlideTimelineImageFragment? {
            val fragment = SlideTimelineImageFragment()

            val bundle = Bundle()
            bundle.putString("url_image", url_image)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun initConfig() {

    }

    override fun initUI() {
        // Non-empty values go through the keyword checks; an empty one falls to the last branch.
        if(!Util.isTextEmpty(url_image)){
            // The match is case-sensitive, so "Photo_Profile" is handled as an image path.
            if(url_image.equals("photo_profile", false)) {
                binding.layoutProfile.visibility = View.VISIBLE
                binding.layoutCover.visibility = View.GONE
                binding.touchImage.visibility = View.VISIBLE

                val display: DisplayMetrics = Util.getDisplay(activity)!!

                val widthScreen = display.widthPixels
                // Height equals width, giving a square: a 1080 px wide screen yields a 1080 x 1080
                // box centred in the parent.
                val heightPhoto = widthScreen
                val widthPhoto = widthScreen

                val params =
                    RelativeLayout.LayoutParams(
                        widthPhoto,
                        heightPhoto
                    )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)

                binding.layoutProfile.layoutParams = params
                binding.layoutProfile.requestLayout()
            } else {
                if(url_image.equals("photo_cover", false)) {
                    binding.layoutProfile.visibility = View.GONE
                    binding.layoutCover.visibility = View.VISIBLE
                    // Unlike the profile branch, touchImage is hidden here.
                    binding.touchImage.visibility = View.GONE

                    val display: DisplayMetrics = Util.getDisplay(activity)!!

                    val widthScreen = display.widthPixels
                    val heightCover = widthScreen
                    val widthCover = widthScreen

                    val params =
                        RelativeLayout.LayoutParams(
                            widthCover,
                            heightCover
                        )
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)

                    binding.layoutCover.layoutParams = params
                    binding.layoutCover.requestLayout()
                } else {
                    binding.layoutProfile.visibility = View.GONE
                    binding.layoutCover.visibility = View.GONE
                    binding.touchImage.visibility = View.VISIBLE

                    // Only prefixes when absent, e.g. "a/b.jpg" becomes Constants.IMG_URL +
                    // "a/b.jpg", and a full URL already starting with it is left alone.
                    if(!url_image.toString().startsWith(Constants.IMG_URL)) url_image = Constants.IMG_URL + url_image

                    var ext_img = false
                    // Substring test anywhere in the URL, stopping at the first extension that
                    // occurs.
                    for(n in Constants.listExtentionImage) {
                        if(url_image.toString().contains(n)) {
                            ext_img = true
                            break
                        }
                    }

                    // Because the prefix was just ensured above, isImage ends up equal to ext_img.
                    val isImage: Boolean = if(url_image.toString().contains(Constants.IMG_URL)) {
                        ext_img
                    } else {
                        false
                    }

                    if(isImage) {
                        // Try the .webp variant first and fall back to the original URL if it fails
                        Glide.with(activity).asBitmap().load("$url_image.webp").into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                _binding?.touchImage?.setImageBitmap(resource)
                            }

                            // Retries with url_image as it stands; a failure of this second
                            // request leaves touchImage unchanged.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)

                                Glide.with(activity).asBitmap().load(url_image).into(object : SimpleTarget<Bitmap>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        _binding?.touchImage?.setImageBitmap(resource)
                                    }
                                })
                            }
                        })
                    } else {
                        // Paths without a listed extension skip the .webp attempt and have no
                        // failure handling.
                        Glide.with(activity).asBitmap().load(url_image).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                _binding?.touchImage?.setImageBitmap(resource)
                            }
                        })
                    }
                }
            }
        } else {
            binding.layoutProfile.visibility = View.GONE
            binding.layoutCover.visibility = View.GONE
            binding.touchImage.visibility = View.VISIBLE

            // Loads Constants.IMG_URL joined directly with url_image, without the prefix check
            // used above.
            Glide.with(activity).asBitmap().load(Constants.IMG_URL + url_image).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    _binding?.touchImage?.setImageBitmap(resource)
                }
            })
        }
    }

    override fun setListener() {

    }
}
