/*
 * Parses one JSON array holding every block kind through the Gson instance registered in Koin, so
 * that the app's own adapters pick each block's class. It then checks the classes of the
 * paragraph's inline elements, and how a tag's object is read with and without an object field.
 */
package etalon.sports.ru.news

import app.tag.model.*
import com.google.gson.Gson
import etalon.tribuna.com.enums.TagTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The article body's JSON blocks, inline elements and tags, read through the app's Gson. */
@RunWith(RobolectricTestRunner::class)
class ArticleBodyJsonTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun eachBlockKindBecomesItsBlock() {
        // This is Koin's Gson rather than a new Gson(), so the registered type adapters decide the
        // classes.
        val gson = GlobalContext.get().get<Gson>()
        // The expected classes are compared index by index. The dugout iframe becomes DugoutBlock
        // and the other iframe IframeBlock. A poll with an id becomes AdStrings and one without
        // becomes UnknownBlock. The unknown type and the null value both become UnknownBlock.
        val json = """[
            {"type":"iframe","raw":"","value":{"source":"https://dugout.com/v/1"}},
            {"type":"iframe","raw":"","value":{"source":"https://video.example/1","width":4}},
            {"type":"ad","raw":"","value":{"size":"LARGE"}},
            {"type":"image","raw":"","value":{"source":"a.png"}},
            {"type":"linked-image","raw":"","value":{"href":"h"}},
            {"type":"poll","raw":"","value":{"id":"p1"}},
            {"type":"poll","raw":"","value":{}},
            {"type":"instagram","raw":"","value":{"url":"u"}},
            {"type":"twitter","raw":"","value":{"id":"t"}},
            {"type":"youtube","raw":"","value":{"source":"y"}},
            {"type":"paragraph","raw":"","value":{"elements":[{"type":"link","raw":"","value":{"text":"x","href":"h"}},{"type":"text","raw":"","value":{"text":"y"}},{"type":"b","raw":"","value":{}}]}},
            {"type":"list","raw":"","value":{"items":[]}},
            {"type":"subtitle","raw":"","value":{"text":"s","level":2}},
            {"type":"other","raw":"","value":{}},
            {"type":"image","raw":"","value":null}]"""
        // value!! holds for every entry, so even an unknown type or a null value still gets a
        // non-null block.
        val blocks = gson.fromJson(json, Array<BlockBodyEntity>::class.java).map { it.value!!::class }
        assertEquals(listOf(DugoutBlock::class, IframeBlock::class, AdEntity::class, ImageBlock::class, LinkedImageBlock::class,
            AdStrings::class, UnknownBlock::class, InstagramBlock::class, TwitterBlock::class, YoutubeBlock::class,
            ParagraphBlock::class, ListBlock::class, SubtitleBlock::class, UnknownBlock::class, UnknownBlock::class), blocks)
        // Index 10 is the paragraph entry in the array above.
        val paragraph = gson.fromJson(json, Array<BlockBodyEntity>::class.java)[10].value as ParagraphBlock
        // The "b" element has no kind of its own and becomes UnknownInline.
        assertEquals(listOf(LinkInline::class, TextInline::class, UnknownInline::class), paragraph.elements.map { it.value!!::class })

        // The "object" field fills tagObject: type "team" maps to TEAM, and its value is read as
        // TagTeamEntity.
        val tag = gson.fromJson("""{"id":"1","title":"Club","object":{"type":"team","value":{"id":"t1","logo":{"url":"l"}}}}""", TagElement::class.java)
        assertEquals(TagTypeEnum.TEAM, tag.tagObject.type)
        assertEquals("l", (tag.tagObject.value as TagTeamEntity).logo.url)
        // With no object field, tagObject is still present, and its type is NONE.
        assertEquals(TagTypeEnum.NONE, gson.fromJson("""{"id":"2","title":"x"}""", TagElement::class.java).tagObject.type)
    }
}
