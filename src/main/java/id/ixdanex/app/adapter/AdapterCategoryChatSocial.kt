package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterCategoryChatSocialBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

/**
 * List row for a chat group category. Fields are read only when bindView runs, so set them before
 * binding or rebind after changing them.
 */
class AdapterCategoryChatSocial(var context: Context) :
    AbstractBindingItem<ItemAdapterCategoryChatSocialBinding>(), InitializerUi {

    lateinit var binding: ItemAdapterCategoryChatSocialBinding

    var id: Long? = null
    var title: String? = null
    var count: Long? = null
    var isNotif = false


    override fun bindView(binding: ItemAdapterCategoryChatSocialBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterCategoryChatSocialBinding {
        return ItemAdapterCategoryChatSocialBinding.inflate(
            inflater, parent, false
        )
    }

    override val type: Int
        get() = R.id.item_adapter_category_chat_social

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.text = title
        binding.description.text = title

        // Runs after the description is set to title, and replaces that text with the counter
        // markup.
        setCounter(count)
        setNotifStatus(isNotif)
    }

    fun setNotifStatus(status: Boolean) {
        // The flag is saved before any view is touched. Called before bindView, the lateinit
        // binding throws, the catch drops it, and the next bind applies the saved flag.
        this.isNotif = status

        try {
            if (status) {
                binding.circleNotif.visibility = View.VISIBLE
            } else {
                binding.circleNotif.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun setCounter(count: Long?) {
        val count = count ?: 0L

        val renderHtmlPre = context.resources.getColor(R.color.colorPrimary)
        // A null count shows as 0. With count 3 the text reads "(3) Percakapan Grup Chat Saya",
        // with "(3)" coloured by the int from getColor.
        var strDecs =
            "<span style='color:$renderHtmlPre'>(" + 
                    count + ")</span> Percakapan Grup Chat Saya"

        try {
            val descTxt = binding.description
            descTxt.text =
                Util.loadHtmlView(strDecs, binding.description)
        } catch (e: java.lang.Exception) {
        }
    }


    override fun setListener() {

    }


}
