// Stand-in for the AppLog SDK's level type (only named by ExtraParamsProvider).
package com.bytedance.applog;

public enum Level {
}
