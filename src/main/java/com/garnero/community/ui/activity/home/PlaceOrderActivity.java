/*
 * Drives an order form for booking a photographer. The user picks service tags and counts, a date,
 * a province and city, an address, a price, a shooting mechanism tag and post-processing modes,
 * then submits through the presenter. Form state is mirrored into the static
 * Constants.shoppingCartBeanList. The amount listeners, tag clicks and placeOrder edit that list
 * by product id or product-name substring, and setupExplainText renders it into the explanation
 * field. Processing-mode tags exist only after showProcessModeResult answers the request made in
 * initData, and showPlaceOrderResult clears the cart on success.
 */
package com.garnero.community.ui.activity.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garnero.community.CommunityApplication;
import com.garnero.community.R;
import com.garnero.community.bean.ProcessModeBean;
import com.garnero.community.bean.ProcessModeItemBean;
import com.garnero.community.bean.ShoppingCartBean;
import com.garnero.community.presenter.home.IPlaceOrderPresenter;
import com.garnero.community.presenter.home.PlaceOrderPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.ui.activity.common.ShoppingCartActivity;
import com.garnero.community.utils.Constants;
import com.garnero.community.utils.LoggerUtils;
import com.garnero.community.utils.ResourceUtils;
import com.garnero.community.utils.ScreenUtils;
import com.garnero.community.utils.StringUtils;
import com.garnero.community.utils.eventbus.EventCenter;
import com.garnero.community.view.home.IPlaceOrderView;
import com.garnero.community.widget.CustomAmountEditView;
import com.garnero.community.widget.flowlayout.FlowLayout;
import com.garnero.community.widget.flowlayout.TagAdapter;
import com.garnero.community.widget.flowlayout.TagFlowLayout;
import com.garnero.community.widget.flowlayout.TagView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 在线下单
 */
public class PlaceOrderActivity extends BaseAppCompatActivity implements IPlaceOrderView,
        DatePickerDialog.OnDateSetListener {

    /**
     * 摄影师ID
     */
    private String photographerId;

    /**
     * 顶部类型
     */
    private String[] placeOrderCategory;

    /**
     * 摄影机构
     */
    private String[] shootingMechanism;

    /**
     * The view fields below are assigned by ButterKnife.bind in initWidget and set back to null by
     * ButterKnife.unbind in onDestroy, so they are usable only between those two calls.
     */
    @Bind(R.id.category_flow_layout)
    TagFlowLayout mCategoryFlowLayout;
    @Bind(R.id.photograph_edit)
    CustomAmountEditView mPhotographEdit;
    @Bind(R.id.videotape_edit)
    CustomAmountEditView mVideotapeEdit;
    @Bind(R.id.text_time)
    TextView mTextTime;
    @Bind(R.id.edit_detail)
    EditText mEditDetail;
    @Bind(R.id.edit_shoot_cost)
    EditText mEditShootCost;
    @Bind(R.id.picture_processing_flow_layout)
    TagFlowLayout mPhotographProcessingFlowLayout;
    @Bind(R.id.shooting_mechanism_flow_layout)
    TagFlowLayout mShootingMechanismFlowLayout;
    @Bind(R.id.videotape_flow_layout)
    TagFlowLayout mVideotapeFlowLayout;
    @Bind(R.id.edit_explain)
    EditText mEditExplain;
    @Bind(R.id.spn_province)
    BetterSpinner mSpinnerProvince;
    @Bind(R.id.spn_city)
    BetterSpinner mSpinnerCity;
    @Bind(R.id.cBox_rapid)
    AppCompatCheckBox mCboxRapid;
    @Bind(R.id.rl_photograph_layout)
    RelativeLayout mRlPhotographLayout;
    @Bind(R.id.rl_videotape_layout)
    RelativeLayout mRlVideotapeLayout;
    @Bind(R.id.ll_picture_processing_layout)
    LinearLayout mLlPhotographProcessingLayout;
    @Bind(R.id.ll_videotape_processing_layout)
    LinearLayout mLlVideotapeProcessingLayout;

    /**
     * Cached in initWidget and used by every tag adapter's getView to inflate
     * item_flowlayout_tagview.
     */
    private LayoutInflater mInflater;

    /**
     * Created once in initDate; onClick shows it only when it is non-null.
     */
    private DatePickerDialog dpd;

    /**
     * 摄影说明
     */
    private String photographExplainText = "";

    /**
     * 录像说明
     */
    private String videotapeExplainText = "";

    /**
     * 图片处理方式
     */
    private List<ProcessModeItemBean> mPhotographModeList;

    /**
     * 视频剪辑方式
     */
    private List<ProcessModeItemBean> mVideotapeModeList;

    /**
     * Created in initWidget with this activity as its view; results come back through
     * showProcessModeResult and showPlaceOrderResult.
     */
    private IPlaceOrderPresenter mPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without the key, photographerId stays null and is passed as null to requestPlaceOrder.
        if (extras.containsKey("photographerId"))
            photographerId = extras.getString("photographerId");
    }

    @Override
    public void initWidget() {
        // Binding must come first because every later line in this method touches the bound views.
        ButterKnife.bind(this);
        super.setTitle(R.string.online_place_order);
        mInflater = getLayoutInflater();
        // The presenter must exist before initData calls requestProcessMode on it.
        mPresenter = new PlaceOrderPresenter(this);
        initDate();
        placeOrderCategory = getResources().getStringArray(R.array.place_order_category_array);
        shootingMechanism = getResources().getStringArray(R.array.shooting_mechanism_array);
        // The province spinner gets its listener before its adapter. The city spinner starts with
        // only the make_choose entries, and picking a province replaces its adapter.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_text, getResources().getStringArray(R.array.province_array));
        mSpinnerProvince.setOnItemClickListener(mOnItemClickListener);
        mSpinnerProvince.setAdapter(spinnerAdapter);
        ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_text, getResources().getStringArray(R.array.make_choose));
        mSpinnerCity.setAdapter(cityAdapter);
        fillTagCategoryAdapter(mCategoryFlowLayout, placeOrderCategory);
        fillTagAdapter(mShootingMechanismFlowLayout, shootingMechanism);
        // Each count change replaces the single cart entry with product id "-1" by a fresh one
        // named with the photograph string, the count and 台. A count of 3 gives the photograph
        // string followed by "3台". Removing by id first keeps at most one such entry. Because the
        // name contains the photograph string, placeOrder and the category tag later remove it by
        // name.
        mPhotographEdit.setAmountChangeListener(new CustomAmountEditView.AmountChangeListener() {
            @Override
            public void amountChange(int amount) {
                ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                shoppingCartBean.setProductName(getString(R.string.photograph) + amount + "台");
                shoppingCartBean.setProductId("-1");
                Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
                while (it.hasNext()) {
                    ShoppingCartBean bean = it.next();
                    if (bean.getProductId().equalsIgnoreCase(shoppingCartBean.getProductId())) {
                        it.remove();
                    }
                }
                Constants.shoppingCartBeanList.add(shoppingCartBean);
                setupExplainText();
            }
        });
        // Works like the photograph listener but is keyed on product id "-2" and the videotape
        // string.
        mVideotapeEdit.setAmountChangeListener(new CustomAmountEditView.AmountChangeListener() {
            @Override
            public void amountChange(int amount) {
                ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
                shoppingCartBean.setProductName(getString(R.string.videotape) + amount + "台");
                shoppingCartBean.setProductId("-2");
                Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
                while (it.hasNext()) {
                    ShoppingCartBean bean = it.next();
                    if (bean.getProductId().equalsIgnoreCase(shoppingCartBean.getProductId())) {
                        it.remove();
                    }
                }
                Constants.shoppingCartBeanList.add(shoppingCartBean);
                setupExplainText();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupExplainText();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Relies on province_array and province_pinyin_array being parallel. The clicked position
     * picks the pinyin name, and ResourceUtils.getArrayId turns it into the id of the array
     * holding that province's cities. The city text is reset to the make_select placeholder first,
     * which placeOrder rejects, so a city from the old province is not left chosen. Any exception
     * is caught and ignored, leaving the previous city adapter in place.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                mSpinnerCity.setText(R.string.make_select);
                String array = getResources().getStringArray(R.array.province_pinyin_array)[position];
                int resId = ResourceUtils.getArrayId(view.getContext(), array);
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(view.getContext(), R.layout.item_spinner_text, getResources().getStringArray(resId));
                mSpinnerCity.setAdapter(cityAdapter);
            } catch (Exception e) {

            }
        }
    };

    @Override
    public void initData() {
        // Only sends the request; the mode lists that placeOrder indexes exist once
        // showProcessModeResult runs.
        mPresenter.requestProcessMode();
    }

    @OnClick({R.id.rl_date, R.id.btn_place_order, R.id.btn_shopping})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_date:
                // dpd is built in initDate during initWidget, so this check matters only for a
                // click that arrives before that.
                if (null != dpd) {
                    dpd.show(getFragmentManager(), "Datepickerdialog");
                }
                break;
            case R.id.btn_place_order:
                placeOrder();
                break;
            case R.id.btn_shopping:
                jumpActivity(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog opens on today's year, month and day, but its minimum is set one day later, so
     * today and earlier dates cannot be picked. Calendar.add rolls across month and year ends, so
     * on the last day of a month the minimum becomes the first day of the next.
     */
    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        dpd = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        dpd.setMinDate(calendar);
        dpd.setAccentColor(ContextCompat.getColor(mContext, R.color.gray_dark));
    }

    /**
     * Holds the JSON of the whole cart as last sent by placeOrder.
     */
    private String productJson;

    /**
     * 下单
     */
    private void placeOrder() {
        // Validation runs in screen order and stops at the first failure with a toast. A type
        // counts as chosen when either section is visible or the cart already holds anything, so a
        // cart holding only other items passes with both sections hidden.
        if (mRlPhotographLayout.getVisibility() == View.GONE && mRlVideotapeLayout.getVisibility() == View.GONE &&
                Constants.shoppingCartBeanList.size() == 0) {
            super.showToast(getString(R.string.make_choose_type));
            return;
        }
        if (TextUtils.isEmpty(mTextTime.getText())) {
            super.showToast(getString(R.string.make_choose_time));
            return;
        }
        String time = mTextTime.getText().toString();
        // A province counts as missing when the text is empty or still equals the make_select
        // placeholder, compared ignoring case. The city check below works the same way.
        if (StringUtils.isEmpty(mSpinnerProvince.getText()) || mSpinnerProvince.getText().toString().equalsIgnoreCase(getString(R.string.make_select))) {
            super.showToast(getString(R.string.make_choose_province));
            return;
        }
        if (StringUtils.isEmpty(mSpinnerCity.getText()) || mSpinnerCity.getText().toString().equalsIgnoreCase(getString(R.string.make_select))) {
            super.showToast(getString(R.string.make_choose_city));
            return;
        }
        if (TextUtils.isEmpty(mEditDetail.getText())) {
            super.showToast(getString(R.string.input_detail_address));
            return;
        }
        // The parts are joined with no separator, in the order province, city, detail text.
        String address = mSpinnerProvince.getText().toString() + mSpinnerCity.getText().toString() +
                mEditDetail.getText().toString();
        if (TextUtils.isEmpty(mEditShootCost.getText())) {
            super.showToast(getString(R.string.shoot_cost_empty));
            return;
        }
        String price = mEditShootCost.getText().toString();
        if (mShootingMechanismFlowLayout.getSelectedList() == null || mShootingMechanismFlowLayout.getSelectedList().size() == 0) {
            super.showToast(getString(R.string.make_choose_shooting_mechanism));
            return;
        }
        // Sends the index of the first selected shooting-mechanism tag as a string, not its label;
        // the second tag gives "1".
        String shootingMechanismType = String.valueOf(mShootingMechanismFlowLayout.getSelectedList().iterator().next());
        // Position 0 is only a default; it is read only when the section is visible, and a tag
        // must then be selected.
        int photographSelectedPosition = 0;
        if (mRlPhotographLayout.getVisibility() == View.VISIBLE) {
            if (mPhotographProcessingFlowLayout.getSelectedList() == null || mPhotographProcessingFlowLayout.getSelectedList().size() == 0) {
                super.showToast(getString(R.string.make_picture_process_type));
                return;
            } else {
                photographSelectedPosition = mPhotographProcessingFlowLayout.getSelectedList().iterator().next();
            }
        }
        int videotapeSelectedPosition = 0;
        if (mRlVideotapeLayout.getVisibility() == View.VISIBLE) {
            if (mVideotapeFlowLayout.getSelectedList() == null || mVideotapeFlowLayout.getSelectedList().size() == 0) {
                super.showToast(getString(R.string.make_videotape_process_type));
                return;
            } else {
                videotapeSelectedPosition = mVideotapeFlowLayout.getSelectedList().iterator().next();
            }
        }
        // The three visibility cases are mutually exclusive, and when neither section is visible
        // the cart is sent unchanged. Each case first removes every entry whose name contains the
        // photograph or videotape string. That drops the "-1" and "-2" count entries and any
        // entries added by an earlier attempt, so repeated taps do not duplicate them.
        if (mRlPhotographLayout.getVisibility() == View.VISIBLE && mRlVideotapeLayout.getVisibility() == View.GONE) {
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setProductId("1");
            shoppingCartBean.setProductName(getString(R.string.photograph));
            // The count goes into productNumber here, whereas the "-1" entry carried it only
            // inside its name.
            shoppingCartBean.setProductNumber("" + mPhotographEdit.getAmount());
            ShoppingCartBean processTypeBean = new ShoppingCartBean();
            // The selected tag position indexes mPhotographModeList because
            // fillProcessModeTagAdapter built the tags from the same list in the same order. The
            // list must already have been filled by showProcessModeResult.
            processTypeBean.setProductId(mPhotographModeList.get(photographSelectedPosition).getId());
            String processTypeName = mPhotographModeList.get(photographSelectedPosition).getpName();
            // The processing entry gets the mode id as its product id, a name made of the
            // photograph string, "-" and pName, and number "1".
            processTypeBean.setProductName(getString(R.string.photograph) + "-" + processTypeName);
            processTypeBean.setProductNumber("1");
            Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
            while (it.hasNext()) {
                ShoppingCartBean bean = it.next();
                String productName = bean.getProductName();
                if (productName.contains(getString(R.string.photograph)) || productName.contains(getString(R.string.videotape)))
                    it.remove();
            }
            Constants.shoppingCartBeanList.add(shoppingCartBean);
            Constants.shoppingCartBeanList.add(processTypeBean);
        }
        // Mirrors the case above for the videotape section alone, with product id "2" and
        // mVideotapeModeList.
        if (mRlPhotographLayout.getVisibility() == View.GONE && mRlVideotapeLayout.getVisibility() == View.VISIBLE) {
            ShoppingCartBean shoppingCartBean = new ShoppingCartBean();
            shoppingCartBean.setProductId("2");
            shoppingCartBean.setProductName(getString(R.string.videotape));
            shoppingCartBean.setProductNumber("" + mVideotapeEdit.getAmount());
            ShoppingCartBean processTypeBean = new ShoppingCartBean();
            processTypeBean.setProductId(mVideotapeModeList.get(videotapeSelectedPosition).getId());
            String processTypeName = mVideotapeModeList.get(videotapeSelectedPosition).getpName();
            processTypeBean.setProductName(getString(R.string.videotape) + "-" + processTypeName);
            processTypeBean.setProductNumber("1");
            Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
            while (it.hasNext()) {
                ShoppingCartBean bean = it.next();
                String productName = bean.getProductName();
                if (productName.contains(getString(R.string.photograph)) || productName.contains(getString(R.string.videotape)))
                    it.remove();
            }
            Constants.shoppingCartBeanList.add(shoppingCartBean);
            Constants.shoppingCartBeanList.add(processTypeBean);
        }
        // With both sections visible, four entries are appended in order: photograph, its
        // processing mode, videotape, then its mode.
        if (mRlPhotographLayout.getVisibility() == View.VISIBLE && mRlVideotapeLayout.getVisibility() == View.VISIBLE) {
            ShoppingCartBean shoppingCartBeanPhotograph = new ShoppingCartBean();
            shoppingCartBeanPhotograph.setProductId("1");
            shoppingCartBeanPhotograph.setProductName(getString(R.string.photograph));
            shoppingCartBeanPhotograph.setProductNumber("" + mPhotographEdit.getAmount());
            ShoppingCartBean photographProcessTypeBean = new ShoppingCartBean();
            photographProcessTypeBean.setProductId(mPhotographModeList.get(photographSelectedPosition).getId());
            String photographProcessTypeName = mPhotographModeList.get(photographSelectedPosition).getpName();
            photographProcessTypeBean.setProductName(getString(R.string.photograph) + "-" + photographProcessTypeName);
            photographProcessTypeBean.setProductNumber("1");
            ShoppingCartBean shoppingCartBeanVideotape = new ShoppingCartBean();
            shoppingCartBeanVideotape.setProductId("2");
            shoppingCartBeanVideotape.setProductName(getString(R.string.videotape));
            shoppingCartBeanVideotape.setProductNumber("" + mVideotapeEdit.getAmount());
            ShoppingCartBean videotapeProcessTypeBean = new ShoppingCartBean();
            videotapeProcessTypeBean.setProductId(mVideotapeModeList.get(videotapeSelectedPosition).getId());
            String videotapeProcessTypeName = mVideotapeModeList.get(videotapeSelectedPosition).getpName();
            videotapeProcessTypeBean.setProductName(getString(R.string.videotape) + "-" + videotapeProcessTypeName);
            videotapeProcessTypeBean.setProductNumber("1");
            Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
            while (it.hasNext()) {
                ShoppingCartBean bean = it.next();
                String productName = bean.getProductName();
                if (productName.contains(getString(R.string.photograph)) || productName.contains(getString(R.string.videotape)))
                    it.remove();
            }
            Constants.shoppingCartBeanList.add(shoppingCartBeanPhotograph);
            Constants.shoppingCartBeanList.add(photographProcessTypeBean);
            Constants.shoppingCartBeanList.add(shoppingCartBeanVideotape);
            Constants.shoppingCartBeanList.add(videotapeProcessTypeBean);
        }

        // This check runs after the cart has been rewritten, so returning here leaves the rebuilt
        // entries in the shared list. A later attempt removes and re-adds them by name.
        if (TextUtils.isEmpty(mEditExplain.getText())) {
            super.showToast(getString(R.string.input_shot_explain));
            return;
        }
        // The whole shared cart is serialised and sent, including entries other than those added
        // above.
        productJson = JSON.toJSONString(Constants.shoppingCartBeanList);
        LoggerUtils.d(TAG_LOG, "productJson " + productJson);
        // The rapid checkbox is sent as an inverted code: checked gives "0" and unchecked gives
        // "1".
        mPresenter.requestPlaceOrder(photographerId, time, address, price, mEditExplain.getText().toString(),
                mCboxRapid.isChecked() == true ? "0" : "1", shootingMechanismType, productJson);
    }

    /**
     * 填充顶部分类
     */
    private void fillTagCategoryAdapter(final TagFlowLayout tagFlowLayout, final String[] values) {
        // Builds the top category tags and wires their clicks. The tags at values.length - 1 and
        // values.length - 2 get fixed blue text and a non-selector background. All other tags use
        // the selector drawables so that their checked state shows.
        tagFlowLayout.setAdapter(new TagAdapter<String>(values) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_flowlayout_tagview, parent, false);
                ViewGroup.MarginLayoutParams layoutParams = new
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.place_order_top_category_margin);
                layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.place_order_top_category_margin);
                // Padding is given in raw pixels, not dp.
                textView.setPadding(30, 15, 30, 15);
                textView.setLayoutParams(layoutParams);
                textView.setText(s);
                if (position != values.length - 1 && position != values.length - 2) {
                    textView.setTextColor(ContextCompat.getColorStateList(mContext, R.drawable.tagview_text_color));
                    textView.setBackgroundResource(R.drawable.tagview_bg_selector);
                } else {
                    textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue));
                    textView.setBackgroundResource(R.drawable.tagview_normal_bg);
                }
                return textView;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The checked state of the tag at the clicked position decides whether the
                // matching section is shown or hidden.
                TagView tagView = (TagView) parent.getChildAt(position);
                switch (position) {
                    // Positions 0 and 1 toggle the photograph and videotape sections; positions 2
                    // and 3 open other screens and leave this form as it is.
                    case 0:
                        if (tagView.isChecked()) {
                            mRlPhotographLayout.setVisibility(View.VISIBLE);
                            mLlPhotographProcessingLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Unchecking clears this section's explain prefix, hides its views and
                            // resets the count to MIN_AMOUNT. It then removes every cart entry
                            // whose name contains the photograph string and re-renders the
                            // explanation so the field matches the cart.
                            photographExplainText = "";
                            mRlPhotographLayout.setVisibility(View.GONE);
                            mLlPhotographProcessingLayout.setVisibility(View.GONE);
                            mPhotographEdit.setAmount(CustomAmountEditView.MIN_AMOUNT);
                            Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
                            while (it.hasNext()) {
                                ShoppingCartBean bean = it.next();
                                String productName = bean.getProductName();
                                if (productName.contains(getString(R.string.photograph)))
                                    it.remove();
                            }
                            setupExplainText();
                        }
                        break;
                    case 1:
                        if (tagView.isChecked()) {
                            mRlVideotapeLayout.setVisibility(View.VISIBLE);
                            mLlVideotapeProcessingLayout.setVisibility(View.VISIBLE);
                        } else {
                            // Same reset as position 0, applied to the videotape section, its
                            // count and entries whose names contain the videotape string.
                            videotapeExplainText = "";
                            mRlVideotapeLayout.setVisibility(View.GONE);
                            mLlVideotapeProcessingLayout.setVisibility(View.GONE);
                            mVideotapeEdit.setAmount(CustomAmountEditView.MIN_AMOUNT);
                            Iterator<ShoppingCartBean> it = Constants.shoppingCartBeanList.iterator();
                            while (it.hasNext()) {
                                ShoppingCartBean bean = it.next();
                                String productName = bean.getProductName();
                                if (productName.contains(getString(R.string.videotape)))
                                    it.remove();
                            }
                            setupExplainText();
                        }
                        break;
                    case 2:
                        jumpActivity(WholePackActivity.class);
                        break;
                    case 3:
                        jumpActivity(PlaceOrderMoreActivity.class);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 设置拍摄要求
     */
    private void setupExplainText() {
        // Builds one line per cart product name and strips the final newline. With empty explain
        // texts and a cart holding A and B, the field becomes "A\nB". The field is overwritten
        // every time the cart changes or the screen resumes.
        String tmp = "";
        tmp = (StringUtils.isEmpty(photographExplainText) ? tmp : tmp + photographExplainText + "\n");
        tmp = tmp + (StringUtils.isEmpty(videotapeExplainText) ? "" : videotapeExplainText + "\n");
        // After onDestroy unbinds the views, mEditExplain is null and the whole rendering step is
        // skipped.
        if (mEditExplain != null) {
            for (ShoppingCartBean bean : Constants.shoppingCartBeanList) {
                tmp = tmp + bean.getProductName() + "\n";
            }
            // Only the trailing newline is removed. With an empty cart and empty prefixes, the
            // field is set to an empty string.
            if (tmp.endsWith("\n")) {
                tmp = tmp.substring(0, tmp.lastIndexOf("\n"));
            }
            mEditExplain.setGravity(Gravity.TOP | Gravity.LEFT);
            mEditExplain.setText(tmp);

        }

    }

    /**
     * 填充TagFlowLayout
     */
    private void fillTagAdapter(final TagFlowLayout tagFlowLayout, final String[] values) {
        // Each tag is half the screen width minus 70 px wide, with 20 px margins on both sides, so
        // two fit per row. On a 1080 px screen each tag is 470 px wide and takes 510 px with
        // margins, so two take 1020 px.
        tagFlowLayout.setAdapter(new TagAdapter<String>(values) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_flowlayout_tagview, parent, false);
                ViewGroup.MarginLayoutParams layoutParams = new
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = ScreenUtils.getScreenWidth(CommunityApplication.getInstance()) / 2 - 70;
                layoutParams.rightMargin = 20;
                layoutParams.leftMargin = 20;
                textView.setPadding(0, 20, 0, 20);
                textView.setLayoutParams(layoutParams);
                textView.setText(s);
                return textView;
            }
        });
    }

    /**
     * 填充后期处理方式
     */
    private void fillProcessModeTagAdapter(final TagFlowLayout tagFlowLayout, final List<ProcessModeItemBean>
            processModeItemBeanList)
    {
        // Uses the same two-per-row sizing as fillTagAdapter, but each item is a
        // ProcessModeItemBean shown by getpName. Tag positions therefore match indices into the
        // passed list.
        tagFlowLayout.setAdapter(new TagAdapter<ProcessModeItemBean>(processModeItemBeanList) {

            @Override
            public View getView(FlowLayout parent, int position, ProcessModeItemBean processModeItemBean) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_flowlayout_tagview, parent, false);
                ViewGroup.MarginLayoutParams layoutParams = new
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.width = ScreenUtils.getScreenWidth(CommunityApplication.getInstance()) / 2 - 70;
                layoutParams.rightMargin = 20;
                layoutParams.leftMargin = 20;
                textView.setPadding(0, 20, 0, 20);
                textView.setLayoutParams(layoutParams);
                textView.setText(processModeItemBean.getpName());
                return textView;
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1, and the parts are not zero-padded, so month
        // index 0 and day 7 give the year followed by "-1-7". This text is what placeOrder sends
        // as the time.
        mTextTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    /**
     * 获取后期处理方式显示结果
     */
    @Override
    public void showProcessModeResult(ProcessModeBean bean) {
        // Fresh lists replace any earlier ones, copied from the bean's tp and lx lists, before the
        // tag adapters are rebuilt. This keeps tag positions and list indices in step for
        // placeOrder.
        mPhotographModeList = new ArrayList<>();
        mVideotapeModeList = new ArrayList<>();
        mPhotographModeList.addAll(bean.getTp());
        mVideotapeModeList.addAll(bean.getLx());
        fillProcessModeTagAdapter(mPhotographProcessingFlowLayout, mPhotographModeList);
        fillProcessModeTagAdapter(mVideotapeFlowLayout, mVideotapeModeList);
    }

    /**
     * 显示下单结果
     */
    @Override
    public void showPlaceOrderResult(String result) {
        // Any result other than "SUCCESS", ignoring case, is treated as a price. It is written
        // into the shoot cost field and formatted into the error toast.
        if (result.equalsIgnoreCase("SUCCESS")) {
            super.showToast(getString(R.string.placeOrder_success));
            // finish only schedules the close, so the event post and the cart clear below still
            // run. The event uses the placeOrder_success string id as its code and the string
            // itself as its data.
            finish();
            EventCenter eventCenter = new EventCenter<>(R.string.placeOrder_success, getString(R.string.placeOrder_success));
            EventBus.getDefault().post(eventCenter);
            // 清空原来订单
            Constants.shoppingCartBeanList.clear();
        } else {
            mEditShootCost.setText(result);
            super.showToast(getString(R.string.place_order_price_error, result));

        }
    }

    @Override
    public void showLoading(int loadingTextRes) {
        super.toggleShowLoadingDialog(true, getString(loadingTextRes));
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideLoading() {
        // Closes the base class loading dialog that showLoading opened with its text resource.
        super.toggleShowLoadingDialog(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls all seventeen bound view fields, so code that runs after this must not use them.
        ButterKnife.unbind(this);
    }
}
