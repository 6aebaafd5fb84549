package com.velvadex.adbridge

/**
 * The ids one app flavor gives the ad layer: SDK app ids and the ad placements.
 */
interface IFlavorConst {
    val buglyAppId: String
    val adSparkAppId: String
    val gromoreId: String
    val splashPlacementId: String
    val splashPlacementId_dplink: String
    val splashPlacementId_first3Times: String
    val insertHalfPlacementId: String
    val insertHalfPlacementId_first3Times: String
    val rewardPlacementId: String
    val rewardPlacementId_first3Times: String
    val nativePlacementId: String
}
