/*
 * Extends RecyclerView with pull-to-load at both ends. dispatchTouchEvent records the vertical
 * change of each finger move, and the scroll listener from init combines that change with the
 * first and last visible positions to detect the top or the bottom. A trigger sets the shared
 * isLoadingMore flag, shows the optional header or footer row and calls the matching listener. The
 * caller must then call one of the notifyData methods, which clears the flag and hides the rows.
 * AutoLoadAdapter reads the same outer fields to put the header at position 0 and the footer at
 * the end around a wrapped data adapter.
 */
package com.example.yanfapersagy.sgyworkorder.Resource.ToolView.MyNavView.RecycleView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.yanfapersagy.sgyworkorder.R;

public class RefreshRecyclerView extends RecyclerView {
    /**
     * Set when a load starts and cleared only by notifyData, so no second top or bottom trigger
     * can fire while one is running.
     */
    private boolean isLoadingMore = false;

    public AutoLoadAdapter autoLoadAdapter;

    // 上拉加载更多
    private boolean loadMoreEnable = false;
    /**
     * Layout id for the footer row; -1 means no footer is inflated or counted, whatever
     * loadMoreEnable says.
     */
    private int footerResource = -1;
    /**
     * True while the footer row counts toward the adapter's items; set on a bottom trigger and
     * cleared by notifyData unless hasNoMoreEnable keeps it.
     */
    private boolean footer_visible = false;


    // 下拉加载更多
    private boolean loadHeadMoreEnable = false;
    /**
     * Layout id for the header row; -1 disables the header the same way footerResource disables
     * the footer.
     */
    private int headerResource = -1;
    /**
     * While true the header takes position 0 and every data position moves down by one.
     */
    private boolean header_visible = false;


    // 显示没有更多
    private boolean hasNoMoreEnable = false;

    /**
     * 滑动距离
     */
    private float distanceY = 0;

    /**
     * Raw Y of the previous touch event, so distanceY is the change between consecutive events,
     * not the whole drag.
     */
    float startY = 0;

    /**
     * 上拉监听器, 到了最底部的上拉加载操作
     */
    private OnLoadMoreListener loadMoreListener;

    /**
     * 下拉监听
     */
    private OnLoadHeadMoreListener loadHeadMoreListener;

    /**
     * 上拉回调接口
     */
    public interface OnLoadMoreListener {
        void loadMoreListener();
    }

    /**
     * 下拉加载更多
     */
    public interface OnLoadHeadMoreListener {
        void OnLoadHeadMoreListener();
    }


    public RefreshRecyclerView(Context context) {
        this(context,null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Checks run only when the scroll state changes, so the direction comes from the last move
        // stored in distanceY. The casts below need a LinearLayoutManager or a subclass.
        this.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getAdapter() == null || getLayoutManager() == null) {
                    return;
                }
                // 到达底部 触发刷新
                int firstItemPosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                final int lastVisibleItemPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                int itemCount = getAdapter().getItemCount();

                // 到达底部
                if (distanceY < 0 && itemCount != 0 && lastVisibleItemPosition >= (itemCount - 1) && !isLoadingMore && loadMoreEnable) {
                    Log.e("test", "上拉加载更多");
                    loading();
                    // itemCount was read before footer_visible changed, so this rebinds the row
                    // that was last before the footer was added.
                    if (footerResource != -1) {
                        footer_visible = true;
                        getAdapter().notifyItemChanged(itemCount - 1);
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMoreListener();
                    }
                }

                // 到达顶部
                if (distanceY > 15 && itemCount != 0 && firstItemPosition == 0 && !isLoadingMore && loadHeadMoreEnable) {
                    Log.e("test", "下拉加载更多");
                    loading();
                    if (headerResource != -1) {
                        header_visible = true;
                        // Showing the header shifts every data row by one, so all positions must
                        // be rebound.
                        getAdapter().notifyDataSetChanged();
                        getAdapter().notifyItemChanged(0);
                    }
                    if (loadHeadMoreListener != null) {
                        loadHeadMoreListener.OnLoadHeadMoreListener();
                    }
                }
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final float y = event.getRawY();
        float lastY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = startY;
                // Example: previous move at 500 and current at 480 give distanceY -20, which the
                // scroll listener reads as an upward swipe.
                distanceY = y - lastY;
                startY = y;
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // The event is always passed on, so recording the change never blocks normal scrolling.
        return super.dispatchTouchEvent(event);
    }


    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setFooterResource(int footerResource) {
        this.footerResource = footerResource;
    }

    public void setLoadHeadMoreEnable(boolean enable){
        this.loadHeadMoreEnable=enable;
    }

    public void setHeaderResource(int headerResource){
        this.headerResource=headerResource;
    }

    public void setHasNoMoreEnable(boolean enable) {
        this.hasNoMoreEnable = enable;
    }

    private void loadMoreComplete() {
        this.isLoadingMore = false;
    }

    private void loading() {
        this.isLoadingMore = true;
    }

    /**
     * 设置监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener, OnLoadHeadMoreListener headMoreListener) {
        this.loadMoreListener = listener;
        this.loadHeadMoreListener = headMoreListener;
    }

    /**
     * Must be called after a triggered load finishes; until then isLoadingMore stays true and no
     * further load can start.
     */
    public void notifyData() {
        if (getAdapter() != null) {
            this.loadMoreComplete();

            // With hasNoMoreEnable the footer stays as an end row, only that last row is rebound
            // and the method returns before the full refresh; otherwise the footer is hidden.
            if (footerResource != -1 && this.loadMoreEnable) {
                if (!this.hasNoMoreEnable) {
                    footer_visible = false;
                } else {
                    getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                }
            }

            if (headerResource != -1 && this.loadHeadMoreEnable) {
                header_visible = false;
            }

            if (footerResource != -1 && this.loadMoreEnable && this.hasNoMoreEnable) {
                return;
            }

            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same steps as notifyData(), but reports only a range; end is exclusive, so start 10 and end
     * 20 refresh positions 10 to 19.
     */
    public void notifyData(int start, int end) {
        if (getAdapter() != null) {
            this.loadMoreComplete();

            if (footerResource != -1 && this.loadMoreEnable) {
                if (!this.hasNoMoreEnable) {
                    footer_visible = false;
                } else {
                    getAdapter().notifyItemChanged(getAdapter().getItemCount() - 1);
                }
            }

            if (headerResource != -1 && this.loadHeadMoreEnable) {
                header_visible = false;
            }

            if (footerResource != -1 && this.loadMoreEnable && this.hasNoMoreEnable) {
                return;
            }

            getAdapter().notifyItemRangeChanged(start, end - start);
        }
    }






    /**
     * Wraps the caller's adapter and adds the header and footer rows, reading visibility and
     * layout ids from the enclosing view so they stay in step with the scroll triggers.
     */
    public class AutoLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RecyclerView.Adapter dataAdapter;
        /**
         * Integer.MAX_VALUE is reserved for the footer, so getItemViewType throws if the data
         * adapter returns it.
         */
        private final int TYPE_FOOTER=Integer.MAX_VALUE;
        private final int TYPE_HEADER=-1;
        public AutoLoadAdapter(Adapter adapter) {
            this.dataAdapter = adapter;
        }

        @Override
        public int getItemViewType(int position) {
            // Footer is tested first, then header, then the data position. Example: header and
            // footer visible with 10 data items gives 12 rows; position 0 is the header, 11 the
            // footer, and 5 maps to data position 4.
            if (position == getItemCount() - 1 && loadMoreEnable && footerResource != -1 && footer_visible) {
                return TYPE_FOOTER;
            }

            if (position == 0 && loadHeadMoreEnable && headerResource != -1 && header_visible) {
                return TYPE_HEADER;
            }

            int dataPosition = (loadHeadMoreEnable && headerResource != -1 && header_visible) ? position - 1 : position;
            if (dataAdapter.getItemViewType(dataPosition) == Integer.MAX_VALUE) {
                throw new RuntimeException("adapter中itemType不能为:" + Integer.MAX_VALUE);
            }

            return dataAdapter.getItemViewType(dataPosition);
        }

        /**
         * 根据itemType创建ViewHolder
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new FooterViewHolder(LayoutInflater.from(getContext()).inflate(footerResource, parent, false));
            }
            if (viewType == TYPE_HEADER){
                return new HeaderViewHolder(LayoutInflater.from(getContext()).inflate(headerResource, parent, false));
            }
            if(loadHeadMoreEnable && headerResource!=-1 && header_visible){
                return dataAdapter.onCreateViewHolder(parent, viewType);
            }
            return dataAdapter.onCreateViewHolder(parent, viewType);

        }


        /**
         * 通过不同的itemType进行绑定
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final int itemViewType = getItemViewType(position);

            // The spinner runs only while more data can come; with hasNoMoreEnable the footer
            // layout shows without the animation.
            if (itemViewType == TYPE_FOOTER){
                if(!hasNoMoreEnable){
                    FooterViewHolder footerViewHolder=(FooterViewHolder)holder;
                    if (footerViewHolder.myImageView != null) {
                        footerViewHolder.myImageView.setImageResource(R.mipmap.loading);// 图片id
                        Animation rotate= AnimationUtils.loadAnimation(getContext(), R.anim.loading);
                        LinearInterpolator lir=new LinearInterpolator();
                        rotate.setInterpolator(lir);
                        footerViewHolder.myImageView.startAnimation(rotate);
                    }
                }
            }
            else if (itemViewType == TYPE_HEADER){
                // The header layout must contain an ImageView with id sop_Icon, since this path
                // uses it without a null check.
                HeaderViewHolder headerViewHolder=(HeaderViewHolder)holder;
                headerViewHolder.myHeadImageView.setImageResource(R.mipmap.loading);// 图片id
                Animation rotate= AnimationUtils.loadAnimation(getContext(), R.anim.loading);
                LinearInterpolator lir=new LinearInterpolator();
                rotate.setInterpolator(lir);
                headerViewHolder.myHeadImageView.startAnimation(rotate);
            }
            else{
                // Subtract one because the header holds position 0.
                if(loadHeadMoreEnable && headerResource!=-1 && header_visible){
                    dataAdapter.onBindViewHolder(holder,position-1);
                }
                else{
                    dataAdapter.onBindViewHolder(holder,position);
                }
            }
        }

        /**
         * 返回 item 数量
         */
        @Override
        public int getItemCount() {
            // An empty data adapter gives zero rows, so neither header nor footer shows on an
            // empty list, matching the itemCount != 0 checks in the scroll listener.
            if(dataAdapter.getItemCount()==0){
                return 0;
            }
            int count=dataAdapter.getItemCount();
            if(loadMoreEnable && footerResource!=-1 && footer_visible){
                count=count+1;
            }
            if(loadHeadMoreEnable && headerResource!=-1 && header_visible){
                count=count+1;
            }
            return count;
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {
            ImageView myImageView;
            public FooterViewHolder(@NonNull View itemView) {
                super(itemView);
                // The icon is looked up only if hasNoMoreEnable is false when the holder is
                // created; otherwise it stays null and onBindViewHolder skips the animation.
                if(!hasNoMoreEnable){
                    this.myImageView = itemView.findViewById(R.id.sop_Icon);
                }
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder{
            ImageView myHeadImageView;
            public HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                this.myHeadImageView = itemView.findViewById(R.id.sop_Icon);
            }
        }
    }
}
