/*
 * Turns the data source's entity-and-error pair into a view model, and adds an error row to the
 * standings lists when a connection error caused the fallback.
 */
package standing.presentation

import io.reactivex.Single
import di.ErrorHelper
import hf.ErrorItem
import mp.StandingEntity
import standing.mapper.StandingMapper
import rm.StandingModel

class StandingInteractorImpl(
	private val standingRepository: StandingDataSource,
	private val standingModelDataMapper: StandingMapper
) : StandingInteractor {
		override fun getStandings(
			seasonId: String,
			groupName: String
		): Single<StandingModel?> {
				return standingRepository.getStandingBySeasonsId(seasonId, groupName)
					.map(::mapStanding)
		}

	private fun mapStanding(result: Pair<StandingEntity?, Throwable?>): StandingModel? {
		val error = result.second
		val model = standingModelDataMapper.map(result.first)

		// The row is inserted at index 0 of lines, homeLines and awayLines, so it sits above each
		// table. A null model gets no row.
		if (ErrorHelper.isConnectionError(error) && null != model) {
			model.lines.add(0, ErrorItem(error))
			model.homeLines.add(0, ErrorItem(error))
			model.awayLines.add(0, ErrorItem(error))
		}

		return model
	}
}
