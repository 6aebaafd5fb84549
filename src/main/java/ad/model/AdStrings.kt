package ad.model

object AdStrings {

    /**
     * 广告请求错误
     */
    @JvmStatic
    val AD_REQUEST_ERROR = "广告请求错误"

    /**
     * 请求广告配置
     */
    @JvmStatic
    val AD_REQUEST_CONFIG = "请求广告配置"

    /**
     * 激励视频广告
     */
    @JvmStatic
    val REWARD_VIDEO_AD = "激励视频广告"

    /**
     * 请求广告
     */
    @JvmStatic
    val AD_REQUEST = "请求广告"

    /**
     * 广告展示
     */
    @JvmStatic
    val AD_SHOW = "广告展示"

    /**
     * 广告填充
     */
    @JvmStatic
    val AD_FILL = "广告填充"

    /**
     * 开屏广告
     */
    @JvmStatic
    val SPLASH_AD = "开屏广告"

    /**
     * 插屏广告_半屏
     */
    @JvmStatic
    val INTERSTITIAL_HALF = "插屏广告_半屏"

    /**
     * 信息流广告
     */
    @JvmStatic
    val FEED_AD = "信息流广告"

    /**
     * 点击广告
     */
    @JvmStatic
    val AD_CLICK = "点击广告"

    /**
     * 广告展示失败
     */
    @JvmStatic
    val AD_SHOW_FAILED = "广告展示失败"

    /**
     * 插屏广告_全屏
     */
    @JvmStatic
    val INTERSTITIAL_FULL = "插屏广告_全屏"
}
