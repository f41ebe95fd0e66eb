/*
 * Carries one nullable source string for the news info row.
 */
package news.adapter

data class NewsInfoModel(
    val source: String?,
)
