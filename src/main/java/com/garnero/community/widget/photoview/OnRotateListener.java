/*
 * Package-private callback that receives a rotation in degrees about a pivot point.
 */
package com.garnero.community.widget.photoview;

interface OnRotateListener {
    void onRotate(float rotateDegrees, float pivotX, float pivotY);
}
