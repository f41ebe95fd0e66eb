/*
 * Exposes the blog post menu's item ids as static fields through @JvmField, so Java code reads
 * them without getters.
 */
package blog

import etalon.sports.ru.R

/** Items of the blog post actions menu. */
object MenuIds {
    @JvmField val banFakeUser = R.id.menuFakeUserBan
    @JvmField val banUser = R.id.menuBan
    @JvmField val complaint = R.id.menuComplaint
    @JvmField val dislike = R.id.menuDislike
    @JvmField val edit = R.id.menuEdit
    @JvmField val like = R.id.menuLike
    @JvmField val remove = R.id.menuRemove
    @JvmField val reportFakeUser = R.id.menuFakeUserReport
    @JvmField val temporaryBan = R.id.menuTemporaryBan
}
