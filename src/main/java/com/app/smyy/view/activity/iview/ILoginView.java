/*
 * Declares no callbacks, so implementing it adds no obligations.
 */
package com.app.smyy.view.activity.iview;

public interface ILoginView {
}
