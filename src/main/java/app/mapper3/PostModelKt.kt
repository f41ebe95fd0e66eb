package app.mapper3

import app.mapping.UserFragmentMapper
import app.tag.model.NewsItem
import comment.CommentMapper
import model.PostModel

/** The news item with its author, tags, lead and body blocks mapped for the screens. */
fun NewsItem.toPostModel(
    photoMapper: PhotoMapper,
    tagMapper: TagMapper,
    bodyMapper: ContentElementMapper,
    commentMapper: CommentMapper,
    userMapper: UserFragmentMapper,
): PostModel = PostModel(
    id = id,
    title = title,
    date = timestamp,
    photo = photo,
    source = source,
    url = url,
    author = userMapper.convert(authorProfile),
    tags = tagMapper.mapList(tags),
    structuredDescription = bodyMapper.mapList(articleImages),
    blocks = bodyMapper.mapList(articleBlocks),
    commentCount = commentCount,
    isCommentsVisible = isCommentsVisible,
    videoUrl = videoUrl,
    reactCount = likesCount,
    reaction = reactionType,
)
