/*
 * Base fragment for a personal-data form (names, phone, gender, birthday) driven by a
 * subclass-supplied PersonDataViewModel. onCreateView finds each required child view and builds
 * the binding. onViewCreated restores the birthday, then observes the view model's error, progress
 * and data streams and wires the date picker and save button. Network failures come back through
 * onError, which turns a Retrofit error body either into an alert or into per-field errors via
 * setFieldError. The birthday lives in a plain field that setBirthday both stores and renders, and
 * it is saved to and restored from the instance state bundle under "birthday".
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import app.ui.binding.SettingsFormBinding

import com.google.gson.Gson

import telvetor.auto.core_communication_api.net.error.RetrofitException
import telvetor.auto.core_communication_api.net.error.base.BaseError
import telvetor.auto.core_communication_api.net.error.model.NetUserBodyError
import telvetor.auto.core_utils.data.asStringFieldOrNull
import telvetor.auto.core_view_api.view.base.viewmodel.PersonDataViewModel

import org.json.JSONObject

import ru.renbenia.configurator.R

import androidx.viewbinding.ViewBindings

abstract class ProfilePersonalizationBaseFragment : BaseFragment() {

    /**
     * Set only in onCreateView, so members reading it must run after the view exists; setBirthday
     * checks isInitialized because it can be reached earlier.
     */
    private lateinit var binding: SettingsFormBinding

    /**
     * Birthday in epoch milliseconds, already shifted back from the picker's value by the local
     * zone offset; 0 means none has been set or restored.
     */
    private var birthday: Long = 0

    abstract val profilePersonalizationViewModel: PersonDataViewModel

    /**
     * Always stores the value but renders it only once the binding exists. The format is
     * day.month.year with a zero-padded month; Calendar months start at 0, so 5 March 2001 gives
     * day 5, month 2+1, and displays "5.03.2001".
     */
    private fun setBirthday(value: Long) {
        birthday = value
        if (this::binding.isInitialized) {
            val calendar = Calendar.getInstance().apply {
                timeInMillis = value
            }
            binding.statusText.text = String.format(
                Locale.getDefault(), "%d.%02d.%d",
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.YEAR],
            )
        }
    }

    /**
     * Reattaches a positive-button listener to a picker already held by the fragment manager under
     * "date_picker", such as one restored after recreation, so confirming it still updates the
     * birthday.
     */
    private fun setDatePickerCallback() {
        val picker = parentFragmentManager.findFragmentByTag("date_picker") as? MaterialDatePicker<Long>
        picker?.run {
            addOnPositiveButtonClickListener { date ->
                setBirthday(date - TimeZone.getDefault().getOffset(date))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the returned
        // root itself.
        val root = inflater.inflate(
            R.layout.fragment_profile_personalization, container, false
        )
        // Id of the child being looked up; reported when that child is missing
        var id = R.id.btnSave
        // Each lookup sets id first and breaks out on a missing view, so after the loop id names
        // the child that was absent. The do/while(false) exists only to give break a target; full
        // success returns from inside it.
        do {
            val saveButton = ViewBindings.findChildViewById<View>(root, id) as MaterialButton? ?: break
            id = R.id.etFirstName
            val firstName = ViewBindings.findChildViewById<View>(root, id) as TextInputEditText? ?: break
            id = R.id.etPatronymic
            val patronymic = ViewBindings.findChildViewById<View>(root, id) as TextInputEditText? ?: break
            id = R.id.etPhone
            val phone = ViewBindings.findChildViewById<View>(root, id) as TextInputEditText? ?: break
            id = R.id.etSurname
            val surname = ViewBindings.findChildViewById<View>(root, id) as TextInputEditText? ?: break
            id = R.id.progressBar
            val progressBar = ViewBindings.findChildViewById<View>(root, id) as ProgressBar? ?: break
            id = R.id.rbFemale
            // Both radio buttons must be present even though only their group is kept in the
            // binding.
            ViewBindings.findChildViewById<View>(root, id) as RadioButton? ?: break
            id = R.id.rbMale
            ViewBindings.findChildViewById<View>(root, id) as RadioButton? ?: break
            id = R.id.rgGender
            val genderGroup = ViewBindings.findChildViewById<View>(root, id) as RadioGroup? ?: break
            id = telvetor.nucleus5.R.id.scrollView
            val scrollView = ViewBindings.findChildViewById<View>(root, id) as ScrollView? ?: break
            id = R.id.tvBirthday
            val birthdayText = ViewBindings.findChildViewById<View>(root, id) as TextView? ?: break
            binding = SettingsFormBinding(
                root as FrameLayout,
                saveButton,
                firstName,
                patronymic,
                phone,
                surname,
                progressBar,
                genderGroup,
                scrollView,
                birthdayText
            )
            return root
        } while (false)
        // Reached only through a break, reporting the resource name of the first missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    override fun <T : BaseError> setFieldError(response: T) {
        // The base handling runs first, then the four text fields get their messages from the body
        // error.
        super.setFieldError(response)

        if (response is NetUserBodyError) {
            with (response) {
                binding.titleInput.error = firstName.asStringFieldOrNull()
                binding.unitInput.error = lastName.asStringFieldOrNull()
                binding.descInput.error = patronymic.asStringFieldOrNull()
                binding.valueInput.error = phone.asStringFieldOrNull()
            }
        }
    }

    /**
     * Only RetrofitException gets handling beyond the log line; any other throwable is just
     * logged.
     */
    fun onError(throwable: Throwable) {
        Log.d("BaseActivity", "Network error: " + throwable.message)

        when (throwable) {
            is RetrofitException -> {
                var errorObj: BaseError? = null

                // The error body is read as text, parsed as JSON, then mapped to NetUserBodyError.
                // Any failure in reading or parsing is swallowed and leaves errorObj null, which
                // falls to the generic network alert below.
                try {
                    errorObj = throwable.response?.errorBody()?.let {
                        JSONObject(it.charStream().readText())
                            .run {
                                Gson().fromJson(
                                    this.toString(), NetUserBodyError::class.java
                                )
                            }
                    }
                } catch (e: Exception) {
                }

                when {
                    errorObj == null -> {
                        alert(R.string.network_error_text)
                    }
                    // A non-null detail message takes priority and is shown as an alert; only when
                    // it is null are the per-field errors applied.
                    errorObj.detailAsString != null -> {
                        alert(errorObj.detailAsString!!)
                    }
                    else -> {
                        setFieldError(errorObj)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The observer is bound to the view lifecycle and writes each subtitle value to the host
        // activity's action bar; the cast requires the host to be an AppCompatActivity.
        profilePersonalizationViewModel.subtitle.observe(
            viewLifecycleOwner,
            Observer { value: String? ->
                (requireActivity() as AppCompatActivity).run {
                    supportActionBar?.subtitle = value
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onViewCreated so a picked date survives recreation.
        outState.putLong("birthday", birthday)
    }

    override fun onStop() {
        super.onStop()

        (requireActivity() as AppCompatActivity).run {
            // Clears the subtitle set in onResume, so it does not stay on screen after this
            // fragment stops.
            supportActionBar?.subtitle = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no saved state, or no "birthday" key, the birthday resets to 0.
        setBirthday(savedInstanceState?.getLong("birthday") ?: 0L)

        // Must run after setBirthday so a restored picker updates the already-restored value.
        setDatePickerCallback()

        profilePersonalizationViewModel.error.observe(
            viewLifecycleOwner,
            Observer { valueWrapper ->
                valueWrapper.get()?.let {
                    onError(it)
                }
            }
        )

        profilePersonalizationViewModel.inProgress.observe(
            viewLifecycleOwner,
            Observer { progress ->
                when (progress) {
                    // Only an explicit true shows the loader; false or null shows the form and
                    // hides the progress bar.
                    true -> {
                        binding.scroll.visibility = View.GONE
                        binding.loadingBar.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.scroll.visibility = View.VISIBLE
                        binding.loadingBar.visibility = View.GONE
                    }
                }
            }
        )

        profilePersonalizationViewModel.viewData.observe(
            viewLifecycleOwner,
            Observer { valueWrapper ->
                val viewData = valueWrapper.get()
                viewData?.run {
                    binding.titleInput.setText(firstname)
                    binding.unitInput.setText(surname)
                    binding.descInput.setText(patronymic)
                    binding.valueInput.setText(phone)
                    // Gender "F" selects the female button; any other value, including null,
                    // selects male.
                    binding.modeGroup.check(when (gender) {
                        "F" -> R.id.rbFemale
                        else -> R.id.rbMale
                    })
                    // A null birthday resets the stored value to 0.
                    setBirthday(viewData.birthday?.time ?: 0)
                }
            }
        )

        binding.statusText.setOnClickListener {
            MaterialDatePicker
                .Builder
                .datePicker()
                .apply {
                    setTitleText(R.string.activity_profile_personalization_birthday_hint)
                    setInputMode(MaterialDatePicker.INPUT_MODE_TEXT)
                    // The stored birthday is shifted by the local zone's offset for the picker
                    setSelection(birthday + TimeZone.getDefault().getOffset(birthday))
                }
                .build()
                .apply {
                    // The tag "date_picker" lets setDatePickerCallback find this picker again
                    // after recreation.
                    show(this@ProfilePersonalizationBaseFragment.parentFragmentManager, "date_picker")
                    addOnPositiveButtonClickListener {
                        setBirthday(it - TimeZone.getDefault().getOffset(it))
                    }
                }
        }

        // Sends the current text of the four inputs, the stored birthday and a gender code to the
        // view model.
        binding.saveButton.setOnClickListener {
            profilePersonalizationViewModel.save(
                binding.titleInput.text.toString(),
                binding.unitInput.text.toString(),
                binding.descInput.text.toString(),
                binding.valueInput.text.toString(),
                birthday,
                when (binding.modeGroup.checkedRadioButtonId) {
                    // Only the male button maps to "M"; female or no selection (checked id -1)
                    // sends "F".
                    R.id.rbMale -> "M"
                    else -> "F"
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun onSaveClicked(fragment: ProfilePersonalizationBaseFragment, view: View) = fragment.binding.saveButton.callOnClick()
    }
}
