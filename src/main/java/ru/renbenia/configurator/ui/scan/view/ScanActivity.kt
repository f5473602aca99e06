/*
 * Screen that waits for the view model's scannedDevices value before building its navigation
 * graph, then routes toolbar actions through the resulting NavController. The Boolean from
 * scannedDevices picks the graph's start destination and sets up the action bar, and only after
 * that is the loading bar hidden. Values from bondedDevices drive the toolbar progress bar. Each
 * onResume may request an in-app review, and failures are only logged. The delete and exit menu
 * items both ask for confirmation and then call logOut on the view model.
 */
package ru.renbenia.configurator.ui.scan.view

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.PreferenceManager
import app.ui.binding2.ProgressPanelBinding
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import app.di.SessionComponent
import org.norvevik.g.utils.GlobalEnvSetting
import ru.renbenia.configurator.R
import ru.renbenia.configurator.app.App
import ru.renbenia.configurator.ui.scan.viewmodel.ScanAssistViewModelImpl
import app.bond.device.BondedDevicesViewModel

class ScanActivity : AppCompatActivity() {

    /**
     * Built on first access by a factory that ignores the requested class and saved-state handle
     * and always creates ScanAssistViewModelImpl from the session and app component providers.
     * ViewModelProvider keeps the instance in this activity's store, so later accesses reuse it.
     */
    private val scanAssistViewModel: BondedDevicesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            object :
                AbstractSavedStateViewModelFactory(this@ScanActivity, intent.extras ?: Bundle()) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    val sessionComponent =
                        App.sessionComponent!! as SessionComponent
                    val appComponent = sessionComponent.appComponent
                    return ScanAssistViewModelImpl(
                        sessionComponent.userAuthApiProvider.get(),
                        sessionComponent.serverApiProvider.get(),
                        appComponent.sessionProviderProvider.get(),
                        appComponent.stateBusProvider.get()

                    ) as T
                }
            }).get(ScanAssistViewModelImpl::class.java)
    }

    /**
     * Assigned in setNavigationGraph and read by onOptionsItemSelected.
     */
    private lateinit var navController: NavController

    private lateinit var binding: ProgressPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The navigation graph is not built until scannedDevices emits, and each emitted value
        // rebuilds it.
        scanAssistViewModel.scannedDevices.observe(this, FunctionObserver {
            setNavigationGraph(it as Boolean)
        })

        scanAssistViewModel.bondedDevices.observe(this, FunctionObserver {
            val value = it as Int?
            binding.toolbarBinding.progressBar.isIndeterminate = false
            // A value of 0 hides the bar; any other value, such as 40, shows it with that
            // progress.
            binding.toolbarBinding.progressBar.visibility =
                if (value != null && value == 0) View.GONE else View.VISIBLE
            binding.toolbarBinding.progressBar.progress = value!!
        })
    }

    /**
     * Runs from onResume. A review is requested only when GlobalEnvSetting.isHms() is false and
     * the app_start_count stored in the default preferences file (package name plus
     * "_preferences") exceeds 10, so a count of 11 qualifies and 10 does not.
     */
    private fun addReview() {
        if (!GlobalEnvSetting.isHms() && getSharedPreferences(
                packageName + "_preferences",
                Context.MODE_PRIVATE
            ).getInt("app_start_count", 0) > 10
        ) {
            val reviewManager: ReviewManager = ReviewManagerFactory.create(
                applicationContext ?: this
            )
            // The listener runs on success and failure alike, and handleReviewRequest decides
            // which branch applies.
            reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                handleReviewRequest(
                    reviewManager,
                    this,
                    request
                )
            }
        }
    }

    @JvmName("handleReviewRequestOf")
    private fun handleReviewRequest(
        reviewManager: ReviewManager,
        activity: ScanActivity,
        request: Task<*>
    ) {
        if (request.isSuccessful) {
            val reviewInfo = request.result as ReviewInfo?
            val flow: Task<Void> = reviewManager.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnCompleteListener { ignoreReviewResult(it) }
        } else {
            val exception = request.exception
            // A ReviewException contributes its own error code, a RuntimeExecutionException a
            // fixed -100, and anything else -1; the code is only logged.
            val reviewErrorCode: Int = when (exception) {
                is ReviewException -> {
                    exception.errorCode
                }
                is RuntimeExecutionException -> {
                    -100
                }
                else -> {
                    -1
                }
            }

            Log.d(TAG, "Play Error code - $reviewErrorCode")
        }
    }

    /**
     * Receives the completion of the launched review flow.
     */
    private fun ignoreReviewResult(task: Task<*>) {
        // Ignore result
    }

    private fun setNavigationGraph(isFirstUse: Boolean) {

        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.scan_host_fragment) as NavHostFragment?
        navController = navHostFragment!!.navController

        // Shows the logo only while the scan fragment is the current destination.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.scan_fragment) {
                supportActionBar?.setLogo(R.drawable.ic_sk_logo_icons)
            } else {
                supportActionBar?.setLogo(null)
            }
        }

        val graph = navController.navInflater.inflate(R.navigation.scan_graph)
        // A true value starts the graph at the scan fragment, and false starts it at the user
        // verification fragment.
        graph.setStartDestination(
            if (isFirstUse) R.id.scan_fragment else R.id.userVerificationFragment
        )
        navController.graph = graph

        // Only the start destination counts as top level, so the up arrow is hidden there. When up
        // navigation cannot go further, the fallback returns false.
        setupActionBarWithNavController(
            navController,
            AppBarConfiguration
                .Builder(setOf(navController.graph.findStartDestination().id))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(BooleanLambdaWrapper { false })
                .build()
        )

        // Hidden only once the graph is in place.
        binding.loadingBar.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // popBackStack returns false when nothing is left to pop, and the activity then
                // finishes instead.
                if (!navController.popBackStack()) {
                    finish()
                }
                true
            }
            // Delete and exit differ only in the confirmation text: both call logOut on OK, and
            // Cancel does nothing.
            R.id.action_delete -> {
                with(AlertDialog.Builder(this)) {
                    setMessage(R.string.credentials_delete_confirm_text)
                    setPositiveButton(android.R.string.ok) { _, _ -> scanAssistViewModel.logOut() }
                    setNegativeButton(android.R.string.cancel) { _, _ -> }
                    create().show()
                }
                true
            }
            R.id.action_exit -> {
                with(AlertDialog.Builder(this)) {
                    setMessage(R.string.credentials_exit_confirm_text)
                    setPositiveButton(android.R.string.ok) { _, _ -> scanAssistViewModel.logOut() }
                    setNegativeButton(android.R.string.cancel) { _, _ -> }
                    create().show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        addReview()
    }

    companion object {
        private const val TAG = "ScanActivity"

        /**
         * Static entry point that forwards to the given activity's private handler.
         */
        @JvmStatic
        fun handleReviewRequest(reviewManager: ReviewManager, activity: ScanActivity, request: Task<*>) =
            activity.handleReviewRequest(reviewManager, activity, request)
    }
}
