package model

import domain.PublicationStatus
import etalon.sports.ru.user.domain.model.UserModel

/** A blog post as its screens show it: the title, the publish date in seconds, its status and author. */
data class BlogPostModel(val id: String, val title: String?, val publishDate: Long, val status: PublicationStatus, val author: UserModel?)
