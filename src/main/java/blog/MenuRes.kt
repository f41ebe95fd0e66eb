package blog

import etalon.sports.ru.R

/** The blog post actions menu. */
object MenuRes {
    @JvmField val blogPostActions = R.menu.popup_my_comment
}
