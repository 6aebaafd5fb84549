/*
 * Holds the settings that one analytics instance starts with: the key pair from the constructor,
 * many feature switches with their declared defaults, network and storage options, and hooks such
 * as the cookie holder, device info provider and IPC check callback. Nearly every field is public
 * and mutable, so callers may assign fields directly or use the few fluent setters, which return
 * this same object for chaining. Getters return the stored references as they are, so the
 * ignored-event set and the header and custom-parameter maps are shared with whoever reads them.
 * Both build() and setEncryptAndCompress() pass the whole object to ConfigValidator.validate, so
 * build is meant to follow the last change.
 */
package applog.internal;

import android.accounts.Account;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

import app.autotrack.filter.CommonUtils;
import app.autotrack.filter.ConfigValidator;
import app.autotrack.filter.DataSettings;
import app.autotrack.filter.ReportData;

public class AppConfig {
    /**
     * Final and set once in the constructor; it also feeds the derived database name in getDbPath
     * and is what getAppName returns.
     */
    public final String appKey;
    /**
     * Unlike appKey this is not final, so it can be replaced after construction; getAppSecret
     * returns whatever was assigned last.
     */
    public String appSecret;
    public String channel;
    public String appTitle;
    public String userAgent;
    public List<String> whiteList;
    public boolean ipv6Enabled;
    public boolean silentMode;
    public Account account;
    public String tag;
    public boolean verbose = false;
    /**
     * Defaults to 0; setRetryTimes stores any int without a range check, so a negative value is
     * kept as given.
     */
    public int retryTimes = 0;
    public boolean encryptEnabled = true;
    public boolean autoTrack = false;
    public boolean persistData = true;
    public boolean clickTracking = true;
    public boolean autoEvents = true;
    /**
     * Null until setEventType runs, which replaces any earlier value with the result of
     * EventParams.fromType.
     */
    public EventParams eventParams;
    public boolean reportCrash = false;
    public boolean pageTracking = true;
    public boolean sessionTracking = true;
    public boolean launchTracking = true;
    public boolean bgTracking = true;
    public String reportUrl;
    public boolean sslEnabled = true;
    public boolean forceHttps = false;
    public String userId;
    public boolean debugEnabled;
    public Map<String, Object> customParams;
    /**
     * Explicitly null, so getHeaders returns null until a caller assigns a map.
     */
    public Map<String, String> headers = null;
    public boolean abTest = false;
    public String channelFile;
    public String appLogName;
    public boolean hashEnabled = false;
    public boolean anonymousEnabled = false;
    public String host;
    public boolean dryRun = false;
    public boolean useDefaultIp = true;
    public boolean fallbackEnabled = true;
    /**
     * Null unless a caller installs a CheckIpcDataCallback; getCheckIpcCallback hands back this
     * same reference.
     */
    public AppConfig.CheckIpcDataCallback checkIpcCallback = null;
    @Deprecated
    public String oldAppName = null;
    @Deprecated
    public String legacyName = null;
    public boolean jsonEnabled = true;
    public boolean launchFlag;
    public boolean queueEnabled = false;
    public boolean strictMode = true;
    public boolean encryptAndCompress = false;
    public int appId;
    public String httpUrl;
    public String customDomain;
    public applog.net.ApiConfig apiConfig;
    public DataSettings dataSettings;
    public boolean noCache = false;
    public boolean localOnly = false;
    public boolean cryptoEnabled = false;
    public boolean idEnabled = true;
    public int batchSize = 6;
    public boolean offlineMode = false;
    public int timeoutMs = 2000;
    public int priority = 0;
    public int maxRetry;
    public DeviceInfoProvider deviceInfoProvider;
    /**
     * When left null or empty, getDbPath derives a name from appKey instead of returning this
     * field.
     */
    public String dbPath;
    public boolean logRequests = true;
    public boolean reportEvents = true;
    public EventFilter eventFilter;
    public String sdkName;
    public boolean cacheEnabled;
    public int sdkVersion;
    public String uuid;
    public boolean remoteConfigEnabled;
    /**
     * Final, so the set itself can never be swapped, only its contents changed; the initial
     * capacity of 4 is just a sizing hint and the set grows past it.
     */
    public final Set<String> ignoredEvents = new HashSet(4);
    public MarqueeCookieHolder cookieHolder;
    public SSLSocketFactory sslSocketFactory;
    public boolean secureEnabled = false;
    public boolean trackingOn = true;
    public boolean metricsEnabled = true;
    public int flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;

    public AppConfig(@NonNull String appKey, @NonNull String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public AppConfig setEncryptEnabled(boolean encryptEnabled) {
        this.encryptEnabled = encryptEnabled;
        return this;
    }

    /**
     * Returns void, unlike the fluent setters, so it cannot be chained. ConfigValidator.validate
     * runs on the object before the new flag is stored, so that check sees the previous
     * encryptAndCompress value.
     */
    public void setEncryptAndCompress(boolean encryptAndCompress) {
        ConfigValidator.validate(this);
        this.encryptAndCompress = encryptAndCompress;
    }

    /**
     * A null or empty name is ignored and the earlier name is kept; for example setAppLogName("a")
     * then setAppLogName("") leaves "a". AppLogFacade.init depends on this to fill in its default
     * name only when none was set.
     */
    public AppConfig setAppLogName(String appLogName) {
        if (!TextUtils.isEmpty(appLogName)) {
            this.appLogName = appLogName;
        }

        return this;
    }

    @NonNull
    public AppConfig setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public boolean isIpv6Enabled() {
        return this.ipv6Enabled;
    }

    public String getDbPath() {
        // Returns dbPath unchanged when it is set, for example "custom.db"; when it is null or
        // empty, builds CommonUtils.dbPrefix(appKey) followed by the fixed suffix, so two configs
        // with different keys get different file names.
        return TextUtils.isEmpty(this.dbPath) ? CommonUtils.dbPrefix(this.appKey) + "@bd_tea_agent.db" : this.dbPath;
    }

    public boolean isEncryptEnabled() {
        return this.encryptEnabled;
    }

    public boolean isAutoTrack() {
        return this.autoTrack;
    }

    public boolean isPersistData() {
        return this.persistData;
    }

    public boolean isClickTracking() {
        return this.clickTracking;
    }

    public boolean isAutoEvents() {
        return this.autoEvents;
    }

    public EventParams getEventParams() {
        return this.eventParams;
    }

    /**
     * Converts the integer through EventParams.fromType, which delegates to
     * DeviceIdentifiers.forType, and overwrites any params stored before.
     */
    public AppConfig setEventType(int eventType) {
        this.eventParams = EventParams.fromType(eventType);
        return this;
    }

    public boolean isReportCrash() {
        return this.reportCrash;
    }

    public boolean isPageTracking() {
        return this.pageTracking;
    }

    public boolean isSessionTracking() {
        return this.sessionTracking;
    }

    public boolean isLaunchTracking() {
        return this.launchTracking;
    }

    public boolean isBgTracking() {
        return this.bgTracking;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public boolean isSslEnabled() {
        return this.sslEnabled;
    }

    public boolean isForceHttps() {
        return this.forceHttps;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public Map<String, Object> getCustomParams() {
        return this.customParams;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Returns the constructor's appKey, not appTitle or appLogName.
     */
    public String getAppName() {
        return this.appKey;
    }

    public boolean isAbTest() {
        return this.abTest;
    }

    public String getTag() {
        return this.tag;
    }

    public String getChannelFile() {
        return this.channelFile;
    }

    public String getAppLogName() {
        return this.appLogName;
    }

    public boolean isAnonymousEnabled() {
        return this.anonymousEnabled;
    }

    public boolean isHashEnabled() {
        return this.hashEnabled;
    }

    public String getHost() {
        return this.host;
    }

    public boolean isDryRun() {
        return this.dryRun;
    }

    public boolean isUseDefaultIp() {
        return this.useDefaultIp;
    }

    public boolean isRemoteConfigEnabled() {
        return this.remoteConfigEnabled;
    }

    public boolean isFallbackEnabled() {
        return this.fallbackEnabled;
    }

    @Deprecated
    public String getOldAppName() {
        return this.oldAppName;
    }

    @Deprecated
    public String getLegacyName() {
        return this.legacyName;
    }

    public CheckIpcDataCallback getCheckIpcCallback() {
        return this.checkIpcCallback;
    }

    public Account getAccount() {
        return this.account;
    }

    public boolean isLaunchFlag() {
        return this.launchFlag;
    }

    public boolean isJsonEnabled() {
        return this.jsonEnabled;
    }

    public boolean isQueueEnabled() {
        return this.queueEnabled;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public boolean isEncryptAndCompress() {
        return this.encryptAndCompress;
    }

    public int getAppId() {
        return this.appId;
    }

    public EventFilter getEventFilter() {
        return this.eventFilter;
    }

    public String getHttpUrl() {
        return this.httpUrl;
    }

    public String getCustomDomain() {
        return this.customDomain;
    }

    public applog.net.ApiConfig getApiConfig() {
        return this.apiConfig;
    }

    public DataSettings getDataSettings() {
        return this.dataSettings;
    }

    public boolean isNoCache() {
        return this.noCache;
    }

    public boolean isCryptoEnabled() {
        return this.cryptoEnabled;
    }

    public boolean isIdEnabled() {
        return this.idEnabled;
    }

    public int getBatchSize() {
        return this.batchSize;
    }

    public boolean isOfflineMode() {
        return this.offlineMode;
    }

    public int getTimeoutMs() {
        return this.timeoutMs;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public DeviceInfoProvider getDeviceInfoProvider() {
        return this.deviceInfoProvider;
    }

    public String getAppSecret() {
        return this.appSecret;
    }

    public ReportData getReportData() {
        return null;
    }

    public boolean isLogRequests() {
        return this.logRequests;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public String getAppTitle() {
        return this.appTitle;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getSdkName() {
        return this.sdkName;
    }

    public String getUuid() {
        return this.uuid;
    }

    public MarqueeCookieHolder getCookieHolder() {
        return this.cookieHolder;
    }

    public boolean isReportEvents() {
        return this.reportEvents;
    }

    /**
     * Returns the live final set, so additions made by the caller show up in this config.
     */
    public Set<String> getIgnoredEvents() {
        return this.ignoredEvents;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return this.sslSocketFactory;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public boolean isSecureEnabled() {
        return this.secureEnabled;
    }

    public boolean isSilentMode() {
        return this.silentMode;
    }

    public String getChannel() {
        return this.channel;
    }

    public boolean isTrackingOn() {
        return this.trackingOn;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setPageTracking(boolean pageTracking) {
        this.pageTracking = pageTracking;
    }

    public AppConfig setHashEnabled(boolean hashEnabled) {
        this.hashEnabled = hashEnabled;
        return this;
    }

    public int getRetryTimes() {
        return this.retryTimes;
    }

    @Nullable
    public List<String> getWhiteList() {
        return this.whiteList;
    }

    public boolean isMetricsEnabled() {
        return this.metricsEnabled;
    }

    /**
     * Only ever sets the flag to true; to clear it again a caller must assign the public field.
     */
    public AppConfig enableAnonymous() {
        this.anonymousEnabled = true;
        return this;
    }

    /**
     * Checks the finished config; call it after the last setting and before init.
     */
    public AppConfig build() {
        // The check sees the fields as they are at this moment; assignments to the public fields
        // made afterwards are not rechecked by this call.
        ConfigValidator.validate(this);
        return this;
    }

    /**
     * Implemented by callers and stored in checkIpcCallback; it receives a non-null string array
     * and answers with a boolean.
     */
    public interface CheckIpcDataCallback {
        boolean checkIpcData(@NonNull String[] data);
    }
}
