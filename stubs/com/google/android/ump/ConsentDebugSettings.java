// Stand-in for the User Messaging Platform (consent SDK): debug settings of a consent request.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    public @interface DebugGeography {
        int DEBUG_GEOGRAPHY_DISABLED = 0;
        int DEBUG_GEOGRAPHY_EEA = 1;
        int DEBUG_GEOGRAPHY_NOT_EEA = 2;
    }

    private ConsentDebugSettings() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * Ignored here; the SDK simulates this region on test devices.
         */
        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
