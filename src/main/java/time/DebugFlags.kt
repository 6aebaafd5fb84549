/*
 * Declares a package-internal debug switch and four per-thread DecimalFormat slots.
 */
@file:JvmName("DebugFlags")

package time

import java.text.DecimalFormat

internal val debug = false
internal val formatters: Array<ThreadLocal<DecimalFormat>> = Array(4) { ThreadLocal<DecimalFormat>() }
