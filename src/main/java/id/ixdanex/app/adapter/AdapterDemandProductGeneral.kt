/*
 * Renders one list row that holds a horizontal, non-nested-scrolling list of demand products built
 * from array_demand, or hides the row when that list is empty. On each bind, bindView stores the
 * binding, then builds a fresh inner FastAdapter, fills it and attaches listeners, in that order,
 * because the later steps read the lateinit fields set earlier. Tapping "see all" opens
 * NewDemandRevActivity, and tapping an inner item hands its slug to the optional callback.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterDemandProductGeneralBinding
import id.ixdanex.app.model.Demand.DemandProduct
import id.ixdanex.app.module.home.demand.NewDemandRevActivity
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener

class AdapterDemandProductGeneral(var context: Context,var adapterCallbackInterface: AdapterCallbackInterface?) : AbstractBindingItem<ItemAdapterDemandProductGeneralBinding>(),InitializerUi {
    lateinit var binding: ItemAdapterDemandProductGeneralBinding
    lateinit var fastAdapterDemandProduct: FastAdapter<*>
    lateinit var adapter_demand_product: ItemAdapter<AdapterDemandProduct>
    /**
     * Must be filled before the row is bound, because loadData reads it only during bindView.
     */
    var array_demand:ArrayList<DemandProduct> = ArrayList()
    var id:Long?=null
    /**
     * Copied unchanged onto every child item.
     */
    var width_adapter:Int?=null


    /**
     * The binding is kept in a field so the init helpers and loadData can reach the views.
     */
    override fun bindView(binding: ItemAdapterDemandProductGeneralBinding, payloads: List<Any>) {
        this.binding =binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterDemandProductGeneralBinding {
        val binding =
            ItemAdapterDemandProductGeneralBinding.inflate(inflater, parent, false)
        return binding
    }


    override fun initConfig() {
        // A new ItemAdapter is created on every bind, so rebinding the row does not append
        // duplicate children to an earlier adapter.
        adapter_demand_product = ItemAdapter()
        fastAdapterDemandProduct = FastAdapter.with(adapter_demand_product)
        binding.revListAllDemand.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.revListAllDemand.adapter = fastAdapterDemandProduct
        binding.revListAllDemand.setNestedScrollingEnabled(false)

    }

    override fun initUI() {
        loadData()
    }

    override fun setListener() {
        binding.buttonSeeAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                val intent = Intent(context, NewDemandRevActivity::class.java)
                context.startActivity(intent)
            }

        })

        // The cast is needed because the field is declared with a star type; returning true marks
        // the click as handled. Prefixing with "" turns a null slug into the string "null".
        @Suppress("UNCHECKED_CAST")
        (fastAdapterDemandProduct as FastAdapter<AdapterDemandProduct>).onClickListener = { view: View?, adapter: IAdapter<AdapterDemandProduct>, item: AdapterDemandProduct, position: Int ->
            adapterCallbackInterface?.onMethodCallback(""+item.slug)
            true
        }
    }


    fun loadData() {
        // An empty list sets the whole row to GONE instead of showing an empty strip.
        if(array_demand.size!=0){
            binding.itemAdapterDemandProductGeneral.visibility=View.VISIBLE
            var parse_demand = array_demand
            var awal:Boolean = true
            for(demand in parse_demand){
                var demand_ = AdapterDemandProduct(context)
                demand_.id=demand.id
                demand_.title=demand.title
                demand_.slug=demand.slug
                if(demand.photo!=null){
                    demand_.photo=demand.photo!!.url
                    demand_.signature=demand.photo!!.updated_at
                }
                demand_.start_price =demand.start_price
                demand_.end_price=demand.end_price
                demand_.requirement=demand.requirement
                if(demand.unit!=null){
                    demand_.unit=demand.unit!!.name
                }
                demand_.isHorizontal=true
                // awal is true only on the first iteration, so only the first child is flagged
                // isFirst.
                if(awal){
                    demand_.isFirst=true
                    awal=false
                }
                // For three products, only the one at index 2 gets lastIndexOf 2 == size - 1 and
                // is flagged isLast.
                if((parse_demand.lastIndexOf(demand)==parse_demand.size-1)){
                    demand_.isLast=true
                }
                demand_.width_adapter=width_adapter

                adapter_demand_product.add(demand_)

            }
        }else{
            binding.itemAdapterDemandProductGeneral.visibility=View.GONE
        }

    }

    /**
     * FastAdapter uses this id to tell this row's view type apart from other rows.
     */
    override val type: Int get() {
        return R.id.item_adapter_demand_product_general
    }
}
