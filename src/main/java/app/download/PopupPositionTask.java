package app.download;

import android.graphics.Rect;
import android.os.Parcelable;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;

import java.io.File;

import listener.DownloadListener;

/**
 * Fields mean different things per kind: 0 posts a download result, 1 to 3 place a popup against a
 * Rect, and any other kind records an r_2 user info.
 */
public class PopupPositionTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final boolean positive;
    public final int kind;

    public PopupPositionTask(DownloadListener listener, boolean renameSuccess, String filePath) {
        this.kind = 0;
        this.target = filePath;
        this.payload = listener;
        this.positive = renameSuccess;
    }

    /**
     * For kinds 1 to 3 payload must be a Rect; for any other kind it must be a UserInfoBean or
     * null.
     */
    public PopupPositionTask(Object target, Parcelable payload, boolean parcel, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.positive = parcel;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 0:
                // A null listener ends with no callback at all.
                DownloadListener listener = (DownloadListener)this.payload;
                if (listener != null) {
                    if (this.positive) {
                        listener.onFinish(new File((String)this.target));
                    } else {
                        listener.onError("rename failed");
                    }
                }
                break;
            case 1:
                // Skipped entirely when a is null. t and u become the content's x and y
                // translations.
                if (((AttachPopupView) this.target).a != null) {
                    // With positive set, t is negated from b.g(context): b.g 1080, left 100, width
                    // 300 and p 10 give -(1080-100-300-10) = -670.
                    if (this.positive) {
                        if (((AttachPopupView) this.target).s) {
                            ((AttachPopupView) this.target).t = -(com.lxj.xpopup.util.b.g(((AttachPopupView) this.target).getContext()) - ((Rect) this.payload).left - ((AttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((AttachPopupView) this.target).p);
                        } else {
                            ((AttachPopupView) this.target).t = -(com.lxj.xpopup.util.b.g(((AttachPopupView) this.target).getContext()) - ((Rect) this.payload).right + ((AttachPopupView) this.target).p);
                        }
                    } else {
                        // Otherwise t counts from the rect: left 100 and p 10 give 110.
                        if (((AttachPopupView) this.target).s) {
                            ((AttachPopupView) this.target).t = ((Rect) this.payload).left + ((AttachPopupView) this.target).p;
                        } else {
                            ((AttachPopupView) this.target).t = ((Rect) this.payload).right - ((AttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((AttachPopupView) this.target).p;
                        }
                    }

                    // When q() is true the content sits above the rect: top 500 and height 200
                    // give u 300; otherwise u is the bottom.
                    if (((AttachPopupView) this.target).q()) {
                        ((AttachPopupView) this.target).u = ((Rect) this.payload).top - ((AttachPopupView) this.target).getPopupContentView().getMeasuredHeight();
                    } else {
                        ((AttachPopupView) this.target).u = ((Rect) this.payload).bottom;
                    }

                    ((AttachPopupView) this.target).getPopupContentView().setTranslationX(((AttachPopupView) this.target).t);
                    ((AttachPopupView) this.target).getPopupContentView().setTranslationY(((AttachPopupView) this.target).u);
                    ((AttachPopupView) this.target).i();
                    ((AttachPopupView) this.target).g();
                    ((AttachPopupView) this.target).d();
                }
                break;
            case 2:
                // Same rule as kind 1, with q's shadow radius added to the horizontal offsets.
                if (((BubbleAttachPopupView) this.target).a != null) {
                    if (this.positive) {
                        if (((BubbleAttachPopupView) this.target).s) {
                            ((BubbleAttachPopupView) this.target).t = -(com.lxj.xpopup.util.b.g(((BubbleAttachPopupView) this.target).getContext()) - ((Rect) this.payload).right - ((BubbleAttachPopupView) this.target).p - ((BubbleAttachPopupView) this.target).q.getShadowRadius());
                        } else {
                            ((BubbleAttachPopupView) this.target).t = -(com.lxj.xpopup.util.b.g(((BubbleAttachPopupView) this.target).getContext()) - ((Rect) this.payload).left + ((BubbleAttachPopupView) this.target).p + ((BubbleAttachPopupView) this.target).q.getShadowRadius() - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() + 0);
                        }
                    } else {
                        if (((BubbleAttachPopupView) this.target).s) {
                            ((BubbleAttachPopupView) this.target).t = ((Rect) this.payload).right + ((BubbleAttachPopupView) this.target).p - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() + ((BubbleAttachPopupView) this.target).q.getShadowRadius();
                        } else {
                            ((BubbleAttachPopupView) this.target).t = ((Rect) this.payload).left + ((BubbleAttachPopupView) this.target).p - ((BubbleAttachPopupView) this.target).q.getShadowRadius();
                        }
                    }

                    if (((BubbleAttachPopupView) this.target).q()) {
                        ((BubbleAttachPopupView) this.target).u = ((Rect) this.payload).top - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredHeight();
                    } else {
                        ((BubbleAttachPopupView) this.target).u = ((Rect) this.payload).bottom;
                    }
                    // The look side follows the same q() test as the vertical position.
                    if (((BubbleAttachPopupView) this.target).q()) {
                        ((BubbleAttachPopupView) this.target).q.setLook(com.lxj.xpopup.widget.b.BOTTOM);
                    } else {
                        ((BubbleAttachPopupView) this.target).q.setLook(com.lxj.xpopup.widget.b.TOP);
                    }

                    // The look position is clamped at 0, and width()/2 truncates odd widths.
                    // Without positive: right 400, width 100, t 200 and q.l 40 give 400-50-200-20
                    // = 130.
                    if (this.positive) {
                        if (((BubbleAttachPopupView) this.target).s) {
                            ((BubbleAttachPopupView) this.target).q.setLookPosition(Math.max(0, ((int) (-((BubbleAttachPopupView) this.target).t - ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).p + ((BubbleAttachPopupView) this.target).q.l / 2))));
                        } else {
                            ((BubbleAttachPopupView) this.target).q.setLookPosition(Math.max(0, ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).p + 0 + ((BubbleAttachPopupView) this.target).q.l / 2));
                        }
                    } else {
                        ((BubbleAttachPopupView) this.target).q.setLookPosition(Math.max(0, (int) (((Rect) this.payload).right - ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).t - ((BubbleAttachPopupView) this.target).q.l / 2)));
                    }

                    ((BubbleAttachPopupView) this.target).q.invalidate();
                    ((BubbleAttachPopupView) this.target).getPopupContentView().setTranslationX(((BubbleAttachPopupView) this.target).t);
                    ((BubbleAttachPopupView) this.target).getPopupContentView().setTranslationY(((BubbleAttachPopupView) this.target).u);
                    ((BubbleAttachPopupView) this.target).i();
                    ((BubbleAttachPopupView) this.target).g();
                    ((BubbleAttachPopupView) this.target).d();
                }
                break;
            // Uses x and y rather than t and u.
            case 3:
                if (this.positive) {
                    if (((BubbleHorizontalAttachPopupView) this.target).s) {
                        ((BubbleHorizontalAttachPopupView) this.target).x = -(com.lxj.xpopup.util.b.g(((BubbleHorizontalAttachPopupView) this.target).getContext()) - ((Rect) this.payload).left + ((BubbleHorizontalAttachPopupView) this.target).p);
                    } else {
                        ((BubbleHorizontalAttachPopupView) this.target).x = -(com.lxj.xpopup.util.b.g(((BubbleHorizontalAttachPopupView) this.target).getContext()) - ((Rect) this.payload).right - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((BubbleHorizontalAttachPopupView) this.target).p);
                    }
                } else {
                    if (((BubbleHorizontalAttachPopupView) this.target).s()) {
                        ((BubbleHorizontalAttachPopupView) this.target).x = ((Rect) this.payload).left - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((BubbleHorizontalAttachPopupView) this.target).p;
                    } else {
                        ((BubbleHorizontalAttachPopupView) this.target).x = ((Rect) this.payload).right + ((BubbleHorizontalAttachPopupView) this.target).p;
                    }
                }

                ((BubbleHorizontalAttachPopupView) this.target).y = (((Rect) this.payload).height() - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredHeight()) / 2.0F + ((Rect) this.payload).top;
                // y centres the content on the rect: top 100, height 80 and content 40 give 120. r
                // runs only after both x and y are set.
                BubbleHorizontalAttachPopupView.r((BubbleHorizontalAttachPopupView) this.target);
                break;
            default:
                // Runs only when r_2.a(target) is true; any Throwable is caught, and printed only
                // when al.a(e) returns false.
                if (r_2.a((r_2) this.target)) {
                    try {
                        UserInfoBean userInfo = (UserInfoBean) this.payload;
                        // A null userInfo skips recording, but positive still triggers b().
                        if (userInfo != null) {
                            r_2.a(userInfo);
                            al.c("[UserInfo] Record user info.");
                            r_2.a((r_2) this.target, userInfo, false);
                        }

                        if (this.positive) {
                            ((r_2) this.target).b();
                        }
                    } catch (Throwable e) {
                        if (!al.a(e)) {
                            e.printStackTrace();
                        }
                    }
                }
        }

    }
}
