/*
 * Drawable resource ids exposed as static fields for Java callers.
 */
package resources

import etalon.sports.ru.R

/** Drawables of the lineup rows. */
object DrawableIds {
    @JvmField val DEFAULT_BACKGROUND = R.drawable.bg_default
    @JvmField val DEFAULT_TEXT_BACKGROUND = R.drawable.bg_default_text
    @JvmField val GOAL_RED_CARD = R.drawable.ic_red_card
    @JvmField val GOAL_YELLOW_CARD = R.drawable.ic_yellow_card
    @JvmField val GOAL_YELLOW_RED_CARD = R.drawable.ic_yellow_red_card
    @JvmField val HIGHLIGHT_BACKGROUND = R.drawable.bg_highlight
    @JvmField val HIGHLIGHT_TEXT_BACKGROUND = R.drawable.bg_highlight_text
    /**
     * The LINEUP card fields point at the same drawables as the GOAL card fields, so changing one
     * resource changes both kinds of rows.
     */
    @JvmField val LINEUP_RED_CARD = R.drawable.ic_red_card
    @JvmField val LINEUP_YELLOW_CARD = R.drawable.ic_yellow_card
    @JvmField val LINEUP_YELLOW_RED_CARD = R.drawable.ic_yellow_red_card
    @JvmField val SUB_IN_ICON = R.drawable.ic_sub_in
    @JvmField val SUB_OUT_ICON = R.drawable.ic_sub_out
}
