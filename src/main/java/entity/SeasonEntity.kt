package entity

/** A team's statistic seasons as loaded from the server and kept in the local cache (id: the team's). */
data class SeasonEntity(val id: String, val seasons: List<SeasonRecord> = emptyList())

data class SeasonRecord(val id: String, val name: String?)
