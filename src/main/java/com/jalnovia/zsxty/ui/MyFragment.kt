/*
 * Shows a fragment with three clickable rows: two open WebActivity on fixed privacy and user
 * agreement pages, and one opens feedback through AdBridge. The view binding exists only between
 * onCreateView and onDestroyView, and listeners are attached in onViewCreated once it is set.
 */
package com.jalnovia.zsxty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalnovia.zsxty.databinding.FragmentMyBinding
import com.velvadex.adbridge.AdBridge

class MyFragment : Fragment() {
    private var _binding: FragmentMyBinding? = null

    private fun setListeners() {
        binding.privacyLayout.setOnClickListener {
            WebActivity.start(
                requireContext(),
                "https://assets.example/privacy/newagreement/appfree/20240618171600/privacy.html?app_name=掌上血糖仪&company_name=样例集团"
            )
        }

        binding.userLayout.setOnClickListener {
            WebActivity.start(
                requireContext(),
                "https://assets.example/privacy/newagreement/appfree/20240614180126/user.html?app_name=掌上血糖仪&company_name=样例集团"
            )
        }

        binding.feedbackLayout.setOnClickListener {
            AdBridge.startFeedback(requireContext())
        }
    }

    /**
     * Throws if read outside the view lifetime, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be freed while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }
}
