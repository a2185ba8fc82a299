/*
 * Displays a sub-category as a plain popup list row with its title and description. Values are set
 * through the setters or the public JVM fields before binding, and each bind copies them into the
 * two text views. The row has no listeners, and initConfig does nothing.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterTimelineSubCategoryPopupBinding
import id.ixdanex.app.util.InitializerUi

class AdapterTimelineSubCategoryPopup(var context: Context) : AbstractBindingItem<ItemAdapterTimelineSubCategoryPopupBinding>(), InitializerUi {
    /**
     * Kept for callers only; the row never displays it.
     */
    @JvmField var id: Int? = null
    @JvmField var title: String? = null
    @JvmField var description: String? = null

    lateinit var binding: ItemAdapterTimelineSubCategoryPopupBinding

    override val type: Int
        get() = R.id.item_adapter_timeline_sub_category_popup

    override fun bindView(binding: ItemAdapterTimelineSubCategoryPopupBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineSubCategoryPopupBinding {
        val binding = ItemAdapterTimelineSubCategoryPopupBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        // A null title or description leaves its text view empty, because TextView shows null text
        // as an empty string.
        binding.title.text = title
        binding.description.text = description
    }

    override fun setListener() {

    }

    fun setId(id: Int?) {
        this.id = id
    }

    fun getId(): Int? {
        return id
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getTitle(): String? {
        return title
    }

    fun setDescription(description: String?) {
        this.description = description
    }

    fun getDescription(): String? {
        return description
    }

}
