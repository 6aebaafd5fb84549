/*
 * Decides whether a target page is auto-tracked by checking, in order, the shared global filter, a
 * per-target ignore of the configured page name, the page-filter flag, and the init config.
 */
package app.autotrack.filter;

public final class AutoTrackPageFilter implements AutoTrackUtils.PageFilter {

    public final FilterConfig config;

    public AutoTrackPageFilter(FilterConfig config) {
        this.config = config;
    }

    @Override
    public boolean shouldTrack(AutoTrackTarget target) {
        // A global rejection overrides every later check.
        if (!AutoTrackUtils.filter.isAllowed(target)) {
            return false;
        }

        if (target.isAutoTrackPageIgnored(config.pageName)) {
            // 手动排除当前页面
            return false;
        }

        if (!config.pageFilterEnabled) {
            // 未开启页面过滤，则所有页面都可以追踪
            return true;
        }

        // 没有初始化配置时也允许追踪
        return target.getInitConfig() == null || target.getInitConfig().isDisabled();
    }
}
