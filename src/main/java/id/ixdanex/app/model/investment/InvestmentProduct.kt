/*
 * Serializable investment product record that Gson fills from JSON keys matching its snake_case
 * property names. Every scalar is nullable. Figures such as avg_return, rate_return,
 * payback_period and target are strings, so any arithmetic on them needs parsing first.
 */
package id.ixdanex.app.model.investment

import com.google.gson.annotations.Expose
import id.ixdanex.app.model.Address
import id.ixdanex.app.model.User
import java.io.Serializable

open class InvestmentProduct : Serializable {
    @Expose
    var avg_return: String? = null
    @Expose
    var created_at: String? = null
    @Expose
    var current: String? = null
    @Expose
    var description: String? = null
    @Expose
    var environment: String? = null
    @Expose
    var id: Long? = null
    /**
     * location holds one nullable Address, while locations holds a list of them; both come
     * straight from the JSON, so nothing keeps them consistent.
     */
    @Expose
    var location: Address? = null
    @Expose
    var payback_period: String? = null
    /**
     * photo holds a single InvestmentProductPhoto beside the photos list; the two are filled
     * independently.
     */
    @Expose
    var photo: InvestmentProductPhoto? = null
    @Expose
    var profit_index: String? = null
    @Expose
    var rate_return: String? = null
    @Expose
    var sdm: String? = null
    @Expose
    var slug: String? = null
    @Expose
    var target: String? = null
    @Expose
    var title: String? = null
    @Expose
    var tools: String? = null
    @Expose
    var user: User? = null
    @Expose
    var photos: ArrayList<InvestmentProductPhoto> = ArrayList()
    /**
     * Both lists start empty rather than null, but Gson sets them to null when the JSON carries an
     * explicit null.
     */
    @Expose
    var locations: ArrayList<Address> = ArrayList()
}
