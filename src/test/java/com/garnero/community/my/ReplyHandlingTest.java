/*
 * Checks which BasicModel result hook runs for different backend replies. It posts through a
 * subclass that records each hook, then compares the recorded sequence. Each test goes through
 * post, which builds the parameter map, starts the request and blocks in waitFor until finish has
 * been recorded, so finish is expected last in every sequence.
 */
package com.garnero.community.my;

import com.garnero.community.BackendTestBase;
import com.garnero.community.R;
import com.garnero.community.model.BasicModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** BasicModel's reply handling: which hook a reply of the backend replacement reaches. */
public class ReplyHandlingTest extends BackendTestBase {

    /** Records the hooks in the order they ran. */
    static class Probe extends BasicModel {
        /**
         * Each entry holds the hook name and its arguments, so a test can tell the two-argument
         * success from the one-argument one by the word flag.
         */
        final List<String> calls = new ArrayList<>();

        @Override protected void success(String result) {
            calls.add("success " + result);
        }

        @Override protected void success(String result, String requestFlag) {
            calls.add("success " + result + " flag " + requestFlag);
        }

        @Override protected void failure() {
            calls.add("failure");
        }

        @Override protected void finish() {
            calls.add("finish");
        }
    }

    private List<String> post(int url, String... keyValues) throws Exception {
        Map<String, String> params = new HashMap<>();
        // Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on
        // the last key, and a repeated key keeps its last value.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        Probe probe = new Probe();
        probe.post(url, params);
        // Without this wait the list could be read before the reply has arrived.
        waitFor(() -> probe.calls.contains("finish"));
        return probe.calls;
    }

    @Test
    public void flagSelectsTheTwoArgumentSuccess() throws Exception {
        // The flag parameter comes back as the second success argument, so flag=code gives
        // 'success SUCCESS flag code'.
        assertEquals(Arrays.asList("success SUCCESS flag code", "finish"),
                post(R.string.get_code_url, "phone", CUSTOMER_PHONE, "smsType", "0", "flag", "code"));
    }

    @Test
    public void noFlagSelectsTheOneArgumentSuccessWithData() throws Exception {
        List<String> calls = post(R.string.get_server_time_url);
        assertEquals(2, calls.size());
        // The one-argument success receives the reply's data object as JSON text, so the entry
        // starts with 'success {'.
        assertTrue(calls.get(0), calls.get(0).startsWith("success {") && calls.get(0).contains("400-878-8787"));
    }

    @Test
    public void nullDataPassesTheMessage() throws Exception {
        // With empty content the hook receives the reply's message text, not data.
        assertEquals(Arrays.asList("success 反馈内容不能为空", "finish"), post(R.string.feedback_url, "content", ""));
    }

    @Test
    public void replyThatIsNotJsonFails() throws Exception {
        assertEquals(Arrays.asList("failure", "finish"), post(R.string.use_explain_url));
    }

    @Test
    public void networkFailureFails() throws Exception {
        assertEquals(Arrays.asList("failure", "finish"), post(R.string.app_name));
    }
}
