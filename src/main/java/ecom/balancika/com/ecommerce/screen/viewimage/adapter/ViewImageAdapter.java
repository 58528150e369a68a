package ecom.balancika.com.ecommerce.screen.viewimage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

/**
 * One full-screen page per image. Each page loads the compressed URL, falls back to the original,
 * and shows the shared default drawable when neither loads.
 */
public class ViewImageAdapter extends PagerAdapter {
    private Context context;
    private List<Image> listImage;

    public ViewImageAdapter(List<Image> listImage, Context context) {
        this.listImage = listImage;
        this.context = context;
    }

    @Override
    public int getCount() {
        return listImage.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page's ImageView is its own key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Image image = listImage.get(position);
        final String compress = image == null ? null : image.getCompress();
        final String original = image == null ? null : image.getOriginal();
        if (!isEmpty(compress)) {
            Picasso.get().load(compress).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Fall back to the original image when the compressed one fails
                    loadOriginal(imageView, original);
                }
            });
        } else {
            loadOriginal(imageView, original);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    /**
     * Loads the original URL, or shows the default drawable when it is empty or fails.
     */
    private void loadOriginal(final ImageView imageView, String original) {
        if (isEmpty(original)) {
            imageView.setImageDrawable(Constant.getDefaultImage(context));
            return;
        }
        Picasso.get().load(original).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                imageView.setImageDrawable(Constant.getDefaultImage(context));
            }
        });
    }

    private static boolean isEmpty(String url) {
        return url == null || url.trim().isEmpty();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
