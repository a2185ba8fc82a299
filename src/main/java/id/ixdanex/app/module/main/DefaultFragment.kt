/*
 * Provides a placeholder fragment with no behaviour of its own. onCreateView inflates the binding,
 * casts the host to MainActivity and then calls the InitializerUi hooks, all of which are empty. A
 * host that is not MainActivity throws a ClassCastException. The binding is cleared in
 * onDestroyView, so the binding getter throws if it is read after that point.
 */
package id.ixdanex.app.module.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import id.ixdanex.app.databinding.FragmentDefaultBinding
import id.ixdanex.app.util.InitializerUi

class DefaultFragment : Fragment(), InitializerUi {

    companion object{
        fun newInstance() = DefaultFragment()
    }

    private var _binding: FragmentDefaultBinding? = null
    /**
     * The !! throws once _binding has been cleared.
     */
    private val binding get() = _binding!!

    private lateinit var activity: MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDefaultBinding.inflate(inflater, container, false)

        // Stored but never read by the empty hooks.
        activity = getActivity() as MainActivity

        initConfig()
        initUI()
        setListener()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here releases the view hierarchy while the fragment itself may live
        // on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun initConfig() {

    }

    override fun initUI() {

    }

    override fun setListener() {

    }
}
