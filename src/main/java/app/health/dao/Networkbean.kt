package app.health.dao

/**
 * Equality and copy() cover both title and content.
 */
data class Networkbean(
    val title: String,
    val content: String
)
