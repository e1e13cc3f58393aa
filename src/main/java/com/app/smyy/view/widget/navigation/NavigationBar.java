/*
 * Standard title bar with a back icon, a title, an optional text or icon menu, a bottom line, a
 * background and status bar icon tint. The Builder fills NavigationBarParams, and builder() passes
 * them to the constructor, which inflates navigation_bar and calls applyView. applyView reads the
 * params and sets each view, so params changed after building take effect only if applyView runs
 * again.
 */
package com.app.smyy.view.widget.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.app.smyy.R;
import com.app.smyy.view.widget.navigation.util.StatusBarUtils;

public class NavigationBar extends AbsNavigationBar<NavigationBar.Builder.NavigationBarParams> {

    public NavigationBar(Builder.NavigationBarParams absParams) {
        super(absParams);
    }

    @Override
    public int bindLayoutId() {
        return R.layout.navigation_bar;
    }

    /**
     * 设置状态栏图标为深色
     */
    public static void setStatusBarDark(Activity activity) {
        StatusBarUtils.setStatusBarDarkIcon(activity, true);
    }

    @Override
    public void applyView() {
        // A false flag does nothing, so this never switches status bar icons back to light.
        if (getAbsParams().isDarkFont) {
            setStatusBarDark(getAbsParams().context);
        }

        // navigationIcon defaults to the black back arrow, so this runs unless it is set to 0,
        // which keeps the layout's own image.
        if (getAbsParams().navigationIcon != 0) {
            setImageResource(R.id.back_icon, getAbsParams().navigationIcon);
        }
        if (getAbsParams().backClickListener != null) {
            setOnClickListener(R.id.back_icon, getAbsParams().backClickListener);
        }
        // The title is always set; with no title given it is null and the TextView shows empty
        // text.
        setText(R.id.title_text, getAbsParams().title);
        // A color of 0, which is fully transparent, counts as unset, so the layout's color stays.
        if (getAbsParams().titleColor != 0) {
            setTextColor(R.id.title_text, getAbsParams().titleColor);
        }
        // Text takes priority over icon: with setMenuText("Save") and setMenuIcon both called,
        // only "Save" shows and the icon view is hidden.
        if (getAbsParams().menuText != null) {
            findViewById(R.id.menu_text).setVisibility(View.VISIBLE);
            findViewById(R.id.menu_icon).setVisibility(View.GONE);
            setText(R.id.menu_text, getAbsParams().menuText);
            if (getAbsParams().menuColor != 0) {
                setTextColor(R.id.menu_text, getAbsParams().menuColor);
            }
            if (getAbsParams().menuClickListener != null) {
                setOnClickListener(R.id.menu_text, getAbsParams().menuClickListener);
            }
        } else if (getAbsParams().menuIcon != 0) {
            findViewById(R.id.menu_text).setVisibility(View.GONE);
            findViewById(R.id.menu_icon).setVisibility(View.VISIBLE);
            setImageResource(R.id.menu_icon, getAbsParams().menuIcon);
            if (getAbsParams().menuClickListener != null) {
                setOnClickListener(R.id.menu_icon, getAbsParams().menuClickListener);
            }
        } else {
            // With neither menu text nor icon, both menu views are hidden and the menu listener is
            // not attached.
            findViewById(R.id.menu_text).setVisibility(View.GONE);
            findViewById(R.id.menu_icon).setVisibility(View.GONE);
        }
        // Passed straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE; without
        // showBottomShadow it is GONE.
        findViewById(R.id.line).setVisibility(getAbsParams().bottomLineVisible);
        // 0 keeps the background defined in the layout.
        if (getAbsParams().toolbarBackResources != 0) {
            findViewById(R.id.toolbar_content).setBackgroundResource(getAbsParams().toolbarBackResources);
        }
    }

    @Override
    public View getNavigationBarView() {
        return navigationView;
    }

    /**
     * 建造者模式
     */
    public static class Builder extends AbsNavigationBar.Builder {

        public Builder.NavigationBarParams params;

        /**
         * The base constructor makes its own params too, but builder() uses the params created
         * here, and every setter writes to these.
         */
        public Builder(Activity context) {
            super(context, null);
            params = new Builder.NavigationBarParams(context, null);
        }

        public Builder(Activity context, ViewGroup parent) {
            super(context, parent);
            params = new Builder.NavigationBarParams(context, parent);
        }

        @Override
        public NavigationBar builder() {
            NavigationBar navigationBar = new NavigationBar(params);
            return navigationBar;
        }

        public Builder setNavigationIcon(int navigationIcon) {
            params.navigationIcon = navigationIcon;
            return this;
        }

        public Builder setNavigationClickListener(View.OnClickListener clickListener) {
            params.backClickListener = clickListener;
            return this;
        }

        public Builder setTitle(int title) {
            // The string is resolved right away from the Activity's resources, not when the bar is
            // built.
            return setTitle(params.context.getResources().getString(title));
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setTitleTextColor(int textColor) {
            params.titleColor = textColor;
            return this;
        }

        public Builder setMenuIcon(int menuIcon) {
            params.menuIcon = menuIcon;
            return this;
        }

        public Builder setMenuText(int menuText) {
            // Resolved immediately like setTitle(int), so the resource must exist when the builder
            // call is made.
            return setMenuText(params.context.getResources().getString(menuText));
        }

        public Builder setMenuText(String menuText) {
            params.menuText = menuText;
            return this;
        }

        public Builder setMenuTextColor(int menuTextColor) {
            params.menuColor = menuTextColor;
            return this;

        }

        public Builder setMenuClickListener(View.OnClickListener clickListener) {
            params.menuClickListener = clickListener;
            return this;
        }


        /**
         * 设置背景
         *
         * @param resId 背景资源
         */
        public Builder setToolbarBack(int resId) {
            params.toolbarBackResources = resId;
            return this;
        }

        /**
         * 设置是否显示阴影线
         *
         * @param visible VISIBLE or  GONE
         */
        public Builder showBottomShadow(int visible) {
            // Pass View.VISIBLE to show the line; any value is handed unchanged to setVisibility.
            params.bottomLineVisible = visible;
            return this;
        }


        /**
         * 设置前端状态栏文字颜色是否为深色
         *
         * @param isDarkFont true 时设为深色
         */
        public Builder isDarkFont(boolean isDarkFont) {
            params.isDarkFont = isDarkFont;
            return this;
        }

        /**
         * 导航栏参数
         */
        public static class NavigationBarParams extends AbsNavigationBar.Builder.AbsNavigationBarParams {
            public int navigationIcon = R.mipmap.ic_arrow_back_black;
            public String title;
            public int titleColor;
            public int menuIcon;
            public String menuText;
            public int menuColor;
            public View.OnClickListener menuClickListener;

            /**
             * By default the back icon finishes the host Activity; the lambda reads context from
             * these params when clicked.
             */
            public View.OnClickListener backClickListener = view -> context.finish();
            //外部背景
            public int toolbarBackResources;
            //底部线条可见性
            private int bottomLineVisible = View.GONE;
            //状态栏文字是否为深色
            public boolean isDarkFont;


            public NavigationBarParams(Activity context, ViewGroup parent) {
                super(context, parent);
            }
        }
    }

}
