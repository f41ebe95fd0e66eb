/*
 * Runs UserRepository from the app's Koin graph against the fake server after signIn, in one
 * sequence. It loads the signed-in user from the network, reads it from the cache, renames it,
 * fetches an avatar URL and uploads a two-byte image there.
 */
package repository

import etalon.sports.ru.signIn
import etalon.sports.ru.startServer
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun theSignedInUserIsLoadedUpdatedAndGetsAnAvatar() {
        val server = startServer()
        val repository = GlobalContext.get().get<UserRepository>()
        signIn()
        assertEquals("u1", repository.getAuthorizedUserFromNetwork().blockingGet().id)
        // This read comes after the network load and expects the same user, u1.
        assertEquals("u1", repository.getCachedUser().blockingGet().id)
        assertEquals("Anna", repository.updateUser("u1", null, null, "Anna", null).blockingGet().realname)
        val url = repository.getAvatarUrl().blockingGet()
        assertNotNull(repository.loadAvatar(MultipartBody.Part.createFormData("file", "a.png", byteArrayOf(1, 2).toRequestBody()), url).blockingGet())
        // The upload is recorded under u1's avatar path, and the expected size 2 matches the
        // two-byte body.
        assertEquals(2, server.uploads["/upload/avatar/u1"]?.size)
        server.shutdown()
    }
}
