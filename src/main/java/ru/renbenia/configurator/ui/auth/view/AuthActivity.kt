/*
 * Hosts the authentication screens by inflating the coordinator layout, making its toolbar the
 * action bar and handing that toolbar to the navigation controller of the auth host fragment.
 * onCreate must run before onOptionsItemSelected, because the latter uses the lateinit
 * navController.
 */
package ru.renbenia.configurator.ui.auth.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.binding2.CoordinatorPanelBinding
import ru.renbenia.configurator.R

class AuthActivity : AppCompatActivity() {

    private lateinit var binding: CoordinatorPanelBinding
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.auth_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Only the graph's start destination counts as top level, so every other destination gets
        // the Up arrow and its own title.
        val appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up pops one back stack entry, and returning true consumes the event before the
            // default handling runs.
            navController.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
