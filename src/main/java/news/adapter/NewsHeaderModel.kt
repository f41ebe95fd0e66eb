package news.adapter

/** The article's header row: its title and date (seconds). */
data class NewsHeaderModel(val title: String, val date: Long)
