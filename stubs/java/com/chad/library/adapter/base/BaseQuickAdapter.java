package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for BRVAH 3's BaseQuickAdapter: a RecyclerView adapter over a data list. Rows are
 * an optional header, the data items (inflated from a layout, bound by convert), an optional
 * footer and the load-more row; an empty view takes the place of all of them while the data is
 * empty. Item and child click listeners are wired when a holder is created and report data
 * positions (adapter position minus the header).
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int HEADER_VIEW = 0x10000111;
    private static final int LOAD_MORE_VIEW = 0x10000222;
    private static final int FOOTER_VIEW = 0x10000333;
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private final List<T> data;
    private Context context;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private final Set<Integer> childLongClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;
    private BaseDraggableModule draggableModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        if (this instanceof LoadMoreModule) {
            loadMoreModule = ((LoadMoreModule) this).addLoadMoreModule(this);
        }
        if (this instanceof DraggableModule) {
            draggableModule = ((DraggableModule) this).addDraggableModule(this);
        }
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(VH holder, T item);

    /**
     * Called once for each new data-item holder, after the click listeners are wired.
     */
    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
    }

    protected int getDefItemCount() {
        return data.size();
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    /**
     * Inflates the layout and builds the holder class named by the adapter's type argument (a
     * nested class may be static or inner).
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        Class<?> type = holderClass();
        try {
            if (type.isMemberClass() && !Modifier.isStatic(type.getModifiers())) {
                Constructor<?> constructor = type.getDeclaredConstructor(type.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (VH) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = type.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (VH) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Type raw = argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument;
                    if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) {
                        return (Class<?>) raw;
                    }
                }
            }
        }
        return BaseViewHolder.class;
    }

    @Override
    public int getItemCount() {
        // The empty view always hides the header and footer, and it shows whenever one is set and
        // the data is empty. BRVAH has isUseEmpty, headerWithEmptyEnable and footerWithEmptyEnable
        // switches that can change this, but they do not exist here.
        if (hasEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + getDefItemCount() + (hasFooterLayout() ? 1 : 0)
                + (loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            return EMPTY_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index < 0) {
            return HEADER_VIEW;
        }
        if (index < getDefItemCount()) {
            return getDefItemViewType(index);
        }
        return index == getDefItemCount() && hasFooterLayout() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    private static boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View fixed = viewType == HEADER_VIEW ? headerLayout : viewType == FOOTER_VIEW ? footerLayout
                : viewType == EMPTY_VIEW ? emptyLayout : viewType == LOAD_MORE_VIEW ? loadMoreModule.getLoadMoreView(parent) : null;
        if (fixed != null) {
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return (VH) new BaseViewHolder(fixed);
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder);
        if (draggableModule != null) {
            draggableModule.initView(holder);
        }
        onItemViewHolderCreated(holder, viewType);
        return holder;
    }

    private void bindViewClickListener(VH holder) {
        // Every holder's row and listed child views get listeners here whether or not a listener
        // is set yet, and the listener is looked up at click time. BRVAH attaches them only when
        // the matching listener is already set as the holder is created. So in this stub rows are
        // always clickable, and a later setOnItemClickListener still takes effect on existing
        // rows.
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position >= 0 && onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.findView(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = dataPosition(holder);
                    if (position >= 0 && onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        for (int id : childLongClickViewIds) {
            View child = holder.findView(id);
            if (child != null) {
                child.setOnLongClickListener(v -> {
                    int position = dataPosition(holder);
                    return position >= 0 && onItemChildLongClickListener != null
                            && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
                });
            }
        }
    }

    /**
     * Negative for a holder no longer in the list.
     */
    private int dataPosition(VH holder) {
        return holder.getBindingAdapterPosition() - getHeaderLayoutCount();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == LOAD_MORE_VIEW) {
            // autoLoadMore runs only when the load-more row itself is bound, and it gets no
            // position. BRVAH calls autoLoadMore(position) on every bind, so its preloading of
            // further pages before the last row shows does not happen here.
            loadMoreModule.autoLoadMore();
        } else if (!isFixedViewType(type)) {
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    /**
     * Header, footer, empty and load-more rows take a whole row of a grid.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedViewType(getItemViewType(position)) ? manager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * ... and the whole width of a staggered grid.
     */
    @Override
    public void onViewAttachedToWindow(VH holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isFixedViewType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    /**
     * The context is null until the first holder is created, because only onCreateViewHolder sets
     * it. BRVAH reads the attached RecyclerView's context instead, and throws
     * IllegalStateException when asked before onAttachedToRecyclerView.
     */
    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void addData(T item) {
        data.add(item);
        onInserted(data.size() - 1, 1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        onInserted(position, 1);
    }

    public void addData(Collection<? extends T> items) {
        data.addAll(items);
        onInserted(data.size() - items.size(), items.size());
    }

    private void onInserted(int position, int count) {
        // The first items replace the empty view, so the whole list changes.
        if (data.size() == count) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
        }
    }

    public void removeAt(int position) {
        if (position >= data.size()) {
            return;
        }
        data.remove(position);
        if (data.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position + getHeaderLayoutCount());
        }
    }

    public final int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public final boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    /**
     * Puts the view first in the header, replacing the one there.
     */
    public final int setHeaderView(View view) {
        headerLayout = putFixedView(headerLayout, view);
        return 0;
    }

    public final void removeAllHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public final int setFooterView(View view) {
        footerLayout = putFixedView(footerLayout, view);
        return 0;
    }

    private LinearLayout putFixedView(LinearLayout layout, View view) {
        if (layout == null) {
            layout = new LinearLayout(view.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (layout.getChildCount() > 0) {
            layout.removeViewAt(0);
        }
        layout.addView(view, 0);
        notifyDataSetChanged();
        return layout;
    }

    public final void removeAllFooterView() {
        if (hasFooterLayout()) {
            footerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    /**
     * The empty view fills the list (or keeps the size its own layout params give).
     */
    public final void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
        }
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.width,
                params == null ? ViewGroup.LayoutParams.MATCH_PARENT : params.height));
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /**
     * True while the empty view is shown: one is set and the data is empty.
     */
    public final boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    public final void removeEmptyView() {
        if (emptyLayout != null && emptyLayout.getChildCount() > 0) {
            emptyLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    /**
     * Views with these ids report clicks to the OnItemChildClickListener. Set before the holders
     * are created.
     */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childLongClickViewIds.add(id);
        }
    }

    public final BaseLoadMoreModule getLoadMoreModule() {
        return loadMoreModule;
    }

    public final BaseDraggableModule getDraggableModule() {
        return draggableModule;
    }
}
