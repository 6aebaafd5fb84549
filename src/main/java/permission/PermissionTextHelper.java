/*
 * Turns a list of permission names into explanation text for the request dialog.
 * filterPermissionMessages maps each known permission to a message, and joinMessages puts them on
 * separate lines. Each message is added only if the list does not already hold it, so related
 * permissions share one entry. Unknown permission names add nothing.
 */
package permission;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PermissionTextHelper {

    @NonNull
    public static List<String> filterPermissionMessages(Context context, List<String> permissions) {
        List<String> filteredList = new ArrayList<>();
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.WRITE_SETTINGS":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // The message depends on the whole input list, not on the current element:
                    // FINE wins if present, then COARSE, else the background-only message. For
                    // example, [COARSE, BACKGROUND] takes the COARSE branch for both elements.
                    if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
                        if (!filteredList.contains("")) {
                            filteredList.add("");
                        }
                    } else if (permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        if (!filteredList.contains("")) {
                            filteredList.add("");
                        }
                    } else {
                        if (!filteredList.contains("")) {
                            filteredList.add("");
                        }
                    }
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                    // Bluetooth runtime permissions exist only from Android 12 (API 31), so older
                    // devices get no Bluetooth message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!filteredList.contains("")) {
                            filteredList.add("");
                        }
                    }
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.CAMERA":
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    // READ and WRITE share one message, so [READ_EXTERNAL_STORAGE,
                    // WRITE_EXTERNAL_STORAGE] yields a single entry.
                    if (!filteredList.contains("「掌上血糖仪」 需要访问您的文件存储，用于压缩图片")) {
                        filteredList.add("「掌上血糖仪」 需要访问您的文件存储，用于压缩图片");
                    }
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // All-files access exists only from Android 11 (API 30); below that, this
                    // permission adds no text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!filteredList.contains("「掌上血糖仪」 需要访问您的文件存储，用于压缩图片")) {
                            filteredList.add("「掌上血糖仪」 需要访问您的文件存储，用于压缩图片");
                        }
                    }
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    //闹钟权限
                    if (!filteredList.contains("")) {
                        filteredList.add("");
                    }
                    break;
            }
        }
        // Order follows the first occurrence of each message in the input.
        return filteredList;
    }

    public static String getPermissionMessage(Context context, List<String> permissions) {
        // Same result as joinMessages(filterPermissionMessages(context, permissions)); an input
        // with no known permissions gives an empty string.
        return joinMessages(filterPermissionMessages(context, permissions));
    }

    /**
     * Null or empty input returns "". Otherwise each message after the first gets a newline before
     * it, so ["a","b"] becomes "a\nb", with no trailing newline.
     */
    public static String joinMessages(List<String> messages) {
        if (messages == null || messages.isEmpty()) {
            return "";
        }
        StringBuilder message = new StringBuilder();
        for (String msg : messages) {
            if (message.length() == 0) {
                message.append(msg);
            } else {
                message.append("\n");
                message.append(msg);
            }
        }
        return message.toString();
    }
}
