/*
 * Inflates a navigation bar layout, puts it first in a parent view, then lets the subclass fill
 * it. The constructor runs createView, which picks the parent, inflates bindLayoutId and tags the
 * root with a fixed id. It then removes a bar already present, adds the new one at index 0 and
 * calls applyView. The helper setters look up views by id inside the inflated bar.
 */
package com.app.smyy.view.widget.navigation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.smyy.R;

public abstract class AbsNavigationBar<P extends AbsNavigationBar.Builder.AbsNavigationBarParams> implements INavigationBar {

    private final P absParams;
    protected View navigationView; //实际导航布局的View
    public AbsNavigationBar(P absParams) {
        this.absParams = absParams;
        createView();
    }

    public P getAbsParams() {
        return absParams;
    }

    private void createView() {
        if (absParams.parent == null) {
            //取Activity根布局的第一个子View作为parent
            ViewGroup activityRoot = (ViewGroup) absParams.context.getWindow().getDecorView();
            absParams.parent = (ViewGroup) activityRoot.getChildAt(0);
        }
        // If the decor view has no child, nothing is inflated and navigationView stays null.
        if (absParams.parent == null) {
            return;
        }
        // Inflating against the parent without attaching gives the bar layout params of the
        // parent's type; the layout root must be a ViewGroup for the cast below.
        navigationView = LayoutInflater.from(absParams.context).inflate(bindLayoutId(), absParams.parent, false);
        absParams.content = (ViewGroup) navigationView;
        absParams.content.setId(R.id.navigation_bar_content);
        // The new bar is not attached yet, so a match means an earlier bar; removing index 0 makes
        // a rebuild replace that bar rather than stack a second one.
        if (absParams.parent.findViewById(R.id.navigation_bar_content) != null)
            absParams.parent.removeViewAt(0);
        absParams.parent.addView(navigationView, 0);
        // applyView runs inside this constructor, before any subclass constructor body, so
        // implementations should read only the params.
        applyView();
    }


    @SuppressWarnings("unchecked")
    public void setImageResource(int viewId, int resId) {
        ImageView iv = findViewById(viewId);
        // A resource id of 0 leaves the current image in place.
        if (resId != 0) iv.setImageDrawable(ContextCompat.getDrawable(absParams.context.getApplicationContext(), resId));
    }

    @SuppressWarnings("unchecked")
    public void setOnClickListener(int viewId, View.OnClickListener clickListener) {
        View view = findViewById(viewId);
        view.setOnClickListener(clickListener);
    }

    @SuppressWarnings("unchecked")
    public void setText(int viewId, String text) {
        TextView tv = findViewById(viewId);
        tv.setText(text);
    }

    @SuppressWarnings("unchecked")
    public void setTextColor(int viewId, int color) {
        TextView tv = findViewById(viewId);
        tv.setTextColor(color);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int viewId) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) navigationView.findViewById(viewId);
    }

    /**
     * 抽象建造者
     */
    public abstract static class Builder {
        AbsNavigationBarParams params;

        public Builder(Activity context, ViewGroup parent){
            params = new AbsNavigationBarParams(context, parent);
        }

        public abstract AbsNavigationBar builder();

        public static class AbsNavigationBarParams {
            public Activity context;
            public ViewGroup parent;
            public ViewGroup content;

            public AbsNavigationBarParams(Activity context, ViewGroup parent) {
                this.context = context;
                this.parent = parent;
            }
        }
    }

}
