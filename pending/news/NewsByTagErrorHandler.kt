/*
 * Reports the failure first, then sends it downstream as an error Resource with no params, so the
 * report is made even if emitting throws.
 */
package news

import app.auth.facebook.Resource
import app.tag.model.NewsItem
import etalon.sports.ru.extension.reportError
import kotlinx.coroutines.flow.FlowCollector

internal class NewsByTagErrorHandler {

    suspend fun invokeWithError(
        collector: FlowCollector<Resource<List<NewsItem>>>,
        error: Throwable
    ) {
        error.reportError()
        collector.emit(Resource.error(error, params = emptyMap()))
    }
}
