// Stand-in for the Alicom one-tap login SDK (not served here): a click on a view the app adds to the page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
