/*
 * Builds a TeamLoanModel from a NamePair, copying id unchanged and carrying name over as title.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.TeamLoanModel
import entity.NamePair

fun NamePair.toTeamLoanModel(): TeamLoanModel = buildTeamLoanModel(this)

private fun buildTeamLoanModel(teamLoan: NamePair): TeamLoanModel {
    return TeamLoanModel(
        id = teamLoan.id,
        title = teamLoan.name,
    )
}
