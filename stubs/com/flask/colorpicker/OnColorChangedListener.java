package com.flask.colorpicker;

/**
 * Part of a small stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no
 * registry here serves. Told each colour the user picks in a {@link ColorPickerView}.
 */
public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
