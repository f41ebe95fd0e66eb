package core

import etalon.sports.ru.R

/** The icons a user without an avatar is drawn with. */
object IconRes {
    @JvmField val icon1 = R.drawable.user_icon_1
    @JvmField val icon2 = R.drawable.user_icon_2
    @JvmField val icon3 = R.drawable.user_icon_3
    @JvmField val icon4 = R.drawable.user_icon_4
    @JvmField val icon5 = R.drawable.user_icon_5
    @JvmField val icon6 = R.drawable.user_icon_6
    @JvmField val icon7 = R.drawable.user_icon_7
    @JvmField val icon8 = R.drawable.user_icon_8
}
