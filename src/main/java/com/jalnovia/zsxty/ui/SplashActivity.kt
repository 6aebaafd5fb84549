/*
 * Launch flow. If consent is already stored, it goes straight on. Otherwise it shows the agreement
 * dialog: the two links open pages in WebActivity, confirm stores consent and starts the SDK
 * layer, and cancel closes this screen. Going on means that, with ads enabled, the splash ad is
 * preloaded with two callbacks, the first opening the ad screen for a result and the second
 * opening MainActivity directly; with ads off, MainActivity opens at once.
 */
package com.jalnovia.zsxty.ui

import ad.reward.SplashAdManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalnovia.zsxty.MainActivity
import com.jalnovia.zsxty.databinding.ActivitySplashBinding
import com.jalnovia.zsxty.widget.SplashAgreementDialog
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.ui.InsertSplashActivity
import com.velvadex.lib_gromore.AdLogger

/**
 * The launcher: on first run the privacy agreement, whose consent starts the SDK layer; then the
 * cold-start splash ad while ads are on, and the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        // Returning here means the dialog is never built once consent is stored.
        if (AdBridge.isPrivacyAgree()) {
            toMain()
            return
        }
        val dialog = SplashAgreementDialog.newInstance()
        dialog.setListener(object : SplashAgreementDialog.AgreementListener {
            override fun onClickPrivacy() {
                WebActivity.start(
                    this@SplashActivity,
                    "https://assets.example/privacy/newagreement/appfree/20240618171600/privacy.html?app_name=掌上血糖仪&company_name=样例集团"
                )
            }

            override fun onClickLicence() {
                WebActivity.start(
                    this@SplashActivity,
                    "https://assets.example/privacy/newagreement/appfree/20240614180126/user.html?app_name=掌上血糖仪&company_name=样例集团"
                )
            }

            override fun onClickConfirm() {
                // Consent is stored before start runs, so on this path the SDK layer starts only
                // after the user agrees.
                AdBridge.setPrivacyAgree(true)
                AdBridge.start(application)
                dialog.dismiss()
                toMain()
            }

            override fun onClickCancel() {
                finish()
            }
        })
        dialog.show(supportFragmentManager, "agreement")
    }

    /** With ads on, the cold-start splash ad shows first; the main screen opens on its result. */
    private fun toMain() {
        if (!AdLogger.isAdEnabled()) return openMain()
        // Preloaded under the placement that showSplashAd then shows.
        val placementId = AdBridge.splashPlacement().first
        SplashAdManager.preloadAd(this, placementId to "插屏样式开屏", {
            // Request code 1 is sent, but onActivityResult ignores both the code and the result,
            // so any return from the ad screen continues to MainActivity.
            startActivityForResult(Intent(this, InsertSplashActivity::class.java).putExtra("splashPlacementId", placementId), 1)
        }, { openMain() })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        openMain()
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the splash from the back stack, so Back from the main screen does not
        // lead here.
        finish()
    }
}
