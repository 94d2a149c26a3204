/*
 * Runs one of five deferred jobs chosen by kind, each reading target and payload as different
 * types. Kind 0 reports a finished download to a DownloadListener. Kinds 1, 2 and 3 place an
 * attach popup's content against an anchor Rect in payload, with positive choosing the formulas
 * that count back from the app width. Any other kind records a UserInfoBean through r_2. The
 * caller must pair each kind with matching object types, or run() throws ClassCastException.
 */
package app.download;

import android.graphics.Rect;
import android.os.Parcelable;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.BubbleLayout;
import com.tencent.bugly.crashreport.biz.UserInfoBean;
import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.r_2;

import java.io.File;

import listener.DownloadListener;

public class PopupPositionTask implements Runnable {
    /**
     * A file path string for kind 0, a popup view for kinds 1 to 3, an r_2 for any other kind.
     */
    public final Object target;
    /**
     * The listener for kind 0, the anchor Rect for kinds 1 to 3, a UserInfoBean or null otherwise.
     */
    public final Object payload;
    /**
     * The rename result for kind 0; for the popup kinds it picks the width-relative formulas; for
     * the default kind it makes run() call b().
     */
    public final boolean positive;
    /**
     * Chooses the branch in run(): 0 to 3 have their own cases, and every other value falls to
     * default.
     */
    public final int kind;

    /**
     * Fixes kind 0; target keeps the final path so that onFinish receives a File for it.
     */
    public PopupPositionTask(DownloadListener listener, boolean renameSuccess, String filePath) {
        this.kind = 0;
        this.target = filePath;
        this.payload = listener;
        this.positive = renameSuccess;
    }

    /**
     * The boolean is stored as positive whatever kind is chosen, so its meaning depends on kind.
     */
    public PopupPositionTask(Object target, Parcelable payload, boolean parcel, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.positive = parcel;
    }

    @Override
    public void run() {
        // Each case casts target and payload anew on every access and does not check their types
        // first.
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
                // Skipped entirely when popupInfo is null. translationX and translationY become the
                // content's translations.
                if (((AttachPopupView) this.target).popupInfo != null) {
                    // With positive set, translationX is negated from the app width: width 1080, left
                    // 100, content 300 and offset 10 give -(1080-100-300-10) = -670.
                    if (this.positive) {
                        // With isShowLeft false the right edge is used instead: width 1080, right
                        // 400 and offset 10 give -(1080-400+10) = -690 with positive, and right
                        // 400 minus content 300 minus offset 10 gives 90 without it.
                        if (((AttachPopupView) this.target).isShowLeft) {
                            ((AttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((AttachPopupView) this.target).getContext()) - ((Rect) this.payload).left - ((AttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((AttachPopupView) this.target).defaultOffsetX);
                        } else {
                            ((AttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((AttachPopupView) this.target).getContext()) - ((Rect) this.payload).right + ((AttachPopupView) this.target).defaultOffsetX);
                        }
                    } else {
                        // Otherwise translationX counts from the rect: left 100 and offset 10 give 110.
                        if (((AttachPopupView) this.target).isShowLeft) {
                            ((AttachPopupView) this.target).translationX = ((Rect) this.payload).left + ((AttachPopupView) this.target).defaultOffsetX;
                        } else {
                            ((AttachPopupView) this.target).translationX = ((Rect) this.payload).right - ((AttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((AttachPopupView) this.target).defaultOffsetX;
                        }
                    }

                    // When isShowUpToTarget() is true the content sits above the rect: top 500 and
                    // height 200 give translationY 300; otherwise it is the bottom.
                    if (((AttachPopupView) this.target).isShowUpToTarget()) {
                        ((AttachPopupView) this.target).translationY = ((Rect) this.payload).top - ((AttachPopupView) this.target).getPopupContentView().getMeasuredHeight();
                    } else {
                        ((AttachPopupView) this.target).translationY = ((Rect) this.payload).bottom;
                    }

                    ((AttachPopupView) this.target).getPopupContentView().setTranslationX(((AttachPopupView) this.target).translationX);
                    ((AttachPopupView) this.target).getPopupContentView().setTranslationY(((AttachPopupView) this.target).translationY);
                    ((AttachPopupView) this.target).initAnimator();
                    ((AttachPopupView) this.target).doShowAnimation();
                    ((AttachPopupView) this.target).doAfterShow();
                }
                break;
            case 2:
                // Same rule as kind 1, with the bubble's shadow radius added to the horizontal offsets.
                if (((BubbleAttachPopupView) this.target).popupInfo != null) {
                    // With positive, width 1080, offset 10 and shadow 5: a left-shown bubble with
                    // right 400 gives -(1080-400-10-5) = -665, and otherwise left 100 and content
                    // 300 give -(1080-100+10+5-300) = -695.
                    if (this.positive) {
                        if (((BubbleAttachPopupView) this.target).isShowLeft) {
                            ((BubbleAttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((BubbleAttachPopupView) this.target).getContext()) - ((Rect) this.payload).right - ((BubbleAttachPopupView) this.target).defaultOffsetX - ((BubbleAttachPopupView) this.target).bubbleContainer.getShadowRadius());
                        } else {
                            ((BubbleAttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((BubbleAttachPopupView) this.target).getContext()) - ((Rect) this.payload).left + ((BubbleAttachPopupView) this.target).defaultOffsetX + ((BubbleAttachPopupView) this.target).bubbleContainer.getShadowRadius() - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() + 0);
                        }
                    } else {
                        // Without positive, offset 10 and shadow 5: right 400 and content 300 give
                        // 400+10-300+5 = 115, and otherwise left 100 gives 100+10-5 = 105.
                        if (((BubbleAttachPopupView) this.target).isShowLeft) {
                            ((BubbleAttachPopupView) this.target).translationX = ((Rect) this.payload).right + ((BubbleAttachPopupView) this.target).defaultOffsetX - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() + ((BubbleAttachPopupView) this.target).bubbleContainer.getShadowRadius();
                        } else {
                            ((BubbleAttachPopupView) this.target).translationX = ((Rect) this.payload).left + ((BubbleAttachPopupView) this.target).defaultOffsetX - ((BubbleAttachPopupView) this.target).bubbleContainer.getShadowRadius();
                        }
                    }

                    if (((BubbleAttachPopupView) this.target).isShowUpToTarget()) {
                        ((BubbleAttachPopupView) this.target).translationY = ((Rect) this.payload).top - ((BubbleAttachPopupView) this.target).getPopupContentView().getMeasuredHeight();
                    } else {
                        ((BubbleAttachPopupView) this.target).translationY = ((Rect) this.payload).bottom;
                    }
                    // The look side follows the same isShowUpToTarget() test as the vertical position.
                    if (((BubbleAttachPopupView) this.target).isShowUpToTarget()) {
                        ((BubbleAttachPopupView) this.target).bubbleContainer.setLook(BubbleLayout.Look.BOTTOM);
                    } else {
                        ((BubbleAttachPopupView) this.target).bubbleContainer.setLook(BubbleLayout.Look.TOP);
                    }

                    // The look position is clamped at 0, and width()/2 truncates odd widths.
                    // Without positive: right 400, width 100, translationX 200 and look width 40 give
                    // 400-50-200-20 = 130.
                    if (this.positive) {
                        // With positive, translationX -665, rect width 100, offset 10 and look
                        // width 40 give 665-50-10+20 = 625 on the left, and 50-10+20 = 60
                        // otherwise; the float result is truncated by the int cast.
                        if (((BubbleAttachPopupView) this.target).isShowLeft) {
                            ((BubbleAttachPopupView) this.target).bubbleContainer.setLookPosition(Math.max(0, ((int) (-((BubbleAttachPopupView) this.target).translationX - ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).defaultOffsetX + ((BubbleAttachPopupView) this.target).bubbleContainer.lookWidth / 2))));
                        } else {
                            ((BubbleAttachPopupView) this.target).bubbleContainer.setLookPosition(Math.max(0, ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).defaultOffsetX + 0 + ((BubbleAttachPopupView) this.target).bubbleContainer.lookWidth / 2));
                        }
                    } else {
                        ((BubbleAttachPopupView) this.target).bubbleContainer.setLookPosition(Math.max(0, (int) (((Rect) this.payload).right - ((Rect) this.payload).width() / 2 - ((BubbleAttachPopupView) this.target).translationX - ((BubbleAttachPopupView) this.target).bubbleContainer.lookWidth / 2)));
                    }

                    ((BubbleAttachPopupView) this.target).bubbleContainer.invalidate();
                    ((BubbleAttachPopupView) this.target).getPopupContentView().setTranslationX(((BubbleAttachPopupView) this.target).translationX);
                    ((BubbleAttachPopupView) this.target).getPopupContentView().setTranslationY(((BubbleAttachPopupView) this.target).translationY);
                    ((BubbleAttachPopupView) this.target).initAnimator();
                    ((BubbleAttachPopupView) this.target).doShowAnimation();
                    ((BubbleAttachPopupView) this.target).doAfterShow();
                }
                break;
            // Unlike kinds 1 and 2 there is no popupInfo check, and without positive the side
            // comes from isShowLeftToTarget() instead of isShowLeft.
            case 3:
                // With width 1080 and offset 10: shown left with left 100 gives -(1080-100+10) =
                // -990; otherwise right 400 and content 300 give -(1080-400-300-10) = -370.
                if (this.positive) {
                    if (((BubbleHorizontalAttachPopupView) this.target).isShowLeft) {
                        ((BubbleHorizontalAttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((BubbleHorizontalAttachPopupView) this.target).getContext()) - ((Rect) this.payload).left + ((BubbleHorizontalAttachPopupView) this.target).defaultOffsetX);
                    } else {
                        ((BubbleHorizontalAttachPopupView) this.target).translationX = -(XPopupUtils.getAppWidth(((BubbleHorizontalAttachPopupView) this.target).getContext()) - ((Rect) this.payload).right - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((BubbleHorizontalAttachPopupView) this.target).defaultOffsetX);
                    }
                } else {
                    // Left of the target: left 500, content 300 and offset 10 give 190; otherwise
                    // right 400 and offset 10 give 410.
                    if (((BubbleHorizontalAttachPopupView) this.target).isShowLeftToTarget()) {
                        ((BubbleHorizontalAttachPopupView) this.target).translationX = ((Rect) this.payload).left - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredWidth() - ((BubbleHorizontalAttachPopupView) this.target).defaultOffsetX;
                    } else {
                        ((BubbleHorizontalAttachPopupView) this.target).translationX = ((Rect) this.payload).right + ((BubbleHorizontalAttachPopupView) this.target).defaultOffsetX;
                    }
                }

                ((BubbleHorizontalAttachPopupView) this.target).translationY = (((Rect) this.payload).height() - ((BubbleHorizontalAttachPopupView) this.target).getPopupContentView().getMeasuredHeight()) / 2.0F + ((Rect) this.payload).top;
                // translationY centres the content on the rect: top 100, height 80 and content 40 give
                // 120. applyTranslation runs only after both are set.
                BubbleHorizontalAttachPopupView.applyTranslation((BubbleHorizontalAttachPopupView) this.target);
                break;
            // Reached by every kind other than 0 to 3; target must be an r_2.
            default:
                // This cast of target sits outside the try, so a wrong type here is not caught
                // below.
                if (r_2.a((r_2) this.target)) {
                    try {
                        UserInfoBean userInfo = (UserInfoBean) this.payload;
                        // A null payload skips the record step: the static r_2.a(userInfo) runs,
                        // the log line is written, then the three-argument call with false.
                        if (userInfo != null) {
                            r_2.a(userInfo);
                            al.c("[UserInfo] Record user info.");
                            r_2.a((r_2) this.target, userInfo, false);
                        }

                        // Runs whenever positive is set, even when no user info was recorded.
                        if (this.positive) {
                            ((r_2) this.target).b();
                        }
                    } catch (Throwable e) {
                        // The stack trace prints only when al.a(e) returns false.
                        if (!al.a(e)) {
                            e.printStackTrace();
                        }
                    }
                }
        }

    }
}
