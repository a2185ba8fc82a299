package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterChatSocialBinding
import id.ixdanex.app.util.GlideApp
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

class AdapterChatSocial(var context: Context) : AbstractBindingItem<ItemAdapterChatSocialBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterChatSocialBinding
    var signature : String? = null
    var isMe = false
    var user_id : Long? = null
    var isMuted: Boolean = false
    var isGroup = false
    var unread : Int? = null

    var isMessageReadFromReceiver = false
    var message_status_id : Int? = null
    var message_type_id : Int? = null
    var file_type : String? = null
    var size : String? = null

    var username : String? = null

    var name : String? = null
    var photo : String? = null
    var message : String? = null
    var date : String? = null

    private var itemId: Long? = null
    fun getId() : Long? {
        return itemId
    }
    fun setId(identifier: Long?) {
        itemId = identifier
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterChatSocialBinding {
        return ItemAdapterChatSocialBinding.inflate(inflater, parent, false)
    }
    override fun unbindView(binding: ItemAdapterChatSocialBinding) {
        super.unbindView(binding)
        binding.counterMessage.visibility = View.GONE
        binding.muted.visibility = View.GONE
    }
    override fun bindView(
        binding: ItemAdapterChatSocialBinding,
        payloads: List<Any>
    ) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initUI() {
        binding.title.text = SensorChatSocialUtil.checkSensored(name)
        if (unread != null){
            if (unread!! != 0){
                binding.counterMessage.visibility = View.VISIBLE
                if (unread!! > 999){
                    binding.counterMessage.text = (Util.amountAdapterBig(unread.toString()))
                    binding.counterMessage.textSize = 7.5f
                }else{
                    binding.counterMessage.text = unread.toString()
                    binding.counterMessage.textSize = 10f
                }
            }
        }else{
            binding.counterMessage.visibility  = View.GONE
        }

        if (message_status_id != 3) {
            binding.iconDeleted.visibility = View.VISIBLE
            binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
            if (!Util.isTextEmpty(message)) {
                val structure = message
                val span =  Util.convertSpannedStyle(structure, context, true)
                val msgContent = SensorChatSocialUtil.checkSensored(span, user_id)

                when (message_type_id) {
                    1 -> {
                        binding.description.text = msgContent
                        if (isMe) {
                            if (isMessageReadFromReceiver) {
                                binding.iconDeleted.setImageResource(R.drawable.ic_done_all)
                                binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.colorPrimary))
                            } else {
                                binding.iconDeleted.setImageResource(R.drawable.ic_done_all)
                                binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                            }
                        } else {
                            binding.iconDeleted.visibility = View.GONE
                        }
                    }
                    2 -> {
                        binding.description.text = "Foto"
                        binding.iconDeleted.setImageResource(R.drawable.ic_placeholder_image)
                        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                    }
                    3 -> {
                        binding.description.text = message + "." + file_type
                        binding.iconDeleted.setImageResource(R.drawable.ic_file_list)
                        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                    }
                    4 -> {
                        binding.description.text = "Lokasi"
                        binding.iconDeleted.setImageResource(R.drawable.ic_location)
                        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                    }
                    6 -> {
                        binding.description.text = "Produk"
                        binding.iconDeleted.setImageResource(R.drawable.ic_search_product)
                        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                    }
                    8 -> {
                        binding.description.text = "Kios"
                        binding.iconDeleted.setImageResource(R.drawable.ic_store2)
                        binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
                    }
                    else -> {
                        binding.iconDeleted.visibility = View.GONE
                        binding.description.text = message
                    }
                }
            } else {
                binding.iconDeleted.visibility = View.GONE
                binding.description.text = "-"
            }
        } else {
            binding.iconDeleted.visibility = View.VISIBLE
            binding.iconDeleted.setImageResource(R.drawable.ic_stop)
            binding.iconDeleted.setColorFilter(context.resources.getColor(R.color.grey_dark))
            if (isMe) {
                binding.description.text = "Kamu telah menghapus pesan ini"
            } else {
                binding.description.text = "Pesan ini telah dihapus"
            }
        }

        if (isGroup) {
            loadCircleImage(context, Constants.IMG_URL + photo, binding.photo, ""+signature)
        }else{
            Util.loadCircleImage(context, Constants.IMG_URL + photo, binding.photo,""+signature)
        }
        binding.date.text=Util.convertDate(date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF21)
        if (isGroup) {
            binding.groupType.visibility = View.VISIBLE
        } else {
            binding.groupType.visibility = View.GONE
        }

        setMute(isMuted)
    }

    fun setMute(stats: Boolean) {
        isMuted = stats
        if (stats) {
            val params: RelativeLayout.LayoutParams
            if (unread != null) {
                if (unread!! != 0){
                    params = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.addRule(RelativeLayout.LEFT_OF, R.id.counterMessage)
                    binding.muted.visibility = View.VISIBLE
                }else{
                    val muted = binding.muted.layoutParams as RelativeLayout.LayoutParams
                    muted.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    binding.muted.visibility = View.VISIBLE
                }
            }else{
                val muted = binding.muted.layoutParams as RelativeLayout.LayoutParams
                muted.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                binding.muted.visibility = View.VISIBLE
            }

        } else binding.muted.visibility = View.GONE
    }

    fun loadCircleImage(context : Context, uri: Any, view: ImageView, signature: String) {
        if (!signature.equals("", true)){
            GlideApp.with(context).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH).signature(ObjectKey(signature))
                .circleCrop()
                .placeholder(R.drawable.ic_group)
                .error(R.drawable.ic_group)
                .into(view)
        }else{
            GlideApp.with(context).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .circleCrop()
                .placeholder(R.drawable.ic_group)
                .error(R.drawable.ic_group)
                .into(view)
        }
    }

    override fun initConfig() {
    }
    override fun setListener() {

    }
    override val type: Int get() {
        return R.id.item_adapter_chat_social
    }
}
