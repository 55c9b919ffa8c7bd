/*
 * Lets the user pick a payment channel for an order and start payment. initWidget binds the views,
 * creates a PayPresenter and shows the price taken from the extras. Tapping a channel row sets
 * channel and the checkboxes, and the pay button asks the presenter for a charge using orderId and
 * channel. The presenter's answer arrives in showPayResult, which launches the payment activity
 * for a result. onActivityResult then opens PayResultActivity and posts a success event, or shows
 * a cancel or failure message.
 */
package com.garnero.community.ui.activity.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnero.community.R;
import com.garnero.community.presenter.order.IPayPresenter;
import com.garnero.community.presenter.order.PayPresenter;
import com.garnero.community.ui.activity.BaseAppCompatActivity;
import com.garnero.community.utils.SnackBarUtils;
import com.garnero.community.utils.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseAppCompatActivity implements IPayView {

  @Bind(R.id.text_pay_money)
  TextView mTextPayMoney;
  @Bind(R.id.text_wechat)
  TextView mTextWechat;
  @Bind(R.id.cBox_wechat)
  CheckBox mCBoxWechat;
  @Bind(R.id.text_alipay)
  TextView mTextAlipay;
  @Bind(R.id.cBox_alipay)
  CheckBox mCBoxAlipay;
  @Bind(R.id.text_unionpay)
  TextView mTextUnionpay;
  @Bind(R.id.btn_pay)
  Button mBtnPay;
  private IPayPresenter mPresenter;
  private String orderPrice; //订单价格
  private String orderId; //支付订单ID
  /**
   * Request code shared by startActivityForResult in showPayResult and the check in
   * onActivityResult; both must use the same value.
   */
  private int REQUEST_CODE_PAYMENT = 1;
  /**
   * Starts as "wx", so pressing pay without tapping any row uses that channel.
   */
  private String channel = "wx";


  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_pay;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // Each key is read only if present; a missing key leaves its field null.
    if (extras.containsKey("price")) {
      orderPrice = extras.getString("price");
    }
    if (extras.containsKey("orderId")) {
      orderId = extras.getString("orderId");
    }
  }

  @Override
  public void initWidget() {
    setTitle(R.string.pay);
    // Binding must come before setting text, since mTextPayMoney is null until then.
    ButterKnife.bind(this);
    mPresenter = new PayPresenter(this);
    // price_suffix is a format string, and orderPrice fills its argument.
    mTextPayMoney.setText(getString(R.string.price_suffix, orderPrice));
  }


  @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.ll_unionpay, R.id.btn_pay})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_wechat:
        channel = "wx";
        mCBoxWechat.setChecked(true);
        mCBoxAlipay.setChecked(false);
        break;
      case R.id.ll_alipay:
        channel = "alipay";
        mCBoxAlipay.setChecked(true);
        mCBoxWechat.setChecked(false);
        break;
      case R.id.ll_unionpay:
        // No checkbox is bound for this row, so choosing it only clears the other two.
        channel = "unionpay";
        mCBoxWechat.setChecked(false);
        mCBoxAlipay.setChecked(false);
        break;
      case R.id.btn_pay:
        mPresenter.requestPay(orderId, channel, "127.0.0.1");
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_CODE_PAYMENT) {
      if (resultCode == Activity.RESULT_OK) {
        // 处理支付返回值
        String result = data.getExtras().getString("pay_result");
        String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
        String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
        // The comparison ignores case, so "success" or "Success" both take this branch; any other
        // result other than cancel counts as a failure.
        if (result.toUpperCase().equalsIgnoreCase("SUCCESS")) {
          startActivity(new Intent(this, PayResultActivity.class));
          // The event is built from the order_pay_success resource id and its text, and is posted
          // on the default EventBus for subscribers elsewhere.
          EventCenter<String> eventCenter = new EventCenter<>(R.string.order_pay_success, getString
              (R.string.order_pay_success));
          EventBus.getDefault().post(eventCenter);
          // Finishing after starting PayResultActivity keeps this screen out of the back stack.
          finish();
        } else if (result.equalsIgnoreCase("cancel")) {
          SnackBarUtils.show(this, R.string.pay_cancel);
        } else {
          SnackBarUtils.show(this, R.string.pay_fail);
        }
      }
    }
  }


  @Override
  public void showPayResult(String json_order) {
    // The literal "error", in any case, marks a failed request; any other string is passed on as
    // the charge JSON.
    if (json_order.equalsIgnoreCase("error")) {
      super.showToast(getString(R.string.order_pay_failure));
    } else {
      Intent intent = new Intent();
      String packageName = getPackageName();
      // The target is looked up by class name under this app's own package name, with
      // wxapi.WXPayEntryActivity appended.
      ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
      intent.setComponent(componentName);
      intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", json_order);
      startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
  }

  @Override
  public void showLoading(int loadingTextRes) {
    // showLoading and hideLoading both drive the base class's loading dialog.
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
    super.toggleShowLoadingDialog(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ButterKnife.unbind(this);
  }
}
