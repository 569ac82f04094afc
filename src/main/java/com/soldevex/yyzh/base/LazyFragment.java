/*
 * Builds the tab's view from a bound layout and listens on RxBus while that view lives.
 * onViewCreated and setUserVisibleHint both lead to loadIfShown, which runs lazyLoad only when the
 * view is ready, not yet loaded and visible. onDestroyView resets both flags, and progress calls
 * go to the host activity.
 */
package com.soldevex.yyzh.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.soldevex.yyzh.utils.ToastUtil;

/**
 * Base of the main tabs. MainActivity's ViewPagerAdapter uses the one-argument
 * FragmentPagerAdapter constructor (BEHAVIOR_SET_USER_VISIBLE_HINT), so a tab learns that it is
 * shown through setUserVisibleHint. lazyLoad() runs once per created view, when the view exists
 * and the tab is shown.
 */
public abstract class LazyFragment extends Fragment {
    protected ViewDataBinding mViewDataBinding;
    private boolean viewCreated;
    private boolean loaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container; attaching it here as well would give the view a parent twice.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getViewLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribers update views, so they listen only while the view exists.
        RxBus.get().register(this);
        initViewModel();
        initViews();
        // Set only after initViews, so lazyLoad always finds its views set up; the call after it
        // covers a tab that was made visible before its view existed.
        viewCreated = true;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        viewCreated = false;
        loaded = false;
        super.onDestroyView();
    }

    private void loadIfShown() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            // Set before lazyLoad runs, so a call back into loadIfShown from inside lazyLoad
            // cannot start a second load.
            loaded = true;
            lazyLoad();
        }
    }

    protected abstract int getViewLayoutId();

    protected abstract void initViewModel();

    protected abstract void initViews();

    protected abstract void lazyLoad();

    public void showToastMsg(String msg) {
        if (msg != null) {
            ToastUtil.Companion.getInstance().showToast(msg);
        }
    }

    public void showProgressDialog(String msg) {
        // Ignored when the host is another activity, or when getActivity() is null once detached,
        // since instanceof is false for null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(msg);
        }
    }

    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }
}
