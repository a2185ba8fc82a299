/*
 * Shows the registration terms and conditions. It reads an HTML file from the assets, puts a
 * header paragraph styled with the grey_dark colour in front of it, and renders the result into
 * textView through Util.loadHtmlView. The toolbar back button finishes the activity.
 */
package id.ixdanex.app.module.register.new_register

import android.os.Bundle
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityNewRegisterTnCactivityBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util
import kotlin.text.Charsets

class NewRegisterTnCActivity : BaseActivity() {
    lateinit var binding: ActivityNewRegisterTnCactivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewRegisterTnCactivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        // The status bar and the toolbar title are set here, before initUI loads the text.
        Util.setStatusBarColor(this, "#FFFFFF", binding.root)
        binding.toolbar.run {
            title.text = getString(R.string.text_term_and_condition)
        }
    }

    override fun initUI() {
        loadText()
    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener { finish() }
    }

    fun loadText() {
        // The buffer is sized by available() and filled by a single read, and the bytes are then
        // decoded as UTF-8.
        val ins = resources.assets.open("tnc/html/tnc_register.html")
        val size = ins.available()
        val buffer = ByteArray(size)
        ins.read(buffer)
        ins.close()

        var text = String(buffer, Charsets.UTF_8)
        text = "<p><span style='color:" + resources.getColor(R.color.grey_dark) + "'>TERAKHIR KALI DIPERBARUI: 5 JULI 2021</span><p>" + text

        // Util.loadHtmlView receives both the HTML string and the target view, and its return
        // value becomes the displayed text.
        binding.textView.text = Util.loadHtmlView(text, binding.textView)
    }
}
