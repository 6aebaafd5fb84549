/*
 * Carries a set of optional strings plus a tag array describing an event. The nested Builder
 * collects the values and build copies them into a new EventParams; unset fields stay null.
 * fromType skips the builder and gets an instance from DeviceIdentifiers.forType for an integer
 * type, which is how AppConfig.setEventType fills its params.
 */
package applog.internal;

import applog.preset.DeviceIdentifiers;

public class EventParams {
    public String source;
    public String action;
    public String extra;
    public String[] tags;
    public String page;
    public String duration;
    public String scene;
    public String category;
    public String label;
    public String eventId;
    public String refer;

    /**
     * Private, so instances come only from Builder.build or fromType. Each field is copied by
     * reference, so the tags array is shared with the builder, and later edits to that array show
     * in both.
     */
    private EventParams(EventParams.Builder builder) {
        this.category = builder.category;
        this.action = builder.action;
        this.label = builder.label;
        this.tags = builder.tags;
        this.extra = builder.extra;
        this.page = builder.page;
        this.refer = builder.refer;
        this.duration = builder.duration;
        this.eventId = builder.eventId;
        this.scene = builder.scene;
        this.source = builder.source;
    }

    public String getLabel() {
        return this.label;
    }

    public String[] getTags() {
        return this.tags;
    }

    public String getPage() {
        return this.page;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getScene() {
        return this.scene;
    }

    public String getRefer() {
        return this.refer;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getCategory() {
        return this.category;
    }

    public String getSource() {
        return this.source;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getAction() {
        return this.action;
    }

    /**
     * Delegates entirely to DeviceIdentifiers.forType; whatever that returns for the given type,
     * null included, is passed straight back.
     */
    public static EventParams fromType(int eventType) {
        return DeviceIdentifiers.forType(eventType);
    }

    /**
     * Source and duration have no setter methods, so build copies whatever was assigned to those
     * public builder fields directly, or null if nothing was.
     */
    public static class Builder {
        public String source;
        public String action;
        public String extra;
        public String[] tags;
        public String duration;
        public String refer;
        public String eventId;
        public String label;
        public String page;
        public String category;
        public String scene;

        public EventParams.Builder category(String category) {
            this.category = category;
            return this;
        }

        public EventParams.Builder label(String label) {
            this.label = label;
            return this;
        }

        public EventParams.Builder tags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public EventParams.Builder extra(String extra) {
            this.extra = extra;
            return this;
        }

        public EventParams.Builder page(String page) {
            this.page = page;
            return this;
        }

        public EventParams.Builder refer(String refer) {
            this.refer = refer;
            return this;
        }

        public EventParams.Builder action(String action) {
            this.action = action;
            return this;
        }

        public EventParams.Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public EventParams.Builder scene(String scene) {
            this.scene = scene;
            return this;
        }

        /**
         * Each call makes a fresh EventParams from the builder's current values, so one builder
         * can be changed and built again without affecting instances made earlier.
         */
        public EventParams build() {
            return new EventParams(this);
        }
    }
}
