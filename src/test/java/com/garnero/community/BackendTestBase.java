package com.garnero.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garnero.community.bean.UserBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests: the backend replacement from stubs/server runs in-process with its seed state
 * restored before each test, and replies, which arrive on OkHttp's threads, are waited for on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    /** The seeded customer of stubs/server/seed.json. */
    protected static final String CUSTOMER_ID = "1";
    protected static final String CUSTOMER_PHONE = "13800138000";

    protected BackendServer backend;

    @Before
    public void resetBackend() throws Exception {
        backend = BackendServer.ensureStarted();
        backend.reset();
        // ButterKnife turns every click off after one until the main looper runs its re-enable task, which a
        // test that ends on a click leaves queued in a looper the next test no longer runs.
        Field enableAgain = DebouncingOnClickListener.class.getDeclaredField("ENABLE_AGAIN");
        enableAgain.setAccessible(true);
        ((Runnable) enableAgain.get(null)).run();
    }

    /** Lets the requests a test leaves running end within it, so that their replies don't reach the next test. */
    @After
    public void finishRequests() throws Exception {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        do {
            waitFor(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    /** Makes the app's next request to the path fail as a lost connection does; the ones after it go through. */
    protected static void failNextRequest(String path) throws Exception {
        Field clientField = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
        clientField.setAccessible(true);
        OkHttpClient client = (OkHttpClient) clientField.get(OkHttpUtils.getInstance());
        AtomicBoolean failed = new AtomicBoolean();
        clientField.set(OkHttpUtils.getInstance(), client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path) && failed.compareAndSet(false, true)) {
                throw new IOException("connection lost");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** Runs the main looper until the condition holds, or fails after ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(10);
        }
    }

    /** The screen's list, once the loading view has given its place back. */
    protected static XRecyclerView listOf(Activity activity) throws Exception {
        return listOf(activity.getWindow().getDecorView());
    }

    /** The list under root, once the loading view has given its place back. */
    protected static XRecyclerView listOf(View root) throws Exception {
        waitFor(() -> root.findViewById(R.id.recycler_view) != null);
        return (XRecyclerView) root.findViewById(R.id.recycler_view);
    }

    /** Stores the seeded customer as the logged-in user, as a login does. */
    protected static UserBean storeCustomer() {
        UserBean user = new UserBean();
        user.setUserId(CUSTOMER_ID);
        user.setUserPhone(CUSTOMER_PHONE);
        user.setUserRealName("王小明");
        user.save();
        return user;
    }

    /** Creates and shows the activity that the app started last, checking that it is of the expected class. */
    protected static <T extends Activity> T startedActivity(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
