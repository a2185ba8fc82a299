/*
 * Shows one welcome slide. newInstance packs id, image resource, title, description and height
 * into the arguments Bundle, and onCreate reads them back into the fields. onCreateView then
 * inflates the slide layout, resizes the icon when height is small, loads the image into the icon
 * and sets both texts.
 */
package id.ixdanex.app.module.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import id.ixdanex.app.databinding.FragmentSliderBinding
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class SlideFragment: Fragment() {

    var _id: Int? = null
    var image: Int? = null
    var title: String? = null
    var description: String? = null
    var height: Int? = null
    private var _binding: FragmentSliderBinding? = null
    /**
     * Non-null view of the binding that is valid only between onCreateView and onDestroyView;
     * reading it at any other time throws, because _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance. Calling arguments!! throws if the
        // fragment was made without arguments. getInt returns 0 when a key is missing, while
        // getString can return null.
        _id = arguments!!.getInt("someInt", 0)
        image = arguments!!.getInt("someString")
        title = arguments!!.getString("someLink")
        description = arguments!!.getString("date")
        height = arguments!!.getInt("height")
    }

    companion object{
        fun newInstance(id: Int, image: Int, title: String, description: String, height: Int): Fragment{
            val fragment = SlideFragment()
            val bundle = Bundle()
            bundle.putInt("someInt", id)
            bundle.putInt("someString", image)
            bundle.putString("someLink", title)
            bundle.putString("date", description)
            bundle.putInt("height", height)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSliderBinding.inflate(inflater, container, false)

        val result = binding.root

        if(height != null){
            // smaller screens get a fixed-size icon
            if(height!! <= 1800){
                // Example: a height of 1800 gives a 200 by 200 dp icon, centered horizontally,
                // with 50 dp margins on the left, top and right and none at the bottom. A height
                // of 1801 keeps the layout the icon has in the inflated XML, because these params
                // replace the icon's existing ones.
                val padding = Util.convertDpToPx(50, requireContext())
                val w = Util.convertDpToPx(200, requireContext())
                val h = Util.convertDpToPx(200, requireContext())
                val params = RelativeLayout.LayoutParams(w, h)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                params.setMargins(padding, padding, padding, 0)

                binding.icon.layoutParams = params
            }
        }

        val icon = binding.icon
        Util.loadImage(requireContext(), image!!, icon, 2, "")

        binding.title.text = title
        binding.description.text = description

        icon.setOnClickListener(object: OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

            }
        })


        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        _binding = null
    }
}
