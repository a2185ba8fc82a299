/*
 * One page of a marketplace banner slider. newInstance packs the banner fields into a Bundle,
 * onCreate unpacks them into nullable fields, and onCreateView inflates the binding and runs
 * initConfig, initUI and setListener. Only imageSrc affects what is displayed. id_product and
 * banner_type_id are read only by logging and the image click listener.
 */
package id.ixdanex.app.module.marketplace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import id.ixdanex.app.databinding.FragmentMarketplaceBannerBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.Util

open class MarketplaceBannerFragment : Fragment(), InitializerUi {

    private var _binding: FragmentMarketplaceBannerBinding? = null

    private val binding: FragmentMarketplaceBannerBinding get() =  _binding!!

    private var bannerId: Int?= null
    private var id_product: String?= null
    private var banner_type_id: String?= null

    private var image: String?= null
    private var imageSrc: Int?= null
    private var link_url: String?= null
    private var date: String?= null

    companion object {
        /**
         * The Bundle keys are the contract with onCreate: bannerId is stored under "someInt",
         * image under "someString" and link_url under "someLink". Renaming a key on one side alone
         * loses that value.
         */
        fun newInstance(
            context: Context,
            bannerId: Int,
            id_product: String,
            banner_type_id:String,
            image:String,
            imageSrc :Int,
            link_url:String,
            date:String
        ): MarketplaceBannerFragment {

            val marketplaceBannerFragment = MarketplaceBannerFragment()
            val args = Bundle()
            args.putInt("someInt", bannerId)
            args.putString("id_product", id_product)
            args.putString("banner_type_id", banner_type_id)

            args.putString("someString",image)
            args.putInt("imageSrc",imageSrc)
            args.putString("someLink",link_url)
            args.putString("date",date)

            Log.d("OkBannerInstance",banner_type_id+":" +bannerId)
            marketplaceBannerFragment.arguments = args
            return marketplaceBannerFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // getInt returns 0 when a key is absent, so bannerId and imageSrc are never null after
            // onCreate, and the imageSrc!! in initUI cannot throw.
            this.bannerId = arguments!!.getInt("someInt", 0)
            // getString returns null for a missing key, which leaves id_product null and makes the
            // click listener skip the type check.
            this.id_product = arguments!!.getString("id_product")
            this.banner_type_id = arguments!!.getString("banner_type_id")

            this.image = arguments!!.getString("someString")
            this.imageSrc = arguments!!.getInt("imageSrc")
            this.link_url = arguments!!.getString("someLink")
            this.date = arguments!!.getString("date")

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMarketplaceBannerBinding.inflate(inflater, container, false)
        val view = binding.root
        initConfig()
        initUI()
        setListener()
        return view
    }

    override fun initConfig() {


    }

    override fun initUI() {
        Log.d("OkBannerUI",banner_type_id+":" +bannerId)

        // The slide image comes from the imageSrc resource id, not from the image string. It is
        // loaded through the fragment's own context.
        Util.loadImageWithScale(requireContext(),imageSrc!!,binding.slideImage, imageCropType = 2, signature ="")

    }

    override fun setListener() {
        binding.slideImage.setOnClickListener {
             // Only a banner that carries a product id reaches the banner_type_id check; when
             // id_product is null, a tap does nothing.
             if(id_product!=null){
                // no banner type has a click action
                when(banner_type_id){
                }

            }

        }


    }

}
