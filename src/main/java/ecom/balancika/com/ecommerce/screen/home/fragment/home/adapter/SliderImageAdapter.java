/*
 * Pages a row of banner images in a ViewPager, one ImageView per URL, and opens ViewImageActivity
 * with every non-empty URL when any banner is tapped. instantiateItem builds and adds each page
 * view and returns that view as its own key. isViewFromObject matches pages by identity, and
 * destroyItem removes that same view.
 */
package ecom.balancika.com.ecommerce.screen.home.fragment.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import ecom.balancika.com.ecommerce.ListImage;
import ecom.balancika.com.ecommerce.screen.home.entity.Image;
import ecom.balancika.com.ecommerce.screen.viewimage.ViewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class SliderImageAdapter extends PagerAdapter {

    private List<String> listImageUrl;
    private Context context;
    private Image image;
    /**
     * Rebuilt from scratch on every tap, and shared with the image field across all pages.
     */
    private List<Image> listImage = new ArrayList<>();

    public SliderImageAdapter(List<String> listImageUrl, Context context) {
        this.listImageUrl = listImageUrl;
        this.context = context;
    }


    @Override
    public int getCount() {
        return listImageUrl.size();
    }

    @SuppressLint("ResourceType")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView picture = new ImageView(context);
        // An empty URL gets no load, which leaves that page blank while getCount still counts it.
        if (!listImageUrl.get(position).equals("")) {
            // fit() waits until the view is measured and then scales the image to the view's size.
            Picasso.get().load(listImageUrl.get(position)).fit().into(picture);
        }
        container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        picture.setOnClickListener(view -> {
            // The viewer gets every banner, in order, whichever pages the pager has made so far.
            listImage.clear();
            for (String url : listImageUrl) {
                // Empty URLs are skipped, so a banner that comes after a blank page sits at a
                // lower index in the viewer list than in the pager.
                if (!url.equals("")) {
                    image = new Image();
                    image.setCompress(url);
                    // The compressed and original fields both get the single URL the pager has for
                    // this banner.
                    image.setOriginal(url);
                    listImage.add(image);
                }
            }
            ListImage imageList = new ListImage();
            imageList.setListImage(listImage);
            Intent i = new Intent(context, ViewImageActivity.class);
            i.putExtra("listImage", imageList);
            context.startActivity(i);
        });
        return picture;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
