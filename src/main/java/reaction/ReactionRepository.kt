/*
 * Abstracts the backend calls that add or remove one reaction on an object and emit the resulting
 * ReactionData as a Single.
 */
package reaction

import io.reactivex.Single
import entity.ReactionData
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType

interface ReactionRepository {
    fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): Single<ReactionData>

    fun remove(
            objectType: ObjectType,
            objectId: String,
            reactionType: ReactionType,
            value: Int
    ): Single<ReactionData>
}
