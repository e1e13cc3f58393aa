/*
 * Callback delivering the changed back image as a string.
 */
package com.app.smyy.view.activity.iview;

public interface IUserBackImageView {
    void onChangeBackImageSuccess(String data);
}
