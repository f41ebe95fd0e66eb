/*
 * Gives type.TagIdType the name NewsSourceType in this package.
 */
package app.type

typealias NewsSourceType = type.TagIdType
