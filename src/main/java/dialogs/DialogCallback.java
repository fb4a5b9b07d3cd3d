/*
 * A screen implements both methods, so a dialog can report either outcome without knowing the
 * screen's class.
 */
package dialogs;

/** What a confirm dialog tells its screen: the action was confirmed, or the dialog went away. */
public interface DialogCallback {
    void finishWithResult();

    void onDismiss();
}
