// Stand-in for the vivo ad SDK, which no registry serves: a plain view in place of a served ad.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (!VivoAdManager.getInstance().isInitialised() || network == null || !network.isConnected()) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(2, "not initialised or no network")));
        } else {
            handler.post(this::show);
        }
    }

    private void show() {
        LinearLayout view = new LinearLayout(activity);
        view.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(params.appTitle + "\n" + params.appDesc);
        view.addView(text);
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            destroy();
            listener.onAdSkip();
        });
        view.addView(skip);
        view.setOnClickListener(v -> listener.onAdClick());
        listener.onAdReady(view);
        listener.onAdShow();
        handler.postDelayed(listener::onAdTimeOver, 5000);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
