package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's cancel button, by kind: 6 AppAgreementDialog's disagree closes it and leaves the screen; 7
 * CancelCollectDialog's and 9 CollectDialog's cancel close them.
 */
public final class DialogClickListener implements View.OnClickListener {
    private final Object dialog;
    private final int kind;

    public DialogClickListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 6: {
                DialogFragment agreement = (DialogFragment) dialog;
                agreement.requireActivity().finish();
                agreement.dismiss();
                break;
            }
            case 7:
            case 9:
                ((DialogFragment) dialog).dismiss();
                break;
            default:
                break;
        }
    }
}
