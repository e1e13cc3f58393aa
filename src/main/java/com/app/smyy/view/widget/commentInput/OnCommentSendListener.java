/*
 * Callback that receives the trimmed, non-empty comment text on send.
 */
package com.app.smyy.view.widget.commentInput;

public interface OnCommentSendListener {
    void onSendClick(String msg);
}
