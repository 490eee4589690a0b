// Stand-in for FastBle's com.clj.fastble.scan.BleScanRuleConfig (not on Maven Central). Only the
// scan time-out is used: the app sets no filters.
package com.clj.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {

    public long scanTimeOut = 10000;

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /**
         * The service-UUID, name, MAC and auto-connect settings are ignored here, unlike FastBle,
         * whose builder keeps them for the scan.
         */
        public Builder setServiceUuids(UUID[] uuids) {
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            return this;
        }

        public Builder setDeviceMac(String mac) {
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
