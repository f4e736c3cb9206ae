package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velraRel.sinhala.R;

/**
 * Small stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves. It has
 * only the error toast the app shows: the message, in R.color.defaultTextColor, on a rounded
 * R.color.errorColor background, after the R.drawable.ic_clear_white_24dp icon when withIcon is
 * set. The resources ship with the app.
 */
public final class Toasty {
    private Toasty() {
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
        float density = context.getResources().getDisplayMetrics().density;
        int textColor = ContextCompat.getColor(context, R.color.defaultTextColor);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.errorColor));
        background.setCornerRadius(24 * density);
        layout.setBackground(background);

        if (withIcon) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_clear_white_24dp));
            icon.setColorFilter(textColor);
            icon.setPadding(0, 0, padding, 0);
            layout.addView(icon);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        layout.addView(text);

        // makeText keeps the message as the toast's text; the view above is what is shown.
        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(layout);
        return toast;
    }
}
