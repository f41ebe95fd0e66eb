package fragment

import g2.s_2
import type.CustomType

/** The fragment CommentListFragment on CommentList: a page of comments and where it ends. */
data class CommentListFragment(
    val __typename: String,
    val list: List<Comment>,
    val pageInfo: PageInfo?
) {
    fun marshaller() = i2.n_2 { writer ->
        writer.f(FIELDS[0], __typename)
        writer.b(FIELDS[1], list) { items, listWriter -> items?.forEach { listWriter.a(it.marshaller()) } }
        writer.i(FIELDS[2], pageInfo?.marshaller())
    }

    data class Comment(
        val __typename: String,
        val id: String,
        val objectId: String?,
        val ctime: Int?,
        val text: String?,
        val likesCount: Int?,
        val userReaction: String?,
        val threadCommentsCount: Int?,
        val threadId: String?,
        val user: User?,
        val isDeleted: Boolean?
    ) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            writer.g(FIELDS[1] as s_2.d_2, id)
            writer.g(FIELDS[2] as s_2.d_2, objectId)
            writer.e(FIELDS[3], ctime)
            writer.f(FIELDS[4], text)
            writer.e(FIELDS[5], likesCount)
            writer.f(FIELDS[6], userReaction)
            writer.e(FIELDS[7], threadCommentsCount)
            writer.g(FIELDS[8] as s_2.d_2, threadId)
            writer.i(FIELDS[9], user?.marshaller())
            writer.c(FIELDS[10], isDeleted)
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.i("__typename", "__typename", null, false, null),
                s_2.g.b("id", "id", null, false, CustomType.ID, null),
                s_2.g.b("objectId", "objectId", null, true, CustomType.ID, null),
                s_2.g.f("ctime", "ctime", null, true, null),
                s_2.g.i("text", "text", null, true, null),
                s_2.g.f("likesCount", "likesCount", null, true, null),
                s_2.g.d("userReaction", "userReaction", null, true, null),
                s_2.g.f("threadCommentsCount", "threadCommentsCount", null, true, null),
                s_2.g.b("threadId", "threadId", null, true, CustomType.ID, null),
                s_2.g.h("user", "user", null, true, null),
                s_2.g.a("isDeleted", "isDeleted", null, true, null)
            )

            fun map(reader: i2.o_2) = Comment(
                reader.j(FIELDS[0])!!,
                reader.b(FIELDS[1] as s_2.d_2)!!,
                reader.b(FIELDS[2] as s_2.d_2),
                reader.h(FIELDS[3]),
                reader.j(FIELDS[4]),
                reader.h(FIELDS[5]),
                reader.j(FIELDS[6]),
                reader.h(FIELDS[7]),
                reader.b(FIELDS[8] as s_2.d_2),
                reader.f(FIELDS[9]) { User.map(it) },
                reader.i(FIELDS[10])
            )
        }
    }

    data class User(val __typename: String, val id: String, val name: String, val avatar: String?) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            writer.g(FIELDS[1] as s_2.d_2, id)
            writer.f(FIELDS[2], name)
            writer.i(FIELDS[3], i2.n_2 { it.f(AVATAR[0], avatar) })
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.i("__typename", "__typename", null, false, null),
                s_2.g.b("id", "id", null, false, CustomType.ID, null),
                s_2.g.i("name", "name", null, false, null),
                s_2.g.h("avatar", "avatar", null, true, null)
            )
            private val AVATAR = arrayOf(s_2.g.i("main", "main", null, true, null))

            fun map(reader: i2.o_2) = User(
                reader.j(FIELDS[0])!!,
                reader.b(FIELDS[1] as s_2.d_2)!!,
                reader.j(FIELDS[2])!!,
                reader.f(FIELDS[3]) { it.j(AVATAR[0]) ?: "" }?.ifEmpty { null }
            )
        }
    }

    data class PageInfo(val __typename: String, val endCursor: String?, val hasNextPage: Boolean) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            writer.f(FIELDS[1], endCursor)
            writer.c(FIELDS[2], hasNextPage)
        }

        companion object {
            private val FIELDS = arrayOf(
                s_2.g.i("__typename", "__typename", null, false, null),
                s_2.g.i("endCursor", "endCursor", null, true, null),
                s_2.g.a("hasNextPage", "hasNextPage", null, false, null)
            )

            fun map(reader: i2.o_2) = PageInfo(reader.j(FIELDS[0])!!, reader.j(FIELDS[1]), reader.i(FIELDS[2])!!)
        }
    }

    companion object {
        private val FIELDS = arrayOf(
            s_2.g.i("__typename", "__typename", null, false, null),
            s_2.g.g("list", "list", null, false, null),
            s_2.g.h("pageInfo", "pageInfo", null, true, null)
        )

        fun map(reader: i2.o_2) = CommentListFragment(
            reader.j(FIELDS[0])!!,
            reader.k(FIELDS[1]) { item -> item.b { Comment.map(it) } }!!.filterNotNull(),
            reader.f(FIELDS[2]) { PageInfo.map(it) }
        )
    }
}
