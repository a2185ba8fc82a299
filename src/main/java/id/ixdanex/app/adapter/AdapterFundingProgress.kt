/*
 * Draws one step of a horizontal funding progress bar: a circle with a title and description, plus
 * a left and a right connecting line. The caller sets the position flags (isFirst, isLast) and the
 * selection flags for this step and its neighbours before binding. bindView then runs initConfig,
 * initUI and setListener in that order, and only initUI does work. initUI first colours the
 * circle, title and lines from the selection flags, then hides the line that points outside the
 * bar.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFundingProgressBinding
import id.ixdanex.app.util.InitializerUi

class AdapterFundingProgress(var context: Context) : AbstractBindingItem<ItemAdapterFundingProgressBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterFundingProgressBinding
    var id: Long? = null
    var title: String? = null
    var description: String? = null
    var isFirst = false
    var isLast = false
    var isSelect = false
    /**
     * The neighbour flags are read only when isSelect is true, and they choose between
     * colorPrimary and grey for the line joining this step to that neighbour.
     */
    var isPreviousSelected = false
    var isNextSelected = false

    override fun bindView(binding: ItemAdapterFundingProgressBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFundingProgressBinding {
        return ItemAdapterFundingProgressBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.title.setText(title)
        binding.description.setText(description)

        // Line colours depend on the neighbours only for a selected step. An unselected step greys
        // its circle, its title and both lines.
        if(isSelect){
            binding.layoutCircle.setBackgroundResource(R.drawable.circle_background_primary)
            binding.title.setTextColor(context.resources.getColor(R.color.white))

            // For a selected middle step with isPreviousSelected true and isNextSelected false,
            // the left line turns colorPrimary and the right line turns grey. A first step
            // recolours only lineRight and a last step only lineLeft, so the other line keeps its
            // earlier colour, and that line is hidden below.
            if(isFirst){
                if(isNextSelected){
                    binding.lineRight.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.lineRight.setBackgroundColor(context.resources.getColor(R.color.grey))
                }
            }else if(isLast){
                if(isPreviousSelected){
                    binding.lineLeft.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.lineLeft.setBackgroundColor(context.resources.getColor(R.color.grey))
                }
            }else{
                if(isNextSelected){
                    binding.lineRight.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.lineRight.setBackgroundColor(context.resources.getColor(R.color.grey))
                }
                if(isPreviousSelected){
                    binding.lineLeft.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.lineLeft.setBackgroundColor(context.resources.getColor(R.color.grey))
                }
            }
        }else{
            binding.layoutCircle.setBackgroundResource(R.drawable.circle_background_grey)
            binding.title.setTextColor(context.resources.getColor(R.color.grey))
            binding.lineLeft.setBackgroundColor(context.resources.getColor(R.color.grey))
            binding.lineRight.setBackgroundColor(context.resources.getColor(R.color.grey))
        }

        // isFirst is tested before isLast, so an item with both flags set shows only the right
        // line, which matches the colour branch above.
        if(isFirst){
            binding.lineLeft.visibility = View.GONE
            binding.lineRight.visibility = View.VISIBLE
        }else if(isLast){
            binding.lineLeft.visibility = View.VISIBLE
            binding.lineRight.visibility = View.GONE
        }else{
            binding.lineLeft.visibility = View.VISIBLE
            binding.lineRight.visibility = View.VISIBLE
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    override val type: Int get() {
        return R.id.item_adapter_funding_progress
    }

}
