/*
 * Exercises the photographers tab, search, the detail screen and the screens it opens, and
 * commenting on an order, with Robolectric; server data is seeded and read through post at port
 * 8787. Request contents are checked by swapping System.out for a buffer in captureRequests and
 * polling that buffer in waitForRequest, which matches a line by path and parameters.
 * restoreStdout puts the original stream back after each test. Lists are XRecyclerViews with a
 * header at position 0, so rows and row shift counts and positions by one.
 */
package com.garnero.community.photographer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnero.community.BackendTestBase;
import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.bean.PhotographerDetailBean;
import com.garnero.community.ui.activity.common.PreviewActivity;
import com.garnero.community.ui.activity.home.PlaceOrderActivity;
import com.garnero.community.ui.activity.photographer.CommentActivity;
import com.garnero.community.ui.activity.photographer.CommentListActivity;
import com.garnero.community.ui.activity.photographer.CredentialsListActivity;
import com.garnero.community.ui.activity.photographer.OpusListActivity;
import com.garnero.community.ui.activity.photographer.PendingOrderTimeActivity;
import com.garnero.community.ui.activity.photographer.PhotographerDetailActivity;
import com.garnero.community.ui.activity.photographer.SearchActivity;
import com.garnero.community.ui.fragment.photographer.PhotographerFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photographers tab, search, detail, its lists and commenting an order, against the backend replacement. */
public class PhotographerTest extends BackendTestBase {

    /**
     * Captured when the test instance is built, before any test replaces System.out.
     */
    private final PrintStream stdout = System.out;
    /**
     * Null until captureRequests runs; waitForRequest and the request assertions need it set
     * first.
     */
    private ByteArrayOutputStream requests;

    @After
    public void restoreStdout() {
        System.setOut(stdout);
    }

    @Test
    public void tabListsPagesAndOpensDetail() throws Exception {
        // Clicking child 1 of the tab layout selects the photographers tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(1).performClick();
        PhotographerFragment tab = null;
        // If several PhotographerFragments exist the last one wins. With none, tab stays null and
        // listOf's argument throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PhotographerFragment) {
                tab = (PhotographerFragment) f;
            }
        }
        final XRecyclerView rv = listOf(tab.getView());
        waitFor(() -> rows(rv) == 5);
        // Capturing starts after the first page has loaded, so the initial request cannot satisfy
        // the waits below.
        captureRequests();
        tab.onLoadMore();
        // Each wait clears the buffer on a match, so the pageNow=1 wait can only match the refresh
        // request.
        waitForRequest("app/photographer_list", "pageNow=2");
        tab.onRefresh();
        waitForRequest("app/photographer_list", "pageNow=1");
        // Refresh replaces the list with page 1, so it is back to 5 rows.
        assertEquals(5, rows(rv));

        row(rv, 1).performClick();
        PhotographerDetailActivity detail = startedActivity(PhotographerDetailActivity.class);
        assertEquals("张光影", text(detail, R.id.text_name));
        assertEquals("1", text(detail, R.id.text_certificate_amount));
        // These detail fields come from the photographer at row 1: one certificate and a 100%
        // comment figure.
        assertEquals("100%", text(detail, R.id.text_comment_amount));
    }

    @Test
    public void searchListsMatchesAndRepeatsKeyword() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) search.findViewById(R.id.id_tool_bar);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        final XRecyclerView rv = (XRecyclerView) search.findViewById(R.id.recycler_view);
        // Passing true submits the query, which starts the search.
        searchView.setQuery("镜头", true);
        waitFor(() -> rows(rv) == 1 && "陈镜头".equals(rowText(rv, 0, R.id.text_name)));

        captureRequests();
        // Called only to measure and lay out the list, so it has laid-out rows when the idle
        // scroll state is reported below.
        row(rv, 0);
        search.onRefresh();
        // The search keyword is sent again with both the refresh and the page-2 request.
        waitForRequest("app/photographer_list", "pageNow=1", "searchKey=镜头");
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitForRequest("app/photographer_list", "pageNow=2", "searchKey=镜头");
        finishRequests();

        // A new query replaces the earlier results rather than adding to them.
        searchView.setQuery("光影", true);
        waitFor(() -> rows(rv) == 1 && "张光影".equals(rowText(rv, 0, R.id.text_name)));
        row(rv, 0).performClick();
        assertEquals("张光影", text(startedActivity(PhotographerDetailActivity.class), R.id.text_name));
    }

    @Test
    public void detailOpensListsAndOrderWithPhotographerId() throws Exception {
        PhotographerDetailBean bean = new PhotographerDetailBean();
        // The photographerId extra of every screen opened below must equal this userId.
        bean.setUserId("102");
        bean.setUserRealName("张光影");
        Bundle extras = new Bundle();
        extras.putSerializable("bean", bean);
        PhotographerDetailActivity detail = Robolectric.buildActivity(PhotographerDetailActivity.class,
                new Intent().putExtras(extras)).setup().get();
        int[] ids = {R.id.text_prove, R.id.text_opus, R.id.text_pending_order_time, R.id.text_comment, R.id.btn_submit};
        Class<?>[] screens = {CredentialsListActivity.class, OpusListActivity.class, PendingOrderTimeActivity.class,
                CommentListActivity.class, PlaceOrderActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // The looper is drained before each click, and getNextStartedActivity consumes the
            // intent it returns. Together these keep each started intent matched to the view just
            // clicked.
            shadowOf(Looper.getMainLooper()).idle();
            detail.findViewById(ids[i]).performClick();
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("102", started.getStringExtra("photographerId"));
        }
    }

    @Test
    public void tappedCredentialOrWorkIsPreviewed() throws Exception {
        // The arguments are the screen, photographer id, expected row count, tapped row and the
        // image URL expected at the preview position. For example, row 2 of photographer 103's
        // credentials is the third of three images.
        assertPreviewOfRow(CredentialsListActivity.class, "103", 3, 2, "img/credential/1033.png");
        assertPreviewOfRow(OpusListActivity.class, "101", 3, 1, "img/work/1012.png");
    }

    @Test
    public void bookedTimesAreNumberedFromOne() throws Exception {
        PendingOrderTimeActivity times = Robolectric.buildActivity(PendingOrderTimeActivity.class,
                photographer("101")).setup().get();
        final XRecyclerView rv = listOf(times);
        waitFor(() -> rows(rv) == 4);
        // Each booked time is prefixed with its row index plus one, so row 3 starts with '4.'.
        assertEquals("1.2025-7-12 全天", rowText(rv, 0, R.id.text_time));
        assertEquals("4.2025-6-8", rowText(rv, 3, R.id.text_time));
    }

    @Test
    public void commentsShowTotalAndMaskedPhones() throws Exception {
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, photographer("101")).setup().get();
        final XRecyclerView rv = listOf(comments);
        waitFor(() -> rows(rv) == 3);
        assertEquals("共3条评价", text(comments, R.id.text_total));
        // Phones are masked to the first three digits, four asterisks and the last four digits.
        assertEquals(Arrays.asList("137****5678", "136****4321", "135****2222"),
                Arrays.asList(rowText(rv, 0, R.id.text_tel), rowText(rv, 1, R.id.text_tel), rowText(rv, 2, R.id.text_tel)));
        assertEquals("拍得很用心，成片很满意。", rowText(rv, 0, R.id.text_content));
    }

    @Test
    public void commentPagesReplaceOnFirstPageAndAppendLater() throws Exception {
        storeCustomer();
        // Adds 21 comments for photographer 101 on top of the 3 seeded ones. That makes the total
        // 24, split into pages of 20 and 4.
        for (int i = 0; i < 21; i++) {
            post("app/comment", "userId", CUSTOMER_ID, "cameramanId", "101", "isCameraman", "1", "score", "5", "content", "好" + i);
        }
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, photographer("101")).setup().get();
        final XRecyclerView rv = listOf(comments);
        waitFor(() -> rows(rv) == 20);
        assertEquals("共24条评价", text(comments, R.id.text_total));
        // A failed next page must leave the 20 rows already shown in place.
        failNextRequest("app/comment_list");
        comments.onLoadMore();
        finishRequests();
        assertEquals(20, rows(rv));
        comments.onLoadMore();
        // The second attempt appends page 2's 4 rows; the last of them is a seeded comment.
        waitFor(() -> rows(rv) == 24);
        assertEquals("修图稍慢。", rowText(rv, 23, R.id.text_content));
        comments.onRefresh();
        waitFor(() -> rows(rv) == 20);
        // Refresh replaces instead of appending, so the list is back to 20 rows. The newest added
        // comment, from loop index 20, comes first.
        assertEquals("好20", rowText(rv, 0, R.id.text_content));
    }

    @Test
    public void commentingAnOrderSendsRatingAndTextAndFinishes() throws Exception {
        storeCustomer();
        Bundle extras = new Bundle();
        extras.putString("orderId", "1009");
        extras.putString("photographerId", "101");
        final CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, new Intent().putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        comment.findViewById(R.id.btn_comment).performClick();
        // With empty text the click only toasts a prompt and the screen stays open.
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        captureRequests();
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) comment.findViewById(R.id.edit_comment)).setText("很专业");
        // Lets the rating and text changes settle before the click reads them.
        shadowOf(Looper.getMainLooper()).idle();
        comment.findViewById(R.id.btn_comment).performClick();
        waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(requests.toString("UTF-8").contains("isCameraman=1"));
        // After commenting, order 1009 has server status 5, the code statusTextsPerCode maps to
        // 交易完成.
        assertEquals("5", post("app/order_status", "ordersId", "1009").getJSONObject("data").getString("ordersStatus"));
        JSONObject first = post("app/comment_list", "userId", "101", "pageNow", "1", "pageSize", "20")
                .getJSONObject("data").getJSONArray("records").getJSONObject(0);
        assertEquals("很专业", first.getString("content"));
        // The new comment is first on page 1, and its rating of 4 is stored as userScore.
        assertEquals(4f, first.getFloatValue("userScore"), 0f);
    }

    /**
     * Opens screen for photographer id, waits for count rows and taps row index. It then checks
     * that PreviewActivity received all count URLs, that position points at url, and that the
     * pager starts on index.
     */
    private void assertPreviewOfRow(Class<? extends android.app.Activity> screen, String id, int count, int index,
                                    String url) throws Exception {
        android.app.Activity list = Robolectric.buildActivity(screen, photographer(id)).setup().get();
        final XRecyclerView rv = listOf(list);
        waitFor(() -> rows(rv) == count);
        row(rv, index).performClick();
        PreviewActivity preview = startedActivity(PreviewActivity.class);
        ArrayList<String> array = preview.getIntent().getStringArrayListExtra("array");
        // The value is -1 if the extra is missing, which makes array.get throw.
        int position = preview.getIntent().getIntExtra("position", -1);
        assertEquals(count, array.size());
        assertEquals(url, array.get(position));
        assertEquals(index, ((ViewPager) preview.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static Intent photographer(String id) {
        return new Intent().putExtra("photographerId", id);
    }

    private static int rows(XRecyclerView rv) {
        // One less than the adapter count, to leave out the refresh header.
        return rv.getAdapter().getItemCount() - 1;
    }

    /** The view of list row index, below XRecyclerView's refresh header, after a layout. */
    private static View row(XRecyclerView rv, int index) {
        // An exact 100000-pixel-high measure leaves room for every row, so findViewByPosition can
        // reach rows far down. It returns null for a position with no view, and callers then
        // throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.getLayoutManager().findViewByPosition(index + 1);
    }

    private static String rowText(XRecyclerView rv, int index, int id) {
        return ((TextView) row(rv, index).findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void captureRequests() {
        // Each capture gets a fresh buffer. Autoflush makes every println visible to the polling
        // at once.
        requests = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(requests, true, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the backend has logged a request to the path with all the given params. */
    private void waitForRequest(String path, String... params) throws Exception {
        waitFor(() -> {
            for (String line : requests.toString("UTF-8").split("\n")) {
                // The trailing space stops the path from matching a longer path that begins with
                // it.
                boolean all = line.contains(path + " ");
                for (String p : params) {
                    all &= line.contains(p);
                }
                if (all) {
                    // Clearing the buffer on a match means the next wait only sees later requests.
                    requests.reset();
                    return true;
                }
            }
            return false;
        });
    }

    private static JSONObject post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        // The path passed in carries its own app/ prefix here, unlike OrderTest's helper, which
        // adds it.
        Request request = new Request.Builder().url("http://127.0.0.1:8787/" + path).post(form.build()).build();
        // Blocks until the reply arrives and parses the whole body as one JSON object.
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }
}
