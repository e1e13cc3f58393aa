/*
 * Shows a post's pictures in one of four fixed grid layouts chosen by list size, loads each URL
 * with Glide and reports taps through one optional listener. setImages clears and rebuilds the
 * children on every call. Each tap handler reads the listener field at click time, so the listener
 * can be set before or after the images are bound. An empty list hides the view instead.
 */
package com.app.smyy.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.smyy.App;
import com.app.smyy.R;
import com.app.smyy.interfaces.OnNoFastClickListener;
import com.app.smyy.utils.ListUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class MomentImageView extends FrameLayout {

    /**
     * The constructors only pass through to FrameLayout; the view has no children until setImages
     * runs.
     */
    public MomentImageView(Context context) {
        super(context);
    }

    public MomentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MomentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * At most the first four URLs are displayed. For example, six pictures select the four-slot
     * layout and show indices 0 to 3. The position passed to the listener matches the picture's
     * index in pics.
     */
    public void setImages(List<String> pics) {
        View momentLayout = null;
        if (ListUtils.isListNotEmpty(pics)) {
            // Visibility is set back to VISIBLE because an earlier call with an empty list may
            // have set it to GONE.
            setVisibility(VISIBLE);
            // Clearing first stops repeated calls, such as rebinding the view to another post,
            // from stacking several layouts.
            removeAllViews();
            if (pics.size() == 1) {
                // Inflated with attachToRoot false, so the layout comes back unattached and is
                // added once at the end through addView.
                momentLayout = LayoutInflater.from(App.getApp()).inflate(R.layout.moment_image_style_1, this, false);
                ImageView imageOneIv = momentLayout.findViewById(R.id.imageOne);
                // Glide gets the application context, so the load is not tied to an activity's
                // lifecycle; the placeholder colour shows until the image arrives.
                Glide.with(App.getApp()).load(pics.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                // Each tap handler captures its own ImageView and a fixed index, and looks up
                // onMomentImageClickListener only when the click arrives; with no listener set, a
                // tap does nothing.
                imageOneIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });
            } else if (pics.size() == 2) {
                // With two pictures, the imageOne and imageTwo slots get indices 0 and 1.
                momentLayout = LayoutInflater.from(App.getApp()).inflate(R.layout.moment_image_style_2, this, false);
                ImageView imageOneIv = momentLayout.findViewById(R.id.imageOne);
                ImageView imageTwoIv = momentLayout.findViewById(R.id.imageTwo);
                Glide.with(App.getApp()).load(pics.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(App.getApp()).load(pics.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);
                imageOneIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });
                imageTwoIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });
            } else if (pics.size() == 3) {
                // Three pictures add the imageThr slot at index 2.
                momentLayout = LayoutInflater.from(App.getApp()).inflate(R.layout.moment_image_style_3, this, false);
                ImageView imageOneIv = momentLayout.findViewById(R.id.imageOne);
                ImageView imageTwoIv = momentLayout.findViewById(R.id.imageTwo);
                ImageView imageThrIv = momentLayout.findViewById(R.id.imageThr);
                Glide.with(App.getApp()).load(pics.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(App.getApp()).load(pics.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);
                Glide.with(App.getApp()).load(pics.get(2)).placeholder(R.color.color_dddddd).into(imageThrIv);
                imageOneIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });
                imageTwoIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });
                imageThrIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(2, imageThrIv);
                        }
                    }
                });
            } else if (pics.size() >= 4) {
                // Four or more pictures use the four-slot layout; URLs after index 3 are never
                // loaded.
                momentLayout = LayoutInflater.from(App.getApp()).inflate(R.layout.moment_image_style_4, this, false);
                ImageView imageOneIv = momentLayout.findViewById(R.id.imageOne);
                ImageView imageTwoIv = momentLayout.findViewById(R.id.imageTwo);
                ImageView imageThrIv = momentLayout.findViewById(R.id.imageThr);
                ImageView imageFouIv = momentLayout.findViewById(R.id.imageFou);
                Glide.with(App.getApp()).load(pics.get(0)).placeholder(R.color.color_dddddd).into(imageOneIv);
                Glide.with(App.getApp()).load(pics.get(1)).placeholder(R.color.color_dddddd).into(imageTwoIv);
                Glide.with(App.getApp()).load(pics.get(2)).placeholder(R.color.color_dddddd).into(imageThrIv);
                // Each slot loads independently, so a slow or failing URL affects only its own
                // ImageView.
                Glide.with(App.getApp()).load(pics.get(3)).placeholder(R.color.color_dddddd).into(imageFouIv);
                imageOneIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(0, imageOneIv);
                        }
                    }
                });
                imageTwoIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(1, imageTwoIv);
                        }
                    }
                });
                imageThrIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(2, imageThrIv);
                        }
                    }
                });
                imageFouIv.setOnClickListener(new OnNoFastClickListener() {
                    @Override
                    public void onMyClick(View v) {
                        if (onMomentImageClickListener != null) {
                            onMomentImageClickListener.onImageClick(3, imageFouIv);
                        }
                    }
                });
            }
            if (momentLayout != null) {
                // The one inflated layout becomes this frame's only child.
                addView(momentLayout);
            }
        } else {
            // GONE rather than INVISIBLE, so a post with no images takes no space; any old
            // children stay attached but hidden.
            setVisibility(GONE);
        }
    }

    /**
     * Held by the view and read by every tap handler at click time; setting null stops tap
     * reports.
     */
    private OnMomentImageClickListener onMomentImageClickListener;

    public void setOnMomentImageClickListener(OnMomentImageClickListener onMomentImageClickListener) {
        this.onMomentImageClickListener = onMomentImageClickListener;
    }

    public interface OnMomentImageClickListener {
        /**
         * position is the picture's index in the list given to setImages, from 0 to 3, and
         * imageView is the slot that was tapped.
         */
        void onImageClick(int position, ImageView imageView);
    }

}
