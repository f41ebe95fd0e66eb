/*
 * Turns each vote mutation response into one Resource<Poll> for the downstream collector, mapping
 * the returned poll fragment through the repository's pollMapper.
 */
package news

import app.auth.facebook.Resource
import api.VoteMutation
import model.Poll
import etalon.sports.ru.extension.getResponseError
import g2.r_2
import kotlinx.coroutines.flow.FlowCollector

internal class VoteResultCollector(
    private val collector: FlowCollector<Resource<Poll>>,
    private val newsId: String,
    private val repository: NewsRepository
) : FlowCollector<r_2<*>> {

    override suspend fun emit(value: r_2<*>) {
        val resource = when (val error = value.getResponseError()) {
            null -> {
                // A null at any step leaves pollResult null, and that null is still emitted as a
                // success.
                val pollResult = value.data()
                    .let { it as VoteMutation.Data? }
                    ?.vote()?.fragments()?.pollFragment()
                    ?.let(repository.pollMapper::map)
                // Only a success carries newsId in its params; an error gets an empty map.
                val params = mapOf("newsId" to newsId)
                Resource.success(pollResult, params)
            }
            else -> Resource.error<Poll>(error, params = emptyMap())
        }
        collector.emit(resource)
    }
}
