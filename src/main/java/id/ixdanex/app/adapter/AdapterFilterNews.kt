/*
 * Backs one pill-shaped news filter in a horizontal FastAdapter list. bindView keeps the binding
 * and runs initConfig, initUI and setListener in turn. initUI sets the text and selection, then
 * sets the title's margins from the item's position flags. setStatus can also be called on its own
 * to restyle a pill that has already been bound. It swallows any exception, so a call made before
 * binding only records the flag.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterNewsBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterFilterNews(var context: Context) : AbstractBindingItem<ItemAdapterFilterNewsBinding>(), InitializerUi {

    /**
     * Set in bindView; setStatus reaches it inside a try block, so an unbound item fails silently
     * there.
     */
    lateinit var binding: ItemAdapterFilterNewsBinding
    override val type: Int
        get() = R.layout.item_adapter_filter_news

    var id: Long? = null
    var title: String? = null
    var isSelect = false
    var isFirst = false
    var isLast = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterNewsBinding {
        return ItemAdapterFilterNewsBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemAdapterFilterNewsBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }


    /**
     * Goes through setStatus so that binding and later toggles share one styling path.
     */
    override fun initUI() {
        binding.title.setText(title)
        setStatus(isSelect)

        val px15 = Util.convertDpToPx(15,context)
        val px10 = Util.convertDpToPx(10,context)

        // isFirst is checked before isLast, so a single-item list is styled as first. With density
        // 2, the first pill gets 30px left and 20px right, the last gets 30px right, and the
        // others get 20px right.
        if(isFirst){
            // The cast holds only while the title's parent in the layout is a LinearLayout,
            // otherwise it throws ClassCastException. setMargins changes the existing params
            // object in place.
            val params = binding.title.layoutParams as LinearLayout.LayoutParams
            params.setMargins(px15,0,px10,0)
        }else if(isLast){
            val params = binding.title.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0,0,px15,0)
        }
        else{
            val params = binding.title.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0,0,px10,0)
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    /**
     * isSelect is set outside the try block, so the flag is kept even when the view update fails.
     */
    fun setStatus(status: Boolean) {
        isSelect = status
        try {
            when(status){
                true->{
                    binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
                    binding.title.setBackgroundResource(R.drawable.rounded_bg_25dp_blue_soft_with_line_primary)
                }else->{
                binding.title.setTextColor(context.resources.getColor(R.color.grey_darker))
                binding.title.setBackgroundResource(R.drawable.rounded_bg_25dp_with_line_grey_darker)
            }
            }
        }catch (e: Exception){
        }

    }
}
