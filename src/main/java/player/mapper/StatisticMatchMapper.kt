/*
 * Converts a StatisticRecord into a StatisticMatchModel through toStatisticMatchModel; a null
 * record maps to null instead of a model.
 */
package player.mapper

import etalon.sports.ru.player.domain.model.StatisticMatchModel
import base.BaseMapper
import entity.StatisticRecord

class StatisticMatchMapper : BaseMapper<StatisticRecord, StatisticMatchModel>() {
    override fun convert(input: StatisticRecord?): StatisticMatchModel? {
        return input?.let { it.toStatisticMatchModel() }
    }
}
