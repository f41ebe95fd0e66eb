/*
 * Gives app.mapping.TagSource the name TagSourceType in this package.
 */
package app.tag

typealias TagSourceType = app.mapping.TagSource
