/*
 * On click, makes the given edit text focusable again. It neither requests focus nor opens the
 * keyboard.
 */
package app.photoframe.ui.screen;

import android.view.View;
import android.widget.EditText;

import com.bratevel.LadooMainActivity1;

public class EditTextFocusListener implements View.OnClickListener {

    public final EditText editText;

    public EditTextFocusListener(LadooMainActivity1 activity, EditText editText) {

        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        this.editText.setFocusable(true);
    }

}
