package com.raldelor.android.carologia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, prints the texts of its screen and writes a picture of it
 * to target/screen.png. Left out of the test run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        View screen = Ui.launch().getWindow().getDecorView();
        for (TextView text : Ui.textViews(screen)) {
            // Keeps only texts with a visible part on screen, leaving out those on pages the pager
            // has built but not shown.
            if (text.getGlobalVisibleRect(new Rect())) {
                System.out.println(text.getText());
            }
        }

        // Uses the decor view's size after layout; NATIVE graphics mode makes draw produce real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, which must already hold target/.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }
}
