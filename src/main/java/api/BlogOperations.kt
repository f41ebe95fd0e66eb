package api

import app.apollo.Mutation
import app.apollo.Query
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// The blog operations that blog/BlogsRepository sends (VoteMutation waits for the news area's PollFragment).

/** A blog post's fields that the app reads. */
data class BlogPostFragment(val __typename: String, val id: String, val title: String?, val published: Long) {
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id); w.writeString(FIELDS[2], title)
        w.writeInt(FIELDS[3], published.toInt())
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment BlogPostFragment on BlogPost { __typename id title published }"
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forLong("published", "published", null, false, null))

        fun map(r: ResponseReader) = BlogPostFragment(r.readString(FIELDS[0])!!, r.readString(FIELDS[1])!!, r.readString(FIELDS[2]), r.readLong(FIELDS[3])!!)
    }
}

/** An object that is a blog post: its BlogPostFragment. */
data class BlogPostEntry(val fragments: Fragments) {
    data class Fragments(val blogPostFragment: BlogPostFragment)

    fun marshaller() = fragments.blogPostFragment.marshaller()

    companion object {
        private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
        fun map(r: ResponseReader) = BlogPostEntry(Fragments(r.readFragment(FRAGMENT) { BlogPostFragment.map(it) }!!))
    }
}

/** A list of blog posts (`posts` or `items`: { edges { ...BlogPostFragment } }). */
data class BlogPostList(val edges: List<BlogPostEntry>?) {
    fun marshaller() = ResponseFieldMarshaller { w -> w.writeList(EDGES, edges) { items, writer -> items?.forEach { writer.writeObject(it.marshaller()) } } }

    companion object {
        private val EDGES = ResponseField.forList("edges", "edges", null, true, null)
        fun map(r: ResponseReader) = BlogPostList(r.readList(EDGES) { item -> item.readObject { BlogPostEntry.map(it) } }?.filterNotNull())
    }
}

private fun objectField(name: String, args: Map<String, Any>? = null) = ResponseField.forObject(name, name, args, true, null)
private fun variable(name: String) = mapOf("kind" to "Variable", "variableName" to name)

/** A blog operation: its document, variables (Int, String or list of String) and data reader. */
abstract class BlogOperation<D : Operation.Data>(
    private val operationName: String,
    private val document: String,
    private val values: Map<String, Any?>,
    private val reader: (ResponseReader) -> D,
) : Operation<D, D, Operation.Variables> {
    override fun queryDocument() = document
    override fun operationId() = operationName
    private val name = object : OperationName { override fun name() = operationName }
    override fun name() = name
    override fun responseFieldMapper() = ResponseFieldMapper { reader(it) }
    override fun wrapData(data: D?): D? = data
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables() = object : Operation.Variables() {
        override fun valueMap() = values
        override fun marshaller() = InputFieldMarshaller.invoke { w ->
            values.forEach { (name, value) ->
                when (value) {
                    is Int -> w.writeInt(name, value)
                    is List<*> -> w.writeList(name) { list -> value.forEach { list.writeString(it as String) } }
                    else -> w.writeString(name, value as String?)
                }
            }
        }
    }
}

class BlogsListQuery(page: Int, pageSize: Int) : BlogOperation<BlogsListQuery.Data>("BlogsList",
    "query BlogsList(\$page: Int!, \$pageSize: Int!) { blogs { items(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    mapOf("page" to page, "pageSize" to pageSize), Data::map), Query<BlogsListQuery.Data, BlogsListQuery.Data, Operation.Variables> {
    data class Blogs(val items: BlogPostList?)
    data class Data(val blogs: Blogs?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(BLOGS, blogs?.let { b -> ResponseFieldMarshaller { it.writeObject(ITEMS, b.items?.marshaller()) } })
        }
        companion object {
            private val BLOGS = objectField("blogs")
            private val ITEMS = objectField("items", mapOf("page" to variable("page"), "pageSize" to variable("pageSize")))
            fun map(r: ResponseReader) = Data(r.readObject(BLOGS) { b -> Blogs(b.readObject(ITEMS) { BlogPostList.map(it) }) })
        }
    }
}

class GetBlogPostQuery(id: String) : BlogOperation<GetBlogPostQuery.Data>("GetBlogPost",
    "query GetBlogPost(\$id: ID!) { blogs { blogPost(id: \$id) { __typename ...BlogPostFragment } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    mapOf("id" to id), Data::map), Query<GetBlogPostQuery.Data, GetBlogPostQuery.Data, Operation.Variables> {
    data class Blogs(val blogPost: BlogPostEntry?)
    data class Data(val blogs: Blogs?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(BLOGS, blogs?.let { b -> ResponseFieldMarshaller { it.writeObject(POST, b.blogPost?.marshaller()) } })
        }
        companion object {
            private val BLOGS = objectField("blogs")
            private val POST = objectField("blogPost", mapOf("id" to variable("id")))
            fun map(r: ResponseReader) = Data(r.readObject(BLOGS) { b -> Blogs(b.readObject(POST) { BlogPostEntry.map(it) }) })
        }
    }
}

/** A user's (or the signed-in user's) posts: [field] { posts(page, pageSize) { edges } }. */
data class UserPosts(val posts: BlogPostList?) {
    companion object {
        val POSTS = objectField("posts", mapOf("page" to variable("page"), "pageSize" to variable("pageSize")))
        fun map(r: ResponseReader) = UserPosts(r.readObject(POSTS) { BlogPostList.map(it) })
        fun marshaller(user: UserPosts) = ResponseFieldMarshaller { it.writeObject(POSTS, user.posts?.marshaller()) }
    }
}

class UserBlogPostsQuery(ids: Input<List<String>>, page: Int, pageSize: Int) : BlogOperation<UserBlogPostsQuery.Data>("UserBlogPosts",
    "query UserBlogPosts(\$ids: [ID!], \$page: Int!, \$pageSize: Int!) { user(ids: \$ids) { posts(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    mapOf("ids" to ids.value, "page" to page, "pageSize" to pageSize), Data::map), Query<UserBlogPostsQuery.Data, UserBlogPostsQuery.Data, Operation.Variables> {
    data class Data(val user: UserPosts?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(USER, user?.let(UserPosts::marshaller)) }
        companion object {
            private val USER = objectField("user", mapOf("ids" to variable("ids")))
            fun map(r: ResponseReader) = Data(r.readObject(USER) { UserPosts.map(it) })
        }
    }
}

class CurrentUserBlogPostsQuery(page: Int, pageSize: Int) : BlogOperation<CurrentUserBlogPostsQuery.Data>("CurrentUserBlogPosts",
    "query CurrentUserBlogPosts(\$page: Int!, \$pageSize: Int!) { currentUser { posts(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    mapOf("page" to page, "pageSize" to pageSize), Data::map), Query<CurrentUserBlogPostsQuery.Data, CurrentUserBlogPostsQuery.Data, Operation.Variables> {
    data class Data(val currentUser: UserPosts?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(USER, currentUser?.let(UserPosts::marshaller)) }
        companion object {
            private val USER = objectField("currentUser")
            fun map(r: ResponseReader) = Data(r.readObject(USER) { UserPosts.map(it) })
        }
    }
}

class DeleteBlogPostMutation(id: String) : BlogOperation<DeleteBlogPostMutation.Data>("DeleteBlogPost",
    "mutation DeleteBlogPost(\$id: ID!) { deletePost(id: \$id) }",
    mapOf("id" to id), Data::map), Mutation<DeleteBlogPostMutation.Data, DeleteBlogPostMutation.Data, Operation.Variables> {
    data class Data(val deletePost: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELD, deletePost) }
        companion object {
            private val FIELD = ResponseField.forBoolean("deletePost", "deletePost", mapOf("id" to variable("id")), true, null)
            fun map(r: ResponseReader) = Data(r.readBoolean(FIELD))
        }
    }
}

/** A poll's fields that a vote answers: its id and each option's votes. */
data class PollFragment(val __typename: String, val id: String, val options: List<Option>?) {
    data class Option(val id: String, val votes: Int)

    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id)
        w.writeList(FIELDS[2], options) { items, writer ->
            items?.forEach { o -> writer.writeObject(ResponseFieldMarshaller { it.writeString(OPTION[0], o.id); it.writeInt(OPTION[1], o.votes) }) }
        }
    }

    companion object {
        const val FRAGMENT_DEFINITION = "fragment PollFragment on Poll { __typename id options { id votes } }"
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forList("options", "options", null, true, null))
        private val OPTION = arrayOf(ResponseField.forString("id", "id", null, false, null), ResponseField.forInt("votes", "votes", null, false, null))

        fun map(r: ResponseReader) = PollFragment(r.readString(FIELDS[0])!!, r.readString(FIELDS[1])!!,
            r.readList(FIELDS[2]) { item -> item.readObject { Option(it.readString(OPTION[0])!!, it.readInt(OPTION[1])!!) } }?.filterNotNull())
    }
}

class VoteMutation(pollId: String, optionId: String) : BlogOperation<VoteMutation.Data>("Vote",
    "mutation Vote(\$pollId: ID!, \$optionId: ID!) { vote(pollId: \$pollId, optionId: \$optionId) { __typename ...PollFragment } }\n${PollFragment.FRAGMENT_DEFINITION}",
    mapOf("pollId" to pollId, "optionId" to optionId), Data::map), Mutation<VoteMutation.Data, VoteMutation.Data, Operation.Variables> {
    data class Vote(val fragments: Fragments) {
        data class Fragments(val pollFragment: PollFragment)
    }
    data class Data(val vote: Vote?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(VOTE, vote?.fragments?.pollFragment?.marshaller()) }
        companion object {
            private val VOTE = ResponseField.forObject("vote", "vote", mapOf("pollId" to variable("pollId"), "optionId" to variable("optionId")), true, null)
            private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
            fun map(r: ResponseReader) = Data(r.readObject(VOTE) { v -> Vote(Vote.Fragments(v.readFragment(FRAGMENT) { PollFragment.map(it) }!!)) })
        }
    }
}
