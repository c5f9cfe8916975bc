package org.cocos2dx.javascript;

import android.app.Activity;

/** The main screen that the splash hands off to. */
public class AppActivity extends Activity {
}
