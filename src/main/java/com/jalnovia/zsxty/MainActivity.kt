/*
 * Hosts a bottom-navigation screen that swaps four lazily created tab fragments in one container
 * and relays step counts from a bound StepService. Selections go through onMenuItemSelected into
 * switchFragment, and currentFragment records which fragment is visible. onCreate binds the
 * service and onDestroy unbinds it. While the service is connected, step counts are posted to the
 * LiveDataBus channel "StepCount".
 */
package com.jalnovia.zsxty

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityMainBinding
import com.jalnovia.zsxty.service.StepService
import com.jalnovia.zsxty.service.StepUiListener
import com.jalnovia.zsxty.ui.MoreFragment
import com.jalnovia.zsxty.ui.MyFragment
import com.jalnovia.zsxty.ui.RecordFragment
import com.jalnovia.zsxty.utils.LiveDataBus
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.BridgeBaseMainActivity

class MainActivity : BridgeBaseMainActivity() {

    private lateinit var binding: ActivityMainBinding
    private var stepBinder: StepService.StepBinder? = null

    companion object {

        // Tabs are identified by their menu order: 0 first, 1 record, 2 more, 3 my
        fun MainActivity.onMenuItemSelected(
            item: MenuItem
        ): Boolean {
            // This runs before the order is checked, so the ad is requested on every selection,
            // including unknown orders that return false.
            AdBridge.showHalfInsertAd(this)
            when (item.order) {
                0 -> {
                    if (firstFragment == null) {
                        firstFragment = FirstFragment()
                    }
                    switchFragment(currentFragment, firstFragment)
                }

                1 -> {
                    if (recordFragment == null) {
                        recordFragment = RecordFragment()
                    }
                    switchFragment(currentFragment, recordFragment)
                }

                2 -> {
                    if (moreFragment == null) {
                        moreFragment = MoreFragment()
                    }
                    switchFragment(currentFragment, moreFragment)
                }

                3 -> {
                    if (myFragment == null) {
                        myFragment = MyFragment()
                    }
                    switchFragment(currentFragment, myFragment)
                }

                else -> {
                    // Returning false tells the bottom navigation not to mark the item as
                    // selected, but lastOrder still records the order.
                    lastOrder = item.order
                    return false
                }
            }
            lastOrder = item.order
            return true
        }

        /**
         * Empty, so reselecting the visible tab does nothing; initNavigation explains why the
         * selection handler is skipped.
         */
        private fun onMenuItemReselected(item: MenuItem) {
        }
    }

    //当前页面的下标
    private var lastOrder = 0

    private var currentFragment: Fragment? = null

    /**
     * Each tab fragment is created once and reused, so hide/show switching keeps it alive instead
     * of rebuilding it.
     */
    private var moreFragment: MoreFragment? = null
    private var myFragment: MyFragment? = null
    private var recordFragment: RecordFragment? = null
    private var firstFragment: FirstFragment? = null

    override fun getDefaultTab(): Int {
        return 1
    }

    /**
     * Does nothing when either argument is null or to is already current. Example: going from
     * first to a record fragment that has never been shown adds it to R.id.fragments; switching
     * back later only shows first again, because it is already added.
     */
    fun switchFragment(from: Fragment?, to: Fragment?) {
        if (from != null && to != null) {
            if (currentFragment == to) {
                return
            }
            // This is set before the asynchronous commit, so a repeat call with the same target
            // returns early.
            currentFragment = to
            if (!to.isAdded) {
                supportFragmentManager.beginTransaction().hide(from).add(R.id.fragments, to).commit()
            } else {
                supportFragmentManager.beginTransaction().hide(from).show(to).commit()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status bar styling
        val statusBarConfig = ImmersionBar.with(this)
        statusBarConfig.transparentStatusBar()
        statusBarConfig.statusBarDarkFont(true)
        statusBarConfig.fitsSystemWindows(false)
        statusBarConfig.navigationBarDarkIcon(true)
        statusBarConfig.navigationBarColorInt(Color.parseColor("#FFFFFE"))
        statusBarConfig.init()

        initNavigation()

        val intent = Intent(this, StepService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
        // onDestroy.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
    }
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast requires StepService to return its StepBinder in this process; any other
            // binder throws ClassCastException.
            stepBinder = service as StepService.StepBinder
            stepBinder?.service?.setUiListener(object : StepUiListener {
                override fun updateUi(stepsTaken: Int) {
                    // postValue works from any thread and delivers on the main thread; values
                    // posted before delivery collapse into the latest one.
                    LiveDataBus.getInstance().with<Int>("StepCount").postValue(stepsTaken)
                }
            })
        }

        override fun onServiceDisconnected(name: ComponentName) {
            stepBinder = null
        }
    }

    private fun initNavigation() {
        // A null tint list lets the menu icons show their own colors.
        binding.bottomNavigation.itemIconTintList = null

        // Once a reselection listener is set, reselecting the current item calls it instead of the
        // selection listener, so no ad or switch happens.
        binding.bottomNavigation.setOnNavigationItemReselectedListener { item: MenuItem ->
            onMenuItemReselected(
                item
            )
        }
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item: MenuItem ->
            onMenuItemSelected(
                item
            )
        }

        if (firstFragment == null) {
            firstFragment = FirstFragment()
        }
        if (currentFragment == null) {
            currentFragment = firstFragment
        }
        // replace makes the first fragment the only one in the container; later changes use hide,
        // show and add through switchFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragments, (currentFragment ?: firstFragment)!!).commit()
    }
}
