/*
 * Logs a failure and then emits it to the given collector as an error Resource of news details.
 */
package news

import app.auth.facebook.Resource
import model.NewsDetails
import etalon.sports.ru.extension.logError
import kotlinx.coroutines.flow.FlowCollector

class VoteErrorHandler {

    suspend fun handleError(
        collector: FlowCollector<Resource<NewsDetails>>,
        cause: Throwable
    ) {
        cause.logError()
        collector.emit(Resource.error(cause, extras = emptyMap()))
    }

}
