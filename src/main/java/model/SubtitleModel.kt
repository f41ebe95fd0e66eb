/*
 * Structured description entry holding optional text and an integer level that defaults to zero.
 */
package model

data class SubtitleModel(
    val text: String? = null,
    val level: Int = 0
) : StructuredDescriptionItem
