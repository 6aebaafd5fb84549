/*
 * Plain title and content pair, not a Room entity.
 */
package app.health.dao

data class NetworkBean(
    val title: String,
    val content: String
)
