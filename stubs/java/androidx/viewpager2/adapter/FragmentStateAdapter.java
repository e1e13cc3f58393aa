package androidx.viewpager2.adapter;

import android.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Replacement for AndroidX ViewPager2's FragmentStateAdapter: each page is a FrameLayout with its own
 * id, and the page's fragment (created once) is added into it through the activity's or the parent
 * fragment's fragment manager as soon as the page is in the window.
 */
public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {

    private final FragmentManager mFragmentManager;
    private final HashMap<Integer, Fragment> mFragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        mFragmentManager = fragmentActivity.getFragmentManager();
    }

    public FragmentStateAdapter(Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            mFragments.put(position, fragment);
        }
        Fragment page = fragment;
        FrameLayout container = holder.getContainer();
        // A view's post runs once it is attached, when the fragment manager can find the container.
        container.post(() -> {
            if (!page.isAdded() && !mFragmentManager.isDestroyed()) {
                mFragmentManager.beginTransaction().add(container.getId(), page, "f" + position).commitNowAllowingStateLoss();
            }
        });
    }
}
