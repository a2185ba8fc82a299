/*
 * Shows an information page about points: a toolbar with a back button, HTML text loaded from the
 * app's assets into a TextView, and a button that opens NewFAQActivity. onCreate sets the binding
 * before initConfig, initUI and setListener, which all use it.
 */
package id.ixdanex.app.module.profile.point

import android.content.Intent
import android.os.Bundle
import android.view.View

import id.ixdanex.app.databinding.ActivityPointInfoBinding
import id.ixdanex.app.module.profile.faq.NewFAQActivity
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.io.InputStream

import kotlin.text.Charsets

class PointInfoActivity : BaseActivity() {

    lateinit var binding: ActivityPointInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
    }

    override fun initUI() {
        binding.toolbar.title.text = "Tentang Poin"
        loadText()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }
        binding.buttonLearnMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val intent = Intent(this@PointInfoActivity, NewFAQActivity::class.java)
                startActivity(intent)
            }
        })
    }


    // LOAD HTML FROM ASSETS TO TEXTVIEW
    fun loadText() {
        // The asset path is fixed. If the file is missing, open throws an IOException, which is
        // not caught here.
        val inputStream: InputStream = resources.assets.open("poin/poin.html")
        // available() is taken as the full asset size, and a single read fills the buffer. The
        // bytes are decoded as UTF-8 before Util.loadHtmlView produces the text shown.
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val html = buffer.toString(Charsets.UTF_8)
        binding.textView.text = Util.loadHtmlView(html, binding.textView)
    }

}
