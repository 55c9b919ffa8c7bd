/*
 * Connects PlaceOrderActivity to its layout: bind looks up each required view in source by id,
 * casts it to the target field's type and stores it. It then attaches click handlers to the date
 * row and the two buttons, and all three forward to target.onClick. unbind reverses the field
 * assignments by setting every bound view field back to null.
 */
package com.garnero.community.ui.activity.home;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;
import com.garnero.community.widget.CustomAmountEditView;
import com.garnero.community.widget.flowlayout.TagFlowLayout;
import com.weiwangcn.betterspinner.library.BetterSpinner;

/**
 * 描述: 在线下单绑定
 */
public class PlaceOrderActivity$$ViewBinder<T extends com.garnero.community.ui.activity.home.PlaceOrderActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws when the id is missing from source, and its description
   * string names the field or method involved, so the layout must contain every id listed here.
   * The same local view is reused for each lookup. castView converts it to the field's declared
   * type, so category_flow_layout becomes a TagFlowLayout and spn_province a BetterSpinner.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_flow_layout, "field 'mCategoryFlowLayout'");
    target.mCategoryFlowLayout = finder.castView(view, R.id.category_flow_layout, "field 'mCategoryFlowLayout'");
    view = finder.findRequiredView(source, R.id.photograph_edit, "field 'mPhotographEdit'");
    target.mPhotographEdit = finder.castView(view, R.id.photograph_edit, "field 'mPhotographEdit'");
    view = finder.findRequiredView(source, R.id.videotape_edit, "field 'mVideotapeEdit'");
    target.mVideotapeEdit = finder.castView(view, R.id.videotape_edit, "field 'mVideotapeEdit'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, R.id.text_time, "field 'mTextTime'");
    view = finder.findRequiredView(source, R.id.edit_detail, "field 'mEditDetail'");
    target.mEditDetail = finder.castView(view, R.id.edit_detail, "field 'mEditDetail'");
    view = finder.findRequiredView(source, R.id.edit_shoot_cost, "field 'mEditShootCost'");
    target.mEditShootCost = finder.castView(view, R.id.edit_shoot_cost, "field 'mEditShootCost'");
    view = finder.findRequiredView(source, R.id.picture_processing_flow_layout, "field 'mPhotographProcessingFlowLayout'");
    target.mPhotographProcessingFlowLayout = finder.castView(view, R.id.picture_processing_flow_layout, "field 'mPhotographProcessingFlowLayout'");
    view = finder.findRequiredView(source, R.id.shooting_mechanism_flow_layout, "field 'mShootingMechanismFlowLayout'");
    target.mShootingMechanismFlowLayout = finder.castView(view, R.id.shooting_mechanism_flow_layout, "field 'mShootingMechanismFlowLayout'");
    view = finder.findRequiredView(source, R.id.videotape_flow_layout, "field 'mVideotapeFlowLayout'");
    target.mVideotapeFlowLayout = finder.castView(view, R.id.videotape_flow_layout, "field 'mVideotapeFlowLayout'");
    view = finder.findRequiredView(source, R.id.edit_explain, "field 'mEditExplain'");
    target.mEditExplain = finder.castView(view, R.id.edit_explain, "field 'mEditExplain'");
    // The province spinner is only stored here; its item listener and adapter are attached later
    // by the activity's own setup code.
    view = finder.findRequiredView(source, R.id.spn_province, "field 'mSpinnerProvince'");
    target.mSpinnerProvince = finder.castView(view, R.id.spn_province, "field 'mSpinnerProvince'");
    view = finder.findRequiredView(source, R.id.spn_city, "field 'mSpinnerCity'");
    target.mSpinnerCity = finder.castView(view, R.id.spn_city, "field 'mSpinnerCity'");
    view = finder.findRequiredView(source, R.id.cBox_rapid, "field 'mCboxRapid'");
    target.mCboxRapid = finder.castView(view, R.id.cBox_rapid, "field 'mCboxRapid'");
    view = finder.findRequiredView(source, R.id.rl_photograph_layout, "field 'mRlPhotographLayout'");
    target.mRlPhotographLayout = finder.castView(view, R.id.rl_photograph_layout, "field 'mRlPhotographLayout'");
    view = finder.findRequiredView(source, R.id.rl_videotape_layout, "field 'mRlVideotapeLayout'");
    target.mRlVideotapeLayout = finder.castView(view, R.id.rl_videotape_layout, "field 'mRlVideotapeLayout'");
    view = finder.findRequiredView(source, R.id.ll_picture_processing_layout, "field 'mLlPhotographProcessingLayout'");
    target.mLlPhotographProcessingLayout = finder.castView(view, R.id.ll_picture_processing_layout, "field 'mLlPhotographProcessingLayout'");
    view = finder.findRequiredView(source, R.id.ll_videotape_processing_layout, "field 'mLlVideotapeProcessingLayout'");
    target.mLlVideotapeProcessingLayout = finder.castView(view, R.id.ll_videotape_processing_layout, "field 'mLlVideotapeProcessingLayout'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops a click that arrives
    // while an earlier one is still pending. The clicked view is passed to target.onClick, which
    // tells the three apart by id.
    view = finder.findRequiredView(source, R.id.rl_date, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The place-order button routes to the same onClick, which calls placeOrder for this id.
    view = finder.findRequiredView(source, R.id.btn_place_order, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The shopping button also routes to onClick, which opens the shopping cart screen for this
    // id.
    view = finder.findRequiredView(source, R.id.btn_shopping, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay on their views. Any use
   * of these fields by the target after this call finds null.
   */
  @Override public void unbind(T target) {
    target.mCategoryFlowLayout = null;
    target.mPhotographEdit = null;
    target.mVideotapeEdit = null;
    target.mTextTime = null;
    target.mEditDetail = null;
    target.mEditShootCost = null;
    target.mPhotographProcessingFlowLayout = null;
    target.mShootingMechanismFlowLayout = null;
    target.mVideotapeFlowLayout = null;
    target.mEditExplain = null;
    target.mSpinnerProvince = null;
    target.mSpinnerCity = null;
    target.mCboxRapid = null;
    target.mRlPhotographLayout = null;
    target.mRlVideotapeLayout = null;
    target.mLlPhotographProcessingLayout = null;
    target.mLlVideotapeProcessingLayout = null;
  }
}
