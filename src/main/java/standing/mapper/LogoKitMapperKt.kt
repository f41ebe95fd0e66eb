/*
 * Kit and logo both become the same domain Logo, and only url is copied.
 */
package standing.mapper

import app.codec.Team
import domain.Logo

fun Team.Kit.toKit(): Logo = Logo(
    url
)

fun Team.Logo.toLogo(): Logo = Logo(
    url
)
