package app.model

import app.domain.Season

/** A career entry as PlayerCareerStatsMapper reads it; statistics is a picture-or-value Season. */
data class CareerEntity(val id: String, val name: String?, val team: String?, val tournament: String?, val statistics: Season?)
