/*
 * Shows a package screen: a grid of events, a grid of options that form two pairs, and a list of
 * devices for the product that the chosen event and options match. initData asks the presenter for
 * the events. showEventList then stores them, checks the first event and options 0 and 2, resolves
 * the matching product through getShoppingCartBean, and requests that product's devices, which
 * come back through showDeviceList. The two click handlers change the checked flags and
 * eventSelectedPosition and then repeat that same lookup. Submitting puts the resolved product
 * into the shared Constants.shoppingCartBeanList, where it replaces any entry with the same
 * product id, and then closes the screen.
 */
package com.garnero.community.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garnero.community.R;
import com.garnero.community.bean.EventBean;
import com.garnero.community.bean.EventChildBean;
import com.garnero.community.bean.EventDeviceBean;
import com.garnero.community.bean.EventSelectedBean;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.presenter.home.IWholePackPresenter;
import com.garnero.community.presenter.home.WholePackPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.BaseWebActivity;
import com.garnero.community.ui.activity.common.ShoppingCartActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.view.home.IWholePackView;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/***
 * 产品套餐
 */
public class WholePackActivity extends BaseAppCompatActivity implements IWholePackView {

    /**
     * These fields are null until ButterKnife.bind runs in initWidget. Item clicks on both grids
     * arrive in onItemClick.
     */
    @Bind(R.id.event_list) GridView mEventList;
    @Bind(R.id.event_child_list) GridView mEventChildList;
    @Bind(R.id.device_list) ListView mDeviceList;
    @Bind(R.id.text_info) TextView mTextInfo;


    /**
     * Each adapter wraps one of the lists below directly, so a change to a list shows only after
     * that adapter's notifyDataSetChanged.
     */
    private CommonAdapter mCommonEventAdapter;
    private CommonAdapter mCommonEventChildAdapter;
    private CommonAdapter mCommonDeviceAdapter;

    private IWholePackPresenter mPresenter;

    /**
     * mEventBeanList is filled only by showEventList. Its checked flags mark the single selected
     * event.
     */
    private List<EventBean> mEventBeanList;
    private List<EventDeviceBean> mDeviceBeanList;
    /**
     * There is one entry per string of event_child_array. Indices 0-1 and 2-3 are the two pairs
     * that onItemClick and getShoppingCartBean rely on.
     */
    private List<EventSelectedBean> mEventSelectedBeanList;
    private ShoppingCartBean mShoppingCartBean;

    /**
     * This is the index into mEventBeanList that getShoppingCartBean reads. It starts at 0 to
     * match the event that showEventList checks by default.
     */
    private int eventSelectedPosition = 0;
    /**
     * This is the product matched by the last getShoppingCartBean call, or null when the selection
     * matches no product of the selected event.
     */
    private EventChildBean mEventChildBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_whole_pack;
    }

    @Override
    public void initWidget() {
        // bind must come before the adapters are attached below, because the grid and list fields
        // are null until then.
        ButterKnife.bind(this);
        setTitle(R.string.whole_pack);

        mPresenter = new WholePackPresenter(this);

        mEventBeanList = new ArrayList<>();
        mEventSelectedBeanList = new ArrayList<>();
        mShoppingCartBean = new ShoppingCartBean();

        // All options start unchecked. The default choice is applied in showEventList once the
        // events have arrived.
        String[] childCategoryArray = getResources().getStringArray(R.array.event_child_array);
        for(String name : childCategoryArray){
            EventSelectedBean bean = new EventSelectedBean();
            bean.setName(name);
            bean.setChecked(false);
            mEventSelectedBeanList.add(bean);
        }

        //活动列表
        mCommonEventAdapter = new CommonAdapter<EventBean>(mContext, R.layout.item_event_list, mEventBeanList) {

            // Both branches set the colour, so a reused row view never keeps the colour of the row
            // it showed before.
            @Override
            public void convert(ViewHolder holder, EventBean bean) {
                TextView textName = holder.getView(R.id.text_event_name);
                TextView textDescribe = holder.getView(R.id.text_event_describe);
                textName.setText(bean.getActivityName());
                textDescribe.setText(bean.getActivityInfo());
                if (bean.isChecked()) {
                    textName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    textDescribe.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                } else {
                    textName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                    textDescribe.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                }

            }
        };
        mEventList.setAdapter(mCommonEventAdapter);

        //活动子列表
        mCommonEventChildAdapter = new CommonAdapter<EventSelectedBean>(mContext, R.layout.item_event_child_list, mEventSelectedBeanList) {

            @Override
            public void convert(ViewHolder holder, final EventSelectedBean bean) {
                TextView textName = holder.getView(R.id.text_event_child_name);
                ImageButton btnDone = holder.getView(R.id.btn_done);
                textName.setText(bean.getName());

                // The check mark and the colour follow the same flag that getShoppingCartBean
                // reads.
                if (bean.isChecked()) {
                    textName.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    btnDone.setVisibility(View.VISIBLE);
                } else {
                    textName.setTextColor(ContextCompat.getColor(mContext, R.color.gray_dark));
                    btnDone.setVisibility(View.GONE);
                }

                // The question button opens a web page that explains this option's product, and
                // its title is the option name plus the explain suffix.
                holder.setOnClickListener(R.id.btn_question, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The productId is the id copied from the event's productVos in
                        // showEventList or when an event is selected. Before that it is whatever
                        // EventSelectedBean holds by default.
                        bundle.putString("BUNDLE_KEY_URL", getString(R.string.ROOT_URL) + getString(R.string.device_explain_url) + "?productId=" + bean.getId());
                        bundle.putString("BUNDLE_KEY_TITLE", bean.getName() + getString(R.string.explain));
                        jumpActivity(BaseWebActivity.class, bundle);
                    }
                });
            }
        };
        mEventChildList.setAdapter(mCommonEventChildAdapter);

        //所选产品的器材列表
        mDeviceBeanList = new ArrayList<>();
        // This uses the platform two-line row: text1 shows getePname and text2 shows geteCname.
        mCommonDeviceAdapter = new CommonAdapter<EventDeviceBean>(mContext, android.R.layout.simple_list_item_2, mDeviceBeanList) {

            @Override
            public void convert(ViewHolder holder, EventDeviceBean bean) {
                holder.setText(android.R.id.text1, bean.getePname());
                holder.setText(android.R.id.text2, bean.geteCname());
            }
        };
        mDeviceList.setAdapter(mCommonDeviceAdapter);
    }

    @Override
    public void initData() {
        // The answer arrives through showEventList, or through showErrorView or showEmptyView,
        // whose retry buttons request the list again.
        mPresenter.requestEventList();
    }

    @OnItemClick({R.id.event_list, R.id.event_child_list})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Both grids share this handler, and the id of the clicked parent picks the branch.
        switch (parent.getId()) {
            case R.id.event_list:       //活动列表点击事件
                // Clicking the event that is already checked changes nothing.
                if(!mEventBeanList.get(position).isChecked()) {
                    //将所有为选取状态设置为 false
                    for(EventBean bean : mEventBeanList){
                        bean.setChecked(false);
                    }

                    // Switching events discards the earlier option choice, so the lookup starts
                    // again from the index pair "02".
                    for(int i = 0 ; i < mEventSelectedBeanList.size() ; i++){
                        EventSelectedBean bean = mEventSelectedBeanList.get(i);
                        //默认选中第 0 项和第 2 项
                        if(i == 0 || i == 2)
                            bean.setChecked(true);
                        else
                            bean.setChecked(false);
                    }

                    eventSelectedPosition = position;   //选择的活动的position
                    // The question buttons show the new event's products at once, by the same
                    // position mapping as showEventList.
                    int size = mEventBeanList.get(position).getProductVos().size();
                    // Product i's id goes to option i, so the question buttons follow the order of
                    // the event's productVos.
                    for(int i = 0 ; i < size ; i++){
                        mEventSelectedBeanList.get(i).setId(mEventBeanList.get(position).getProductVos().get(i).getpId());
                    }

                    // This is set after every flag was cleared, so exactly one event stays
                    // checked.
                    mEventBeanList.get(position).setChecked(true);
                    mCommonEventAdapter.notifyDataSetChanged();
                    mCommonEventChildAdapter.notifyDataSetChanged();

                    // This also rewrites mEventChildBean, which the next lines read. When nothing
                    // matches, the info text and the device list keep what they showed before.
                    mShoppingCartBean = getShoppingCartBean();   // 根据选择的活动，设置购物车内商品信息

                    if(mEventChildBean != null) {
                        mTextInfo.setText(mEventChildBean.getInfo());
                        mPresenter.requestDeviceList(mEventChildBean.getpId());
                    }
                }
                break;
            case R.id.event_child_list: //活动子列表点击事件
                // Clicking a checked option does nothing, so an option cannot be unchecked by
                // clicking it, and each pair keeps the one option it has checked.
                if(!mEventSelectedBeanList.get(position).isChecked()) {
                    //同一组内（0、1 或 2、3）只能选中一项
                    int size  = mEventSelectedBeanList.size();
                    for(int i = 0 ; i < size ; i++){
                        if((position == 0 || position == 1) && (i == 0 || i == 1)){
                            mEventSelectedBeanList.get(i).setChecked(false);
                        }
                        if((position == 2 || position == 3) && (i == 2 || i == 3)){
                            mEventSelectedBeanList.get(i).setChecked(false);
                        }
                    }

                    mEventSelectedBeanList.get(position).setChecked(true);
                    mCommonEventChildAdapter.notifyDataSetChanged();

                    mShoppingCartBean = getShoppingCartBean();
                    if(mEventChildBean != null) {
                        mTextInfo.setText(mEventChildBean.getInfo());
                        mPresenter.requestDeviceList(mEventChildBean.getpId());
                    }
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.btn_submit, R.id.btn_shopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:   //加入购物车
                // The bean is rebuilt at click time, so the cart gets the choice that is current
                // now. A null result adds nothing.
                mShoppingCartBean = getShoppingCartBean();
                if(mShoppingCartBean != null) {
                    // Entries whose product id matches ignoring case are removed first. Adding the
                    // same product again therefore replaces its entry, and the count stays "1".
                    Iterator<ShoppingCartBean> lit = Constants.shoppingCartBeanList.iterator();
                    while (lit.hasNext()) {
                        ShoppingCartBean bean = lit.next();
                        if (bean.getProductId().equalsIgnoreCase(mShoppingCartBean.getProductId())) {
                            lit.remove();
                        }
                    }

                    Constants.shoppingCartBeanList.add(mShoppingCartBean);

                    super.showToast(getString(R.string.added_shopping_cart));
                }
                // The screen closes whether or not a product was added.
                finish();
                break;
            case R.id.btn_shopping: //去购物车
                    jumpActivity(ShoppingCartActivity.class);
                break;
        }
    }

    /**
     * 根据选择的活动及子项，生成购物车商品信息
     */
    private ShoppingCartBean getShoppingCartBean() {
        // The result stays null when no events are loaded or no product matches the options.
        ShoppingCartBean shoppingCartBean = null;
        if(mEventBeanList != null && mEventBeanList.size() != 0) {

            EventBean eventBean = mEventBeanList.get(eventSelectedPosition);

            int size = mEventSelectedBeanList.size();
            String indexs = "";
            String names = "";
            // Checked indices are joined in ascending order. For example, options 1 and 3 give
            // "13" and names becomes the two names run together with no separator.
            for(int i = 0 ; i < size ; i++){
                EventSelectedBean bean =   mEventSelectedBeanList.get(i);
                if(bean.isChecked()){
                    indexs += i;
                    names += bean.getName();
                }
            }

            // The first index picks zBigOrSmall (0 means "2", 1 means "1"). The second index picks
            // zSorH (2 means "2", 3 means "1"). Any other combination, or a pair that none of the
            // event's products has, leaves mEventChildBean null.
            mEventChildBean = null;
            // The loop keeps going after a match, so when several products fit, the last one in
            // productVos wins.
            if(indexs.equalsIgnoreCase("02")){
                for(EventChildBean bean : mEventBeanList.get(eventSelectedPosition).getProductVos()){
                    if(bean.getzBigOrSmall().equalsIgnoreCase("2") && bean.getzSorH().equalsIgnoreCase("2")){
                        mEventChildBean = bean;
                    }
                }
            }else if(indexs.equalsIgnoreCase("03")){
                for(EventChildBean bean : mEventBeanList.get(eventSelectedPosition).getProductVos()){
                    if(bean.getzBigOrSmall().equalsIgnoreCase("2") && bean.getzSorH().equalsIgnoreCase("1")){
                        mEventChildBean = bean;
                    }
                }
            }else if(indexs.equalsIgnoreCase("12")){
                for(EventChildBean bean : mEventBeanList.get(eventSelectedPosition).getProductVos()){
                    if(bean.getzBigOrSmall().equalsIgnoreCase("1") && bean.getzSorH().equalsIgnoreCase("2")){
                        mEventChildBean = bean;
                    }
                }
            }else if(indexs.equalsIgnoreCase("13")){
                for(EventChildBean bean : mEventBeanList.get(eventSelectedPosition).getProductVos()){
                    if(bean.getzBigOrSmall().equalsIgnoreCase("1") && bean.getzSorH().equalsIgnoreCase("1")){
                        mEventChildBean = bean;
                    }
                }
            }

            // 设置购物车
            if(mEventChildBean != null) {
                shoppingCartBean = new ShoppingCartBean();
                shoppingCartBean.setProductId(mEventChildBean.getpId());
                // The cart name is the event name, one space, and then the joined option names.
                String name = eventBean.getActivityName() + " " + names;
                shoppingCartBean.setProductName(name);
                shoppingCartBean.setProductNumber("1");
            }
        }

        return shoppingCartBean;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, error and empty states cover the event grid.
        return mEventList;
    }

    @Override
    public void showEventList(List<EventBean> eventBeanList) {
        // The new events are appended to the existing list, which the event adapter already wraps.
        mEventBeanList.addAll(eventBeanList);

        //设置默认选择
        mEventBeanList.get(0).setChecked(true);
        mEventSelectedBeanList.get(0).setChecked(true);
        mEventSelectedBeanList.get(2).setChecked(true);

        // Product ids are copied to the options by position, the same way as in the event click
        // branch.
        int size = mEventBeanList.get(0).getProductVos().size();
        for(int i = 0 ; i < size ; i++){
            mEventSelectedBeanList.get(i).setId(mEventBeanList.get(eventSelectedPosition).getProductVos().get(i).getpId());
        }

        // 根据选择的活动，设置购物车内商品信息
        mShoppingCartBean = getShoppingCartBean();
        if(mEventChildBean != null) {
            mTextInfo.setText(mEventChildBean.getInfo());
            mPresenter.requestDeviceList(mEventChildBean.getpId());
        }

        // The adapters are notified last, after the flags and ids are set, so the grids redraw
        // once with the final state.
        mCommonEventAdapter.notifyDataSetChanged();
        mCommonEventChildAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeviceList(List<EventDeviceBean> eventDeviceBeanList) {
        // Clearing the list first means each answer replaces the earlier product's devices instead
        // of adding to them.
        mDeviceBeanList.clear();
        mDeviceBeanList.addAll(eventDeviceBeanList);
        mCommonDeviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoading(true);
    }

    @Override
    public void showErrorView() {
        // The retry click requests the event list again, and that request ends up in
        // showEventList.
        super.toggleShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestEventList();
            }
        });
    }

    @Override
    public void showEmptyView() {
        super.toggleShowEmpty(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.requestEventList();
            }
        });
    }

    @Override
    public void hideLoading() {
        super.toggleShowLoading(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This nulls the bound view fields through the activity's ViewBinder.unbind.
        ButterKnife.unbind(this);
    }
}
