/*
 * Maps a nullable domain Last to its UI LastModel, and a null input yields null.
 */
package standing.mapper

import base.BaseMapper as Mapper
import domain.Last
import etalon.sports.ru.standing.model.LastModel

class LastModelMapper : Mapper<Last?, LastModel?>() {

    override fun map(last: Last?): LastModel? {
        return last?.toLastModel()
    }

}
