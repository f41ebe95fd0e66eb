package betting

import base.BaseMapper
import entity.BettingEntity
import se.BettingBannerDetails
import se.BettingImage
import se.BettingModel
import se.BettingOdds

/** A stored bookmaker entry to its odds banner (its id, link and bonus text, as the summary's banner); odds only where all three are known. */
class BettingMapper : BaseMapper<BettingEntity?, BettingModel?>() {
    override fun map(input: BettingEntity?): BettingModel? = input?.let {
        BettingModel(
            details = BettingBannerDetails(
                id = it.bookmakerId,
                url = it.url,
                image = BettingImage(it.logoUrl, it.logoHeight ?: 0),
                accentColor = it.primaryColor ?: "#000000",
                noOddsText = it.noOddsText,
                title = it.bonusText.orEmpty(),
                subtitle = ""
            ),
            odds = if (it.home != null && it.draw != null && it.away != null) BettingOdds(it.home.toFloat(), it.draw.toFloat(), it.away.toFloat()) else null,
            matchStatus = null
        )
    }
}
