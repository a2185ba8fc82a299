/*
 * Shows mention suggestions as rows in a RecyclerView. Each Suggestible in the given list is cast
 * to MentionUserSpy and bound to a row showing a circular photo, the name, and the username
 * prefixed with "@". Tapping a row's card passes that model to the callback given at construction.
 * A null list shows no rows.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUserSpy
import id.ixdanex.app.util.AdapterMentionInterface
import id.ixdanex.app.util.Util

class CustomAdapterMention(
    context: Context,
    val mList: List<Suggestible>?, adapterCallback: AdapterMentionInterface?
) : RecyclerView.Adapter<CustomAdapterMention.ViewHolder?>() {
    var adapterCallback: AdapterMentionInterface? = null
    var context: Context = context
    /**
     * Holds the same list as mList. Binding and getItemCount read this field, not mList.
     */
    var suggestions: List<Suggestible>?
    var adapterCallbacks: AdapterMentionInterface?

    init {
        this.adapterCallback = adapterCallback
        this.suggestions = mList
        this.adapterCallbacks = adapterCallback
    }

    // ViewHolder class
    inner class ViewHolder// constructor
        (ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        // These views are looked up once per holder and then reused on every later bind of that
        // holder.
        val card: RelativeLayout = itemView.findViewById(R.id.card)
        val photo: ImageView = itemView.findViewById(R.id.photo)
        val name: TextView = itemView.findViewById(R.id.name)
        val username: TextView = itemView.findViewById(R.id.username)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate item layout
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_adapter_mention, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        suggestions?.let {
            val mentionUser = it[position]
            // Every entry must be a MentionUserSpy, because any other Suggestible makes this cast
            // throw. The photo URL is Constants.IMG_URL followed by model.image, and the signature
            // is passed to Util.loadCircleImage as a string.
            val model: MentionUserSpy = mentionUser as MentionUserSpy

            // Download image
            Util.loadCircleImage(
                context, Constants.IMG_URL + model.image,
                holder.photo, model.signature.toString() + ""
            )

            holder.name.text = model.name

            // Set username
            holder.username.text = "@" + model.username

            // The listener is replaced on each bind, so a recycled row reports the model it
            // currently shows rather than one it showed earlier.
            holder.card.setOnClickListener {
                adapterCallbacks?.onMethodCallback(model)
            }

        }

    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never reached with null suggestions.
        return if (suggestions != null) suggestions!!.size else 0
    }

}
