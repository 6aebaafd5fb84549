/*
 * Implements IFlavorConst by returning one fixed string for the crash-reporting app id and for
 * each ad placement, so changing any of them means editing this class.
 */
package com.jalnovia.zsxty

import com.velvadex.adbridge.IFlavorConst

/**
 * APP 广告需要的 id 在这里填入
 */
class AdConfig : IFlavorConst {
    override val buglyAppId: String = "YOUR_BUGLY_APP_ID"

    override val adSparkAppId: String = "YOUR_ADSPARK_APP_ID"
    override val gromoreId: String = "YOUR_GROMORE_ID"
    override val splashPlacementId: String = "YOUR_SPLASH_PLACEMENT_ID"
    //直接跳转
    override val splashPlacementId_dplink: String = "YOUR_SPLASH_DPLINK_PLACEMENT_ID"
    /**
     * The _first3Times variants are separate ids next to the regular splash, insert-half and
     * reward ids; this class only supplies them and does not choose between them.
     */
    override val splashPlacementId_first3Times: String = "YOUR_SPLASH_FIRST3_PLACEMENT_ID"
    override val insertHalfPlacementId: String = "YOUR_INSERT_HALF_PLACEMENT_ID"
    override val insertHalfPlacementId_first3Times: String = "YOUR_INSERT_HALF_FIRST3_PLACEMENT_ID"
    override val rewardPlacementId: String = "YOUR_REWARD_PLACEMENT_ID"
    override val rewardPlacementId_first3Times: String = "YOUR_REWARD_FIRST3_PLACEMENT_ID"
    override val nativePlacementId: String = "YOUR_NATIVE_PLACEMENT_ID"
}
