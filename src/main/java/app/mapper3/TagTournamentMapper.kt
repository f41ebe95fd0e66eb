/*
 * Maps tournament entities through toTournament with its injected logo mapper. Null stays null.
 */
package app.mapper3

import app.tag.model.TagTournamentEntity
import base.BaseMapper
import model.TagTournamentModel

class TagTournamentMapper(private val logoMapper: LogoMapper) : BaseMapper<TagTournamentEntity, TagTournamentModel>() {
    override fun map(tournament: TagTournamentEntity?): TagTournamentModel? = tournament?.toTournament(logoMapper)
}
