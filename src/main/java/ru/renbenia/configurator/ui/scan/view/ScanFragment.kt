/*
 * Shows a Bluetooth device screen whose list mixes devices found by scanning with devices already
 * bonded, and lets the user bond, open or remove them. Scanning starts only after the runtime
 * permissions recommended by the view model are granted. They are requested in onStart, and again
 * whenever a receiver active between onResume and onPause sees the adapter turn on. Scanning stops
 * in onStop. The view model feeds the list, errors, messages and a chosen device through observed
 * live data. Removal drops the row at once while a snackbar offers undo, and scan errors become
 * centred custom toasts that also replace the title.
 */
package ru.renbenia.configurator.ui.scan.view

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.renbenia.configurator.ui.scan.view.BondedDeviceItemBinding
import app.ui.binding2.ButtonPairListBinding
import app.ui.binding2.LinearFourTextBinding

import app.bond.device.BondedDeviceItem
import app.bond.device.DeviceScanViewModel

import app.di.SessionComponent

import com.google.android.material.snackbar.Snackbar
import com.polidea.rxandroidble2.exceptions.BleScanException

import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import telvetor.auto.core_communication_api.ble.BleDevice
import telvetor.auto.core_communication_api.ble.model.ScannedDevice
import telvetor.auto.core_view_api.view.base.adapter.TypedAdapter

import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.scan.viewmodel.ScanViewModelImpl

class ScanFragment : Fragment() {

    /**
     * Built in onViewCreated with two item types, scanned and bonded devices, each with its own
     * layout and view holder; touching it earlier throws because it is lateinit.
     */
    private lateinit var scanAdapter: TypedAdapter

    /**
     * Milliseconds; the same value sets the snackbar duration and is passed to removeDevice, so
     * both get one figure from this single place.
     */
    private val removeDuration = 3000

    /**
     * Set in onCreateView; the permission callback and the error paths write to it, so they assume
     * the view has been created.
     */
    private lateinit var binding: ButtonPairListBinding

    /**
     * Reacts only when the adapter reaches STATE_ON by asking for permissions again, and the grant
     * callback then starts the scan; other states, or a missing extra read as -1, match no branch.
     */
    private val btReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> when (intent
                    .getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)) {
                    BluetoothAdapter.STATE_ON -> {  requestPermissionLauncher.launch(
                        scanViewModel.getRecommendedScanRuntimePermissions())
                    }
                }
            }
        }
    }

    /**
     * Inflates the configurator menu and hands each selection to NavigationUI, which navigates to
     * the destination whose id matches the menu item id.
     */
    private val menuProvider: MenuProvider = object : MenuProvider {
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return NavigationUI.onNavDestinationSelected(menuItem,
                this@ScanFragment.findNavController())
        }

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_configurator, menu)
        }
    }

    /**
     * Scoped to this fragment's viewModelStore; the factory asks the session component's provider
     * for a ScanViewModelImpl factory and passes it the SavedStateHandle, so App.sessionComponent
     * must be non-null at first access or the !! throws.
     */
    private val scanViewModel: DeviceScanViewModel by createViewModelLazy(
        ScanViewModelImpl::class, { viewModelStore }
    ) {
        object : AbstractSavedStateViewModelFactory(this@ScanFragment, arguments ?: Bundle()) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast is unchecked because T is only known to be a ViewModel; if the provider
                // returned another type, the cast to ScanViewModelFactory would throw
                // ClassCastException here.
                @Suppress("UNCHECKED_CAST")
                return (App.sessionComponent!! as SessionComponent).scanViewModelProvider
                    .get().let { it as ScanViewModelImpl.ScanViewModelFactory }.create(handle) as T
            }
        }
    }

    /**
     * Registered during construction, as the Activity Result API requires before the fragment is
     * started. The scan starts only if every requested permission is granted; one denial shows the
     * permission error instead. An empty result map counts as granted, because all on an empty map
     * returns true.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted ->
        if (isGranted.all { it.value }) {
            binding.tvScanTitle.setText(R.string.fragment_scan_connect_device)
            scanViewModel.startScan()
        } else {
            binding.tvScanTitle.setText(R.string.permission_required_error)
        }
    }

    private fun navigateToDeviceDetails() {
        val navAction = ActionOnlyNavDirections(R.id.navigate_to_device_details)
        // Uses a plain action id with no arguments; the destination has to read the device from
        // elsewhere.
        findNavController().navigate(navAction)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonPairListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Must pair with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(btReceiver)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().registerReceiver(
            btReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override fun onStart() {
        super.onStart()
        // Running this on every start re-checks permissions and, through the grant callback,
        // restarts the scan each time the screen returns to the foreground.
        requestPermissionLauncher.launch(scanViewModel.getRecommendedScanRuntimePermissions())
    }

    override fun onStop() {
        super.onStop()
        // Counterpart of the scan started from the permission callback.
        scanViewModel.stopScan()
    }

    /**
     * Row for a bonded device; the fragment supplies both click actions, so the holder only binds
     * data and forwards events.
     */
    internal class BondedDeviceViewHolder(
        view: View,
        @JvmField val onItemClick: (bondedDevice: BleDevice) -> Unit,
        @JvmField val onRemoveClick: (bondedDevice: BleDevice, position: Int) -> Unit
    ) : TypedAdapter.BaseViewHolder<Any>(view) {

        val binding: BondedDeviceItemBinding

        init {
            binding = BondedDeviceItemBinding.bind(view)
        }

        /**
         * Reads the live adapter position, which is RecyclerView.NO_POSITION while the holder is
         * detached or an update is pending.
         */
        val selectedId: Int get() = adapterPosition

        override fun bind(item: Any) {
            val bondedDeviceItem = item as BondedDeviceItem
            val bleDevice = bondedDeviceItem.bleDevice
            // 0xFFFFFFFF marks a device without a known serial number
            if (bleDevice.serial != 0xFFFFFFFF) {
                // Splits the serial into two zero-padded groups of three digits: 123456 gives "№
                // 123 456" and 5007 gives "№ 005 007". A serial of a million or more widens only
                // the first group, so 1234567 gives "№ 1234 567".
                binding.tvSerial.text = String.format(
                    Locale.getDefault(), "№ %1\$03d %2\$03d",
                    bleDevice.serial / 1000, bleDevice.serial % 1000
                )
            } else {
                binding.tvSerial.setText(R.string.bt_device_serial_not_found_title)
            }
            binding.tvType.text = bleDevice.modelName
            // Visibility is set on every bind so a recycled row always shows the state view, which
            // is then bound to this device and its preferences.
            binding.btState.apply {
                visibility = View.VISIBLE
                bindDevice(bleDevice, bondedDeviceItem.rxSharedPreferences)
            }
            binding.root.setOnClickListener { onItemClick(bondedDeviceItem.bleDevice) }
            binding.btnClose.setOnClickListener {
                // The position is read at click time rather than bind time, so it reflects any
                // moves since binding; requestToRemoveDevice ignores NO_POSITION.
                onRemoveClick(bondedDeviceItem.bleDevice, adapterPosition)
            }
        }
    }

    /**
     * Order matters. First the undo snackbar is shown, then the view model is told to remove the
     * device, and only then is the row dropped locally. The undo action only calls the view model
     * and never touches the adapter.
     */
    private fun requestToRemoveDevice(device: BleDevice, adapterPosition: Int) {
        if (adapterPosition == RecyclerView.NO_POSITION) return
        Snackbar.make(
            binding.recyclerView,
            getText(R.string.fragment_scan_remove_device_confirm_title),
            removeDuration
        )
            .setAction(requireContext().getText(android.R.string.cancel)) {
                scanViewModel.undoDeviceRemoving()
            }.show()
        scanViewModel.removeDevice(device, removeDuration)
        // Copies the adapter's list before removing, so the list the adapter held is not changed
        // in place; removeAt throws if the position lies past the end of the copy.
        val updatedList = mutableListOf<Any>().apply {
            addAll(scanAdapter.data)
            removeAt(adapterPosition)
        }
        scanAdapter.data = updatedList
        // Notifying one removed row animates it out instead of rebinding the whole list.
        scanAdapter.notifyItemRemoved(adapterPosition)
    }

    /**
     * Row for a device found by the scan; a click asks the view model to bond with it.
     */
    internal class ScannedDeviceViewHolder(
        view: View,
        @JvmField val onItemClick: (scannedDevice: ScannedDevice) -> Unit
    ) : TypedAdapter.BaseViewHolder<Any>(view) {

        val binding: LinearFourTextBinding

        init {
            binding = LinearFourTextBinding.bind(view)
        }

        override fun bind(item: Any) {
            val scannedDevice = item as ScannedDevice
            // Uses the same three-and-three serial format as bonded rows, but the presence check
            // comes from the scanned device itself.
            if (scannedDevice.isSerialExist()) {
                binding.tvSerial.text = String.format(
                    Locale.getDefault(), "№ %1\$03d %2\$03d",
                    scannedDevice.serial / 1000, scannedDevice.serial % 1000
                )
            } else {
                binding.tvSerial.setText(R.string.bt_device_serial_not_found_title)
            }
            binding.tvType.text = scannedDevice.name
            // Shows the signal strength as a signed integer, so an rssi of -67 reads "-67 Db".
            binding.tvRssi.text = String.format(
                Locale.getDefault(), "%1\$d Db",
                scannedDevice.rssi
            )
            binding.root.setOnClickListener { onItemClick(scannedDevice) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the menu is removed when the view is destroyed, even
        // though the fragment lives on.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        // The adapter picks a holder by the item's class, so the list can hold ScannedDevice and
        // BondedDeviceItem objects side by side.
        scanAdapter = TypedAdapter(
            TypedAdapter.ItemType(
                ScannedDevice::class.java, R.layout.fragment_scan_list_item
            ) { view1: View ->
                ScannedDeviceViewHolder(view1) { device: ScannedDevice ->
                    scanViewModel.createBond(
                        device
                    )
                }
            },
            TypedAdapter.ItemType(
                BondedDeviceItem::class.java, R.layout.fragment_scan_bonded_item
            ) { view1: View ->
                BondedDeviceViewHolder(view1,
                    { bondedDevice -> scanViewModel.goToDevice(bondedDevice) },
                    { bondedDevice: BleDevice, adapterPos: Int ->
                        requestToRemoveDevice(
                            bondedDevice,
                            adapterPos
                        )
                    })
            }
        )

        // Swiping a bonded device asks to remove it
        val callback: ItemTouchHelper.SimpleCallback = object :
            ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT
            ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Drag directions are 0 and this returns false, so rows cannot be reordered; only
                // the left swipe is handled.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Looks the item up in the adapter's list by adapter position. Only bonded
                // devices react to a swipe; swiped scanned rows are left as they are.
                val item: Any? = scanAdapter.data[viewHolder.adapterPosition]
                if (item is BondedDeviceItem) {
                    // Reads the position again at call time; requestToRemoveDevice returns early
                    // if it has become NO_POSITION.
                    requestToRemoveDevice(item.bleDevice, viewHolder.adapterPosition)
                }
            }
        }
        // Attaching binds the swipe callback to this RecyclerView and its adapter's positions.
        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView)
        val linearLayoutManager  = LinearLayoutManager(requireActivity())
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = scanAdapter
        // The divider follows the layout manager's orientation, vertical by default, so it draws
        // lines between rows.
        val itemDecor = DividerItemDecoration(requireActivity(), linearLayoutManager.orientation)
        binding.recyclerView.addItemDecoration(itemDecor)

      // Each emission replaces the adapter's items wholesale.
      scanViewModel.listItems.observe(viewLifecycleOwner) { list ->
          scanAdapter.items = list
      }
      // Emissions whose get() returns null are skipped, so only a present Throwable reaches
      // translateError.
      scanViewModel.error.observe(viewLifecycleOwner) { error ->
          error.get()?.let { translateError(it) }
      }
        // Navigation happens only when get() yields a device; a null result leaves the screen
        // where it is.
        scanViewModel.device.observe(viewLifecycleOwner) { bleDevice ->
            bleDevice.get()?.let { navigateToDeviceDetails() }
        }

        binding.btnCanList.setOnClickListener {
            // Opens the CAN list with an empty string as its argument.
            val navAction = ActionScanFragmentToCanListFragment("")
            findNavController().navigate(navAction)
        }
        binding.btnConnectionGuide.setOnClickListener {
            val title = getString(R.string.fragment_can_list_connection_guide)
            // The guide's title comes from a string resource and is passed as the navigation
            // argument.
            val navAction = ActionScanFragmentToPdfRendererFragment(title)
            findNavController().navigate(navAction)
        }
      // A long toast is shown only when get() returns a message.
      scanViewModel.message.observe(viewLifecycleOwner) { message ->
          message.get()?.let { Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show() }
      }
    }

    /**
     * Scan exceptions are mapped by reason to fixed texts; any other Throwable shows its own
     * message in the same custom toast layout but leaves the title alone.
     */
    private fun translateError(error: Throwable) {
        if (error is BleScanException) {
            translateScanError(error)
        } else {
            val context: Context = requireActivity()
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.error_toast, null).apply {
                findViewById<TextView>(R.id.text).text = error.message
            }

            // Built on the application context, so the toast does not hold the activity.
            with(Toast(context.applicationContext)) {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }
    }

    /**
     * Unlike the generic error path, this also writes the text into the title, so the error stays
     * visible after the toast fades.
     */
    private fun showErrorText(errorResource: Int) {
        val errorText = getString(errorResource)

        val context: Context = requireActivity()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.error_toast, null).apply {
            findViewById<TextView>(R.id.text).text = errorText
        }

        with(Toast(context.applicationContext)) {
            setGravity(Gravity.CENTER, 0, 0)
            duration = Toast.LENGTH_LONG
            view = layout
            show()
        }
        binding.tvScanTitle.text = errorText
    }

    private fun translateScanError(error: BleScanException) {
        when (error.reason) {
            BleScanException.BLUETOOTH_DISABLED ->
                showErrorText(R.string.bluetooth_disabled_error)
            BleScanException.BLUETOOTH_NOT_AVAILABLE ->
                showErrorText(R.string.bluetooth_not_available_error)
            BleScanException.LOCATION_PERMISSION_MISSING ->
                showErrorText(R.string.permission_required_error)
            BleScanException.LOCATION_SERVICES_DISABLED ->
                showErrorText(R.string.location_services_disabled_error)
            BleScanException.SCAN_FAILED_ALREADY_STARTED ->
                showErrorText(R.string.scan_failed_already_started_error)
            BleScanException.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED ->
                showErrorText(R.string.scan_failed_application_registration_failed_error)
            BleScanException.SCAN_FAILED_FEATURE_UNSUPPORTED ->
                showErrorText(R.string.scan_failed_feature_unsupported_error)
            BleScanException.SCAN_FAILED_INTERNAL_ERROR ->
                showErrorText(R.string.scan_failed_internal_error_error)
            BleScanException.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES ->
                showErrorText(R.string.scan_failed_out_of_hardware_resources_error)
            BleScanException.BLUETOOTH_CANNOT_START -> {
                showErrorText(R.string.scan_bluetooth_cannot_start_error)
            }
            BleScanException.UNDOCUMENTED_SCAN_THROTTLE -> {
                // The message template is formatted with the seconds left until the suggested
                // retry: a suggestion 45 seconds ahead shows 45.
                val scanThrottleRemainingSeconds = secondsTill(error.retryDateSuggestion)
                val errorMessage = String.format(
                    Locale.getDefault(),
                    getString(R.string.scan_undocumented_throttle_error),
                    scanThrottleRemainingSeconds
                )

                // Repeats the toast and title steps of showErrorText, because the text here is a
                // formatted string rather than a resource id.
                val context: Context = requireActivity()
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = inflater.inflate(R.layout.error_toast, null).apply {
                    findViewById<TextView>(R.id.text).text = errorMessage
                }

                with(Toast(context.applicationContext)) {
                    setGravity(Gravity.CENTER, 0, 0)
                    duration = Toast.LENGTH_LONG
                    view = layout
                    show()
                }
                binding.tvScanTitle.text = errorMessage

            }
            else -> {
                // Any reason not listed above falls back to the cannot-start message.
                showErrorText(R.string.scan_bluetooth_cannot_start_error)
            }
        }
    }

    /**
     * Returns the seconds from now until the given date, truncated toward zero, so 2500 ms becomes
     * 2 and a date already passed gives zero or a negative count; a null date yields 30.
     */
    private fun secondsTill(retryDateSuggestion: Date?): Long {
        return retryDateSuggestion?.run {
            TimeUnit.MILLISECONDS.toSeconds(time - System.currentTimeMillis())
        } ?: 30
    }

    companion object {
        private const val CONNECTION_GUIDE_URL = "https://files.example/media/docs/PairingSKConfig.pdf"
    }
}
