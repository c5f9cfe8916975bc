/*
 * Drives UnifiedSplashPortraitActivity through Robolectric lifecycle steps and checks how it
 * reacts to each outcome of the stubbed vivo splash ad: ready, click, skip, time-over, no network,
 * pause and resume, back, and destroy. Each test gets a fresh controller and activity and calls
 * setup() or a lifecycle chain so the stub's posted callbacks run. It then inspects the ad
 * container and the intent the activity started. assertMainStarted is the shared success check:
 * AppActivity was launched and the splash is finishing.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlatix.hcdfq.vivo.R;
import com.vivo.mobilead.manager.VivoAdManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnifiedSplashPortraitActivityTest {
    /**
     * JUnit makes a new instance per test, so every test starts from an activity that has not yet
     * been created.
     */
    private final ActivityController<UnifiedSplashPortraitActivity> controller =
            Robolectric.buildActivity(UnifiedSplashPortraitActivity.class);
    private final UnifiedSplashPortraitActivity splash = controller.get();

    private ViewGroup container() {
        return splash.findViewById(R.id.container_splash_ad_view);
    }

    private void assertMainStarted() {
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startInitsSdksAndRequestsAd() {
        controller.setup();
        assertTrue(VivoAdManager.getInstance().isInitialised());
        assertFalse(ShadowLog.getLogsForTag("UMConfigure").isEmpty());
        assertEquals(1, container().getChildCount());
    }

    @Test
    public void adReadyShowsAdViewAlone() {
        controller.setup();
        ViewGroup ad = (ViewGroup) container().getChildAt(0);
        assertEquals(View.VISIBLE, container().getVisibility());
        // The stub's show() adds a TextView first, holding appTitle and appDesc joined by a
        // newline, so this pins the values the activity puts in AdParams.
        assertEquals("Hcdfq\n娱乐休闲首选游戏", ((TextView) ad.getChildAt(0)).getText().toString());
    }

    @Test
    public void adClickIsLogged() {
        controller.setup();
        // Clicking the ad's root view fires the stub's onAdClick, which must be logged without
        // leaving the splash.
        container().getChildAt(0).performClick();
        assertTrue(ShadowLog.getLogsForTag(UnifiedSplashPortraitActivity.TAG).stream()
                .anyMatch(l -> l.msg.equals("onAdClick")));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void skipRemovesAdAndOpensMain() {
        // Child 1 of the ad view is the stub's Skip button, whose click destroys the ad and then
        // calls onAdSkip.
        controller.setup();
        ((ViewGroup) container().getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, container().getChildCount());
        assertEquals(View.GONE, container().getVisibility());
        assertMainStarted();
    }

    @Test
    public void timeOverRemovesAdAndOpensMain() {
        controller.setup();
        // The stub posts onAdTimeOver 5000 ms after showing, so advancing the main looper by five
        // seconds fires it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, container().getChildCount());
        assertEquals(View.GONE, container().getVisibility());
        assertMainStarted();
    }

    @Test
    public void noNetworkOpensMain() {
        // With no active network, the stub's loadAd posts onAdFailed instead of showing, so no ad
        // view is ever added.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        controller.setup();
        assertEquals(0, container().getChildCount());
        assertMainStarted();
    }

    @Test
    public void resumeAfterPauseOpensMain() {
        // Pausing alone must not open the main screen; the next resume must.
        controller.setup().pause();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertMainStarted();
    }

    @Test
    public void backDoesNothing() {
        controller.setup();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void destroyWhileAdPendingStopsCallbacks() {
        // The stub's time-over would fire during this five-second idle if it were still queued.
        // The test expects destroying the activity to have dropped it.
        controller.setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
