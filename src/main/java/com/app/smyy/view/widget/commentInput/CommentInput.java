/*
 * Shows a comment entry bar over the current activity's decor view, opens the soft keyboard, and
 * passes the trimmed text to an OnCommentSendListener on send. All state sits in static fields set
 * by build, so the private helpers rely on build having run first. Tapping the top area, sending,
 * or the keyboard hiding all close the bar. A spacer under the input is animated to the keyboard
 * height plus the navigation bar height, which keeps the input above the keyboard.
 */
package com.app.smyy.view.widget.commentInput;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.app.smyy.R;
import com.app.smyy.databinding.CommentInputViewBinding;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.SoftKeyBoardUtil;
import com.app.smyy.utils.StringUtils;
import com.app.smyy.utils.UserUtils;
import com.app.smyy.utils.WHChangeWithAnim;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class CommentInput {
  /**
   * A stored keyboard height at or below this counts as unset, so build measures it again after
   * the keyboard opens.
   */
  private static final int keyBoardHeightThreshold = 200;
  private static InputMethodManager imm;
  private static final Handler handler = new Handler();
  private static CommentInputViewBinding viewBinding;
  private static Activity mActivity;

  public static void build(Activity activity, String hint, OnCommentSendListener onCommentSendListener) {
    mActivity = activity;
    //软键盘弹出时调整窗口大小
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    ViewGroup activityRoot = (ViewGroup) activity.getWindow().getDecorView();
    if (activityRoot == null) {
      return;
    }
    // 加载输入布局
    viewBinding = CommentInputViewBinding.inflate(activity.getLayoutInflater(), activityRoot, false);
    viewBinding.topView.setOnClickListener(new OnNoFastClickListener() {
      @Override
      public void onMyClick(View v) {
        hideSoftKeyboard();
        activityRoot.removeView(viewBinding.getRoot());
      }
    });
    // The id lets a later build find and remove this bar before adding its own.
    viewBinding.getRoot().setId(R.id.comment_input_layout);

    // 已有输入框就先移除, 再添加新的
    View existingInput = activityRoot.findViewById(R.id.comment_input_layout);
    if (existingInput != null) {
      activityRoot.removeView(existingInput);
    }
    activityRoot.addView(viewBinding.getRoot());

    viewBinding.content.setHint(hint);
    viewBinding.content.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only the button's look changes here; the send listener still checks the text on its own.
        if (StringUtils.isNoChars(s.toString())) {
          viewBinding.send.setBackgroundResource(R.drawable.primary_button_disable_corner_30_selector);
        } else {
          viewBinding.send.setBackgroundResource(R.drawable.primary_button_corner_30_selector);

        }
      }
    });

    viewBinding.send.setOnClickListener(view -> {
      // The text is trimmed before the check, so a message of only spaces is ignored and the bar
      // stays open.
      String msg = Objects.requireNonNull(viewBinding.content.getText()).toString().trim();
      if (StringUtils.isNoChars(msg)) {
        return;
      }
      hideSoftKeyboard();
      activityRoot.removeView(viewBinding.getRoot());
      if (onCommentSendListener != null) {
        onCommentSendListener.onSendClick(msg);
      }
    });

    // 已保存软键盘高度就直接设置底部空间, 否则弹出后再保存高度
    if (UserUtils.getInstance().getKeyboardHeight() > keyBoardHeightThreshold) {
      setBottomParentHeight();
      showSoftKeyboard(false);
    } else {
      showSoftKeyboard(true);
    }
    SoftKeyBoardUtil.setListener(activity, new SoftKeyBoardUtil.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow() {

      }

      @Override
      public void keyBoardHide() {
        // A keyboard hide from any source also removes the bar.
        hideSoftKeyboard();
        activityRoot.removeView(viewBinding.getRoot());
      }
    });
  }


  /**
   * 显示软键盘
   */
  private static void showSoftKeyboard(boolean saveSoftKeyboardHeight) {
    viewBinding.content.requestFocus();
    imm.showSoftInput(viewBinding.content, 0);
    //保存软键盘高度
    if (saveSoftKeyboardHeight) {
      // The 200 ms delay gives the keyboard time to open before its height is read; the spacer is
      // sized right after the read.
      handler.postDelayed(() -> {
        SoftKeyBoardUtil.getSoftKeyboardHeight(mActivity);
        setBottomParentHeight();
      }, 200);
    }
  }

  /**
   * 隐藏软键盘
   */
  private static void hideSoftKeyboard() {
    // This uses the input's window token, so callers hide the keyboard before removing the view.
    imm.hideSoftInputFromWindow(viewBinding.content.getWindowToken(), 0);
  }

  private static void setBottomParentHeight() {
    // Over 250 ms; for example, a keyboard height of 800 plus a navigation bar of 48 gives 848.
    WHChangeWithAnim.doAnim(
        viewBinding.keyboardSpace,
        "height",
        UserUtils.getInstance().getKeyboardHeight() + ImmersionBar.getNavigationBarHeight(mActivity),
        250
    );

  }
}
