/*
 * Binds a FAQ topic row whose title is rendered through Util.loadHtmlView. It uses the same
 * inflate-then-bind flow as the other binding items: createBinding inflates the row, and bindView
 * stores the binding before filling it.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTopicFaqBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTopicFaq(var context: Context) :
    AbstractBindingItem<ItemAdapterTopicFaqBinding>(), InitializerUi {

    override val type: Int
        get() = R.id.item_adapter_topic_faq

    lateinit var binding: ItemAdapterTopicFaqBinding

    var title: String? = null
    var description: String? = null

    var id: String? = null


    override fun bindView(binding: ItemAdapterTopicFaqBinding, payloads: List<Any>) {
        // Kept so that initUI can reach the views after this call.
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterTopicFaqBinding {
        return ItemAdapterTopicFaqBinding.inflate(inflater, parent, false)
    }

    override fun initConfig() {

    }

    override fun initUI() {
        binding.title.setText(
            Util.loadHtmlView(
                "" + title,
                binding.title
            )
        )
    }

    override fun setListener() {

    }
}
