/*
 * Shows one photo in a run of status photos, loading it from Constants.IMG_URL followed by the
 * photo path. The first item gets no left margin and every other item gets a 10dp left margin, so
 * the gaps fall only between photos. The fields are public JVM fields that also have setters.
 * photo and signature must be set before binding, because initUI asserts that both are non-null.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterTimelineStatusPhotoBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterTimelineStatusPhoto(var context: Context) : AbstractBindingItem<ItemAdapterTimelineStatusPhotoBinding>(), InitializerUi {
    @JvmField var id: Long? = null
    @JvmField var isFirst: Boolean = false
    @JvmField var photo: String? = null
    @JvmField var signature: String? = null

    lateinit var binding: ItemAdapterTimelineStatusPhotoBinding

    override val type: Int
        get() = R.id.item_adapter_timeline_status_photo

    override fun bindView(binding: ItemAdapterTimelineStatusPhotoBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterTimelineStatusPhotoBinding {
        val binding = ItemAdapterTimelineStatusPhotoBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {
    }

    override fun initUI() {
        // Util.convertDpToPx turns 10 dp into pixels for the current screen density.
        val dim = Util.convertDpToPx(10, context)
        // Fresh params replace the root's layout params on every bind, so a recycled view does not
        // keep a margin from an earlier item.
        val layoutParamsImage = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Example: for three photos where only the first has isFirst set, the left margins come
        // out as 0, dim and dim.
        if (isFirst) {
            layoutParamsImage.setMargins(0, 0, 0, 0)
            binding.root.layoutParams = layoutParamsImage
        } else {
            layoutParamsImage.setMargins(dim, 0, 0, 0)
            binding.root.layoutParams = layoutParamsImage
        }

        // The signature string goes to Util.loadImage along with the full URL.
        Util.loadImage(context, Constants.IMG_URL+photo!!, binding.photo, 1, signature!!)
    }

    override fun setListener() {

    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getId(): Long? {
        return id
    }

    fun setFirst(isFirst: Boolean) {
        this.isFirst = isFirst
    }

    fun isFirst(): Boolean {
        return isFirst
    }

    fun setPhoto(photo: String?) {
        this.photo = photo
    }

    fun getPhoto(): String? {
        return photo
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    fun getSignature(): String? {
        return signature
    }
}
