/*
 * Sort orders for comment lists: best, newest, oldest.
 */
package app.comments

enum class CommentSortOrder {

	BEST, NEWEST, OLDEST
}
