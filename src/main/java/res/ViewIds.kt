/*
 * Each field holds the R.id value of the same name. Through @JvmField, Java callers read these as
 * static fields. The values are compile-time resource ids, so removing an id from every layout
 * breaks compilation here rather than failing at lookup.
 */
package res

import etalon.sports.ru.R

/** View ids of the layouts that the bindings look up. */
object ViewIds {
    @JvmField val div_top = R.id.div_top
    @JvmField val divider = R.id.divider
    @JvmField val divider_line = R.id.divider_line
    @JvmField val header_left_icon = R.id.header_left_icon
    @JvmField val header_subtitle = R.id.header_subtitle
    @JvmField val header_title = R.id.header_title
    @JvmField val image1 = R.id.image1
    @JvmField val image2 = R.id.image2
    @JvmField val image3 = R.id.image3
    @JvmField val image4 = R.id.image4
    @JvmField val image5 = R.id.image5
    @JvmField val image6 = R.id.image6
    @JvmField val layout_left = R.id.layout_left
    @JvmField val space_center = R.id.space_center
    @JvmField val statusBadge = R.id.statusBadge
    @JvmField val statusDot = R.id.statusDot
    @JvmField val statusText = R.id.statusText
    @JvmField val tv_caption_1 = R.id.tv_caption_1
    @JvmField val tv_caption_2 = R.id.tv_caption_2
    @JvmField val tv_caption_3 = R.id.tv_caption_3
    @JvmField val tv_caption_4 = R.id.tv_caption_4
    @JvmField val tv_caption_5 = R.id.tv_caption_5
    @JvmField val tv_caption_6 = R.id.tv_caption_6
    @JvmField val tv_con_dat = R.id.tv_con_dat
    @JvmField val tv_con_tr = R.id.tv_con_tr
    @JvmField val tv_divider = R.id.tv_divider
}
