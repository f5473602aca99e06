/*
 * Shows a screen that starts idle-speed teaching and displays its result text. The view model is
 * created lazily through a saved-state factory that takes its dependencies from the app's session
 * component. onCreateView inflates the layout binding, then onViewCreated connects the view
 * model's LiveData to the result label and the button to teachIdleSpeed.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.SessionComponent
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.databinding.FragmentCarIdleProgrammingBinding
import ru.renbenia.configurator.ui.additional.viewmodel.CarIdleProgrammingModelImpl
import ru.renbenia.configurator.ui.additional.viewmodel.IdleSpeedViewModel

class CarIdleProgrammingFragment : Fragment() {

    /**
     * Scoped to this fragment's own ViewModelStore, so the instance survives configuration changes
     * but not removal of the fragment; the factory runs only on first access.
     */
    private val carIdleProgrammingModel: IdleSpeedViewModel by createViewModelLazy(
        CarIdleProgrammingModelImpl::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                this@CarIdleProgrammingFragment,
                arguments ?: Bundle()
            ) {
                @Suppress("UNCHECKED_CAST")
                public override fun <T : ViewModel> create(
                    key: String, modelClass: Class<T>, handle: SavedStateHandle
                ): T {
                    // The non-null assertion throws if no session component has been set when the
                    // view model is first created.
                    val appComponent = (App.sessionComponent!! as SessionComponent).appComponent
                    return CarIdleProgrammingModelImpl(
                        appComponent.contextProvider.get(),
                        appComponent.settingsProvider.get(),
                        appComponent.deviceManagerProvider.get()
                    ) as T
                }
            }
        }
    )

    private lateinit var binding: FragmentCarIdleProgrammingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentCarIdleProgrammingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the label
        // of a torn-down binding is never written.
        carIdleProgrammingModel.idleSpeedTeachState.observe(viewLifecycleOwner) { s ->

            binding.tvLearningResult.text = s

        }

        binding.btnLearning.setOnClickListener {

            carIdleProgrammingModel.teachIdleSpeed()

        }

    }
}
