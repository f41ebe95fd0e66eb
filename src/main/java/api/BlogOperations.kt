/*
 * Apollo operations for blogs, each built on DocumentQuery or DocumentMutation with its GraphQL
 * document given as a string: one page of all posts, one post by id, posts of given users, posts
 * of the signed-in user, and deleting a post. Every query spreads BlogPostFragment, whose
 * definition is appended to each document together with the UserShortInfoFragment and PollFragment
 * definitions it uses. Responses are read in the order Data.map, then the nested objects, then
 * BlogPostList.map, BlogPostEntry.map and BlogPostFragment.map. Each marshaller writes the same
 * fields back in the same shape.
 */
package api

import app.apollo.DocumentMutation
import app.apollo.DocumentQuery
import app.codec.PollFragment
import app.codec.UserShortInfoFragment
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// The blog operations that blog/BlogsRepository sends (its vote is the news area's VotePollMutation).

/** A blog post's fields that the app reads: its author, whether it is published or a draft, its lead text, rating and poll. */
data class BlogPostFragment(val __typename: String, val id: String, val title: String?, val published: Long,
                            val status: String?, val author: UserShortInfoFragment?, val description: String?,
                            val rating: Int?, val poll: PollFragment?) {
    /**
     * Writes the fields in FIELDS order. status is written as a plain string, the same text that
     * map reads back.
     */
    fun marshaller() = ResponseFieldMarshaller { w ->
        w.writeString(FIELDS[0], __typename); w.writeString(FIELDS[1], id); w.writeString(FIELDS[2], title)
        w.writeLong(FIELDS[3], published); w.writeString(FIELDS[4], status); w.writeObject(FIELDS[5], author?.marshaller())
        w.writeString(FIELDS[6], description); w.writeInt(FIELDS[7], rating); w.writeObject(FIELDS[8], poll?.marshaller())
    }

    companion object {
        /**
         * The selection must match FIELDS; the document's generatedDescription field is read into
         * description.
         */
        const val FRAGMENT_DEFINITION = "fragment BlogPostFragment on BlogPost { __typename id title published status author { __typename ...UserShortInfoFragment } " +
            "generatedDescription rating poll { __typename ...PollFragment } }\n" + UserShortInfoFragment.FRAGMENT_DEFINITION + "\n" + PollFragment.FRAGMENT_DEFINITION
        /**
         * Only __typename, id and published are declared non-null, and map unwraps exactly those
         * three with !!.
         */
        private val FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("id", "id", null, false, null),
            ResponseField.forString("title", "title", null, true, null),
            ResponseField.forLong("published", "published", null, false, null),
            ResponseField.forEnum("status", "status", null, true, null),
            ResponseField.forObject("author", "author", null, true, null),
            ResponseField.forString("generatedDescription", "generatedDescription", null, true, null),
            ResponseField.forInt("rating", "rating", null, true, null),
            ResponseField.forObject("poll", "poll", null, true, null))

        /**
         * Reads by index into FIELDS, so the constructor arguments and the FIELDS order must stay
         * in step. author and poll are read by their own fragments' readers.
         */
        fun map(r: ResponseReader) = BlogPostFragment(r.readString(FIELDS[0])!!, r.readString(FIELDS[1])!!, r.readString(FIELDS[2]),
            r.readLong(FIELDS[3])!!, r.readString(FIELDS[4]), r.readObject(FIELDS[5]) { UserShortInfoFragment.map(it) },
            r.readString(FIELDS[6]), r.readInt(FIELDS[7]), r.readObject(FIELDS[8]) { PollFragment.read(it) })
    }
}

/** An object that is a blog post: its BlogPostFragment. */
data class BlogPostEntry(val fragments: Fragments) {
    data class Fragments(val blogPostFragment: BlogPostFragment)

    fun marshaller() = fragments.blogPostFragment.marshaller()

    companion object {
        /**
         * A fragment field: readFragment hands the same object's reader to BlogPostFragment.map,
         * so a post's fields sit directly on the edge object, not under a key of their own.
         */
        private val FRAGMENT = ResponseField.forFragment("__typename", "__typename", null)
        /**
         * The !! requires every edge to yield a BlogPostFragment.
         */
        fun map(r: ResponseReader) = BlogPostEntry(Fragments(r.readFragment(FRAGMENT) { BlogPostFragment.map(it) }!!))
    }
}

/** A list of blog posts (`posts` or `items`: { edges { ...BlogPostFragment } }). */
data class BlogPostList(val edges: List<BlogPostEntry>?) {
    /**
     * Writes edges as a list of objects; when edges is null, nothing is written inside the list.
     */
    fun marshaller() = ResponseFieldMarshaller { w -> w.writeList(EDGES, edges) { items, writer -> items?.forEach { writer.writeObject(it.marshaller()) } } }

    companion object {
        private val EDGES = ResponseField.forList("edges", "edges", null, true, null)
        /**
         * Null entries are dropped, so the list can be shorter than the response's array. A
         * missing edges field gives null, not an empty list.
         */
        fun map(r: ResponseReader) = BlogPostList(r.readList(EDGES) { item -> item.readObject { BlogPostEntry.map(it) } }?.filterNotNull())
    }
}

/**
 * A nullable object field whose response name is its field name, with optional arguments.
 */
private fun objectField(name: String, args: Map<String, Any>? = null) = ResponseField.forObject(name, name, args, true, null)
/**
 * The argument form that points at an operation variable; for example, page becomes {kind:
 * Variable, variableName: page}.
 */
private fun variable(name: String) = mapOf("kind" to "Variable", "variableName" to name)

/**
 * One page of all blog posts; page and pageSize are sent as variables.
 */
class BlogsListQuery(page: Int, pageSize: Int) : DocumentQuery<BlogsListQuery.Data>(
    "query BlogsList(\$page: Int!, \$pageSize: Int!) { blogs { items(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    "BlogsList", mapOf("page" to page, "pageSize" to pageSize)) {
    override fun read(reader: ResponseReader) = Data.map(reader)
    data class Blogs(val items: BlogPostList?)
    data class Data(val blogs: Blogs?) : Operation.Data {
        // A null blogs writes a null object. Otherwise it writes blogs { items } nested as in the
        // document.
        override fun marshaller() = ResponseFieldMarshaller { w ->
            w.writeObject(BLOGS, blogs?.let { b -> ResponseFieldMarshaller { it.writeObject(ITEMS, b.items?.marshaller()) } })
        }
        companion object {
            private val BLOGS = objectField("blogs")
            /**
             * The items field's arguments, given as references to the page and pageSize variables,
             * as in the document.
             */
            private val ITEMS = objectField("items", mapOf("page" to variable("page"), "pageSize" to variable("pageSize")))
            fun map(r: ResponseReader) = Data(r.readObject(BLOGS) { b -> Blogs(b.readObject(ITEMS) { BlogPostList.map(it) }) })
        }
    }
}

/**
 * One post by id; blogs.blogPost is null when the response holds no post.
 */
class GetBlogPostQuery(id: String) : DocumentQuery<GetBlogPostQuery.Data>(
    "query GetBlogPost(\$id: ID!) { blogs { blogPost(id: \$id) { __typename ...BlogPostFragment } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    "GetBlogPost", mapOf("id" to id)) {
    override fun read(reader: ResponseReader) = Data.map(reader)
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
        /**
         * Shared by both user queries: the posts field with page and pageSize arguments, read
         * under user or currentUser.
         */
        val POSTS = objectField("posts", mapOf("page" to variable("page"), "pageSize" to variable("pageSize")))
        fun map(r: ResponseReader) = UserPosts(r.readObject(POSTS) { BlogPostList.map(it) })
        /**
         * Takes the value as an argument so it can be passed to let as UserPosts::marshaller.
         */
        fun marshaller(user: UserPosts) = ResponseFieldMarshaller { it.writeObject(POSTS, user.posts?.marshaller()) }
    }
}

/**
 * Posts of the users given by ids. ids is unwrapped with .value before DocumentOperation filters
 * its values, so an absent Input is kept and sent as a null variable instead of being left out.
 */
class UserBlogPostsQuery(ids: Input<List<String>>, page: Int, pageSize: Int) : DocumentQuery<UserBlogPostsQuery.Data>(
    "query UserBlogPosts(\$ids: [ID!], \$page: Int!, \$pageSize: Int!) { user(ids: \$ids) { posts(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    "UserBlogPosts", mapOf("ids" to ids.value, "page" to page, "pageSize" to pageSize)) {
    override fun read(reader: ResponseReader) = Data.map(reader)
    data class Data(val user: UserPosts?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(USER, user?.let(UserPosts::marshaller)) }
        companion object {
            private val USER = objectField("user", mapOf("ids" to variable("ids")))
            fun map(r: ResponseReader) = Data(r.readObject(USER) { UserPosts.map(it) })
        }
    }
}

/**
 * The signed-in user's posts: the same posts selection, read under currentUser, which takes no
 * arguments.
 */
class CurrentUserBlogPostsQuery(page: Int, pageSize: Int) : DocumentQuery<CurrentUserBlogPostsQuery.Data>(
    "query CurrentUserBlogPosts(\$page: Int!, \$pageSize: Int!) { currentUser { posts(page: \$page, pageSize: \$pageSize) { edges { __typename ...BlogPostFragment } } } }\n${BlogPostFragment.FRAGMENT_DEFINITION}",
    "CurrentUserBlogPosts", mapOf("page" to page, "pageSize" to pageSize)) {
    override fun read(reader: ResponseReader) = Data.map(reader)
    data class Data(val currentUser: UserPosts?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeObject(USER, currentUser?.let(UserPosts::marshaller)) }
        companion object {
            private val USER = objectField("currentUser")
            fun map(r: ResponseReader) = Data(r.readObject(USER) { UserPosts.map(it) })
        }
    }
}

/**
 * Deletes a post by id. The answer is deletePost's boolean, or null when the response has none.
 */
class DeleteBlogPostMutation(id: String) : DocumentMutation<DeleteBlogPostMutation.Data>(
    "mutation DeleteBlogPost(\$id: ID!) { deletePost(id: \$id) }",
    "DeleteBlogPost", mapOf("id" to id)) {
    override fun read(reader: ResponseReader) = Data.map(reader)
    data class Data(val deletePost: Boolean?) : Operation.Data {
        override fun marshaller() = ResponseFieldMarshaller { it.writeBoolean(FIELD, deletePost) }
        companion object {
            /**
             * The field's id argument points at the operation's id variable.
             */
            private val FIELD = ResponseField.forBoolean("deletePost", "deletePost", mapOf("id" to variable("id")), true, null)
            fun map(r: ResponseReader) = Data(r.readBoolean(FIELD))
        }
    }
}
