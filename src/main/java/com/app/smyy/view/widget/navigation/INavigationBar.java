/*
 * Declares a bar's layout id, root view and fill-in step.
 */
package com.app.smyy.view.widget.navigation;

import android.view.View;

public interface INavigationBar {
    int bindLayoutId();

    View getNavigationBarView();

    void applyView();
}
