/*
 * Shows the FAQ entries of one category, taken from the `dataFAQ` list that the hosting
 * `FAQActivity` has already loaded and picked by the index passed to `newInstance`. `onCreate`
 * reads that index. `onCreateView` inflates the binding, captures the activity and runs
 * `initConfig`. `initConfig` builds the adapters and calls `initUI`, which attaches them, fills
 * the list and installs the row click toggle. The binding exists only between `onCreateView` and
 * `onDestroyView`.
 */
package id.ixdanex.app.module.profile.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterFAQ
import id.ixdanex.app.databinding.FragmentFaqBinding
import id.ixdanex.app.util.InitializerUi

class FAQFragment : Fragment(), InitializerUi {

    companion object {
        /**
         * Stores the index in the arguments bundle under "index", so the value is still available
         * when the fragment is recreated from its arguments.
         */
        fun newInstance(index: Int): FAQFragment {
            return FAQFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }
    }

    private var _binding: FragmentFaqBinding? = null
    /**
     * Throws if it is read before `onCreateView` or after `onDestroyView` has cleared `_binding`.
     */
    private val binding get() = _binding!!

    /**
     * Stays -1 until `onCreate` reads it. `loadData` uses it as the position of the category in
     * `dataFAQ`.
     */
    var index = -1
    lateinit var adapter: ItemAdapter<AdapterFAQ>
    lateinit var fastAdapter: FastAdapter<AdapterFAQ>

    private lateinit var faqActivity: FAQActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        index = arguments!!.getInt("index", -1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaqBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The host must be a `FAQActivity`. This assignment must come before `initConfig`, because
        // `initUI` and `loadData` read `faqActivity`.
        faqActivity = activity as FAQActivity

        initConfig()

        return root
    }

    override fun initConfig() {
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)
        initUI()
    }

    override fun initUI() {
        binding.revList.layoutManager = LinearLayoutManager(faqActivity)
        binding.revList.isNestedScrollingEnabled = false
        binding.revList.itemAnimator = null
        binding.revList.adapter = fastAdapter
        loadData()
        setListener()
    }

    fun loadData() {
        // If the activity has no data yet, the list stays empty, and nothing in this fragment
        // fills it later.
        if (faqActivity.dataFAQ != null) {
            for (faqData in faqActivity.dataFAQ!![index].list!!) {
                val faq = AdapterFAQ(faqActivity)
                faq.id = faqData.id!!.toInt()
                faq.name = faqData.title
                faq.description = faqData.description
                adapter.add(faq)
            }
        }
    }

    override fun setListener() {
        // A click flips the row's open state. Returning false leaves the click unconsumed.
        fastAdapter.onClickListener = { v, adapter, item, position ->
            item.setIsOpen(!item.isOpen)
            false
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still set, so the RecyclerView drops its
        // reference to `fastAdapter` before the view is released.
        binding.revList.adapter = null
        super.onDestroyView()
        _binding = null
    }

}
