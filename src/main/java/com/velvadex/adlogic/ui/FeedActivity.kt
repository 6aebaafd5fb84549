/*
 * Serves as a feedback form that also opens a hidden test mode. Every submit click shows a toast
 * and raises a counter, and a click with text also closes the screen. The tenth click opens a
 * password dialog, whose input goes to verifyPassword. On success, a second dialog either stores
 * test-ad and attribution flags in MMKV or wipes MMKV, the cache directory and the files
 * directory. Both choices then call restartApp.
 */
package com.velvadex.adlogic.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.velvadex.adlogic.http.ApiService
import com.velvadex.lib_gromore.R
import ixviBex.RetrofitProvider
import app.norrelia.MmkvStore
import kotlin.system.exitProcess

class FeedActivity: AppCompatActivity() {

    /**
     * Resets only when the activity is recreated, and only the exact tenth click opens the
     * password dialog.
     */
    private var submitCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed)

        findViewById<Button>(R.id.bt_commit).setOnClickListener {
            val content = findViewById<EditText>(R.id.et_content).text.toString()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(this, "请输入反馈内容！", Toast.LENGTH_SHORT).show()
            }
            else {
                Toast.makeText(this, "反馈成功，谢谢您的反馈！", Toast.LENGTH_SHORT).show()
                finish()
            }

            // 点击提交时，计数：10次触发测试模式选择
            submitCount++
            if (submitCount == 10)
                showVerifyPasswordDialog()
        }

        findViewById<TextView>(R.id.contactTv)?.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:4000000000")
            }
            startActivity(intent)
        }
    }

    private fun showVerifyPasswordDialog() {
        BridgeBaseDialog(this, R.layout.dialog_verify_psw)
            .apply {
                setOnShowListener {
                    rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dismiss()
                    }

                    rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                        val inputTv = findViewById<EditText>(R.id.et_input)
                        // If et_input is not found, inputTv?.text is null and toString() sends the
                        // literal text "null".
                        val inputMsg = inputTv?.text.toString()
                        val client = RetrofitProvider.createClient()
                        // 按固定键缓存 ApiService 实例
                        var service = RetrofitProvider.serviceCache[242249529]
                        // The service is built only when the cache misses, and later confirms
                        // reuse the cached instance.
                        if (service == null) {
                            service = RetrofitProvider.buildRetrofit("https://test.api.example", client)
                                .create(ApiService::class.java)
                            RetrofitProvider.serviceCache[242249529] = service
                        }
                        val apiService = service as ApiService
                        // Observed on this activity, so the result is dropped once it is destroyed.
                        apiService.verifyPassword(inputMsg)
                            .observe(this@FeedActivity) { response ->
                                val apiBean = response.data
                                // The password counts as correct only when all three checks pass:
                                // HTTP code 200, a non-null data payload and a payload code of 0.
                                // Every other response shows the wrong-password toast.
                                if (response.code == 200 && apiBean != null && apiBean.code == 0) {
                                    dismiss()
                                    openTestModeDialog()
                                    Toast.makeText(this@FeedActivity, "密码正确", Toast.LENGTH_SHORT).show()
                                }
                                else
                                    Toast.makeText(this@FeedActivity, "密码错误", Toast.LENGTH_SHORT).show()
                            }
                    }
                }
            }.show()
    }

    private fun openTestModeDialog() {
        BridgeBaseDialog(this, R.layout.dialog_choose_test_mode)
            .apply {
                setOnShowListener {
                    rootView.findViewById<TextView>(R.id.tv_content).setOnClickListener {
                        dismiss()
                        // 是否测试广告 BooleanMMKV
                        MmkvStore.mmkv.encode("sp_test_advertise", true)
                        // 分析的归因方式 StringMMKV
                        MmkvStore.mmkv.encode("sp_attribution_method", "selfTest")
                        // Both flags are written before the restart, because restartApp ends the
                        // process.
                        restartApp()
                    }

                    // 清除数据
                    rootView.findViewById<TextView>(R.id.tv_input).setOnClickListener {
                        dismiss()
                        // Removes every MMKV key, including the test flags the other option
                        // writes.
                        clearCaches()
                        restartApp()
                    }
                }
                setCanceledOnTouchOutside(true)
            }.show()
    }

    private fun restartApp() {
        try {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            // CLEAR_TASK together with NEW_TASK drops the current back stack, so the relaunch
            // starts from the launcher activity alone.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            if (intent?.component != null) {
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
            finish()
            // The relaunch is requested before the process is killed. exitProcess(10) only runs if
            // killProcess returns.
            startActivity(intent)
            // 释放
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(10)
        } catch (e: Exception) {
            Toast.makeText(this@FeedActivity, "请杀掉APP重新进入", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removes all MMKV entries and recursively deletes the cache and files directories.
     */
    private fun clearCaches() {
        MmkvStore.mmkv.clear()
        cacheDir?.run { deleteRecursively() }
        filesDir?.let { it.deleteRecursively() }
    }
}
