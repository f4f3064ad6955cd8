package app.photoframe.ui.screen;

import a.b.g.a.m;

/**
 * Declares no members of its own; subclasses get only what m provides.
 */
public class BaseActivity extends m {

}
