package news.adapter

import model.PostModel

/** The article's post row: its reactions, comments and share. */
data class NewsStatusModel(val news: PostModel)

/** The reaction panel at an article's end: its reactions and comments. */
data class PostReactionPanelModel(val news: PostModel)

/** An empty row that keeps space in the article. */
object SpacerModel
