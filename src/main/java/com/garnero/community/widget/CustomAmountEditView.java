/*
 * A counter control made of a reduce button, a number label and a plus button, inflated from a
 * layout. The label text holds the current value. Each click reparses the label, steps the value
 * by one within MIN_AMOUNT and MAX_AMOUNT, updates which buttons are enabled, writes the value
 * back and reports it to the optional listener. setAmount writes the label directly without
 * notifying. getAmount reads the label, so every path shares the label as the value.
 */
package com.garnero.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnero.community.R;

/**
 * <p>可自定义的用于动态设置数量的控件</p>
 */
public class CustomAmountEditView extends LinearLayout {

    /**
     * Working copy of the count, overwritten from the label at the start of each click; setAmount
     * does not update it.
     */
    private int amount = MIN_AMOUNT;
    private TextView mTextReduce;
    private TextView mTextPlus;
    private TextView mTextAmount;
    private AmountChangeListener mAmountChangeListener;

    /**
     * The bounds are static and shared by every instance, and the handlers and setAmount read them
     * on each use, so changing one affects all counters.
     */
    public static int MIN_AMOUNT = 0;
    public static int MAX_AMOUNT = 10;


    /**
     * Called after every button click with the resulting value, even when the value stayed at a
     * bound.
     */
    public interface AmountChangeListener {
        void amountChange(int amount);
    }

    public void setAmountChangeListener(AmountChangeListener amountChangeListener) {
        this.mAmountChangeListener = amountChangeListener;
    }


    public CustomAmountEditView(Context context) {
        super(context);
        init(context);
    }

    public CustomAmountEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added as this layout's child.
        View view = LayoutInflater.from(context).inflate(R.layout.amount_edit_layout, null);
        mTextReduce = (TextView) view.findViewById(R.id.text_reduce);
        mTextAmount = (TextView) view.findViewById(R.id.text_complete_order_amount);
        mTextPlus = (TextView) view.findViewById(R.id.text_plus);
        addView(view);

        mTextReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label, not the field, is the current value, so a value from setAmount is
                // picked up here; non-numeric label text makes parseInt throw.
                amount = Integer.parseInt(mTextAmount.getText().toString());

                // At MIN_AMOUNT the count stays the same, yet the label is rewritten and the
                // listener still fires. For example, with label 1 the amount becomes 0, reduce is
                // disabled, plus is enabled and 0 is reported.
                if (amount > MIN_AMOUNT) {
                    --amount;
                    if (amount == MIN_AMOUNT) {
                        mTextReduce.setEnabled(false);
                    }
                }
                mTextPlus.setEnabled(true);
                mTextAmount.setText(String.valueOf(amount));
                if (null != mAmountChangeListener) {
                    mAmountChangeListener.amountChange(amount);
                }
            }
        });

        mTextPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                amount = Integer.parseInt(mTextAmount.getText().toString());

                // This mirrors reduce: with label 9 and MAX_AMOUNT 10 the amount becomes 10, plus
                // is disabled, reduce is re-enabled and 10 is reported.
                if (amount < MAX_AMOUNT) {
                    ++amount;
                    if (amount == MAX_AMOUNT) {
                        mTextPlus.setEnabled(false);
                    }
                }
                mTextReduce.setEnabled(true);
                mTextAmount.setText(String.valueOf(amount));
                if (null != mAmountChangeListener) {
                    mAmountChangeListener.amountChange(amount);
                }
            }
        });
    }

    /**
     * 设置数量
     *
     * @param amount
     */
    public void setAmount(int amount) {
        // Not clamped to the bounds and never notifies the listener. Both buttons are enabled,
        // then the one at a bound, exactly MIN or MAX, is disabled.
        mTextAmount.setText(String.valueOf(amount));
        mTextReduce.setEnabled(true);
        mTextPlus.setEnabled(true);
        if (amount == MIN_AMOUNT) {
            mTextReduce.setEnabled(false);
        }
        if (amount == MAX_AMOUNT) {
            mTextPlus.setEnabled(false);
        }
    }


    /**
     * Parses the label on each call, so it reflects both clicks and setAmount.
     */
    public int getAmount() {
        return Integer.parseInt(mTextAmount.getText().toString());
    }

}
