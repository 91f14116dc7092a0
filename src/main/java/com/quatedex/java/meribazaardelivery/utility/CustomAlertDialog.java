/*
 * Wraps a Dialog built from custom_alert_dialog, looks up its views once and shows it at once from
 * the constructor. The setters therefore change a dialog that is already on screen.
 * setPositiveButton and setNegativeButton share setButton, which sets the text and listener and
 * then makes the button visible. Clicking a button runs only the given listener, so the caller
 * decides when to call dismiss.
 */
package com.quatedex.java.meribazaardelivery.utility;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatedex.java.meribazaardelivery.R;

/**
 * An alert with a title, a message, an optional icon and up to two buttons. It shows itself when
 * constructed; a button appears once its text and listener are set.
 */
public class CustomAlertDialog {

    private Dialog dialog;
    private TextView textViewAlertTitle, textViewAlertMessage;
    private ImageView imageViewAlertIcon;
    private Button buttonAlertPositive, buttonAlertNegative;

    public CustomAlertDialog(Context context) {
        // Needs a context that can show a window, since the dialog is shown before the constructor
        // returns.
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_alert_dialog);

        textViewAlertTitle = dialog.findViewById(R.id.textViewAlertTitle);
        textViewAlertMessage = dialog.findViewById(R.id.textViewAlertMessage);
        imageViewAlertIcon = dialog.findViewById(R.id.imageViewAlertIcon);
        buttonAlertPositive = dialog.findViewById(R.id.buttonAlertPositive);
        buttonAlertNegative = dialog.findViewById(R.id.buttonAlertNegative);

        dialog.show();
    }

    public void setTitle(String title) {
        textViewAlertTitle.setText(title);
    }

    public void setMessage(String message) {
        textViewAlertMessage.setText(message);
    }

    /**
     * Also makes the icon visible, so calling it is what makes the icon appear.
     */
    public void setAlertIcon(int drawable) {
        imageViewAlertIcon.setImageResource(drawable);
        imageViewAlertIcon.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(buttonAlertPositive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(buttonAlertNegative, text, listener);
    }

    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        // The dialog does not close itself on a click. A listener that should close it has to call
        // dismiss.
        button.setOnClickListener(listener);
        button.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
