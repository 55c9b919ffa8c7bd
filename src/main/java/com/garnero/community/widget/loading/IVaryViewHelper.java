/*
 * Declares inflating a layout by id, showing a given view, restoring the view, and reading the
 * context.
 */
package com.garnero.community.widget.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {  
	View getCurrentLayout();
	View inflate(int layoutId);
	void showLayout(View view);
	void restoreView();
	View getView();
	Context getContext();
}
