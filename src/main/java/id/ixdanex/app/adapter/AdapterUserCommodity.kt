/*
 * Renders a row asking which categories the user focuses on, holding a nested list of checkbox
 * rows, one for each category allowed for the user's role. On each bindView, initConfig builds a
 * fresh ItemAdapter and FastAdapter. initUI then attaches them to the inner RecyclerView and fills
 * the adapter by walking commodity, filtering by role_id and pre-checking the categories the user
 * already holds in user_commodity. Every checkbox row gets the same adapterCallbackInterface, so
 * checkbox changes are reported to whoever supplied this row.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ItemAdapterUserCommodityBinding
import id.ixdanex.app.model.Category
import id.ixdanex.app.model.UserProfile.CommodityProfileUser
import id.ixdanex.app.model.UserProfile.CommodityRoleUser
import id.ixdanex.app.model.role.CommodityRole
import id.ixdanex.app.util.AdapterCallbackInterface
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Util

class AdapterUserCommodity(
    var context: Context,
    var adapterCallbackInterface: AdapterCallbackInterface?,
): AbstractBindingItem<ItemAdapterUserCommodityBinding>(), InitializerUi {
    lateinit var binding: ItemAdapterUserCommodityBinding
    /**
     * Recreated on every bind by initConfig, so the list that initUI fills starts empty each time
     * and a rebind does not duplicate rows.
     */
    lateinit var fastAdapterCheckbox: FastAdapter<AdapterUserCommodityCheckbox>
    lateinit var adapter_checkbox: ItemAdapter<AdapterUserCommodityCheckbox>

    var id: Long? = null
    /**
     * Categories to offer; the checkboxes appear in the order of this list.
     */
    var commodity: ArrayList<Category> = arrayListOf()
    var title: String? = null
    /**
     * The user's saved selections. An entry whose detail id equals a category id marks that
     * category checked and supplies its user_commodity_id.
     */
    var user_commodity: ArrayList<CommodityProfileUser> = arrayListOf()
    var commodity_role: ArrayList<CommodityRole> = arrayListOf()
    /**
     * Chooses the category filter in initUI. When it is null, no checkbox rows are added, since
     * every branch there needs a non-null value.
     */
    var role_id: Long? = null
    var roles: ArrayList<CommodityRoleUser> = arrayListOf()


    override fun bindView(binding: ItemAdapterUserCommodityBinding, payloads: List<Any>) {
        this.binding = binding
        initConfig()
        initUI()
        setListener()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemAdapterUserCommodityBinding {
        return ItemAdapterUserCommodityBinding.inflate(inflater, parent, false)
    }

    override val type: Int get() {
        return R.id.item_adapter_user_commodity
    }

    override fun initConfig() {
        adapter_checkbox = ItemAdapter<AdapterUserCommodityCheckbox>()

        fastAdapterCheckbox = FastAdapter.with(adapter_checkbox)
    }

    override fun initUI() {
        // The title is wrapped in a span styled with the colorPrimary resource and passed to
        // Util.loadHtmlView together with the target view.
        binding.title.text = Util.loadHtmlView("Apa fokus kategorimu sebagai <span style='color:${context.getResources().getColor(R.color.colorPrimary)}'>${title}</span>?", binding.title)


        binding.revListUserCommodity.layoutManager = LinearLayoutManager(context)
        binding.revListUserCommodity.adapter = fastAdapterCheckbox
        // Nested scrolling is turned off so the inner list does not run its own nested scroll
        // inside this row.
        binding.revListUserCommodity.isNestedScrollingEnabled = false

        // role_id is converted to Int before it is compared with the role numbers, and a null
        // role_id matches none of them. Every branch builds a row the same way and differs only in
        // which category ids it skips. For example, with role_id 6 and categories 5, 6 and 7, only
        // category 5 gets a row.
        for (category: Category in this.commodity) {
            // roles 2 and 5 skip category 7
            if (role_id?.toInt() == 2) {
                if (category.id == 7) {
                    continue
                }

                // A new checkbox item starts unchecked and is switched on below only if a saved
                // selection matches its category.
                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false
                // The scan stops at the first matching saved selection, so if two entries share a
                // category, the earlier entry's id becomes user_commodity_id.
                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                adapter_checkbox.add(item)

            }
            else if (role_id?.toInt() == 5) {
                if (category.id == 7) {
                    continue
                }

                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false
                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                adapter_checkbox.add(item)

            }
            // roles 6 and 7 skip categories 6 and 7
            else if (role_id?.toInt() == 6) {
                if (category.id == 7 || category.id == 6) {
                    continue
                }

                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false
                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                adapter_checkbox.add(item)
            }
            else if (role_id?.toInt() == 7) {
                if (category.id == 7 || category.id == 6) {
                    continue
                }

                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false
                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                adapter_checkbox.add(item)
            }
            // role 8 lists only category 7
            else if (role_id?.toInt() == 8) {
                // The test is inverted here: every category other than 7 is skipped, so the only
                // rows that can appear are those with id 7.
                if (category.id != 7) {
                    continue
                }

                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false
                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                adapter_checkbox.add(item)
            }
            // any other role lists every category
            else if (role_id != null) {
                // A role_id of 1, 3 or 4, for example, lands here and gets a row for each
                // category.
                var item = AdapterUserCommodityCheckbox(context, adapterCallbackInterface)
                item.id = category.id?.toLong()
                item.title = category.name
                item.isCheck = false

                for (uc: CommodityProfileUser in user_commodity) {
                    if (uc.detail?.id == category.id) {
                        item.isCheck = true
                        item.user_commodity_id = uc.id

                        break
                    }
                }

                // Added straight into adapter_checkbox, which fastAdapterCheckbox wraps, so these
                // rows show in the inner list.
                adapter_checkbox.add(item)
            }
        }
    }

    /**
     * Nothing to wire here; checkbox changes are handled inside each AdapterUserCommodityCheckbox.
     */
    override fun setListener() {

    }
}
