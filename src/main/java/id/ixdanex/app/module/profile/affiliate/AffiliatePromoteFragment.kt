/*
 * Shows the promote tab as a view pager filled by MyPagerAdapter, with a tab strip bound to it,
 * all set up in onCreateView once the binding exists. The host must be AffiliateActivity, since it
 * is cast and passed to the adapter. The page field picks which pager item to open on.
 */
package id.ixdanex.app.module.profile.affiliate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import id.ixdanex.app.databinding.FragmentAffiliatePromoteBinding
import id.ixdanex.app.util.InitializerUi

class AffiliatePromoteFragment : Fragment(), InitializerUi {
    private var _binding: FragmentAffiliatePromoteBinding? = null
    /**
     * Only valid from onCreateView until onDestroyView; outside that range the getter throws.
     */
    private val binding get() = _binding!!
    /**
     * The pager item to open when the view is built. The default 0 leaves the pager on its first
     * item, since selectPageTab ignores values below 1.
     */
    var page = 0
    /**
     * Set in onCreateView by casting the host, and that cast throws if this fragment is attached
     * to any other activity.
     */
    private lateinit var activity: AffiliateActivity

    companion object {
        fun newInstance(): AffiliatePromoteFragment {
            return AffiliatePromoteFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAffiliatePromoteBinding.inflate(inflater, container, false)
        val view = binding.root
        activity = getActivity() as AffiliateActivity
        // initConfig must run after the binding is inflated and activity is set, since it reads
        // both.
        initConfig()
        initUI()
        setListener()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once cleared, the binding getter throws until the next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {
        // The adapter gets childFragmentManager, so the pager's pages are owned by this fragment
        // rather than by the activity.
        binding.viewPager.adapter = MyPagerAdapter(childFragmentManager, activity)
        binding.viewPager.setPagingEnabled(false)
        // The adapter is set before the tab strip is linked, so the pager already has its pages
        // when setViewPager runs.
        binding.tabLayout.setViewPager(binding.viewPager)
        selectPageTab(page)
    }

    /**
     * Moves the pager with smooth scrolling, but only for a page above 0. For example, page 2
     * moves to the third item and page 0 does nothing. It must be called while the view exists,
     * because binding throws otherwise.
     */
    fun selectPageTab(page: Int) {
        if (page > 0) {
            binding.viewPager.setCurrentItem(page, true)
        }
    }

    override fun initUI() {}
    override fun setListener() {}
}
