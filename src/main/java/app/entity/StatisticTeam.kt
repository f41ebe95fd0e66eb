package app.entity

/** A team's statistics as loaded from the server and kept in the local cache. */
typealias StatisticTeam = app.domain.Tournament
