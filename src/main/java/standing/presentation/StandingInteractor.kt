/*
 * Contract for fetching one season group's standings as a nullable model.
 */
package standing.presentation

import io.reactivex.Single
import rm.StandingModel

interface StandingInteractor {
	fun getStandings(seasonId: String, groupName: String): Single<StandingModel?>
}
