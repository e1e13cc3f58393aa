/*
 * Empty interface that declares no callbacks for its implementer.
 */
package com.app.smyy.view.fragment.ivew;

public interface IChatFragmentView {
}
