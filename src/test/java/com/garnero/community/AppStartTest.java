/*
 * Checks that a launch with no stored user goes from the welcome screen straight to login.
 */
package com.garnero.community;

import android.content.Intent;

import com.garnero.community.ui.activity.common.WelcomeActivity;
import com.garnero.community.ui.activity.my.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends BackendTestBase {

    @Test
    public void launcherWithoutStoredUserReachesLogin() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launch intent must name WelcomeActivity, so the test starts the same
        // screen that the launcher would start.
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();

        // The welcome screen finishes itself during setup, after starting LoginActivity.
        assertTrue(welcome.isFinishing());
        startedActivity(LoginActivity.class);
    }
}
