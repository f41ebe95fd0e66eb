/*
 * Three display styles for a comment list: icon, snippet, see-all.
 */
package app.comments

enum class CommentListStyle {

	ICON, SNIPPET, SEE_ALL
}
