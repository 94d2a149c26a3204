/* Stand-in for Fresco's obfuscated base controller listener (L2.h_2): e is called when an image request is
   submitted, d when its final image is set; both do nothing here. */
package L2;

import android.graphics.drawable.Animatable;

import Z2.a_2;

public class h_2 {
    public void e(Object callerContext, String id) {
    }

    public void d(String id, a_2 imageInfo, Animatable animatable) {
    }
}
