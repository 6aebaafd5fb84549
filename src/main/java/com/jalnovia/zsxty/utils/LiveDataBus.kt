package com.jalnovia.zsxty.utils

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event bus: one MutableLiveData per channel name, created on first use and shared by
 * every poster and observer of that name.
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, MutableLiveData<Any>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> withType(key: String, type: Class<T>): MutableLiveData<T> {
        synchronized(bus) {
            return bus.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
        }
    }

    fun <T> with(key: String): MutableLiveData<T> {
        @Suppress("UNCHECKED_CAST")
        return withType(key, Any::class.java) as MutableLiveData<T>
    }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
