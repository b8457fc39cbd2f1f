/*
 * Manual run of a whole flow: the sdk name and the init and pay JSON come from the system
 * properties "sdk", "init" and "pay", and each callback is printed.
 */
package com.evnorex.main;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // Sends Robolectric's logs, and so the logged Unity callbacks, to standard output.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.setupActivity(Activity.class);
        UAMain.init(activity, System.getProperty("sdk"), System.getProperty("init"));
        UAMain.pay(System.getProperty("pay"));
        UAMain.IsOderLost();
    }
}
