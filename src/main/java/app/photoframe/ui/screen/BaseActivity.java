package app.photoframe.ui.screen;

import a.b.g.a.AppCompatActivity;

/**
 * Declares no members of its own; subclasses get only what AppCompatActivity provides.
 */
public class BaseActivity extends AppCompatActivity {

}
