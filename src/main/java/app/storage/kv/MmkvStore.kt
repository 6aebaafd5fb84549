/*
 * Single shared wrapper over the default MMKV store, keeping blood readings and the step count as
 * strings under fixed keys. Call init before any getter or setter, because kv is lateinit and
 * throws until it is set. Missing keys read back as "0".
 */
package app.storage.kv

import android.content.Context
import com.tencent.mmkv.MMKV

// MMKV 封装
class MmkvStore private constructor() {
    companion object {
        @JvmStatic
        val instance = MmkvStore()
    }

    lateinit var kv: MMKV

    val shrink: String
        get() = kv.decodeString("shrink") ?: "0"

    val bloodSugar: String
        get() = kv.decodeString("bloodSugar") ?: "0"

    val diastolicBloodPressure: String
        get() = kv.decodeString("diastolicBloodPressure") ?: "0"

    fun init(context: Context) {
        // Must come before defaultMMKV, which needs the library initialized.
        MMKV.initialize(context)
        kv = MMKV.defaultMMKV()
    }

    fun getStepCount(): String {
        return kv.decodeString("stepCount") ?: "0"
    }

    fun setShrink(shrink: String) {
        kv.encode("shrink", shrink)
    }

    fun setStepCount(stepCount: String) {
        kv.encode("stepCount", stepCount)
    }

    fun setDiastolicBloodPressure(diastolicBloodPressure: String) {
        kv.encode("diastolicBloodPressure", diastolicBloodPressure)
    }

    fun setBloodSugar(bloodSugar: String) {
        kv.encode("bloodSugar", bloodSugar)
    }
}
