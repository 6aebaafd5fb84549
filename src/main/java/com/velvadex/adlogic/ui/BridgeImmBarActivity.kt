package com.velvadex.adlogic.ui

import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar

/**
 * Base of the ad layer's screens: a transparent status bar with dark icons over the page.
 */
abstract class BridgeImmBarActivity : AppCompatActivity() {

    open fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}
