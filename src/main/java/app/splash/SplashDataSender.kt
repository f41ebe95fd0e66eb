/*
 * Sends device details to the server as a SendDataMutation built from the given token, fixed
 * platform and version strings, a brand-and-model label and the default time zone's UTC offset,
 * then suspends on the Apollo call until it completes.
 */
package app.splash

import android.os.Build
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import domain.SplashRepository
import etalon.sports.ru.extension.handleException
import etalon.sports.ru.extension.utcOffset
import graphql.SendDataMutation
import java.util.TimeZone

class SplashDataSender(
    private val apolloClient: ApolloClient
) : SplashRepository {

    override suspend fun sendDataToServer(deviceToken: String) {
        try {
            // Build.BRAND and Build.MODEL are joined with a space, so brand google with model
            // Pixel 7 gives "google Pixel 7".
            val mutation = SendDataMutation(
                deviceToken,
                "android",
                "3.6.0",
                "${Build.BRAND} ${Build.MODEL}",
                TimeZone.getDefault().utcOffset()
            )

            apolloClient
                .mutate(mutation)
                .await()
        } catch (e: Exception) {
            // Any Exception goes to handleException and is not rethrown, so callers get a normal
            // return even when the request fails.
            e.handleException()
        }
    }
}
