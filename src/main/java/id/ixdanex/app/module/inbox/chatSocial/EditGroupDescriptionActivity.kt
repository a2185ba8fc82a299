/*
 * Shows a group description and lets an admin edit it and return it to the caller. onCreate reads
 * the description and admin flag from the launching intent, builds the UI in read-only or editable
 * mode, then wires the listeners. Non-admins see the text rendered as HTML after it passes through
 * SensorChatSocialUtil.checkSensored, with its links made clickable. Admins get an input field
 * whose save button changes colour depending on whether the field is empty, and saving returns the
 * trimmed text with isFinish set.
 */
package id.ixdanex.app.module.inbox.chatSocial

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.util.Linkify
import android.view.View

import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityEditGroupDescriptionBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.SensorChatSocialUtil
import id.ixdanex.app.util.Util

import org.sufficientlysecure.htmltextview.HtmlTextView

class EditGroupDescriptionActivity : BaseActivity() {

    lateinit var binding: ActivityEditGroupDescriptionBinding
    var group_description: String? = null
    /**
     * initConfig overwrites this, and a missing extra gives false, so read-only mode is the
     * fallback.
     */
    var isMeAdmin: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initConfig has to run before initUI, because initUI reads both fields it sets.
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        group_description = intent.getStringExtra("group_description")
        isMeAdmin = intent.getBooleanExtra("isMeAdmin", false)
    }

    override fun initUI() {
        Util.setStatusBarColor(this, "#ffffff", binding.root)

        if (!isMeAdmin){
            binding.inputDescription.visibility = View.GONE
            binding.description.visibility = View.VISIBLE
            binding.buttonCancel.text = getString(R.string.text_back)

            binding.buttonSave.visibility = View.GONE
        } else {
            binding.inputDescription.visibility = View.VISIBLE
            binding.description.visibility = View.GONE
            binding.buttonCancel.text = getString(R.string.text_cancel)
            binding.buttonSave.visibility = View.VISIBLE
        }
        if (!Util.isTextEmpty(group_description)) {
            binding.inputDescription.setText(group_description)
            // The edit field already got the raw text. Only the HTML copy turns newlines into
            // breaks, so "a\nb" becomes "a <br> b", and the field keeps this HTML form afterwards.
            group_description = group_description!!.replace("\n", " <br> ")
            group_description = SensorChatSocialUtil.checkSensored(group_description)
            binding.description.setHtml(group_description!!)
            linkClickable(binding.description)
        }
    }

    override fun setListener() {


        binding.buttonCancel.setOnClickListener {
            finish()
        }

        binding.inputDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkSaveable()
            }
        })

        binding.buttonSave.setOnClickListener {
            // Saving happens only when the trimmed text is non-empty; blank input leaves the
            // screen open and returns nothing.
            if (!Util.isTextEmpty(binding.inputDescription.text.toString().trim())) {
                Util.hideKeyboard(this)

                val intent = Intent()
                intent.putExtra("isFinish", true)
                // The result is trimmed, so "  hi \n" is returned as "hi".
                intent.putExtra("group_description", binding.inputDescription.text.toString().trim())
                setResult(RESULT_OK, intent)
                finish()
            }


        }


    }

    /**
     * Runs after every edit and only changes the button colour. The button stays clickable, and
     * the real empty-text guard is in the save handler.
     */
    fun checkSaveable() {


        if (!Util.isTextEmpty(binding.inputDescription.text.toString().trim())) {
            binding.buttonSave.setTextColor(resources.getColor(R.color.colorPrimary))
        } else {
            binding.buttonSave.setTextColor(resources.getColor(R.color.grey_dark))
        }
    }

    fun linkClickable(view: HtmlTextView) {
        // Links open in the in-app webview unless they have to go to an external app
        val transformFilter = Linkify.TransformFilter { s, url ->
            if (url != null) {
                if (SensorChatSocialUtil.forceExternalApps(url)) {
                    s!!.group()
                } else {
                    "id.ixdanex.app.webview://" + s!!.group()
                }
            } else {
                ""
            }
        }

        // There is no default scheme and no match filter, so every match of Util.patternUrl
        // becomes a link whose target is produced by transformFilter.
        Linkify.addLinks(view, Util.patternUrl, null, null, transformFilter)
        view.setLinkTextColor(Color.parseColor("#1E67C5"))
        // This acts on binding.description, which is also the view passed in by the only call in
        // this class.
        Util.stripUnderlines(binding.description)
    }
}
