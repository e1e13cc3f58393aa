/*
 * Single callback through which a view receives a loaded Agreement object.
 */
package com.app.smyy.view.activity.iview;

import com.app.smyy.bean.Agreement;

public interface IWebViewDataView {
    void onGetAgreementSuccess(Agreement agreement);
}
