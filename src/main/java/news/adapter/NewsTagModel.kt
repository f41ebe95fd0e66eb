/*
 * Holds the tags for one tag row, defaulting to an empty list.
 */
package news.adapter

import model.TagModel
import java.util.Collections

data class NewsTagModel(
    val tagList: List<TagModel> = Collections.emptyList(),
)
