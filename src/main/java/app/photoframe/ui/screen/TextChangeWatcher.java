package app.photoframe.ui.screen;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.AppConfig;

import com.bratevel.LadooMainActivity1;

/**
 * Keeps the text typed in the text dialog as AppConfig.defaultText, the last text the dialog
 * shows again when it reopens.
 */
public class TextChangeWatcher implements TextWatcher {
    public final LadooMainActivity1 activity;
    public final EditText editText;

    public TextChangeWatcher(LadooMainActivity1 activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        AppConfig.defaultText = s.toString();
    }
}
