package reaction

import cq.v_2
import entity.ReactionData
import enums.ReactionType
import etalon.tribuna.com.enums.ObjectType

/**
 * Both calls take the same arguments and yield the resulting ReactionData.
 */
interface ReactionRepository {
    fun react(
        objectType: ObjectType,
        objectId: String,
        reactionType: ReactionType,
        value: Int
    ): v_2<ReactionData>

    fun remove(
            objectType: ObjectType,
            objectId: String,
            reactionType: ReactionType,
            value: Int
    ): v_2<ReactionData>
}
