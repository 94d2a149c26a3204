/*
 * On a debounced click on an image ad in a DzHomement, parses the ad's params string as a URI and
 * opens it with a view intent. It then records the ad through AppExecutor with the value 1 and the
 * ad's id.
 */
package app.collect.callback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.library.net.bean.PicParamsBean;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.fragment.collect.DzHomement;

import org.slf4j.Logger;

import app.sdk.DebouncedClickListener;

public final class DzPicClickListener extends DebouncedClickListener {

    public final DzHomement host;
    public final PicParamsBean picParams;

    public DzPicClickListener(DzHomement host, PicParamsBean picParams) {
        this.host = host;
        this.picParams = picParams;
    }

    @Override
    public final void onSingleClick(View v) {
        DzHomement self = host;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(picParams.ad.params));
        // startActivity would throw if no activity matched, so the intent is started only when one
        // resolves.
        if (intent.resolveActivity(self.getContext().getPackageManager()) != null) {
            self.startActivity(intent);
        }
        Logger logger = AppLogs.logger;
        // This runs whether or not an activity was started.
        AppExecutor.instance.recordAdShow(1, picParams.ad.id);
    }
}
