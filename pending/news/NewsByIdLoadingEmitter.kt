/*
 * Emits one loading Resource for a single news item to the given collector.
 */
package news

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import kotlinx.coroutines.flow.FlowCollector

class NewsByIdLoadingEmitter(
    private val collector: FlowCollector<Resource<NewsItem>>
) {

    suspend fun invoke() {
        collector.emit(Resource.loading())
    }
}
