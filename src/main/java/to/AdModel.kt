package to

/** An ad row's content: picture, title and the colours of title, background and icon. */
data class AdModel(
    val imageUrl: String?,
    val title: String?,
    val titleColor: String,
    val backgroundColor: String,
    val iconColor: String
)
