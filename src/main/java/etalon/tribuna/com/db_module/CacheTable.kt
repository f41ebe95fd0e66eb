package etalon.tribuna.com.db_module

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The cache rows of one kind: each object is stored as JSON under its id. */
class CacheTable(val dao: CacheDao, val kind: String, val gson: Gson) {

    fun put(id: String, value: Any, time: Long = 0) = dao.insert(listOf(record(id, value, time)))

    fun <T : Any> putAll(values: List<T>, id: (T) -> String, time: (T) -> Long = { 0 }) =
        dao.insert(values.map { record(id(it), it, time(it)) })

    fun clear() = dao.clear(kind)

    fun remove(id: String) = dao.delete(kind, id)

    inline fun <reified T> get(id: String): T? = dao.get(kind, id)?.let { read<T>(it) }

    /** In the order they were written. */
    inline fun <reified T> getAll(): List<T> = dao.getAll(kind).map { read(it) }

    /** Up to limit objects older than before, newest first. */
    inline fun <reified T> getPage(before: Long, limit: Int): List<T> =
        dao.getPage(kind, before, limit).map { read(it) }

    inline fun <reified T> read(record: CacheRecord): T =
        gson.fromJson(record.json, object : TypeToken<T>() {}.type)

    private fun record(id: String, value: Any, time: Long) = CacheRecord(kind, id, gson.toJson(value), time)
}
