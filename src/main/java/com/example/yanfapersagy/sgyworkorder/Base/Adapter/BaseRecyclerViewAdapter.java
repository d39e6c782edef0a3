/*
 * Subclasses give a layout per view type and bind one item into a ViewHolder; optional hooks cover
 * row clicks, child-view clicks and listeners added when a row is created. onCreateViewHolder
 * inflates the row, runs the two listener hooks once for that row, and installs the row click
 * handler. onBindViewHolder passes the item at the bound position to onBindDataToView. Clicks look
 * up the holder's position at click time. ViewHolder setters return the holder for chaining and
 * cache child views by id.
 */
package com.example.yanfapersagy.sgyworkorder.Base.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.Resource.ToolClass.GlideUtils;
import com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.HeadView.CustomHeadImageView;

import java.util.List;

/**
 * Base of the list adapters: inflates getItemLayoutId(viewType) for each row, binds it through
 * onBindDataToView, and reports a row click to the OnItemClickListener and to onItemClick.
 * Views registered with ViewHolder.setClickListener report to onSingleViewClick.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Null counts as an empty list in getItemCount; the list is kept by reference.
     */
    protected List<T> mBeans;
    protected LayoutInflater inflater;
    protected OnItemClickListener mOnItemClickListener;

    /**
     * Lets a scrollable EditText inside a row scroll its own text instead of the list.
     */
    protected View.OnTouchListener onTouchListener = (v, event) -> {
        // Only a view that can scroll in at least one direction claims the gesture. A view whose
        // text fits returns false, so the list scrolls as usual.
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Releasing on up or cancel hands interception back to the parent once the gesture
                // ends.
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's own handling, which performs the text
        // scrolling.
        return false;
    };

    public BaseRecyclerViewAdapter(Context context, List<T> beans) {
        mContext = context;
        mBeans = beans;
        inflater = LayoutInflater.from(context);
    }

    /**
     * viewType is whatever getItemViewType returns. This class does not override it, so it is 0
     * unless a subclass does.
     */
    protected abstract int getItemLayoutId(int viewType);

    protected abstract void onBindDataToView(ViewHolder holder, T item);

    /** 整行点击 */
    protected void onItemClick(int position) {
    }

    /** setClickListener 注册的子控件点击 */
    protected void onSingleViewClick(View view, int position) {
    }

    /** 行创建时给输入框挂监听 */
    protected void setTextChangedListener(ViewHolder holder, View itemView) {
    }

    protected void setRatingBarListener(ViewHolder holder, View itemView) {
    }

    /**
     * There are two overloads, one for each interface. A lambda can only match
     * BaseOnItemClickListener, because that is the interface whose onItemClick is abstract.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemClickListener(BaseOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(getItemLayoutId(viewType), parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // These hooks run only at creation, not on every bind. A listener they add stays for the
        // holder's whole life, so it must read the current position when it fires.
        setTextChangedListener(holder, itemView);
        setRatingBarListener(holder, itemView);
        itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because the
            // holder is rebound to other items. NO_POSITION covers a removed row or a pending
            // layout.
            int position = holder.getCurrentPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mOnItemClickListener != null) {
                // The external listener runs before the subclass hook.
                mOnItemClickListener.onItemClick(this, v, position);
            }
            onItemClick(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        onBindDataToView((ViewHolder) holder, mBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeans == null ? 0 : mBeans.size();
    }

    public interface OnItemClickListener {
        /**
         * By default this routes to onItemClickListener, so an implementer may override either
         * method. Overriding neither makes clicks do nothing.
         */
        default void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position) {
            onItemClickListener(adapter, view, position);
        }

        default void onItemClickListener(RecyclerView.Adapter adapter, View view, int position) {
        }
    }

    /** 可写成 lambda 的点击监听 */
    public interface BaseOnItemClickListener extends OnItemClickListener {
        /**
         * Re-declaring onItemClick as abstract leaves exactly one abstract method, which is what
         * makes this a functional interface.
         */
        @Override
        void onItemClick(BaseRecyclerViewAdapter adapter, View view, int position);
    }

    /**
     * Inner rather than static, so setClickListener can reach the adapter's onSingleViewClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            // Lookups are cached per id. A null result is not remembered as found, so a missing id
            // is searched again on every call.
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public View getItemView() {
            return itemView;
        }

        public int getCurrentPosition() {
            // getAdapterPosition reflects pending adapter updates and returns NO_POSITION when the
            // holder is detached or its item was removed.
            return getAdapterPosition();
        }

        public ViewHolder setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
            return this;
        }

        /** 空文本显示 "--" */
        public ViewHolder setTextNotNull(int id, String text) {
            ((TextView) getView(id)).setText(TextUtils.isEmpty(text) ? "--" : text);
            return this;
        }

        /** 有文字时显示并设置，没有时隐藏 */
        public ViewHolder setTextAndView(int id, String text) {
            TextView view = getView(id);
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public ViewHolder setTextHint(int id, String hint) {
            ((TextView) getView(id)).setHint(hint);
            return this;
        }

        public ViewHolder setHint(int id, String hint) {
            return setTextHint(id, hint);
        }

        public ViewHolder setTextColor(int id, int color) {
            ((TextView) getView(id)).setTextColor(color);
            return this;
        }

        public ViewHolder setTextBold(int id) {
            ((TextView) getView(id)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            return this;
        }

        public ViewHolder setTextNormal(int id) {
            ((TextView) getView(id)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            return this;
        }

        public ViewHolder setProjectName(int id, String projectName) {
            return setTextNotNull(id, projectName);
        }

        public ViewHolder setImage(int id, int resId) {
            ((ImageView) getView(id)).setImageResource(resId);
            return this;
        }

        /** 资源 id、Drawable 或 Bitmap */
        public ViewHolder setImage(int id, Object image) {
            ImageView view = getView(id);
            // Any other type, and null, leaves the image unchanged.
            if (image instanceof Integer) {
                view.setImageResource((Integer) image);
            } else if (image instanceof Drawable) {
                view.setImageDrawable((Drawable) image);
            } else if (image instanceof Bitmap) {
                view.setImageBitmap((Bitmap) image);
            }
            return this;
        }

        /** 头像：有图加载图片，否则显示姓名 */
        public ViewHolder setCircleImage(int id, String url, String name) {
            GlideUtils.loadHeadImg(itemView.getContext(), url, name, (CustomHeadImageView) getView(id));
            return this;
        }

        public ViewHolder setBackground(int id, int resId) {
            getView(id).setBackgroundResource(resId);
            return this;
        }

        public ViewHolder setBackgroundColor(int id, int color) {
            getView(id).setBackgroundColor(color);
            return this;
        }

        public ViewHolder setVisibility(int id, int visibility) {
            getView(id).setVisibility(visibility);
            return this;
        }

        public ViewHolder setVisible(int id) {
            return setVisibility(id, View.VISIBLE);
        }

        /** 隐藏且不占位 */
        public ViewHolder setInVisible(int id) {
            return setVisibility(id, View.GONE);
        }

        /** 隐藏但占位 */
        public ViewHolder setInVisibleTwo(int id) {
            return setVisibility(id, View.INVISIBLE);
        }

        public ViewHolder setRightIconGone(int id, boolean gone) {
            return setVisibility(id, gone ? View.GONE : View.VISIBLE);
        }

        public ViewHolder setEditEnable(int id, boolean enable) {
            View view = getView(id);
            view.setEnabled(enable);
            // For an EditText, focusability follows enable too, so a disabled field cannot be
            // focused by touch either.
            if (view instanceof EditText) {
                view.setFocusable(enable);
                view.setFocusableInTouchMode(enable);
            }
            return this;
        }

        /** 子控件点击交给 onSingleViewClick */
        public ViewHolder setClickListener(int id) {
            getView(id).setOnClickListener(v -> {
                int position = getCurrentPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onSingleViewClick(v, position);
                }
            });
            return this;
        }

        public ViewHolder cancelClickListener(int id) {
            View view = getView(id);
            view.setOnClickListener(null);
            // setOnClickListener marks the view clickable even when given null, so clickable is
            // cleared afterwards to stop it consuming touches.
            view.setClickable(false);
            return this;
        }
    }
}
