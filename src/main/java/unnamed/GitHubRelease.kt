package unnamed

import com.google.gson.annotations.SerializedName

/**
 * GitHub Release API 响应
 */
data class GitHubRelease(
    @SerializedName("tag_name") val tagName: String,
    @SerializedName("name") val name: String,
    @SerializedName("body") val body: String?,
    @SerializedName("html_url") val htmlUrl: String,
    @SerializedName("published_at") val publishedAt: String?,
    @SerializedName("assets") val assets: List<Any>?
)
