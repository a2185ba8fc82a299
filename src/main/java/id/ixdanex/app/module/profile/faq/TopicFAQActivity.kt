/*
 * Shows the FAQ entries of one topic. The topic id, title and full category list arrive as intent
 * extras. initConfig reads them and either closes the screen or runs initUI, which sets up the
 * list, fills it through loadData and then attaches the listeners. loadData turns each question of
 * the matching category into an AdapterFAQ row in the ItemAdapter that FastAdapter displays, and
 * tapping a row flips its open state.
 */
package id.ixdanex.app.module.profile.faq

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import id.ixdanex.app.adapter.AdapterFAQ
import id.ixdanex.app.databinding.ActivityTopicFaqactivityBinding
import id.ixdanex.app.model.FAQ.FaqCategory
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class TopicFAQActivity : BaseActivity() {
    lateinit var binding : ActivityTopicFaqactivityBinding

    lateinit var adapter: ItemAdapter<AdapterFAQ>
    lateinit var fastAdapter: FastAdapter<AdapterFAQ>

    var id_topic : String? = null
    var name_topic : String? = null
    var dataFAQ :ArrayList<FaqCategory>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicFaqactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)

        id_topic = intent.getStringExtra("id_topic")
        name_topic = intent.getStringExtra("name_topic")
        // This is an unchecked cast, and it yields null when the extra is missing, which the check
        // below catches.
        dataFAQ = intent.getSerializableExtra("data_topic") as ArrayList<FaqCategory>?
        adapter = ItemAdapter()
        fastAdapter = FastAdapter.with(adapter)

        // Only the id and the data are required, so a missing name_topic still opens the screen.
        if(id_topic != null && dataFAQ != null){
            initUI()
        }
        else{
            finish()
        }
    }

    override fun initUI() {
        binding.toolbar.title.text = name_topic
        binding.revList.layoutManager = LinearLayoutManager(this)
        binding.revList.isNestedScrollingEnabled=false
        binding.revList.itemAnimator=null

        // The adapter is attached before loadData, so the rows it adds are shown through
        // FastAdapter's own notifications.
        binding.revList.adapter = fastAdapter
        loadData()
        setListener()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            finish()
        }

        // Tapping an item toggles its expanded state
        fastAdapter.onClickListener =  {v: View?, adapter: IAdapter<AdapterFAQ>, item: AdapterFAQ, position: Int ->
            item.setIsOpen(!item.isOpen)

            false
        }
    }

    fun loadData(){
        // The !! holds only because initConfig calls initUI after checking that dataFAQ is not
        // null.
        dataFAQ!!.let {
            for(data_ in it){
                // Every category with a matching id adds its rows, so duplicate ids add rows
                // twice, and a null list adds nothing.
                if(data_.id.equals(id_topic)){
                    data_.list?.let { listFAQ ->
                        listFAQ.forEach {
                            val adapterF = AdapterFAQ(this)
                            // A null or non-numeric question id throws here and stops the loading.
                            adapterF.id = it.id!!.toInt()
                            adapterF.name = it.title
                            adapterF.description = it.description

                            adapter.add(adapterF)
                        }
                    }
                }
            }
        }
    }
}
