/*
 * Builds a tournament model from the entity's id and its logo, which is converted by the given
 * logo mapper.
 */
package app.mapper3

import app.tag.model.TagTournamentEntity
import model.TagTournamentModel

fun TagTournamentEntity.toTournament(logoMapper: LogoMapper): TagTournamentModel {
    return TagTournamentModel(id, logoMapper.transform(logo))
}
