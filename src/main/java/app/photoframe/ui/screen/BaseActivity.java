package app.photoframe.ui.screen;

import android.support.v7.app.AppCompatActivity;

/**
 * Declares no members of its own; subclasses get only what AppCompatActivity provides.
 */
public class BaseActivity extends AppCompatActivity {

}
