package profile

/** The lineup rows' player: the same type as app.match.MatchPlayer. */
typealias PlayerInfo = app.match.MatchPlayer
