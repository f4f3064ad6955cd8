/*
 * Runs a landscape photo-editing screen: a picked photo is shown as a sticker, and the user lays
 * overlays, effects, frames, background colours and text over it through a circular floating menu
 * and a horizontal option list. A menu button click records the chosen tool in
 * AppConfig.currentName and closes the menu. The closing animation then reveals the option list,
 * and StickerItemClickListener routes each pick by that name to ApplyOverlayTask, ApplyEffectTask
 * or a direct frame or colour change. The photo moves between these parts through shared statics:
 * ImageTouchView.sourceBitmap is what is on screen, StorageConfig.cachedBitmap is the base an
 * overlay or effect starts from, and AppConfig.bitmapCache holds effect previews built by
 * ApplyEffectsTask. refreshPhotoView runs from onCreate and from every onResume and rebuilds the
 * stickers from sourceBitmap. Saving renders mainLayout into a bitmap and writes it as a
 * timestamped JPEG that is then handed to the media scanner.
 */
package com.bratevel;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ads.view.InterstitialAd;
import app.effects.ImageEffects;
import app.net.Connectivity;
import app.photoframe.ui.screen.AdManager;
import app.photoframe.ui.screen.ColorPickerClickListener;
import app.photoframe.ui.screen.DialogDismissListener;
import app.photoframe.ui.screen.DismissDialogListener;
import app.photoframe.ui.screen.EditTextFocusListener;
import app.photoframe.ui.screen.ExitClickListener;
import app.photoframe.ui.screen.ImageSelectionClickListener;
import app.photoframe.ui.screen.SaveImageAdListener;
import app.photoframe.ui.screen.MediaScanListener;
import app.photoframe.ui.screen.CameraClickListener;
import app.photoframe.ui.screen.RateAppClickListener;
import app.photoframe.ui.screen.TextApplyClickListener;
import app.photoframe.ui.screen.TextChangeWatcher;
import app.photoframe.ui.adapter.FontListAdapter;
import app.photoframe.ui.adapter.OptionAdapter;
import app.model.ImagePath;
import app.photoframe.sticker.image.ImageSticker;
import app.util.AppConfig;
import app.util.PrefsHelper;
import app.photos.viewer.ImagePickerResult;
import app.photos.viewer.ImageTouchView;
import app.photos.viewer.StorageConfig;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.oguzdev.circularfloatingactionmenu.library.animation.DefaultAnimationHandler;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

import com.bratevel.StickerView.StinnuStickerView;
import com.bratevel.StickerView1.Stinnu1StickerView1;
import com.bratevel.custom.CadooAnimationButton1;
import com.bratevel.sports.photoeditor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class LadooMainActivity1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Canvas target sized to mainLayout that captureScreenshot draws into; saveBitmapToFile
     * compresses this static rather than its own argument, so the two must run in that order.
     */
    public static Bitmap screenshotBitmap;
    /**
     * Latest output of the overlay or effect task, which is also copied into
     * ImageTouchView.sourceBitmap; the preview task overwrites it too for indices 16 and 17.
     */
    public static Bitmap effectBitmap;
    /**
     * Static layer holding the photo sticker, assigned in onCreate; refreshPhotoView empties it
     * and adds a new sticker, and the overlay and effect tasks re-add the sticker after changing
     * its drawable.
     */
    public static Stinnu1StickerView1 photoStickerView;
    /**
     * Static layer holding a rectangle drawable scaled to the photo's exact size; it is rebuilt
     * when the photo or frame changes and hidden just before an offline save.
     */
    public static Stinnu1StickerView1 rectangleStickerView;
    /**
     * Small copy of the photo used only as the input for effect previews: 100x100 after the decode
     * in onCreate, and 120x120 once refreshPhotoView has a source bitmap.
     */
    public static Bitmap thumbnailBitmap;
    /**
     * Top sticker layer: it is locked in onCreate, made visible by any focus change in the text
     * dialog, and has its selection cleared when the menu opens or closes and before saving.
     */
    public static StinnuStickerView stickerView;
    /**
     * The six menu buttons are built in onCreate from one reused builder, and onClick tells them
     * apart by reference comparison, not by id.
     */
    public SubActionButton chooseButton;
    public SubActionButton overlayButton;
    public SubActionButton framesButton;
    public SubActionButton textButton;
    public SubActionButton effectButton;
    public SubActionButton saveButton;
    /**
     * Smaller display side in pixels, measured in onCreate whatever the orientation; it sets the
     * choose button size (a sixth) and the menu radius (a half).
     */
    public int screenShortSide;
    public ImageView frameImageView;
    /**
     * Horizontal list of options for the current tool; it is shown by the menu's closing animation
     * and hidden by the back key.
     */
    public RecyclerView optionListView;
    /**
     * Sticker wrapping the current photo; the overlay and effect tasks swap its drawable in place,
     * and refreshPhotoView replaces the object.
     */
    public ImageSticker photoStickerItem;
    public ProgressDialog progressDialog;
    public RelativeLayout mainLayout;
    public NestedScrollView scrollView;
    public Dialog textDialog;
    /**
     * Larger display side in pixels; the main floating button is a tenth of it.
     */
    public int screenLongSide;
    /**
     * Supplies both interstitials; adManager is checked in onResume and in the save branch of
     * onClick.
     */
    public AdManager appHelper;
    public InterstitialAd adManager;
    public InterstitialAd backupAdManager;
    public CadooAnimationButton1 floatingButton;
    public FloatingActionMenu actionMenu;
    public OptionAdapter adapter;
    /**
     * Photo restored in onCreate from the Base64 "img" preference, or null when nothing was
     * stored.
     */
    public Bitmap savedBitmap;
    public ProgressBar progressBar;
    /**
     * When true, the next refreshPhotoView persists the photo, clears the preview cache and starts
     * ApplyEffectsTask, and then resets this flag; onCreate and onActivityResult set it.
     */
    public boolean needsRefresh = false;
    /**
     * Font entries for the text dialog's grid, cleared and refilled on every showTextDialog call
     * so reopening never duplicates them.
     */
    public List<ImagePath> fontItems = new ArrayList<>();
    /**
     * Runtime permissions still missing; it is cleared at the start of every choose click before
     * being refilled.
     */
    public List<String> listPermissionsNeeded = new ArrayList<>();
    /**
     * Sixteen entries, index 0 being the no-effect icon; its length also sets how many previews
     * ApplyEffectsTask builds, so the preview loop covers indices 0 to 15.
     */
    public Integer[] overlayResourceIds;
    /**
     * Eighteen frame drawables; refreshPhotoView shows entry AppConfig.frameIndex only when that
     * index is above zero and inside the array.
     */
    public Integer[] frameResourceIds;
    /**
     * Position of the chosen overlay; 0 means "none", and ApplyOverlayTask then restores
     * StorageConfig.cachedBitmap unchanged.
     */
    public int overlayIndex;
    /**
     * Position of the chosen effect; 0 restores the unfiltered StorageConfig.cachedBitmap in
     * ApplyEffectTask.
     */
    public int effectIndex;
    /**
     * Drawable id that createOverlayBitmap decodes and blends over the cached photo; set together
     * with overlayIndex.
     */
    public Integer overlayResId;

    /**
     * Fills AppConfig.bitmapCache with one preview per index, keyed by that index, from the static
     * thumbnail; onCreate starts it when the cache is empty and refreshPhotoView starts it after
     * clearing the cache.
     */
    public class ApplyEffectsTask extends AsyncTask<Integer, Void, Void> {
        /**
         * The working fields are reassigned on every loop pass, so they only hold the last preview
         * once the task ends.
         */
        public Bitmap sourceBitmap;
        public int index;
        public Bitmap resultBitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        // Builds one effect preview per index from the thumbnail.
        @Override
        protected Void doInBackground(Integer... integers) {
            // The loop bound comes from overlayResourceIds, so with 16 entries previews are built
            // for keys 0 to 15.
            for (int i = 0; i < LadooMainActivity1.this.overlayResourceIds.length; i++) {
                index = i;
                sourceBitmap = LadooMainActivity1.thumbnailBitmap;
                // Each pass re-encodes the shared thumbnail as lossless PNG and decodes it, so
                // every effect gets its own new bitmap instead of the static thumbnail itself.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                sourceBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                int current = index;
                // Key 0 shows the no-effect icon scaled to 100x100 instead of a filtered
                // thumbnail, again round-tripped through PNG.
                if (current == 0) {
                    Bitmap noEffect = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(LadooMainActivity1.this.getResources(), R.drawable.ic_no_effact), 100, 100, true);
                    ByteArrayOutputStream noEffectStream = new ByteArrayOutputStream();
                    noEffect.compress(Bitmap.CompressFormat.PNG, 100, noEffectStream);
                    AppConfig.bitmapCache.put(index, BitmapFactory.decodeStream(new ByteArrayInputStream(noEffectStream.toByteArray())));
                } else {
                    Bitmap bitmap;
                    if (current == 1) {
                        bitmap = ImageEffects.sharpen(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 2) {
                        bitmap = ImageEffects.saturate(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 3) {
                        bitmap = ImageEffects.boostChannel(sourceBitmap, 3, 50.0f);
                    } else if (current == 4) {
                        bitmap = ImageEffects.sepia(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 5) {
                        bitmap = ImageEffects.engrave(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 6) {
                        bitmap = ImageEffects.invert(sourceBitmap);
                    } else if (current == 7) {
                        bitmap = ImageEffects.coolTone(sourceBitmap);
                    } else if (current == 8) {
                        bitmap = ImageEffects.blackAndWhite(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 9) {
                        bitmap = ImageEffects.brighten(sourceBitmap);
                    } else if (current == 10) {
                        bitmap = ImageEffects.posterize(sourceBitmap);
                    } else if (current == 11) {
                        bitmap = ImageEffects.increaseContrast(sourceBitmap);
                    } else if (current == 12) {
                        bitmap = ImageEffects.emboss(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else if (current == 13) {
                        bitmap = ImageEffects.lightenMidtones(sourceBitmap);
                    } else if (current == 14) {
                        bitmap = ImageEffects.colourOverlay(sourceBitmap, Color.CYAN);
                    } else if (current == 15) {
                        // Blur is used only from API level 17; below that the unfiltered copy is
                        // stored. Either way the value is stored here and continue skips the
                        // shared store at the end of the loop.
                        try {
                            if (Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 17) {
                                resultBitmap = ImageEffects.blur(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                            } else {
                                resultBitmap = sourceBitmap;
                            }
                            AppConfig.bitmapCache.put(index, resultBitmap);
                            continue;
                        } catch (Exception e) {
                            // If blur throws, the unfiltered copy falls through to the shared
                            // store below.
                            bitmap = sourceBitmap;
                        }
                    } else if (current == 16) {
                        bitmap = ImageEffects.detectEdges(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                        // Besides storing the preview, this branch and the next one also overwrite
                        // the static effectBitmap.
                        LadooMainActivity1.effectBitmap = bitmap;
                    } else if (current == 17) {
                        LadooMainActivity1.this.getApplicationContext();
                        bitmap = ImageEffects.grayscale(sourceBitmap);
                        LadooMainActivity1.effectBitmap = bitmap;
                    } else if (current == 18) {
                        bitmap = ImageEffects.tint(sourceBitmap, Color.MAGENTA);
                    } else if (current == 19) {
                        bitmap = ImageEffects.vignette(LadooMainActivity1.this.getApplicationContext(), sourceBitmap);
                    } else {
                        // An index with no matching branch stores nothing, leaving that key absent
                        // from the cache.
                        continue;
                    }
                    // All branches that produced a bitmap end here and store it under the current
                    // key.
                    resultBitmap = bitmap;
                    AppConfig.bitmapCache.put(index, resultBitmap);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Applies the effect at effectIndex to StorageConfig.cachedBitmap and publishes the result as
     * effectBitmap and ImageTouchView.sourceBitmap before updating the photo sticker. Each pick
     * starts again from cachedBitmap, so a second effect replaces the first rather than adding to
     * it, until an overlay or effect button click copies the current photo into cachedBitmap
     * again.
     */
    private class ApplyEffectTask extends AsyncTask<String, String, Boolean> {
        ProgressDialog loadingDialog;

        private ApplyEffectTask() {
            this.loadingDialog = null;
        }

        @Override
        protected void onPreExecute() {
            // The dialog is made non-cancelable so it stays up until onPostExecute dismisses it.
            this.loadingDialog = AppConfig.createProgressDialog(LadooMainActivity1.this);
            if (this.loadingDialog != null) {
                this.loadingDialog.setCancelable(false);
            }
        }

        @Override
        protected Boolean doInBackground(String... strArr) {
            // With no cached photo nothing is computed, but onPostExecute still rebuilds the
            // sticker from the current source bitmap.
            if (StorageConfig.cachedBitmap != null) {
                Bitmap bitmap;
                // Index 0 skips filtering and puts back the cached original, undoing an earlier
                // effect.
                if (LadooMainActivity1.this.effectIndex != 0) {
                    if (LadooMainActivity1.this.effectIndex == 1) {
                        bitmap = ImageEffects.sharpen(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 2) {
                        bitmap = ImageEffects.saturate(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 3) {
                        // Logs the input bitmap for this index only.
                        Log.e("biotmap", "bitmap" + StorageConfig.cachedBitmap);
                        bitmap = ImageEffects.boostChannel(StorageConfig.cachedBitmap, 3, 50.0f);
                    } else if (LadooMainActivity1.this.effectIndex == 4) {
                        bitmap = ImageEffects.sepia(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 5) {
                        bitmap = ImageEffects.engrave(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 6) {
                        bitmap = ImageEffects.invert(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 7) {
                        bitmap = ImageEffects.coolTone(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 8) {
                        bitmap = ImageEffects.blackAndWhite(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 9) {
                        bitmap = ImageEffects.brighten(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 10) {
                        bitmap = ImageEffects.posterize(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 11) {
                        bitmap = ImageEffects.increaseContrast(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 12) {
                        bitmap = ImageEffects.emboss(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 13) {
                        bitmap = ImageEffects.lightenMidtones(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 14) {
                        bitmap = ImageEffects.colourOverlay(StorageConfig.cachedBitmap, Color.CYAN);
                    } else if (LadooMainActivity1.this.effectIndex == 15) {
                        // The blur branch writes both statics itself and returns early; when the
                        // level is below 17 the cached bitmap is used unchanged.
                        try {
                            LadooMainActivity1.effectBitmap = Integer.valueOf(Build.VERSION.SDK_INT).intValue() >= 17
                                    ? ImageEffects.blur(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap)
                                    : StorageConfig.cachedBitmap;
                            ImageTouchView.sourceBitmap = LadooMainActivity1.effectBitmap;
                            return null;
                        } catch (Exception e) {
                        }
                        // Reached only if blur threw, and then the unfiltered cached bitmap is
                        // shown.
                        bitmap = StorageConfig.cachedBitmap;
                    } else if (LadooMainActivity1.this.effectIndex == 16) {
                        bitmap = ImageEffects.detectEdges(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 17) {
                        LadooMainActivity1.this.getApplicationContext();
                        bitmap = ImageEffects.grayscale(StorageConfig.cachedBitmap);
                    } else if (LadooMainActivity1.this.effectIndex == 18) {
                        bitmap = ImageEffects.tint(StorageConfig.cachedBitmap, Color.MAGENTA);
                    } else if (LadooMainActivity1.this.effectIndex == 19) {
                        bitmap = ImageEffects.vignette(LadooMainActivity1.this.getApplicationContext(), StorageConfig.cachedBitmap);
                    } else {
                        // An index above 19 returns without changing either static.
                        return null;
                    }
                } else {
                    bitmap = StorageConfig.cachedBitmap;
                }
                // effectBitmap and ImageTouchView.sourceBitmap always end up holding the same
                // bitmap here.
                LadooMainActivity1.effectBitmap = bitmap;
                ImageTouchView.sourceBitmap = LadooMainActivity1.effectBitmap;
            }
            return null;
        }

        /**
         * Runs on the UI thread: it swaps the photo sticker's drawable to the new source bitmap
         * and re-adds the sticker to its layer, printing any exception rather than letting it
         * escape.
         */
        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            try {
                LadooMainActivity1.this.photoStickerItem.setDrawable(new BitmapDrawable(LadooMainActivity1.this.getResources(), ImageTouchView.sourceBitmap));
                LadooMainActivity1.photoStickerView.addSticker(LadooMainActivity1.this.photoStickerItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Blends the overlay at overlayResId over StorageConfig.cachedBitmap, or restores the cached
     * photo when overlayIndex is 0, then shows the result through the photo sticker as
     * ApplyEffectTask does.
     */
    private class ApplyOverlayTask extends AsyncTask<String, String, Boolean> {
        ProgressDialog loadingDialog;
        Bitmap overlayBitmap;

        private ApplyOverlayTask() {
            this.loadingDialog = null;
            this.overlayBitmap = null;
        }

        @Override
        protected void onPreExecute() {
            loadingDialog = AppConfig.createProgressDialog(LadooMainActivity1.this);
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
            }
        }

        @Override
        protected Boolean doInBackground(String... strArr) {
            // Without a cached photo nothing changes, though onPostExecute still rebuilds the
            // sticker from the current source bitmap.
            if (StorageConfig.cachedBitmap == null) {
                return null;
            }
            Log.e("overlay", "overlay");
            if (overlayIndex == 0) {
                effectBitmap = StorageConfig.cachedBitmap;
            } else {
                // The overlay is always blended over the cached base, so switching overlays
                // replaces the previous one instead of layering them.
                overlayBitmap = createOverlayBitmap();
                effectBitmap = overlayBitmap;
            }
            ImageTouchView.sourceBitmap = effectBitmap;
            return null;
        }

        /**
         * The drawable swap, the re-add and the dismissal share one try block, so an exception in
         * the first two steps is printed and the later steps are skipped.
         */
        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            try {
                photoStickerItem.setDrawable(new BitmapDrawable(getResources(), ImageTouchView.sourceBitmap));
                photoStickerView.addSticker(photoStickerItem);
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attached to the text dialog's input field; on the Done action it hides the soft keyboard.
     */
    class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        @SuppressLint("WrongConstant")
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Returning false lets the editor still run its
            // default handling for the action.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                ((InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textView.getWindowToken(), 0);
                Typeface.createFromAsset(getAssets(), AppConfig.fontName + ".ttf");
            }
            return false;
        }
    }

    /**
     * Attached to the text dialog's input field in showTextDialog.
     */
    class FocusChangeListener implements View.OnFocusChangeListener {
        FocusChangeListener() {
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public void onFocusChange(View view, boolean hasFocus) {
            // Any focus change, gained or lost, makes the sticker view visible.
            LadooMainActivity1.stickerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the edited picture: the progress dialog opens on the UI thread, captureScreenshot does
     * the rendering and writing in the background, and only a failure is handled here.
     */
    public class SaveImageTask extends AsyncTask<String, String, Boolean> {
        public File savedFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The indeterminate, non-cancelable dialog is kept in the activity's progressDialog
            // field, where code holding the activity can reach it.
            progressDialog = ProgressDialog.show(LadooMainActivity1.this, "", "Saving...", true, false);
        }

        @Override
        protected Boolean doInBackground(String... strArr) {
            Boolean bool = false;
            try {
                // Any exception, including the RuntimeException rethrown by saveBitmapToFile,
                // leaves the result false and savedFile unset.
                savedFile = captureScreenshot();
                bool = true;
                Log.e("file", "file" + savedFile);
            } catch (Exception e) {
            }
            return bool;
        }

        @Override
        protected void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            // A failed save gets no media scan, which would close the dialog.
            if (!bool) {
                progressDialog.dismiss();
                Toast.makeText(LadooMainActivity1.this, "Image not saved", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps sticker selection and the main button icon in step with the menu: both handlers clear
     * the top layer's selection, and the icon switches between add and cancel.
     */
    public class ActionMenuListener implements FloatingActionMenu.MenuStateChangeListener {

        public void onMenuClosed(FloatingActionMenu menu) {
            stickerView.clearSelection();
            stickerView.invalidate();
            LadooMainActivity1.this.floatingButton.setBackground(LadooMainActivity1.this.getResources().getDrawable(R.drawable.ic_main_add));
        }

        @SuppressLint({"WrongConstant"})
        public void onMenuOpened(FloatingActionMenu menu) {
            // The string "null" marks "no tool chosen"; ActionMenuStateAdapter checks it, so
            // closing the menu without picking a tool leaves the option list hidden, while onClick
            // sets a real name before it closes the menu.
            AppConfig.currentName = "null";
            stickerView.clearSelection();
            stickerView.invalidate();
            // The option panel is hidden while the menu is open and shown again only by the
            // closing animation.
            LadooMainActivity1.this.scrollView.setVisibility(View.GONE);
            LadooMainActivity1.this.floatingButton.setBackground(LadooMainActivity1.this.getResources().getDrawable(R.drawable.ic_main_cancel));
        }
    }

    /**
     * Receives picks from the option list and acts on them according to the tool named in
     * AppConfig.currentName.
     */
    public class StickerItemClickListener implements OptionAdapter.OptionSelectionListener {

        @SuppressLint("WrongConstant")
        public void onOptionSelected(View view, int position, int resId) {
            // currentName is compared case-insensitively, so the lowercase names set by the button
            // handler match these names.
            if (AppConfig.currentName.equalsIgnoreCase("Overlay")) {
                // Overlay picks are ignored until the overlay button has copied a photo into the
                // cached bitmap.
                if (StorageConfig.cachedBitmap != null) {
                    LadooMainActivity1.this.overlayResId = Integer.valueOf(resId);
                    LadooMainActivity1.this.overlayIndex = position;
                    new ApplyOverlayTask().execute(new String[]{""});
                }
            } else if (AppConfig.currentName.equalsIgnoreCase("Frames")) {
                // Any resId other than 50 is treated as a frame drawable; a pick of 50 changes no
                // frame.
                if (resId != 50) {
                    Boolean valueOf = Boolean.valueOf(true);
                    // The rectangle sticker is rebuilt at the photo's pixel size whenever a frame
                    // is picked, replacing any earlier one.
                    if (ImageTouchView.sourceBitmap != null) {
                        rectangleStickerView.removeAllViews();
                        rectangleStickerView.setVisibility(View.VISIBLE);
                        rectangleStickerView.addSticker(new ImageSticker(new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.rectangle), ImageTouchView.sourceBitmap.getWidth(), ImageTouchView.sourceBitmap.getHeight(), false))));
                    }

                    LadooMainActivity1.this.frameImageView.setImageDrawable(LadooMainActivity1.this.getResources().getDrawable(resId));
                } else if (LadooMainApplication.adController.isAdReady()) {
                    com.google.android.gms.ads.InterstitialAd interstitialAd = LadooMainApplication.adController.interstitialAd;
                }
            } else if (AppConfig.currentName.equalsIgnoreCase("Colors")) {
                // For the colour tool, resId names a colour resource that becomes the main
                // layout's background.
                LadooMainActivity1.this.mainLayout.setBackgroundColor(LadooMainActivity1.this.getResources().getColor(resId));
            } else if (AppConfig.currentName.equalsIgnoreCase("Effect")) {
                // Effect picks need no check here, because ApplyEffectTask itself does nothing
                // without a cached photo.
                LadooMainActivity1.this.effectIndex = position;
                new ApplyEffectTask().execute(new String[]{""});
            }
            // After any pick, the adapter's observers are told its data changed, posted to the UI
            // thread.
            LadooMainActivity1.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.observable.notifyChanged();
                }
            }
            );
        }
    }

    /**
     * Animation handler for the floating menu that puts each sub-button back in a plain state
     * after an animation and reveals the option list once a tool has been chosen.
     */
    class ActionMenuStateAdapter extends DefaultAnimationHandler {

        @Override
        @SuppressLint({"WrongConstant"})
        public void restoreSubActionViewAfterAnimation(FloatingActionMenu.Item item, MenuAnimationHandler.ActionType actionType) {
            // Every animated property is reset so later animations start from neutral values
            // instead of the last frame.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item.view.getLayoutParams();
            item.view.setTranslationX(0.0f);
            item.view.setTranslationY(0.0f);
            item.view.setRotation(0.0f);
            item.view.setScaleX(1.0f);
            item.view.setScaleY(1.0f);
            item.view.setAlpha(1.0f);
            // After opening, each button is pinned by margins at the position the menu worked out
            // for it.
            if (actionType == MenuAnimationHandler.ActionType.OPENING) {
                layoutParams.setMargins(item.x, item.y, 0, 0);
                item.view.setLayoutParams(layoutParams);
            } else if (actionType == MenuAnimationHandler.ActionType.CLOSING) {
                Point center = menu.getActionViewCenter();
                // Centres the item on the returned point by taking half of item.width and item.height.
                // With x 500 and item.width 120, the left margin is 440.
                layoutParams.setMargins(center.x - (item.width / 2), center.y - (item.height / 2), 0, 0);
                item.view.setLayoutParams(layoutParams);
                ((ViewGroup) menu.getActivityContentView()).removeView(item.view);
            }
            // Only a close that follows a tool pick shows the list: the panel and list appear, the
            // progress bar hides, the adapter refreshes and the list slides in with no delay.
            if (actionType == MenuAnimationHandler.ActionType.CLOSING && !AppConfig.currentName.equalsIgnoreCase("null")) {
                LadooMainActivity1.this.scrollView.setVisibility(View.VISIBLE);
                LadooMainActivity1.this.optionListView.setVisibility(View.VISIBLE);
                LadooMainActivity1.this.progressBar.setVisibility(View.GONE);
                LadooMainActivity1.this.adapter.observable.notifyChanged();
                Animation loadAnimation = AnimationUtils.loadAnimation(LadooMainActivity1.this.getApplicationContext(), R.anim.anim_right);
                loadAnimation.setStartOffset(0);
                LadooMainActivity1.this.optionListView.startAnimation(loadAnimation);
            }
        }

        @Override
        public void animateMenuOpening(Point point) {
            super.animateMenuOpening(point);
        }
    }

    /**
     * Fills the resource tables and resets the selection state before onCreate runs.
     */
    public LadooMainActivity1() {
        new ArrayList<>();
        // Index 0 is the no-effect icon, so overlay position 0 lines up with the "none" case in
        // ApplyOverlayTask.
        this.overlayResourceIds = new Integer[]{R.drawable.ic_no_effact, R.drawable.overlay_1, R.drawable.overlay_2,
                R.drawable.overlay_3, R.drawable.overlay_4, R.drawable.overlay_5, R.drawable.overlay_6,
                R.drawable.overlay_7, R.drawable.overlay_8, R.drawable.overlay_9, R.drawable.overlay_10,
                R.drawable.overlay_11, R.drawable.overlay_12, R.drawable.overlay_13, R.drawable.overlay_14,
                R.drawable.overlay_15};
        this.frameResourceIds = new Integer[]{R.drawable.frame1, R.drawable.frame2, R.drawable.frame3,
                R.drawable.frame4, R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
                R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12, R.drawable.frame13,
                R.drawable.frame14, R.drawable.frame15, R.drawable.frame16, R.drawable.frame17, R.drawable.frame18};
        this.overlayIndex = 0;
        this.effectIndex = 0;
        this.overlayResId = 0;
        new PrefsHelper();
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The tool selection is cleared and the menu closed before the
        // leave-page confirmation is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppConfig.currentName = "null";
            this.optionListView.setVisibility(View.GONE);
            if (this.actionMenu.isOpen()) {
                this.actionMenu.close(true);
            }
            // Any earlier tool choice and open menu are cleared first, so nothing reappears when
            // the dialog closes.
            final Dialog dialog = new Dialog(this);
            // FEATURE_NO_TITLE must be requested before setContentView. The
            // transparent background lets the layout's own shape show.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.choose_category_alert);
            TextView messageText = dialog.findViewById(R.id.tv_msg);
            TextView yesText = dialog.findViewById(R.id.tv_yes);
            TextView noText = dialog.findViewById(R.id.tv_no);
            TextView rateText = dialog.findViewById(R.id.tv_rate);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText("Confirm");
            messageText.setText("Are you sure you want to leave page?");
            noText.setOnClickListener(new DismissDialogListener(this, dialog));
            yesText.setOnClickListener(new ExitClickListener(this, dialog));
            rateText.setOnClickListener(new RateAppClickListener(this, dialog));
            dialog.show();
            // Returning true consumes the back key, so the activity is not finished here and the
            // dialog buttons decide what happens next.
            return true;
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Central handler for the six menu buttons: each sets AppConfig.currentName before closing the
     * menu, which is what lets the closing animation show the option list.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View view) {
        if (view == this.saveButton) {
            AppConfig.currentName = "save";
            this.actionMenu.close(true);
            // When online with an interstitial ready, the ad is shown and SaveImageAdListener is
            // attached; this branch does not start SaveImageTask itself.
            if (Connectivity.isOnline(this) && this.adManager.ready) {
                this.adManager.show();
                this.adManager.listener = new SaveImageAdListener(this);
                if (ImageTouchView.sourceBitmap == null) {
                    Toast.makeText(this, "Please choose photo first..", Toast.LENGTH_SHORT).show();
                }
            } else if (ImageTouchView.sourceBitmap != null) {
                rectangleStickerView.setVisibility(View.GONE);
                stickerView.clearSelection();
                stickerView.invalidate();
                new SaveImageTask().execute(new String[0]);
            }
        } else if (view == this.chooseButton) {
            AppConfig.currentName = "choose";
            this.actionMenu.close(true);
            // Camera, read and write storage are each checked; only the ones not yet granted are
            // requested, under request code 234.
            this.listPermissionsNeeded.clear();
            int cameraPermission = checkSelfPermission("android.permission.CAMERA");
            int readStoragePermission = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
            int writeStoragePermission = checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                this.listPermissionsNeeded.add("android.permission.CAMERA");
            }
            if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
                this.listPermissionsNeeded.add("android.permission.READ_EXTERNAL_STORAGE");
            }
            if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
                this.listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Log.e("TAG", "listPermissionsNeeded===>" + this.listPermissionsNeeded);
            // An empty list means all three are granted, so the camera-or-gallery dialog opens
            // straight away.
            if (Boolean.valueOf(this.listPermissionsNeeded.isEmpty()).booleanValue()) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dlg_camera_gallery);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.findViewById(R.id.tv_camera).setOnClickListener(new CameraClickListener(this, dialog));
                dialog.findViewById(R.id.tv_gallery).setOnClickListener(new ImageSelectionClickListener(this, dialog));
            } else {
                requestPermissions(this.listPermissionsNeeded.toArray(new String[this.listPermissionsNeeded.size()]), 234);
            }
        } else if (view == this.overlayButton) {
            AppConfig.currentName = "overlay";
            this.optionListView.removeAllViews();
            this.actionMenu.close(true);
            // The photo as it is now becomes the base for overlays, so later overlay picks are
            // blended onto this snapshot.
            StorageConfig.cachedBitmap = ImageTouchView.sourceBitmap;
        } else if (view == this.framesButton) {
            AppConfig.currentName = "frames";
            this.optionListView.removeAllViews();
            // Unlike the other branches, this one closes the menu only if it is open.
            if (this.actionMenu.isOpen()) {
                this.actionMenu.close(true);
            }
        } else if (view == this.textButton) {
            AppConfig.currentName = "text";
            this.optionListView.removeAllViews();
            this.actionMenu.close(true);
            Log.e("colo", "col");
            showTextDialog();
        } else if (view == this.effectButton) {
            AppConfig.currentName = "effect";
            this.optionListView.removeAllViews();
            // Same snapshot as the overlay branch, so effects start from the photo as it is at
            // this click.
            StorageConfig.cachedBitmap = ImageTouchView.sourceBitmap;
            this.actionMenu.close(true);
        }
    }

    /**
     * Opens the final screen from the text dialog, but only when the app's picture folder holds at
     * least one image; otherwise a toast is shown.
     */
    class ShareClickListener implements View.OnClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View view) {
            // The folder is the public external directory named after the app_name string, the
            // same one saveBitmapToFile writes to.
            File file = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "");
            AppConfig.cacheFiles.clear();
            if (file.exists()) {
                File[] listFiles = file.listFiles(new ImageFileFilter());
                if (listFiles != null && listFiles.length > 0) {
                    for (File add : listFiles) {
                        AppConfig.cacheFiles.add(add);
                        // Files are sorted in reverse path order; saved names share one prefix
                        // followed by a yyyyMMddHHmmss stamp, so the newest save comes first.
                        Collections.sort(AppConfig.cacheFiles, Collections.reverseOrder());
                    }
                }
            }
            if (AppConfig.cacheFiles.size() <= 0) {
                Context applicationContext = getApplicationContext();
                Toast.makeText(applicationContext, "No photos available in gallery", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent;
            if (LadooMainApplication.adController.isAdReady()) {
                if (LadooMainApplication.adController.interstitialAd != null) {
                    intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
                } else {
                    intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
                }
            } else {
                intent = new Intent(LadooMainActivity1.this, LadooFinalScreenActivity.class);
            }
            // All three branches open the same screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("id", "1");
            intent.putExtra("value", "1");
            startActivity(intent);
        }

        /**
         * Suffix matching is case-sensitive, so a name ending in ".JPG" is left out.
         */
        class ImageFileFilter implements FilenameFilter {
            ImageFileFilter() {
            }

            @Override
            public boolean accept(File file, String str) {
                return str.endsWith(".jpg") || str.endsWith(".jpeg") || str.endsWith(".png");
            }
        }
    }

    /**
     * Builds an ARGB_8888 bitmap the size of the cached photo, draws the photo, then draws the
     * overlay stretched to the same size at alpha 90 of 255, about 35% opacity. The cached bitmap
     * must be non-null; the overlay task checks it first.
     */
    public Bitmap createOverlayBitmap() {
        Bitmap result = Bitmap.createBitmap(StorageConfig.cachedBitmap.getWidth(), StorageConfig.cachedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap overlay = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), this.overlayResId.intValue()), StorageConfig.cachedBitmap.getWidth(), StorageConfig.cachedBitmap.getHeight(), false);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(StorageConfig.cachedBitmap, 0.0f, 0.0f, new Paint());
        Paint paint = new Paint();
        paint.setAlpha(90);
        canvas.drawBitmap(overlay, 0.0f, 0.0f, paint);
        return result;
    }

    /**
     * Brings the screen in line with the current photo: it shows the selected frame, rebuilds the
     * thumbnail and both sticker layers, and when needsRefresh is set also persists the photo and
     * regenerates the previews.
     */
    @SuppressLint({"WrongConstant"})
    public final void refreshPhotoView() {
        int frameIndex = AppConfig.frameIndex;
        // Index 0 leaves the frame as it is, and an index of 18 or more is ignored because the
        // array stops at 17.
        if (frameIndex > 0 && this.frameResourceIds.length > frameIndex) {
            this.frameImageView.setImageDrawable(getResources().getDrawable(this.frameResourceIds[AppConfig.frameIndex].intValue()));
        }
        Bitmap source = ImageTouchView.sourceBitmap;
        // Without a source bitmap, only the frame and the crop flag are handled.
        if (source != null) {
            if (this.needsRefresh) {
                // The new photo becomes the base for overlays and effects, and is stored in
                // preferences as Base64 PNG under "img" so onCreate can restore it; commit writes
                // synchronously.
                StorageConfig.cachedBitmap = source;
                if (ImageTouchView.sourceBitmap != null && AppConfig.preferences != null) {
                    Bitmap bitmap = ImageTouchView.sourceBitmap;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                    SharedPreferences.Editor edit = AppConfig.preferences.edit();
                    edit.putString("img", encodeToString);
                    edit.commit();
                }
            }
            // The preview thumbnail is rebuilt at 120x120 on every call, ignoring the aspect
            // ratio.
            thumbnailBitmap = Bitmap.createScaledBitmap(ImageTouchView.sourceBitmap, 120, 120, false);
            if (this.needsRefresh) {
                // The old previews came from the previous photo, so the cache is emptied before
                // ApplyEffectsTask refills it from the new thumbnail; clearing the flag keeps
                // later onResume calls from doing this again.
                AppConfig.bitmapCache.clear();
                this.needsRefresh = false;
                new ApplyEffectsTask().execute(new Integer[0]);
            }
            // Existing children are removed first, so the layer holds a single photo sticker after
            // each call.
            if (photoStickerView != null && photoStickerView.getChildCount() > 0) {
                photoStickerView.removeAllViews();
            }
            photoStickerItem = new ImageSticker(new BitmapDrawable(getResources(), ImageTouchView.sourceBitmap));
            photoStickerView.addSticker(photoStickerItem);
            Boolean valueOf = Boolean.valueOf(false);
            if (ImageTouchView.sourceBitmap != null) {
                // The rectangle layer is emptied and given a rectangle scaled to the photo's width
                // and height; if the rectangle resource fails to decode, the sticker gets a null
                // bitmap.
                rectangleStickerView.removeAllViews();
                Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.rectangle);
                Bitmap scaledRectangle = null;
                if (bitmap2 != null) {
                    Bitmap current = ImageTouchView.sourceBitmap;
                    if (current != null) {
                        scaledRectangle = Bitmap.createScaledBitmap(bitmap2, current.getWidth(), ImageTouchView.sourceBitmap.getHeight(), false);
                    }
                }
                ImageSticker rectangleSticker = new ImageSticker(new BitmapDrawable(getResources(), scaledRectangle));
                Log.e("zd", "zd");
                rectangleStickerView.addSticker(rectangleSticker);
                rectangleStickerView.updateSharedMatrix();
            }
        }

        // AppConfig.isCropping is set in onCreate, so the first refresh clears the option list and
        // shows the panel, then resets the flag.
        if (AppConfig.isCropping) {
            this.optionListView.removeAllViews();
            this.scrollView.setVisibility(View.VISIBLE);
            AppConfig.isCropping = false;
        }
    }

    /**
     * Opens a full-screen dialog for entering text, with its colour, a grid of fonts, an apply
     * button and a gallery shortcut; the listener classes hold the dialog's further behaviour.
     */
    @SuppressLint({"ResourceType"})
    public void showTextDialog() {
        // Forty-seven names, laid out six per row by the grid below, which makes eight rows with
        // five in the last.
        final String[] fontNames = new String[]{"1", "6", "a", "ardina_script", "beyondwonderland", "coventry_garden_nf", "e", "fancy_signature", "font3", "font6", "font7", "font11", "font12", "font13", "font15", "font16", "font20", "font21", "font24", "g", "h", "h1", "h2", "h3", "h5", "h6", "h7", "h8", "h9", "h10", "h11", "h12", "h13", "h14", "h15", "h17", "h18", "h20", "h21", "i", "m", "o", "risthi2", "roselina_script", "saman", "shinthia_script", "variane"};

        // A new dialog is created on each call, replacing the one kept in textDialog.
        textDialog = new Dialog(this, R.style.AppTheme);
        this.textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.textDialog.setContentView(R.layout.custom_dialog);
        textDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final EditText editText = (EditText) textDialog.findViewById(R.id.et_text);
        final RecyclerView recyclerView = (RecyclerView) textDialog.findViewById(R.id.gridview);
        final ImageView imageView = (ImageView) textDialog.findViewById(R.id.iv_color);
        ImageView imageView2 = (ImageView) textDialog.findViewById(R.id.iv_done);
        ImageView imageView3 = (ImageView) textDialog.findViewById(R.id.iv_share);
        ViewGroup.LayoutParams layoutParams = imageView3.getLayoutParams();
        // The share icon is 13% of the short screen side high; with 720 the product 93.6 truncates
        // to 93 pixels.
        layoutParams.height = (int) (((double) AppConfig.screenShortSide) * 0.13d);
        editText.setCursorVisible(true);
        editText.setLongClickable(false);
        editText.setSelection(editText.length());
        editText.setBackgroundResource(android.R.color.transparent);
        // A colour of 0 counts as unset and becomes the primary colour, so fully transparent black
        // is never kept as the text colour.
        if (AppConfig.textColor == 0) {
            AppConfig.textColor = getResources().getColor(R.color.colorPrimary);
        }
        editText.setTextColor(AppConfig.textColor);
        // createFromAsset throws if "<fontName>.ttf" is not among the assets.
        editText.setTypeface(Typeface.createFromAsset(getAssets(), AppConfig.fontName + ".ttf"));
        editText.setOnFocusChangeListener(new FocusChangeListener());
        editText.setOnClickListener(new EditTextFocusListener(this, editText));
        // This listener is replaced at the later setOnClickListener call on the same view, and
        // only the ColorPickerClickListener stays attached.
        imageView.setOnClickListener(this);
        Dialog dialog = this.textDialog;
        // The dialog is shown only if it is not already on screen.
        if (dialog != null && !dialog.isShowing()) {
            this.textDialog.show();
        }
        // When text was applied before, the previous text is put back and the cursor moved to its
        // end.
        if (AppConfig.textApplied) {
            editText.setText(AppConfig.defaultText);
            editText.setSelection(AppConfig.defaultText.length());
            Typeface.createFromAsset(getAssets(), AppConfig.fontName + ".ttf");
            if (AppConfig.textColor == 0) {
                AppConfig.textColor = getResources().getColor(R.color.colorPrimary);
            }
        }
        imageView3.setOnClickListener(new ShareClickListener());
        imageView2.setOnClickListener(new TextApplyClickListener(this, editText));
        imageView.setOnClickListener(new ColorPickerClickListener(this, editText));
        editText.setOnEditorActionListener(new EditorActionListener());
        this.textDialog.setOnDismissListener(new DialogDismissListener(this));
        // The font list is rebuilt from scratch so each opening shows each name once.
        this.fontItems.clear();
        for (String fontName : fontNames) {
            ImagePath fontItem = new ImagePath();
            fontItem.path = fontName;
            this.fontItems.add(fontItem);
        }
        editText.addTextChangedListener(new TextChangeWatcher(this, editText));
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));

        FontListAdapter fontListAdapter = new FontListAdapter(this, this.fontItems, fontNames, editText);
        recyclerView.setAdapter(fontListAdapter);
    }

    /**
     * Builds the whole screen: the layout, ads, screen sizes, floating menu and option list, the
     * preview thumbnail, and a first refreshPhotoView.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        ByteArrayInputStream byteArrayInputStream;
        super.onCreate(savedInstanceState);
        // If AppConfig.checkPermissions returns false, none of the setup below runs.
        if (AppConfig.checkPermissions(this)) {
            try {
                // An exception from inflating the layout is swallowed, and setup continues.
                setContentView(R.layout.activity_main);
            } catch (Exception e) {
            }
            this.appHelper = new AdManager(this);
            this.adManager = appHelper.getInterstitial();
            this.backupAdManager = appHelper.getSecondInterstitial();
            // Landscape is requested again in onResume and
            // onConfigurationChanged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            int sdkVersion = Build.VERSION.SDK_INT;
            new AlertDialog.Builder(this);
            // The sides are stored by size, not by orientation: 1920x1080 and 1080x1920 both give
            // long 1920 and short 1080.
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            int width = point.x;
            int height = point.y;
            if (width > height) {
                this.screenLongSide = width;
                AppConfig.screenLongSide = width;
                this.screenShortSide = height;
                AppConfig.screenShortSide = height;
            } else {
                this.screenLongSide = height;
                AppConfig.screenLongSide = height;
                this.screenShortSide = width;
                AppConfig.screenShortSide = width;
            }
            this.floatingButton = (CadooAnimationButton1) findViewById(R.id.floating);
            photoStickerView = (Stinnu1StickerView1) findViewById(R.id.ll_user_photo);
            rectangleStickerView = (Stinnu1StickerView1) findViewById(R.id.ll_user_photo1);
            mainLayout = (RelativeLayout) findViewById(R.id.rl_main);
            RelativeLayout mainContainer = (RelativeLayout) findViewById(R.id.rl_mainlay);
            this.optionListView = (RecyclerView) findViewById(R.id.ll_list);
            LinearLayout rectangleLayout = (LinearLayout) findViewById(R.id.ll_user_photo_rectangle);
            this.scrollView = (NestedScrollView) findViewById(R.id.scroll);
            this.frameImageView = (ImageView) findViewById(R.id.iv_frame);
            stickerView = (StinnuStickerView) findViewById(R.id.sticker_view);
            this.progressBar = (ProgressBar) findViewById(R.id.progress);
            FrameLayout stickerFrame = (FrameLayout) findViewById(R.id.frame_sticker);
            // The photo saved by refreshPhotoView is restored here; an empty string means nothing
            // was saved.
            AppConfig.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            String savedImage = AppConfig.preferences.getString("img", "");
            if (!savedImage.equalsIgnoreCase("")) {
                byte[] decode = Base64.decode(savedImage, 0);
                this.savedBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            }
            double d = (double) this.screenLongSide;
            // The main button is a tenth of the long side, so 1920 gives a 192-pixel square.
            int buttonSize = (int) (d * 0.1d);
            this.floatingButton.getLayoutParams().width = buttonSize;
            this.floatingButton.getLayoutParams().height = buttonSize;
            SubActionButton.Builder builder = new SubActionButton.Builder(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_frame));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imageView2 = new ImageView(this);
            imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness));
            ImageView imageView3 = new ImageView(this);
            imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView3.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_frame));
            ImageView imageView4 = new ImageView(this);
            imageView4.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView4.setImageDrawable(getResources().getDrawable(R.drawable.ic_text));
            ImageView imageView5 = new ImageView(this);
            imageView5.setImageDrawable(getResources().getDrawable(R.drawable.ic_filter));
            imageView5.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView5.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView imageView6 = new ImageView(this);
            imageView6.setImageDrawable(getResources().getDrawable(R.drawable.ic_save));
            imageView6.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView6.setScaleType(ImageView.ScaleType.FIT_XY);
            // The builder is reused, and each build() call builds a button from the content view
            // set last. Set it before each call.
            builder.setContentView(imageView);
            this.chooseButton = builder.build();
            // Only the choose button is sized explicitly, to a sixth of the short side: 1080 gives
            // 180 pixels.
            this.chooseButton.getLayoutParams().height = this.screenShortSide / 6;
            this.chooseButton.getLayoutParams().width = this.screenShortSide / 6;
            builder.setContentView(imageView2);
            this.overlayButton = builder.build();
            builder.setContentView(imageView3);
            this.framesButton = builder.build();
            builder.setContentView(imageView4);
            this.textButton = builder.build();
            builder.setContentView(imageView5);
            this.effectButton = builder.build();
            builder.setContentView(imageView6);
            this.saveButton = builder.build();
            this.effectButton.setOnClickListener(this);
            this.overlayButton.setOnClickListener(this);
            this.framesButton.setOnClickListener(this);
            this.textButton.setOnClickListener(this);
            this.chooseButton.setOnClickListener(this);
            this.saveButton.setOnClickListener(this);
            ArrayList<FloatingActionMenu.Item> arrayList = new ArrayList<>();

            getResources().getDimensionPixelSize(com.oguzdev.circularfloatingactionmenu.library.R.dimen.action_menu_radius);
            new DefaultAnimationHandler();

            // Menu order differs from build order: choose, frames, overlay, effect, text, save.
            arrayList.add(new FloatingActionMenu.Item(this.chooseButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(this.framesButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(this.overlayButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(this.effectButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(this.textButton, 0, 0));
            arrayList.add(new FloatingActionMenu.Item(this.saveButton, 0, 0));
            // The menu arc runs from -90 to 0 degrees with a radius of half the short side, and
            // the custom handler controls how the buttons settle after each animation.
            int menuRadius = this.screenShortSide / 2;
            CadooAnimationButton1 animatedButton = this.floatingButton;
            ActionMenuStateAdapter stateAdapter = new ActionMenuStateAdapter();
            this.actionMenu = new FloatingActionMenu(animatedButton, -90, 0, menuRadius, arrayList, stateAdapter, true, null);
            this.actionMenu.setStateChangeListener(new ActionMenuListener());
            this.adapter = new OptionAdapter(getApplicationContext(), new StickerItemClickListener());
            // The options scroll sideways.
            this.optionListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            this.optionListView.setAdapter(this.adapter);
            // The option panel stays hidden until a tool is picked.
            this.scrollView.setVisibility(View.GONE);
            // With no saved photo the app icon, scaled to 100x100, stands in; either image goes
            // through PNG, whose quality argument of 50 is ignored because PNG is lossless.
            if (this.savedBitmap == null) {
                thumbnailBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.appicon), 100, 100, true);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                thumbnailBitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
                byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                this.savedBitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
                byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            }
            thumbnailBitmap = BitmapFactory.decodeStream(byteArrayInputStream);
            // Previews are built here only when the static cache is empty, so an activity created
            // again while the app process lives reuses them.
            if (thumbnailBitmap != null && AppConfig.bitmapCache.size() == 0) {
                new ApplyEffectsTask().execute(new Integer[0]);
            }
            AppConfig.isCropping = true;
            if (stickerView != null) {
                stickerView.setLocked(true);
            }

            if (photoStickerView != null) {
                photoStickerView.setLocked(false);
            }
            // The first refresh runs with needsRefresh set; if a source bitmap already exists, it
            // clears the cache and starts a second preview task after the one started above.
            this.needsRefresh = true;
            refreshPhotoView();
        }
    }

    /**
     * Reloads the interstitial when it is not ready, locks landscape again and refreshes the
     * photo; a needsRefresh set in onActivityResult is consumed by this call.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onResume() {
        super.onResume();
        if (!this.adManager.ready) {
            this.adManager.loadAd();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Log.e("onresume", "onresume");
        refreshPhotoView();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Onpause", "Onpause");
    }

    /**
     * Both calls only suggest a collection to the runtime; neither guarantees memory is reclaimed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        Runtime.getRuntime().gc();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Landscape is requested again after every configuration change.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Log.e("caled", "caled");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Intent intent2;
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns without starting a screen.
        if (resultCode == RESULT_OK) {
            // ImagePickerResult turns the request and data into an image URI, which is also kept
            // in AppConfig.imageUri.
            Uri captureUri = ImagePickerResult.getResultUri(this, requestCode, resultCode, data);

            if (captureUri != null) {
                AppConfig.imageUri = captureUri;
                Log.e("TAG", "captureUri " + captureUri.getPath());
            }
            // The URI's path must name an existing file; otherwise nothing is started.
            if (captureUri == null || !new File(captureUri.getPath()).exists()) {
                return;
            }
            Bitmap pickedBitmap = AppConfig.bitmap;
            // needsRefresh is set before the crop screen opens, so a later refreshPhotoView
            // persists and previews the new photo.
            this.needsRefresh = true;
            Log.e("camera bitmap", "canera" + AppConfig.bitmap);
            intent2 = new Intent(this, LadooCropImageActivity1.class);
            intent2.putExtra("is_from_start", false);
        } else if (resultCode != RESULT_OK || requestCode != 1) {
            return;
        } else {
            intent2 = new Intent(this, LadooFinalScreenActivity.class);
        }
        startActivity(intent2);
    }

    /**
     * Draws the current photo with ImageTouchView's matrix over a red fill, then draws a full
     * render of mainLayout on top at the origin, and saves the result. mainLayout must already be
     * laid out, since Bitmap.createBitmap throws on a zero width or height, and the caller checks
     * that the source bitmap is non-null.
     */
    public final File captureScreenshot() {
        Bitmap bitmap = ImageTouchView.sourceBitmap;
        screenshotBitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        Canvas canvas2 = new Canvas(screenshotBitmap);
        // Opaque red fills the area before the photo is drawn with the touch view's
        // matrix.
        canvas2.drawColor(Color.RED);
        canvas2.drawBitmap(bitmap, ImageTouchView.matrix, paint);
        View view2 = mainLayout;
        // The layout is rendered into its own bitmap, starting with its background drawable or red
        // when it has none, before being drawn onto the screenshot.
        Bitmap createBitmap = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = view2.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.RED);
        }
        view2.draw(canvas);
        canvas2.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
        return saveBitmapToFile(screenshotBitmap);
    }

    /**
     * Writes screenshotBitmap as JPEG at quality 100 and hands the file to the media scanner; any
     * failure is rethrown as a RuntimeException, so a returned file was written.
     */
    public File saveBitmapToFile(Bitmap bitmap) {
        Bitmap bitmap2 = screenshotBitmap;
        File tempDir = null;
        FileOutputStream fOut = null;
        try {
            // mkdir creates only the last folder level under the public external directory.
            File externalFilesDir = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "");
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdir();
            }
            // The stamp has one-second resolution, so two saves within the same second use the
            // same name and the second overwrites the first.
            tempDir = new File(externalFilesDir, "photoframe_img_" + new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + ".jpg");
            fOut = new FileOutputStream(tempDir);
            bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            Uri.parse(tempDir.getAbsolutePath());
            // The scan makes the new file visible to gallery apps; MediaScanListener receives the
            // activity.
            MediaScannerConnection.scanFile(LadooMainActivity1.this,
                    new String[]{tempDir.getAbsolutePath()},
                    null, new MediaScanListener(LadooMainActivity1.this));
        } catch (Exception e) {
            e.printStackTrace();
            // The save task reports the failure instead of a path to a file never written.
            throw new RuntimeException(e);
        } finally {
            // The stream is flushed and closed whether or not writing succeeded, and close
            // failures are only printed.
            if (fOut != null) {
                try {
                    fOut.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // tempDir is non-null here, because every failure above has already been rethrown.
        Log.e("path", "path" + tempDir.getAbsolutePath());
        return tempDir;
    }

    /**
     * Renders text into a bitmap: it inflates row_bitmap, puts the wrapped text into its TextView
     * with the given colour and typeface, measures it without constraints, and draws it into an
     * ARGB_8888 bitmap of the measured size.
     */
    @SuppressLint({"WrongConstant"})
    public static Bitmap createTextBitmap(Context context, String str, int textColor, Typeface typeface) {
        View inflate = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_bitmap, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_custom_text1);
        // Wrap the text every 40 characters.
        for (int i = 0; i < str.length(); i += 40) {
            // Text under 40 characters is set in one piece. With 95 characters the loop sets 0 to
            // 39, appends a newline and 40 to 79, then appends a newline and 80 to 94; with
            // exactly 40 it sets the whole string once.
            if (str.length() < 40) {
                textView.setText(str);
            } else {
                int end;
                // This test picks the final, shorter chunk: once i is past length minus 40, the
                // chunk runs to the end of the string.
                if (i > str.length() - 40) {
                    textView.append("\n");
                    end = str.length();
                } else {
                    if (i == 0) {
                        textView.setText(str.substring(0, 40));
                        continue;
                    }
                    textView.append("\n");
                    end = i + 40;
                }
                textView.append(str.substring(i, end));
            }
        }
        textView.setTextColor(textColor);
        textView.setTypeface(typeface);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A size of 0 with mode 0 is an UNSPECIFIED spec, so the view takes its natural size in
        // both directions.
        inflate.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        // An empty string skips the loop, and a view measured at zero width or height makes
        // Bitmap.createBitmap throw.
        Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        inflate.draw(new Canvas(createBitmap));
        return createBitmap;
    }
}
