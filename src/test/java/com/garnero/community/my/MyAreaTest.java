/*
 * Exercises login and the "my" tab with the screens it opens, against the backend replacement from
 * BackendTestBase. Most tests store a customer through the base class, open MainActivity on tab
 * index 3 and click rows of MyFragment's view. They then check the activity started, the stored
 * UserBean, toasts and the records the backend returns. Requests run on OkHttp's dispatcher
 * threads and their callbacks reach the main looper later. settle() therefore waits until no call
 * is running and then drains the looper, and waitFor polls for results that arrive on their own
 * schedule.
 */
package com.garnero.community.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.alibaba.fastjson.JSONObject;
import com.garnero.community.BackendTestBase;
import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.bean.UserBean;
import com.garnero.community.ui.activity.BaseWebActivity;
import com.garnero.community.ui.activity.my.CurrentOrderActivity;
import com.garnero.community.ui.activity.my.FeedBackActivity;
import com.garnero.community.ui.activity.my.HistoryOrderActivity;
import com.garnero.community.ui.activity.my.LoginActivity;
import com.garnero.community.ui.activity.my.PhotographerListActivity;
import com.garnero.community.ui.activity.my.UserInfoActivity;
import com.garnero.community.ui.activity.photographer.PhotographerDetailActivity;
import com.garnero.community.ui.fragment.my.MyFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jay.ui.PhotoPickerActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login and the "my" tab with the screens it opens, against the backend replacement. */
public class MyAreaTest extends BackendTestBase {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** MainActivity with the stored customer, switched to the "my" tab. */
    private static MyFragment openMyTab() {
        // Child 3 of the tab layout is the "my" tab. The idle after the click lets the fragment
        // transaction commit before the fragment list is searched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((LinearLayout) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        idle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no MyFragment");
    }

    private static void click(MyFragment my, int id) {
        my.getView().findViewById(id).performClick();
        idle();
    }

    /** Waits until no request is in flight and its callbacks have run. */
    private static void settle() throws Exception {
        // A running count of zero only means no request is still in flight; the idle afterwards
        // runs the callbacks those requests posted to the main thread.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    private static int rows(XRecyclerView list) {
        // Position 0 of the list's adapter is not a data row: the first data row is read at
        // adapter position 1 below, so an item count of 17 means 16 rows.
        return list.getAdapter().getItemCount() - 1;
    }

    @Test
    public void loginWithCodeStoresUserAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button code = (Button) login.findViewById(R.id.btn_code);
        // Without a phone number, the code button only toasts input_tel and sends no request.
        code.performClick();
        idle();
        assertEquals(login.getString(R.string.input_tel), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edit_tel)).setText(CUSTOMER_PHONE);
        code.performClick();
        waitFor(() -> backend.lastCode(CUSTOMER_PHONE) != null);
        // Once a code has been sent, the button shows a countdown starting at 120 seconds and
        // stays unclickable until it ends.
        assertEquals(login.getString(R.string.prefix_second, 120L), code.getText().toString());
        assertFalse(code.isClickable());

        ((EditText) login.findViewById(R.id.edit_code)).setText("abc");
        login.findViewById(R.id.btn_login).performClick();
        // A wrong code only toasts the server's message and stores no user; the right code, read
        // back from the backend, stores the user and starts MainActivity with isLogin set to true.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserBean.getUserBean());

        ((EditText) login.findViewById(R.id.edit_code)).setText(backend.lastCode(CUSTOMER_PHONE));
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> UserBean.getUserBean() != null);
        assertEquals(CUSTOMER_ID, UserBean.getUserBean().getUserId());
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isLogin", false));
    }

    @Test
    public void myTabShowsUserAndServerInfo() throws Exception {
        UserBean user = storeCustomer();
        // The creation time is stored as epoch milliseconds in a string; the tab formats it as
        // yyyy-MM-dd in the default time zone.
        user.setCreateTime("1500000000000");
        user.setUserHead("img/head/1.png");
        user.save();
        MyFragment my = openMyTab();
        View view = my.getView();

        assertEquals("王小明", ((TextView) view.findViewById(R.id.text_name)).getText().toString());
        assertEquals(my.getString(R.string.register_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(1500000000000L))),
                ((TextView) view.findViewById(R.id.text_register_time)).getText().toString());
        // The official phone and the server time come from backend replies, so the phone is
        // awaited and the time is matched only by pattern, since it changes with every run.
        waitFor(() -> ((TextView) view.findViewById(R.id.text_tel)).getText().toString()
                .equals(my.getString(R.string.official_tel, "400-878-8787")));
        assertTrue(((TextView) view.findViewById(R.id.text_server_time)).getText().toString().matches(".*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        android.widget.ImageView avatar = (android.widget.ImageView) view.findViewById(R.id.avatar);
        // The avatar counts as loaded once Glide has set a TransitionDrawable whose second layer
        // is the decoded bitmap.
        waitFor(() -> avatar.getDrawable() instanceof TransitionDrawable
                && ((TransitionDrawable) avatar.getDrawable()).getDrawable(1) instanceof GlideBitmapDrawable);
    }

    @Test
    public void userInfoChangeReachesServerStoredUserAndMyTab() throws Exception {
        storeCustomer();
        MyFragment my = openMyTab();
        click(my, R.id.rl_portrait);
        UserInfoActivity info = startedActivity(UserInfoActivity.class);
        EditText name = (EditText) info.findViewById(R.id.edit_name);
        name.setText("");
        // An empty name is refused with a toast before anything is sent.
        info.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals(info.getString(R.string.user_name_empty), ShadowToast.getTextOfLatestToast());

        // The storage permission is granted first, so the portrait click goes straight to
        // PhotoPickerActivity without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.rl_portrait).performClick();
        idle();
        ShadowActivity shadow = shadowOf(info);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picked = new File(info.getFilesDir(), "picked.png");
        writePng(picked);
        // The picked file path comes back under PhotoPickerActivity.SELECT_RESULTS, and the screen
        // then starts UCrop for a result with an output URI of its own.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(PhotoPickerActivity.SELECT_RESULTS, picked.getPath()));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // An error result is delivered first, then the same request gets RESULT_OK. The PNG is
        // written to the output path in between, so the successful result points to an existing
        // file.
        shadow.receiveResult(crop.intent, UCrop.RESULT_ERROR, new Intent());
        writePng(new File(output.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        info.findViewById(R.id.rl_gender).performClick();
        idle();
        ListView genders = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Gender item 1 is stored and sent as userSex 1.
        genders.performItemClick(genders.getAdapter().getView(1, null, genders), 1, 1);
        name.setText("王大明");
        ((EditText) info.findViewById(R.id.edit_company)).setText("光影公司");
        info.findViewById(R.id.btn_submit).performClick();
        waitFor(info::isFinishing);

        UserBean stored = UserBean.getUserBean();
        JSONObject server = JSON.parseObject(backend.user(CUSTOMER_ID));
        assertEquals("王大明", stored.getUserRealName());
        assertEquals(1, stored.getUserSex());
        assertEquals("光影公司", stored.getUserCompany());
        // The uploaded head path starts with "upload/head_1_" and must match on the device and on
        // the server; the tab shows the new name without being reopened.
        assertTrue(stored.getUserHead().startsWith("upload/head_1_"));
        assertEquals("王大明", server.getString("userRealName"));
        assertEquals(1, server.getIntValue("userSex"));
        assertEquals("光影公司", server.getString("userCompany"));
        assertEquals(stored.getUserHead(), server.getString("userHead"));
        assertEquals("王大明", ((TextView) my.getView().findViewById(R.id.text_name)).getText().toString());
    }

    private static void writePng(File file) throws Exception {
        // An 8x8 bitmap is enough for a decodable PNG; the quality value 100 is ignored for PNG,
        // which is lossless.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void currentAndHistoryOrdersListRefreshPageAndDelete() throws Exception {
        storeCustomer();
        MyFragment my = openMyTab();
        click(my, R.id.text_current_order);
        CurrentOrderActivity current = startedActivity(CurrentOrderActivity.class);
        XRecyclerView currentList = listOf(current);
        waitFor(() -> rows(currentList) == 16);
        // Loading more and then refreshing must still show exactly 16 rows, so neither call may
        // duplicate or drop rows.
        current.onLoadMore();
        current.onRefresh();
        settle();
        assertEquals(16, rows(currentList));

        click(my, R.id.text_history_order);
        HistoryOrderActivity history = startedActivity(HistoryOrderActivity.class);
        XRecyclerView list = listOf(history);
        waitFor(() -> rows(list) == 4);
        // A long press on the first history row opens a confirm dialog; its positive button
        // deletes the order on the backend, and a later refresh still shows 3 rows.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> rows(list) == 3);
        history.onRefresh();
        settle();
        assertEquals(3, rows(list));
    }

    @Test
    public void myPhotographersRowOpensDetail() throws Exception {
        storeCustomer();
        click(openMyTab(), R.id.text_photographer);
        PhotographerListActivity photographers = startedActivity(PhotographerListActivity.class);
        XRecyclerView list = listOf(photographers);
        waitFor(() -> rows(list) == 3);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("张光影", ((TextView) row.findViewById(R.id.text_name)).getText().toString());

        // peekNextStartedActivity leaves the intent in the queue, so startedActivity can still
        // take it after the extra has been read.
        row.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals("102", ((PhotographerDetailBean) detail.getSerializableExtra("bean")).getUserId());
        startedActivity(PhotographerDetailActivity.class);
    }

    @Test
    public void useExplanationOpensWebPage() {
        storeCustomer();
        click(openMyTab(), R.id.text_explain);
        BaseWebActivity web = startedActivity(BaseWebActivity.class);

        assertEquals(web.getString(R.string.use_explain), text(web, R.id.toolbar_title));
        // The web screen adds its WebView as the first child of the browser layout, and the URL
        // that view loaded last is the backend's use_explain page.
        WebView webView = (WebView) ((LinearLayout) web.findViewById(R.id.common_web_browser_layout)).getChildAt(0);
        assertEquals("http://127.0.0.1:8787/page/use_explain", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSubmittedAndScreenCloses() throws Exception {
        storeCustomer();
        click(openMyTab(), R.id.text_feedback);
        FeedBackActivity feedback = startedActivity(FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("希望增加夜景拍摄");
        // A successful submit closes the screen and toasts feedback_success.
        feedback.findViewById(R.id.btn_submit).performClick();

        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAfterConfirmDropsUserAndShowsLogin() throws Exception {
        storeCustomer();
        MyFragment my = openMyTab();
        click(my, R.id.text_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // Confirming logout clears the stored user and starts LoginActivity.
        assertNull(UserBean.getUserBean());
        startedActivity(LoginActivity.class);

        // The tab stays reachable after logout. Saving user info there gets the server's reply
        // "用户不存在" as a toast, because no user is stored any more.
        click(my, R.id.rl_portrait);
        UserInfoActivity info = startedActivity(UserInfoActivity.class);
        ((EditText) info.findViewById(R.id.edit_name)).setText("王小明");
        info.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
    }
}
