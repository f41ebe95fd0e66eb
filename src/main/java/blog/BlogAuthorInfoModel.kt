/*
 * Holds the author, publish time and publication status shown for one blog post.
 */
package blog

import etalon.sports.ru.user.domain.model.UserModel

data class BlogAuthorInfoModel(
    val blogPostId: String,
    val publishTime: Long,
    val status: domain.PublicationStatus,
    val userModel: UserModel
)
