/*
 * Gives match and team types names in the entities package.
 */
package entities

typealias MatchEventPlayer = match.MatchEventPlayer
typealias TeamInfo = team.TeamInfo
