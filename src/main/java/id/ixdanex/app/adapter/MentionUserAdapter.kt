/*
 * Supplies rows and filtering for a mention dropdown built on ArrayAdapter. Rows are read only
 * from the filtered list, which starts empty and is swapped out each time the filter publishes.
 * Nothing is shown until a non-empty search term has been filtered. Matching runs against the list
 * passed to the constructor. Choosing a row yields the user's username as text.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.model.MentionUser
import id.ixdanex.app.util.Util

class MentionUserAdapter constructor(
    context: Context,
    resource: Int,
    objects: java.util.ArrayList<MentionUser>
) : ArrayAdapter<MentionUser>(
    context, resource, objects
) {
    var filters: Filter? = null
    var mContext: Context? = context
    var mention_users: java.util.ArrayList<MentionUser>
    /**
     * This list backs getCount, getItem and getView. publishResults replaces it as a whole rather
     * than changing it in place.
     */
    var filtered = java.util.ArrayList<MentionUser>()

    init {
        mention_users = objects
    }


    /**
     * Filter calls performFiltering off the main thread and then publishResults on it. getFilter
     * returns this same instance every time.
     */
    private val filter: Filter = object : Filter() {
        override fun performFiltering(searchTerm: CharSequence?): FilterResults {

            val results = FilterResults()

            var users = java.util.ArrayList<MentionUser>()

            // A null or empty term yields an empty result, which clears the rows instead of
            // listing every user.
            if (searchTerm !== null && searchTerm.isNotEmpty()) {
                users = autocomplete(searchTerm.toString())
            }

            results.values = users
            results.count =users.size

            return results
        }

        /**
         * Autocomplete {MentionUser} based on provided search term.
         * Matches users whose name or username contains the search term, ignoring case.
         * @param input
         * @return list of {MentionUser}.
         */
        private fun autocomplete(input: String): java.util.ArrayList<MentionUser> {

            val users = java.util.ArrayList<MentionUser>()

            // Matching is a case-insensitive substring test, first on the name and then on the
            // username. The else-if keeps a user from being added twice. For example, the term
            // "AN" becomes "an" and matches the name "Dani"; it matches the username "andi" only
            // when that user's name does not match.
            for (user in objects) {
                if ((user?.name)?.toLowerCase()?.plus("").toString().contains(input.toLowerCase())) {
                    users.add(user)
                } else if ((user?.username)?.toLowerCase()?.plus("").toString().contains(input.toLowerCase())) {
                    users.add(user)
                }

            }

            return users

        }

        override fun publishResults(charSequence: CharSequence?, results: FilterResults) {

            // Assigning the new list before notifying lets getCount and getView see the same
            // results on the next redraw.
            filtered = results.values as java.util.ArrayList<MentionUser>
            notifyDataSetChanged()

        }

        override fun convertResultToString(resultValue: Any?): CharSequence {

            // This is the text put in place of the typed term when a row is picked: the bare
            // username, without "@".
            return "${(resultValue as MentionUser).username}"

        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A recycled row is reused as given, and a new one is inflated only when none is passed
        // in.
        var convertView = convertView

        // Get data item
        if (convertView == null) convertView =
            LayoutInflater.from(mContext).inflate(R.layout.item_adapter_mention, parent, false)

        // The position indexes filtered, just as getCount does, so it covers only the current
        // results.
        val user: MentionUser = filtered.get(position)


        // Download and show photo
        val imgPhoto = convertView!!.findViewById<View>(R.id.photo) as ImageView
        Util.loadCircleImage(mContext!!, Constants.IMG_URL + user.image, imgPhoto, user.signature.toString() + "")

        val tvName = convertView.findViewById<View>(R.id.name) as TextView
        val tvUsername = convertView.findViewById<View>(R.id.username) as TextView
        tvName.text = user.name
        tvUsername.text = user.username


        return convertView
    }

    fun convertToString(resultValue: Any?): CharSequence {
        return resultValue.toString()
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getCount(): Int {
        return filtered!!.size
    }

    /**
     * This also reads filtered, so it returns the user shown at that position rather than one from
     * the full list.
     */
    override fun getItem(position: Int): MentionUser {
        return filtered[position]
    }

}
