package ecom.balancika.com.ecommerce.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.DecimalFormat;

import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.callback.ConfirmDialog;
import ecom.balancika.com.ecommerce.callback.ConfirmDialogCallback;

/**
 * Shared values and helpers.
 */
public class Constant {
    /**
     * The backend's base URL, which also serves the map calls: the system property "shop.server",
     * by default a backend on this machine.
     */
    public static final String BASE_URL = System.getProperty("shop.server", "http://127.0.0.1:8090/");
    public static String MAP_URL = BASE_URL;
    public static String HEADER = "application/json";
    public static String PROFILE = "mobile";
    public static final String CANNOT_CONNECT = "Cannot connect to the server";

    /**
     * The shared placeholder: the server's default thumbnail once loaded, else pic_default.
     */
    public static Drawable drawable;

    public static String checkNull(String value) {
        return value == null || value.isEmpty() ? "N/A" : value;
    }

    public static String setDecimal(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    public static Drawable getDefaultImage(Context context) {
        return drawable != null ? drawable : ContextCompat.getDrawable(context, R.drawable.pic_default);
    }

    /**
     * Sets the placeholder to pic_default, then to the saved defaultThumbnail picture when it loads.
     */
    public static void setDefaultUrlImg(Context context) {
        drawable = ContextCompat.getDrawable(context, R.drawable.pic_default);
        String url = UserManager.getInstance(context.getSharedPreferences("USER", Context.MODE_PRIVATE)).getDefaultPic();
        if (url.isEmpty()) return;
        Glide.with(context.getApplicationContext()).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                drawable = resource;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * A two-button dialog that answers through the callback, or through the context itself when
     * the callback is null.
     */
    public static void confirmDialog(Context context, ConfirmDialog callback, String title, String message,
                                     String positiveText, String negativeText) {
        ConfirmDialog answer = callback != null ? callback : (ConfirmDialog) context;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> answer.positive())
                .setNegativeButton(negativeText, (dialog, which) -> answer.negative())
                .show();
    }

    /**
     * A one-button dialog whose button calls the context's confirm().
     */
    public static void resultDialog(Context context, String title, String message, String buttonText) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> ((ConfirmDialogCallback) context).confirm())
                .show();
    }
}
