/*
 * Shows one of two lists for the package picked in the host activity: benefit rows with check
 * marks when type is 0, numbered terms otherwise. newInstance stores type in the arguments, and
 * onCreate reads it back. onCreateView inflates the binding, keeps the host activity and runs
 * initConfig, which builds both adapters before initUI attaches one to the RecyclerView and
 * loadData fills it. Rows come from the activity's listPackage, matched against its idPackage.
 */
package id.ixdanex.app.module.profile.subscription.revamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter

import id.ixdanex.app.adapter.AdapterPacketSubscriptionBenefitItemMain
import id.ixdanex.app.adapter.AdapterPacketSubscriptionTermItem
import id.ixdanex.app.databinding.FragmentPacketSubcriptionDetailBinding
import id.ixdanex.app.util.InitializerUi

class PacketSubscriptionDetailFragment : Fragment(), InitializerUi {
    /**
     * Holds benefit rows, shown through fastAdapter; it is filled only when type is 0.
     */
    lateinit var adapter: ItemAdapter<AdapterPacketSubscriptionBenefitItemMain>
    lateinit var fastAdapter: FastAdapter<*>

    /**
     * Holds term rows, shown through fastAdapterTnS; it is used for any nonzero type.
     */
    lateinit var adapterTnS: ItemAdapter<AdapterPacketSubscriptionTermItem>
    lateinit var fastAdapterTnS: FastAdapter<*>

    private var _binding: FragmentPacketSubcriptionDetailBinding? = null

    /**
     * Valid only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    /**
     * Supplies listPackage and idPackage to loadData and the context for the layout manager and
     * items.
     */
    private lateinit var revampActivity: PacketSubscriptionDetailRevampActivity

    var type = 0

    companion object {
        /**
         * Pass 0 for benefits and any other value for terms; the value is stored under the key
         * "type".
         */
        fun newInstance(type: Int): PacketSubscriptionDetailFragment {
            val f = PacketSubscriptionDetailFragment()

            val args = Bundle()
            args.putInt("type", type)
            f.arguments = args

            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPacketSubcriptionDetailBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Must be assigned before initConfig, because initUI and loadData both read it.
        revampActivity = activity as PacketSubscriptionDetailRevampActivity

        initConfig()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onCreateView, so type is known before initUI picks an adapter; a
        // missing key gives 0.
        type = arguments!!.getInt("type", 0)
    }

    override fun initConfig() {
        // Both adapters are created whatever the type, so each exists before initUI and loadData
        // use them.
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        adapterTnS = ItemAdapter()
        fastAdapterTnS = FastAdapter.with(adapterTnS)

        initUI()
        setListener()
    }

    override fun initUI() {
        binding.apply {
            revList.layoutManager = LinearLayoutManager(revampActivity)

            if (type == 0) {
                revList.adapter = fastAdapter
            } else {
                revList.adapter = fastAdapterTnS
            }

            revList.isNestedScrollingEnabled = false
        }

        loadData()
    }

    fun loadData() {
        // Every package whose id equals idPackage is loaded, so two matching packages would add
        // their rows twice.
        for (e in revampActivity.listPackage) {
            if (e.id == revampActivity.idPackage) {
                if (type == 0) {
                    for (f in e.subscriptions_packet_check!!) {
                        val item = AdapterPacketSubscriptionBenefitItemMain(revampActivity)
                        item.apply {
                            id = f.id
                            title = f.preview
                            // Benefit 134 gets a fixed title instead of its preview text
                            if (f.id == 134L) {
                                title = "Dibuatkan <b>Konten Promosi</b> untuk produkmu di Ixdanex Mart yang akan ditampilkan di Instagram Ixdanex"
                            }
                            // Only the value 1 marks a benefit as checked; 0 or any other value
                            // leaves it unchecked.
                            isCheck = f.isChecked == 1
                        }

                        adapter.add(item)
                    }
                } else {
                    // Numbering starts at 1 for each load, so the third term is shown as "3.".
                    var index = 1

                    for (f in e.subscriptions_term!!) {
                        val item = AdapterPacketSubscriptionTermItem(revampActivity)
                        item.apply {
                            setId(f.id)
                            number = "${index}."
                            title = f.description
                        }

                        adapterTnS.add(item)

                        index++
                    }
                }
            }
        }
    }

    override fun setListener() {

    }
}
