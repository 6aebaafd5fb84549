package com.jalnovia.zsxty.utils

import java.util.Locale

/**
 * Rounds to two decimals and returns the text, always with a dot: 22.4913 gives "22.49".
 */
fun Float.formatTwoDecimals(): String = String.format(Locale.US, "%.2f", this)

@JvmName("formatTwoDecimalsOf")
fun formatTwoDecimals(value: Float): String = value.formatTwoDecimals()
