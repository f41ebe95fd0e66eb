package app.cache

import app.tag.model.Block
import app.tag.model.BlockBodyEntity
import app.tag.model.NewsItem
import app.tag.model.NewsTag
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import etalon.tribuna.com.db_module.CacheTable
import io.reactivex.Single
import java.lang.reflect.Type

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

    // The app's Gson reads a body block in the server's format (EmbedDeserializer); the cache keeps each block's class beside it.
    private val gson = dao.gson.newBuilder().registerTypeAdapter(BlockBodyEntity::class.java, BlockWithClass).create()

    private val tables = NewsTag.values().associateWith { CacheTable(dao.dao, dao.kind + ":" + it.name, gson) }

    override fun saveNews(newsList: List<NewsItem>, tag: NewsTag) =
        tables.getValue(tag).putAll(newsList, { it.id }, { it.timestamp })

    override fun getNewsList(timestamp: Long, take: Int, tag: NewsTag): Single<List<NewsItem>> =
        Single.fromCallable { tables.getValue(tag).getPage<NewsItem>(timestamp, take) }

    override fun getNewsById(id: String): List<NewsItem> = tables.values.mapNotNull { it.get<NewsItem>(id) }

    override fun getNewsListByTag(id: String): List<NewsItem> = getNewsById(id)

    override fun saveNewsItem(newsItem: NewsItem) = saveNews(listOf(newsItem))

    override fun save(newsList: List<NewsItem>) = saveNews(newsList)
}

/** A body block as the cache writes it: its type, raw text, value and the value's class, which reads it back as it was. */
private object BlockWithClass : JsonSerializer<BlockBodyEntity>, JsonDeserializer<BlockBodyEntity> {

    override fun serialize(src: BlockBodyEntity, typeOfSrc: Type, context: JsonSerializationContext) = JsonObject().apply {
        addProperty("type", src.name)
        addProperty("raw", src.raw)
        src.value?.let { addProperty("class", it.javaClass.name); add("value", context.serialize(it)) }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) = with(json.asJsonObject) {
        BlockBodyEntity(get("type")?.asString, get("raw")?.asString, get("class")?.let { context.deserialize<Block>(get("value"), Class.forName(it.asString)) })
    }
}
