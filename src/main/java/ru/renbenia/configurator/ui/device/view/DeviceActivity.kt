/*
 * Hosts the device screen: it inflates the layout, connects the NavHostFragment's controller to
 * the action bar and the bottom navigation, and adds a Bluetooth state view at the toolbar's end.
 * A lazily built view model comes from the session component's factory, with the intent extras as
 * saved state. It supplies the BLE device for that state view and a processing flag that shows or
 * hides the toolbar progress bar. Navigating up finishes the activity when the controller cannot
 * go up.
 */
package ru.renbenia.configurator.ui.device.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import app.ui.binding2.ActivityDeviceBinding
import app.block.command.DeviceComponent
import app.di.SessionComponent
import telvetor.auto.core_communication_api.net.error.ErrorUtil
import telvetor.auto.core_view_api.view.base.view.BtStateView
import telvetor.auto.core_view_api.view.base.viewmodel.SettingsView
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.device.viewmodel.DeviceViewModelImpl

class DeviceActivity : AppCompatActivity(), SettingsView {

    /**
     * Built on first read with no locking, so it should only be read from the main thread.
     * ViewModelProvider keeps one DeviceViewModelImpl per activity across configuration changes,
     * and the intent extras, or an empty bundle when there are none, seed its SavedStateHandle.
     */
    private val deviceViewModel: DeviceComponent by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this@DeviceActivity,
            object : AbstractSavedStateViewModelFactory(this@DeviceActivity, intent.extras ?: Bundle()) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // Throws if App.sessionComponent is still null, so the application component must be
                    // set up before this activity first reads deviceViewModel.
                    val component = App.sessionComponent!! as SessionComponent
                    // The provider's result must be a Factory2; any other type fails here with a
                    // ClassCastException.
                    val factory = component.deviceViewModelProvider.get() as DeviceViewModelImpl.Factory2
                    return factory.create(handle) as T
                }
            }
        )[DeviceViewModelImpl::class.java]

    }

    private lateinit var binding: ActivityDeviceBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarRoot.toolbar)


        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.device_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // These five destinations are kept for onSupportNavigateUp, which passes this
        // configuration to navigateUp.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.device_firmware, R.id.device_diagnostics, R.id.device_settings,
                R.id.device_connections, R.id.device_additional
            )
        )

        // The action bar gets no top-level destinations, only the fallback listener
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            AppBarConfiguration.Builder()
                .setFallbackOnNavigateUpListener(appBarConfiguration.fallbackOnNavigateUpListener)
                .build()
        )
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        // Reselecting the current tab pops back to that tab's own destination without removing it,
        // which drops any screens pushed on top of it.
        binding.bottomNav.setOnItemReselectedListener { item ->
            navController.popBackStack(item.itemId, false)
        }


        // A wrap-content container for the state view, added at the toolbar's end and centred
        // vertically.
        val stateLayout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val btStateView = BtStateView(this@DeviceActivity)
        stateLayout.addView(btStateView)

        binding.toolbarRoot.toolbar.addView(
            stateLayout,
            Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )

        // When bleDevice is null the state view is left unbound.
        deviceViewModel.bleDevice?.let {
            btStateView.bindDevice(it, deviceViewModel.preferences)
        }

        // The observer follows the activity's lifecycle, so updates stop once it is destroyed.
        // True shows the progress bar, and false hides it with GONE so it takes no space.
        deviceViewModel.processing.observe(this) { showCommandProgress(it) }
    }

    override fun onSupportNavigateUp(): Boolean {
        var result = navController.navigateUp(appBarConfiguration)
        // False means the controller had nowhere to go up to, so the activity closes instead. The
        // false result is still returned.
        if (!result) {
            finish()
        }
        return result
    }

    override fun onSettingsFitchError(throwable: Throwable) {
        Toast.makeText(
            this@DeviceActivity,
            ErrorUtil.getNetworkErrorMessage(throwable),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun setData(bItem: Int, bData: ByteArray) {

    }

    override fun showCommandProgress(flag: Boolean) {
        binding.toolbarRoot.progressBar.visibility = if (flag) View.VISIBLE else View.GONE
    }
}
