/*
 * Each collect restarts the source and sends every upstream value through a new
 * VoteResultCollector that carries this newsId and repository, giving one poll Resource per value.
 */
package news

import app.auth.facebook.Resource
import model.Poll
import g2.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VoteFlow(
    private val source: Flow<r_2<*>>,
    private val newsId: String,
    private val repository: NewsRepository
) : Flow<Resource<Poll>> {

    override suspend fun collect(collector: FlowCollector<Resource<Poll>>) {
        source.collect(VoteResultCollector(
            collector = collector,
            newsId = newsId,
            repository = repository
        ))
    }
}
