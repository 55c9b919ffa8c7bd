/*
 * Hosts two fragments in a pager with a sliding tab strip; an amount label shows on the first page
 * and hides on the second. Selections arrive as event-bus events with code 0 that carry a
 * DeviceSelectedBean, whose colon-separated entries are summed into the label. On confirm, those
 * entries replace matching items in the static Constants.shoppingCartBeanList, and then the second
 * fragment's add() runs. A toast follows if the list grew, and the activity finishes.
 */
package com.garnero.community.ui.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garnero.community.R;
import com.garnero.community.bean.DeviceSelectedBean;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.fragment.home.DeviceFragment;
import com.garnero.community.ui.fragment.home.EditingFragment;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.Iterator;

public class PlaceOrderMoreActivity extends BaseAppCompatActivity {

    /**
     * Order matters: onClick casts index 1 to EditingFragment, so the fragments must stay in the
     * order added in initWidget.
     */
    private ArrayList<Fragment> mFragmentArrayList;
    /**
     * Last selection received through onEventComing; null until the first code-0 event, in which
     * case confirm adds nothing from it.
     */
    private DeviceSelectedBean mDeviceSelectedBean;

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.text_amount)
    TextView mTextAmount;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_place_order_more;
    }

    @Override
    public void initWidget() {
        // Must run before any @Bind field below is touched, or they are still null.
        ButterKnife.bind(this);
        setTitle(R.string.other);

        // Titles are matched to the fragments by position, so the array order must follow the
        // fragment list.
        String[] titles = getResources().getStringArray(R.array.place_order_category_more_array);
        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(DeviceFragment.newInstance());
        mFragmentArrayList.add(EditingFragment.newInstance());
        mTabLayout.setViewPager(mViewPager, titles, this, mFragmentArrayList);
        // Tab clicks and page swipes both update the label, so either way of changing page keeps
        // it in step. Returning to page 0 resets the text to a zero count even when
        // mDeviceSelectedBean holds a nonzero selection.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        mTextAmount.setText(getString(R.string.device_amount, 0));
                        mTextAmount.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTextAmount.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTextAmount.setText(getString(R.string.device_amount, 0));
                        mTextAmount.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mTextAmount.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // Captured before any removal or addition so the toast below reflects net growth only.
        // Example: the cart holds product A and the selection has A with 2 and B with 1. A is
        // removed and re-added and B is added, so the size goes 1 to 2 and the toast shows.
        int oldSize = Constants.shoppingCartBeanList.size();
        if (mDeviceSelectedBean != null && mDeviceSelectedBean.getCategoryList() != null) {
            for (String deviceSelectedItem : mDeviceSelectedBean.getCategoryList()) {
                // Each entry needs at least four fields: 0 and 2 form the display name, 1 is the
                // product id and 3 is the amount. Fewer fields throw
                // ArrayIndexOutOfBoundsException.
                String[] categoryArray = deviceSelectedItem.split(":");
                ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                String amount = categoryArray[3];
                // Entries with amount "0" are skipped entirely, so they neither add an item nor
                // remove an existing one with the same id.
                if (!amount.equalsIgnoreCase("0")) {
                    String productId = categoryArray[1];
                    // Iterator.remove is used so deleting while traversing does not throw
                    // ConcurrentModificationException; every item whose id matches
                    // case-insensitively is dropped before the new one is added.
                    Iterator<ShoppingCartBean> iterator = Constants.shoppingCartBeanList.iterator();
                    while (iterator.hasNext()) {
                        ShoppingCartBean bean = iterator.next();
                        if (bean.getProductId().equalsIgnoreCase(productId)) {
                            iterator.remove();
                        }
                    }

                    shoppingCartBean.setProductId(productId);
                    // Name is field 0, field 2 and the amount joined by spaces, followed by the
                    // unit character.
                    shoppingCartBean.setProductName(categoryArray[0] + " " + categoryArray[2] + " " +amount + "台");
                    shoppingCartBean.setProductNumber(amount);
                    Constants.shoppingCartBeanList.add(shoppingCartBean);
                }
            }
        }

        EditingFragment editingFragment = (EditingFragment) mFragmentArrayList.get(1);
        // Runs whether or not a device selection exists; anything it adds to the shared list also
        // counts toward the size comparison below.
        editingFragment.add();

        int newSize = Constants.shoppingCartBeanList.size();
        if (newSize > oldSize) {
            super.showToast(getString(R.string.added_shopping_cart));
        }

        // Closes the screen even when nothing was added.
        finish();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code 0 is handled; every other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 0:
                mDeviceSelectedBean = (DeviceSelectedBean) eventCenter.getData();
                // Sums field 3 of every entry, zeros included. Example: entries with amounts 2 and
                // 3 set the label to 5. A non-numeric field throws NumberFormatException.
                Integer amount = 0;
                if (mDeviceSelectedBean.getCategoryList() != null) {
                    for (String deviceSelectedItem : mDeviceSelectedBean.getCategoryList()) {
                        String[] categoryArray = deviceSelectedItem.split(":");
                        amount += Integer.parseInt(categoryArray[3]);
                    }
                }

                mTextAmount.setText(getString(R.string.device_amount, amount));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
