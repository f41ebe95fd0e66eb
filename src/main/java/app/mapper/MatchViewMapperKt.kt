/*
 * Turns a domain Match into a MatchView, mapping its body through SummaryMapper.
 */
package app.mapper

import app.domain.Match
import app.view.MatchView

fun Match.map(mapper: SummaryMapper): MatchView = MatchView(id, title, date, status, mapper.map(body))
