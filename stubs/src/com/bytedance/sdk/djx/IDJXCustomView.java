// Stand-in for the drama SDK (not served here): a view of the app's shown between episodes (a draw ad).
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void createHolder(int index, int eventCode);

    View bindHolder(int index, int eventCode);

    void selectHolder(int index, int eventCode);

    void onDestroy();
}
