/*
 * Applies the text typed in the text dialog as a sticker on the photo. A click asks the ad
 * controller to show an interstitial. If one is shown and its ad object exists, the work waits for
 * ApplyTextCallback.onAdClosed; otherwise it runs at once. Each path renders the text to a bitmap
 * with the edit text's colour and typeface and refuses empty text with a toast. It then records
 * the text in AppConfig, dismisses the dialog and adds the bitmap as a DrawableSticker, unlocking
 * the text sticker view and locking the photo sticker view. The first sticker applied is also kept
 * in AppConfig.editorState, which DialogDismissListener clears while shouldSave is false.
 */
package app.photoframe.ui.screen;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.photoframe.sticker.shape.DrawableSticker;
import app.text.LogMessageBuilder;
import app.util.AppConfig;

import com.bratevel.LadooMainActivity1;
import com.bratevel.LadooMainApplication;
import com.bratevel.sports.photoeditor.R;

public class TextApplyClickListener implements View.OnClickListener {

    public final EditText editText;
    public final LadooMainActivity1 activity;

    public TextApplyClickListener(LadooMainActivity1 activity, EditText editText) {

        this.activity = activity;
        this.editText = editText;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(View view) {
        // A shown interstitial with a non-null ad defers the apply to ApplyTextCallback.onAdClosed; a null
        // ad, or no interstitial, applies at once.
        if (LadooMainApplication.adController.showInterstitial()) {
            com.google.android.gms.ads.InterstitialAd interstitialAd = LadooMainApplication.adController.interstitialAd;
            if (interstitialAd != null) {
                // The text is applied once the ad callback fires
                interstitialAd.setAdListener(new ApplyTextCallback());
                // Nothing is applied now. If the ad never closes, onAdClosed never runs and the
                // text stays unapplied.
                return;
            }
            // The bitmap is drawn before the emptiness check, so empty text still costs one render
            // that is then dropped.
            Bitmap bitmap = LadooMainActivity1.createTextBitmap(this.activity.getApplicationContext(), this.editText.getText().toString(), this.editText.getCurrentTextColor(), this.editText.getTypeface());



            Log.e("textttt", LogMessageBuilder.of("texttt").append(editText.getText().toString()).toString());

            // Only the empty string is refused. Text of three spaces passes this check and becomes
            // a sticker.
            if (editText.getText().toString().equalsIgnoreCase("") || editText.getText().equals(null)) {
                Toast.makeText(activity, "Enter Text", Toast.LENGTH_SHORT).show();

            } else {
                AppConfig.textApplied = true;

                AppConfig.defaultText = editText.getText().toString();
                // A set restartNeeded is logged and reset to false, so it affects at most one
                // apply.
                if (AppConfig.restartNeeded) {
                    Log.e("TAG", LogMessageBuilder.of("FLAG=>").append(AppConfig.restartNeeded).toString());
                    AppConfig.restartNeeded = false;

                } else {
                    editText.getText().toString();

                }

                // The dialog is closed before the sticker is built. If the font load below throws,
                // the dialog is gone and no sticker is added.
                this.activity.textDialog.dismiss();


                final DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                // Looks up the asset named AppConfig.fontName plus .ttf, so a fontName of bold
                // loads bold.ttf. createFromAsset throws if that asset is missing.
                Typeface.createFromAsset(activity.getAssets(), AppConfig.fontName+".ttf");

                // A textColor of 0 becomes colorPrimary. This runs after the bitmap was drawn with
                // the edit text's own colour, so it only changes what later readers of textColor
                // see.
                if (AppConfig.textColor == 0) {
                    AppConfig.textColor = activity.getResources().getColor(R.color.colorPrimary);
                }

                LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
                // With shouldSave true, DialogDismissListener keeps editorState and the sticker
                // views on later dismissals.
                AppConfig.shouldSave = true;
                LadooMainActivity1.stickerView.setLocked(false);
                LadooMainActivity1.photoStickerView.setLocked(true);
                LadooMainActivity1.stickerView.addSticker(drawableSticker);
                // editorState keeps only the first sticker applied since it was last cleared.
                // Later stickers leave it unchanged.
                if (AppConfig.editorState != null) {

                } else {
                    AppConfig.editorState = drawableSticker;
                }

            }
        } else {
            // Same steps as the branch above; a change to one must be copied to it and to
            // ApplyTextCallback.onAdClosed.
            Bitmap bitmap = LadooMainActivity1.createTextBitmap(this.activity.getApplicationContext(), this.editText.getText().toString(), this.editText.getCurrentTextColor(), this.editText.getTypeface());



            Log.e("textttt", LogMessageBuilder.of("texttt").append(editText.getText().toString()).toString());

            // Same rule as the first branch: only the empty string is refused.
            if (editText.getText().toString().equalsIgnoreCase("") || editText.getText().equals(null)) {
                Toast.makeText(activity, "Enter Text", Toast.LENGTH_SHORT).show();

            } else {
                AppConfig.textApplied = true;

                AppConfig.defaultText = editText.getText().toString();
                if (AppConfig.restartNeeded) {
                    Log.e("TAG", LogMessageBuilder.of("FLAG=>").append(AppConfig.restartNeeded).toString());
                    AppConfig.restartNeeded = false;

                } else {
                    editText.getText().toString();

                }

                this.activity.textDialog.dismiss();


                final DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                Typeface.createFromAsset(activity.getAssets(), AppConfig.fontName+".ttf");

                if (AppConfig.textColor == 0) {
                    AppConfig.textColor = activity.getResources().getColor(R.color.colorPrimary);
                }

                LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
                // Set after the dialog is dismissed, as in the first branch.
                AppConfig.shouldSave = true;
                LadooMainActivity1.stickerView.setLocked(false);
                LadooMainActivity1.photoStickerView.setLocked(true);
                LadooMainActivity1.stickerView.addSticker(drawableSticker);
                if (AppConfig.editorState != null) {

                } else {
                    AppConfig.editorState = drawableSticker;
                }

            }
        }
    }


    /**
     * Runs the apply steps once the interstitial closes. It reads editText and activity from the
     * enclosing listener, so it applies whatever text the field holds when the ad closes, not what
     * it held at the click.
     */
    class ApplyTextCallback extends com.google.android.gms.ads.AdListener {
        public ApplyTextCallback() {
        }

        @Override
        public void onAdClosed() {

            Bitmap bitmap = LadooMainActivity1.createTextBitmap(activity.getApplicationContext(), editText.getText().toString(), editText.getCurrentTextColor(), editText.getTypeface());

            Log.e("textttt", LogMessageBuilder.of("texttt").append(editText.getText().toString()).toString());

            // Same emptiness rule as onClick: a blank but non-empty text is accepted.
            if (editText.getText().toString().equalsIgnoreCase("") || editText.getText().equals(null)) {
                Toast.makeText(activity, "Enter Text", Toast.LENGTH_SHORT).show();

            } else {
                AppConfig.textApplied = true;

                AppConfig.defaultText = editText.getText().toString();
                if (AppConfig.restartNeeded) {
                    Log.e("TAG", LogMessageBuilder.of("FLAG=>").append(AppConfig.restartNeeded).toString());
                    AppConfig.restartNeeded = false;

                } else {
                    editText.getText().toString();

                }

                activity.textDialog.dismiss();


               final DrawableSticker drawableSticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                Typeface.createFromAsset(activity.getAssets(), AppConfig.fontName+".ttf");

                if (AppConfig.textColor == 0) {
                    AppConfig.textColor = activity.getResources().getColor(R.color.colorPrimary);
                }

                LadooMainActivity1.rectangleStickerView.setVisibility(View.GONE);
                AppConfig.shouldSave = true;
                LadooMainActivity1.stickerView.setLocked(false);
                LadooMainActivity1.photoStickerView.setLocked(true);
                LadooMainActivity1.stickerView.addSticker(drawableSticker);
                // As in onClick, only a null editorState takes this sticker.
                if (AppConfig.editorState != null) {

                } else {
                    AppConfig.editorState = drawableSticker;
                }


            }
        }

        @Override
        public void onAdFailedToLoad(int i) {
        }

        @Override
        public void onAdLoaded() {
        }
    }
}
