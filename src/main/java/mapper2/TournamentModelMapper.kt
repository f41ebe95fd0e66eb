/*
 * Maps a nullable TournamentEntity to TournamentModel, returning null for null and delegating to
 * TournamentModelMappings.
 */
package mapper2

import entity.TournamentEntity
import etalon.sports.ru.match.model.TournamentModel
import base.BaseMapper

class TournamentModelMapper : BaseMapper<TournamentEntity?, TournamentModel?>() {
    override fun map(input: TournamentEntity?): TournamentModel? {
        return input?.let { TournamentModelMappings.map(it) }
    }
}
