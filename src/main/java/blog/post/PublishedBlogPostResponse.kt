/*
 * Gson-mapped reply for a published post: success flag, status and article ID.
 */
package blog.post

import com.google.gson.annotations.SerializedName

data class PublishedBlogPostResponse(
    @SerializedName("isOK") val isOK: Boolean,
    @SerializedName("postStatus") val postStatus: String,
    @SerializedName("articleID") val articleID: String
)
