/*
 * Backs one notification filter tab of a FastAdapter list. It has a title, an optional down arrow,
 * and a border whose style depends on select and isRevamp. bindView keeps the binding and runs
 * initConfig, initUI and setListener. initUI routes the selection through setStatus, which callers
 * can also use to restyle a tab that is already bound.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterFilterNotificationBinding
import id.ixdanex.app.util.InitializerUi

open class AdapterFilterNotification(var context: Context) : AbstractBindingItem<ItemAdapterFilterNotificationBinding>(), InitializerUi {

    /**
     * Assigned in bindView; setStatus reads it inside try, so a call made before binding changes
     * only select.
     */
    lateinit var binding: ItemAdapterFilterNotificationBinding
    override val type: Int
        get() = R.layout.item_adapter_filter_notification

    var id: Long? = null
    var title: String? = null
    var icon: Int? = null
    var select = false
    var isRevamp = false
    var isShowImgDown = false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFilterNotificationBinding {
        return ItemAdapterFilterNotificationBinding.inflate(inflater,parent,false)
    }

    override fun bindView(binding: ItemAdapterFilterNotificationBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()

    }


    override fun initUI() {
        binding.title.setText(title)
        // Sets the arrow in both branches, so a reused view shows it only when isShowImgDown is
        // true.
        if(isShowImgDown){
            binding.imgDown.visibility = View.VISIBLE
        }else{
            binding.imgDown.visibility = View.GONE
        }
        setStatus(select);
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }

    fun setStatus(selected: Boolean) {
        try{
            // Set before any view access, so even if the view update throws, the next bind shows
            // this state.
            select = selected;
            if(selected){
                binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_25dp_sidebar_with_line_primary)
                binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
            }else{
                // With isRevamp on, an unselected tab keeps the primary text colour and differs
                // from a selected one only by its border drawable.
                if(isRevamp){
                    binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_25dp_with_line_primary)
                    binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
                }else{
                    binding.layoutBorder.setBackgroundResource(R.drawable.rounded_bg_25dp_with_line_grey5)
                    binding.title.setTextColor(context.resources.getColor(R.color.grey_dark))
                }
            }
        }catch (e : Exception){

        }
    }

}
