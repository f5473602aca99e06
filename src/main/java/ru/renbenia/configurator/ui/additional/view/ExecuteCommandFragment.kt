/*
 * Shows one command as a bottom sheet and sends it to the vehicle on request. The command item
 * arrives through navigation arguments. It supplies the icon and title shown, plus the command and
 * parameter ids kept in fields. Tapping the action button passes those ids to the block device of
 * the current vehicle, then leaves the sheet.
 */
package ru.renbenia.configurator.ui.additional.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.ListItemBinding
import telvetor.auto.core_utils.data.viewModelAssistedProvider
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.additional.viewmodel.IdleSpeedViewModelImpl

class ExecuteCommandFragment : BottomSheetDialogFragment() {

    private val executeCommandViewModel : IdleSpeedViewModelImpl by viewModelAssistedProvider {
        App.sessionComponent!!.executeCommandViewModel()
    }

    private lateinit var binding : ListItemBinding

    /**
     * Both ids stay 0 when the fragment has no arguments, and a tap then sends command 0 with
     * parameter 0.
     */
    private var commandId = 0
    private var paramId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Closing on pause means the sheet never survives the app going to the background.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val commandItem = ExecuteCommandFragmentArgs.fromBundle(it).commandItem
            commandId = commandItem.commandId
            paramId = commandItem.paramId
            with(binding) {
                icon.setImageResource(commandItem.iconId)
                label.setText(commandItem.titleId)
            }
        }

        binding.actionButton.setOnClickListener {
            with(executeCommandViewModel) {
                // When no block device matches the current vehicle id, the safe call sends
                // nothing, yet the sheet is still popped below.
                bleDeviceManager.getBlockBleDeviceByVehicleId(vehicleManager.currentVehicleId())?.executeCommand(
                    commandId, paramId
                )
            }
            findNavController().popBackStack()
        }

    }
}
