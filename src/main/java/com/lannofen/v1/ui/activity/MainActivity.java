package com.lannofen.v1.ui.activity;

import android.app.Activity;

/**
 * The home screen.
 */
public class MainActivity extends Activity {
}
