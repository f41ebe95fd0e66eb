/*
 * Reports the error, then emits it as an error Resource<Boolean> with empty params, so the report
 * is made before any failure downstream.
 */
package news

import app.auth.facebook.Resource
import etalon.sports.ru.extension.reportError
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyNewsErrorHandler {

    suspend fun invokeWithError(
        collector: FlowCollector<Resource<Boolean>>,
        error: Throwable
    ) {
        error.reportError()
        collector.emit(Resource.error(error, params = emptyMap()))
    }
}
