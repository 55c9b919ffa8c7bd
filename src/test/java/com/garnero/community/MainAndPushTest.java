/*
 * Tests MainActivity and push handling against the in-process backend. Each test first stores the
 * seeded customer, so the app starts as logged in. startMain drives MainActivity through its whole
 * start lifecycle, and fragment finds a tab's fragment in its FragmentManager. The tests cover
 * start from the launcher, tab switching, the double back press, the device token upload and two
 * kinds of push message.
 */
package com.garnero.community;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garnero.community.bean.UserBean;
import com.garnero.community.exception.CrashHandler;
import com.garnero.community.ui.activity.common.WelcomeActivity;
import com.garnero.community.ui.activity.my.LoginActivity;
import com.garnero.community.ui.fragment.home.HomeFragment;
import com.garnero.community.ui.fragment.my.MyFragment;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start with a stored user, the main tabs and back, and the push stand-in's token and messages. */
public class MainAndPushTest extends BackendTestBase {

    private static MainActivity startMain(boolean isLogin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (isLogin) {
            // Only deviceTokenReachesServerWithUserId passes true, and it is the one test that
            // waits for the token on the server.
            intent.putExtra("isLogin", true);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Throwing fails the test with the missing fragment's name instead of passing null into
        // the assertions.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void storedUserReachesMain() {
        storeCustomer();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();

        assertTrue(welcome.isFinishing());
        startedActivity(MainActivity.class);
        // Reaching main also leaves the app's CrashHandler installed and a push message handler
        // other than the library's default UmengMessageHandler registered.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertNotEquals(com.umeng.message.UmengMessageHandler.class,
                PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler().getClass());
    }

    @Test
    public void tabsSwitchFragmentsAndTitleAndBackTwiceExits() {
        storeCustomer();
        MainActivity main = startMain(false);
        TextView title = (TextView) main.findViewById(R.id.toolbar_title);
        LinearLayout tabs = (LinearLayout) main.findViewById(R.id.tab_layout);
        assertEquals(main.getString(R.string.online_place_order), title.getText().toString());

        // Child 3 of the tab row is the My tab and child 0 the home tab; idling the main looper
        // runs the queued work before the checks.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.MENU_MY), title.getText().toString());
        assertFalse(fragment(main, MyFragment.class).isHidden());
        assertTrue(fragment(main, HomeFragment.class).isHidden());
        tabs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.online_place_order), title.getText().toString());
        assertFalse(fragment(main, HomeFragment.class).isHidden());

        // The first back press only warns with a toast; the second is expected to exit the process
        // with status 0.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // A SecurityManager that allows everything except exit turns the exit call into an
        // exception the test can catch, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The earlier manager is restored in finally, so later tests run without the exit
            // block.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void deviceTokenReachesServerWithUserId() throws Exception {
        storeCustomer();
        startMain(true);
        // The token the push agent registered must be non-empty before the test waits for the
        // server to store it.
        String token = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId();
        assertFalse(token.isEmpty());

        // The upload runs on OkHttp's threads, so the test polls the backend's stored user until
        // its deviceToken field equals the token.
        waitFor(() -> token.equals(JSON.parseObject(backend.user(CUSTOMER_ID)).getString("deviceToken")));
    }

    @Test
    public void notificationWithExtrasLogsOutAndCustomMessageIsToasted() {
        storeCustomer();
        UMessage custom = new UMessage();
        // A custom message carries only text; the handler toasts it and leaves the stored user in
        // place.
        custom.custom = "新消息";
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler()
                .dealWithCustomMessage(RuntimeEnvironment.getApplication(), custom);
        assertEquals("新消息", ShadowToast.getTextOfLatestToast());
        assertTrue(UserBean.getUserBean() != null);

        UMessage notification = new UMessage();
        // A notification with an extras map, here an empty one, clears the stored user, toasts the
        // account_other_login text and opens login.
        notification.extra = new HashMap<>();
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getMessageHandler()
                .dealWithNotificationMessage(RuntimeEnvironment.getApplication(), notification);

        assertNull(UserBean.getUserBean());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_other_login), ShadowToast.getTextOfLatestToast());
        startedActivity(LoginActivity.class);
    }
}
