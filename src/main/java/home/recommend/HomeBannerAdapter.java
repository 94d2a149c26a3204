package home.recommend;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.library.net.bean.RecommendBannerBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import helper.ScreenUtils;
import image.ImageSizeUtils;

import java.util.List;

/**
 * 首页轮播图适配器。
 */
public final class HomeBannerAdapter extends BannerImageAdapter {

    /**
	 * 首页推荐片段。
	 */
    public final HomeRecommendFragment fragment;

    /**
	 * 构造函数。
	 */
    public HomeBannerAdapter(HomeRecommendFragment fragment, List data) {
        super(data);
        this.fragment = fragment;
    }

    /**
	 * 绑定视图。
	 */
    @Override
    public final void onBindView(Object holderObj, Object dataObj, int position, int pageSize) {
        final BannerImageHolder holder = (BannerImageHolder) holderObj;
        final RecommendBannerBack bean = (RecommendBannerBack) dataObj;
        int initFlag = HomeRecommendFragment.INIT_FLAG;
        // Glide.with rejects a null context, so fragment.context must be set whenever a banner
        // page binds.
        RequestBuilder requestOptions = 
            Glide.with(fragment.context).load(bean.img);
        RequestBuilder op = 
            (RequestBuilder) requestOptions.p(R.drawable.shape_default_8dp);
        // Radius is 8 dp, passed through ScreenUtils.dpToPx before the corner transform is built.
        int radius = 8;
        float radiusFloat = radius;
        int width = 0;
        final int r = ScreenUtils.dpToPx(fragment.context, radiusFloat);
        com.bumptech.glide.load.resource.bitmap.h_2 roundedCornersFactory = new com.bumptech.glide.load.resource.bitmap.h_2();
        com.bumptech.glide.load.resource.bitmap.A_2 roundedCornersFactory2 = new com.bumptech.glide.load.resource.bitmap.A_2(r);
        RequestBuilder transform = (RequestBuilder) op.B(roundedCornersFactory, roundedCornersFactory2);
        width = 300;
        RequestBuilder std = transform.O(ImageSizeUtils.withDuration(width));
        std.into(holder.imageView);
        return;
    }
}
