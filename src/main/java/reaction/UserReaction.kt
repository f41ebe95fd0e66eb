/*
 * Gives enums.ReactionType the name UserReaction in this package.
 */
package reaction

typealias UserReaction = enums.ReactionType
