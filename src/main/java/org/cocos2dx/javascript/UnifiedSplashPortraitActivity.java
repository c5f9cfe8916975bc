/*
 * Shows a portrait splash ad at launch, then hands off to AppActivity. onCreate initializes the
 * ad, union and analytics SDKs before inflating the layout, and initView finds the ad container
 * and starts loadAd. From there the listener drives the flow: onAdReady stores the ad view and
 * shows it, while failure, skip and time-over all route to goToMainActivity, which starts
 * AppActivity and finishes this screen. The isForceMain flag is set on pause and checked on
 * resume, so coming back from the background jumps straight to the main screen.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.norlatix.hcdfq.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnifiedSplashPortraitActivity extends Activity {
    protected static final String TAG = "UnifiedSplashPortrait";

    /**
     * Found in initView, so it stays null until the layout has been set.
     */
    private ViewGroup mContainerView;
    /**
     * Set by onAdReady and cleared on skip or time-over, so the removal steps run at most once per
     * view.
     */
    private View adView;
    /**
     * Current splash ad. loadAd destroys any previous one before replacing it, and onDestroy
     * releases it.
     */
    private UnifiedVivoSplashAd splashAd;
    //使用boolean变量 标识onrusme 是否执行启动Mainactivity 防止splash广告有效期停留时间内，切换到后台立刻跳到主界面的情形
    private boolean isForceMain = false;
    private AdParams adParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SDK setup runs before super.onCreate. The custom controller allows location, phone
        // state, Wi-Fi state and external writes, but getLocation and getImei both return null, so
        // no values are supplied.
        VAdConfig config = new VAdConfig.Builder()
                .setMediaId("YOUR_VIVO_MEDIA_ID")//传递应用的媒体id
                .setDebug(true)//是否开启debug
                .setCustomController(new VCustomController() {//传入媒体自定义设置权限管理实现类
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }
                })
                .build();
        // The init result is only logged; the ad load below runs whether or not init succeeds.
        VivoAdManager.getInstance().init(this.getApplication(), config , new VInitCallback(){

            @Override
            public void suceess() {
                Log.d("===SDKInit","suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.e("===SDKInit","failed: "+adError.toString());
            }
        });
        VOpenLog.setEnableLog(true);

        VivoUnionSDK.initSdk(this.getApplication(), "YOUR_VIVO_APP_ID", false);

        // AUTO page mode lets the analytics library record page views by itself, without manual
        // page calls.
        UMConfigure.init(this.getApplication(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        super.onCreate(savedInstanceState);
        // Skips setContentView for a zero layout id; in that case initView would find no
        // container.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();

    }


    private void initView() {
        // Must follow setContentView, because the container comes from the inflated layout; showAd
        // and the skip and time-over handlers use it.
        mContainerView = findViewById(R.id.container_splash_ad_view);

        loadAd();
    }

    // 加载广告
    protected void loadAd() {
        // Destroying first keeps two splash ads from being live at once when loadAd is called
        // again.
        if (splashAd != null) {
            splashAd.destroy();
        }
        initPortraitParams();
        // adParams must be built just before this. The listener field is already set, because
        // field initializers run before onCreate.
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    // 显示广告
    protected void showAd() {
        // Only a ready view is shown. Clearing the children first keeps at most one ad view in the
        // container.
        if (adView != null) {
            mContainerView.setVisibility(View.VISIBLE);
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }

    }

    //SplashAd回调接口
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: "+vivoAdError.getMsg());
            // A failed load still leaves the splash, so the user does not stay on an empty screen.
            goToMainActivity();
        }

        @Override
        public void onAdReady(@NonNull View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        //跳过广告时移除广告视图并进入主界面
        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // The null check skips the removal when the view is already gone; navigation happens
            // either way.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
           goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            //广告展示时间结束，移除广告视图并进入主界面
            Log.d(TAG, "onAdTimeOver");
            if (adView != null) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);
                adView = null;
            }
            goToMainActivity();
        }
    };

    private int getLayoutRes() {
        return R.layout.activity_splash_new;
    }


    /**
     * 不主动处理back事件
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isForceMain is only true after an onPause. The first onResume after onCreate therefore
        // stays on the splash, and any later resume leaves at once.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }


    private void goToMainActivity() {
        // finish takes the splash off the back stack, so pressing back in AppActivity does not
        // return here.
        startActivity(new Intent(this, AppActivity.class));
        this.finish();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releases the ad when the activity is destroyed, including after goToMainActivity
        // finishes it.
        if(splashAd != null){
            splashAd.destroy();
        }
    }


    /**
     * 构建竖屏开屏广告参数
     */
    private void initPortraitParams() {
        String posId = "YOUR_SPLASH_POSITION_ID";
        AdParams.Builder builder = new AdParams.Builder(posId);
        // The fetch timeout is in milliseconds: 4000 here.
        builder.setFetchTimeout(4000);//设置拉取广告超时时间
        builder.setAppTitle(this.getString(com.qq.e.R.string.app_name));//app名称
        builder.setAppDesc("娱乐休闲首选游戏");//app描述
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));//设置从广告落地页返回的deeplink
        builder.setSplashOrientation(1);//开屏方向，1为竖开屏
        adParams = builder.build();
    }

}
