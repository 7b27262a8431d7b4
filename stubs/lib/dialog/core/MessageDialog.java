/*
 * A small replacement, written for this project, of an outside alert helper library (which no
 * Maven Central package serves). It keeps only the members that the app calls and shows the notice
 * as a plain AlertDialog whose window background takes the given colour.
 */
package lib.dialog.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;

public final class MessageDialog {

    private final Activity activity;
    private CharSequence title;
    private CharSequence message;
    private Integer color;

    private MessageDialog(Activity activity) {
        this.activity = activity;
    }

    public static MessageDialog create(Activity activity) {
        return new MessageDialog(activity);
    }

    public MessageDialog setTitle(int titleRes) {
        this.title = activity.getText(titleRes);
        return this;
    }

    public MessageDialog setContent(int messageRes) {
        this.message = activity.getText(messageRes);
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /** A colour int (not a resource id) for the dialog's background. */
    public MessageDialog setColor(int colorInt) {
        this.color = colorInt;
        return this;
    }

    /** Shows the dialog on the activity's UI thread, from whichever thread calls it. */
    public void show() {
        activity.runOnUiThread(() -> {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            if (color != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
            }
            dialog.show();
        });
    }
}
