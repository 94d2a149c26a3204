/*
 * Kind 0 just dismisses; any other kind calls the sign-in API and, on success, toasts the server's
 * message and makes both grids refetch the week through setData(null), so the updated signed days
 * come from the server rather than being patched locally.
 */
package dialogsupport;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.ztdh.app.R;
import com.weltatra.ztdh.app.base.AppExecutor;
import com.weltatra.ztdh.app.base.AppLogs;
import com.weltatra.ztdh.app.dialog.SignInDialog;

import app.sdk.ErrorToastConsumer;
import store.ErrorManager;
import util.ToastHelper;

/** SignInDialog's buttons: 0 closes it, 1 signs today in and shows the week again. */
public final class SignInClickListener implements View.OnClickListener {
    private final SignInDialog dialog;
    private final int kind;

    public SignInClickListener(SignInDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            dialog.dismiss();
            return;
        }
        // The callback finds both grids under this root, read when the tap happens.
        View root = dialog.getView();
        AppLogs.onMain(AppExecutor.instance.getApiService().signIn()).subscribe(response -> {
            if (!ErrorManager.isSuccess(response)) {
                ErrorManager.handleError(response);
                return;
            }
            ToastHelper.show(v.getContext(), response.msg);
            for (int id : new int[]{R.id.topRecyvlerview, R.id.bottomRecyclerview}) {
                ((SignInAdapter) ((RecyclerView) root.findViewById(id)).getAdapter()).setData(null);
            }
        }, new ErrorToastConsumer(v.getContext(), 0)).isDisposed();
    }
}
