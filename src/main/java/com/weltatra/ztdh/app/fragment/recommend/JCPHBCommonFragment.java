/*
 * Shows one ranking list with a row of filter tabs above it, fetching pages from the rank endpoint
 * chosen by the index argument. initView stores that index in rankType and connects both adapters
 * and the refresh layout to ListEventListener instances. lazyLoad passes the fragment to a
 * ListCacheTask. requestRank builds the page request from typeTabs and pageNum, picks the
 * endpoint, and delivers results through RankResponseCallback on the main thread. onCreateView
 * wraps the root view in a LoadSir layout, with RetryListener handling retries.
 */
package com.weltatra.ztdh.app.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.RankListAdapter;
import common.RetryListener;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.ListBack;
import com.library.net.bean.VideoBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.LazyViewPager2BaseFragment;
import com.weltatra.ztdh.app.databinding.FmHomeotherBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import recommend.ListCacheTask;
import recommend.ListEventListener;
import recommend.RankResponseCallback;
import recommend.TopTypeAdapter;

import app.sdk.ClickGuard;

public class JCPHBCommonFragment extends LazyViewPager2BaseFragment<FmHomeotherBinding> {


    /**
     * Holds the subscription of the latest rank request. A rankType with no matching endpoint
     * leaves it unchanged.
     */
    public Disposable disposable;

    /**
     * Backing list for topTypeAdapter. requestRank reads only which entries are selected.
     */
    public final ArrayList<CheckTypeBack.ChildrenDTO.ChildrenBean> typeTabs = new ArrayList<>();
    public final ArrayList<VideoBack> listItems = new ArrayList<>();

    public View footView;
    /**
     * Selects the endpoint in requestRank. It comes from the index argument, which defaults to 0
     * when absent.
     */
    public int rankType;
    public LoadService loadService;
    public TopTypeAdapter topTypeAdapter;
    public RankListAdapter listAdapter;

    /**
     * Sent as pageSize on every request, so each page asks for 40 items.
     */
    public final int pageSize = 40;
    public boolean loadMoreEnabled=true;

    @Override
    public final void initView() {
        rankType=getArguments().getInt("index",0);

        binding.topRecyvlerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));


        topTypeAdapter = new TopTypeAdapter(R.layout.item_video_select_type_tab, typeTabs);
        topTypeAdapter.setOnItemClickListener(new ListEventListener(this,0));
        binding.topRecyvlerview.setAdapter(topTypeAdapter);

        listAdapter = new RankListAdapter(this,listItems);
        ClickGuard.configureRankList(binding.recyvlerview);
        binding.recyvlerview.setAdapter(listAdapter);

        listAdapter.setEmptyView(R.layout.view_common_empty);
        listAdapter.setOnItemClickListener(new ListEventListener(this,1));

        // Inflated without a parent, so root layout params are dropped. The view is kept so page-1
        // requests can remove it as a footer.
        footView= LayoutInflater.from(mContext).inflate(R.layout.layout_footview,null);

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new ListEventListener(this,2));


        refreshLayout.setOnLoadMoreListener(new ListEventListener(this,3));


    }

    @Override
    public final void lazyLoad() {

        AppExecutor.instance.execute(new ListCacheTask(this));
    }

    public static final Logger logger= LoggerFactory.getLogger(JCPHBCommonFragment.class);


    /**
     * No typeId is sent here, so an empty typeTabs is allowed: the loop simply leaves classify at
     * its default.
     */
    public final void requestRank(){
        CheckTypePageBean requestBody=new CheckTypePageBean();
        requestBody.pageNum = pageNum;
        requestBody.pageSize = pageSize;
        CheckTypePageBean.ConditionBean conditionBean=new CheckTypePageBean.ConditionBean();
        // Takes the first selected tab after index 0. If only tab 0 is selected, no classify is
        // sent.
        for(int i=0;i<typeTabs.size();i++){
            if(typeTabs.get(i).isSelect && i!=0){
                conditionBean.classify = typeTabs.get(i).name;
                break;
            }
        }
        requestBody.condition = conditionBean;
        // A first-page request removes the footer, so a refreshed list starts without it.
        if(pageNum==1){
            listAdapter.removeFooterView(footView);
        }
        Observable<BaseResponse<ListBack<VideoBack>>>  observable=null;
        // Values 0 to 4 map to five rank endpoints. For example, index 3 from JCPHBActivity calls
        // dramaListRank. Any other value leaves observable null, and no request is sent.
        switch (rankType){
            case 0:
                observable =getApi().realHotRank(requestBody);
                break;
            case 1:
                observable =getApi().wordMouthRank(requestBody);
                break;
            case 2:
                observable =getApi().hotSearchRank(requestBody);
                break;
            case 3:
                observable =getApi().dramaListRank(requestBody);
                break;
            case 4:
                observable =getApi().newDramaRank(requestBody);
                break;
        }
        if(observable!=null){

            // Runs the call on the io scheduler and delivers on the main thread. The code-0
            // RankResponseCallback receives responses and the code-1 instance receives errors.
            disposable=observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RankResponseCallback(this,0), new RankResponseCallback(this,1));

        }




    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        LoadSir loadSir = LoadSir.getDefault();
        // LoadSir wraps rootView. Returning the wrapper puts its status layouts in the view
        // hierarchy.
        loadService = loadSir.register(rootView,new RetryListener(this,23));
        return loadService.getLoadLayout();
    }

    /**
     * Diff rules for VideoBack lists: rows match by id and count as unchanged when equals holds.
     * Both lists must be assigned before DiffUtil reads their sizes.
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
