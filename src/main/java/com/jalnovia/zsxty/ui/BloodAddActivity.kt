/*
 * Screen where the user types systolic pressure, diastolic pressure and blood sugar, then saves
 * them. The confirm tap is wrapped by clickShowInsertAd; it checks the three fields in order and
 * stops with a toast at the first empty one. saveBlood then writes the values to the key-value
 * store, inserts a row into the bloods table off the main thread, posts on the refreshBloodData
 * channel and closes the screen.
 */
package com.jalnovia.zsxty.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import app.health.dao.BloodBean
import app.storage.kv.MmkvStore
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityBloodAddBinding
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.showToast
import com.jalnovia.zsxty.utils.LiveDataBus
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// 记录血压和血糖
class BloodAddActivity : BridgeBaseAdActivity() {
    private lateinit var binding: ActivityBloodAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(android.graphics.Color.WHITE)
            .init()

        // The values are kept as typed text and are not parsed as numbers; because each check
        // returns, one tap shows at most one toast.
        binding.tvConfirm.clickShowInsertAd {
            val shrink = binding.edit1.text.toString()
            if (TextUtils.isEmpty(shrink)) {
                showToast("请输入收缩压")
                return@clickShowInsertAd
            }
            val diastolic = binding.edit2.text.toString()
            if (TextUtils.isEmpty(diastolic)) {
                showToast("请输入舒张压")
                return@clickShowInsertAd
            }
            val sugar = binding.edit3.text.toString()
            if (TextUtils.isEmpty(sugar)) {
                showToast("请输入血糖")
                return@clickShowInsertAd
            }
            saveBlood(shrink, diastolic, sugar)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    // The latest reading goes to the key-value store for the home tab, and every reading to Room
    // for the record tab. The date sorts as text, newest last, in this fixed-width form.
    private fun saveBlood(shrink: String, diastolic: String, sugar: String) {
        MmkvStore.instance.setShrink(shrink)
        MmkvStore.instance.setDiastolicBloodPressure(diastolic)
        MmkvStore.instance.setBloodSugar(sugar)
        // Locale.US keeps the digits ASCII whatever the device language, so the text sort order
        // still holds.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        // The DAO is fetched on the main thread before the coroutine starts; only the insert
        // itself moves to the IO dispatcher.
        val bloodDao = StepDatabase.getDatabase(this).bloodDao()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                bloodDao.insert(BloodBean(shrink, diastolic, sugar, date))
            }
            // Posted only after the insert has returned, so a listener that reloads on this event
            // finds the new row; the value "1" carries no data. finish runs after the coroutine
            // resumes on the main thread.
            LiveDataBus.getInstance().with<String>("refreshBloodData").postValue("1")
            finish()
        }
    }
}
