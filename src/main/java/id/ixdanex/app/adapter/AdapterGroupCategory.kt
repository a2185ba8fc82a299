/*
 * Binds one group-category row in a FastAdapter list, showing a title and a circular check mark.
 * bindView runs initConfig, initUI and setListener in that order, and initUI sets the title and
 * then shows isChecked through setCheck.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterGroupCategoryBinding
import id.ixdanex.app.util.InitializerUi

class AdapterGroupCategory(var context: Context) : AbstractBindingItem<ItemAdapterGroupCategoryBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterGroupCategoryBinding
    var id: Long? = null
    var title: String? = null
    var isChecked = false
    var description: String? = null

    override fun bindView(binding: ItemAdapterGroupCategoryBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterGroupCategoryBinding {
        return ItemAdapterGroupCategoryBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.title.setText(title)

        setCheck(isChecked)
    }

    /**
     * Records the flag, then swaps the checkbox background between a filled check circle and an
     * empty outline. A call before the first bind throws on the unset lateinit binding, the catch
     * drops that exception, and initUI redraws from the stored flag on the next bind.
     */
    fun setCheck(isChecked: Boolean){
        this.isChecked = isChecked

        try {
            if(isChecked) {
                binding.checkbox.setBackgroundResource(R.drawable.ic_check_circle)
            }else{
                binding.checkbox.setBackgroundResource(R.drawable.ic_circle_outline)
            }
        } catch (e: Exception) {
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_group_category
    }

}
