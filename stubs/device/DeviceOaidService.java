// Stand-in for the device's OAID service (the phone's advertising-id service that the attribution
// SDK asks): gives this device's OAID, made once and then kept, as the device's service keeps it.
package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceOaidService {
    private DeviceOaidService() {
    }

    public static synchronized String getOaid(Context context) {
        SharedPreferences store = context.getApplicationContext().getSharedPreferences("device_oaid_service", Context.MODE_PRIVATE);
        String oaid = store.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            store.edit().putString("oaid", oaid).commit();
        }
        return oaid;
    }
}
