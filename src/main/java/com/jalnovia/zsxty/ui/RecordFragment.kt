/*
 * Record tab: lists saved blood readings in a RecyclerView. The DAO's queryList flow hands each
 * emitted list to a diffing list adapter, which binds the date, the pressure as systolic/diastolic
 * and the sugar for each row. Collection runs in the view lifecycle's scope, so it stops with the
 * view and starts again with a new one.
 */
package com.jalnovia.zsxty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.health.dao.BloodBean
import com.jalnovia.zsxty.databinding.FragmentRecordBinding
import com.jalnovia.zsxty.databinding.ItemRecordBinding
import com.jalnovia.zsxty.room.StepDatabase
import com.jalnovia.zsxty.widget.createListAdapter
import kotlinx.coroutines.launch

// 记录：已保存的血压血糖，最新的在前
class RecordFragment : Fragment() {
    private var _binding: FragmentRecordBinding? = null
    private val binding get() = _binding!!

    /**
     * Created with the fragment rather than the view, so the same adapter and its last list
     * survive a view rebuild and are attached again in onViewCreated.
     */
    val adapter = createListAdapter<BloodBean, ItemRecordBinding>(
        diffCallback = object : DiffUtil.ItemCallback<BloodBean>() {
            override fun areItemsTheSame(oldItem: BloodBean, newItem: BloodBean): Boolean {
                // Rows are matched by database id, so a changed reading is rebound in place rather
                // than removed and added; areContentsTheSame then compares the four shown fields
                // to decide whether to rebind.
                return oldItem.bloodId == newItem.bloodId
            }

            override fun areContentsTheSame(oldItem: BloodBean, newItem: BloodBean): Boolean {
                return oldItem.shrink == newItem.shrink &&
                        oldItem.diastolicBloodPressure == newItem.diastolicBloodPressure &&
                        oldItem.bloodSugar == newItem.bloodSugar && oldItem.date == newItem.date
            }
        },
        inflate = ItemRecordBinding::inflate
    ) { holder, item, _ ->
        holder.binding.tvDate.text = item.date
        // For example, shrink 120 and diastolic 80 show as 血压 120/80 mmHg.
        holder.binding.tvPressure.text = "血压 ${item.shrink}/${item.diastolicBloodPressure} mmHg"
        holder.binding.tvBloodSugar.text = "血糖 ${item.bloodSugar} mmol/L"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The query orders by date, newest first, and emits again on every write to the table.
        val bloodDao = StepDatabase.getDatabase(requireContext()).bloodDao()
        // The collector is cancelled when the view is destroyed, and a new one starts in the next
        // onViewCreated, so two collectors never feed the adapter at the same time.
        viewLifecycleOwner.lifecycleScope.launch {
            bloodDao.queryList().collect { adapter.submitList(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
