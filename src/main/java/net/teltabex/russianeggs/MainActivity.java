/*
 * Makes a new PanelView the activity's only content on each onCreate; the tests fetch it as the
 * content frame's first child.
 */
package net.teltabex.russianeggs;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher activity: shows the game's PanelView as its whole content.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new PanelView(this));
    }
}
