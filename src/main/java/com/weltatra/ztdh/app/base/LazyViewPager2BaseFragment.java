package com.weltatra.ztdh.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.library.net.http.ApiService;

/**
 * A pager page over the view binding named by its type argument: initView runs when the view is
 * made, lazyLoad once, the first time the page is shown.
 */
public abstract class LazyViewPager2BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;
    public Context mContext;
    public int pageNum = 1;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        binding = BaseActivity.inflateBinding(getClass(), inflater);
        loaded = false;
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    public ApiService getApi() {
        return AppExecutor.instance.getApiService();
    }

    public abstract void initView();

    public abstract void lazyLoad();
}
