/*
 * Holds an error's numeric code and message, defaulting to zero and empty.
 */
package ad.model

data class AdError(
    val code: Int = 0,
    val message: String = ""
)
