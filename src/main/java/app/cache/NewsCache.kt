package app.cache

import app.tag.model.NewsItem
import app.tag.model.NewsTag
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single

/** The news feeds kept in the local cache, one per tag. */
interface NewsCache {
    fun saveNews(newsList: List<NewsItem>, tag: NewsTag = NewsTag.GENERAL)
    /** Up to take items of the tag published before timestamp (seconds), newest first. */
    fun getNewsList(timestamp: Long, take: Int, tag: NewsTag): Single<List<NewsItem>>
    fun getNewsById(id: String): List<NewsItem>
    fun getNewsListByTag(id: String): List<NewsItem>
    fun saveNewsItem(newsItem: NewsItem)
    fun save(newsList: List<NewsItem>)
}

class NewsCacheImpl(dao: CacheTable) : NewsCache {

    private val tables = NewsTag.values().associateWith { CacheTable(dao.dao, dao.kind + ":" + it.name, dao.gson) }

    override fun saveNews(newsList: List<NewsItem>, tag: NewsTag) =
        tables.getValue(tag).putAll(newsList, { it.id }, { it.timestamp })

    override fun getNewsList(timestamp: Long, take: Int, tag: NewsTag): Single<List<NewsItem>> =
        Single.fromCallable { tables.getValue(tag).getPage<NewsItem>(timestamp, take) }

    override fun getNewsById(id: String): List<NewsItem> = tables.values.mapNotNull { it.get<NewsItem>(id) }

    override fun getNewsListByTag(id: String): List<NewsItem> = getNewsById(id)

    override fun saveNewsItem(newsItem: NewsItem) = saveNews(listOf(newsItem))

    override fun save(newsList: List<NewsItem>) = saveNews(newsList)
}
