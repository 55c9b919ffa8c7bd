/*
 * Pay screen view that adds one callback receiving an order string.
 */
package com.garnero.community.ui.activity.common;

import com.garnero.community.view.BasicView;

public interface IPayView extends BasicView {

  void showPayResult(String json_order);
}
