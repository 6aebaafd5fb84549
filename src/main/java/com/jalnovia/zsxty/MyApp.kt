/*
 * Initializes app-wide services at startup: the MmkvStore, the step database opened off the main
 * thread, and the ad bridge, whose setup failures are printed instead of stopping startup.
 */
package com.jalnovia.zsxty

import android.app.Application
import app.storage.kv.MmkvStore
import com.jalnovia.zsxty.room.StepDatabase
import com.velvadex.adbridge.AdBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class MyApp: Application() {

    private fun initDao() {
        CoroutineScope(Dispatchers.Main).launch {
            // getDatabase runs on the IO dispatcher so opening the database does not block the
            // main thread.
            withContext(Dispatchers.IO) {
                StepDatabase.getDatabase(this@MyApp)
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        MmkvStore.instance.init(this)
        initDao()

        try {
            AdBridge.init(this,AdConfig())
        }catch (e: Exception){
            e.printStackTrace()
        }

    }
}
