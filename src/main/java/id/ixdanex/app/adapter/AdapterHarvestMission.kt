/*
 * A FastAdapter binding item that draws one mission row: the mission text, its point value
 * formatted by Util.amountAdapterBig, and a check icon tinted by completion. bindView saves the
 * binding, then runs initConfig, initUI and setListener in order. initUI hands the colouring to
 * setStatus, which also records the state so a bound row can be switched later.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterHarvestMissionBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterHarvestMission (var context : Context) : AbstractBindingItem<ItemAdapterHarvestMissionBinding>(),
    InitializerUi {

    /**
     * Set in bindView. Calling setStatus before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterHarvestMissionBinding

    var id : Long? = null
    var text : String? = null
    /**
     * Adding "" before formatting means a null point reaches Util.amountAdapterBig as "null".
     */
    var point : String? = null
    /**
     * Not read in this class.
     */
    var point_type_id : Int? = null
    var isMissionComplete : Boolean = false

    /**
     * Payloads are ignored, so each bind draws the text, points and status again.
     */
    override fun bindView(binding: ItemAdapterHarvestMissionBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterHarvestMissionBinding {
        return ItemAdapterHarvestMissionBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_harvest_mission

    override fun initConfig() {

    }

    override fun initUI() {
        binding.text.text = text
        binding.point.text = Util.amountAdapterBig("" + point)

        setStatus(isMissionComplete)
    }

    override fun setListener() {

    }

    /**
     * Both branches set both the icon tint and the text colour, so a recycled row never keeps the
     * other state's colours. Complete gives a green icon with grey text, and incomplete gives a
     * grey icon with darker grey text.
     */
    fun setStatus(status : Boolean) {
        isMissionComplete = status

        if (status) {
            binding.checkIcon.setColorFilter(context.resources.getColor(R.color.green))
            binding.text.setTextColor(context.resources.getColor(R.color.grey))
        } else {
            binding.checkIcon.setColorFilter(context.resources.getColor(R.color.grey))
            binding.text.setTextColor(context.resources.getColor(R.color.grey_darker))
        }
    }
}
