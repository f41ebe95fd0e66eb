/*
 * Robolectric tests of the blog post screen and its author menu, run against a local GraphQL
 * server. Each test signs in, opens a screen, fires menu or poll actions, and then waits for the
 * result to show up in the server's live JSON store (complaints, reactions, bans, polls), in
 * preferences or in the local cache. Because the network replies come asynchronously, every check
 * that depends on one is preceded by a waitFor on the same condition. menuOf reaches the header's
 * popup menu through reflection, so the actions run without the popup being shown.
 */
package etalon.sports.ru.blogs

import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.base.Navigator
import etalon.sports.ru.MainActivity
import etalon.sports.ru.R
import etalon.sports.ru.auth.waitFor
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import etalon.sports.ru.team.open
import etalon.sports.ru.team.tap
import etalon.sports.ru.team.texts
import etalon.sports.ru.team.views
import local.BlogsLocalDataSource
import poll.PollView
import storage.MainPreferences
import kotlin.concurrent.thread
import ads.AdsListAdapter
import model.BlogPostModel
import enums.ReactionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The blog post screen: the post by its id with its author header, its body and poll; the author's menu complains, rates,
 * bans (a moderator) and deletes (a deleted post closes the screen and leaves the cache); a post's poll votes in the feed
 * and on the post screen.
 */
@RunWith(RobolectricTestRunner::class)
class BlogPostTest {

    /**
     * Clears the app's global Koin context after each test.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Clicking More makes the header build its popup. The lazy delegate field
     * "optionsMenu$delegate" is then read reflectively to get its Menu. This depends on the header
     * keeping a by-lazy property named optionsMenu; the cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun menuOf(header: RecyclerView.ViewHolder): Menu {
        header.itemView.findViewById<View>(R.id.imgMore).performClick()
        return (header.javaClass.getDeclaredField("optionsMenu\$delegate").apply { isAccessible = true }.get(header) as Lazy<PopupMenu>).value.menu
    }

    @Test
    fun thePostScreenShowsTheBodyItsMenuComplainsRatesBansAndDeletesTheAuthorOpensTheirPostsAnUnknownPostItsError() {
        val server = startServer()
        signIn()
        val navigator = GlobalContext.get().get<Navigator>()
        // The lambda passed with the intent checks the screen's texts for post b2's body line.
        val activity = open(navigator.getBlogPostIntent("b2")) { "Three points on the road" in it }
        // dropWhile skips everything before the title, and take(3) then yields the title, the date
        // as the app's formatDate renders it, and the body.
        assertEquals(listOf("Away day", formatDate(1700000400), "Three points on the road"),
            texts(activity).dropWhile { it != "Away day" }.take(3))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The header is the first row's view holder.
        val header = list.getChildViewHolder(list.getChildAt(0))
        assertEquals("Bob", header.itemView.findViewById<TextView>(R.id.txtAuthorName).text.toString())
        // The draft label is not shown for this post.
        assertFalse(header.itemView.findViewById<View>(R.id.txtDraft).isShown)

        // The signed-in user (u1) is a moderator: the author's menu offers the shadow and the temporary ban, which the server records.
        waitFor { menuOf(header).findItem(R.id.menuBan).isVisible }
        // The menu is fetched again after the wait; each menuOf call clicks More once more.
        val menu = menuOf(header)
        // Edit stays hidden because the signed-in user is not the post's author.
        assertTrue(menu.findItem(R.id.menuBan).isVisible && menu.findItem(R.id.menuTemporaryBan).isVisible && menu.findItem(R.id.menuRemove).isVisible && !menu.findItem(R.id.menuEdit).isVisible)
        // The server's live store, so the mutations below appear in its arrays.
        val query = server.store.root.getAsJsonObject("query")
        menu.performIdentifierAction(R.id.menuComplaint, 0)
        waitFor { query.getAsJsonArray("complaints").size() == 1 }
        assertEquals(1, query.getAsJsonArray("complaints").size())
        menu.performIdentifierAction(R.id.menuLike, 0)
        // The reaction is looked up before the wait, which rereads this same object; the test
        // therefore relies on the server updating the entry in place.
        val reaction = query.getAsJsonArray("reactions").map { it.asJsonObject }.first { it.get("objectId").asString == "b2" }
        waitFor { !reaction.get("userReaction").isJsonNull }
        assertEquals("LIKE", reaction.get("userReaction").asString)
        // Both bans are fired before a single wait, and they are compared as a set because the
        // order in which they arrive is not fixed.
        menu.performIdentifierAction(R.id.menuBan, 0)
        menu.performIdentifierAction(R.id.menuTemporaryBan, 0)
        val bans = query.getAsJsonArray("bans")
        waitFor { bans.size() == 2 }
        assertEquals(setOf("u2 shadow", "u2 temporary"), bans.map { it.asJsonObject.run { get("userId").asString + " " + get("type").asString } }.toSet())

        // The author opens their posts, once the like's answer has reached the rows (it shows them again).
        waitFor { (list.adapter as AdsListAdapter).items.orEmpty().filterIsInstance<BlogPostModel>().single().reaction == ReactionType.LIKE }
        // Row 0 is the header, whose author name opens the author's post list.
        tap(list.getChildAt(0).findViewById(R.id.txtAuthorName))
        // Robolectric records the started intent instead of launching it, so the test opens it
        // itself below.
        val posts = shadowOf(activity).nextStartedActivity
        assertEquals("blogList" to "u2", posts.getStringExtra(MainActivity.SCREEN) to posts.getStringExtra("id"))
        assertTrue("Away day" in texts(open(posts) { "Away day" in it }))

        // The post was cached when it loaded; its removal closes the screen and takes it out of the cache too.
        val cache = GlobalContext.get().get<BlogsLocalDataSource>()
        // The cache read runs on a worker thread that is joined at once, so the lambda returns a
        // plain Boolean.
        val cached = { var found = false; thread { found = cache.getBlogPost("b2").isNotEmpty() }.join(); found }
        waitFor { cached() }
        // The menu from earlier is still bound to the same header.
        menu.performIdentifierAction(R.id.menuRemove, 0)
        // Waits for both effects of the removal: the activity finishing and the cache entry being
        // gone.
        waitFor { activity.isFinishing && !cached() }
        assertTrue(activity.isFinishing)
        assertFalse(cached())

        // b9 is not in the store, so the load fails and the screen reports it in a toast.
        Robolectric.buildActivity(MainActivity::class.java, navigator.getBlogPostIntent("b9")).setup()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The post could not be loaded", ShadowToast.getTextOfLatestToast())
        server.shutdown()
    }

    /** One who isn't a moderator (Bob) blocks another post's author (the menu's "fake user ban") and reports them as a fake user. */
    @Test
    fun aUserBlocksAndReportsAnotherPostsAuthor() {
        val server = startServer()
        signIn("session-bob")
        // Signed in with the "session-bob" session, the test opens post b1, whose author is u1.
        val activity = open(GlobalContext.get().get<Navigator>().getBlogPostIntent("b1")) { "Derby diary" in it }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val menu = menuOf(list.getChildViewHolder(list.getChildAt(0)))
        assertTrue(menu.findItem(R.id.menuFakeUserBan).isVisible)
        menu.performIdentifierAction(R.id.menuFakeUserBan, 0)
        val prefs = GlobalContext.get().get<MainPreferences>()
        // The block is stored locally under "blocked_users", not sent to the server.
        waitFor { prefs.getStringSet("blocked_users", emptySet()).isNotEmpty() }
        assertEquals(setOf("u1"), prefs.getStringSet("blocked_users", emptySet()))
        menu.performIdentifierAction(R.id.menuFakeUserReport, 0)
        val complaints = server.store.root.getAsJsonObject("query").getAsJsonArray("complaints")
        waitFor { complaints.size() == 1 }
        // The complaint is checked as "type objectId", here USER u1.
        assertEquals("USER u1", complaints.single().asJsonObject.run { get("type").asString + " " + get("objectId").asString })
        server.shutdown()
    }

    @Test
    fun aPostsPollVotesInTheFeedRowAndOnThePostScreen() {
        val server = startServer()
        signIn()
        // Poll p5 from the server store; its voteInfo changes as votes arrive.
        val poll = server.store.root.getAsJsonObject("query").getAsJsonArray("polls").map { it.asJsonObject }.first { it.get("id").asString == "p5" }
        // Yields the voted option's id, or null while votedOption is JSON null.
        val voted = { poll.getAsJsonObject("voteInfo").get("votedOption").takeUnless { it.isJsonNull }?.asJsonObject?.get("id")?.asString }
        // Opens a screen, clicks the option at the given index in the first PollView that has
        // children, and waits for the option's label with its percentage.
        fun voteIn(intent: android.content.Intent, option: Int, result: String) {
            val activity = open(intent) { "North" in it }
            views(activity.findViewById(R.id.container)).filterIsInstance<PollView>().first { it.childCount > 0 }.getChildAt(option).performClick()
            waitFor { result in texts(activity) }
            // Both options show the same 25%/75% split after either vote.
            assertTrue(texts(activity).containsAll(listOf("North 25%", "South 75%")))
        }
        // In the feed, option 1 records o6.
        voteIn(android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.SCREEN, "blogs"), 1, "South 75%")
        assertEquals("o6", voted())
        // On the post screen, option 0 then replaces the earlier vote with o5.
        voteIn(GlobalContext.get().get<Navigator>().getBlogPostIntent("b2"), 0, "North 25%")
        assertEquals("o5", voted())
        server.shutdown()
    }
}
