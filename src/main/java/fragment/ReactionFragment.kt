package fragment

import g2.s_2
import type.CustomType

/** The fragment ReactionFragment on Reaction: an object's reaction counts and the user's own reaction. */
data class ReactionFragment(
    val __typename: String,
    val objectId: String,
    val likesCount: Int?,
    val dislikesCount: Int?,
    val userReaction: String?
) {
    fun marshaller() = i2.n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.g(FIELDS[1] as s_2.d_2, objectId)
        writer.e(FIELDS[2], likesCount)
        writer.e(FIELDS[3], dislikesCount)
        writer.f(FIELDS[4], userReaction)
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment ReactionFragment on Reaction {\n  __typename\n  objectId\n  likesCount\n  dislikesCount\n  userReaction\n}"

        private val FIELDS = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.b("objectId", "objectId", null, false, CustomType.ID, null),
            s_2.g.f("likesCount", "likesCount", null, true, null),
            s_2.g.f("dislikesCount", "dislikesCount", null, true, null),
            s_2.g.d("userReaction", "userReaction", null, true, null)
        )

        fun map(reader: i2.o_2) = ReactionFragment(
            reader.j(FIELDS[0])!!,
            reader.b(FIELDS[1] as s_2.d_2)!!,
            reader.h(FIELDS[2]),
            reader.h(FIELDS[3]),
            reader.j(FIELDS[4])
        )
    }
}
