/*
 * Shows a one-time snapshot of the device's network state as a list. onCreate inflates the
 * binding, styles the system bars, wires the back button and schedules a delayed ad, then calls
 * loadNetworkStatus. That method queries NetworkUtils once per row, wraps each answer in a
 * NetworkBean, attaches the adapter and submits the list, so values are not refreshed while the
 * screen stays open. Both the system back action and the on-screen back button go through the
 * reward-ad path in onBackPressed.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityNetworkBinding
import com.jalnovia.zsxty.databinding.ItemNetworkBinding
import com.jalnovia.zsxty.widget.createListAdapter
import com.velvadex.adbridge.AdBridge
import app.health.dao.NetworkBean

class NetworkActivity : AppCompatActivity() {
    lateinit var binding: ActivityNetworkBinding
    /**
     * The adapter is built at construction, before onCreate, and its row binder copies each bean's
     * title and content into the two text views.
     */
    val adapter = createListAdapter<NetworkBean, ItemNetworkBinding>(
        diffCallback = object : DiffUtil.ItemCallback<NetworkBean>() {
            // Returning false here and in areContentsTheSame makes DiffUtil treat every submitted
            // item as new, so each submitList rebinds all rows.
            override fun areItemsTheSame(
                oldItem: NetworkBean,
                newItem: NetworkBean
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: NetworkBean,
                newItem: NetworkBean
            ): Boolean {
                return false
            }

        },
        inflate = ItemNetworkBinding::inflate
    ) { holder, item, _ ->
        holder.binding.titleText.text = item.title
        holder.binding.contentText.text = item.content
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NetworkActivity::class.java))
        }

    }

    // A reward ad is shown before the screen is left
    override fun onBackPressed() {
        // super.onBackPressed runs only inside the callback handed to AdBridge, so the screen
        // closes when that callback is invoked, not at the moment back is pressed.
        AdBridge.showRewardAd(this@NetworkActivity) {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNetworkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(android.graphics.Color.WHITE)
            .init()
        // The button is routed through onBackPressed so it shares the ad-gated exit.
        binding.frameLayoutBack.setOnClickListener {
            onBackPressed()
        }
        // The half-screen ad is posted to the main looper with a 1000 ms delay, so it is requested
        // about a second after onCreate.
        Handler(Looper.getMainLooper()).postDelayed({
            AdBridge.showHalfInsertAd(this@NetworkActivity)
        }, 1000)
        loadNetworkStatus()

    }
    private fun loadNetworkStatus() {
        // Each NetworkUtils call is made once while the list is built, so every row reflects the
        // state at that moment.
        val networkStatusList: List<NetworkBean> =
            listOf(
                NetworkBean(
                    title = "网络连接", content =
                    if (NetworkUtils.isConnected()) "已经连接" else "未连接"
                ),
                NetworkBean(
                    title = "移动数据", content =
                    if (NetworkUtils.getMobileDataEnabled()) "已经打开" else "未打开"
                ),
                NetworkBean(
                    title = "WiFi开关", content =
                    if (NetworkUtils.getWifiEnabled()) "已经打开" else "未打开"
                ),
                NetworkBean(
                    title = "正在使用移动数据", content =
                    if (NetworkUtils.isMobileData()) "是" else "否"
                ),

                NetworkBean(
                    title = "正在使用WiFi数据", content =
                    if (NetworkUtils.isWifiConnected()) "是" else "否"
                ),
                NetworkBean(
                    title = "运营商", content = NetworkUtils.getNetworkOperatorName()
                ),

                )
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this@NetworkActivity)
        binding.recyclerView.adapter = adapter
        adapter.submitList(networkStatusList)
    }
}
