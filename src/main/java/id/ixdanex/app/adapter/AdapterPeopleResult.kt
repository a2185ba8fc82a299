/*
 * Binds one person search-result row in a FastAdapter list and decides how its add-friend button
 * looks. bindView stores the row's binding, then runs initConfig, initUI and setListener in that
 * order, so each UI step works on the views currently bound. initUI fills the name, location and
 * photo, then applies the button rules in sequence, and each rule can override the one before:
 * request state first, then the isAdded flag, then the id check. setFriendAdded can flip the sent
 * state later, and unbindView restores the default button before the view is reused.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterPeopleResultBinding
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterPeopleResult(var context: Context) : AbstractBindingItem<ItemAdapterPeopleResultBinding>(),
    InitializerUi {

    /**
     * Lateinit and reassigned on every bind, so calling initUI or setFriendAdded before the first
     * bindView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemAdapterPeopleResultBinding

    var query: String? = null
    var id: Long? = null
    var result_id: Long? = null
    var confirmed: Int? = null
    var title: String? = null
    var location: String? = null
    var username: String? = null
    var url: String? = null
    var signature: String? = null
    var isAdded: Boolean = false
    var login_user_id: Long? = null
    var initiator_id: Long? = null
    var date: String? = null

    override fun bindView(binding: ItemAdapterPeopleResultBinding, payloads: List<Any>) {
        this.binding = binding

        initConfig()
        initUI()
        setListener()
    }

    override fun unbindView(binding: ItemAdapterPeopleResultBinding) {
        super.unbindView(binding)

        // The visibility, text and background are reset on unbind because initUI can hide the button
        // or mark it as sent but never undoes either. Without this, a recycled row would keep that
        // state for the next person.
        binding.buttonAddFriends.setVisibility(View.VISIBLE)
        binding.buttonAddFriends.setText("+Tambah Teman")
        binding.buttonAddFriends.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ItemAdapterPeopleResultBinding =
        ItemAdapterPeopleResultBinding.inflate(inflater, parent, false)

    override val type: Int
        get() = R.id.item_adapter_people_result

    override fun initConfig() {

    }

    override fun initUI() {

        binding.name.setText("${title}")
        // When Util.isTextEmpty reports no location, the view is set to GONE so the row collapses
        // instead of leaving a blank line.
        if (!Util.isTextEmpty(location)) {
            binding.location.setVisibility(View.VISIBLE)
            binding.location.setText(location)
        } else {
            binding.location.setVisibility(View.GONE)
        }

        Util.loadCircleImage(context, "${Constants.IMG_URL}${url}", binding.photo, "${signature}")


        // A null confirmed, or confirmed 0 with a null initiator_id, leaves the button untouched.
        // When login_user_id equals initiator_id the button shows the cancel text. Any other case
        // with confirmed 0, including a null login_user_id, hides the button, and so does any
        // non-zero confirmed.
        confirmed?.let {
            if (it == 0) {
                initiator_id?.let {
                    if (login_user_id == it) {
                        binding.buttonAddFriends.setText(context.getString(R.string.text_cancel_request))
                    } else {
                        binding.buttonAddFriends.setText(context.getString(R.string.text_accept_request))
                        binding.buttonAddFriends.setVisibility(View.GONE)
                    }
                }
            } else {
                binding.buttonAddFriends.setVisibility(View.GONE)
            }
        }



        // setFriendAdded changes only the text and background, so a button hidden above stays
        // hidden.
        if (isAdded) {
            setFriendAdded(true)
        }

        // users with an id of 3 or lower never show the add-friend button
        id?.let {
            if(it<= 3L) {
                binding.buttonAddFriends.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Stores the flag and restyles the button. false restores the same text and background that
     * unbindView uses, and true shows the sent label on the grey background.
     */
    fun setFriendAdded(status: Boolean) {
        isAdded = status

        if (isAdded) {
            binding.buttonAddFriends.setText("Permintaan Dikirimkan")
            binding.buttonAddFriends.setBackgroundResource(R.drawable.rounded_bg_8dp_grey5)

        } else {
            binding.buttonAddFriends.setText("+Tambah Teman")
            binding.buttonAddFriends.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)

        }
    }

    override fun setListener() {

    }
}
