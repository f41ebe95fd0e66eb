/*
 * Copies the query Last's value into a new domain Last.
 */
package standing.mapper

import app.codec.Team
import domain.Last

fun Team.Last.toLast(): Last = Last(
    value
)
