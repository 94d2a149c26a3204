/*
 * Binds each home banner slide to its image. It loads the banner's image URL into the holder's
 * ImageView with a placeholder, a center crop, rounded corners and a cross-fade. The corner radius
 * is given in dp and converted to pixels with the fragment's context, so corners look the same
 * across screen densities.
 */
package home.recommend;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.library.net.bean.RecommendBannerBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.fragment.recommend.HomeRecommendFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import util.ScreenUtils;

import java.util.List;

/**
 * 首页轮播图适配器。
 */
public final class HomeBannerAdapter extends BannerImageAdapter<RecommendBannerBack> {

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
    public final void onBindView(BannerImageHolder holderObj, RecommendBannerBack dataObj, int position, int pageSize) {
        final BannerImageHolder holder = (BannerImageHolder) holderObj;
        final RecommendBannerBack bean = (RecommendBannerBack) dataObj;
        int initFlag = HomeRecommendFragment.INIT_FLAG;
        RequestBuilder requestOptions = 
            Glide.with(fragment.context).load(bean.img);
        RequestBuilder op = 
            (RequestBuilder) requestOptions.placeholder(R.drawable.shape_default_8dp);
        int radius = 8;
        float radiusFloat = radius;
        int width = 0;
        // An 8 dp radius becomes 8 px at density 1.0 and 24 px at density 3.0.
        final int r = ScreenUtils.dpToPx(fragment.context, radiusFloat);
        CenterCrop roundedCornersFactory = new CenterCrop();
        RoundedCorners roundedCornersFactory2 = new RoundedCorners(r);
        // The transforms run in the order given. The image is center-cropped to the view first,
        // and the corners are then rounded on the cropped bitmap, so every visible edge gets
        // rounded corners.
        RequestBuilder transform = (RequestBuilder) op.transform(roundedCornersFactory, roundedCornersFactory2);
        width = 300;
        // The cross-fade lasts 300 milliseconds and runs when the loaded image replaces the
        // placeholder.
        RequestBuilder std = transform.transition(DrawableTransitionOptions.withCrossFade(width));
        std.into(holder.imageView);
        return;
    }
}
