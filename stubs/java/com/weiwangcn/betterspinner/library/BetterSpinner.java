/*
 * Stand-in for BetterSpinner (com.weiwangcn.betterspinner.library): the served betterspinner
 * artifact has only MaterialBetterSpinner, so this name is a subclass of it (constructors only)
 * and the served class does the work.
 */
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;

import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

public class BetterSpinner extends MaterialBetterSpinner {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
