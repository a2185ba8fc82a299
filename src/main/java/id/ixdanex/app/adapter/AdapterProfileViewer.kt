/*
 * Binds one entry of a profile-viewer list from fields the caller sets before binding: name,
 * location, url and signature fill the row. bindView runs initConfig, initUI and setListener in
 * that order, and only initUI does any work.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterProfileViewerBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterProfileViewer(var context: Context):
    AbstractBindingItem<ItemAdapterProfileViewerBinding>(), InitializerUi{
    lateinit var binding: ItemAdapterProfileViewerBinding

    var id: Long? = null
    var name: String? = null
    var location: String? = null
    var url: String? = null
    var date: String? = null
    var signature: String? = null

    override fun bindView(binding: ItemAdapterProfileViewerBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterProfileViewerBinding {
        return ItemAdapterProfileViewerBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.item_adapter_profile_viewer

    override fun initConfig() {

    }

    override fun initUI() {
        binding.name.text = "$name"

        // An empty location is hidden with GONE rather than INVISIBLE, so the row collapses
        // instead of keeping a blank gap. The else branch also resets a recycled row that showed a
        // location before.
        if (!Util.isTextEmpty(location)){
            binding.location.visibility = View.VISIBLE
            binding.location.text = "$location"
        } else {
            binding.location.visibility = View.GONE
        }

        // url is a path joined onto Constants.IMG_URL to form the full image address.
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, "$signature")

    }

    override fun setListener() {
    }
}
