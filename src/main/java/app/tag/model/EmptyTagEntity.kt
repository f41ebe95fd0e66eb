/*
 * Tag value with no fields, for a tag that carries no payload.
 */
package app.tag.model

class EmptyTagEntity : TagValue
