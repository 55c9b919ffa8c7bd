/*
 * Wires CommentActivity to its layout: bind looks up the rating bar and the comment box by id and
 * casts them into the activity's fields, and it makes the submit button call the activity's
 * onClick through a debounced listener. unbind sets the two fields back to null.
 */
package com.garnero.community.ui.activity.photographer;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garnero.community.R;

public class CommentActivity$$ViewBinder<T extends com.garnero.community.ui.activity.photographer.CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: the quoted text names the field in the error raised when this id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = finder.<RatingBar>castView(view, R.id.ratingBar, "field 'mRatingBar'");
    view = finder.findRequiredView(source, R.id.edit_comment, "field 'mEditComment'");
    target.mEditComment = finder.<EditText>castView(view, R.id.edit_comment, "field 'mEditComment'");
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mRatingBar = null;
    target.mEditComment = null;
  }
}
