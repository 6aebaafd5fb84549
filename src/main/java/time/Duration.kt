/*
 * Packs a signed time value and its unit into one Long. The lowest bit is the unit flag and the
 * remaining bits, read with an arithmetic shift, hold the value. The value class wraps that Long,
 * and its compareTo and toString delegate to companion functions that work only on raw Longs.
 * Those functions use the top-level builders durationOfNormalized and durationOfMillis to pack a
 * value and its unit. Milliseconds are used only for magnitudes beyond the nanosecond range, and
 * the most extreme millisecond values stand for positive and negative infinity.
 */
package time

import kotlin.time.DurationUnit
import kotlin.time.DurationUnit.DAYS
import kotlin.time.DurationUnit.HOURS
import kotlin.time.DurationUnit.MILLISECONDS
import kotlin.time.DurationUnit.MINUTES
import kotlin.time.DurationUnit.NANOSECONDS
import kotlin.time.DurationUnit.SECONDS

@JvmInline
value class Duration internal constructor(private val rawValue: Long) : Comparable<Duration> {
    init {
        // Runs on every construction, including inside companion helpers; with debug false it only
        // returns the value.
        checkRaw(rawValue)
    }

    override fun compareTo(other: Duration) = compareRaw(rawValue, other.rawValue)

    override fun toString() = formatDuration(rawValue)

    companion object {
        // A raw Long rather than a Duration: 0 stored in nanoseconds, compared directly with raw
        // values in formatDuration.
        val zero = checkRaw(0L)
        // Infinity is the largest millisecond magnitude that checkRaw accepts, so toLongIn and
        // formatDuration can test for it by raw equality.
        private val infinite = durationOfMillis(4611686018427387903L).rawValue
        private val negInfinite = durationOfMillis(-4611686018427387903L).rawValue

        /**
         * Validates the raw value when debug checks are on. The lowest bit of the raw value selects
         * the unit (0 for nanoseconds, 1 for milliseconds), the remaining bits hold the value.
         */
        private fun checkRaw(rawValue: Long): Long {
            if (debug) {
                if (isInNanos(rawValue)) {
                    if (getStoredValue(rawValue) !in -4611686018426999999L..4611686018426999999L) {
                        throw AssertionError("${getStoredValue(rawValue)} ns is out of nanoseconds range")
                    }
                } else { // we need to explicitly drop 1 bit to get its value in milliseconds
                    if (getStoredValue(rawValue) !in -4611686018427387903L..4611686018427387903L) {
                        throw AssertionError("${getStoredValue(rawValue)} ms is out of milliseconds range")
                    }
                    // A millisecond value whose magnitude fits the nanosecond range must be stored
                    // in nanoseconds, so millisecond storage always means the larger magnitude.
                    if (getStoredValue(rawValue) in -4611686018426L..4611686018426L) {
                        throw AssertionError("${getStoredValue(rawValue)} ms is denormalized")
                    }
                }
            }
            return rawValue
        }

        private fun isInfinite(rawValue: Long) = rawValue == infinite || rawValue == negInfinite
        private fun isInMillis(rawValue: Long) = rawValue.toInt() and 1 == 1
        private fun isFinite(rawValue: Long) = !isInfinite(rawValue)
        private fun isNegative(rawValue: Long) = rawValue < 0
        private fun isInNanos(rawValue: Long) = rawValue.toInt() and 1 == 0

        // An arithmetic shift keeps the sign, so raw -6 gives stored -3 and raw 7 gives stored 3.
        private fun getStoredValue(rawValue: Long) = rawValue shr 1
        private fun getUnit(rawValue: Long) = if (isInNanos(rawValue)) NANOSECONDS else MILLISECONDS
        // Infinities become Long.MAX_VALUE or Long.MIN_VALUE instead of being converted.
        private fun toLongIn(rawValue: Long, unit: DurationUnit): Long =
            when (rawValue) {
                infinite -> Long.MAX_VALUE
                negInfinite -> Long.MIN_VALUE
                else -> convertDurationUnit(getStoredValue(rawValue), getUnit(rawValue), unit)
            }

        private fun inWholeMilliseconds(rawValue: Long): Long =
            when {
                // Finite millisecond storage already holds whole milliseconds, so the conversion
                // is skipped.
                isInMillis(rawValue) && isFinite(rawValue) -> getStoredValue(rawValue)
                else -> toLongIn(rawValue, MILLISECONDS)
            }

        private fun inWholeDays(rawValue: Long) = toLongIn(rawValue, DAYS)
        private fun inWholeHours(rawValue: Long) = toLongIn(rawValue, HOURS)
        private fun inWholeMinutes(rawValue: Long) = toLongIn(rawValue, MINUTES)
        private fun inWholeSeconds(rawValue: Long) = toLongIn(rawValue, SECONDS)

        private fun getHoursComponent(rawValue: Long) = if (isInfinite(rawValue)) 0 else (inWholeHours(rawValue) % 24).toInt()
        private fun getMinutesComponent(rawValue: Long) = if (isInfinite(rawValue)) 0 else (inWholeMinutes(rawValue) % 60).toInt()
        private fun getSecondsComponent(rawValue: Long) = if (isInfinite(rawValue)) 0 else (inWholeSeconds(rawValue) % 60).toInt()
        private fun getNanosecondsComponent(rawValue: Long) = when {
            isInfinite(rawValue) -> 0
            // Millisecond storage has no sub-millisecond part, so 1234 ms gives 234 * 1_000_000
            // nanoseconds.
            isInMillis(rawValue) -> millisToNanos(getStoredValue(rawValue) % 1_000).toInt()
            else -> (getStoredValue(rawValue) % 1_000_000_000).toInt()
        }

        private fun unaryMinus(rawValue: Long): Long {
            val storedValue = getStoredValue(rawValue)
            // Negates the stored value and reuses the original unit bit, so raw 7 (3 ms) becomes
            // raw -5 (-3 ms).
            return durationOfNormalized(-storedValue, rawValue.toInt() and 1).rawValue
        }

        private fun absoluteValue(rawValue: Long) = if (isNegative(rawValue)) unaryMinus(rawValue) else rawValue

        private fun compareRaw(rawValue: Long, other: Long): Int {
            val diff = rawValue xor other
            // different signs, or both values stored in the same unit: the raw values compare directly
            if (diff < 0 || diff.toInt() and 1 == 0) {
                return rawValue.compareTo(other)
            }
            // same sign but different units: the unit bit decides, mirrored for negative values
            val result = (rawValue.toInt() and 1) - (other.toInt() and 1)
            return if (isNegative(rawValue)) -result else result
        }

        private fun appendFractional(
            rawValue: Long,
            sb: StringBuilder,
            whole: Int,
            fractional: Int,
            fractionalSize: Int,
            unit: String,
            isoZeroes: Boolean
        ) {
            sb.append(whole)
            if (fractional != 0) {
                sb.append('.')
                // Left-pads the fraction to its unit's full digit count, so 1_230_000 of 9 digits
                // becomes "001230000".
                val fracString = fractional.toString().padStart(fractionalSize,'0')
                val nonZeroDigit = fracString.indexOfLast { it != '0' }
                // Fractions that end within two digits are cut right after their last nonzero
                // digit, so 500_000_000 prints as "1.5s".
                if (!isoZeroes && nonZeroDigit + 1 < 3) {
                    sb.append(fracString, 0, nonZeroDigit+1)
                } else {
                    // Longer fractions are shown in whole groups of three; for "001230000" the
                    // last nonzero index is 3, so (3 + 3) / 3 * 3 = 6 gives "001230".
                    val fracLength = (nonZeroDigit + 3) / 3 * 3 // round up to multiple of 3
                    sb.append(fracString, 0, fracLength)
                }
            }
            sb.append(unit)
        }

        private fun formatDuration(rawValue: Long): String {
            if (rawValue == zero) return "0s"
            if (rawValue == infinite) return "Infinity"
            if (rawValue == negInfinite) return "-Infinity"
            val negative = isNegative(rawValue)
            val sb = StringBuilder()
            if (negative) sb.append('-')
            // Formatting works on the magnitude, and the sign was already written above.
            val absoluteValue = absoluteValue(rawValue)

            val days = inWholeDays(absoluteValue) // long
            val hours = getHoursComponent(absoluteValue) // int
            val minutes = getMinutesComponent(absoluteValue) // int
            val seconds = getSecondsComponent(absoluteValue) // int
            val nanoseconds = getNanosecondsComponent(absoluteValue) // 0 to 999_999_999

            var components = 0
            val dayComp = days != 0L
            val hourComp = hours != 0
            val minuteComp = minutes != 0
            val secondsComp = seconds != 0 || nanoseconds != 0
            if (dayComp) {
                sb.append(days).append('d')
                components++
            }
            // Zero hours still print between days and a lower unit, so 1 day and 5 seconds reads
            // "1d 0h 0m 5s".
            if (hourComp || (dayComp && (minuteComp || secondsComp))) {
                if (components > 0) sb.append(' ')
                sb.append(hours).append('h')
                components++
            }
            if (minuteComp || (secondsComp && (hourComp || dayComp))) {
                if (components > 0) sb.append(' ')
                sb.append(minutes).append('m')
                components++
            }
            if (secondsComp) {
                if (components > 0) sb.append(' ')
                when {
                    // A sub-second duration with no larger unit picks the largest unit that gives
                    // a whole part, so 1_500_000 ns prints as "1.5ms".
                    seconds != 0 || (dayComp || hourComp || minuteComp) ->
                        appendFractional(rawValue, sb, seconds, nanoseconds, 9, "s", false)
                    nanoseconds >= 1_000_000 ->
                        appendFractional(rawValue, sb, nanoseconds / 1_000_000, nanoseconds % 1_000_000, 6, "ms", false)
                    nanoseconds >= 1_000 ->
                        appendFractional(rawValue, sb, nanoseconds / 1_000, nanoseconds % 1_000, 3, "us", false)
                    else ->
                        sb.append(nanoseconds).append("ns")
                }
                components++
            }
            // Multi-part negatives get parentheses after the minus sign, for example "-(1d 0h 0m
            // 5s)"; a single part stays "-5s".
            if (negative && components > 1) sb.insert(1, '(').append(')')
            return sb.toString()
        }

    }
}
