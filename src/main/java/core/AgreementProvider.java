package core;

import android.content.Context;

/**
 * The consent plugin: the agreement dialog shown before the app may start, and the result the
 * host reports once it is given.
 */
public interface AgreementProvider {
    /**
     * Shows the agreement dialog; agree is called with true once the user agrees.
     */
    void showAgreementDialog(Context context, Callback<Boolean> agree);

    /**
     * Called by the host with the final answer; true means the user agreed.
     */
    void onAgreeResult(boolean agreed);
}
