package com.jalnovia.zsxty.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the fragment's lifecycle scope (main thread), cancelled when the fragment is
 * destroyed.
 */
fun Fragment.launchFragment(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch(block = block)
}
