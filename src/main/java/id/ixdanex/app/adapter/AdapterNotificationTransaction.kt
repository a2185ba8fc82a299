/*
 * Shows one transaction notification as a FastAdapter list row. bindView stores the binding and
 * runs initConfig, initUI and setListener. initUI fills the texts and picks the background from
 * isNew. After binding, setRead can repaint the row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterNotificationTransactionBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

open class AdapterNotificationTransaction(
        var context: Context) : AbstractBindingItem<ItemAdapterNotificationTransactionBinding>(), InitializerUi {
    lateinit var binding : ItemAdapterNotificationTransactionBinding
    var id :  Long? = null
    var idTransaction :  Long? = null
    var notification_type_id :  Long? = null
    var title :  String? = null
    var description :  String? = null
    var types :  String? = null
    var date :  String? = null
    var isNew: Boolean = false


    override fun bindView(binding: ItemAdapterNotificationTransactionBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
            inflater: LayoutInflater,
            parent: ViewGroup?
    ): ItemAdapterNotificationTransactionBinding {
        return ItemAdapterNotificationTransactionBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_notification_transaction

    fun withIdentifier(identifier: Long?): AdapterNotificationTransaction {
        identifier?.let { this.identifier = it }
        return this
    }

    override fun initConfig() { }

    override fun initUI() {
        binding.title.text = title
        binding.description.text = description
        if(types != null){
            // A non-null types value is wrapped in a span coloured with grey_darker. The bullet
            // string and the converted date follow it, and Util.loadHtmlView renders the whole
            // string.
            val html = "<span style='color : ${context.resources.getColor(R.color.grey_darker)}'>${types}</span>${context.getString(R.string.character_bullet)} ${Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF21)}"
            binding.types.text = Util.loadHtmlView(html, binding.types)
        } else {
            // Without types, only the converted date is rendered.
            binding.types.text = Util.loadHtmlView(Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF21), binding.types)
        }
        // Both branches set a colour because a reused row may still carry the highlight of an
        // earlier item.
        if(isNew){
            binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.item_notification))
        }else{
            binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white_background))
        }
    }

    /**
     * Read gives white and unread gives the highlight. This changes only the view and not isNew,
     * so the next bindView restores the colour from isNew. Calling it before any bind fails on the
     * lateinit binding.
     */
    fun setRead(isRead: Boolean){
        if(isRead){
            binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white_background))
        }else{
            binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.item_notification))
        }
    }

    override fun setListener() {}

}
