/*
 * Routes values emitted by an RxJava stream to a handler picked by an integer fixed at
 * construction. Codes 0 to 11 each pass the callback and the value to their own static
 * initObserver$lambda$ method on DramaDetailActivity, which decides what to do with them. Every
 * other code reads the initFlag field of ReadBookActivity or ReadComicActivity and then calls the
 * callback with the value directly. The object holds no state besides its two final fields, so one
 * instance can serve repeated emissions.
 */
package com.weltatra.ztdh.app.activity.video;

import com.weltatra.ztdh.app.read.ui.ReadBookActivity;
import com.weltatra.ztdh.app.read.ui.ReadComicActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DramaDetailConsumer implements Consumer {
    /**
     * Chooses the branch in accept; it never changes after construction, so one instance always
     * takes the same path.
     */
    public final int actionType;
    /**
     * Kotlin function that receives each emitted value; it is handed to the static method for
     * codes 0 to 11 and invoked here for the rest.
     */
    public final Function1 callback;

    public DramaDetailConsumer(int actionType, Function1 callback) {
        this.actionType = actionType;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        int i = this.actionType;
        Function1 function1 = this.callback;

        // Example: a code of 4 sends the value to initObserver$lambda$4, while a code of 15 reads
        // ReadBookActivity.initFlag and then calls callback.invoke(obj).
        switch (i) {
            case 0:
                DramaDetailActivity.initObserver$lambda$0(function1, obj);
                return;
            case 1:
                DramaDetailActivity.initObserver$lambda$1(function1, obj);
                return;
            case 2:
                DramaDetailActivity.initObserver$lambda$2(function1, obj);
                return;
            case 3:
                DramaDetailActivity.initObserver$lambda$3(function1, obj);
                return;
            case 4:
                DramaDetailActivity.initObserver$lambda$4(function1, obj);
                return;
            case 5:
                DramaDetailActivity.initObserver$lambda$5(function1, obj);
                return;
            case 6:
                DramaDetailActivity.initObserver$lambda$6(function1, obj);
                return;
            case 7:
                DramaDetailActivity.initObserver$lambda$7(function1, obj);
                return;
            case 8:
                DramaDetailActivity.initObserver$lambda$8(function1, obj);
                return;
            case 9:
                DramaDetailActivity.initObserver$lambda$9(function1, obj);
                return;
            case 10:
                DramaDetailActivity.initObserver$lambda$10(function1, obj);
                return;
            case 11:
                DramaDetailActivity.initObserver$lambda$11(function1, obj);
                return;
            case 12:
                // Codes 12 to 23 read ReadBookActivity.initFlag before invoking the callback;
                // apart from that read they behave the same.
                int i2 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 13:
                int i3 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 14:
                int i4 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 15:
                int i5 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 16:
                int i6 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 17:
                int i7 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 18:
                int i8 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 19:
                int i9 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 20:
                int i10 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 21:
                int i11 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 22:
                int i12 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 23:
                int i13 = ReadBookActivity.initFlag;
                function1.invoke(obj);
                return;
            case 24:
                // Codes 24 to 28 read ReadComicActivity.initFlag instead, then invoke the callback
                // the same way.
                int i14 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
            case 25:
                int i15 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
            case 26:
                int i16 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
            case 27:
                int i17 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
            case 28:
                int i18 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
            // Any code outside 0 to 28, negatives included, lands here and behaves like codes 24
            // to 28.
            default:
                int i19 = ReadComicActivity.initFlag;
                function1.invoke(obj);
                return;
        }
    }
}
