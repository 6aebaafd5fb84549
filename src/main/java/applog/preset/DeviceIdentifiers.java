package applog.preset;

import applog.internal.EventParams;

/**
 * Preset event parameters by event type.
 */
public final class DeviceIdentifiers {
    /**
     * The type becomes the event id of a new, otherwise empty parameter set.
     */
    public static EventParams forType(int eventType) {
        return new EventParams.Builder().eventId(String.valueOf(eventType)).build();
    }
}
