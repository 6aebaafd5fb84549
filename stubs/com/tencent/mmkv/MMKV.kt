// Stand-in for Tencent MMKV (native key-value store): each id keeps its values in a SharedPreferences file.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var appContext: Context? = null

        /**
         * Only keeps the application context and returns the path; MMKV also loads its native
         * library and sets up that directory, which nothing here touches.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE)

        /**
         * The mode is ignored here, while MMKV honours MULTI_PROCESS_MODE for sharing values
         * across processes.
         */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV {
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(context.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
        }
    }

    // SharedPreferences-style members
    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)

    fun putString(key: String, value: String?): MMKV = apply { prefs.edit().putString(key, value).apply() }
    fun putBoolean(key: String, value: Boolean): MMKV = apply { prefs.edit().putBoolean(key, value).apply() }
    fun putInt(key: String, value: Int): MMKV = apply { prefs.edit().putInt(key, value).apply() }
    fun putLong(key: String, value: Long): MMKV = apply { prefs.edit().putLong(key, value).apply() }
    fun putFloat(key: String, value: Float): MMKV = apply { prefs.edit().putFloat(key, value).apply() }
    fun putDouble(key: String, value: Double): MMKV = putLong(key, java.lang.Double.doubleToRawLongBits(value))
    fun putBytes(key: String, value: ByteArray?): MMKV =
        putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) })

    fun putParcelable(key: String, value: Parcelable?): MMKV {
        if (value == null) return putString(key, null)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return putBytes(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    // MMKV-style members
    fun encode(key: String, value: String?): Boolean { putString(key, value); return true }
    /**
     * These encode overloads return a fixed true, while MMKV reports a failed write with false.
     */
    fun encode(key: String, value: Boolean): Boolean { putBoolean(key, value); return true }
    fun encode(key: String, value: Int): Boolean { putInt(key, value); return true }
    fun encode(key: String, value: Long): Boolean { putLong(key, value); return true }
    fun encode(key: String, value: Float): Boolean { putFloat(key, value); return true }
    fun encodeInt(key: String, value: Int): Boolean = encode(key, value)
    fun encodeLong(key: String, value: Long): Boolean = encode(key, value)
    fun encodeFloat(key: String, value: Float): Boolean = encode(key, value)

    fun decodeString(key: String): String? = prefs.getString(key, null)
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun clear(): MMKV = apply { prefs.edit().clear().apply() }
}
