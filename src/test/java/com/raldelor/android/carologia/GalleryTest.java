/*
 * Exercises the Gallery tab of a vehicle's details and the full-image viewer that its thumbnails
 * open. A local ImageServer stands in for the network: it starts before each test and stops after
 * it. Images load off the main thread, so the tests poll with await until the grid or the pager
 * shows what they expect.
 */
package com.raldelor.android.carologia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private ImageServer server;

    @Before
    public void startImageServer() throws Exception {
        server = new ImageServer(0);
        // HttpURLConnection follows these proxy properties, so plain http requests reach the local
        // server's port whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopImageServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds. Each round moves the main looper 100 ms ahead and sleeps 10 ms
        // of real time for background work, and then the condition is asserted.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Whether each cell's spinner is gone and its image is in. */
    private static boolean loaded(View page, int imageId, int spinnerId) {
        // The spinner must be INVISIBLE rather than GONE, and the image must have a drawable.
        return page.findViewById(spinnerId).getVisibility() == View.INVISIBLE && ((ImageView) page.findViewById(imageId)).getDrawable() != null;
    }

    private static int width(View page, int imageId) {
        return ((BitmapDrawable) ((ImageView) page.findViewById(imageId)).getDrawable()).getBitmap().getWidth();
    }

    private static GridView gallery(String alias) throws Exception {
        Activity details = Ui.details("Audi", "A4", alias);
        // Index 1 is Gallery, after Info at 0, in the order CarInfo adds its tabs.
        Ui.tapTab(details, 1);
        return (GridView) details.findViewById(R.id.gridview);
    }

    @Test
    public void galleryShowsTheThumbnailsOfTheStyle() throws Exception {
        final GridView grid = gallery("A4 2.0T Premium");

        // Waits until all three cells are laid out and each one has loaded.
        await(() -> grid.getChildCount() == 3 && loaded(grid.getChildAt(0), R.id.imageView, R.id.pbar)
                && loaded(grid.getChildAt(1), R.id.imageView, R.id.pbar) && loaded(grid.getChildAt(2), R.id.imageView, R.id.pbar));
        assertEquals(200, width(grid.getChildAt(2), R.id.imageView));
    }

    @Test
    public void thumbnailOpensTheFullImagesToSwipeAndZoom() throws Exception {
        final GridView grid = gallery("A4 2.0T quattro");
        await(() -> grid.getChildCount() == 2);
        // The viewer opens on item 1, the position of the tapped cell.
        grid.performItemClick(grid.getChildAt(1), 1, 0);

        Activity full = Ui.next();
        final ViewPager pager = (ViewPager) full.findViewById(R.id.image_swiper);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        await(() -> pager.getChildCount() == 2 && loaded(pager.getChildAt(0), R.id.image, R.id.progressfullimage)
                && loaded(pager.getChildAt(1), R.id.image, R.id.progressfullimage));
        assertEquals(400, width(pager.getChildAt(0), R.id.image));

        ImageView image = (ImageView) pager.getChildAt(0).findViewById(R.id.image);
        float before = scale(image);
        long time = SystemClock.uptimeMillis();
        // Every finger sits at y 300. One goes down at x 80 and a second at 280, a span of 200;
        // the moves then give spans of 260 and 340.
        image.dispatchTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 80));
        image.dispatchTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 80, 280));
        image.dispatchTouchEvent(touch(time + 20, MotionEvent.ACTION_MOVE, 50, 310));
        image.dispatchTouchEvent(touch(time + 40, MotionEvent.ACTION_MOVE, 10, 350));
        // The expected factor is 340/260, about 1.31: the last span over the one before it, so the
        // step from 200 to 260 adds no scale. The focus point only shifts the translation, not
        // MSCALE_X.
        assertEquals(340f / 260, scale(image) / before, 0.01f);
    }

    private static float scale(ImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** A touch of one or two fingers on a line across the image. */
    private static MotionEvent touch(long time, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids equal their indexes, and the shared y makes the span the x distance
            // alone.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        return MotionEvent.obtain(time, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void galleryStaysEmptyWithNoImagesNoServerOrNoNetwork() throws Exception {
        final GridView noImages = gallery("A4 1.8T Sedan");
        // An alias without images still gets an adapter, one with no items.
        await(() -> noImages.getAdapter() != null);
        assertEquals(0, noImages.getAdapter().getCount());

        // Once the server is stopped the request fails, and the grid again ends with an empty
        // adapter.
        server.stop();
        final GridView noServer = gallery("A4 2.0T Premium");
        await(() -> noServer.getAdapter() != null);
        assertEquals(0, noServer.getAdapter().getCount());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the grid gets no adapter at all, so there is nothing to poll for
        // and the test waits a fixed 500 ms instead.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        GridView offline = gallery("A4 2.0T Premium");
        Thread.sleep(500);
        Ui.idle();
        assertNull(offline.getAdapter());
    }
}
