package app.auth.facebook

import fragment.CommentListFragment
import type.CommentObjectClass
import type.CommentSort
import type.CustomType

/** A page of the comments on one object (a reply thread is the list of comments on a comment). */
data class CommentListQuery(
    val objectClass: CommentObjectClass,
    val objectId: String,
    val sort: g2.l_2<CommentSort>,
    val first: Int,
    val offset: g2.l_2<Int>,
    val after: g2.l_2<String>
) : g2.q_2<CommentListQuery.Data, CommentListQuery.Data, g2.o_2.c_2> {

    @Transient
    private val variables = object : g2.o_2.c_2() {
        override fun b() = i2.f_2 { writer ->
            writer.a("objectClass", objectClass.rawValue)
            writer.f("objectId", CustomType.ID, objectId)
            if (sort.defined) writer.a("sort", sort.value?.rawValue)
            writer.d("first", first)
            if (offset.defined) writer.d("offset", offset.value)
            if (after.defined) writer.a("after", after.value)
        }

        override fun c(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("objectClass", objectClass)
            put("objectId", objectId)
            if (sort.defined) put("sort", sort.value)
            put("first", first)
            if (offset.defined) put("offset", offset.value)
            if (after.defined) put("after", after.value)
        }
    }

    override fun e() = "CommentList"

    override fun b() = QUERY_DOCUMENT

    override fun d(data: Data) = data

    override fun a(): i2.m_2<Data> = i2.m_2 { reader -> Data.map(reader) }

    override fun name(): g2.p_2 = OPERATION_NAME

    override fun c(persistedQuery: Boolean, includeQueryDocument: Boolean, scalarTypeAdapters: g2.u_2) =
        i2.h_2.a(this, persistedQuery, includeQueryDocument, scalarTypeAdapters)

    override fun f(): g2.o_2.c_2 = variables

    data class Comments(val __typename: String, val commentListFragment: CommentListFragment) {
        fun marshaller() = i2.n_2 { writer ->
            writer.f(FIELDS[0], __typename)
            writer.d(commentListFragment.marshaller())
        }

        companion object {
            private val FIELDS = arrayOf(
                g2.s_2.g.i("__typename", "__typename", null, false, null),
                g2.s_2.g.e("__typename", "__typename", null)
            )

            fun map(reader: i2.o_2) = Comments(
                reader.j(FIELDS[0])!!,
                reader.e(FIELDS[1]) { CommentListFragment.map(it.real) }!!
            )
        }
    }

    data class Data(val comments: Comments) : g2.o_2.b_2 {
        override fun a() = i2.n_2 { writer -> writer.i(FIELDS[0], comments.marshaller()) }

        companion object {
            private val FIELDS = arrayOf(g2.s_2.g.h("comments", "comments", null, false, null))

            fun map(reader: i2.o_2) = Data(reader.f(FIELDS[0]) { Comments.map(it) }!!)
        }
    }

    companion object {
        private val QUERY_DOCUMENT: String = i2.k_2.a(
            "query CommentList(\$objectClass: CommentObjectClass!, \$objectId: ID!, \$sort: CommentSort, \$first: Int!, \$offset: Int, \$after: String) {\n" +
                "  comments(objectClass: \$objectClass, objectId: \$objectId, sort: \$sort, first: \$first, offset: \$offset, after: \$after) {\n" +
                "    __typename\n" +
                "    ...CommentListFragment\n" +
                "  }\n" +
                "}\n" +
                "fragment CommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment CommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  parentObject {\n    __typename\n    ... on NewsMin {\n      id\n      title\n    }\n    ... on BlogPost {\n      id\n      title\n      description: generatedDescription\n    }\n    ... on ChatroomMin {\n      title\n    }\n  }\n  user {\n    __typename\n    ...UserFragment\n  }\n  userReaction\n  isEdited\n  isDeleted\n  threadCommentsCount\n  threadId\n  parentComment {\n    __typename\n    id\n  }\n  childThread(limit: 1, sort: BEST) {\n    __typename\n    ...ChildCommentListFragment\n  }\n}\nfragment UserFragment on User {\n  __typename\n  id\n  name\n  avatar {\n    __typename\n    main\n  }\n  roles {\n    __typename\n    ID\n  }\n  daysRegistered\n  banned {\n    __typename\n    type\n    value {\n      __typename\n      ... on TemporaryUserBan {\n        until\n      }\n      ... on PermanentUserBan {\n        type\n      }\n    }\n  }\n  bio\n  rating {\n    __typename\n    rating\n    position\n  }\n  location {\n    __typename\n    ... UserLocationFragment\n  }\n}\nfragment UserLocationFragment on UserLocation {\n  __typename\n  country {\n    __typename\n    ... CountryFragment\n  }\n  city\n}\nfragment CountryFragment on statCountry {\n  __typename\n  name\n  code\n  iso2\n  actual\n  picture(productType: TRIBUNA, format: PNG) {\n    __typename\n    main\n    metaInfo {\n      __typename\n      width\n      height\n      size\n    }\n  }\n}\nfragment ChildCommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...ChildCommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}\nfragment ChildCommentFragment on Comment {\n  __typename\n  id\n  objectId\n  objectClass\n  ctime\n  text\n  likesCount\n  user {\n    __typename\n    ...UserFragment\n  }\n  parentComment {\n    __typename\n    id\n  }\n  threadId\n  userReaction\n  isEdited\n  isDeleted\n}\nfragment CommentListPageInfo on PaginationByCursor {\n  __typename\n  endCursor\n  hasNextPage\n}"
        )

        private val OPERATION_NAME: g2.p_2 = object : g2.p_2 {
            override fun name() = "CommentList"
        }
    }
}
