package com.velvadex.adlogic.ui

/**
 * Base of the app's main screen.
 */
abstract class BridgeBaseMainActivity : BridgeImmBarActivity() {

    /**
     * The tab the main screen starts on.
     */
    open fun getDefaultTab(): Int = 0
}
