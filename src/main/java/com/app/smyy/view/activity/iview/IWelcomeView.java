/*
 * Callbacks for a welcome view: login completion and whether splash is needed.
 */
package com.app.smyy.view.activity.iview;

public interface IWelcomeView {
    void onEmchatLoginCallback();
    void isNeed2Splash(boolean needSplash);
}
