/*
 * Lets the model package name the match list's MatchModel2 directly.
 */
package model

typealias MatchModel2 = matches.MatchModel2
