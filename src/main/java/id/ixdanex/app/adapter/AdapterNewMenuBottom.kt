/*
 * A bottom navigation entry for a FastAdapter list: a title plus either an icon resource or, for
 * the profile entry, a circular photo loaded from url. isCheck picks the primary color for a
 * checked entry and grey7 otherwise, and profile icons are never tinted, so the photo keeps its
 * own colors. initUI sets the base look and then applies isCheck through setStats. setStats and
 * reloadPhotoProfile can be called later on a bound item but need bindView to have run first.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterNewMenuBottomBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterNewMenuBottom (var context: Context) : AbstractBindingItem<ItemAdapterNewMenuBottomBinding>(),
    InitializerUi {

    lateinit var binding: ItemAdapterNewMenuBottomBinding

    var id: Int? = null
    var title: String? = null
    var icon: Int? = null
    var url: String? = null
    var signature: String? = null
    var description: String? = null
    var isProfile: Boolean= false
    var isCheck: Boolean= false

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterNewMenuBottomBinding {
        return ItemAdapterNewMenuBottomBinding.inflate(inflater, parent, false)
    }

    override fun bindView(binding: ItemAdapterNewMenuBottomBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override val type: Int get() {
        return R.id.item_adapter_new_menu_bottom
    }

    override fun initUI() {
        binding.title.setText(title)

        // Clearing the filter on profile entries removes a tint left on a recycled view by a
        // non-profile entry.
        if (!isProfile){
            binding.icon.setColorFilter(context.resources.getColor(R.color.grey7))
        } else {
            binding.icon.clearColorFilter()
        }
        binding.title.setTextColor(context.resources.getColor(R.color.grey7))

        // An icon resource wins over the profile photo, and a non-profile entry with no icon loads
        // nothing into the icon view.
        when {
            icon != null -> {
                Util.loadImage(context, icon!!, binding.icon, 2,icon!!.toString())
                var padding = Util.convertDpToPx(1,context)
                binding.icon.setPadding(padding,padding,padding,padding)
            }
            isProfile -> {
                if (!Util.isTextEmpty(url)){
                    // The string concatenation turns a null signature into the text "null".
                    Util.loadCircleImage(context, "" + url, binding.icon,"" + signature)
                } else {
                    Util.loadImage(context, R.drawable.ic_user2, binding.icon, 2,"profile")
                }
            }
        }

        setStats(isCheck)
    }

    /**
     * Repeats the profile branch of initUI, so a changed url or signature can be shown without a
     * full rebind.
     */
    fun reloadPhotoProfile(){
        if (!Util.isTextEmpty(url)) {
            Util.loadCircleImage(context, "" + url, binding.icon, "" + signature)
        } else {
            Util.loadImage(context, R.drawable.ic_user2, binding.icon, 2,"profile")
        }
    }

    /**
     * Sets the final colors over the grey that initUI set first, and tints the icon only for
     * non-profile entries.
     */
    fun setStats(check: Boolean){
        isCheck = check
        if (isCheck){
            if (!isProfile){
                binding.icon.setColorFilter(context.resources.getColor(R.color.colorPrimary))
            }
            binding.title.setTextColor(context.resources.getColor(R.color.colorPrimary))
        } else {
            if (!isProfile){
                binding.icon.setColorFilter(context.resources.getColor(R.color.grey7))
            }
            binding.title.setTextColor(context.resources.getColor(R.color.grey7))
        }
    }

    override fun initConfig() {

    }

    override fun setListener() {

    }


}
