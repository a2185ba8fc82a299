/*
 * Collects the birth date, gender, province and regency for a registration step and writes the
 * choices into fields on the hosting NewRegisterSocialActivity before calling its goToTnC. On view
 * creation it takes the host activity, builds the API helper, starts loading provinces and the
 * event-time flag, then wires the listeners. Picking a province fetches that province's regencies
 * into a second spinner. Typing in the regency field runs a delayed search whose chosen suggestion
 * stores regency_id and province_id. The newest Call of each kind and the delay Timer are kept in
 * fields so onDestroyView can cancel them before the binding is cleared.
 */
package id.ixdanex.app.module.register.social

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import id.ixdanex.app.R
import id.ixdanex.app.api.APIHelper
import id.ixdanex.app.config.Constants
import id.ixdanex.app.databinding.FragmentRegisterBioSocialBinding
import id.ixdanex.app.model.Regency
import id.ixdanex.app.model.schema.ProvinceSchema
import id.ixdanex.app.model.schema.RegencySchema
import id.ixdanex.app.model.schema.dekopi.TimeEventSchema
import id.ixdanex.app.module.login.LoginActivity
import id.ixdanex.app.module.register.new_register.NewRegisterTnCActivity
import id.ixdanex.app.util.InitializerUi
import id.ixdanex.app.util.Log
import id.ixdanex.app.util.OnSingleClickListener
import id.ixdanex.app.util.Util
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements InitializerUi; onCreateView calls its initConfig, initUI and setListener in that
 * order.
 */
class RegisterBioSocialFragment : Fragment(), InitializerUi {

    /**
     * Set in onCreateView and nulled in onDestroyView. The delayed regency search checks it for
     * null before it runs.
     */
    private var _binding: FragmentRegisterBioSocialBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Assigned by casting activity in onCreateView, so the fragment must sit in a
     * NewRegisterSocialActivity or the cast throws. It holds the shared registration state: birth
     * date, gender, ids and the loaded province and regency lists.
     */
    lateinit var registerActivity: NewRegisterSocialActivity
    /**
     * Built in initConfig. Every request method here goes through it, so initConfig must run
     * before any of them.
     */
    lateinit var service: APIHelper




    /**
     * Replaced on every search, so onDestroyView can only cancel the most recent search.
     */
    var callbackSearchRegency: Call<RegencySchema>? = null

    var callbackGetProvince:Call<ProvinceSchema>? = null

    var callbackGetRegency:Call<RegencySchema>? = null

    var callbackGetTimeEvent:Call<TimeEventSchema>? = null

    /**
     * Points at whichever Timer the regency watcher created last, so onDestroyView can cancel a
     * search that is still waiting.
     */
    private var timerRegency: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegisterBioSocialBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Must come before initConfig, because building the API helper needs the activity as
        // context.
        registerActivity = activity as NewRegisterSocialActivity
        // Order matters: initConfig sets service, and initUI starts requests that use it;
        // listeners are attached last.
        initConfig()
        initUI()
        setListener()

        return root
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its state from the host activity.
         */
        fun newInstance(): RegisterBioSocialFragment {
            return RegisterBioSocialFragment()
        }
    }

    /**
     * The !! makes view creation throw if Util cannot supply a helper.
     */
    override fun initConfig() { service = Util.getAPIHelper(registerActivity)!! }

    override fun initUI() {
        // Builds the agreement label as HTML, with the terms phrase bold and tinted with the
        // primary colour, and renders it through Util.loadHtmlView.
        val text = "Dengan ini saya sudah membaca dan menyetujui <span style='color : "+resources.getColor(R.color.colorPrimary)+"'><b>Syarat & Ketentuan </b></span> yang berlaku"
        binding.textAgree.text = Util.loadHtmlView(text, binding.textAgree)
        // Starts unchecked with the Next button in its grey style, matching the unchecked branch
        // of the checkbox listener. The button stays clickable; its click handler checks the box
        // again before doing anything.
        binding.checkBoxAgree.isChecked=false
        binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
        binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))

        // Both requests start as soon as the UI is built; their callbacks fill the province
        // spinner and may set isBypassCommodity on the activity.
        getProvince()
        getTimeEvent()
    }

    override fun setListener() {

        // Returning true marks the touch as handled after the keyboard is hidden.
        binding.root.setOnTouchListener { v, event ->
            Util.hideKeyboard(registerActivity)
            true
        }

        binding.clickableLayout.setOnTouchListener{ v, event ->
            Util.hideKeyboard(registerActivity)
            true
        }

        // Only changes how the Next button looks; whether Next proceeds is decided in its click
        // handler.
        binding.checkBoxAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_primary)
                binding.buttonNext.setTextColor(resources.getColor(R.color.white))
            } else {
                binding.buttonNext.setBackgroundResource(R.drawable.rounded_bg_8dp_sidebar)
                binding.buttonNext.setTextColor(resources.getColor(R.color.grey_dark))
            }
        }

        binding.textAgree.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(registerActivity, NewRegisterTnCActivity::class.java))
            }
        })

        // Leaves registration for the login screen and finishes the host activity, so back does
        // not return here.
        binding.buttonRegister.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                startActivity(Intent(registerActivity, LoginActivity::class.java))
                registerActivity.finish()
            }
        })

        binding.buttonNext.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                Util.hideKeyboard(registerActivity)
                // Because && short-circuits, isReady and its snackbars run only once the agreement
                // box is checked.
                if (binding.checkBoxAgree.isChecked && isReady()){
                    // Stores the birth date on the activity after converting the unmasked digits
                    // from DATE_OUT_FORMAT_DEF16 to DATE_OUT_FORMAT_DEF7; isDateConfirm has
                    // already accepted those digits as day, month, year.
                    registerActivity.birth_date = Util.convertDate(binding.inputBirthdate.unMaskedText.toString(), Constants.DATE_OUT_FORMAT_DEF16,Constants.DATE_OUT_FORMAT_DEF7)
                    registerActivity.goToTnC()
                }
            }
        })

        // Colours the birth date box as the user types: neutral when empty, red while fewer or
        // more than 8 digits, and on exactly 8 digits primary or red depending on isDateConfirm.
        // Typing the eighth digit of a bad date therefore also shows that check's snackbar at
        // once.
        binding.inputBirthdate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //none
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //none
            }

            override fun afterTextChanged(s: Editable?) {
                val str: String = s.toString().trim()
                // Reads the unmasked digits rather than the displayed text, so only digits count
                // toward the length of 8.
                val date = binding.inputBirthdate.unMaskedText.toString()

                if (date.isNotEmpty()) {
                    if (date.length == 8) {
                        if (isDateConfirm()) {
                            binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                        } else {
                            binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                        }
                    } else {
                        binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_red_dark)
                    }
                } else {
                    binding.layoutBirthdate.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }

        })

        // The two radios are kept exclusive by hand: checking one unchecks the other. That fires
        // the other listener with isChecked false, which does nothing, so the two do not loop. Men
        // store gender "1".
        binding.radioMen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.radioWomen.isChecked=false
                    registerActivity.isMen = true
                    registerActivity.gender="1"
                    binding.layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    binding.layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }

        })

        // Mirror of the men radio, storing gender "2" and isMen false.
        binding.radioWomen.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.radioMen.isChecked=false
                    registerActivity.isMen = false
                    registerActivity.gender="2"
                    binding.layoutRadioWomen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                    binding.layoutRadioMen.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }
        })

        // Delays the regency search until typing pauses. Each change with text restarts a 1000 ms
        // timer, so typing four letters quickly sends one search about a second after the last
        // letter. Clearing the text drops the chosen location instead of searching.
        binding.inputRegency.addTextChangedListener(object : TextWatcher{
            // Created once with the watcher and also published to timerRegency so onDestroyView
            // can reach it.
            var timer = Timer().also { timerRegency = it }
            val DELAY: Long = 1000 // Milliseconds

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!Util.isTextEmpty(s.toString())) {
                    binding.buttonClearLocation.visibility = View.VISIBLE
                    // A cancelled java.util.Timer cannot be scheduled again, so each change
                    // cancels the old Timer and creates a new one, updating timerRegency with it.
                    timer.cancel()
                    timer = Timer().also { timerRegency = it }
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own thread; the binding check
                            // and the search, whose result updates views, are moved to the UI
                            // thread.
                            registerActivity.runOnUiThread {
                                val north = s.toString().trim()
                                // Skips the search when the text equals regency_name, the name
                                // stored when a suggestion was picked, so picking a suggestion
                                // does not start another search. The comparison trims the text,
                                // but the search sends it untrimmed.
                                if (_binding != null && north != registerActivity.regency_name) {
                                    searchRegency(s.toString())
                                }
                            }
                        }
                    }, DELAY)
                } else {
                    // Empty text forgets the chosen regency and its province. regency_name is
                    // kept, so retyping the same name will not search again.
                    registerActivity.regency_id = null
                    registerActivity.province_id = null
                    binding.buttonClearLocation.visibility = View.GONE
                    binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
                }
            }

        })

        // Resets the location at once. setText("") then fires the watcher's empty branch, which
        // repeats the same resets.
        binding.buttonClearLocation.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                binding.buttonClearLocation.visibility = View.GONE
                registerActivity.regency_id = null
                registerActivity.province_id = null
                binding.inputRegency.setText("")
                binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_grey_selector)
            }
        })

        // Position 0 is the "Pilih Provinsi" placeholder and only resets the regency spinner. Any
        // other position is matched by its displayed name against the activity's province list.
        // The first match sets param_province_id and fetches that province's regencies. Exceptions
        // here are caught and ignored.
        binding.spinnerProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                try {
                    Util.hideKeyboard(registerActivity)
                    // Both ids are cleared first, so changing province always drops the earlier
                    // regency choice, even when the name lookup below returns early.
                    registerActivity.param_province_id = null
                    registerActivity.param_regency_id = null

                    val province = registerActivity.province

                    if (province != null) {
                        if (province.size != 0) {
                            if (i != 0) {
                                // If no province carries the selected name, the listener returns
                                // with both ids still null.
                                val data = province.firstOrNull { it.name == adapterView?.getItemAtPosition(i).toString() } ?: return
                                registerActivity.param_province_id = data.id!!
                                getRegency(data.id!!)
                            } else {
                                resetStatsRegency()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {}
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }

        // Has no position 0 test: the "Pilih Kabupaten/Kota" placeholder matches no regency name,
        // so firstOrNull gives null, the listener returns, and param_regency_id stays null.
        binding.spinnerRegency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                try {
                    Util.hideKeyboard(registerActivity)
                    registerActivity.param_regency_id = null

                    val regency = registerActivity.regency

                    if (regency != null) {
                        if (regency.size != 0) {
                            val data = regency.firstOrNull { it.name == adapterView?.getItemAtPosition(i).toString() } ?: return
                            registerActivity.param_regency_id = data.id!!
                        }
                    }
                } catch (e: java.lang.Exception) {}
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Checks that the unmasked digits form a real date, read as two digits of day, two of month
     * and four of year. It tests, in order: non-empty, exactly 8 digits, year from 1900 to the
     * current year, month 1 to 12, day from 1 to the month's length, then age via getAge. The
     * first failure shows its own snackbar and returns false. For example, "29022001" passes the
     * year and month tests but fails the day test, because February 2001 has 28 days.
     */
    fun isDateConfirm(): Boolean {
        val date = binding.inputBirthdate.unMaskedText.toString()

        Log.e("STRING", " => $date")
        if (date.isEmpty()) {
            registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_input_your_birthdate),true,10)
            return false
        }

        try {
            if (date.length != 8) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }

            // Converted to Long so it compares directly with the parsed year.
            val year = Calendar.getInstance().get(Calendar.YEAR).toLong()
            // substring(4) takes the last four characters, the year, which the 8-length check
            // guarantees exist.
            val y = date.substring(4).toLong()
            Log.e("STRING", " year => $y")
            if (y < 1900) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }
            if (y > year) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }

            val m = date.substring(2, 4).toLong()
            Log.e("STRING", " month => $m")
            if (m < 1) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }
            if (m > 12) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }

            val d = date.substring(0, 2).toLong()
            if (d < 1) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }

            // getMaximumDateOfMonth returns "0" when it fails, which makes any day of 1 or more
            // fail this test.
            val maxm = getMaximumDateOfMonth(date).toLong()
            if (d > maxm) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_format_not_match),true,10)
                return false
            }

            // Runs only after every date part is in range, so getAge always receives a real
            // calendar date.
            val isAge = getAge(y.toInt(), m.toInt(), d.toInt())
            if (!isAge) {
                registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_minimum_age),true,10)
                return false
            }
        } catch (e: NumberFormatException) {
            return true
        }
        return true
    }

    /**
     * Gate for the Next button. It checks the date, then gender, then the province and regency ids
     * that the spinners set, stopping at the first failure with a snackbar. It reads
     * param_province_id and param_regency_id, not the regency_id set by the text search.
     */
    fun isReady(): Boolean {
        val isDateConfirm = isDateConfirm()

        if (!isDateConfirm) return false

        if (!binding.radioMen.isChecked && !binding.radioWomen.isChecked){
            registerActivity.showCustomSnackbar(registerActivity, binding.root,getString(R.string.text_choose_gender),true,10)
            return false
        }

        if (Util.isTextEmpty(registerActivity.param_province_id)){
            registerActivity.showCustomSnackbar(registerActivity, binding.root,"Pilih provinsi",true,10)
            return false
        }

        if (Util.isTextEmpty(registerActivity.param_regency_id)){
            registerActivity.showCustomSnackbar(registerActivity, binding.root,"Pilih kabupaten/kota",true,10)
            return false
        }

        return true
    }

    /**
     * Returns true when the person is at least 18 today. It compares year difference, then month,
     * then day. A year difference above 18 passes at once, and below 18 fails. At exactly 18, a
     * birth month before the current month passes and a later one fails. In the same month, birth
     * day 10 passes if today is the 10th or later and fails if today is the 9th. Any exception
     * returns false.
     */
    private fun getAge(year: Int, month: Int, day: Int): Boolean {
        try {
            val dob = Calendar.getInstance()
            val today = Calendar.getInstance()
            // month is 1-based, Calendar.MONTH is 0-based
            dob[year, month - 1] = day
            // Months are moved back to 1-based so both sides compare on the same scale.
            val currentMonth = today[Calendar.MONTH] + 1
            val dobMonth = dob[Calendar.MONTH] + 1
            // Only the calendar years are subtracted here; month and day decide the case of
            // exactly 18 below.
            var age = today[Calendar.YEAR] - dob[Calendar.YEAR]
            Log.e("AGE x1", " => $age")
            if (age <= 18) {
                if (age == 18) {
                    if (currentMonth > dobMonth) {
                        Log.e("AGE x2", " => $dobMonth : $currentMonth")
                    } else {
                        if (dobMonth == currentMonth) {
                            Log.e("AGE x3", " => $dobMonth : $currentMonth")
                            val currentDay = today[Calendar.DAY_OF_MONTH]
                            val dobDay = dob[Calendar.DAY_OF_MONTH]
                            if (currentDay >= dobDay) {
                                Log.e("AGE x4", " => $dobDay : $currentDay")
                            } else {
                                Log.e("AGE x5", " => $dobDay : $currentDay")
                                return false
                            }
                        } else {
                            Log.e("AGE x6", " => ")
                            return false
                        }
                    }
                } else {
                    Log.e("AGE x7", " => ")
                    return false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Returns, as a string, how many days the month in the ddMMyyyy text has in that year. For
     * example, "15022000" gives "29" and "15022001" gives "28". It returns "0" if the text cannot
     * be parsed.
     */
    fun getMaximumDateOfMonth(date: String): String {
        val maxDate: String
        try {
            val mydate = Calendar.getInstance()
            // The day is set to 1 before the month and year change. Otherwise, on the 31st of a
            // month, setting February would roll the lenient calendar over into March.
            mydate[Calendar.DAY_OF_MONTH] = 1
            val mm = date.substring(2, 4)
            mydate[Calendar.MONTH] = mm.toInt() - 1
            val yy = date.substring(4)
            mydate[Calendar.YEAR] = yy.toInt()
            val dayMax: Int = mydate.getActualMaximum(Calendar.DAY_OF_MONTH)
            mydate[Calendar.DAY_OF_MONTH] = dayMax
            val month_digit: Int = mydate.getActualMaximum(Calendar.DAY_OF_MONTH)
            maxDate = month_digit.toString()
        } catch (ignored: Exception) {
            return "0"
        }
        return maxDate
    }

    /**
     * Rebuilds the province spinner from the placeholder plus whatever list the activity already
     * holds, possibly none. The failure paths of getProvince use it, and exceptions are ignored.
     */
    fun resetStatsProvince() {
        try {
            val spinnerArray = ArrayList<String?>()
            spinnerArray.add("Pilih Provinsi")
            val province = registerActivity.province

            if (province != null) province.forEach {
                spinnerArray.add("${it.name}")
            }

            val spinnerArrayAdapter = ArrayAdapter(registerActivity, R.layout.spinner_item_funding, spinnerArray)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerProvince.adapter = spinnerArrayAdapter
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Leaves only the "Pilih Kabupaten/Kota" placeholder, so no regency can be chosen until a
     * province's regencies load.
     */
    fun resetStatsRegency() {
        try {
            val spinnerArray = ArrayList<String>()
            spinnerArray.add("Pilih Kabupaten/Kota")

            val spinnerArrayAdapter = ArrayAdapter(registerActivity, R.layout.spinner_item_funding, spinnerArray)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerRegency.adapter = spinnerArrayAdapter
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Sends the typed text to the regency search. On status 200 with results, it fills the field's
     * dropdown with the names and shows it. A non-200 status or an HTTP error shows a snackbar. An
     * empty result changes nothing, so the previous suggestions stay.
     */
    fun searchRegency(search: String) {
        callbackSearchRegency = service.searchRegency(search)
        callbackSearchRegency?.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    // A null statusCode counts as a failure like any code other than 200, and the
                    // server's message is shown.
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + schema.message,true, 10)
                    } else {
                        val result = schema.data
                        val spinnerArray = ArrayList<String?>()
                        if (result!!.size != 0) {
                            try {
                                for (respCity: Regency in result) {
                                    spinnerArray.add("" + respCity.name.toString())
                                }
                                val spinnerArrayAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(registerActivity, android.R.layout.simple_list_item_1, spinnerArray)
                                binding.inputRegency.setAdapter(spinnerArrayAdapter)
                                binding.inputRegency.showDropDown()
                                // The click gives only the picked string, so the regency is found
                                // again by name, ignoring case. The first match wins and return
                                // ends the loop. The name stored here is what the debounce
                                // compares against.
                                binding.inputRegency.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                                        result.forEach {
                                            if (("" + it.name).equals(adapterView!!.getItemAtPosition(i).toString(), ignoreCase = true)) {
                                                registerActivity.regency_name = "" + it.name
                                                registerActivity.regency_id = "" + it.id
                                                // The province comes from the chosen regency itself,
                                                // not from the province spinner.
                                                registerActivity.province_id = it.province_id
                                                binding.layoutRegency.setBackgroundResource(R.drawable.rounded_bg_8dp_with_line_primary)
                                                return
                                            }
                                        }
                                    }
                                })
                            } catch (e: NullPointerException) {
                            }
                        }
                    }
                } else {
                    registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseError(response),true, 10)
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                try {
                    registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseFailure(
                        registerActivity,
                        t
                    ),true, 10)
                } catch (e: java.lang.Exception) {
                }
            }
        })
    }

    /**
     * Clears both chosen ids, then loads provinces. On status 200 the list is stored on the
     * activity, and the spinner gets the placeholder at position 0 followed by the names. Other
     * outcomes show a snackbar and rebuild the spinner through resetStatsProvince.
     */
    fun getProvince() {
        registerActivity.param_province_id = null
        registerActivity.param_regency_id = null

        callbackGetProvince = service.getProvince()
        callbackGetProvince!!.enqueue(object : Callback<ProvinceSchema> {
            override fun onResponse(call: Call<ProvinceSchema>, response: Response<ProvinceSchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        try {
                            registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + schema.message,true, 10)
                            resetStatsProvince()
                        } catch (e: java.lang.Exception) {}
                    } else {
                        try {
                            // Stored on the activity so the spinner listener can map a selected
                            // name back to its id.
                            registerActivity.province = schema.data

                            val spinnerArray = ArrayList<String?>()
                            spinnerArray.add("Pilih Provinsi")
                            registerActivity.province?.forEach {
                                spinnerArray.add("" + it.name)
                            }

                            val spinnerArrayAdapter = ArrayAdapter<String?>(
                                registerActivity, R.layout.spinner_item_funding, spinnerArray)
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerProvince.adapter = spinnerArrayAdapter
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    try {
                        registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseError(response),true, 10)
                        resetStatsProvince()
                    } catch (e: java.lang.Exception) {}
                }
            }

            override fun onFailure(call: Call<ProvinceSchema>, t: Throwable) {
                // Cancellation comes from onDestroyView, so a cancelled call shows nothing on a
                // view that is going away.
                if (!call.isCanceled) {
                    try {
                        registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseFailure(
                            registerActivity,
                            t
                        ),true, 10)
                        resetStatsProvince()
                    } catch (e: java.lang.Exception) {}
                }
            }
        })
    }

    /**
     * Clears the chosen regency, then loads the regencies of the given province id into the
     * regency spinner behind a placeholder. The list is kept on the activity for the regency
     * listener to look up. Failures show a snackbar and reset the spinner.
     */
    fun getRegency(id: String) {
        registerActivity.param_regency_id = null

        callbackGetRegency = service.getRegencyByProvince(id)
        callbackGetRegency!!.enqueue(object : Callback<RegencySchema> {
            override fun onResponse(call: Call<RegencySchema>, response: Response<RegencySchema>) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode == null || schema.statusCode != 200) {
                        try {
                            registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + schema.message,true, 10)
                            resetStatsRegency()
                        } catch (e: java.lang.Exception) {
                        }
                    } else {
                        try {
                            registerActivity.regency = schema.data

                            val spinnerArray = ArrayList<String?>()
                            spinnerArray.add("Pilih Kabupaten/Kota")
                            registerActivity.regency!!.forEach {
                                spinnerArray.add("" + it.name)
                            }

                            val spinnerArrayAdapter = ArrayAdapter<String?>(
                                registerActivity, R.layout.spinner_item_funding, spinnerArray)
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                            binding.spinnerRegency.adapter = spinnerArrayAdapter
                        } catch (e: java.lang.Exception) {
                        }
                    }
                } else {
                    try {
                        registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseError(response),true, 10)
                        resetStatsRegency()
                    } catch (e: java.lang.Exception) {}
                }
            }

            override fun onFailure(call: Call<RegencySchema>, t: Throwable) {
                if (!call.isCanceled) {
                    try {
                        registerActivity.showCustomSnackbar(registerActivity, binding.root,"" + Util.parseFailure(
                            registerActivity,
                            t
                        ),true, 10)
                        resetStatsRegency()
                    } catch (e: java.lang.Exception) {}
                }
            }
        })
    }

    /**
     * Only ever sets isBypassCommodity to true, and only on status 200 with is_event_date set.
     * Every other outcome, including network failure, leaves the flag as it was, without a
     * message.
     */
    fun getTimeEvent() {

        callbackGetTimeEvent = service.getTimeEvent()
        callbackGetTimeEvent?.enqueue(object : Callback<TimeEventSchema> {
            override fun onResponse(
                call: Call<TimeEventSchema>, response: Response<TimeEventSchema>
            ) {
                if (response.isSuccessful) {
                    val schema = response.body()
                    if (schema!!.statusCode != null && schema.statusCode == 200) {
                        if (schema.data != null) {
                            try {
                                val data = schema.data
                                if (data!!.is_event_date) {
                                    registerActivity.isBypassCommodity = true
                                }
                            } catch (e: java.lang.Exception) {
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<TimeEventSchema>, t: Throwable) {
            }
        })
    }

    /**
     * Stops the pending delayed search and every stored request before the binding is released.
     * Their callbacks would otherwise reach views that no longer exist.
     */
    override fun onDestroyView() {
        timerRegency?.cancel()
        callbackSearchRegency?.cancel()

        callbackGetProvince?.cancel()

        callbackGetRegency?.cancel()
        callbackGetTimeEvent?.cancel()
        super.onDestroyView()
        // Cleared last, after the cancellations and super, matching the validity rule noted on
        // binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Passes a screen label and this class's simple name to Util.setFirebaseNameClasses each time
     * the fragment resumes, ignoring any exception.
     */
    override fun onResume() {
        super.onResume()
        try {
            Util.setFirebaseNameClasses(registerActivity, "Register Bio Social Fragment", RegisterBioSocialFragment::class.java.simpleName)
        }catch (e:Exception){}
    }
}
