/*
 * Shows one user search result as a FastAdapter row with a display name, a round photo and an
 * optional delete button. Binding stores the view binding and calls initConfig, initUI and
 * setListener, and only initUI fills anything in. The title goes through Util.checkSensorName
 * before it is shown. The photo URL is always built by putting Constants.IMG_URL in front of url.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R.id as ViewIds
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterSearchUserBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterSearchUser(var context: Context) : AbstractBindingItem<ItemAdapterSearchUserBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterSearchUserBinding

    var title : String? = null
    var signature : String? = null
    var url : String? = null
    var isDeletable = false
    var result_id : Long? = null
    var username : String? = null
    var query : String? = null

    private var userId : Long? = null

    /**
     * Public alias that reads and writes the private userId.
     */
    var id : Long?
        get() = userId
        set(value) { userId=value }

    override fun bindView(binding: ItemAdapterSearchUserBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterSearchUserBinding {
        return ItemAdapterSearchUserBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = ViewIds.item_adapter_search_user

    override fun initConfig() {

    }

    override fun setListener() {


    }

    override fun initUI() {
        // String concatenation gives checkSensorName a non-null String, and a null title becomes
        // the text "null".
        binding.title.text = Util.checkSensorName("" + title)
        // Unlike the review item, url is always prefixed with IMG_URL, with no check for an
        // absolute address. signature is passed as a string through the same concatenation.
        Util.loadCircleImage(context,Constants.IMG_URL+url,binding.photo,"" + signature)

        // Both branches set the visibility, so a recycled row never keeps a delete button from an
        // earlier item.
        if (isDeletable){
            binding.buttonDelete.visibility = View.VISIBLE
        } else {
            binding.buttonDelete.visibility = View.GONE
        }
    }

}
