/*
 * Lets the model package use match.MatchSides under this name.
 */
package model

typealias MatchSides = match.MatchSides
