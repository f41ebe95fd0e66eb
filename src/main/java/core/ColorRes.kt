package core

import etalon.sports.ru.R

/** The colours a user without an avatar is drawn in. */
object ColorRes {
    @JvmField val color1 = R.color.user_color_1
    @JvmField val color2 = R.color.user_color_2
    @JvmField val color3 = R.color.user_color_3
    @JvmField val color4 = R.color.user_color_4
}
