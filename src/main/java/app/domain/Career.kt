/*
 * A player's career entry: its team, tournament and season statistics.
 */
package app.domain

import app.view.SeasonView

data class Career(val id: String, val name: String?, val team: String?, val tournament: String?, val statistics: SeasonView?)
