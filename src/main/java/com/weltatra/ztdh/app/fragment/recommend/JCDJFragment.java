/*
 * Shows a horizontal row of category tabs above a paged video list and fetches pages of that list
 * from the checkList endpoint. initView connects both adapters and the refresh layout to
 * FragmentEventListener instances, and lazyLoad passes the fragment to a CacheLoadTask.
 * requestCheckList builds each page request from the shared typeTabs and pageNum state, and
 * RankRequestCallback receives the results on the main thread. onCreateView wraps the root view in
 * a LoadSir layout so status views can replace the content, with RetryListener handling retries.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.databinding.FmHomeotherBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import common.RetryListener;


import home.recommend.CacheLoadTask;
import home.recommend.FragmentEventListener;
import home.recommend.RankRequestCallback;
import home.recommend.TopTabAdapter;
import home.recommend.VideoListAdapter;

import app.sdk.ClickGuard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class JCDJFragment extends LazyViewPager2BaseFragment<FmHomeotherBinding> {


    /**
     * Holds the subscription of the latest checkList request; each call to requestCheckList
     * replaces it.
     */
    public Disposable disposable;

    /**
     * Backing list for topTabAdapter. requestCheckList reads the first entry's parentId and the
     * selected entries, so this list must be filled before a request is made.
     */
    public final ArrayList<CheckTypeBack.ChildrenDTO.ChildrenBean> typeTabs = new ArrayList<>();
    public final ArrayList<VideoBack> listItems = new ArrayList<>();

    public View footView;
    public static final int DEFAULT_POSITION=0;
    public LoadService loadService;
    public TopTabAdapter topTabAdapter;
    public VideoListAdapter listAdapter;

    /**
     * Sent as pageSize on every request, so each page asks for 40 items.
     */
    public final int pageSize = 40;
    public boolean loadMoreEnabled=true;

    @Override
    public final void initView() {
        int index=getArguments().getInt("index",0);

        binding.topRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


        topTabAdapter = new TopTabAdapter(R.layout.item_video_type_tab, typeTabs);
        topTabAdapter.setOnItemClickListener(new FragmentEventListener(this,0));
        binding.topRecyvlerview.setAdapter(topTabAdapter);

        listAdapter = new VideoListAdapter(this,listItems);
        ClickGuard.configureTypeList(binding.recyvlerview);
        binding.recyvlerview.setAdapter(listAdapter);

        listAdapter.setEmptyView(R.layout.view_common_empty);
        listAdapter.setOnItemClickListener(new FragmentEventListener(this,1));

        // Inflated without a parent, so layout params on the layout's root are not applied. The
        // view is kept so it can be removed as a footer when page 1 is requested.
        footView= LayoutInflater.from(mContext).inflate(R.layout.layout_footview,null);

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new FragmentEventListener(this,2));


        refreshLayout.setOnLoadMoreListener(new FragmentEventListener(this,3));




    }

    @Override
    public final void lazyLoad() {

        AppExecutor.instance.execute(new CacheLoadTask(this));
    }

    public final void requestCheckList(){

        CheckTypePageBean requestBody=new CheckTypePageBean();
        requestBody.pageNum = pageNum;
        requestBody.pageSize = pageSize;
        CheckTypePageBean.ConditionBean conditionBean=new CheckTypePageBean.ConditionBean();
        // typeId always comes from the first tab's parentId, so typeTabs must not be empty or
        // get(0) throws IndexOutOfBoundsException.
        conditionBean.typeId = typeTabs.get(0).parentId;
        // Uses the first selected tab after index 0 as classify. If only tab 0 is selected,
        // classify keeps its default. For tabs [X, Y, Z] with Z selected, classify becomes Z's
        // name.
        for(int i=0;i<typeTabs.size();i++){
            if(typeTabs.get(i).isSelect && i!=0){
                conditionBean.classify = typeTabs.get(i).name;
                break;
            }
        }
        requestBody.condition = conditionBean;
        // A first-page request removes the footer, so a fresh list starts without it.
        if(pageNum==1){
            listAdapter.removeFooterView(footView);
        }
        // Runs the call on the io scheduler and delivers on the main thread. The code-0
        // RankRequestCallback receives each response and the code-1 instance receives errors.
        disposable=getApi().checkList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RankRequestCallback(this,0), new RankRequestCallback(this,1));




    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        LoadSir loadSir = LoadSir.getDefault();
        // LoadSir wraps rootView. Returning the wrapper instead of rootView puts the status
        // layouts in the view hierarchy.
        loadService = loadSir.register(rootView,new RetryListener(this,22));
        return loadService.getLoadLayout();
    }

    /**
     * Diff rules for VideoBack lists: rows match by id, and a matched row counts as unchanged when
     * equals holds. oldList and newList must both be set before DiffUtil calls in, or the size
     * methods throw NullPointerException.
     */
    public class MyDiffCallback extends DiffUtil.Callback {
        public List<VideoBack> oldList;
        public List<VideoBack> newList;

        @Override
        public final int getOldListSize() {
            return oldList.size();
        }

        @Override
        public final int getNewListSize() {
            return newList.size();
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).id == newList.get(newItemPosition).id;
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }
}
