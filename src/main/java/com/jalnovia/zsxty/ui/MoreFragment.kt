/*
 * Tools tab: five image buttons, and each one opens one tool screen through clickShowInsertAd. The
 * binding exists only between onCreateView and onDestroyView, and the binding getter throws if it
 * is read outside that span.
 */
package com.jalnovia.zsxty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalnovia.zsxty.databinding.FragmentMoreBinding
import com.velvadex.adlogic.utils.clickShowInsertAd

// 更多：工具入口
class MoreFragment : Fragment() {
    private var _binding: FragmentMoreBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext is read inside each click, while the fragment is attached, and not when
        // the listeners are set up.
        binding.ivMore1.clickShowInsertAd { CleanActivity.start(requireContext()) }
        binding.ivMore2.clickShowInsertAd { ImgActivity.start(requireContext()) }
        binding.ivMore3.clickShowInsertAd { LongImgActivity.start(requireContext()) }
        binding.ivMore4.clickShowInsertAd { NetworkActivity.start(requireContext()) }
        binding.ivMore5.clickShowInsertAd { FeedbackActivity.start(requireContext()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself may
        // stay alive on the back stack.
        _binding = null
    }
}
