/*
 * A FastAdapter list item for picking a chat contact: it shows a name, an optional @username, a
 * circular photo, and either a selection radio button or a delete button. Setters fill the fields
 * before binding. bindView stores the binding and runs initConfig, initUI and setListener in that
 * order. isSelect holds the item's selection state: initUI pushes it into the radio button, and
 * the listener attached afterwards writes every later check change back through setStatus.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterShareToChatBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterShareToChat(var context: Context) : AbstractBindingItem<ItemAdapterShareToChatBinding>(),
    InitializerUi {
    /**
     * Assigned in bindView; setStatus and initUI read it, so they need the item to have been bound
     * first.
     */
    lateinit var binding: ItemAdapterShareToChatBinding
    private var id: Long? = null
    private var userId: Long? = null
    private var name: String? = null
    private var username: String? = null
    private var url: String? = null
    private var signature: String? = null
    /**
     * Selection state that survives view recycling; setStatus keeps it and the radio button in
     * step.
     */
    private var isSelect = false
    private var isDeletable = false
    private var isContactable = false
    private var isAdded = false

    fun getId(): Long? {
        return id
    }

    fun setId(id: Long?) {
        this.id = id
    }

    fun getUserId(): Long? {
        return userId
    }

    fun setUserId(userId: Long?) {
        this.userId = userId
    }

    fun getName(): String? {
        return name
    }

    fun setName(name: String?) {
        this.name = name
    }

    fun getUsername(): String? {
        return username
    }

    fun setUsername(username: String?) {
        this.username = username
    }

    fun getUrl(): String? {
        return url
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    fun getSignature(): String? {
        return signature
    }

    fun setSignature(signature: String?) {
        this.signature = signature
    }

    fun isSelect(): Boolean {
        return isSelect
    }

    fun setSelect(select: Boolean) {
        isSelect = select
    }

    fun isDeletable(): Boolean {
        return isDeletable
    }

    fun setDeletable(deletable: Boolean) {
        isDeletable = deletable
    }

    fun isContactable(): Boolean {
        return isContactable
    }

    fun setContactable(contactable: Boolean) {
        isContactable = contactable
    }

    fun isAdded(): Boolean {
        return isAdded
    }

    fun setAdded(added: Boolean) {
        isAdded = added
    }

    override fun bindView(binding: ItemAdapterShareToChatBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterShareToChatBinding {
        return ItemAdapterShareToChatBinding.inflate(inflater, parent, false)
    }

    override fun initUI() {
        binding.name.text = "" + name
        if (username != null) {
            // A username that Util.checkUsernameRestriction accepts is hidden. Any other non-null
            // username is shown with an @ prefix, so "user1" becomes "@user1".
            if (Util.checkUsernameRestriction(username + "")) {
                binding.username.visibility = View.GONE
            } else {
                binding.username.visibility = View.VISIBLE
                binding.username.text = "@$username"
            }
        } else {
            binding.username.visibility = View.GONE
        }
        // The photo address is Constants.IMG_URL followed by url, and the signature is passed as a
        // string.
        Util.loadCircleImage(context, Constants.IMG_URL + url, binding.photo, signature + "")
        // A recycled view still carries the listener of the item bound to it before. Removing that
        // listener first stops setStatus, which sets isChecked, from writing this item's state
        // into that other item.
        binding.radioSelected.setOnCheckedChangeListener(null)
        setStatus(isSelect)
        // isDeletable swaps the radio button for the delete button. isContactable is checked last
        // and hides both, so it overrides isDeletable.
        if (isDeletable) {
            binding.buttonDelete.visibility = View.VISIBLE
            binding.radioSelected.visibility = View.GONE
        } else {
            binding.buttonDelete.visibility = View.GONE
            binding.radioSelected.visibility = View.VISIBLE
        }
        if (isContactable) {
            binding.buttonDelete.visibility = View.GONE
            binding.radioSelected.visibility = View.GONE
        }
    }

    override fun setListener() {
        // Attached after initUI has set the initial check state, so only later changes reach
        // setStatus.
        binding.radioSelected.setOnCheckedChangeListener { button, b -> setStatus(b) }
    }

    /**
     * Stores the state and mirrors it to the radio button. When this is called from the check
     * listener, the button already has that value, so setting isChecked does not fire the listener
     * again and no loop arises.
     */
    fun setStatus(status: Boolean) {
        isSelect = status
        if (status) {
            binding.radioSelected.isChecked = true
        } else {
            binding.radioSelected.isChecked = false
        }
    }

    /**
     * The layout id doubles as the view type shared by all items of this class.
     */
    override val type: Int
        get() = R.id.item_adapter_share_to_chat
}
