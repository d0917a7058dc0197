package com.torsatro.qcfx.micro;

import android.app.Activity;

/**
 * Stand-in for the game's main activity, which is not part of this project: the consent gate
 * starts it once both agreements are accepted.
 */
public class GameActivity extends Activity {
}
