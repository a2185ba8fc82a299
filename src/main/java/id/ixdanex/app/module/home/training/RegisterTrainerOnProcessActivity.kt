/*
 * Shows a screen telling the user their trainer registration is being processed, with a
 * placeholder image and ways to leave it. The toolbar back button, the system back press and the
 * home button all lead to backToHome, so the caller always gets RESULT_OK with isFinish set to
 * true.
 */
package id.ixdanex.app.module.home.training

import android.content.Intent
import android.os.Bundle
import id.ixdanex.app.R
import id.ixdanex.app.databinding.ActivityRegisterTrainerOnProcessBinding
import id.ixdanex.app.util.BaseActivity
import id.ixdanex.app.util.Util

class RegisterTrainerOnProcessActivity : BaseActivity() {
    lateinit var binding: ActivityRegisterTrainerOnProcessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterTrainerOnProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initConfig draws into binding.image, so it must run after the binding is inflated and
        // set as content.
        initConfig()
        initUI()
        setListener()
    }

    override fun initConfig() {
        Util.loadImage(this, R.drawable.ic_placeholder_progress, binding.image, 2, "")
    }

    override fun initUI() {

    }

    override fun setListener() {
        binding.toolbar.buttonBack.setOnClickListener {
            onBackPressed()
        }

        binding.buttonBackToHome.setOnClickListener {
            backToHome()
        }
    }

    /**
     * Overridden without calling super, so a system back press also returns the result instead of
     * only closing the screen.
     */
    override fun onBackPressed() {
        backToHome()
    }

    fun backToHome(){
        val intent = Intent()
        intent.putExtra("isFinish", true)
        // The result is set before finish() because it is delivered to the caller when the
        // activity finishes.
        setResult(RESULT_OK, intent)
        finish()
    }
}
