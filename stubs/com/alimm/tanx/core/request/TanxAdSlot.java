/*
 * Stand-in for the Tanx ad SDK (com.alimm.tanx), an ad service that can't be had here: what a load
 * asks for.
 */
package com.alimm.tanx.core.request;

public class TanxAdSlot {
    private final String pid;
    private final int adCount;

    TanxAdSlot(String pid, int adCount) {
        this.pid = pid;
        this.adCount = adCount;
    }

    public String getPid() {
        return pid;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private String pid;
        private int adCount = 1;

        public Builder adCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder pid(String pid) {
            this.pid = pid;
            return this;
        }

        /**
         * The kind of ad; each load method asks for its own kind.
         */
        public Builder adType(int adType) {
            return this;
        }

        /**
         * The looks the app takes; a plain ad has one look.
         */
        public Builder nativeTemplateId(String[] templateIds) {
            return this;
        }

        public TanxAdSlot build() {
            return new TanxAdSlot(pid, adCount);
        }
    }
}
