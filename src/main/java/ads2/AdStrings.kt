package ads2

import etalon.sports.ru.R

/** Ad unit names of the custom native ads. */
object AdStrings {
    @JvmField val ad_custom_chat_message_unit_ad = R.string.ad_custom_chat_message_unit_ad
    @JvmField val ad_custom_clickable_image = R.string.ad_custom_clickable_image
    @JvmField val ad_custom_daily_bonus = R.string.ad_custom_daily_bonus
}
