/*
 * Bottom-sheet dialog where the user picks how many units of one product to buy and sees the
 * running total. The product arrives serialized in the arguments and is read back in onCreate.
 * onCreateView then inflates the binding, casts the host activity and runs initConfig, initUI and
 * setListener in that order, so every view exists before it is touched. The plus and minus buttons
 * and the text watcher all write the single quantity field, and each of them calls checkQuantity
 * afterwards to restyle the minus button and recompute the total.
 */
package id.ixdanex.app.module.marketplace

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentDialogBuyNowBinding
import id.ixdanex.app.model.ResponseProduct
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.KeyboardUtil
import id.ixdanex.app.util.Util

class DialogBuyNowFragment : BottomSheetDialogFragment() , InitializerUi {

    private var _binding: FragmentDialogBuyNowBinding? = null

    // binding is only valid between onCreateView and onDestroy
    private val binding: FragmentDialogBuyNowBinding get() =  _binding!!

    var product: ResponseProduct? = null
    private lateinit var detailActivity: DetailProductActivity
    var watcher: TextWatcher? = null
    /**
     * Starts at 1. The minus button never takes it below 1, and a blank or "0" typed into the
     * field resets it to 1.
     */
    var quantity = 1
    var preventUpdate = true

    companion object {
        fun newInstance(product: ResponseProduct): DialogBuyNowFragment {
            val fragment = DialogBuyNowFragment()
            val args = Bundle()
            args.putSerializable("product", product)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires the fragment to be built through newInstance; otherwise arguments is null and
        // the !! throws.
        this.product = arguments!!.getSerializable("product") as ResponseProduct
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentDialogBuyNowBinding.inflate(inflater, container, false)
        val view = binding.root
        // The dialog must be shown from a DetailProductActivity, because any other host throws
        // ClassCastException here.
        detailActivity = activity as DetailProductActivity
        KeyboardUtil(detailActivity, view)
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
        _binding = null
    }


    override fun initConfig() {

    }

    override fun initUI() {
        binding.productName.text = product!!.title
        // Only the first photo is used, so the product needs a non-empty photo list, and that
        // photo's updated_at is passed as the image signature.
        val imageUrl = context!!.let { Constants.IMG_URL+product!!.photos!![0]!!.url }
        Util.loadRoundedImage(
            context = context!!,
            uri = imageUrl,
            view = binding.productPhoto,
            radius = 10,
            imageCropType = 1,
            signature= product!!.photos!![0]!!.updated_at!!
        )
        binding.price.text = Util.amountAdapterBig(product!!.price) +" /"+product!!.unit!!.name
        binding.price.visibility = View.GONE
        // This runs before setListener attaches the watcher, so the initial text does not reach
        // onTextChanged.
        binding.inputQuantity.setText(quantity.toString()+"")
        checkQuantity()



    }

    override fun setListener() {
        binding.buttonClose.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.buttonAdd.setOnClickListener {
            quantity++
            binding.inputQuantity.setText(quantity.toString()+"")
            checkQuantity()
        }
        binding.buttonRemove.setOnClickListener {
            if (quantity > 1){
                quantity--
                binding.inputQuantity.setText(quantity.toString()+"")
                checkQuantity()
            }
        }

        watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int, ) {
                // detach while rewriting the text so the change does not re-enter this watcher
                binding.inputQuantity.removeTextChangedListener(watcher)

                // Only edits made while the field has focus are normalised. Text that the plus and
                // minus buttons set while focus is elsewhere passes through unchanged, since those
                // handlers already update quantity themselves.
                if (binding.inputQuantity.hasFocus()){
                    // Example: clearing the field gives "1" and quantity 1, typing "0" gives "1",
                    // and " 5 " is trimmed to "5" with quantity 5.
                    if (s.toString().trim().isEmpty()) {
                        binding.inputQuantity.setText("1")
                        quantity = 1
                        checkQuantity()
                    } else
                        if (s.toString().trim() == "0") {
                            binding.inputQuantity.setText("1")
                            quantity = 1
                            checkQuantity()
                        } else {
                            binding.inputQuantity.setText(s.toString().trim())
                            quantity = s.toString().trim().toInt()
                            checkQuantity()
                        }
                }


                // Reattached on every path, including edits made without focus, so the watcher
                // stays active for the next change.
                binding.inputQuantity.addTextChangedListener(watcher)
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        binding.inputQuantity.addTextChangedListener(watcher)
        binding.buttonBuy.setOnClickListener {
            dialog!!.dismiss()
        }


    }

    fun checkQuantity(){
        // Each setText moves the caret to the start, so it is pushed back after the last digit.
        binding.inputQuantity.setSelection(binding.inputQuantity.length())
        // At quantity 1 the minus button gets the transparent background to show it cannot go
        // lower, while the plus button always stays primary.
        if (quantity >1){
            binding.buttonRemove.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
            binding.buttonAdd.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
        }else{
            binding.buttonRemove.setBackgroundResource(R.drawable.rounded_bg_4dp_blue_transparant)
            binding.buttonAdd.setBackgroundResource(R.drawable.rounded_bg_4dp_primary)
        }

     // The total is price times quantity as a Long, so large totals do not overflow Int. For
     // example, price 15000 and quantity 3 give 45000, which is formatted and placed after the
     // currency text.
     var total = product!!.price!!.toLong() * (quantity)
        binding.totalPrice.text =  resources.getString(R.string.text_idr)+
                                        Util.amountAdapterBig(total.toString())

    }

}
