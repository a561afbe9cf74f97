// Stand-in for the ad SDK (not rebuilt here): the configuration of an ad position, kept as given.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        private String adId;
        /** 0: the source's own default; 1: muted; 2: sound on. */
        private int mutedConfig;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getMutedConfig() {
            return mutedConfig;
        }

        public void setMutedConfig(int mutedConfig) {
            this.mutedConfig = mutedConfig;
        }
    }
}
