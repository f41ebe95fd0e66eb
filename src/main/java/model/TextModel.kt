/*
 * Text run whose content and format both default to null.
 */
package model

data class TextModel(
    val text: String? = null,
    val format: TextFormat? = null
) : TextBase()
