/*
 * Fills one row of a friend-request list. FastAdapter creates the binding, then bindView stores it
 * and runs initConfig, initUI and setListener in that order, so initUI can read the binding.
 * Callers set the public fields before the row is bound. Of those fields, initUI reads only
 * username, name, created_at, photo and signature_profile.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterFriendRequestBinding
import id.ixdanex.app.model.User
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterFriendRequest(var context: Context) : AbstractBindingItem<ItemAdapterFriendRequestBinding>(),
    InitializerUi {

    /**
     * Set at the start of each bindView. Reading it before the first bind throws, because it is
     * lateinit.
     */
    lateinit var binding: ItemAdapterFriendRequestBinding
    override fun bindView(binding: ItemAdapterFriendRequestBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterFriendRequestBinding {
        return ItemAdapterFriendRequestBinding.inflate(inflater,parent,false)
    }

    override val type: Int
        get() = R.id.item_adapter_friend_request

    var initiator_id : Long? = null
    var id : Long? = null
    var confirmed: Int? = null
    var mutual_id : Long? = null
    var isMe : Boolean = false
    var isMutual : Boolean = false
    var friend_id : Long? = null
    var name: String? = null
    var username : String? = null
    var photo : String? = null
    var created_at : String? = null
    var friend_confirmed : Int? = 0
    var signature_profile : String? = null
    var loginUser : User? = null

    override fun initUI() {


        // Adding an empty string turns a null username into the text "null" before the restriction
        // check.
        if (Util.checkUsernameRestriction(""+username))
            binding.username.visibility = View.GONE
        else
            binding.username.text = "@"+username

        binding.name.text = Util.checkSensorName(name)



        // With a timestamp, the date line shows the relative time. When created_at is null, the
        // run branch hides it, so a reused row does not keep an old date.
        created_at?.let {
            val stringTime = Util.getRelativeTime(it)
            binding.date.text = stringTime
            binding.date.visibility = View.VISIBLE

        }?: kotlin.run {
            binding.date.visibility = View.GONE
        }


        // The photo path is appended to Constants.IMG_URL, so a null photo is appended as the text
        // "null".
        val imgurl = Constants.IMG_URL+photo
        Util.loadCircleImage(context,imgurl,binding.photo,""+signature_profile)

    }

    override fun initConfig() {

    }

    override fun setListener() {

    }
}
