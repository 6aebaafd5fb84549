package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.jalnovia.zsxty.databinding.ActivityWebBinding

/**
 * Shows one page address in its WebView; the back button closes the page.
 */
class WebActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWebBinding

    companion object {
        private const val EXTRA_URL = "url"

        fun start(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.frameLayoutBack.setOnClickListener {
            finish()
        }

        binding.webview.settings.javaScriptEnabled = true
        // Links inside the page open in this WebView rather than in a browser.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onDestroy() {
        binding.webview.destroy()
        super.onDestroy()
    }
}
