// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    public String appTitle;
    public String appDesc;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
        }

        public void setFetchTimeout(int millis) {
        }

        public void setAppTitle(String title) {
            params.appTitle = title;
        }

        public void setAppDesc(String desc) {
            params.appDesc = desc;
        }

        public void setBackUrlInfo(BackUrlInfo info) {
        }

        public void setSplashOrientation(int orientation) {
        }

        public AdParams build() {
            return params;
        }
    }
}
