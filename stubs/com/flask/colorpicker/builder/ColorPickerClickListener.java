package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Part of a small stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no
 * registry here serves. Called by the positive button of a {@link ColorPickerDialogBuilder}
 * dialog with the colour selected at that moment.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
