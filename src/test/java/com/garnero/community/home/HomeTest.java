/*
 * Drives the home tab and the ordering screens through Robolectric against the backend replacement
 * from BackendTestBase. Each test builds activities directly, clicks through the private helpers,
 * and checks toasts, view state, the static cart Constants.shoppingCartBeanList and what the
 * backend stored. The helpers drain the main looper around every click. waitFor from the base
 * class is used wherever a screen depends on a backend reply. The @Before step empties the static
 * cart and stores the customer before every test. Cart contents are compared as one string built
 * by cart(), so a whole cart is checked in one assertion.
 */
package com.garnero.community.home;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnero.community.BackendTestBase;
import com.garnero.community.MainActivity;
import com.garnero.community.R;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.ui.activity.BaseWebActivity;
import com.garnero.community.ui.activity.common.ShoppingCartActivity;
import com.garnero.community.ui.activity.home.PlaceOrderActivity;
import com.garnero.community.ui.activity.home.PlaceOrderMoreActivity;
import com.garnero.community.ui.activity.home.QuestionActivity;
import com.garnero.community.ui.activity.home.ReleaseActivity;
import com.garnero.community.ui.activity.home.WholePackActivity;
import com.garnero.community.ui.fragment.home.HomeFragment;
import com.garnero.community.ui.fragment.order.OrderFragment;
import com.garnero.community.utils.Constants;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab, placing an order, whole pack, more, shopping cart and release, against the backend replacement. */
public class HomeTest extends BackendTestBase {

    @Before
    public void emptyCart() throws Exception {
        // The cart list is static and survives from one test to the next, so without this clear an
        // earlier test's lines would break comparisons such as the empty-string cart checks.
        Constants.shoppingCartBeanList.clear();
        storeCustomer();
    }

    private static void idle() {
        // Runs every task already posted to the main looper, so adapter updates, toasts and
        // activity starts caused by the last action are visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // Idling before the click applies earlier posted updates to the view; idling after it lets
        // the listener's posted effects run. performClick returns false when the view has no click
        // listener, so assertTrue fails the test on a view that does nothing.
        idle();
        assertTrue(view.performClick());
        idle();
    }

    private static void tag(Activity activity, int flowId, int position) {
        // A tag is one child of a flow layout, counted from 0 in child order; position 0 of the
        // category layout is the photograph category in the tests below.
        click(((ViewGroup) activity.findViewById(flowId)).getChildAt(position));
    }

    private static void plus(View amountEdit) {
        // Each press adds one to that editor's amount: two presses on the photograph editor yield
        // the cart line "摄影2台".
        click(amountEdit.findViewById(R.id.text_plus));
    }

    private static void itemClick(AdapterView<?> list, int position) {
        idle();
        // A fresh row view is built through the adapter, and the position is passed as both
        // position and id, because performItemClick only hands them on to the item click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /**
     * Imitates choosing a dropdown entry. Passing false to setText keeps the view from filtering
     * and opening its dropdown, and setText never fires the item listener, so the listener is
     * called by hand with a null parent.
     */
    private static void pick(AutoCompleteTextView spinner, int position) {
        String item = (String) spinner.getAdapter().getItem(position);
        spinner.setText(item, false);
        if (spinner.getOnItemClickListener() != null) {
            spinner.getOnItemClickListener().onItemClick(null, spinner, position, position);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String string(int id, Object... args) {
        // Formats a string resource with arguments the same way the app builds its labels, e.g.
        // device_amount with 3 for the amount line.
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    private static void assertToast(int id) {
        // Only the most recent toast is compared, so each call has to follow directly after the
        // click that should have raised that toast.
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    private static String cart() {
        // Writes each cart line as id|name|number; and joins them in list order, e.g. "513|年会
        // 小型活动高清|1;". A number that was never set prints as null.
        StringBuilder lines = new StringBuilder();
        for (ShoppingCartBean bean : Constants.shoppingCartBeanList) {
            lines.append(bean.getProductId()).append('|').append(bean.getProductName()).append('|').append(bean.getProductNumber()).append(';');
        }
        return lines.toString();
    }

    private static View tabView(MainActivity main, Class<? extends Fragment> tab) {
        // Looks through the fragments held by MainActivity's support FragmentManager for one of
        // the given class and returns its view; if none is attached, the test fails with the class
        // name.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getName());
    }

    private PlaceOrderActivity openPlaceOrder() throws Exception {
        PlaceOrderActivity po = Robolectric.buildActivity(PlaceOrderActivity.class).setup().get();
        // The videotape flow layout reaching 3 children is the sign that the screen has applied
        // the backend reply, so the tests only touch its tags after that.
        waitFor(() -> ((ViewGroup) po.findViewById(R.id.videotape_flow_layout)).getChildCount() == 3);
        return po;
    }

    private WholePackActivity openWholePack() throws Exception {
        WholePackActivity wp = Robolectric.buildActivity(WholePackActivity.class).setup().get();
        ListView devices = (ListView) wp.findViewById(R.id.device_list);
        // Waits until the device list has rows, which shows that the default product has loaded.
        waitFor(() -> devices.getAdapter().getCount() > 0);
        return wp;
    }

    @Test
    public void homeTabShowsBannersAndOpensItsEntries() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = tabView(main, HomeFragment.class);
        ViewPager banners = (ViewPager) root.findViewById(R.id.view_pager);
        // The home fragment's banner pager is filled from the backend, so its 3 pages are awaited
        // before anything is clicked.
        waitFor(() -> banners.getAdapter().getCount() == 3);

        click(root.findViewById(R.id.text_place_order));
        // Each entry is clicked and its started screen is checked before the next click, so every
        // started activity is matched to the click that caused it.
        startedActivity(PlaceOrderActivity.class);
        click(root.findViewById(R.id.text_release));
        startedActivity(ReleaseActivity.class);
        // The first child of the question layout is a TextView, and its text must come back as the
        // toolbar title of the QuestionActivity it opens.
        TextView question = (TextView) ((ViewGroup) root.findViewById(R.id.ll_question_layout)).getChildAt(0);
        click(question);
        QuestionActivity qa = startedActivity(QuestionActivity.class);
        assertEquals(question.getText().toString(), text(qa, R.id.toolbar_title));
    }

    @Test
    public void placeOrderToastsEachMissingFieldThenSendsTheOrderAndReloadsTheOrderList() throws Exception {
        // MainActivity is built first so that its order tab exists and can be checked for the new
        // order at the end.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaceOrderActivity po = openPlaceOrder();
        View place = po.findViewById(R.id.btn_place_order);

        // The place button reports one missing field per click, in a fixed order: type, time,
        // province, city, address, cost, mechanism, processing, explanation. Each step fills in
        // the field just reported and clicks again.
        click(place);
        assertToast(R.string.make_choose_type);
        tag(po, R.id.category_flow_layout, 0);
        plus(po.findViewById(R.id.photograph_edit));
        plus(po.findViewById(R.id.photograph_edit));
        click(place);
        assertToast(R.string.make_choose_time);

        click(po.findViewById(R.id.rl_date));
        DatePickerDialog dpd = (DatePickerDialog) po.getFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The date picker's minimum date is tomorrow: Calendar's day-of-year after adding one day
        // must equal the minimum date's day of year.
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), dpd.getMinDate().get(Calendar.DAY_OF_YEAR));
        // The month argument counts from 0, so 4 means May; the app shows "2030-5-20" without
        // padding the month.
        po.onDateSet(dpd, 2030, 4, 20);
        assertEquals("2030-5-20", text(po, R.id.text_time));
        click(place);
        assertToast(R.string.make_choose_province);

        pick((AutoCompleteTextView) po.findViewById(R.id.spn_province), 0);
        click(place);
        assertToast(R.string.make_choose_city);
        AutoCompleteTextView city = (AutoCompleteTextView) po.findViewById(R.id.spn_city);
        // Province 0 fills the city list, and index 2 of that list is "朝阳区".
        assertEquals("朝阳区", city.getAdapter().getItem(2));
        pick(city, 2);
        click(place);
        assertToast(R.string.input_detail_address);
        ((EditText) po.findViewById(R.id.edit_detail)).setText("建国路1号");
        click(place);
        assertToast(R.string.shoot_cost_empty);
        ((EditText) po.findViewById(R.id.edit_shoot_cost)).setText("800");
        click(place);
        assertToast(R.string.make_choose_shooting_mechanism);
        tag(po, R.id.shooting_mechanism_flow_layout, 1);
        click(place);
        assertToast(R.string.make_picture_process_type);
        tag(po, R.id.picture_processing_flow_layout, 0);
        EditText explain = (EditText) po.findViewById(R.id.edit_explain);
        // The explanation is cleared because the screen fills it in from the cart lines (see
        // explanationListsTheCartLines), so the toast for it only comes when the field is empty.
        explain.setText("");
        click(place);
        assertToast(R.string.input_shot_explain);
        explain.setText("婚礼跟拍");
        click(place);

        // A successful order closes the screen, toasts success and empties the shared cart.
        waitFor(po::isFinishing);
        assertToast(R.string.placeOrder_success);
        assertTrue(Constants.shoppingCartBeanList.isEmpty());
        List<JSONObject> orders = JSON.parseArray(backend.list("orders"), JSONObject.class);
        // The backend's order list keeps its insertion order, so the last entry is the order just
        // sent.
        JSONObject order = orders.get(orders.size() - 1);
        assertEquals("2030-5-20", order.getString("shootTime"));
        // The address is the province, the city and the detail text run together: "北京" + "朝阳区" +
        // "建国路1号".
        assertEquals("北京朝阳区建国路1号", order.getString("shootAddress"));
        assertEquals("800", order.getString("shootCost"));
        assertEquals("婚礼跟拍", order.getString("info"));
        assertEquals("1", order.getString("shootOrg"));
        assertEquals("1", order.getString("jiaji"));
        assertEquals("", order.getString("cameramanUserId"));
        StringBuilder products = new StringBuilder();
        for (JSONObject product : order.getJSONArray("products").toJavaList(JSONObject.class)) {
            products.append(product.getString("productId")).append('|').append(product.getString("productName")).append('|')
                    .append(product.getString("productNumber")).append(';');
        }
        // The photograph category with two plus presses gives "1|摄影|2". Processing tag 0 adds
        // "11|摄影-精修|1". The products sent carry these ids, unlike the cart's "-1" placeholder seen
        // in cartMergesLinesByProductId.
        assertEquals("1|摄影|2;11|摄影-精修|1;", products.toString());

        // Child 2 of the tab layout opens the order tab. The wait repeats until the list has
        // reloaded from the backend and the row at layout position 1 shows the new address.
        click(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2));
        waitFor(() -> {
            RecyclerView orderList = (RecyclerView) tabView(main, OrderFragment.class).findViewById(R.id.recycler_view);
            View row = orderList == null ? null : orderList.getLayoutManager().findViewByPosition(1);
            return row != null && ((TextView) row.findViewById(R.id.text_address)).getText().toString().contains("北京朝阳区建国路1号");
        });
    }

    @Test
    public void wholePackShowsTheChosenProductAndAddsItToTheCart() throws Exception {
        WholePackActivity wp = openWholePack();
        ListView devices = (ListView) wp.findViewById(R.id.device_list);
        // Before any choice, the event list has 3 entries and the default product starts with
        // "婚礼套餐A" and lists 4 devices, each with a type in text1 and a model in text2.
        assertEquals(3, ((AdapterView<?>) wp.findViewById(R.id.event_list)).getAdapter().getCount());
        assertTrue(text(wp, R.id.text_info).startsWith("婚礼套餐A"));
        assertEquals(4, devices.getAdapter().getCount());
        View first = devices.getAdapter().getView(0, null, devices);
        assertEquals("相机", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("佳能 5D Mark IV", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());

        // Event 1 replaces the device rows; the wait checks both the count and the fourth row's
        // type, because a count of 4 alone matches the old list too.
        itemClick((AdapterView<?>) wp.findViewById(R.id.event_list), 1);
        waitFor(() -> devices.getAdapter().getCount() == 4
                && "航拍".equals(((TextView) devices.getAdapter().getView(3, null, devices).findViewById(android.R.id.text1)).getText().toString()));
        GridView options = (GridView) wp.findViewById(R.id.event_child_list);
        // Option 1 of the chosen event selects "年会套餐C", which has 3 devices.
        itemClick(options, 1);
        assertTrue(text(wp, R.id.text_info).startsWith("年会套餐C"));
        waitFor(() -> devices.getAdapter().getCount() == 3);
        assertEquals("闪光灯", ((TextView) devices.getAdapter().getView(2, null, devices).findViewById(android.R.id.text2)).getText().toString());

        View row = options.getAdapter().getView(3, null, options);
        click(row.findViewById(R.id.btn_question));
        BaseWebActivity web = startedActivity(BaseWebActivity.class);
        // The question button on option row 3 opens a web page for product 514, while the product
        // selected and put into the cart stays 513.
        assertTrue(web.getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("page/device_explain?productId=514"));

        click(wp.findViewById(R.id.btn_submit));
        assertToast(R.string.added_shopping_cart);
        assertTrue(wp.isFinishing());
        assertEquals("513|年会 小型活动高清|1;", cart());
    }

    @Test
    public void wholePackEventWithoutTheDefaultPairShowsItsProductsAndAddsNothing() throws Exception {
        WholePackActivity wp = openWholePack();
        // Event 2 has no product for the default option pair: its question button still opens a
        // page for product 522, but submitting closes the screen and leaves the cart empty.
        itemClick((AdapterView<?>) wp.findViewById(R.id.event_list), 2);
        GridView options = (GridView) wp.findViewById(R.id.event_child_list);
        click(options.getAdapter().getView(0, null, options).findViewById(R.id.btn_question));
        BaseWebActivity web = startedActivity(BaseWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("?productId=522"));

        click(wp.findViewById(R.id.btn_submit));
        assertTrue(wp.isFinishing());
        assertEquals("", cart());
    }

    @Test
    public void moreCountsDevicesAndPutsDevicesAndEditingIntoTheCart() throws Exception {
        PlaceOrderMoreActivity pom = Robolectric.buildActivity(PlaceOrderMoreActivity.class).setup().get();
        ViewGroup deviceLayout = (ViewGroup) pom.findViewById(R.id.ll_device_layout);
        // The device layout is complete at 11 children and the editing list at 3 rows; both come
        // from the backend, so both are awaited.
        waitFor(() -> deviceLayout.getChildCount() == 11);
        ListView editing = (ListView) pom.findViewById(R.id.list_view);
        waitFor(() -> editing.getAdapter() != null && editing.getAdapter().getCount() == 3);

        View camera = deviceLayout.getChildAt(1);
        assertEquals("佳能 5D Mark IV", ((TextView) camera.findViewById(R.id.text_device_name)).getText().toString());
        plus(camera);
        plus(camera);
        // Two presses on the camera row and one on child 4 give the total of 3 shown in the amount
        // label.
        plus(deviceLayout.getChildAt(4));
        assertEquals(string(R.string.device_amount, 3), text(pom, R.id.text_amount));

        itemClick(editing, 1);
        click(pom.findViewById(R.id.btn_confirm));
        assertToast(R.string.added_shopping_cart);
        assertTrue(pom.isFinishing());
        // Device lines carry the model and count in their names, e.g. "2台" for two presses. The
        // editing choice at row 1 becomes product 22 with the name formatted from "快剪".
        assertEquals("101|相机 佳能 5D Mark IV 2台|2;201|镜头 24-70mm f/2.8 1台|1;22|" + string(R.string.editing_product_name, "快剪") + "|1;", cart());
    }

    @Test
    public void shoppingCartListsDeletesAndShowsEmpty() throws Exception {
        // Each bean uses its name as id and gets no number, so the cart prints it as null.
        for (String name : new String[]{"摄影", "摄影-精修"}) {
            ShoppingCartBean bean = new ShoppingCartBean();
            bean.setProductId(name);
            bean.setProductName(name);
            Constants.shoppingCartBeanList.add(bean);
        }
        ShoppingCartActivity cartScreen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = (RecyclerView) cartScreen.findViewById(R.id.recycler_view);
        idle();
        // The first bean appears at layout position 1 of the list.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("摄影", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        click(row.findViewById(R.id.btn_del));
        // Deleting that row removes "摄影" from the shared cart itself, and the list stays visible
        // while one line remains.
        assertEquals("摄影-精修|摄影-精修|null;", cart());
        assertEquals(View.VISIBLE, list.getVisibility());
        click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_del));
        assertTrue(Constants.shoppingCartBeanList.isEmpty());
        // After the last delete, the screen shows its empty view; a screen opened on an already
        // empty cart shows it from the start.
        assertTrue(cartScreen.findViewById(R.id.vary_empty_retry) != null);

        ShoppingCartActivity emptyScreen = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        assertTrue(emptyScreen.findViewById(R.id.vary_empty_retry) != null);
    }

    @Test
    public void releaseToastsMissingFieldsThenStoresIt() throws Exception {
        ReleaseActivity ra = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        ViewGroup tags = (ViewGroup) ra.findViewById(R.id.flowLayout);
        // The release screen's 4 category tags come from the backend and are awaited first.
        waitFor(() -> tags.getChildCount() == 4);
        View release = ra.findViewById(R.id.btn_release);
        // Release checks the category before contact and phone. Tag 2 is stored as issueTypeId 3,
        // and userId 1 is the customer stored in @Before.
        click(release);
        assertToast(R.string.category_can_not_empty);
        tag(ra, R.id.flowLayout, 2);
        click(release);
        assertToast(R.string.contact_or_number_empty);
        ((EditText) ra.findViewById(R.id.edit_contact)).setText("王小明");
        ((EditText) ra.findViewById(R.id.edit_contact_number)).setText("13800138000");
        click(release);
        waitFor(ra::isFinishing);
        assertToast(R.string.release_success);
        JSONObject stored = JSON.parseArray(backend.list("releases"), JSONObject.class).get(0);
        assertEquals("1|3|王小明|13800138000", stored.getString("userId") + "|" + stored.getString("issueTypeId") + "|"
                + stored.getString("contacts") + "|" + stored.getString("phone"));
    }

    @Test
    public void cartMergesLinesByProductId() throws Exception {
        PlaceOrderActivity po = openPlaceOrder();
        tag(po, R.id.category_flow_layout, 0);
        plus(po.findViewById(R.id.photograph_edit));
        plus(po.findViewById(R.id.photograph_edit));
        // Lines from the place-order screen carry id -1, and the name includes the count, "摄影2台".
        assertEquals("-1|摄影2台|null;", cart());

        WholePackActivity wp = openWholePack();
        click(wp.findViewById(R.id.btn_submit));
        WholePackActivity again = openWholePack();
        click(again.findViewById(R.id.btn_submit));
        // Submitting the same whole pack twice leaves one line for product 501 with number 1, so a
        // second add with the same id neither duplicates the line nor raises its count.
        assertEquals("-1|摄影2台|null;501|婚礼 大型活动高清|1;", cart());
    }

    @Test
    public void explanationListsTheCartLines() throws Exception {
        PlaceOrderActivity po = openPlaceOrder();
        tag(po, R.id.category_flow_layout, 0);
        tag(po, R.id.category_flow_layout, 1);
        plus(po.findViewById(R.id.photograph_edit));
        plus(po.findViewById(R.id.photograph_edit));
        plus(po.findViewById(R.id.videotape_edit));
        // The explanation lists the cart lines joined by line breaks, in the order the categories
        // were picked.
        assertEquals("摄影2台\n摄像1台", text(po, R.id.edit_explain));
    }

    @Test
    public void categoryTagsShowAndHideTheirSectionsOrOpenTheirScreens() throws Exception {
        PlaceOrderActivity po = openPlaceOrder();
        View photograph = po.findViewById(R.id.rl_photograph_layout);
        assertEquals(View.GONE, photograph.getVisibility());
        tag(po, R.id.category_flow_layout, 0);
        assertEquals(View.VISIBLE, photograph.getVisibility());
        assertEquals(View.VISIBLE, po.findViewById(R.id.ll_picture_processing_layout).getVisibility());
        assertEquals(View.GONE, po.findViewById(R.id.rl_videotape_layout).getVisibility());
        plus(po.findViewById(R.id.photograph_edit));
        tag(po, R.id.category_flow_layout, 1);
        assertEquals(View.VISIBLE, po.findViewById(R.id.ll_videotape_processing_layout).getVisibility());

        // Tapping a selected category again hides its sections, resets its amount to "0" and
        // removes its cart line; another selected category's section stays visible.
        tag(po, R.id.category_flow_layout, 0);
        assertEquals(View.GONE, photograph.getVisibility());
        assertEquals(View.GONE, po.findViewById(R.id.ll_picture_processing_layout).getVisibility());
        assertEquals(View.VISIBLE, po.findViewById(R.id.rl_videotape_layout).getVisibility());
        assertEquals("0", text(po.findViewById(R.id.photograph_edit), R.id.text_complete_order_amount));
        assertEquals("", cart());

        // Tags 2 and 3 do not show a section; they start the whole pack and the more screens.
        tag(po, R.id.category_flow_layout, 2);
        startedActivity(WholePackActivity.class);
        tag(po, R.id.category_flow_layout, 3);
        startedActivity(PlaceOrderMoreActivity.class);
    }

    @Test
    public void wholePackOptionGroupsPickTheProduct() throws Exception {
        WholePackActivity wp = openWholePack();
        GridView options = (GridView) wp.findViewById(R.id.event_child_list);
        // Options 3, 1 and 2 each select another product. Picking option 2 again keeps "婚礼套餐C", so
        // a repeated pick does not clear the selection, and submitting adds product 503.
        itemClick(options, 3);
        assertTrue(text(wp, R.id.text_info).startsWith("婚礼套餐B"));
        itemClick(options, 1);
        assertTrue(text(wp, R.id.text_info).startsWith("婚礼套餐D"));
        itemClick(options, 2);
        assertTrue(text(wp, R.id.text_info).startsWith("婚礼套餐C"));
        itemClick(options, 2);
        assertTrue(text(wp, R.id.text_info).startsWith("婚礼套餐C"));
        click(wp.findViewById(R.id.btn_submit));
        assertEquals("503|婚礼 小型活动高清|1;", cart());
    }
}
