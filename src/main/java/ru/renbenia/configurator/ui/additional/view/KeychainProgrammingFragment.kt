/*
 * Shows a screen where the user sets a count with up and down buttons and starts or stops
 * programming through a view model; the fragment only relays clicks and renders state. The view
 * model comes from a custom factory fed by the session component. Three LiveData streams drive the
 * UI: count text, a started flag and error messages shown as a custom toast. The started flag
 * switches the title, the button label and whether the count can be changed.
 */
package ru.renbenia.configurator.ui.additional.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import databinding.KeychainProgrammingBinding
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.viewmodel.KeychainProgrammingModel
import ru.renbenia.configurator.ui.additional.viewmodel.KeychainProgrammingModelImpl

/**
 * Фрагмент прошивки брелоков
 */

class KeychainProgrammingFragment : Fragment() {

    /**
     * Set in onCreateView and read only from onViewCreated onwards, so it is always initialised
     * before any observer or listener uses it.
     */
    private lateinit var binding: KeychainProgrammingBinding

    /**
     * The factory lambda runs lazily on first access, which is in onViewCreated, so the model is
     * created only once the view exists.
     */
    private val keychainProgrammingModel: KeychainProgrammingModel by viewModels<KeychainProgrammingModelImpl> {
        object : AbstractSavedStateViewModelFactory(
            this@KeychainProgrammingFragment,
            arguments ?: Bundle(),
        ) {
            /**
             * The cast holds because viewModels requests KeychainProgrammingModelImpl, the only
             * class this factory builds.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // Throws NullPointerException if no session component exists when the model is
                // first created.
                val component = App.sessionComponent!!
                return KeychainProgrammingModelImpl(
                    context = component.context(),
                    vehicleManager = component.settings(),
                    bleDeviceManager = component.deviceManager(),
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KeychainProgrammingBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner so they detach with the view and never write to
        // a binding from a destroyed view.
        keychainProgrammingModel.keychainCount.observe(viewLifecycleOwner) {
            binding.tvKeychainCount.text = it
        }
        keychainProgrammingModel.started.observe(viewLifecycleOwner) {
           // While started, the up and down buttons are hidden, so the count cannot change
           // mid-run.
           if (it) {
               binding.tvTitle.setText(R.string.fragment_keychain_programming_keychain_linked)
               binding.btnStartStop.setText(R.string.stop_text)
               binding.ibUp.isVisible = false
               binding.ibDown.isVisible = false
           } else {
               binding.tvTitle.setText(R.string.fragment_keychain_programming_keychain_count)
               binding.btnStartStop.setText(R.string.start_text)
               binding.ibUp.isVisible = true
               binding.ibDown.isVisible = true
           }
        }
        keychainProgrammingModel.error.observe(viewLifecycleOwner) { errorText ->
            errorText.get()?.let {
                val context: Context = requireActivity()
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated without a parent, so the root's layout params are dropped and the toast
                // sizes the view itself.
                val layout = inflater.inflate(R.layout.error_toast, null)
                layout.findViewById<TextView>(R.id.text).text = it
                Toast(context.applicationContext).apply {
                    setGravity(Gravity.CENTER, 0, 0)
                    duration = Toast.LENGTH_LONG
                    this.view = layout
                    show()
                }
            }
        }
        // Each click only calls the model; the new count arrives back through the keychainCount
        // observer.
        this.binding.ibUp.setOnClickListener { keychainProgrammingModel.keychainUp() }
        this.binding.ibDown.setOnClickListener { keychainProgrammingModel.keychainDown() }
        binding.btnStartStop.setOnClickListener {
            keychainProgrammingModel.toggleStart()
        }
    }

}
