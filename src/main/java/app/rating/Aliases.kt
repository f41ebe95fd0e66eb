/*
 * Makes action.ReactionAction available under app.rating.
 */
package app.rating

typealias ReactionAction = action.ReactionAction
