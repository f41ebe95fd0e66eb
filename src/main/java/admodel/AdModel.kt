package admodel

/** An ad as the ad provider hands it to a screen. */
class AdModel
