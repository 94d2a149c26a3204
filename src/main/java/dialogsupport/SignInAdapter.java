/*
 * Feeds one of the two sign-in grids: setData either takes a week of day beans or, given null,
 * fetches the week from the server and calls itself with it, then keeps this adapter's slice.
 * Binding shows the day, then either the done text or the day's coin amount, with a background
 * colour for signed or unsigned days.
 */
package dialogsupport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.library.net.bean.SignInBack;
import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;

import java.util.ArrayList;
import java.util.List;

import store.ErrorManager;

/** One grid of the sign-in week: part 1 holds days 1-4, part 0 days 5-7. */
public final class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.Holder> {
    private final int part;
    private final List<SignInBack.DayBean> days = new ArrayList<>();

    public SignInAdapter(int part) {
        this.part = part;
    }

    /** Shows this part of the given week; null loads the week from the server first. */
    public void setData(List<SignInBack.DayBean> week) {
        // Failures here are only logged or passed to ErrorManager; the grid keeps what it showed
        // before.
        if (week == null) {
            AppLogs.onMain(AppExecutor.instance.getApiService().getSignInDays()).subscribe(response -> {
                if (ErrorManager.isSuccess(response)) {
                    setData(response.getData().days);
                } else {
                    ErrorManager.handleError(response);
                }
            }, e -> AppLogs.logger.warn("sign-in days failed", e)).isDisposed();
            return;
        }
        days.clear();
        // The week needs at least four days or subList throws. With seven days part 1 gets indices
        // 0 to 3 and any other part 4 to 6; addAll copies those references into the adapter's own
        // list.
        days.addAll(part == 1 ? week.subList(0, 4) : week.subList(4, week.size()));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_signin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SignInBack.DayBean day = days.get(position);
        holder.day.setText(holder.itemView.getContext().getString(R.string.sign_day, day.day));
        holder.coin.setText(day.signed ? holder.itemView.getContext().getString(R.string.sign_done)
                : holder.itemView.getContext().getString(R.string.sign_coin, day.coin));
        // The background follows the same signed flag as the text, so a recycled row does not keep
        // an earlier day's colour.
        holder.itemView.setBackgroundResource(day.signed ? R.color.sign_done : R.color.sign_todo);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView day;
        final TextView coin;

        Holder(View view) {
            super(view);
            day = view.findViewById(R.id.tv_day);
            coin = view.findViewById(R.id.tv_coin);
        }
    }
}
