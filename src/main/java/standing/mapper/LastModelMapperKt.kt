/*
 * Wraps the domain Last's last field in a new LastModel.
 */
package standing.mapper

import domain.Last
import etalon.sports.ru.standing.model.LastModel

fun Last.toLastModel(): LastModel = LastModel(
    last
)
