package com.jalnovia.zsxty.widget

import com.jalnovia.zsxty.R
import com.jalnovia.zsxty.databinding.DialogPermissionBinding

/**
 * Explains why permissions are wanted before Android is asked. The callback gets 0 when the user
 * agrees and 1 when the user refuses; either tap closes the dialog. Recreated by the system (no
 * callback), it closes, since the request it belonged to is gone.
 */
class PermissionDialog(
    private val msg: String = "",
    private val callback: ((Int) -> Unit)? = null
) : BaseDialog() {

    override fun getLayoutId(): Int = R.layout.dialog_permission

    override fun initView() {
        disableDismiss()
        if (callback == null) {
            dismissAllowingStateLoss()
            return
        }
        val binding = DialogPermissionBinding.bind(rootView)
        binding.tvContent.text = msg
        binding.tvConfirm.setOnClickListener {
            dismiss()
            callback.invoke(0)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            callback.invoke(1)
        }
    }
}
