/*
 * Maps a nullable ResultEntity to ResultModel, returning null for null and delegating to
 * ResultMappings with the injected TournamentMapper.
 */
package mapper2

import entity.ResultEntity
import base.BaseMapper
import matches.ResultModel

class ResultMapper(
    private val mapper: TournamentMapper
) : BaseMapper<ResultEntity?, ResultModel?>() {
    override fun map(input: ResultEntity?): ResultModel? {
        return input?.let { ResultMappings.map(it, mapper) }
    }
}
