package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.List;

/**
 * Replacement for XPopup's ImageViewerPopupView: the images side by side in a full-window pager
 * on the background colour, starting at the given one, each loaded by the image loader, with
 * "n/total" under them when there are several. A tap on an image closes the viewer.
 */
public class ImageViewerPopupView extends BasePopupView {

    private final List<Object> urls;
    private final int position;
    private final int bgColor;
    private final XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context, List<Object> urls, int position, int bgColor, XPopupImageLoader imageLoader) {
        super(context);
        this.urls = urls;
        this.position = position;
        this.bgColor = bgColor;
        this.imageLoader = imageLoader;
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(bgColor);
        ViewPager pager = new ViewPager(getContext(), null);
        TextView indicator = new TextView(getContext());
        indicator.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView, so it neither zooms nor drags to close, unlike
                // the library's viewer, which also animates open from the source view and can show
                // a save button.
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(v -> dismiss());
                imageLoader.loadImage(position, urls.get(position), image);
                container.addView(image, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pager.setCurrentItem(position);
        indicator.setText((position + 1) + "/" + urls.size());
        content = pager;
        addView(pager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (urls.size() > 1) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
            addView(indicator, params);
        }
    }
}
