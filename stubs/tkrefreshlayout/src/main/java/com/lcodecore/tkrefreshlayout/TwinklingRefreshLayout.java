// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry serves:
// only the members this app calls. A small pull-to-refresh: a downward drag at the top of the target view
// calls onRefresh, an upward drag at its bottom calls onLoadMore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private static final int NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** How far a drag must go before its release starts a refresh or a load. */
    private final float triggerDistance;

    private View targetView;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    // Kept as set; this stand-in has no over-scroll bounce, floating header mode or auto load-more.
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean autoLoadMore;

    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private float lastDy;
    private int pull = NONE;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout's own child is the target until setTargetView names another.
        if (targetView == null && getChildCount() > 0) {
            targetView = getChildAt(0);
        }
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        if (header != null) {
            View view = header.getView();
            view.setVisibility(refreshing ? VISIBLE : GONE);
            // The header is laid over the top of the target in this stub, so during a refresh it
            // covers the content, whereas the library pushes the content down below its header
            // unless float refresh is on.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void setBottomView(IBottomView bottom) {
        if (bottomView != null) {
            removeView(bottomView.getView());
        }
        bottomView = bottom;
        if (bottom != null) {
            View view = bottom.getView();
            view.setVisibility(loadingMore ? VISIBLE : GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * Shows the header and calls onRefresh, on the main looper (so a listener set just after still hears it),
     * even if an earlier refresh was never finished.
     */
    public void startRefresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                refresh();
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.reset();
            // The header vanishes at once in this stub, where the library animates it back out.
            headerView.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.reset();
            // The footer also vanishes at once in this stub, where the library animates it back
            // out.
            bottomView.getView().setVisibility(GONE);
        }
    }

    private void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.getView().setVisibility(VISIBLE);
            headerView.startAnim();
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (bottomView != null) {
            bottomView.getView().setVisibility(VISIBLE);
            bottomView.startAnim();
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private View target() {
        if (targetView == null && getChildCount() > 0) {
            targetView = getChildAt(0);
        }
        return targetView;
    }

    // Drags are read here rather than in onInterceptTouchEvent, so a child that asks its parents not to
    // intercept still lets a pull at its edge through.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastDy = 0;
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (pull == NONE && !refreshing && !loadingMore && target != null) {
                    if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                        pull = PULL_DOWN;
                    } else if (dy < -touchSlop && enableLoadmore && !target.canScrollVertically(1)) {
                        pull = PULL_UP;
                    }
                    if (pull != NONE) {
                        // The child stops following this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (pull != NONE) {
                    lastDy = dy;
                    float shift = Math.max(-triggerDistance, Math.min(triggerDistance, dy / 2));
                    // Only the target moves during a drag in this stub, and the header or footer
                    // stays hidden until a release starts the work, whereas the library reveals
                    // its header or footer as the pull grows.
                    target.setTranslationY(pull == PULL_DOWN ? Math.max(0, shift) : Math.min(0, shift));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != NONE) {
                    int done = pull;
                    pull = NONE;
                    if (target != null) {
                        target.setTranslationY(0);
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (done == PULL_DOWN && lastDy >= triggerDistance) {
                            refresh();
                        } else if (done == PULL_UP && -lastDy >= triggerDistance) {
                            loadMore();
                        }
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
