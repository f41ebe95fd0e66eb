/*
 * Contract for views that react to a ServerErrorException from the server.
 */
package common

import etalon.sports.ru.api.error.ServerErrorException

interface ServerErrorView {
    fun handleServerError(exception: ServerErrorException)
}
