/*
 * Step detail screen. Each onResume runs loadData, which takes the last seven day keys, reverses
 * them to oldest first and reads each day's row on the IO dispatcher. Back on the main thread, it
 * fills the today panel from the last row and the bar chart from all seven. A null row counts as
 * zero steps, calories and distance. In onCreate a custom renderer is set once, so the bars draw
 * with 6 dp rounded corners.
 */
package com.jalnovia.zsxty.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import app.health.dao.StepBean
import app.storage.kv.MmkvStore
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.gyf.immersionbar.ImmersionBar
import com.jalnovia.zsxty.databinding.ActivityStepDetailBinding
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.utils.StepEntity
import com.jalnovia.zsxty.widget.CircleBarView
import com.jalnovia.zsxty.widget.RoundedBarRenderer
import com.velvadex.adlogic.ui.BridgeBaseAdActivity
import com.velvadex.adlogic.utils.clickShowInsertAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Today's steps, calories, distance and goal progress, and the last seven days as bars.
 */
class StepDetailActivity : BridgeBaseAdActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, StepDetailActivity::class.java))
        }
    }

    lateinit var binding: ActivityStepDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStepDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()
        val chart = binding.chart
        // The renderer is replaced before any data is set, so the first draw already uses it; the
        // radius converts 6 dp to pixels for this screen's density.
        chart.renderer = RoundedBarRenderer(chart, chart.animator, chart.viewPortHandler).apply {
            radius = CircleBarView.dpToPx(this@StepDetailActivity, 6f).toFloat()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvStep3.clickShowInsertAd {
            SetStepActivity.start(this)
        }
    }

    // Reloaded on every return, so a goal set in SetStepActivity shows at once.
    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Oldest day first, today last.
            val dates = StepEntity.getRecentDates().reversed()
            val week = withContext(Dispatchers.IO) {
                val stepDao = StepDatabase.getDatabase(this@StepDetailActivity).stepDao()
                // One query per day, seven in all; a null result stays in its slot and counts as
                // zero later.
                dates.map { stepDao.getStepByDay(it) }
            }
            // last is today because the dates were reversed; the list always holds seven entries,
            // so first and last both exist.
            showToday(week.last())
            showWeek(dates, week)
        }
    }

    private fun showToday(today: StepBean?) {
        val steps = today?.count ?: 0
        // The goal is stored as text; empty or non-numeric text becomes 0, which means no goal.
        val goal = MmkvStore.instance.getStepCount().toIntOrNull() ?: 0
        binding.tvStepNum.text = steps.toString()
        binding.tvCalorie.text = (today?.calories ?: 0).toString()
        // Distance is stored in metres, so 3500 shows as 3.5公里.
        binding.tvDistance.text = "${(today?.distance ?: 0).toFloat() / 1000}公里"
        binding.tvStep2.text = if (goal > 0) "目标 $goal 步" else "未设置目标"
        // Without a goal the arc is full once there are steps, like the home tab's bar.
        val max = if (goal > 0) goal else maxOf(steps, 1)
        // doOnLayout defers setProgress until the view has been laid out, or runs it at once if it
        // already has; with a goal of 8000 and 2000 steps the values passed are 2000 of 8000, and
        // with no goal and no steps max is 1, so nothing is divided by zero.
        binding.progress.doOnLayout {
            binding.progress.setProgress(steps.toFloat(), max.toFloat())
        }
    }

    private fun showWeek(dates: List<String>, week: List<StepBean?>) {
        // Bar x is the list index 0 to 6, with the oldest day at 0, so the labels set below line
        // up with the bars by position.
        val entries = week.mapIndexed { index, bean -> BarEntry(index.toFloat(), (bean?.count ?: 0).toFloat()) }
        val dataSet = BarDataSet(entries, "steps")
        dataSet.setColor(Color.parseColor("#1890FF"))
        val data = BarData(dataSet)
        data.setBarWidth(0.5f)
        binding.tvWeekTime.text = "${dates.first()} ~ ${dates.last()}"
        // substring(5) drops the year and its dash, turning yyyy-MM-dd into MM-dd.
        binding.chart.setXLabels(dates.map { it.substring(5) })
        binding.chart.data = data
    }
}
