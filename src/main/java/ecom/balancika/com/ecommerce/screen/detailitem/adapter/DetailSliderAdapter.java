/*
 * Pages through a product's images in a ViewPager. Each page is a full-size ImageView created in
 * instantiateItem and loaded with Picasso from getCompressOrOriginal(). destroyItem removes that
 * view from the container again. Tapping any page opens ViewImageActivity with the whole image
 * list, wrapped in a ListImage extra named "listImage", rather than just the tapped image.
 */
package ecom.balancika.com.ecommerce.screen.detailitem.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.ListImage;
import ecom.balancika.com.ecommerce.R;
import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.viewimage.ViewImageActivity;
import ecom.balancika.com.ecommerce.utils.Constant;

import java.util.List;

public class DetailSliderAdapter extends PagerAdapter {
    private Context context;
    private List<Image> listImage;
    public DetailSliderAdapter(List<Image> listImage, Context context){
        this.listImage = listImage;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list held by reference; an empty list gives zero pages.
        return listImage.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page view itself is the key object returned by instantiateItem, so identity
        // comparison is enough.
        return view==o;
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // When both the compressed and original URLs are null or empty, no load starts and the
        // page stays a blank ImageView that still opens the viewer on tap.
        if (!TextUtils.isEmpty(listImage.get(position).getCompress()) || !TextUtils.isEmpty(listImage.get(position).getOriginal())){
            // The placeholder shows while the compressed image loads, or the original when there is
            // no compressed one.
            Picasso.get().load(listImage.get(position).getCompressOrOriginal()).placeholder(R.drawable.placeholder).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // Fall back to the original image when the compressed one fails
                    Picasso.get().load(listImage.get(position).getOriginal()).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // When the original also fails, the shared fallback drawable from
                            // Constant is shown.
                            imageView.setImageDrawable(Constant.drawable);
                        }
                    });
                }
            });
        }
        // Adding the view to the container is part of the PagerAdapter contract, and the same view
        // is returned below as the page key.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Every page passes the full list, so the viewer gets all images whichever page was
        // tapped.
        imageView.setOnClickListener(v -> {
            ListImage listimagePass = new ListImage();
            listimagePass.setListImage(listImage);
            Intent intent = new Intent(context, ViewImageActivity.class);
            intent.putExtra("listImage", listimagePass);
            context.startActivity(intent);
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so removing it undoes the
        // addView above.
        container.removeView((View) object);
        (container).invalidate();
    }
}
