/*
 * Empty activity that other screens open as the home screen.
 */
package com.lannofen.v1.ui.activity;

import android.app.Activity;

public class MainActivity extends Activity {
}
