package time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

// The lowest bit of the raw value marks the unit: 0 for nanoseconds, 1 for milliseconds.
internal fun durationOfNormalized(normalValue: Long, unitDiscriminator: Int) =
    Duration((normalValue shl 1) + unitDiscriminator.toLong())

/**
 * The raw value is the milliseconds doubled plus the unit bit: 5 ms gives 11. Values beyond ±2^62
 * lose their top bit.
 */
internal fun durationOfMillis(normalMillis: Long) = Duration((normalMillis shl 1) + 1L)

/**
 * This overflows above about 9.2e12 ms, but the only caller here passes a remainder below 1_000.
 */
internal fun millisToNanos(millis: Long) = millis * 1_000_000

/**
 * Converts between units, truncating toward zero and clamping to the Long range like TimeUnit.
 */
internal fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long =
    targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
