/*
 * Lets this package refer to matches.MatchModel2 as MatchModel without creating a new type.
 */
package etalon.sports.ru.match.model

typealias MatchModel = matches.MatchModel2
