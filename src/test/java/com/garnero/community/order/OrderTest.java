/*
 * Drives the orders tab of MainActivity with Robolectric against a local server: the list and its
 * paging, row buttons, the order status timeline, returns and payment. Most tests start with
 * openOrdersTab, which fills main and list. Then row, status and button find a seeded order by id
 * through layOut, which scrolls, measures and lays out the list on every call. Server state is
 * changed or read directly through the static post helper, so a test can alter an order behind the
 * app's back and check the stored status afterwards. The main looper is drained with idle, and
 * asynchronous results are awaited with waitFor.
 */
package com.garnero.community.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnero.community.BackendTestBase;
import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.ui.activity.common.PayActivity;
import com.garnero.community.ui.activity.common.PayResultActivity;
import com.garnero.community.ui.activity.order.OrderStatusActivity;
import com.garnero.community.ui.activity.order.ReturnOrderActivity;
import com.garnero.community.ui.fragment.order.OrderFragment;
import com.garnero.community.utils.OrderStatusUtils;
import com.garnero.community.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders tab, row actions, order status, return and payment, against the backend replacement. */
public class OrderTest extends BackendTestBase {

    /**
     * Set by openOrdersTab. The row helpers read it, so tests that use them must call
     * openOrdersTab first.
     */
    private MainActivity main;
    private RecyclerView list;

    @Test
    public void ordersTabLoadsPagesAndRefreshes() throws Exception {
        openOrdersTab();
        // Order 1021 is the newest row, at adapter position 1 right after the header.
        assertEquals(getString(R.string.order_list_order_status, "摄影师拒绝了您的请求"), status(1021));
        loadMore();
        // The first page holds 20 orders plus the header, 21 items. The second page adds order
        // 1001, making 22.
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("订单状态为：待支付", status(1001));

        // This changes order 1011 on the server only, so just a refresh can show it. The refresh
        // also drops the second page, so the count falls back to 21.
        post("order_cancel_return_order", "userId", "1", "ordersId", "1011");
        orderFragment().onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 21 && status(1011).equals("订单状态为：已支付"));
    }

    @Test
    public void rowActionConfirmedTurnsRowToServersStatus() throws Exception {
        openOrdersTab();
        // For order 1003 the left button is the confirm-photographer action. It only opens a
        // dialog, which confirm then accepts.
        button(1003, R.id.btn_left).performClick();
        confirm(R.string.confirm_photographer2);
        waitFor(() -> status(1003).equals("订单状态为：等待摄影师上门"));
        // Server code 20 is the code statusTextsPerCode maps to the row's new text.
        assertEquals("20", serverStatus("1003"));
        assertEquals(getString(R.string.return_order), button(1003, R.id.btn_right).getText().toString());

        // The list's index in its parent is kept because the error view is later looked up at that
        // same index, not through the list.
        ViewGroup parent = (ViewGroup) list.getParent();
        int index = parent.indexOfChild(list);
        // The next order list request is made to fail. Laying out to row 20 and reporting an idle
        // scroll state asks for the next page, which is that request.
        failNextRequest("app/order_list");
        layOut(list, 20);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> texts(parent.getChildAt(index)).contains(getString(R.string.vary_error)));
        // Clicking the error view reloads the list; it ends with 22 items and order 1001 shown as
        // unpaid.
        parent.getChildAt(index).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertEquals("订单状态为：待支付", status(1001));
    }

    @Test
    public void refusedRowActionToastsServersMessage() throws Exception {
        openOrdersTab();
        // Cancelling on the server first makes the app's own cancel, sent from the right button,
        // get refused. Its message is toasted, and the row keeps its old status text.
        post("order_cancel_photographer", "userId", "1", "ordersId", "1003");
        button(1003, R.id.btn_right).performClick();
        confirm(R.string.cancel_photographer2);
        waitFor(() -> "订单当前状态不能取消更换摄影师".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("订单状态为：待确认摄影师", status(1003));
    }

    @Test
    public void orderStatusShowsTimelineCurrentStepPhoneAndCutter() throws Exception {
        openOrdersTab();
        // Order 1017's timeline has steps at positions 1 to 5. Step 3 shows the photographer's
        // phone, and step 5 shows the cutter's name and phone.
        row(1017).performClick();
        OrderStatusActivity activity = startedActivity(OrderStatusActivity.class);
        RecyclerView steps = listOf(activity);
        waitFor(steps::isAttachedToWindow);

        assertEquals("摄影师上门，联系电话：13900000101", title(steps, 3).getText().toString());
        assertEquals("已完成 剪辑师：周剪辑 13700000201", title(steps, 5).getText().toString());
        // The current step is marked only by yellow text. The loop checks that every step has a
        // time and that only step 5 is yellow.
        int yellow = ContextCompat.getColor(activity, R.color.yellow);
        assertEquals(yellow, title(steps, 5).getCurrentTextColor());
        for (int i = 1; i <= 5; i++) {
            assertTrue(!timeText(steps, i).isEmpty());
            assertTrue(i == 5 || title(steps, i).getCurrentTextColor() != yellow);
        }

        row(1003).performClick();
        OrderStatusActivity waiting = startedActivity(OrderStatusActivity.class);
        RecyclerView waitingSteps = listOf(waiting);
        waitFor(waitingSteps::isAttachedToWindow);
        assertTrue(title(waitingSteps, 2).getCurrentTextColor() != yellow);
        // Confirming the photographer on the server makes step 2 current. onRefresh reloads the
        // timeline, so step 2's title turns yellow.
        post("order_confirm_photographer", "userId", "1", "ordersId", "1003");
        waiting.onRefresh();
        waitFor(() -> title(waitingSteps, 2).getCurrentTextColor() == yellow);
    }

    @Test
    public void returnOrderNeedsReasonThenRowShowsReview() throws Exception {
        openOrdersTab();
        // The right button of order 1002 is the return action; its label is the 退单 entry in
        // rowButtonsFollowStatus.
        button(1002, R.id.btn_right).performClick();
        ReturnOrderActivity activity = startedActivity(ReturnOrderActivity.class);
        AutoCompleteTextView reasons = activity.findViewById(R.id.spn_reason);
        // Reasons load asynchronously; the adapter reaching 4 entries means they have arrived.
        waitFor(() -> reasons.getAdapter().getCount() == 4);

        // Submitting with no reason chosen only toasts a prompt and leaves the screen open.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(getString(R.string.make_choose_return_order_reason), ShadowToast.getTextOfLatestToast());

        reasons.showDropDown();
        // The drop-down's ListView has no child views until it is measured and laid out, so
        // getChildAt(2) would be null without the next two lines.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        options.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 480, 800);
        options.performItemClick(options.getChildAt(2), 2, 2);
        assertEquals("价格原因", reasons.getText().toString());
        // Lets the work queued by the selection run before submitting.
        idle();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(getString(R.string.return_order_submit_success), ShadowToast.getTextOfLatestToast());
        // The orders list row for 1002 shows the review status, and the server stores code 1130.
        assertEquals("订单状态为：退单审核中", status(1002));
        assertEquals("1130", serverStatus("1002"));
    }

    @Test
    public void payUnpaidShowsPayFailAndPaidOpensResult() throws Exception {
        openOrdersTab();
        // Order 1001 is on the second page, so that page must be loaded before its row exists.
        loadMore();
        button(1001, R.id.btn_left).performClick();
        PayActivity pay = startedActivity(PayActivity.class);
        // The amount is the order price formatted with price_suffix.
        assertEquals(getString(R.string.price_suffix, "700"), ((TextView) pay.findViewById(R.id.text_pay_money)).getText().toString());

        pay.findViewById(R.id.ll_alipay).performClick();
        idle();
        pay.findViewById(R.id.btn_pay).performClick();
        // A one-element array lets the lambda keep the intent it polls for, since a lambda cannot
        // assign a local variable.
        Intent[] charge = new Intent[1];
        waitFor(() -> (charge[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), charge[0].getComponent().getClassName());
        // The charge extra is JSON text. Having clicked ll_alipay, its channel must be alipay.
        assertEquals("alipay", JSON.parseObject(charge[0].getStringExtra(WXPayEntryActivity.EXTRA_CHARGE)).getString("channel"));

        // The payment entry activity is created from the charge intent, and the result it sets is
        // passed back to PayActivity through receiveResult. With that result the pay_fail text
        // shows and the order stays unpaid.
        WXPayEntryActivity standIn = Robolectric.buildActivity(WXPayEntryActivity.class, charge[0]).create().get();
        shadowOf(pay).receiveResult(charge[0], shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        idle();
        assertTrue(texts(pay.getWindow().getDecorView()).contains(getString(R.string.pay_fail)));
        assertEquals("订单状态为：待支付", status(1001));

        // A RESULT_OK with pay_result=success opens PayResultActivity and finishes PayActivity,
        // and the orders list then shows the order as paid.
        shadowOf(pay).receiveResult(charge[0], Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        startedActivity(PayResultActivity.class);
        assertTrue(pay.isFinishing());
        assertEquals("订单状态为：已支付", status(1001));
    }

    @Test
    public void rowButtonsFollowStatus() throws Exception {
        // There is one 'left|right' entry per order from 1001 to 1021, indexed by id - 1001. An
        // empty side means that button is hidden, e.g. order 1004 shows neither button.
        String[] buttons = {"去支付|取消订单", "|退单", "确认摄影师|拒绝摄影师", "|", "|退单", "确认已上门|退单", "|确认拍摄完成",
                "确认拍摄完成|", "|评价", "|评价", "|取消退单", "|取消退单", "|取消退单", "|", "|确认收款", "|", "|", "|", "|", "|", "|"};
        openOrdersTab();
        loadMore();
        for (int id = 1001; id <= 1021; id++) {
            assertEquals("order " + id, buttons[id - 1001], shown(button(id, R.id.btn_left)) + "|" + shown(button(id, R.id.btn_right)));
        }
    }

    @Test
    public void statusTextsPerCode() {
        // Codes pair with texts by index; for example 4 maps to 拍摄完成 and 5045 maps to 交易完成.
        // Unmapped codes such as 50, the empty string and null all give an empty text.
        String[] codes = {"10", "11", "12", "13", "20", "21", "22", "23", "24", "4", "1130", "2030", "2130", "31", "32", "40",
                "5", "45", "505", "5045", "20430", "50", "", null};
        String[] texts = {"待支付", "已支付", "待确认摄影师", "已取消", "等待摄影师上门", "待开始拍摄", "拍摄中", "摄影师已完成拍摄", "拍摄完成",
                "拍摄完成", "退单审核中", "退单审核中", "退单审核中", "退款中", "已退款", "退单退款完成", "交易完成", "交易完成", "交易完成",
                "交易完成", "摄影师拒绝了您的请求", "", "", ""};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], texts[i], OrderStatusUtils.getOrderStatusText(RuntimeEnvironment.getApplication(), codes[i]));
        }
    }

    // ---- helpers

    private void openOrdersTab() throws Exception {
        storeCustomer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        idle();
        list = listOf(orderFragment().getView());
        // Waits for the first page of 20 rows plus the header, and for the list to be attached to
        // a window.
        waitFor(() -> list.getAdapter().getItemCount() == 21 && list.isAttachedToWindow());
    }

    private OrderFragment orderFragment() {
        // Returns the first OrderFragment found. With none, the test fails here with an
        // AssertionError rather than a NullPointerException later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no OrderFragment");
    }

    private void loadMore() throws Exception {
        // Laying out to position 20, the last first-page row, before reporting an idle scroll
        // state makes the list ask for page 2. The wait ends once order 1001 has been added.
        layOut(list, 20);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    /** The row of a seeded order of user 1: newest first, after XRecyclerView's header. */
    private View row(int orderId) {
        // Orders run newest first from position 1, with the header at 0. Order 1021 is at 1, and
        // order 1003 is at 1 + 1021 - 1003 = 19. Order 1001 is at 21, which exists only after
        // loadMore.
        return layOut(list, 1 + 1021 - orderId);
    }

    private String status(int orderId) {
        return ((TextView) row(orderId).findViewById(R.id.text_order_status)).getText().toString();
    }

    private Button button(int orderId, int id) {
        return row(orderId).findViewById(id);
    }

    private static String shown(Button b) {
        // A button that is not VISIBLE reads as an empty string, even if it still has a label.
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    private static TextView title(RecyclerView steps, int position) {
        return layOut(steps, position).findViewById(R.id.text_title);
    }

    private static String timeText(RecyclerView steps, int position) {
        return ((TextView) layOut(steps, position).findViewById(R.id.text_time)).getText().toString();
    }

    /** Scrolls the list to the position, lays it out and returns the row's view. */
    private static View layOut(RecyclerView rv, int position) {
        // Queued main-looper work runs first, so adapter changes reach the list before positions
        // are looked up.
        idle();
        rv.scrollToPosition(position);
        // Before its first layout the list has zero size, so 480 by 800 are used instead.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        int h = rv.getHeight() > 0 ? rv.getHeight() : 800;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        // Throws NullPointerException if the position has no view holder after layout, e.g. an
        // order that is not loaded yet.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirm(int content) {
        // The latest dialog must be a MaterialDialog. Its content is checked against the expected
        // prompt before the positive button is clicked.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(getString(content), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Walks the view tree depth first. Button extends TextView, so button labels are included;
        // any other leaf view adds nothing.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String getString(int res, Object... args) {
        return RuntimeEnvironment.getApplication().getString(res, args);
    }

    private static String serverStatus(String orderId) throws IOException {
        // Reads data.ordersStatus from the server, which is the code that statusTextsPerCode maps
        // to a text.
        return post("order_status", "ordersId", orderId).getJSONObject("data").getString("ordersStatus");
    }

    private static JSONObject post(String path, String... params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Parameters alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + BackendServer.PORT + "/app/" + path).post(form.build()).build();
        // execute blocks until the reply arrives, and try-with-resources closes the response after
        // its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
