/*
 * Gson-mapped result of creating a blog post, with an optional error.
 */
package blog.post

import com.google.gson.annotations.SerializedName

data class CreateBlogPostResponse(
    @SerializedName("isOK") val isOK: Boolean,
    @SerializedName("error") val error: BlogError?,
)
