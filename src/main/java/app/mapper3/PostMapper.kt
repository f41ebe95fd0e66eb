/*
 * Converts news data in two steps. First, toPost turns a network body fragment into a NewsItem
 * entity, using the injected body, photo, tag, comment and user mappers for the nested parts.
 * Second, map turns a NewsItem into a PostModel by handing all five mappers to toPostModel.
 * toNewsModel and toNewsModels are the entry points for a single entity and for a list of
 * entities.
 */
package app.mapper3

import app.codec.NewsBodyFragment
import app.tag.model.CommentsEntity
import app.tag.model.NewsItem
import base.BaseMapper
import comment.CommentMapper
import model.PostModel
import app.mapping.UserFragmentMapper
import schema.UserReactionType
import enums.ReactionType

class PostMapper(
    private val photoMapper: PhotoMapper,
    private val tagMapper: TagMapper,
    private val bodyMapper: ContentElementMapper,
    private val commentMapper: CommentMapper,
    private val userMapper: UserFragmentMapper,
) : BaseMapper<NewsItem, PostModel>() {
    /**
     * A null fragment yields null. The title is trimmed and published is converted to Long. Image
     * lists, blocks, tags and comments are wrapped in new ArrayLists, and a missing tags list
     * becomes an empty list rather than null.
     */
    fun NewsBodyFragment?.toPost(): NewsItem? =
        this?.let { newsItem ->
            NewsItem(
                id = newsItem.id,
                title = newsItem.title.trim(),
                articleImages = ArrayList(bodyMapper.mapLinkedImages(newsItem.structuredDescription)),
                timestamp = newsItem.published.toLong(),
                commentCount = newsItem.commentsCount,
                photo = photoMapper.toPhoto(newsItem.photo),
                source = newsItem.source,
                authorProfile = newsItem.authorProfile
                    ?.takeIf { authorProfile -> authorProfile.fragments != null }
                    ?.let {
                        // The author profile is kept only when it has fragments that contain a
                        // user short-info fragment. In every other case authorProfile is null.
                        if (it.fragments?.userShortInfoFragment != null) {
                            userMapper.toEntity(it.fragments.userShortInfoFragment)
                        } else {
                            null
                        }
                    },
                tags = ArrayList(newsItem.tags?.map { tagMapper.toTag(it.fragments.tagShortInfoFragment) } ?: emptyList()),
                articleBlocks = ArrayList(bodyMapper.mapAdElements(newsItem.structuredBody)),
                commentsEntity = CommentsEntity(
                    commentList = ArrayList(
                        commentMapper.toComments(
                            topLevelComments = newsItem.topLevelComments?.fragments?.topLevelCommentsFragment,
                        )
                    )
                ),
                likeByUser = newsItem.isLikedByUser,
                canPersonalizeArticle = newsItem.canPersonalizeArticle,
                url = newsItem.url,
                canToggleComments = newsItem.canToggleComments,
                isCommentsVisible = newsItem.isCommentsVisible,
                likesCount = newsItem.likesCount,
                dislikesCount = newsItem.dislikesCount,
                videoUrl = newsItem.videoUrl,
                reactionType = when(newsItem.userReaction){
                    // Only LIKE and DISLIKE carry over. Any other reaction, including a null one,
                    // becomes NONE.
                    UserReactionType.DISLIKE -> ReactionType.DISLIKE
                    UserReactionType.LIKE -> ReactionType.LIKE
                    else -> ReactionType.NONE
                }
            )
        }

    /**
     * The !! turns map's nullable result into a non-null model, and it throws if map returns null.
     */
    fun toNewsModel(entity: NewsItem): PostModel = map(entity)!!

    fun toNewsModels(list: List<NewsItem>): List<PostModel> = mapList(list)

    /**
     * The extension above and this member both compile to a JVM method named toPost that takes a
     * NewsBodyFragment. This member is therefore renamed toPostOf on the JVM to avoid a signature
     * clash.
     */
    @JvmName("toPostOf")
    fun toPost(fragment: NewsBodyFragment?): NewsItem? = fragment.toPost()

    /**
     * A null post gives null. Otherwise every injected mapper is passed through to toPostModel,
     * which builds the model.
     */
    override fun map(post: NewsItem?): PostModel? = post?.toPostModel(photoMapper, tagMapper, bodyMapper, commentMapper, userMapper)
}
