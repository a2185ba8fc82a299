/*
 * Shows one user card in a horizontal strip, with name, optional location, relative creation time,
 * a circular photo and a click that opens the user's detail screen or the login flow. The caller
 * fills the fields, then the list calls bindView, which stores the binding and runs initUI and
 * setListener in that order. Card width and side margins are set on each bind from width_adapter
 * and the first/last flags. unbindView puts the margins back to zero so a recycled card starts
 * clean.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterUserSultanBinding
import id.ixdanex.app.module.home.timeline.detail_user.DetailUserActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

class AdapterUserSultan(var context: Context) :
    AbstractBindingItem<ItemAdapterUserSultanBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterUserSultanBinding
    var id: Long? = null
    var photo: String? = null
    var signature: String? = null
    var name: String? = null
    var location: String? = null
    var username: String? = null
    var created_at: String? = null
    /**
     * The width the card is scaled from. When null, the card's layout width is left unchanged.
     */
    var width_adapter: Int? = null
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var isLoggedIn: Boolean = false

    override val type: Int
        get() = R.id.item_adapter_user_sultan

    /**
     * Resets the card for reuse. initUI sets rightMargin only for the last item, so without this
     * reset a recycled last card would keep its 15dp right margin. Any exception, such as layout
     * params that are not LinearLayout ones, is ignored.
     */
    override fun unbindView(binding: ItemAdapterUserSultanBinding) {
        super.unbindView(binding)
        try {
            val params =
                binding.card.layoutParams as LinearLayout.LayoutParams
            width_adapter?.let {
                params.width = (it / 1.5).toInt()
            }
            params.leftMargin = 0
            params.rightMargin = 0
        } catch (e: Exception) {
        }
    }

    override fun bindView(binding: ItemAdapterUserSultanBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ItemAdapterUserSultanBinding {
        val binding = ItemAdapterUserSultanBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun initConfig() {

    }

    override fun initUI() {


        binding.name.setText(name)

        if (!Util.isTextEmpty(location)) {
            binding.location.visibility = View.VISIBLE
            binding.location.setText(location)
        } else {
            // INVISIBLE rather than GONE, so the row keeps its height when no location is set.
            binding.location.visibility = View.INVISIBLE
        }

        // Hidden first so a recycled card never shows an old date. It is shown only when the
        // relative time string is non-empty.
        binding.date.visibility = View.INVISIBLE
        if (!Util.isTextEmpty(created_at)) {
            val dateRelative = Util.getRelativeTime(created_at.toString())
            if (!Util.isTextEmpty(dateRelative)) {
                binding.date.visibility = View.VISIBLE
                binding.date.setText(dateRelative)
            }
        }

        Util.loadCircleImage(context, photo.toString(), binding.photo, signature.toString())

        val padding5 = Util.convertDpToPx(5, context)
        val padding10 = Util.convertDpToPx(10, context)
        val padding15 = Util.convertDpToPx(15, context)


        val params =
            binding.card.layoutParams as LinearLayout.LayoutParams
        // The card takes two thirds of width_adapter. For example, 1080 px gives (1080 /
        // 1.5).toInt() = 720 px.
        width_adapter?.let {
            params.width = (it / 1.5).toInt()
        }
        params.leftMargin = padding10
        // Margins in dp: the first card gets 15 left, the last card 10 left and 15 right, and the
        // others 10 left. A card that is both first and last ends with 10 left and 15 right.
        if (isFirst) {
            params.leftMargin = padding15
        }
        if (isLast) {
            params.leftMargin = padding10
            params.rightMargin = padding15
        }

    }

    override fun setListener() {
        try {
            binding.card.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    // A logged-in user opens DetailUserActivity with the username as the
                    // "username" extra. Otherwise Util.goToLogin is called with 1000.
                    if (isLoggedIn) {
                        val intent = Intent(context, DetailUserActivity::class.java)
                        intent.putExtra("username", username)
                        context.startActivity(intent)
                    } else {
                        Util.goToLogin(context, 1000)
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

}
