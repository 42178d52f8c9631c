package com.telbero.android.app18046.Modules.SplashScreenModule;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.telbero.android.app18046.R;
import com.telbero.android.app18046.SGApplicationInfosUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * One static dialog is shared by all activities. Every change to it after creation happens on the
 * UI thread while holding lock.
 */
public class SplashScreen {

    private static final Object lock = new Object();
    private static Dialog dialog;
    private static WeakReference<Activity> weakActivityReference;
    /**
     * Layers 1 through this number are probed. A layer without a matching drawable or view id is
     * skipped, so fewer layers are fine.
     */
    private static int MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS = 10;


    /**
     * Shows the splash screen (dialog)
     *
     * @param activity The activity to use as context
     */
    public static void show(final Activity activity) {

        // save a reference to the context
        weakActivityReference = new WeakReference<>(activity);

        // The reference is saved even when the dialog is already showing, so a later hide(null)
        // targets the most recent activity.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        activity.runOnUiThread(() -> {
            synchronized (lock) {
                // Checked inside the UI task, because the activity may start finishing between the
                // call and the task running.
                if (activity.isFinishing()) {
                    return;
                }
                // init does nothing when a dialog already exists, so repeated shows reuse it until
                // hide clears it.
                init(activity);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * Hide the splash screen (dialog)
     *
     * @param activity The activity to use as context
     */
    public static void hide(Activity activity) {
        // A null activity, such as when React has no current activity, falls back to the last
        // activity passed to show.
        if (activity == null) {

            if(weakActivityReference == null) {
                return;
            }

            // use the weak ref
            activity = weakActivityReference.get();
        }

        if (activity == null || dialog == null) {
            return;
        }

        final Activity finalActivity = activity;

        // we need to execute the dismiss method on the UI Thread
        activity.runOnUiThread(() -> {
            synchronized (lock) {
                if (!dialog.isShowing()) {
                    return;
                }

                // Dismiss only while the activity is alive. The reference is cleared either way,
                // so the next show builds a fresh dialog.
                if (!finalActivity.isFinishing() && !finalActivity.isDestroyed()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        });
    }

    /**
     * Initialize the dialog with all the views we need to show
     *
     * @param activity The activity to use as context
     */
    private static void init(final Activity activity) {
        if (dialog != null) {
            return;
        }

        // The layout depends on the tablet flag, so MainActivity must set the flag before show.
        dialog = new Dialog(activity, R.style.SplashScreen_Fullscreen);
        dialog.setContentView(getUnifiedLaunchScreenLayout());
        dialog.setCancelable(false);

        drawUnifiedLaunchScreenLayers(activity);

    }

    private static void drawUnifiedLaunchScreenLayers(final Activity activity) {
        int imageLayer = 1;

        while (imageLayer <= MAXIMUM_UNIFIED_LAUNCH_SCREEN_LAYERS)
        {
            drawUnifiedLaunchScreenLayerImage(activity, imageLayer);
            imageLayer++;
        }
    }

    private static void drawUnifiedLaunchScreenLayerImage(final Activity activity, int layerIndex)
    {
        // For example, phone layer 2 gives "drawable/sg_unified_launch_screen_2". getIdentifier
        // returns 0 when no such drawable exists.
        String drawableAssetName = "drawable/" + getUnifiedLaunchScreenImageName() + "_" + layerIndex;

        int identifierDrawableAsset = activity.getBaseContext().getResources().getIdentifier(drawableAssetName, null, activity.getBaseContext().getPackageName());

        if (identifierDrawableAsset == 0)
        {
            return;
        }



        final ImageView unifiedLaunchScreenImageView = dialog.findViewById(getResourceIdentifierForUnifiedLaunchScreen(layerIndex));

        if (unifiedLaunchScreenImageView == null)
        {
            return;
        }

        // Posted so the view's width and height are read after layout, not while they are still 0.
        unifiedLaunchScreenImageView.post(() -> scaleImageFill(unifiedLaunchScreenImageView.getWidth(), unifiedLaunchScreenImageView.getHeight(), identifierDrawableAsset, unifiedLaunchScreenImageView));
    }


    private static int getResourceIdentifierForUnifiedLaunchScreen(int layerIndex)
    {
        // For example, phone layout and layer 2 give "UnifiedLaunchScreenLayer2". These prefixes
        // must match the view ids in the layouts.
        String unifiedLaunchScreenResourceIdentifier = getUnifiedLaunchScreenLayersName(getUnifiedLaunchScreenLayout()) + layerIndex;


        return dialog.getContext().getResources().getIdentifier(unifiedLaunchScreenResourceIdentifier, "id", dialog.getContext().getPackageName());
    }


    /**
     * Scales the SplashScreen image to the width of the target view when the image is higher than the view,
     * otherwise to the height of the view, and sets it to the target view.
     *
     * @param viewWidth width of the target view
     * @param viewHeight height of the target view
     * @param drawableResourceId resource id of the drawable dir
     * @param targetImageView the ImageView to which the scaled image will be set to
     */
    private static void scaleImageFit(int viewWidth, int viewHeight, int drawableResourceId, ImageView targetImageView){

        float scaleFactor;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (lock) {
            if(dialog == null)return;

            // Decode the original image into a soft reference and scale it to the view dimensions
            SoftReference<Bitmap> newSplashImage = new SoftReference<>(BitmapFactory.decodeResource(dialog.getContext().getResources(), drawableResourceId, options));

            int bitmapWidth = newSplashImage.get().getWidth();
            int bitmapHeight = newSplashImage.get().getHeight();

            if(bitmapHeight>viewHeight) {
                scaleFactor = viewWidth / (float) bitmapWidth;
            } else{
                scaleFactor = viewHeight / (float) bitmapHeight;
            }

            // Create scaled bitmap and set it to target image view
            Bitmap scaledImage = Bitmap.createScaledBitmap(
                    newSplashImage.get(),
                    Math.round(bitmapWidth * scaleFactor),
                    Math.round(bitmapHeight * scaleFactor),
                    true);

            targetImageView.setImageBitmap(scaledImage);
        }
    }


    /**
     * Scales the SplashScreen image by the smaller of its width and height ratios to the target view
     * and sets it to the target view.
     *
     * @param viewWidth width of the target view
     * @param viewHeight height of the target view
     * @param drawableResourceId resource id of the drawable dir
     * @param targetImageView the ImageView to which the scaled image will be set to
     */
    private static void scaleImageFill(int viewWidth, int viewHeight, int drawableResourceId, ImageView targetImageView){

        int scaledHeight, scaledWidth;
        float scaleFactor;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at the image's own pixel size, without density scaling, so the ratios below use
        // real pixels.
        options.inScaled = false;
        options.inSampleSize = 1;

        synchronized (lock) {

            // hide may have cleared the dialog before this posted task ran. In that case nothing
            // is decoded.
            if(dialog == null)return;

            // Decode the original image into a soft reference and scale it to the view dimensions
            SoftReference<Bitmap> newSplashImage = new SoftReference<>(BitmapFactory.decodeResource(dialog.getContext().getResources(), drawableResourceId, options));

            int bitmapWidth = newSplashImage.get().getWidth();
            int bitmapHeight = newSplashImage.get().getHeight();

            // Use the smaller ratio between bitmap and view size
            scaleFactor = Math.min((float) bitmapWidth / viewWidth, (float) bitmapHeight / viewHeight);

            // For example, a 2000x4000 bitmap in a 1000x1000 view gives ratios 2 and 4. The factor
            // is 2, so the result is 1000x2000, which covers the view on both axes.
            scaledWidth = Math.round(bitmapWidth / scaleFactor);
            scaledHeight = Math.round(bitmapHeight / scaleFactor);

            // Create scaled bitmap and set it to target image view
            Bitmap scaledImage = Bitmap.createScaledBitmap(newSplashImage.get(), scaledWidth, scaledHeight, true);

            targetImageView.setImageBitmap(scaledImage);
        }
    }


    /**
     * The layout depending on whether the app runs as tablet app.
     */
    private static int getUnifiedLaunchScreenLayout() {

        if(SGApplicationInfosUtil.isIsTabletApp()){
            return R.layout.unified_launch_screen_tablet;
        }else{
            return R.layout.unified_splash_screen;
        }
    }

    /**
     * The layers name depending on the layout.
     */
    private static String getUnifiedLaunchScreenLayersName(int layout) {

        if(layout == R.layout.unified_launch_screen_tablet){
            return "UnifiedLaunchScreenTabletLayer";
        }else{
            return "UnifiedLaunchScreenLayer";
        }
    }

    /**
     * The image name depending on whether the app runs as tablet app.
     */
    private static String getUnifiedLaunchScreenImageName() {

        if(SGApplicationInfosUtil.isIsTabletApp()){
            return "sg_unified_launch_screen_tablet";
        }else{
            return "sg_unified_launch_screen";
        }
    }

}
