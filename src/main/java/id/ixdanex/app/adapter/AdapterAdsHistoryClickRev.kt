/*
 * Renders one list row as a FastAdapter binding item, in one of two layouts picked by
 * type_adapter: a history row (title, date, debit amount, location, photo) or an ad summary
 * (title, target location, role, category, store image, status badge and view, click and spend
 * counts). Callers set the public fields and type_adapter before binding. bindView keeps the
 * binding, and initConfig shows the matching layout, hides the other and fills it. unbindView puts
 * the same layout back to blank defaults, so a recycled view shows no stale data.
 */
package id.ixdanex.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.ItemAdapterAdsHistoryClickRevBinding
import id.ixdanex.app.model.AdsHistory.AdsHistory
import id.ixdanex.app.util.Util

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.absoluteValue

class AdapterAdsHistoryClickRev(context: Context) : AbstractBindingItem<ItemAdapterAdsHistoryClickRevBinding>() {
	var id : Long ?= null
	var value : String ?= null
	var title : String ?= null
	var date : String ?= null
	var location : String ?= null
	var photo : String ?= null
	var signature : String ?= null

	/**
	 * The ad layout's stats inputs, read only by initInfo. expense is a numeric string, not a
	 * number.
	 */
	var view: Long? = null
	var click: Long? = null
	var expense: String? = null
	var status_id: Int? = null

	/**
	 * This is set only in bindView. initConfig, initUIHistory, initInfo and setNewStatsAdapter
	 * throw UninitializedPropertyAccessException if called before the first bind.
	 */
	lateinit var binding: ItemAdapterAdsHistoryClickRevBinding
	var context: Context = context

	/**
	 * Any value other than 1 selects the ad layout. It must be set before binding, and left
	 * unchanged until unbind, so that unbindView resets the layout that was shown.
	 */
	var type_adapter: Int = 1	// 1 = history, otherwise DataInfo[AdsHistory]
	var data_info: AdsHistory? = null

	override fun bindView(binding: ItemAdapterAdsHistoryClickRevBinding, payloads: List<Any>) {
		this.binding = binding
		initConfig()
	}

	/**
	 * The reset values match what the ad layout shows with no data: a grey "Tidak Aktif" badge,
	 * "-" targets and zero counts.
	 */
	override fun unbindView(binding: ItemAdapterAdsHistoryClickRevBinding) {
		super.unbindView(binding)
		if (type_adapter == 1) {	// history
			binding.layoutInfo.visibility = View.GONE
			binding.layoutHistory.visibility = View.VISIBLE

			binding.title.text = ""
			binding.date.text = ""
			binding.value.text = ""
			binding.location.text = ""
		} else {	// ads item
			binding.layoutInfo.visibility = View.VISIBLE
			binding.layoutHistory.visibility = View.GONE

			binding.titleAds.text = ""
			binding.locationAds.text = ""
			binding.statusAds.visibility = View.VISIBLE
			binding.statusAds.text = "Tidak Aktif"
			binding.statusAds.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
			binding.role.text = "Target Peranan: -"
			binding.commodity.text = "Target Kategori: -"
			binding.countView.text = "0"
			binding.countClick.text = "0"
			binding.countCredit.text = "Rp 0"
		}
	}

	override val type: Int
		get() {
			// The layout resource id serves as the view type, so the adapter recycles views only
			// between items of this class.
			return R.id.item_adapter_ads_history_click_rev
		}

	override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemAdapterAdsHistoryClickRevBinding {
		// The view is not attached here, because the RecyclerView attaches it itself.
		val view = ItemAdapterAdsHistoryClickRevBinding.inflate(inflater, parent, false)
		return view
	}

	fun initConfig() {
		if (this.type_adapter == 1) {
			this.binding.layoutInfo.visibility = View.GONE
			this.binding.layoutHistory.visibility = View.VISIBLE

			initUIHistory()
		} else {	// data_info
			this.binding.layoutInfo.visibility = View.VISIBLE
			this.binding.layoutHistory.visibility = View.GONE

			initInfo()
		}
	}

	fun initUIHistory() {
		// An empty field is skipped and keeps the view's current text. This relies on unbindView
		// having blanked it.
		if (!Util.isTextEmpty(this.title))
			this.binding.title.text = this.title

		if (!Util.isTextEmpty(this.date))
			this.binding.date.text = Util.convertDate(this.date, Constants.DATE_OUT_FORMAT_DEF1, Constants.DATE_OUT_FORMAT_DEF24)

		try {
			if (this.value != null && !Util.isTextEmpty(this.value)) {
				// The sign is dropped, so every amount shows as a debit: "-15000" becomes 15000
				// and shows as "- Rp " plus the formatted 15000. A value that is not an integer,
				// such as "12.5", throws NumberFormatException, which is caught, and the amount
				// text is left as it was.
				val valueAmount = this.value.toString().toLong().absoluteValue.toString()
				this.binding.value.text = "- Rp " + Util.amountAdapterBig(valueAmount)
			}
		} catch (e: Exception) {}

		if (!Util.isTextEmpty(this.location))
			this.binding.location.text = this.location

		// The signature goes to the image loader as a string together with the URL.
		Util.loadRoundedImage(this.context, Constants.IMG_URL  + this.photo, this.binding.photo,8, 2, "" + this.signature)

		setListener()
	}

	fun initInfo() {
		if (this.data_info != null) {
			val name = this.data_info!!.title
			val store = this.data_info!!.store
			this.status_id = this.data_info!!.status_id
			// These defaults are kept when the ad has no role or category name.
			var roleName: String? = "Semua Peranan"
			var commodityName: String? = "Semua Kategori"

			var location: String? = null

			var imageUrl: String? = null
			var imageSignature: String = ""

			// - name
			if (!Util.isTextEmpty(name))
				this.binding.titleAds.text = name

			// - location
			if (this.data_info!!.store_ads_location != null && this.data_info!!.store_ads_location!!.size != 0) {
				// Only the first location entry is shown. With no province and no regency, the
				// label is nationwide. A regency name wins over a province name: a province with a
				// regency shows the regency. A province alone shows the province.
				val la = this.data_info!!.store_ads_location!![0]

				if (la.province == null && la.regency == null) {
					// all
					location = "Seluruh Indonesia"
				} else if (la.province != null) {
					// - province/regency
					location = la.province?.name

					if (la.regency != null)
						location = la.regency?.name
				} else {
					location = la.regency?.name
				}
			}

			if (!Util.isTextEmpty(location))
				this.binding.locationAds.text = location

			// - role
			if (this.data_info!!.store_ads_commodity_role != null) {
				if (!Util.isTextEmpty(this.data_info!!.store_ads_commodity_role?.commodity_role?.name))
					roleName = this.data_info!!.store_ads_commodity_role?.commodity_role?.name
			}

			if (!Util.isTextEmpty(roleName)) {
				var strOption: String = ""
				if (roleName != null)
					// The colour int from getColor is written into the span, and Util.loadHtmlView
					// turns the markup into the view's text.
					strOption = "Target Peranan: <span style='color:" + context.resources.getColor(R.color.grey_darker) + "'>" + roleName + "</span>"

				this.binding.role.text = Util.loadHtmlView("" + strOption, this.binding.role)
			}


			// - commodity
			if (this.data_info!!.store_ads_category != null) {
				if (!Util.isTextEmpty(this.data_info!!.store_ads_category?.category?.name))
					commodityName = this.data_info!!.store_ads_category?.category?.name
			}

			if (!Util.isTextEmpty(commodityName)) {
				var strOption: String = ""
				if (commodityName != null)
					strOption = "Target Kategori: <span style='color:" + context.resources.getColor(R.color.grey_darker) + "'>" + commodityName + "</span>"

				this.binding.commodity.text = Util.loadHtmlView("" + strOption, this.binding.commodity)
			}

			// - store info
			if (store != null) {
				if (store.photo != null) {
					imageUrl = store.photo!!.url
					imageSignature = store.photo!!.updated_at ?: ""
				}

				// The image view's current width is passed as the size to scale to.
				Util.loadRoundedImageWithScale(context, Constants.IMG_URL + imageUrl, this.binding.imageStore, 8, 1, imageSignature, false, this.binding.imageStore.width)
			}

			// - status
			setStatusAdsAdapter(status_id)

			// - info stats
			setNewStatsAdapter(view, click, expense)
		}
	}

	/**
	 * Each of the three counts is formatted the same way. Zero or less shows "0". Below a million,
	 * the Double's string, such as "500.0", goes to Util.amountAdapterBig. From a million up, the
	 * value is divided by 1,000,000, rounded half-up to one decimal place and given the suffix
	 * "jt": 2,345,678 becomes "2.3jt" and 1,250,000 becomes "1.3jt". A null argument leaves its
	 * view unchanged.
	 */
	fun setNewStatsAdapter(view: Long?, click: Long?, expense: String?) {
		// view
		if (view != null) {
			try {
				val viewVal = view.toDouble()

				var countViewText: String = "0"
				if (viewVal > 0) {
					if (viewVal >= 1000000 /* 1jt */) {
						var countViewDivide = BigDecimal(viewVal.toString());
						// Dividing by 10^6 always gives a terminating decimal, so this unscaled
						// divide cannot throw ArithmeticException.
						countViewDivide = countViewDivide.divide(BigDecimal("1000000"));
						countViewDivide = countViewDivide.setScale(1, RoundingMode.HALF_UP)

						countViewText = countViewDivide.toString() + "jt"
					} else countViewText = Util.amountAdapterBig(viewVal.toString())
				}

				this.binding.countView.text = countViewText
			} catch (e: Exception) {}
		}

		// click
		if (click != null) {
			try {
				val clickVal = click.toDouble()

				var countClickText: String = "0"
				if (clickVal > 0) {
					if (clickVal >= 1000000 /* 1jt */) {
						var countClickDivide = BigDecimal(clickVal.toString());
						countClickDivide = countClickDivide.divide(BigDecimal("1000000"));
						countClickDivide = countClickDivide.setScale(1, RoundingMode.HALF_UP)

						countClickText = countClickDivide.toString() + "jt"
					} else countClickText = Util.amountAdapterBig(clickVal.toString())
				}

				this.binding.countClick.text = countClickText
			} catch (e: Exception) {}
		}

		// expense
		if (expense != null) {
			try {
				// A non-numeric string throws NumberFormatException, which is caught, and the
				// credit text is left as it was.
				val expenseVal = expense.toDouble()

				var expenseText: String = "0"
				if (expenseVal > 0) {
					if (expenseVal >= 1000000 /* 1jt */) {
						var expenseDivide = BigDecimal(expenseVal.toString());
						expenseDivide = expenseDivide.divide(BigDecimal("1000000"));
						expenseDivide = expenseDivide.setScale(1, RoundingMode.HALF_UP)

						expenseText = expenseDivide.toString() + "jt"
					} else expenseText = Util.amountAdapterBig(expenseVal.toString())
				}

				// Only the spend count gets the currency prefix. The view and click counts are
				// plain numbers.
				this.binding.countCredit.text = "Rp " + expenseText
			}  catch (e: Exception) {}
		}
	}

	/**
	 * Also stores the status in status_id. Status 1 shows a green "Sedang Aktif" badge and status
	 * 2 a grey "Tidak Aktif" badge. Null or any other value hides the badge.
	 */
	fun setStatusAdsAdapter(statusAds: Int?) {
		try {
			this.status_id = statusAds

			if (statusAds != null) {
				if(statusAds == 1) {        // active
					binding.statusAds.visibility = View.VISIBLE
					binding.statusAds.text = "Sedang Aktif"
					binding.statusAds.setBackgroundResource(R.drawable.rounded_bg_4dp_green)
				} else if (statusAds == 2) {    // inactive
					binding.statusAds.visibility = View.VISIBLE
					binding.statusAds.text = "Tidak Aktif"
					binding.statusAds.setBackgroundResource(R.drawable.rounded_bg_4dp_grey)
				} else {    // hide
					binding.statusAds.visibility = View.GONE
				}
			} else {    // hide
				binding.statusAds.visibility = View.GONE
			}
		} catch (e: Exception) {}
	}

	fun setListener() {
	}
}
