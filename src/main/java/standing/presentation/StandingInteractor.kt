package standing.presentation

import cq.v_2
import rm.StandingModel

interface StandingInteractor {
	/**
	 * The emitted model may be null, and callers must handle that.
	 */
	fun getStandings(seasonId: String, groupName: String): v_2<StandingModel?>
}
