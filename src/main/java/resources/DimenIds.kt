/*
 * Dimension resource ids as static fields; the sizes themselves come from the dimens resources.
 */
package resources

import etalon.sports.ru.R

/** Dimensions of the lineup rows. */
object DimenIds {
    @JvmField val AWAY_PADDING_BOTTOM = R.dimen.away_padding_bottom
    @JvmField val HOME_PADDING_BOTTOM = R.dimen.home_padding_bottom
    @JvmField val MARGIN_NARROW = R.dimen.margin_narrow
    @JvmField val MARGIN_WIDE = R.dimen.margin_wide
    @JvmField val PADDING_TOP = R.dimen.padding_top
}
