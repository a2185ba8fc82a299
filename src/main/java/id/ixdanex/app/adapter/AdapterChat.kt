package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterChatBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterChat(var context: Context):
    AbstractBindingItem<ItemAdapterChatBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterChatBinding

    var swipedDirection:Int=0
    var id:String?=null
    var name:String?=null
    var photo:String?=null
    var date:String?=null

    /**
     * binding is assigned before initUI, which reads it.
     */
    override fun bindView(binding: ItemAdapterChatBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun unbindView(binding: ItemAdapterChatBinding) {
        super.unbindView(binding)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChatBinding {
        // return the viewBinding for the given layout
        return ItemAdapterChatBinding.inflate(inflater, parent, false)
    }

    override fun initConfig(){

    }

    override val type: Int
        get() = R.id.item_adapter_chat

    override fun initUI()="".let{
        binding.name.text = this.name
        // photo!! throws if photo was never set, so photo must be assigned before the item is
        // bound.
        Util.loadCircleImage(context, this.photo!!, binding.photo, "")
        binding.date.text = date
    }

    override fun setListener()="".let{

    }

    fun onDragged() {
        //dragged is currently active   You can add e.g. an alpha or other visual indicator ^^
    }

    fun onDropped() {
        //dragged is no longer active   You can add e.g. an alpha or other visual indicator ^^
    }
}
