/*
 * Names model.ParagraphModel here; an alias, not a new type.
 */
package etalon.sports.ru.content.model

typealias ParagraphModel = model.ParagraphModel
