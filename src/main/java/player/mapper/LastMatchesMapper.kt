/*
 * Adapts a LastMatchRecord into a LastMatchesModel by passing a non-null record, with the three
 * injected mappers, to toLastMatchesModel; a null record yields null.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.LastMatchesModel
import base.BaseMapper
import entity.LastMatchRecord

class LastMatchesMapper(
    private val mapper: MatchMapper,
    private val statMapper: StatisticMatchMapper,
    private val teamMapper: LocalStore,
) : BaseMapper<LastMatchRecord, LastMatchesModel>() {
    override fun convert(input: LastMatchRecord?): LastMatchesModel? {
        return input?.let { it.toLastMatchesModel(mapper, statMapper, teamMapper) }
    }
}
