/*
 * Collects the first registration page's answers and validates them before writing anything to the
 * host activity. Listeners fire on each keystroke or check to recolour the borders. isReady runs
 * the checks in order only when Next is tapped, and the values are copied onto NewRegisterActivity
 * only after every check passes. isDateConfirm splits the masked birth date into day, month and
 * year, range-checks them with a Calendar-based month length and then applies the age limit. The
 * view binding lives only from onCreateView to onDestroyView, and every helper here reaches views
 * through it.
 */
package id.ixdanex.app.module.register.new_register

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentRegisterBioBinding
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Calendar

/**
 * First page of NewRegisterActivity: full name, birth date and gender. "Next" checks them, keeps
 * them on the activity (full_name, birth_date, isMen, gender) for the request that the second page
 * (RegisterInfoUserFragment, which also asks the location) sends, and moves the pager on.
 */
class RegisterBioFragment : Fragment(), InitializerUi {

    /**
     * Nulled in onDestroyView so the fragment holds no views while it has none; binding throws if
     * read then.
     */
    private var _binding: FragmentRegisterBioBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and used both to read earlier answers back and to store this page's
     * values.
     */
    lateinit var registerActivity: NewRegisterActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegisterBioBinding.inflate(inflater, container, false)
        // The host must be NewRegisterActivity, or this cast throws.
        registerActivity = activity as NewRegisterActivity
        // initConfig, initUI and setListener all run before the view is returned, so the views are
        // ready when the host shows it.
        initConfig()
        initUI()
        setListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(): RegisterBioFragment {
            return RegisterBioFragment()
        }
    }

    /**
     * Nothing to set up: every value this page needs lives on the host activity.
     */
    override fun initConfig() {}

    override fun initUI() {
        // The location is asked on the next page.
        binding.layoutSpinnerProvince.visibility = View.GONE
        binding.layoutSpinnerRegency.visibility = View.GONE
        // Restores a name kept earlier on the activity, e.g. after the user went back from the
        // next page.
        if (!Util.isTextEmpty(registerActivity.full_name)) binding.inputName.setText(registerActivity.full_name)
    }

    override fun setListener() {
        // Returning true consumes the touch, so tapping the background only hides the keyboard.
        binding.clickableLayout.setOnTouchListener { _, _ ->
            Util.hideKeyboard(registerActivity)
            true
        }

        // Leaving for login finishes the whole registration activity, so back from login does not
        // return here.
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(registerActivity, LoginActivity::class.java))
                registerActivity.finish()
            }
        })

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(registerActivity)
                if (isReady()) {
                    registerActivity.full_name = binding.inputName.text.toString().trim()
                    // The stored birth date is converted from the unmasked digits between two
                    // formats from Constants; the raw input is not kept.
                    registerActivity.birth_date = Util.convertDate(binding.inputBirthdate.unMaskedText.toString(), Constants.DATE_OUT_FORMAT_DEF16, Constants.DATE_OUT_FORMAT_DEF7)
                    // nextPage is called only after both values are stored, so the next page sees
                    // them.
                    registerActivity.nextPage()
                }
            }
        })

        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A name of spaces only counts as empty, the same trim that isReady uses.
                if (Util.isTextEmpty(s.toString().trim())) {
                    binding.layoutName.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                } else {
                    binding.layoutName.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                }
            }
        })

        binding.inputBirthdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val date = binding.inputBirthdate.unMaskedText.toString()
                if (date.isNotEmpty()) {
                    // The full check runs once all 8 digits are in; a partial date only shows the
                    // red border.
                    if (date.length == 8 && isDateConfirm()) {
                        binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    } else {
                        binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                    }
                } else {
                    binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        // Each radio button clears the other. Gender is kept as "1" for men and "2" for women.
        binding.radioMen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    // Clearing the other button fires its listener with isChecked false, which
                    // does nothing, so the two listeners never call each other in a loop.
                    binding.radioWomen.isChecked = false
                    registerActivity.isMen = true
                    registerActivity.gender = "1"
                    binding.layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    binding.layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })
        binding.radioWomen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    binding.radioMen.isChecked = false
                    registerActivity.isMen = false
                    registerActivity.gender = "2"
                    binding.layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    binding.layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })
        // Tapping the whole row checks its radio button, which then goes through the listener
        // above.
        binding.layoutRadioMen.setOnClickListener { binding.radioMen.isChecked = true }
        binding.layoutRadioWomen.setOnClickListener { binding.radioWomen.isChecked = true }
    }

    /**
     * Checks run in order: name, birth date, gender. Only the first failure shows a message.
     */
    fun isReady(): Boolean {
        if (Util.isTextEmpty(binding.inputName.text.toString().trim())) {
            registerActivity.showCustomSnackbar(registerActivity, binding.root, "Masukkan nama lengkap", true, 10)
            return false
        }
        // isDateConfirm shows its own message, so none is shown here.
        if (!isDateConfirm()) return false
        if (!binding.radioMen.isChecked && !binding.radioWomen.isChecked) {
            registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_choose_gender), true, 10)
            return false
        }
        return true
    }

    /**
     * Checks the unmasked DDMMYYYY text: year 1900 up to the current year, month 1 to 12, day
     * within that month, and the minimum age of 18. The first failing check shows a snackbar.
     */
    fun isDateConfirm(): Boolean {
        val date = binding.inputBirthdate.unMaskedText.toString()
        if (date.isEmpty()) {
            registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_input_your_birthdate), true, 10)
            return false
        }
        try {
            // The fixed length also makes the substring positions below safe; digits and
            // non-digits are told apart by the NumberFormatException catch.
            if (date.length != 8) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // DDMMYYYY is split by position: characters 0–2 the day, 2–4 the month, 4–8 the year.
            val y = date.substring(4).toInt()
            val m = date.substring(2, 4).toInt()
            val d = date.substring(0, 2).toInt()
            // A day past the month's real length is refused; a date later this year passes this
            // range check but then fails isAdult.
            if (y < 1900 || y > currentYear || m < 1 || m > 12 || d < 1 || d > getMaximumDateOfMonth(m, y)) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
                return false
            }
            if (!isAdult(y, m, d)) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_minimum_age), true, 10)
                return false
            }
        } catch (e: NumberFormatException) {
            registerActivity.showCustomSnackbar(registerActivity, binding.root, getString(R.string.text_format_not_match), true, 10)
            return false
        }
        return true
    }

    /** True from the 18th birthday on. */
    private fun isAdult(year: Int, month: Int, day: Int): Boolean {
        val today = Calendar.getInstance()
        // Starts from the difference in years and takes one off when the birthday is still ahead
        // this year; e.g. 18 years apart with the birthday next month gives 17 and fails.
        var age = today[Calendar.YEAR] - year
        // Calendar months count from 0, hence the +1 to compare with the 1–12 month from the
        // input.
        val currentMonth = today[Calendar.MONTH] + 1
        if (currentMonth < month || (currentMonth == month && today[Calendar.DAY_OF_MONTH] < day)) age -= 1
        return age >= 18
    }

    private fun getMaximumDateOfMonth(month: Int, year: Int): Int {
        val calendar = Calendar.getInstance()
        // clear() resets every field, so only the year and month set below decide the result.
        calendar.clear()
        calendar[Calendar.YEAR] = year
        // The month is 0-based in Calendar; getActualMaximum then gives 29 for February in a leap
        // year and 28 otherwise.
        calendar[Calendar.MONTH] = month - 1
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
