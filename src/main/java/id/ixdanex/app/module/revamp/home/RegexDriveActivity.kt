/*
 * Provides a test screen that checks typed text for Google Drive links and decodes strings with
 * the app's utility, logging the results. onCreate inflates the binding before initConfig, initUI
 * and setListener run, because the listeners read binding fields. The check button runs two
 * independent tests on the same input: checkDriveLink shows a snackbar when it finds a Drive file
 * link, while isGoogleDriveLinkValid only logs its result.
 */
package id.ixdanex.app.module.revamp.home

import android.os.Bundle
import android.view.View

import id.ixdanex.app.databinding.ActivityRegexDriveBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util

import java.util.regex.Matcher
import java.util.regex.Pattern

class RegexDriveActivity : BaseActivity() {

    /**
     * Assigned in onCreate, and any access before that throws.
     */
    lateinit var binding: ActivityRegexDriveBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegexDriveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {}

    override fun initUI() {}

    override fun setListener() {

        binding.buttonCheck.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                Util.hideKeyboard(this@RegexDriveActivity)
                val text = binding.inputText.text.toString()
                Log.e("CheckDriveLink"," 0 => " + text)

                // Empty input skips both checks.
                if (!Util.isTextEmpty(text)) {
                    if (checkDriveLink(text)) {
                        Log.e("CheckDriveLink"," 1 => " + text + " is valid")
                        showCustomSnackbar(this@RegexDriveActivity, binding.root, "Found", true, 10)
                    }

                    if (isGoogleDriveLinkValid(text)) {
                        Log.e("CheckDriveLink"," 2 => " + text + " is valid")
                    }
                }
            }
        })

        binding.buttonConvert.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                Util.hideKeyboard(this@RegexDriveActivity)
                val text = binding.inputString.text.toString()

                if (!Util.isTextEmpty(text)) {
                    // The second input field is decoded, and the input is logged next to its
                    // output.
                    val decoded = Util.decodeString(text)
                    Log.e("CheckDriveLink"," => " + text + " " + decoded)
                }
            }
        })

    }

    fun checkDriveLink(text: String?) : Boolean {
        if (text != null) {
            val links: MutableList<String> = ArrayList()
            val m: Matcher = Pattern.compile(
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
                Pattern.CASE_INSENSITIVE
            ).matcher(text)

            val youtubeRegex =
                "^(http(s)?:\\/\\/)?((w){3}.|m.)?youtu(be|.be)?(\\.com)?\\/.+".toRegex()
            val driveRegex =
                "^https?://(?:www\\.)?drive\\.google\\.com/(?:file/d/|open\\?id=)[a-zA-Z0-9_-]+$".toRegex()

            // The first URL in the text that is a Google Drive file link counts as found
            while (m.find()) {
                val urlStr = text.substring(m.start(0), m.end(0))
                if (driveRegex.matches(urlStr)) {
                    links.clear()
                    links.add(urlStr)
                    val link = links[0]
                    return true
                }
            }
        }
        return false
    }

    /**
     * The whole link must match: https only, a drive or docs host, then a folder path or a
     * document, spreadsheets or file path, then an id followed by a slash or question mark. So
     * ".../file/d/abc/view" passes, but ".../file/d/abc" with nothing after it fails.
     */
    fun isGoogleDriveLinkValid(link: String): Boolean {
        val regex = "https://(drive|docs)\\.google\\.com/((drive/folders/)|((document|spreadsheets|file)/d/))(.*?)(/|\\?).*?"
        return link.matches(regex.toRegex())
    }

}
