/*
 * Converts a MatchInfo into a MatchModel through toMatchModel, handing it the injected Reader and
 * Parser; null input returns null.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.MatchModel
import base.BaseMapper
import entity.MatchInfo

class MatchMapper(
    private val mapper: Reader,
    private val seasonMapper: Parser,
) : BaseMapper<MatchInfo, MatchModel>() {
    override fun convert(input: MatchInfo?): MatchModel? {
        return input?.let { it.toMatchModel(mapper, seasonMapper) }
    }
}
