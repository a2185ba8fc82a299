/*
 * Builds the quality management home screen. It has a horizontal strip of category chips and three
 * product sections: inspection, training and certification, and testing and analysis. Each section
 * is filled by its own Retrofit request. onCreate runs initConfig, initUI and setListener in that
 * order. initUI shows the progress view and posts loadData half a second later, and
 * swipe-to-refresh repeats that path. loadData queues four requests and reveals the content at
 * once, while each callback shows its own section only after a 200 response with items. The
 * category list in qm_category and the chip adapter are shared by search, the see-all buttons and
 * the filter sheet, which all open QualityManagementByCategoryActivity.
 */
package id.ixdanex.app.module.qualityManagement

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.IxdanexApplication
import id.ixdanex.app.R
import id.ixdanex.app.adapter.AdapterFilterQualityManagement
import id.ixdanex.app.adapter.AdapterQualityManagement
import id.ixdanex.app.adapter.AdapterSelectedTopic
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.databinding.ActivityQualityManagementBinding
import id.ixdanex.app.databinding.CustomDialogFilterQualityManagementBinding
import id.ixdanex.app.model.QualityManagementType
import id.ixdanex.app.model.Token
import id.ixdanex.app.model.schema.QualityManagementTypeSchema
import id.ixdanex.app.model.schema.ResponseGetListProductQuerySchema
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QualityManagementActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any other step, because every later method reads views through
     * it.
     */
    lateinit var binding: ActivityQualityManagementBinding

    /**
     * Assigned in initConfig from Util.getAPIHelper with a non-null assertion, so every request
     * method needs initConfig to have run first.
     */
    lateinit var service: APIHelper
    /**
     * Read once in initConfig and not read again on refresh. A non-null token selects the product
     * endpoints that take a bearer header, and null selects the open ones.
     */
    var token: Token? = null

    /**
     * Holds the pending category request so onDestroy can cancel it.
     */
    var callbackQualityManagementType: Call<QualityManagementTypeSchema>? = null
    /**
     * Reassigned by each of the three product loaders in turn, so after loadData it refers to the
     * testing-and-analysis call. For that call it is the only field onDestroy cancels; the
     * inspection and training calls are also copied into their own fields.
     */
    var callbackQualityManagementProduct: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * Categories from the last 200 response that had at least one item. It stays empty until then,
     * which keeps the filter sheet from opening. It is sent whole to the search screen as a
     * Serializable extra.
     */
    var qm_category = ArrayList<QualityManagementType>()

    /**
     * Copies of callbackQualityManagementProduct taken right after the inspection and training
     * calls are made, so they stay cancellable once that field moves on.
     */
    private var callbackQualityManagementInspection: Call<ResponseGetListProductQuerySchema>? = null
    private var callbackQualityManagementTraining: Call<ResponseGetListProductQuerySchema>? = null

    /**
     * Handler created on the main thread and used for the delayed loadData posts. onDestroy
     * removes everything it has queued.
     */
    private val handler = Handler()

    /**
     * Category chip items. They also serve as the table that maps a category id to its title and
     * colours for the see-all buttons and the filter sheet.
     */
    lateinit var adapter_category: ItemAdapter<AdapterSelectedTopic>
    lateinit var fastAdapterCategory: FastAdapter<*>

    /**
     * Each section pairs an ItemAdapter that holds the rows with a FastAdapter that wraps it for
     * the RecyclerView; click listeners are set on the wrapper.
     */
    lateinit var adapter_quality_inspection: ItemAdapter<AdapterQualityManagement>
    lateinit var fastAdapterQualityInspection: FastAdapter<*>

    lateinit var adapter_training_and_sertification: ItemAdapter<AdapterQualityManagement>
    lateinit var fastAdapterTrainingAndSertification: FastAdapter<*>

    lateinit var adapter_testing_and_analysis: ItemAdapter<AdapterQualityManagement>
    lateinit var fastAdapterTestingAndAnalysis: FastAdapter<*>

    /**
     * Order matters: initUI attaches the FastAdapters built in initConfig, and setListener
     * installs listeners on them. Running either one earlier would touch uninitialised lateinit
     * properties.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQualityManagementBinding.inflate(layoutInflater)

        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    override fun onDestroy() {
        // Queued handler work is removed first so a pending loadData cannot start new requests.
        // Then the four most recently stored calls are cancelled: category, inspection, training,
        // and the testing call held in callbackQualityManagementProduct.
        handler.removeCallbacksAndMessages(null)
        callbackQualityManagementType?.cancel()
        callbackQualityManagementInspection?.cancel()
        callbackQualityManagementTraining?.cancel()
        callbackQualityManagementProduct?.cancel()
        super.onDestroy()
    }

    /**
     * Creates the service, reads the token and builds the four adapter pairs without touching any
     * view.
     */
    override fun initConfig() {
        service = Util.getAPIHelper(this)!!
        token = IxdanexApplication.getInstance(this).token

        // The category FastAdapter is later cast back to FastAdapter<AdapterSelectedTopic> in
        // setListener. That cast matches the item type chosen here.
        adapter_category = ItemAdapter()
        fastAdapterCategory = FastAdapter.with(adapter_category)

        adapter_quality_inspection = ItemAdapter()
        fastAdapterQualityInspection = FastAdapter.with(adapter_quality_inspection)

        adapter_training_and_sertification = ItemAdapter()
        fastAdapterTrainingAndSertification = FastAdapter.with(adapter_training_and_sertification)

        adapter_testing_and_analysis = ItemAdapter()
        fastAdapterTestingAndAnalysis = FastAdapter.with(adapter_testing_and_analysis)
    }

    /**
     * Sets the toolbar title and connects each RecyclerView to its FastAdapter. The category strip
     * scrolls horizontally and the three product lists vertically, all with nested scrolling
     * disabled.
     */
    override fun initUI() {
        binding.toolbar.title.text = getString(R.string.text_quality_management)

        binding.revListCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.revListCategory.adapter = fastAdapterCategory
        binding.revListCategory.setNestedScrollingEnabled(false)

        binding.revListQualityInspection.layoutManager = LinearLayoutManager(this)
        binding.revListQualityInspection.adapter = fastAdapterQualityInspection
        binding.revListQualityInspection.setNestedScrollingEnabled(false)

        binding.revListTrainingAndSertification.layoutManager = LinearLayoutManager(this)
        binding.revListTrainingAndSertification.adapter = fastAdapterTrainingAndSertification
        binding.revListTrainingAndSertification.setNestedScrollingEnabled(false)

        binding.revListTestingAndAnalysis.layoutManager = LinearLayoutManager(this)
        binding.revListTestingAndAnalysis.adapter = fastAdapterTestingAndAnalysis
        binding.revListTestingAndAnalysis.setNestedScrollingEnabled(false)

        // The progress view appears at once, and the first loadData runs 500 ms later through
        // handler, which onDestroy clears.
        this.showProgress()
        handler.postDelayed({
            loadData()
        }, 500.toLong())
    }

    /**
     * The unchecked casts turn the star-typed FastAdapter fields back into their item types so
     * typed onClickListener lambdas can be assigned. A category chip click opens the category list
     * with the chip's id, title and colours. A product click opens DetailQualityManagementActivity
     * with the slug and type_product. Each of these listeners returns true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setListener() {
        setupSwipeRefresh()
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        // Only the search action opens a global search. The lambda returns false in every case, so
        // the editor action is never reported as consumed.
        binding.inputSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Text that Util.isTextEmpty treats as empty starts nothing; otherwise the
                    // keyboard is hidden before navigating.
                    if (!Util.isTextEmpty(binding.inputSearch.text.toString())) {
                        Util.hideKeyboard(this@QualityManagementActivity)
                        val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
                        // The full category list travels with the trimmed query. isGlobal is set
                        // to true only on this path.
                        intent.putExtra("qm_category", qm_category as Serializable)
                        intent.putExtra("param_search", binding.inputSearch.text.toString().trim())
                        intent.putExtra("isGlobal", true)
                        startActivity(intent)
                    }
                }
            }

            false
        }
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            // The clear button follows the text: hidden when empty, shown otherwise. This also
            // applies after setText("") from the clear button or a refresh.
            override fun afterTextChanged(s: Editable?) {
                if (Util.isTextEmpty(s.toString())) {
                    binding.btnClear.visibility = View.GONE
                } else {
                    binding.btnClear.visibility = View.VISIBLE
                }
            }
        })
        // Setting empty text fires afterTextChanged, which hides this button again.
        binding.btnClear.setOnClickListener {
            binding.inputSearch.setText("")
            Util.hideKeyboard(this@QualityManagementActivity)
        }

        binding.buttonFilter.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The sheet opens only after categories have loaded, because its rows are built
                // from qm_category.
                if (qm_category.size != 0) {
                    showDialogFilter()
                }
            }
        })

        // Each see-all button looks up a fixed category id among the chips: 1 here, 2 for training
        // and certification, 3 for testing and analysis. These match the type sent by the
        // corresponding product loader. If no chip has that id, for example when the category
        // request failed, the activity still starts without any extras.
        binding.buttonSeeAllQualityInspection.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
                if (adapter_category.adapterItemCount != 0) {
                    for (data in adapter_category.adapterItems) {
                        // The break keeps the first chip whose id equals 1; the null check comes
                        // before the comparison.
                        if (data.getId() != null && data.getId() == 1) {
                            intent.putExtra("qm_type_id", data.getId() as Serializable)
                            intent.putExtra("category_name", data.getTitle())
                            intent.putExtra("color1", data.getColor1())
                            intent.putExtra("color2", data.getColor2())
                            break
                        }
                    }
                }
                startActivity(intent)
            }
        })

        binding.buttonSeeAllTrainingAndSertification.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
                if (adapter_category.adapterItemCount != 0) {
                    for (data in adapter_category.adapterItems) {
                        // Same lookup as the inspection button, with id 2.
                        if (data.getId() != null && data.getId() == 2) {
                            intent.putExtra("qm_type_id", data.getId() as Serializable)
                            intent.putExtra("category_name", data.getTitle())
                            intent.putExtra("color1", data.getColor1())
                            intent.putExtra("color2", data.getColor2())
                            break
                        }
                    }
                }
                startActivity(intent)
            }
        })

        binding.buttonSeeAllTestingAndAnalysis.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
                if (adapter_category.adapterItemCount != 0) {
                    for (data in adapter_category.adapterItems) {
                        // Testing and analysis matches category id 3.
                        if (data.getId() != null && data.getId() == 3){
                            intent.putExtra("qm_type_id", data.getId() as Serializable)
                            intent.putExtra("category_name", data.getTitle())
                            intent.putExtra("color1", data.getColor1())
                            intent.putExtra("color2", data.getColor2())
                            break
                        }
                    }
                }
                startActivity(intent)
            }
        })

        (fastAdapterCategory as FastAdapter<AdapterSelectedTopic>).onClickListener = { _: View?, _: IAdapter<AdapterSelectedTopic>, item: AdapterSelectedTopic, _: Int ->
            val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
            intent.putExtra("qm_type_id", item.getId() as Serializable)
            intent.putExtra("category_name", item.getTitle())
            intent.putExtra("color1", item.getColor1())
            intent.putExtra("color2", item.getColor2())
            startActivity(intent)
            true
        }

        (fastAdapterQualityInspection as FastAdapter<AdapterQualityManagement>).onClickListener = { _: View?, _: IAdapter<AdapterQualityManagement>, item: AdapterQualityManagement, _: Int ->
            val intent = Intent(this@QualityManagementActivity, DetailQualityManagementActivity::class.java)
            intent.putExtra("slug", item.slug)
            intent.putExtra("category_name", item.type_product)
            startActivity(intent)
            true
        }

        (fastAdapterTrainingAndSertification as FastAdapter<AdapterQualityManagement>).onClickListener = { _: View?, _: IAdapter<AdapterQualityManagement>, item: AdapterQualityManagement, _: Int ->
            val intent = Intent(this@QualityManagementActivity, DetailQualityManagementActivity::class.java)
            intent.putExtra("slug", item.slug)
            intent.putExtra("category_name", item.type_product)
            startActivity(intent)
            true
        }

        (fastAdapterTestingAndAnalysis as FastAdapter<AdapterQualityManagement>).onClickListener = { _: View?, _: IAdapter<AdapterQualityManagement>, item: AdapterQualityManagement, _: Int ->
            val intent = Intent(this@QualityManagementActivity, DetailQualityManagementActivity::class.java)
            intent.putExtra("slug", item.slug)
            intent.putExtra("category_name", item.type_product)
            startActivity(intent)
            true
        }
    }

    /**
     * Refresh repeats the startup path: progress view, delayed loadData, and an emptied search
     * box.
     */
    fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                showProgress()
                handler.postDelayed({
                    loadData()
                }, 500.toLong())

                binding.inputSearch.setText("")
                // The text watcher reaches the same result when the text is emptied; hiding the
                // button here sets it directly.
                binding.btnClear.visibility = View.GONE

                // The spinner is stopped by a timer rather than by the responses. CountDownTimer
                // calls onTick right after start and then about once a second, so the indicator is
                // turned off almost at once; onFinish repeats this after about two seconds.
                object : CountDownTimer(2000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Any exception from updating the refresh indicator is swallowed, so
                        // neither timer callback throws.
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                            // Do nothing
                        }
                    }

                    override fun onFinish() {
                        try {
                            binding.swipeRefresh.isRefreshing = false
                        } catch (e: Exception) {
                            // Do nothing
                        }
                    }
                }.start()
            }
        })
    }

    fun loadCategory() {
    }

    fun loadQualityInspection() {
        // hard coding
        val product1 = AdapterQualityManagement(this@QualityManagementActivity)
        product1.id = (adapter_quality_inspection.adapterItemCount + 1).toLong()
        product1.title = "RBPI (Rancang Bangun dan Perekayasaan Peralatan Industri)"
        product1.partner = "Acme Partner"
        product1.type_product = "Inspeksi Kualitas"
        product1.photo = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.signature = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.counter_rating = 20
        product1.rating = 5f
        adapter_quality_inspection.add(product1)

        val product2 = AdapterQualityManagement(this@QualityManagementActivity)
        product2.id = (adapter_quality_inspection.adapterItemCount + 1).toLong()
        product2.title = "Konsultasi Budidaya Pertanian"
        product2.partner = "Acme Partner"
        product2.type_product = "Inspeksi Kualitas"
        product2.photo = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.signature = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.counter_rating = 5
        product2.rating = 3f
        adapter_quality_inspection.add(product2)

        val product3 = AdapterQualityManagement(this@QualityManagementActivity)
        product3.id = (adapter_quality_inspection.adapterItemCount + 1).toLong()
        product3.title = "HACCP (Hazard Analysis and Critical Control Points)"
        product3.partner = "Acme Partner"
        product3.type_product = "Inspeksi Kualitas"
        product3.photo = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.signature = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.counter_rating = 0
        product3.rating = 0f
        adapter_quality_inspection.add(product3)
    }

    fun loadTrainingAndSertification() {
        // hard coding
        val product1 = AdapterQualityManagement(this@QualityManagementActivity)
        product1.id = (adapter_training_and_sertification.adapterItemCount + 1).toLong()
        product1.title = "RBPI (Rancang Bangun dan Perekayasaan Peralatan Industri)"
        product1.partner = "Acme Partner"
        product1.type_product = "Pelatihan dan Sertifikasi"
        product1.photo = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.signature = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.counter_rating = 20
        product1.rating = 5f
        adapter_training_and_sertification.add(product1)

        val product2 = AdapterQualityManagement(this@QualityManagementActivity)
        product2.id = (adapter_training_and_sertification.adapterItemCount + 1).toLong()
        product2.title = "Konsultasi Budidaya Pertanian"
        product2.partner = "Acme Partner"
        product2.type_product = "Pelatihan dan Sertifikasi"
        product2.photo = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.signature = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.counter_rating = 5
        product2.rating = 3f
        adapter_training_and_sertification.add(product2)

        val product3 = AdapterQualityManagement(this@QualityManagementActivity)
        product3.id = (adapter_training_and_sertification.adapterItemCount + 1).toLong()
        product3.title = "HACCP (Hazard Analysis and Critical Control Points)"
        product3.partner = "Acme Partner"
        product3.type_product = "Pelatihan dan Sertifikasi"
        product3.photo = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.signature = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.counter_rating = 0
        product3.rating = 0f
        adapter_training_and_sertification.add(product3)
    }

    fun loadTestingAndAnalysis() {
        // hard coding
        val product1 = AdapterQualityManagement(this@QualityManagementActivity)
        product1.id = (adapter_testing_and_analysis.adapterItemCount + 1).toLong()
        product1.title = "RBPI (Rancang Bangun dan Perekayasaan Peralatan Industri)"
        product1.partner = "Acme Partner"
        product1.type_product = "Pengujian dan Analisis"
        product1.photo = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.signature = "https://cdn.example/storage/product/f2f97f9e1386bd9bed3eefcf31f949aa85126598.jpg"
        product1.counter_rating = 20
        product1.rating = 5f
        adapter_testing_and_analysis.add(product1)

        val product2 = AdapterQualityManagement(this@QualityManagementActivity)
        product2.id = (adapter_testing_and_analysis.adapterItemCount + 1).toLong()
        product2.title = "Konsultasi Budidaya Pertanian"
        product2.partner = "Acme Partner"
        product2.type_product = "Pengujian dan Analisis"
        product2.photo = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.signature = "https://cdn.example/storage/product/b882aa64f9549702ed683512fb1f4287aad2716e.jpg"
        product2.counter_rating = 5
        product2.rating = 3f
        adapter_testing_and_analysis.add(product2)

        val product3 = AdapterQualityManagement(this@QualityManagementActivity)
        product3.id = (adapter_testing_and_analysis.adapterItemCount + 1).toLong()
        product3.title = "HACCP (Hazard Analysis and Critical Control Points)"
        product3.partner = "Acme Partner"
        product3.type_product = "Pengujian dan Analisis"
        product3.photo = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.signature = "https://cdn.example/storage/product/a9e5c8c2f6c420a300bfb1c880d065def9de51d8.jpg"
        product3.counter_rating = 0
        product3.rating = 0f
        adapter_testing_and_analysis.add(product3)
    }

    /**
     * Builds a new bottom sheet on every call, listing one selectable row per loaded category.
     */
    fun showDialogFilter() {
        // Local state shared by the closures below. 0 means nothing is chosen; otherwise it holds
        // the id of the last tapped row. Each opening starts again at 0 with fresh rows, so no
        // earlier choice is restored.
        var id_quality_filter = 0
        val bottomDialog = BottomSheetDialog(this)
        val bindingDialog = CustomDialogFilterQualityManagementBinding.inflate(layoutInflater)
        bottomDialog.setContentView(bindingDialog.root)

        // The filter adapter is local to this sheet and is dropped with it.
        val adapter_filter = ItemAdapter<AdapterFilterQualityManagement>()
        val fastAdapter = FastAdapter.with(adapter_filter)

        bindingDialog.revListData.layoutManager = LinearLayoutManager(this@QualityManagementActivity)
        bindingDialog.revListData.adapter = fastAdapter
        bindingDialog.revListData.setNestedScrollingEnabled(false)

        for (data in qm_category) {
            val filter = AdapterFilterQualityManagement(this@QualityManagementActivity)
            // data.id!! requires every category to carry an id. Ids must also be nonzero, because
            // 0 is read as no selection.
            filter.id = data.id!!.toLong()
            filter.title = data.name
            adapter_filter.add(filter)
        }

        // Tapping a row marks it and unmarks all others, giving a single choice. Example: tapping
        // id 2 after id 1 sets id_quality_filter to 2 and calls setStatus(false) on the id 1 row.
        // The id is narrowed from Long to Int to compare with category ids.
        fastAdapter.onClickListener = { _: View?, _: IAdapter<AdapterFilterQualityManagement>, item: AdapterFilterQualityManagement, _: Int ->
            item.setStatus(true)
            id_quality_filter =  item.id!!.toInt()

            for (data in adapter_filter.adapterItems) {
                // Rows are compared by id, so the tapped row keeps the status set just before the
                // loop.
                if (item.id != data.id) {
                    data.setStatus(false)
                }
            }
            false
        }

        // Reset only clears the choice; the sheet stays open.
        bindingDialog.buttonReset.setOnClickListener(View.OnClickListener {
            id_quality_filter = 0
            for (data in adapter_filter.adapterItems) {
                data.setStatus(false)
            }
        })

        // Show always closes the sheet but navigates only when a row is chosen. The chip with the
        // same id supplies title and colours; if no chip matches, the screen opens without extras.
        bindingDialog.buttonShow.setOnClickListener(View.OnClickListener {
            bottomDialog.dismiss()
            if (id_quality_filter != 0) {
                val intent = Intent(this@QualityManagementActivity, QualityManagementByCategoryActivity::class.java)
                if (adapter_category.adapterItemCount != 0) {
                    for (data in adapter_category.adapterItems) {
                        if (data.getId() != null && data.getId() == id_quality_filter) {
                            intent.putExtra("qm_type_id", data.getId() as Serializable)
                            intent.putExtra("category_name", data.getTitle())
                            intent.putExtra("color1", data.getColor1())
                            intent.putExtra("color2", data.getColor2())
                            break
                        }
                    }
                }
                startActivity(intent)
            }
        })

        // Once shown, the sheet is forced fully expanded and a layout pass is requested on its
        // grandparent. From then on, any move to collapsed or hidden, such as dragging down,
        // dismisses the dialog.
        bottomDialog.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialogInterface: DialogInterface) {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // design_bottom_sheet is the Material container id inside BottomSheetDialog; the
                // assertion requires it to be present.
                val bottomSheet: FrameLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheet.getParent().getParent().requestLayout()
                behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(view: View, i: Int) {
                        if (i == BottomSheetBehavior.STATE_COLLAPSED || i == BottomSheetBehavior.STATE_HIDDEN) {
                            bottomSheetDialog.dismiss()
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        })

        bottomDialog.show()

        // Remove default dialog background
        bottomDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Queues the category request and the three product requests, which run concurrently, then
     * calls showData right away. The progress view is gone before any response arrives, and each
     * section appears later only if its own callback gets data.
     */
    fun loadData() {
        getQualityManagementType()
        getQualityManagementProductInspection()
        getQualityManagementProductTrainingAndSertification()
        getQualityManagementTesting()
        showData()
    }

    /**
     * showProgress and showData are counterparts: after either one, exactly one of the progress
     * bar and the data layout is visible.
     */
    fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        binding.layoutData.visibility = View.GONE
    }

    fun showData() {
        binding.progressBar.visibility = View.GONE
        binding.layoutData.visibility = View.VISIBLE
    }

    /**
     * The section stays hidden until a 200 response with at least one category arrives. An empty
     * list keeps the section hidden and leaves the previous qm_category unchanged.
     */
    fun getQualityManagementType() {
        binding.layoutCategory.visibility = View.GONE

        callbackQualityManagementType = service.getQualityManagementTypeOpen()
        callbackQualityManagementType!!.enqueue(object : Callback<QualityManagementTypeSchema> {
            override fun onResponse(call: Call<QualityManagementTypeSchema?>, response: Response<QualityManagementTypeSchema?>) {
                if (response.isSuccessful) {
                    // body()!! assumes every successful response has a body.
                    val schema = response.body()!!

                    when (schema.statusCode) {
                        200 -> {
                            if (schema.data.size != 0) {
                                // The new list replaces qm_category, so search and the filter
                                // sheet see the newest categories. The chips are rebuilt from
                                // scratch after clear().
                                qm_category = schema.data

                                adapter_category.clear()
                                // type1 marks only the first chip as first, and the last chip is
                                // found by comparing indexOf with the last index. With three
                                // categories, chip 0 gets setFirst(true) and chip 2 gets
                                // setLast(true); a single category gets both.
                                var type1 = true
                                for (data in schema.data) {
                                    val type = AdapterSelectedTopic(this@QualityManagementActivity)
                                    type.setId(data.id)
                                    type.setTitle(data.name)
                                    type.setColor1(data.color)
                                    type.setColor2(data.color_alt)
                                    if (type1) {
                                        type.setFirst(true)
                                        type1 = false
                                    }
                                    if (schema.data.indexOf(data) == schema.data.size - 1) {
                                        type.setLast(true)
                                    }
                                    adapter_category.add(type)
                                }
                                binding.layoutCategory.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // A non-200 status code in the body is shown in a snackbar with the
                            // body's message.
                            showCustomSnackbar(this@QualityManagementActivity, binding.root, schema.message.toString(), true, 10)
                        }
                    }
                } else {
                    // HTTP errors are turned into text by Util.parseError. Transport failures are
                    // turned into text by Util.parseFailure in onFailure.
                    val message = Util.parseError(response)
                    showCustomSnackbar(this@QualityManagementActivity, binding.root, message.toString(), true, 10)
                }
            }

            override fun onFailure(call: Call<QualityManagementTypeSchema?>, t: Throwable) {
                showCustomSnackbar(this@QualityManagementActivity, binding.root, Util.parseFailure(this@QualityManagementActivity, t).toString(), true, 10)
            }
        })
    }

    /**
     * Requests inspection products as type 1, the same id its see-all button looks up. The three
     * loaders pass the same arguments apart from type. When a token exists, the authenticated
     * endpoint gets "bearer " followed by token.data.
     */
    fun getQualityManagementProductInspection() {
        binding.layoutQualityInspection.visibility = View.GONE

        val type = 1
        if (token != null) { // Callback Auth
            callbackQualityManagementProduct = service.getQualityManagementProduct(
                "bearer " + token?.data, null, type, 3, 0, 3)
        } else { // Callback Open
            callbackQualityManagementProduct = service.getQualityManagementProductOpen(null, type, 3, 0, 3)
        }
        // Copied so onDestroy can still cancel this call after the next loader reassigns
        // callbackQualityManagementProduct.
        callbackQualityManagementInspection = callbackQualityManagementProduct

        callbackQualityManagementProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    when (schema.statusCode) {
                        200 -> {
                            // Rows are replaced only when the result is non-empty, and result!!
                            // requires a result whenever data is present. An empty result, a
                            // non-200 code, an HTTP error or a failure all leave the section
                            // hidden, because onFailure does nothing and no other branch is
                            // handled.
                            if (schema.data != null && schema.data!!.result!!.size != 0) {
                                adapter_quality_inspection.clear()
                                for(data in schema.data!!.result!!) {
                                    val resData = AdapterQualityManagement(this@QualityManagementActivity)
                                    resData.id = data.id
                                    resData.title = data.title
                                    resData.slug = data.slug
                                    // store!! requires every product to have a store. type_product
                                    // stays unset when quality_management is null, and photo and
                                    // signature stay unset when there is no photo; otherwise the
                                    // photo's updated_at is stored as signature next to its URL.
                                    resData.partner = data.store!!.name
                                    if (data.quality_management != null) {
                                        resData.type_product = data.quality_management!!.type!!.name
                                    }
                                    if (data.photo != null) {
                                        resData.photo = data.photo!!.url
                                        resData.signature = data.photo!!.updated_at
                                    }
                                    // Ratings are not read from the response; every row gets a
                                    // count of 0 and a rating of 0.
                                    resData.counter_rating = 0
                                    resData.rating = 0f
                                    adapter_quality_inspection.add(resData)
                                }
                                // The section becomes visible only after all rows are added.
                                binding.layoutQualityInspection.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Unlike the other two loaders, this one clears its adapter before the request. A refresh
     * therefore empties the list even if the response later brings no items.
     */
    fun getQualityManagementProductTrainingAndSertification() {
        binding.layoutTrainingAndSertification.visibility = View.GONE

        adapter_training_and_sertification.clear()

        val type = 2
        if (token != null) { // Callback Auth
            callbackQualityManagementProduct = service.getQualityManagementProduct(
                "bearer " + token?.data, null, type, 3, 0, 3,)
        } else { // Callback Open
            callbackQualityManagementProduct = service.getQualityManagementProductOpen(null, type, 3, 0, 3)
        }
        // Copied for onDestroy, as in the inspection loader.
        callbackQualityManagementTraining = callbackQualityManagementProduct

        callbackQualityManagementProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    when (schema.statusCode) {
                        200 -> {
                            if (schema.data != null && schema.data!!.result!!.size != 0) {
                                for(data in schema.data!!.result!!) {
                                    val resData = AdapterQualityManagement(this@QualityManagementActivity)
                                    resData.id = data.id
                                    resData.title = data.title
                                    resData.slug = data.slug
                                    // Row mapping matches the inspection loader: store required,
                                    // optional type name and photo, ratings zeroed.
                                    resData.partner = data.store!!.name
                                    if (data.quality_management != null) {
                                        resData.type_product = data.quality_management!!.type!!.name
                                    }
                                    if (data.photo != null) {
                                        resData.photo = data.photo!!.url
                                        resData.signature = data.photo!!.updated_at
                                    }
                                    resData.counter_rating = 0
                                    resData.rating = 0f

                                    adapter_training_and_sertification.add(resData)
                                }
                                binding.layoutTrainingAndSertification.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
            }
        })
    }

    /**
     * Type 3 matches the testing-and-analysis see-all button. This call is kept only in
     * callbackQualityManagementProduct, which still holds it after loadData because this loader
     * runs last.
     */
    fun getQualityManagementTesting() {
        binding.layoutTestingAndAnalysis.visibility = View.GONE

        val type = 3
        if (token != null) { // Callback Auth
            callbackQualityManagementProduct = service.getQualityManagementProduct(
                "bearer " + token?.data, null, type, 3, 0, 3)
        } else { // Callback Open
            callbackQualityManagementProduct = service.getQualityManagementProductOpen(null, type, 3, 0, 3)
        }

        callbackQualityManagementProduct!!.enqueue(object : Callback<ResponseGetListProductQuerySchema> {
            override fun onResponse(call: Call<ResponseGetListProductQuerySchema?>, response: Response<ResponseGetListProductQuerySchema?>) {
                if (response.isSuccessful) {
                    val schema = response.body()!!

                    when (schema.statusCode) {
                        200 -> {
                            if (schema.data != null && schema.data!!.result!!.size != 0) {
                                // Cleared only on a non-empty result, as in the inspection loader,
                                // so old rows remain in the adapter while the section is hidden.
                                adapter_testing_and_analysis.clear()
                                for(data in schema.data!!.result!!) {
                                    val resData = AdapterQualityManagement(this@QualityManagementActivity)
                                    resData.id = data.id
                                    resData.title = data.title
                                    resData.slug = data.slug
                                    resData.partner = data.store!!.name
                                    if (data.quality_management != null) {
                                        resData.type_product = data.quality_management!!.type!!.name
                                    }
                                    if (data.photo != null) {
                                        resData.photo = data.photo!!.url
                                        resData.signature = data.photo!!.updated_at
                                    }
                                    resData.counter_rating = 0
                                    resData.rating = 0f

                                    adapter_testing_and_analysis.add(resData)
                                }
                                binding.layoutTestingAndAnalysis.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseGetListProductQuerySchema?>, t: Throwable) {
            }
        })
    }

}
