// Stand-in for the vivo ad SDK, which no registry serves.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialised;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.mediaId)) {
            callback.failed(new VivoAdError(1, "empty media id"));
            return;
        }
        initialised = true;
        callback.suceess();
    }
}
