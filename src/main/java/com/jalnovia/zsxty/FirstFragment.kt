/*
 * Shows today's step count, distance and progress toward a step goal, a seven-tab picker of daily
 * distance, and a blood pressure and blood sugar status read from MmkvStore. Step rows are read
 * from StepDatabase on the IO dispatcher and written to the views on the main thread.
 * loadChartData fills stepList, and selectTab searches that list by calendar day. onViewCreated
 * wires the ad-gated buttons and the bus subscriptions that re-run the refreshes, then draws the
 * screen for the first time.
 */
package com.jalnovia.zsxty

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.health.dao.StepBean
import app.storage.kv.MmkvStore
import com.blankj.utilcode.util.LogUtils
import com.jalnovia.zsxty.databinding.FragmentFirstBinding
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.ui.BloodAddActivity
import com.jalnovia.zsxty.ui.BmiActivity
import com.jalnovia.zsxty.ui.StepDetailActivity
import com.jalnovia.zsxty.utils.LiveDataBus
import com.jalnovia.zsxty.utils.SpanUtils
import com.jalnovia.zsxty.utils.StepEntity
import com.jalnovia.zsxty.utils.launchFragment
import com.velvadex.adbridge.AdBridge
import com.velvadex.adlogic.utils.clickShowInsertAd
import com.velvadex.adlogic.utils.clickShowRewardAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date

class FirstFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every getBinding call must fall
     * inside that window.
     */
    private var binding: FragmentFirstBinding? = null

    // 读取今日步数并刷新界面
    private fun setStepCount() {
        // The database read runs on IO, and the nested Main context is needed because the views
        // may only be touched on the main thread.
        launchFragment{
            withContext(Dispatchers.IO) {
                val todayDate = Date(System.currentTimeMillis())
                // The "yyyy-MM-dd" string of the current date is the key getStepByDay looks up, so
                // it must match the format the rows were stored under.
                val sdfCurrent = SimpleDateFormat("yyyy-MM-dd")
                val stepDao = (StepDatabase.getDatabase(requireContext()))?.stepDao()
                val todayData = stepDao?.getStepByDay(sdfCurrent.format(todayDate))
                withContext(Dispatchers.Main){
                    // Distance is divided by 1000 as a float, so 2500 shows "2.5"; a missing row
                    // or null distance shows "0.0".
                    getBinding().tvDistanceNum.text = ((todayData?.distance?:0).toFloat()/1000).toString()
                    updateStepProgress(todayData?.count ?: 0)
                    // Chained here so the per-day list is rebuilt each time today's figures are
                    // refreshed.
                    loadChartData()
                }
            }
        }
    }
    fun getBinding(): FragmentFirstBinding {
        // Throws if called before onCreateView or after onDestroyView, including from a coroutine
        // that finishes after the view is gone.
        return binding!!
    }

    /**
     * Holds only the days that had a stored row, in the order getRecentDates returned them, and
     * may be empty before the first load completes.
     */
    val stepList = mutableListOf<StepBean>()

    fun bindClickListeners() {
        getBinding().apply {
            // The array position becomes the tab index, so the first pair selects day 0 and the
            // seventh selects day 6; the text and its background view open the same tab.
            arrayOf(
                tvDistanceHint1 to viewDistanceHint1,
                tvDistanceHint2 to viewDistanceHint2,
                tvDistanceHint3 to viewDistanceHint3,
                tvDistanceHint4 to viewDistanceHint4,
                tvDistanceHint5 to viewDistanceHint5,
                tvDistanceHint6 to viewDistanceHint6,
                tvDistanceHint7 to viewDistanceHint7
            ).forEachIndexed { index, pair ->
                pair.first.setOnClickListener { selectTab(index) }
                pair.second.setOnClickListener { selectTab(index) }
            }
        }
    }

    fun loadChartData() {
        launchFragment{
            withContext(Dispatchers.IO) {
                val recentDates = StepEntity.getRecentDates()
                val days = mutableListOf<StepBean>()
                recentDates.forEach {
                    // Each date is queried on its own, and a date with no row is skipped rather
                    // than added as zero.
                    val stepDao = (StepDatabase.getDatabase(requireContext()))?.stepDao()
                    val stepData = stepDao?.getStepByDay(it)
                    if (stepData!=null)days.add(stepData)
                }
                // Swapped in on the main thread, where the tabs read the list. Clearing before
                // refilling keeps repeated refreshes from stacking duplicate days.
                withContext(Dispatchers.Main) {
                    stepList.clear()
                    stepList.addAll(days)
                }
                LogUtils.d(recentDates ,days)
            }
        }
    }

    fun selectTab(index: Int) {
        // Every tab change, including the initial selectTab(0) from onViewCreated, first calls
        // AdBridge.showHalfInsertAd.
        AdBridge.showHalfInsertAd(requireActivity())
        // 重置所有
        getBinding().apply {
            viewDistanceHint1.isSelected = false
            viewDistanceHint2.isSelected = false
            viewDistanceHint3.isSelected = false
            viewDistanceHint4.isSelected = false
            viewDistanceHint5.isSelected = false
            viewDistanceHint6.isSelected = false
            viewDistanceHint7.isSelected = false
            tvDistanceHint1.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint2.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint3.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint4.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint5.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint6.setTextColor(Color.parseColor("#222222"))
            tvDistanceHint7.setTextColor(Color.parseColor("#222222"))
            // 设置当前
            when (index) {
                0 -> { tvDistanceHint1.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint1.isSelected = true }
                1 -> { tvDistanceHint2.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint2.isSelected = true }
                2 -> { tvDistanceHint3.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint3.isSelected = true }
                3 -> { tvDistanceHint4.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint4.isSelected = true }
                4 -> { tvDistanceHint5.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint5.isSelected = true }
                5 -> { tvDistanceHint6.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint6.isSelected = true }
                6 -> { tvDistanceHint7.setTextColor(Color.parseColor("#1B84FF")); viewDistanceHint7.isSelected = true }
            }
        }
        // Each tab shows the row of its own calendar day; a day without a stored row shows "0".
        val day = StepEntity.getRecentDates()[index]
        val dayData = stepList.find { it.today == day }
        if (dayData!=null){
            // At startup, selectTab(0) runs before loadChartData has filled stepList, so it shows
            // "0" until setStepCount later overwrites this text with today's distance.
            getBinding().tvDistanceNum.text = (dayData.distance.toFloat()/1000).toString()
        }else{
            getBinding().tvDistanceNum.text = "0"
        }
    }

    fun updateHealthStatus() {
        val store = MmkvStore.instance
        getBinding().tvShrink.text = store.shrink
        getBinding().tvBloodOxygenSaturation.text = store.bloodSugar
        getBinding().tvDiastolicBloodPressure.text = store.diastolicBloodPressure

        val sbp = store.shrink
        val dbp = store.diastolicBloodPressure
        val bloodSugar = store.bloodSugar

        // The checks run in order and the first match wins, so with a systolic value of 150 and
        // blood sugar of 7.0 the status is high blood pressure. A blank or non-numeric stored
        // value counts as 0.0, which reaches the low blood pressure branch.
        if (
            sbp.toDoubleOrNull() ?: 0.0 >= 140 || dbp.toDoubleOrNull() ?: 0.0 >= 90
        ) {
            getBinding().tvState.setTextColor(resources.getColor(R.color.color_30B0C7))
            getBinding().tvState.text = "状态：高血压"
        } else if (sbp.toDoubleOrNull()?:0.0 <= 90 || dbp.toDoubleOrNull() ?: 0.0  <= 60) {
            getBinding().tvState.setTextColor(resources.getColor(R.color.color_FF2D55))
            getBinding().tvState.text = "状态：低血压"
        } else if (bloodSugar.toDoubleOrNull()?:0.0 >= 6.1) {
            getBinding().tvState.setTextColor(resources.getColor(R.color.color_FF9500))
            getBinding().tvState.text = "状态：高血糖"
        } else if (bloodSugar.toDoubleOrNull()?:0.0 <= 3.9) {
            getBinding().tvState.setTextColor(resources.getColor(R.color.color_FF3B30))
            getBinding().tvState.text = "状态：低血糖"
        } else {
            getBinding().tvState.setTextColor(resources.getColor(R.color.color_34C759))
            getBinding().tvState.text = "状态：正常"
        }
    }

    fun updateStepProgress(currentSteps: Int) {
        // The stored goal is truncated to Int. With a goal of 8000 and 5000 steps the remaining
        // count is 3000, and with 9000 steps the negative difference is shown as 0.
        val stepGoal = MmkvStore.instance.getStepCount().toInt()
        val diff = (stepGoal - currentSteps)
        getBinding().tvStepNum.text = currentSteps.toString()
        // A goal of 0 sets the bar's maximum to the current steps, so any nonzero count shows a
        // full bar.
        getBinding().progress.max = (if (stepGoal == 0) currentSteps else stepGoal)
        getBinding().progress.progress = currentSteps
        // 剩余步数
        SpanUtils.with(getBinding().tvStep3)
            .append("目标还差").setForegroundColor(Color.parseColor("#6C6C6C"))
            .append("${if (diff < 0) 0 else diff}").setForegroundColor(Color.parseColor("#1890FF"))
            .append("步").setForegroundColor(Color.parseColor("#6C6C6C"))
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFirstBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy while it waits on the
        // back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().clTitle.clickShowInsertAd {

        }
        getBinding().ivAdd.clickShowRewardAd {
            startActivity(Intent(requireContext(),BloodAddActivity::class.java))
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on each onViewCreated.
        LiveDataBus.getInstance().with<String>("refreshBloodData").observe(viewLifecycleOwner) {
            updateHealthStatus()
        }
        LiveDataBus.getInstance().with<String>("refreshStepData").observe(viewLifecycleOwner){
            setStepCount()
        }
        getBinding().ivBmi.clickShowRewardAd {
            BmiActivity.start(requireContext())
        }
        getBinding().cardStep.clickShowRewardAd {
            StepDetailActivity.start(requireContext())
        }
        // The initial fills run after the click and bus wiring. selectTab(0) resets the tab
        // highlights before setStepCount's asynchronous read fills in today's numbers.
        updateHealthStatus()
        bindClickListeners()
        selectTab(0)
        setStepCount()
        // Live step counts from this bus key redraw only the progress bar and the remaining-steps
        // text, without querying the database.
        LiveDataBus.getInstance().withType("StepCount", Int::class.java).observe(viewLifecycleOwner){
            updateStepProgress(it)
        }
    }
}
