/*
 * Collects fixed Chinese label strings for ad types and ad events, such as requests, fills, shows,
 * clicks and show failures.
 */
package ad.model

object AdStrings {

    /**
     * 广告请求错误
     */
    @JvmStatic
    val adRequestError = "广告请求错误"

    /**
     * 请求广告配置
     */
    @JvmStatic
    val adRequestConfig = "请求广告配置"

    /**
     * 激励视频广告
     */
    @JvmStatic
    val rewardVideoAd = "激励视频广告"

    /**
     * 请求广告
     */
    @JvmStatic
    val adRequest = "请求广告"

    /**
     * 广告展示
     */
    @JvmStatic
    val adShow = "广告展示"

    /**
     * 广告填充
     */
    @JvmStatic
    val adLoad = "广告填充"

    /**
     * 开屏广告
     */
    @JvmStatic
    val splashAd = "开屏广告"

    /**
     * 插屏广告_半屏
     */
    @JvmStatic
    val interstitialHalf = "插屏广告_半屏"

    /**
     * 信息流广告
     */
    @JvmStatic
    val feedAd = "信息流广告"

    /**
     * 点击广告
     */
    @JvmStatic
    val adClick = "点击广告"

    /**
     * 广告展示失败
     */
    @JvmStatic
    val adShowFailed = "广告展示失败"

    /**
     * 插屏广告_全屏
     */
    @JvmStatic
    val interstitialFull = "插屏广告_全屏"
}
