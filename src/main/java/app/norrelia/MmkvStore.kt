/*
 * Holds one MMKV instance named by package; initMmkv must run before mmkv is read.
 */
package app.norrelia

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * MMKV 存储
 */
object MmkvStore{
    lateinit var mmkv: MMKV

    fun initMmkv(context: Context) {
        MMKV.initialize(context)
        mmkv = MMKV.mmkvWithID(context.packageName, MMKV.MULTI_PROCESS_MODE)
    }
}
