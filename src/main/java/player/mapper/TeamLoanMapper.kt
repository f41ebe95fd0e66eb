/*
 * Converts a NamePair into a TeamLoanModel via toTeamLoanModel; null input yields null.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.TeamLoanModel
import base.BaseMapper
import entity.NamePair

class TeamLoanMapper : BaseMapper<NamePair, TeamLoanModel>() {
    override fun convert(input: NamePair?): TeamLoanModel? {
        return input?.let { it.toTeamLoanModel() }
    }
}
