package payment;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

import formatter.WheelHolder;

/** The time formatter of a time wheel layout. */
public class PayResultCallback implements WheelHolder {
    public final TimeWheelLayout wheelLayout;

    public PayResultCallback(TimeWheelLayout wheelLayout) {
        this.wheelLayout = wheelLayout;
    }
}
