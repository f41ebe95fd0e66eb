/*
 * Holds the structured description items that NewsDescriptionViewHolder renders, empty by default.
 */
package news.adapter

import model.StructuredDescriptionItem

data class NewsDescriptionModel(
    val structuredDescription: List<StructuredDescriptionItem> = emptyList()
)
